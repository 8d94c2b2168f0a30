/*
 * Plain mutable holder for one download's file name, source path, length and progress, with a
 * toString for logging. Every field starts at null or 0 until set; nothing here checks that
 * progress stays within length.
 */
package com.zaltatro.efile.controls.moviedownload;

/**
 * A movie being downloaded: file name, source URL (path), length and progress.
 */
public class FileInfo {
    private String filename;
    private String path;
    private int length;
    private int downloadProgress;

    public String getFilename() { return filename; }
    public void setFilename(String filename) { this.filename = filename; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public int getDownloadProgress() { return downloadProgress; }
    public void setDownloadProgress(int downloadProgress) { this.downloadProgress = downloadProgress; }

    @Override
    public String toString() {
        // Prints every field, including the source path.
        return "FileInfo{filename=" + filename + ", path=" + path + ", length=" + length + ", progress=" + downloadProgress + "}";
    }
}
