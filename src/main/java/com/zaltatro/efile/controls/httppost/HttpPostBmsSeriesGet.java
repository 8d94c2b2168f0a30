/*
 * Fetches series data from a server address and reports the outcome to a caller-supplied Handler.
 * toVodGetForPost starts a worker thread that builds the URL from the update info and the login
 * serial, then httpPostData enqueues an asynchronous GET. Its callback parses the JSON into
 * JsonMovieAll, stores it in SeparateS1Product and posts a message. The messages follow one
 * convention: what 200 on success, 1110 on failure, or the raw HTTP status, each with a Bundle
 * carrying indexUrl and isNative. isReadNative offers a local-file path that is gated by
 * seriesGetByNative. clear drops the handler, after which late callbacks post nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpPostBmsSeriesGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostBmsSeriesGet";
    private Context mContext;
    private Handler mHandler;
    private Thread getThread;
    /**
     * Off by default; isReadNative reads the local file only when this flag and
     * Contant.isGetNative are both true.
     */
    private boolean seriesGetByNative = false;
    /**
     * Reassigned from the shared OkHttpUtils instance on each request rather than being built
     * here.
     */
    OkHttpClient okHttpClient;
    public HttpPostBmsSeriesGet(Context context, Handler mHandler){
        this.mContext =context;
        this.mHandler = mHandler;
    }

    /**
     * okhttp的登录头
     */
    private Headers addHeadOkhttp(){
        // Rebuilt on each request so that the token currently held by SeparateS1Product is sent;
        // the log line below deliberately leaves the token out.
        Headers requestHead = new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext)) //
                .add("x-version", Contant.getXVserion(mContext)) //
                .add("x-token", SeparateS1Product.getToken()) //
                .build();
        // 不输出x-token
        LogsOut.v(TAG,"登陆头："+"x-hid="+Contant.getXHid(mContext)+",x-version="+Contant.getXVserion(mContext));
        return requestHead;
    }

    /**
     * 启动Http异步请求并解析
     */
    private void httpPostData(int indexUrl, String url){
        LogsOut.v(TAG, "okhttp下载接口->url=" + url);
        Call call;
        // Any exception while building or enqueuing the request, such as an
        // IllegalArgumentException for a malformed URL, lands in the outer catch and posts 1110
        // with the host-error string. A setup failure is therefore reported the same way as a
        // network failure.
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            call = okHttpClient.newCall(request);
            // enqueue returns at once and the callbacks run on OkHttp's dispatcher thread, not on
            // the worker thread, so Handler messages are the only way results reach the caller.
            call.enqueue(new Callback() {
                       @Override
                       public void onFailure(Call call, IOException e) {
                           LogsOut.v(TAG, "=============onFailure===============");
                           // mHandler is read once into a local variable so the null check and the
                           // send see the same reference, even if clear nulls the field in
                           // between.
                           Handler handler = mHandler;
                           if(null != handler){
                               Message mainMessage = handler.obtainMessage();
                               mainMessage.what = 1110;
                               Bundle bundle = new Bundle();
                               bundle.putInt("indexUrl", indexUrl);
                               bundle.putInt("resid", R.string.error_exception_httphost);
                               bundle.putBoolean("isNative", false); // 在线解析
                               mainMessage.setData(bundle);
                               handler.sendMessage(mainMessage);
                           }
                       }
                       @Override
                       public void onResponse(Call call, Response response) {
                           ResponseBody responseBody = null;
                           try{
                               int code = response.code();
                               // A 200 reply is parsed; any other status is forwarded as the
                               // message what itself, with arg1 set to indexUrl, so a 404 reply
                               // posts what=404.
                               if(200 == code){
                                   LogsOut.v(TAG, "开始下载剧集");
                                   responseBody = response.body();
                                   // A 200 reply with no body posts no message at all, so the
                                   // caller hears nothing back for it.
                                   if (responseBody != null) {
                                       final String result = responseBody.string();
                                       LogsOut.v(TAG, "开始解析剧集");
                                       // If parsing throws, the catch below reports 1110 with
                                       // resid; a null result takes the else branch, which posts
                                       // 1110 with arg1 set but no resid.
                                       JsonMovieAll seriesData = GsonUtil.parseJsonWithGson(result, JsonMovieAll.class);
                                       LogsOut.v(TAG, "解析电影完成");
                                       if(null != seriesData){
                                           LogsOut.v(TAG, "数据解析成功");
                                           // The data is stored before the 200 message is posted,
                                           // so a handler reacting to 200 can already read it from
                                           // SeparateS1Product.
                                           SeparateS1Product.setmJsonSeriesData(seriesData);
                                           if(null != mHandler){
                                               Message mainMessage = mHandler.obtainMessage();
                                               mainMessage.what =  200;
                                               Bundle bundle = new Bundle();
                                               bundle.putInt("indexUrl", indexUrl);
                                               bundle.putBoolean("isNative", false); // 在线解析
                                               mainMessage.setData(bundle);
                                               mHandler.sendMessage(mainMessage);
                                           }
                                       }else{
                                           LogsOut.v(TAG, "数据解析失败");
                                           if(null != mHandler){
                                               Message mainMessage = mHandler.obtainMessage();
                                               mainMessage.what = 1110;
                                               mainMessage.arg1 = indexUrl;
                                               Bundle bundle = new Bundle();
                                               bundle.putInt("indexUrl", indexUrl);
                                               bundle.putBoolean("isNative", false); // 在线解析
                                               mainMessage.setData(bundle);
                                               mHandler.sendMessage(mainMessage);
                                           }
                                       }
                                   }
                               }else{
                                   if(null != mHandler){
                                       Message mainMessage = mHandler.obtainMessage();
                                       mainMessage.what = code;
                                       mainMessage.arg1 = indexUrl;
                                       Bundle bundle = new Bundle();
                                       bundle.putInt("indexUrl", indexUrl);
                                       bundle.putBoolean("isNative", false); // 在线解析
                                       mainMessage.setData(bundle);
                                       mHandler.sendMessage(mainMessage);
                                   }
                               }
                           }catch(Exception e){
                               e.printStackTrace();
                               if(null != mHandler){
                                   Message mainMessage = mHandler.obtainMessage();
                                   mainMessage.what = 1110;
                                   Bundle bundle = new Bundle();
                                   bundle.putInt("indexUrl", indexUrl);
                                   bundle.putInt("resid", R.string.error_exception_httphost);
                                   bundle.putBoolean("isNative", false); // 在线解析
                                   mainMessage.setData(bundle);
                                   mHandler.sendMessage(mainMessage);
                               }
                           }finally {
                               if(null != responseBody){
                                   try {
                                       responseBody.close();
                                   } catch (Exception e) {

                                   }
                               }
                               if(null != response){
                                   try {
                                       response.close();
                                   } catch (Exception e) {

                                   }
                               }
                           }
                       }
                   }
            );
        }catch(Exception e){
            e.printStackTrace();
            if(null != mHandler){
                Message mainMessage = mHandler.obtainMessage();
                mainMessage.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                bundle.putBoolean("isNative", false); // 在线解析
                mainMessage.setData(bundle);
                mHandler.sendMessage(mainMessage);
            }
        }
    }

    /**
     * 解析本地文件->如果有
     */
    private boolean isReadNative(int indexUrl){
        // Unless both the global native setting and seriesGetByNative are true, the method returns
        // false without touching any file.
        if((Contant.isGetNative(mContext))&&(seriesGetByNative ==true)){ //获取节目单
            LogsOut.v(TAG, "读取本地文件");
            String programLive = mContext.getFilesDir()+"/"+ Contant.nativeProgramPL;
            File file = new File(programLive);
            try{
                // When the file is missing, it is seeded from the bundled programpl.zip asset: the
                // zip is copied into the files directory, unzipped there, and then deleted. If
                // unzipping does not produce the expected file, the exists check below returns
                // false.
                if(!file.exists()){ //如果不存在
                    LogsOut.v(TAG, "本地文件不存在读取预置数据");
                    String local_zip_path = mContext.getFilesDir()+"/"+ Contant.nativeProgramPLZIP;
                    InputStream stream = mContext.getResources().getAssets().open("programpl.zip"); //先拷贝压缩文件
                    File saveF = new File(local_zip_path);
                    FileIOUtils.writeFileFromIS(saveF, stream); //写入压缩文件
                    LogsOut.v(TAG, "拷贝压缩文件完成");
                    ZipUtils.unzipFile(saveF, mContext.getFilesDir());
                    LogsOut.v(TAG, "解压压缩文件完成");
                    saveF.delete(); // 删除本地压缩文件
                    LogsOut.v(TAG, "删除临时压缩文件");
                }
                if(file.exists()){
                    LogsOut.v(TAG, "本地文件存在，开始解析");
                    JsonMovieAll localData = GsonUtil.parseJsonWithGson(FileIOUtils.readFile2String(programLive), JsonMovieAll.class);
                    LogsOut.v(TAG, "本地文件存在，解析完成");
                    // Data counts as valid only when its category list is non-empty; a null or
                    // empty list falls through to return false and posts no message.
                    if((null != localData)&&(null != localData.getCategory())&&(0 < localData.getCategory().size())){
                        LogsOut.v(TAG, "本地数据解析成功");
                        SeparateS1Product.setmJsonMovieData(localData);
                        // true is returned only when a handler exists to receive the 200 message;
                        // with no handler the method returns false even though the data has
                        // already been stored.
                        if(null != mHandler){
                            Message mainMessage = mHandler.obtainMessage();
                            mainMessage.what =  200;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putBoolean("isNative", true); // 本地解析
                            mainMessage.setData(bundle);
                            mHandler.sendMessage(mainMessage);
                            return true;
                        }
                    }
                }else{
                    LogsOut.e(TAG, "本地文件不存在");
                    return false;
                }
            }catch(Exception e){
                LogsOut.v(TAG, "本地文件读取失败:"+e.getMessage());
                try{
                    file.delete();
                }catch(Exception eio){
                    eio.printStackTrace();
                }
            }
        }
        return false;

    }

    /*释放资源*/
    public void clear(){
        // Removing queued messages and nulling the handler stops later results, including those
        // from pending OkHttp callbacks, from reaching the owner.
        if(null != mHandler){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
        // The interrupt only reaches the worker thread; a request that is already enqueued keeps
        // running, but its callback finds no handler.
        if((null != getThread)&&(getThread.isAlive())){
            getThread.interrupt();
            getThread = null;
        }
    }

    /**
     *设置是否是本地文件
     * @param seriesGetByNative
     */
    public void setSeriesGetByNative(boolean seriesGetByNative) {
        this.seriesGetByNative = seriesGetByNative;
    }

    /**
     * 剧集接口的网络请求
     * @param indexUrl 地址索引，随结果消息返回
     */
    public void toVodGetForPost(int indexUrl){
        LogsOut.v(TAG, "toVodGetForPost,下载剧集数据");
        // A previous worker that is still alive is interrupted and replaced, so only one worker
        // reference is held at a time.
        if((null != getThread)&&(getThread.isAlive())){
            getThread.interrupt();
            getThread = null;
        }

        getThread = new Thread() {
            @Override
            public void run() {
                // If the update info, a non-blank series URL, the login info or a non-blank serial
                // is missing, the thread ends without sending a request or posting a message.
                if((null !=HttpPostUpdateCheck.getUpdateInfo())
                        &&(!StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms()))
                        &&(null != SeparateS1Product.getLoginSuccessInfo())
                        &&(!StringUtils.isTrimEmpty(SeparateS1Product.getLoginSuccessInfo().getSn()))){
                    // The serial is appended with &sn=, so the series URL is expected to carry a
                    // query string already; a base ending in ?t=1 with serial S becomes
                    // ...?t=1&sn=S.
                    String url = HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms()+"&sn="+SeparateS1Product.getLoginSuccessInfo().getSn();
                    httpPostData(indexUrl, url);
                }
            }
        };
        getThread.start();
    }
}
