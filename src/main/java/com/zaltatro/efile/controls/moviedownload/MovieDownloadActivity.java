/*
 * Shows the movie download that is in progress and a list of finished downloads from a fixed
 * folder under the public Downloads directory, and plays a chosen file full screen in an IJK video
 * view. A callback registered on MyApplication.downloadBinder turns progress, finish and speed
 * events into Messages for the main-thread Handler, which refreshes the progress text, reloads the
 * data or shows the speed. initData copies the binder's current file into the binding and then
 * updateDownloadedList rebuilds the adapter without that file. The callback is registered by
 * initListener on create and resume and cleared in onPause. Key presses and taps drive seeking,
 * pausing and an info bar whose position a one-second CountDownTimer keeps current.
 */
package com.zaltatro.efile.controls.moviedownload;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.services.MovieDownloadService;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.ActivityMoviedownloadBinding;
import com.zaltatro.efile.databinding.MovieDownloadListItemBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements OnGestureListener so that mDetector, built in onCreate with this activity as its
 * listener, can send touch gestures back here; of those callbacks only onSingleTapUp acts.
 */
public class MovieDownloadActivity extends BaseActivity implements GestureDetector.OnGestureListener{
    private final static String TAG = "MovieDownloadActivity";
    private ActivityMoviedownloadBinding binding;
    /**
     * Built without a Looper argument, so it handles messages on the looper of the thread that
     * creates the activity, and every view update from the download callback happens in
     * handleMessage. Each what code matches one source: 1 is progress, 2 is finish, 3 shows
     * msg.obj in a dialog, and 4 is speed.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1) // update progress
            {
                try{
                    // When the binder says no download is running, only the pause icon is shown
                    // and the progress text keeps its last value.
                    if(MyApplication.downloadBinder.isDownloading == false)
                    {
                        binding.ivPause.setVisibility(View.VISIBLE);
                    }else{
                        if(binding.getCurfile() == null){ // the download began after the screen read it
                            initData();
                        }
                        // msg.obj holds the boxed int set in onProgress, so the cast unboxes it.
                        // Any exception in this branch is caught and logged, so the handler keeps
                        // running.
                        int progress = (int)msg.obj;
                        int length = binding.getCurfile().getLength();
                        binding.tvProgress.setText(formatFileSize(progress) + " / " + formatFileSize(length));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    LogsOut.i(TAG, "handle e = " + e);
                }
            }
            if(msg.what == 2) // download finish
            {
                initData();
            }

            if(msg.what == 3) // download error
            {
               showMessageDialog(getString(R.string.dialog_tips), msg.obj.toString());
            }

            if(msg.what == 4) // download speed
            {
                // The data string is parsed as a float and multiplied by 1000 before formatting.
                // For example, "1.5" becomes 1500, and 1500 / 1024 is about 1.46, which
                // formatSpeed shows as "1.5K/s".
                float speed = Float.parseFloat(msg.obj.toString()) * 1000;
                LogsOut.i(TAG, "aa e = " + formatSpeed(speed));
                binding.tvStatus.setText(formatSpeed(speed));
            }
        }
    };

    /**
     * A null path does nothing. When the boolean preference key_cdn_close is true, "&proxy=-1" is
     * appended with an ampersand, so it extends a query string already in the path; playback then
     * starts at once.
     */
    public static void downloadMoviePlayUrl(IjkVideoView mIjkVideoView, String path){
        LogsOut.i(TAG, "电影path  " + path);
        if(path != null){
            String url = MySharedPreferences.getBooleanValue(mIjkVideoView.getContext(), "key_cdn_close", false) ? path + "&proxy=-1" : path;
            mIjkVideoView.setVideoPath(url);
            mIjkVideoView.start();
        }
    }
    /**
     * Sizes use 1024 steps. KB uses integer division, so 1536 gives "1KB". MB and GB use two
     * decimals, so 1572864 gives "1.50MB".
     */
    public static String formatFileSize( long size) {
        long kb = 1024;
        long mb = kb * kb;
        long gb = kb * kb * kb;
        NumberFormat df = new DecimalFormat("#.00");
        // Zero returns "0B", and any other value below 1024, including a negative one, takes the
        // plain byte branch.
        if (size == 0)
            return "0B";
        if (size < kb)
            return size + "B";
        else if(size < mb)

            return size / kb + "KB";
        else if(size < gb)

            return df.format(size / (float) mb) + "MB";
        else {

            // Anything at or above 1024^3 lands here. For example, 3221225472 divides to 3.0,
            // which "#.00" prints as "3.00GB".
            return df.format(size / (float) gb) + "GB";
        }
    }
    /**
     * Below 1024 the raw float is concatenated, so 500 gives "500.0B/s". Larger values use one
     * decimal: 2097152 / 1048576 = 2.0, which gives "2.0M/s".
     */
    public static String formatSpeed(float size) {
        float kb = 1024;
        float mb = kb * kb;
        float gb = kb * kb * kb;
        NumberFormat df = new DecimalFormat("#.0");
        if(size < kb)
            return size + "B/s";
        else if(size < mb)

            return df.format(size / kb) + "K/s";
        else if(size < gb)

            return df.format(size / mb) + "M/s";
        else {

            return df.format(size / gb) + "G/s";
        }
    }
    @Override
    public void showMessageDialog(String title, String message) {

        // A Holo light dialog with only an OK button; its null listener means a press just
        // dismisses it.
        AlertDialog alertDialog = new AlertDialog.Builder(MovieDownloadActivity.this,AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getText(R.string.dialog_ok_str), null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate");
        // binding must be assigned before initData, initListener and initPlayer, because all three
        // read it directly.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_moviedownload);
        // onTouchEvent passes every touch to this detector, so it must exist before the first
        // touch arrives.
        mDetector = new GestureDetector(this, this);

        try{
            // Loads the IJK native libraries for the process. If this throws, finish() is
            // requested, but the rest of onCreate still runs.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libmMediaPlayer.so");
        }catch (Exception e){
            finish();
        }

        // initData fills the current file and the list, initListener then wires the service
        // callback and the view listeners, and initPlayer attaches the player listeners.
        initData();
        initListener();
        initPlayer();

        // When permission is missing, the request is made. onRequestPermissionsResult then runs
        // initData again, so the folder is reread once the prompt is answered.
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }

    }
    @Override
    protected void onPause() {
        LogsOut.v(TAG, "onPause");
        // Detach the callback so the service stops posting progress to this activity once it
        // leaves the foreground. The callback is attached in initListener, which onCreate and
        // onResume call.
        if(MyApplication.downloadBinder != null)
        {
            LogsOut.v(TAG, "call set null");
            MyApplication.downloadBinder.setDownloadCallBack(null);
            LogsOut.v(TAG, "1111 " + MyApplication.downloadBinder.getDownloadCallBack());
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registers the service callback again after onPause cleared it. This also sets every view
        // listener again, replacing the ones set in onCreate.
        initListener();
    }
    @Override
    protected void onDestroy() {
        LogsOut.v(TAG, "onDestroy");
        // Cancels the static timer and drops the reference, so the ticks stop writing to this
        // binding once the activity is gone.
        stopCountDownTimer();
        countDownTimer = null;
        super.onDestroy();

    }
    /**
     * Buffering events copy the player position, and info events copy the duration, into the
     * binding's progress and duration variables, both cast from long to int milliseconds.
     * Seek-complete and completion only log, and the error listener returns false.
     */
    private void initPlayer(){
        binding.movieDownloadPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                LogsOut.i(TAG,"onBufferingUpdate");
                    if(binding != null){
                        binding.setProgress((int) iMediaPlayer.getCurrentPosition());
                    }
            }
        });
        binding.movieDownloadPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                LogsOut.i(TAG,"onInfo " + what);
                if (binding != null){
                    binding.setDuration((int) mp.getDuration());
                }
                return false;
            }
        });
        binding.movieDownloadPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                LogsOut.i(TAG,"onSeekComplete");
            }
        });
        binding.movieDownloadPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                LogsOut.i(TAG,"onCompletion");
            }
        });
        binding.movieDownloadPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                LogsOut.i(TAG,"onError");
                return false;
            }
        });
    }
    private void initListener(){
        if(MyApplication.downloadBinder != null){
            // Each callback method only builds a Message and posts it, so the views change only
            // inside handleMessage. onMessage just logs.
            MyApplication.downloadBinder.setDownloadCallBack(new MovieDownloadService.DownloadCallBack() {
                @Override
                public void onProgress(int downloadProgress) {
                    LogsOut.i(TAG, "onProgress = " + downloadProgress);
                    Message msg = new Message();
                    msg.obj = downloadProgress;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                @Override
                public void onFinished() {
                    LogsOut.i(TAG, "onFinished = ");
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onMessage(String message) {
                    LogsOut.i(TAG, "onMessage = " + message);
                }

                @Override
                public void onData(String type, String data) {
                    LogsOut.i(TAG, "onData,flag= " + type + " data= " + data);

                    // Only the "speed" type is forwarded as message 4; every other type is logged
                    // and dropped.
                    if (type.equals("speed")) {
                        Message msg = new Message();
                        msg.obj = data;
                        msg.what = 4;
                        handler.sendMessage(msg);
                    }

                }

            });
        }

        // Toggles the download by the binder's isDownloading flag. A running download is stopped,
        // which shows the pause icon and hides the speed text; otherwise the download continues
        // and the icons swap back. downloadBinder is read here with no null check, so the service
        // must already be bound.
        binding.layoutDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MyApplication.downloadBinder.isDownloading == true){
                    MyApplication.downloadBinder.stopDownload();
                    binding.ivPause.setVisibility(View.VISIBLE);
                    binding.tvStatus.setVisibility(View.GONE);
                    showMessageDialog(getString(R.string.dialog_tips),getString(R.string.toast_pause_download2));
                }else{
                    MyApplication.downloadBinder.continueDownload();
                    binding.ivPause.setVisibility(View.GONE);
                    binding.tvStatus.setVisibility(View.VISIBLE);
                    showMessageDialog(getString(R.string.dialog_tips),getString(R.string.toast_continue_download));
                }

            }
        });
        // After confirmation, the binder deletes the current download and curfile is cleared; the
        // finished list is not rebuilt here. The listener returns false, so the long press is
        // reported as not consumed.
        binding.layoutDownloading.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new AlertDialog.Builder(MovieDownloadActivity.this,AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(R.string.dialog_tips)
                        .setMessage(R.string.toast_delete_download)
                        .setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                MyApplication.downloadBinder.deleteDownload();
                                binding.setCurfile(null);
                                binding.downloadedListview.requestFocus();
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel_str, null)
                        .show();
                return false;
            }
        });
        binding.downloadedListview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // The adapter items are File objects. The play path is rebuilt from the root
                // folder and the file name, and hiding layoutMain puts the screen in playback
                // mode, which onKeyDown and onSingleTapUp test for.
                File file = (File) parent.getAdapter().getItem(position);
                String filepath = getFileRootPath() + file.getName();
                binding.setPlayurl(filepath);
                binding.setCurPlayFile(file);
                binding.layoutMain.setVisibility(View.GONE);
            }
        });

        binding.downloadedListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                new AlertDialog.Builder(MovieDownloadActivity.this,AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(R.string.dialog_tips)
                        .setMessage(R.string.toast_delete_file)
                        .setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The item is looked up again when the user confirms. The file is
                                // deleted and then the adapter is rebuilt, so the list shows the
                                // folder as it now stands.
                                File file = (File) parent.getAdapter().getItem(position);
                                deleteCurFile(file.getName());
                                updateDownloadedList();
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel_str, null)
                        .show();
                // Returning true consumes the long press, so the item click that would start
                // playback does not follow.
                return true;
            }
        });
        binding.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogsOut.i(TAG, "onProgressChanged " + i );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogsOut.i(TAG, "onStopTrackingTouch " + seekBar.getProgress());
                // Seeking happens only when the touch ends, because onProgressChanged only logs.
                // The bar's value is used as the seek position, and playback then resumes.
                binding.movieDownloadPlayer.seekTo(seekBar.getProgress());
                binding.movieDownloadPlayer.start();
            }
        });
    }
    private String getFileRootPath(){
        // Ends with a slash, so callers append a bare file name; playback, deletion and listing
        // all use this one folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/etvDownloadMovie/";
    }
    /**
     * With no binder, curfile is left unchanged and only the list is rebuilt. With a current file,
     * focus goes to the downloading row; updateDownloadedList checks that focus before it moves
     * focus to the list.
     */
    private void initData(){
        LogsOut.i(TAG, "initData");
        // find downloading file.
        if(MyApplication.downloadBinder != null){
            LogsOut.i(TAG, "MyApplication.downloadBinder != null");
            FileInfo curFileInfo = MyApplication.downloadBinder.getCurFileInfo();
            binding.setCurfile(curFileInfo);
            if(curFileInfo != null){
                LogsOut.i(TAG, "有正在下载的文件： " + curFileInfo.toString());
                binding.layoutDownloading.requestFocus();
                // Called only inside the non-null branch, because updateDownloadingStatus reads
                // curfile without a check.
                updateDownloadingStatus();
            }else{
                binding.layoutDownloading.clearFocus();
            }
        }else{
            LogsOut.i(TAG, "MyApplication.downloadBinder == null");
        }
        updateDownloadedList();
    }
    private void updateDownloadingStatus(){
        /// update ui
        int progress = binding.getCurfile().getDownloadProgress();
        int length = binding.getCurfile().getLength();
        binding.tvProgress.setText(formatFileSize(progress) + " / " + formatFileSize(length));

        // While downloading, only the speed text is made visible; ivPause is not hidden here, so
        // its state comes from the layout or from earlier clicks.
        if(MyApplication.downloadBinder.isDownloading == true){
            binding.tvStatus.setVisibility(View.VISIBLE);
        }else{
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.tvStatus.setVisibility(View.GONE);
        }
    }
    /**
     * A missing folder or a null listFiles result gives an empty list. Each call makes a new
     * adapter rather than updating the old one.
     */
    private void updateDownloadedList(){
        LogsOut.i(TAG, "updateDownloadedList");
        ArrayList<File> list = new ArrayList<File>();
        File fileRoot = new File(getFileRootPath());
        if(fileRoot.exists()){
            File[] files = fileRoot.listFiles();
            if(files != null){
                LogsOut.i(TAG, "已下载的文件路径存在，文件数量： " + files.length);
                String curDownloadFileName = "";
                FileInfo curFile = binding.getCurfile();
                if(curFile != null)
                {
                    curDownloadFileName = curFile.getFilename();
                }
                for (int i = 0; i < files.length; i++) {
                    if(!files[i].getName().equals(curDownloadFileName)){ // 排除掉正在下载的文件。
                        list.add(files[i]);
                    }
                }
            }
        }
        LogsOut.i(TAG, "已下载的文件数量： " + list.size());
        MovieDownloadListAdapter movieDownloadListAdapter = new MovieDownloadListAdapter(list);
        binding.downloadedListview.setAdapter(movieDownloadListAdapter);
        if(!binding.layoutDownloading.hasFocus()){
            binding.downloadedListview.requestFocus();
        }

    }
    /**
     * The result of delete() is ignored, and a name with no matching file in the root folder does
     * nothing.
     */
    public  void deleteCurFile(String filename) {
        LogsOut.i(TAG, "deleteFile  ");

        String filepath = getFileRootPath() + filename;

        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }
    /**
     * Backs the finished-downloads ListView with a raw List of File objects; getItemId is just the
     * position.
     */
    public class MovieDownloadListAdapter extends BaseAdapter {

        private static final String TAG = "MovieChannelAdapter";
        private List mList;

        public MovieDownloadListAdapter(List list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            LogsOut.v(TAG, "getCount()");
                if (mList != null) {
                    return mList.size();
                } else {
                    return 0;
                }
        }

        @Override
        public Object getItem(int position) {
            if(mList != null)
            return mList.get(position);

            // For a null list getItem returns the boxed position, but getCount is 0 in that case,
            // so the ListView requests no items.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public List getValues() {
            return mList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MovieDownloadListItemBinding binding;
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                binding = DataBindingUtil.inflate(inflater, R.layout.movie_download_list_item, parent, false);

            } else {
                // A recycled row keeps its binding, so it is fetched again instead of inflating a
                // new layout.
                binding = DataBindingUtil.getBinding(convertView);
            }

            // 51 is the generated binding variable id of the item's file
            binding.setVariable(51, (File)getItem(position));

            // Applies the new file at once, so a recycled row does not show the previous file
            // until the next frame.
            binding.executePendingBindings();

            return binding.getRoot();

        }

    }
    /**
     * Static helpers that write a formatted size into a TextView and skip a null file.
     * setFileProgress shows downloaded over total; for example, 524288 and 2097152 give "512KB /
     * 2.00MB".
     */
    public static void setFileLength(TextView textview, File file){
        if(file != null){
            textview.setText(formatFileSize(file.length()));
        }
    }
    public static void setFileProgress(TextView textview, FileInfo file){
        if(file != null){
            textview.setText(formatFileSize(file.getDownloadProgress()) + " / " + formatFileSize(file.getLength()));
        }
    }

    /**
     * Left and right seek 10 seconds and resume playback. Center or Enter toggles pause while the
     * info bar is shown, or shows the bar in playback mode. Back closes the bar first, then leaves
     * playback. Every other case falls through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            {
                // The position is clamped at zero; for example, at 4000 ms the step gives -6000,
                // which becomes 0.
                long current = binding.movieDownloadPlayer.getCurrentPosition() - 10 * 1000;
                if (current < 0)
                    current = 0;
                binding.setProgress((int) current);
                binding.movieDownloadPlayer.seekTo((int) current);
                binding.movieDownloadPlayer.start();
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            {
                long current = binding.movieDownloadPlayer.getCurrentPosition() + 10 * 1000;
                // The position is clamped to the duration, so with 95000 ms of 100000 played a
                // step of 10000 seeks to 100000.
                if (current > binding.movieDownloadPlayer.getDuration())
                    current = binding.movieDownloadPlayer.getDuration();
                binding.setProgress((int) current);
                binding.movieDownloadPlayer.seekTo((int) current);
                binding.movieDownloadPlayer.start();
                break;
            }
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            {
                if(binding.playInfobar.getVisibility() == View.VISIBLE)
                {
                    if(binding.movieDownloadPlayer.isPlaying() == true)
                        binding.movieDownloadPlayer.pause();
                    else
                        binding.movieDownloadPlayer.start();
                }
                else if(binding.layoutMain.getVisibility() == View.GONE){
                    showInforbar();
                }
                break;
            }
            case KeyEvent.KEYCODE_BACK:
            {
                if(binding.playInfobar.getVisibility() == View.VISIBLE)
                {
                    hideInfobar();
                    return true;
                }
                else if(binding.layoutMain.getVisibility() == View.GONE){
                    // Playback stops before the player is released, and the list is then shown
                    // again and focused.
                    if(binding.movieDownloadPlayer.isPlaying()){
                        binding.movieDownloadPlayer.stopPlayback();

                    }
                    binding.movieDownloadPlayer.stopBackgroundPlay();
                    binding.movieDownloadPlayer.release(true);
                    binding.layoutMain.setVisibility(View.VISIBLE);
                    binding.downloadedListview.requestFocus();
                    // Returning true consumes Back, so the activity stays open and the list
                    // reappears.
                    return true;
                }
                break;
            }

        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * Hiding the bar also cancels the timer, so position updates stop while the bar is hidden.
     */
    private void hideInfobar()
    {
        binding.playInfobar.setVisibility(View.GONE);
        stopCountDownTimer();
    }
    private void showInforbar()
    {
        binding.playInfobar.setVisibility(View.VISIBLE);
        startCountDownTimer();
    }
    /**
     * Static, so one timer is shared across instances; startCountDownTimer cancels any running
     * timer before making a new one.
     */
    static CountDownTimer countDownTimer;
    private void startCountDownTimer()
    {
        stopCountDownTimer();
        // A 24-hour run with 1-second ticks acts as a repeating ticker. Each tick copies the
        // player position into the binding while the bar is visible, and onFinish after 24 hours
        // just cancels it.
        countDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (binding.playInfobar.getVisibility() == View.VISIBLE)
                {
                    binding.setProgress((int) binding.movieDownloadPlayer.getCurrentPosition());
                }
            }
            @Override
            public void onFinish() {
                stopCountDownTimer();
            }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }
        };
        countDownTimer.start();
    }
    private void stopCountDownTimer() {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }

    /**
     * Created in onCreate; onTouchEvent hands it every touch event.
     */
    GestureDetector mDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned as whether the activity consumed the touch.
        return mDetector.onTouchEvent(event);
    }
    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }
    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {
        return false;
    }
    @Override
    public void onLongPress(MotionEvent e) {
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
    @Override
    public void onShowPress(MotionEvent e) {
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LogsOut.i(TAG, "onSingleTapUp");
        // Acts only in playback mode, when the list layout is gone.
        if(binding.layoutMain.getVisibility() == View.GONE){
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            if(windowManager != null){
                DisplayMetrics outMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                // For example, with a width of 1920 the midpoint is 960, so a tap at x 1000 shows
                // the bar and a tap at x 900 does nothing.
                int widthPixels = outMetrics.widthPixels;
                // a tap on the right half of the screen shows the info bar
                if(e.getX() > (widthPixels/2)){
                    showInforbar();
                }
            }

        }

        return false;
    }
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ViewModel factories for this activity receive empty creation extras.
        return CreationExtras.Empty.INSTANCE;
    }
    @Override
    public void onRequestPermissionsResult(int requestcode, String[] permission, int[] result)
    {
        super.onRequestPermissionsResult(requestcode, permission, result);
        // Reruns initData whatever the result array holds, so the finished list is reread after
        // the prompt.
        initData();
    }
}
