/*
 * Downloads one movie file for bound clients into the etvDownloadMovie folder of the public
 * Downloads directory, resuming from bytes already on disk. Binding reads the name and url, and a
 * plain GET learns the length. A DownLoadThread then sends a Range request from the current file
 * size and writes each chunk at that offset, throttled to targetBps, reporting progress and speed
 * through DownloadCallBack. The loop reads the binder's isDownloading and isDeleteDownload flags
 * after every chunk, and clear() resets both flags together with fileInfo. fileInfo must be set
 * before getFilePath or a thread runs.
 */
package com.zaltatro.efile.activity.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.moviedownload.FileInfo;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressListener;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MovieDownloadService extends Service  {
    private static String TAG = "MovieDownloadService";
    private DownloadBinder downloadBinder = new DownloadBinder();

    private DownloadCallBack downloadCallBack;
    private FileInfo fileInfo;
    // download speed limit in bytes per second
    private long targetBps = 1024L * 512;


    /**
     * Gives the byte length of an existing file with this name in the download folder, or 0 when
     * there is none. downloadhttp uses the result as the resume offset. It reads the same folder
     * getFilePath builds but never creates it.
     */
    private int getCurDownloadedFileSize(String fileName) {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/etvDownloadMovie/"+ fileName;
        File file = new File(filePath);
        int currentFileSize = 0;
        if (file.exists()) {
            currentFileSize = (int) file.length();
        }
        return currentFileSize;
    }

    /**
     * Creates the folder if needed and returns the target path for the current fileInfo. The
     * result of mkdir is not checked, so a folder that can't be made only shows up later, as the
     * FileNotFoundException from opening the RandomAccessFile, which run() reports as a permission
     * message.
     */
    private String getFilePath(){
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/etvDownloadMovie/";
        File dir = new File(dirPath);
        if(!dir.exists()){
            dir.mkdir();
        }
        return dirPath + fileInfo.getFilename();
    }

    // Downloads the file from startIndex onwards using a range request
    public class DownLoadThread extends Thread {

        /**
         * startIndex is the resume offset sent in the Range header. endIndex is the full length,
         * passed on to a retry thread but not used in the request. progress is the absolute file
         * position reached, and it starts at startIndex.
         */
        int startIndex;
        int endIndex;
        int progress;

        public DownLoadThread( int currentSize, int length) {
            progress = currentSize;
            startIndex = currentSize;
            endIndex = length;
        }

        @Override
        public void run() {
            super.run();
            Response response = null;
            RandomAccessFile outFile = null;
            Call call;
            int code;
            LogsOut.i(TAG, "理论上线程 : "+startIndex + " ~ " +endIndex);
            try {
                // The Range is open-ended, for example bytes=400- for a 1000-byte file with 400
                // bytes on disk, so the server sends everything from the offset to the end.
                call = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(fileInfo.getPath()).addHeader("RANGE", "bytes=" + startIndex+"-").get().build());
                response = call.execute();
                code = response.code();
                LogsOut.i(TAG," code = " + code);

                // Only 206 Partial Content continues. A server that ignores the Range and answers
                // 200 is handled as an error: the state is cleared and the status code is appended
                // to the message.
                if (code != HttpURLConnection.HTTP_PARTIAL) {
                    LogsOut.i(TAG, "code不是206，下载出错！");
                    response.close();
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onMessage(getString(R.string.toast_download_request_error) + code);
                    }
                } else {
                    // The wrapped body feeds the listener, and its speed values are passed on
                    // through onData under the key "speed".
                    ResponseBody progressBody = ProgressHelper.withProgress(response.body(), new ProgressListener() {
                        @Override
                        public void onProgressChanged(long readByte, long countLength, float countTime,float speed)  {
                            LogsOut.i(TAG, "speed！" + speed);
                            if (downloadCallBack != null) {
                                downloadCallBack.onData("speed",speed+"");
                            }

                        }
                    });
                    // Mode "rw" creates the file when it is absent. Seeking to startIndex makes
                    // new bytes land right after the part already on disk instead of overwriting
                    // it from the start.
                    outFile = new RandomAccessFile(getFilePath(), "rw");
                    outFile.seek(startIndex);

                    InputStream inputStream = progressBody.byteStream();
                    byte[] buffer = new byte[8192];
                    long startTime = System.nanoTime();
                    for (int len; (len = inputStream.read(buffer)) != -1; ) {

                        if (targetBps > 0) {
                            // Throttle to targetBps.
                            final double sleepTime = (len * 1000.0) / targetBps;
                            final long delayMill = (long)
                                    (sleepTime - (System.nanoTime() - startTime) / 1000000.0);
                            if (delayMill > 0) {
                                try {
                                    Thread.sleep(delayMill);
                                } catch (final InterruptedException ie) {
                                    // NOP
                                }
                            }
                        }
                        progress += len;
                        outFile.write(buffer,0,len);
                        // Storing the position in fileInfo lets continueDownload resume at this
                        // byte after a pause. It also lets the catch block tell whether this
                        // thread wrote anything.
                        fileInfo.setDownloadProgress(progress);

                        // The flags are checked only after a chunk is written, so a pause or
                        // delete takes effect one chunk late. Pausing keeps fileInfo, so the
                        // progress survives for continueDownload. If both flags are set, this
                        // check returns first and the file is kept.
                        if (!downloadBinder.isDownloading) {
                            LogsOut.i(TAG,"下载暂停！");
                            outFile.close();
                            inputStream.close();
                            return;
                        }

                        if(downloadBinder.isDeleteDownload){
                            LogsOut.i(TAG, "删除下载！");
                            // The flag is reset first. deleteDownloadFile must run before clear()
                            // because it builds its path from fileInfo, which clear() sets to
                            // null.
                            downloadBinder.isDeleteDownload = false;
                            deleteDownloadFile();
                            clear();
                            outFile.close();
                            inputStream.close();
                            return;
                        }


                        if (downloadCallBack != null) {
                            // onProgress receives the absolute byte position, including bytes from
                            // earlier sessions, not a percentage.
                            downloadCallBack.onProgress(progress);
                        }
                        // Resetting here means the next delay counts only the time of the next
                        // read, not this chunk's write and callbacks.
                        startTime = System.nanoTime();
                    }
                    // Reaching the end of the stream counts as success; progress is not compared
                    // with endIndex.
                    outFile.close();
                    inputStream.close();
                    LogsOut.i(TAG,"下载结束！");
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onFinished();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogsOut.i(TAG, "DownLoadThread e " + e);
                if (outFile != null) {
                    try {
                        outFile.close();
                    } catch (Exception ignored) {
                    }
                }
                if (response != null) {
                    response.close();
                }
                // A missing file means the folder can't be written: report it instead of retrying
                if (e instanceof FileNotFoundException){
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onMessage(getString(R.string.toast_no_permission_mkdir));
                    }
                }else if (downloadBinder.isDownloading && fileInfo != null){
                    if (fileInfo.getDownloadProgress() > startIndex) {
                        // A failure during an active download, after this thread wrote bytes,
                        // starts a new thread that resumes at the bytes counted so far.
                        DownLoadThread downloadThread = new DownLoadThread( progress, endIndex);
                        downloadThread.start();
                    } else {
                        // Nothing was written, as when the network is down: the download ends here.
                        clear();
                        if (downloadCallBack != null) {
                            downloadCallBack.onMessage(getString(R.string.toast_net_request_error));
                        }
                    }
                }
            }
        }
    }

    // Requests the file length, then resumes from the already downloaded size
    public void downloadhttp(final String path) {
        // The length request runs on its own thread because call.execute() blocks. A
        // DownLoadThread then does the actual transfer.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Call call;
                Response response;
                int code;
                try {
                    // This GET carries no Range header. Only its status and content length are
                    // used before the response is closed.
                    call = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(path).get().build());
                    response = call.execute();
                    code = response.code();
                    LogsOut.i(TAG,"responseCode() = " + code);
                    // Any other status is reported and the download state is cleared.
                    if (code == HttpURLConnection.HTTP_OK) {
                        // contentLength is -1 when the server sends no length, and a size over
                        // 2 GB wraps negative. Such lengths skip the completion check below.
                        int length = (int) response.body().contentLength();
                        LogsOut.i(TAG,"length = " + length);
                        fileInfo.setLength(length);
                        int downloadedSize = getCurDownloadedFileSize(fileInfo.getFilename());
                        LogsOut.i(TAG,"downloadedSize = " + downloadedSize);
                        // With a length of 1000 and 1000 bytes on disk, the download is reported
                        // as already complete. With 400 bytes on disk, a thread resumes at 400.
                        if (length > 0 && downloadedSize >= length ){
                            clear();
                            if (downloadCallBack != null) {
                                LogsOut.i(TAG,"文件大小相同，已完成下载 ");
                                downloadCallBack.onMessage(getString(R.string.toast_download_completed_to_manage));
                            }
                        }else{
                            DownLoadThread t =  new DownLoadThread( downloadedSize, length);
                            t.start();
                        }
                    } else {
                        clear();
                        if (downloadCallBack != null) {
                            downloadCallBack.onMessage(getString(R.string.toast_download_request_error) + code);
                        }
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.i(TAG, "MovieDownloadService e = " + e);
                    // A failed length request leaves nothing to resume from, so the state is
                    // cleared and a network error is shown.
                    clear();
                    if ( downloadCallBack != null){
                        downloadCallBack.onMessage(getString(R.string.toast_net_request_error));
                    }
                }
            }
        }).start();
    }
    /**
     * Resets the file info and the download flags.
     */
    public void clear(){
        // Once fileInfo is null, continueDownload only sets isDownloading and starts no thread, so
        // a new bind or restartDownload is needed to begin again.
        fileInfo = null;
        downloadBinder.isDownloading = false;
        downloadBinder.isDeleteDownload = false;
    }
    /**
     * Deletes the downloaded file.
     */
    public void deleteDownloadFile(){
        LogsOut.i(TAG," deleteFile  ");
        // The path uses the current fileInfo name, so this must be called while fileInfo is still
        // set.
        File file = new File(getFilePath());
        if (file.exists()){
            file.delete();
        }
    }
    /**
     * Gives bound clients control over the single download. Its two public flags are the signals
     * the running DownLoadThread reads after each chunk.
     */
    public class DownloadBinder extends Binder{
        public boolean  isDownloading;
        public boolean isDeleteDownload;
        /**
         * Builds a new fileInfo from the intent and repeats the length request, so the offset
         * again comes from the file size on disk.
         */
        public void restartDownload(Intent intent){
            setFileInfo(intent);
        }
        /**
         * Resumes from the stored progress and length without a new length request, and relies on
         * the fileInfo that a pause keeps.
         */
        public void continueDownload(){
            isDownloading = true;
            if(fileInfo!=null){
                DownLoadThread downloadThread = new DownLoadThread(fileInfo.getDownloadProgress(), fileInfo.getLength());
                downloadThread.start();
            }
        }
        /**
         * Only lowers the flag; the thread stops after its next chunk.
         */
        public void stopDownload(){
            isDownloading = false;
        }
        public void deleteDownload(){
            // Only a running DownLoadThread loop acts on this. With no thread running, the file
            // stays and the flag remains until startHttpDownload or clear() resets it.
            isDeleteDownload = true;
        }
        public DownloadCallBack getDownloadCallBack(){
            return downloadCallBack;
        }
        public void setDownloadCallBack(DownloadCallBack callBack){
            downloadCallBack = callBack;
        }

        public MovieDownloadService getService(){
            return MovieDownloadService.this;
        }

        public FileInfo getCurFileInfo(){
            return fileInfo;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.i(TAG, " onCreate = ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.i(TAG, "onStartCommand = ");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.i(TAG," onBind ");
        // binding always starts the download
        setFileInfo(intent);

        return downloadBinder;
    }
    /**
     * Reads the file name and url from the intent and starts the download.
     */
    private void  setFileInfo(Intent intent){
        String name = intent.getStringExtra("filename");
        // Removes every character other than ASCII letters, digits and dots, so "My Movie (1).mp4"
        // becomes "MyMovie1.mp4". The same name always maps to the same file, which is how a new
        // bind resumes a partial download.
        String newName = name.replaceAll("[^a-zA-Z0-9.]*", "");
        LogsOut.i(TAG,"filename " + newName);
        String url = intent.getStringExtra("url");
        fileInfo= new FileInfo();
        fileInfo.setFilename(newName);
        fileInfo.setPath(url);
        startHttpDownload();
    }

    public void startHttpDownload(){
        LogsOut.i(TAG,"startHttpDownload  " );
        // The flags are set before the network thread starts, so the loop sees an active download
        // and a leftover delete request cannot stop the new one.
        downloadBinder.isDownloading = true;
        downloadBinder.isDeleteDownload = false;
        downloadhttp(fileInfo.getPath());
    }

    /**
     * Callbacks for download progress and state.
     */
    public interface DownloadCallBack {
        /**
         * Every method is called on a download or request thread, never on the main thread.
         */
        void onFinished();
        void onProgress(int progress);
        void onMessage(String message);
        /**
         * Called with the key "speed" and the listener's speed value as text.
         */
        void onData(String key,String data);
    }

}
