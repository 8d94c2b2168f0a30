/*
 * Fetches the full live-channel list from one of the live base URLs returned at login, on a
 * background thread, or reads a cached copy from the app's files directory when both cache
 * switches are on. Parsed JSON becomes a JsonLiveAll that is stored through SeparateS1Product, and
 * the outcome is posted to the Handler: what 200 for success (bundle "isNative" tells cache from
 * network), the HTTP code for other responses, 1110 on exceptions, and 0 when there is no network.
 * toLiveGetForPostV4 starts the work and clear detaches the Handler. The success path and clear
 * both lock on this instance around the Handler.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 直播全获取
 * */

public class HttpPostLiveGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostLiveGet:dev";
    private Context mContext;
    /**
     * Worker started by toLiveGetForPostV4; a new call interrupts the previous worker if it is
     * still alive before replacing it.
     */
    private Thread loginThread ;
    private Handler mHandler ;
    OkHttpClient okHttpClient;
    /**
     * Defaults to false, so the cache is read only after setLiveGetByNative(true) and only while
     * Contant.isGetNative also returns true.
     */
    private boolean liveGetByNative = false;//设置是否从本地获取直播

    public HttpPostLiveGet(Context context, Handler mHandler) {
        LogsOut.v(TAG, "HttpPostLiveGet,stp=");
        this.mContext = context;
        this.mHandler = mHandler;
    }

    /**
     * Built for each request, so the token is read at call time rather than when this object is
     * constructed.
     */
    private Headers addHeadOkhttp(){
        Headers headers = new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext))
                .add("x-version", Contant.getXVserion(mContext))
                .add("x-token", SeparateS1Product.getToken())
                .build();
        LogsOut.v(TAG, "节目下载头："+headers.names().toString());
        return headers ;
    }

    /**
     * Produces the empty JSON object {} with a UTF-8 JSON media type.
     */
    private RequestBody addBodyOkhttp() {
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        LogsOut.v(TAG, "直播下载体："+json.toString());
        return body;
    }

    private void getOkhttpLoginHeader200(Response response){
        LogsOut.v(TAG, "下载节目头结果：" + response.headers().toString());
    }

    //下载直播数据并保存到本地
    private void httpPostData(int index, String url) {
        LogsOut.v(TAG,"okhttp下载直播接口->url="+url);
        Response response = null;
        ResponseBody responseBody = null ;

        // When the cache read succeeds and has already posted its success message, the network
        // request is skipped entirely.
        if (isReadNative(index)) {
            LogsOut.v(TAG, "从本地获取节目成功");
            return ;
        }
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).get().build();
            // execute() blocks until the server answers, so this method must run on the worker
            // thread, never on the UI thread.
            response = okHttpClient.newCall(request).execute();
            int responseCode = response.code();//返回码，比如200,404,401  500 502
            if (responseCode == 200) {
                // Wraps the body so that the progress listener can log bytes read against the
                // total while the body is consumed.
                responseBody = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        LogsOut.v(TAG, "numBytes=" + numBytes + ";totalBytes=" + totalBytes + ";percent=" + percent+";speed="+speed);
                    }
                });

                if (responseBody != null) {
                    // string() reads the whole body into memory, and a body can be consumed only
                    // once, so this text is reused for both parsing and the cache file.
                    String response_str = responseBody.string();//返回包

                    JsonLiveAll mJsonLiveAll = GsonUtil.parseJsonWithGson(response_str, JsonLiveAll.class);

                    // Unlike the cache path, the list is not checked for emptiness here; if
                    // parsing yields null, no message is sent and nothing is cached.
                    if (mJsonLiveAll != null) {
                        SeparateS1Product.setmJsonData(mJsonLiveAll);

                        // Locks on the same object as clear(), so the Handler cannot be nulled
                        // between the null check and sendMessage.
                        synchronized (this) {
                        if (mHandler != null) {
                            LogsOut.v(TAG, "数据解析成功3");
                            Message m = mHandler.obtainMessage();
                            m.what = 200;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", index);
                            bundle.putBoolean("isNative",false);
                            m.setData(bundle);
                            mHandler.sendMessage(m);
                        }
                        }
                        //保存本地数据
                        String nativePath = mContext.getFilesDir()+"/"+ Contant.nativeLivingPL;
                        File file = new File(nativePath);
                        if (file.exists()){
                            // Any old cache file is removed first, so the new response replaces it
                            // fully.
                            file.delete();
                        }
                        FileIOUtils.writeFileFromString(file,response_str);
                    }
                }
            } else if (mHandler != null) {
                Message m = mHandler.obtainMessage();
                m.what = responseCode;
                m.arg1 = index;

                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                m.setData(bundle);
                mHandler.sendMessage(m);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                LogsOut.v(TAG,"!!!!!!!!!!!!!!");
                Message m = mHandler.obtainMessage();
                // Exceptions from the request, parsing or file writing all map to 1110, with a
                // string resource id the receiver can show as the error.
                m.what = 1110;

                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                bundle.putInt("resid", R.string.error_exception_httphost);
                m.setData(bundle);
                mHandler.sendMessage(m);
            }else {
                LogsOut.v(TAG,"???????????????????");
            }
        }finally {
            // Each close is wrapped on its own, so a failure closing the body still lets the
            // response be closed.
            try {
                if (responseBody!=null){
                    responseBody.close();
                }
            }catch (Exception e){
            }
            try {
                if (response!=null)
                    response.close();
            }catch (Exception e){
            }
        }
    }

    //从本地文件读取直播数据
    private boolean isReadNative(int index) {
        // Both the global setting and this instance's flag must be true; otherwise the caller goes
        // straight to the network.
        if (!(Contant.isGetNative(mContext) && liveGetByNative )) {
            return false;
        }

        LogsOut.v(TAG,"读取本地文件");
        String nativePath = mContext.getFilesDir()+"/"+ Contant.nativeLivingPL;
        File file = new File(nativePath);
        try {
            if (file.exists()) {
                LogsOut.v(TAG,"本地文件存在");
                JsonLiveAll mJsonLiveAll = GsonUtil.parseJsonWithGson(FileIOUtils.readFile2String(nativePath), JsonLiveAll.class);
                // A cache holding an empty or missing list is ignored and the network is used,
                // e.g. a file parsed to a list of size 0 returns false.
                if (mJsonLiveAll != null && null != mJsonLiveAll.getList() && mJsonLiveAll.getList().size() > 0) {
                    LogsOut.v(TAG,"数据解析成功");
                    SeparateS1Product.setmJsonData(mJsonLiveAll);
                    if (mHandler != null) {
                        Message m = mHandler.obtainMessage();
                        m.what = 200;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", index);
                        bundle.putBoolean("isNative",true);
                        m.setData(bundle);
                        mHandler.sendMessage(m);

                        // True is returned only when a Handler received the message; with a null
                        // Handler the data is still stored but the network fetch proceeds.
                        return true ;
                    }
                }
            }
        } catch (Exception e) {
            // An unreadable or unparsable cache file is deleted, so the next successful network
            // fetch writes a fresh one.
            e.printStackTrace();
            try {
                file.delete();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return false ;
    }

    //退出后将句柄释放 调用
    public void clear() {
        LogsOut.v(TAG, "清除數據");
        synchronized (this) {
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        }

        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }

    public void setLiveGetByNative(boolean isLiveGetByNative){
        liveGetByNative = isLiveGetByNative;
    }


    //直播全获取v4
    public void toLiveGetForPostV4(final int index) {
        // Without connectivity no thread is started; the Handler gets what 0 with the index.
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (loginThread != null && loginThread.isAlive()) {
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    // The URL list is read when the thread runs, so it reflects the login info at
                    // that moment.
                    String[] urlsLogin = SeparateS1Product.getLoginSuccessInfo()
                            .getUrl_live();
                    // An out-of-range index ends the thread silently with no message, e.g. two
                    // URLs and index 2 posts nothing.
                    if (urlsLogin != null && urlsLogin.length > index && index >= 0) {
                        // The chosen base URL gets the live-list path and the dynamic mode query
                        // appended.
                        String url = urlsLogin[index] + "/api/v1/live/all?mode=dynamic";

                        httpPostData(index,url);
                    }
                }
            };
            loginThread.start();
        } else if (mHandler != null) {
            Message m = mHandler.obtainMessage();
            m.what = 0;

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", index);
            m.setData(bundle);
            mHandler.sendMessage(m);
        }
    }

}
