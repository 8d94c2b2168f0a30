/*
 * Read-only description of a video file: it has getters and no setters, so callers cannot change
 * it through this class, and toString prints path, name, size and duration.
 */
package com.zaltatro.efile.data.movie;

/**
 * A local video file: path, display name, size and duration texts.
 */
public class VideoFileBean {
    private String path;
    private String _display_name;
    private String _size;
    private String duration;

    public String getPath() { return path; }
    public String get_display_name() { return _display_name; }
    public String get_size() { return _size; }
    public String getDuration() { return duration; }

    @Override
    public String toString() {
        return "VideoFileBean{path=" + path + ", name=" + _display_name + ", size=" + _size + ", duration=" + duration + "}";
    }
}
