/*
 * Downloads the live channel list for one category and reports the result through a
 * caller-supplied Handler. toLiveGetForPostV4 checks connectivity first, then starts a worker
 * thread. That thread picks a base address from the login info's live URL array by indexUrl and
 * calls httpPostData, which runs a blocking GET on the same thread. A 200 reply is read through a
 * progress-reporting body and parsed into a list of Categorys. The first entry updates both the
 * Category given to the constructor and SeparateS1Product. Messages use what 999 for progress, 200
 * for success, 1110 for failure and 0 for no network, each with indexUrl in the Bundle.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpPostCategoryLiveGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostCategoryLiveGet:保活";
    private Context mContext;
    private Handler mHandler;
    private Thread loginThread;
    /**
     * The category whose id selects the channels; on success its version is overwritten with the
     * downloaded one, so the caller's object is changed in place.
     */
    private Category categorys;
    OkHttpClient okHttpClient;
    public HttpPostCategoryLiveGet(Context context, Handler mHandler, Category categorys){
        LogsOut.v(TAG, "HttpPostCategoryLiveGet,stp=");
        this.mContext =context;
        this.mHandler = mHandler;
        this.categorys = categorys;
    }
    /**
     * okhttp的请求头
     */
    private Headers addHeadOkhttp(){
        // Built for each request so that the current token is sent; the log line omits the token.
        Headers requestHead = new Headers.Builder()
                .add("x-hid", Contant.getXHid(mContext)) //
                .add("x-version", Contant.getXVserion(mContext)) //
                .add("x-token", SeparateS1Product.getToken()) //
                .build();
        // 不输出x-token
        LogsOut.v(TAG,"节目下载头："+"x-hid="+Contant.getXHid(mContext)+",x-version="+Contant.getXVserion(mContext));
        return requestHead;
    }
    /**
     * 启动Http同步解析
     */
    private void httpPostData(int indexUrl, String url){
        LogsOut.v(TAG, "okhttp下载直播接口->url=" + url);
        Call call;
                    ResponseBody responseBody = null;
        Response response = null;
            try {
                okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
                Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).get().build();
                call=okHttpClient.newCall(request);
                // execute blocks the calling worker thread until the reply arrives, which is why
                // this method is only called from the thread started in toLiveGetForPostV4.
                response = call.execute();
                    // Only a 200 reply is read; any other status posts 1110.
                    if(response.code()==HttpURLConnection.HTTP_OK){
                        // The wrapper reports read progress while string() consumes the body; each
                        // update posts 999 with the download text in obj and arg1 0, but only when
                        // both handler and context are set. Assigning the wrapper to responseBody
                        // lets the finally block close it.
                        final ResponseBody body = responseBody = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                LogsOut.v(TAG, "numBytes=" + numBytes + ";totalBytes=" + totalBytes + ";percent=" + percent + ";speed=" + speed);
                                if((null != mHandler)&&(null !=mContext)){
                                    Message mainMessage = mHandler.obtainMessage();
                                    mainMessage.what =  999;
                                    mainMessage.obj = mContext.getResources().getText(R.string.dialog_download);
                                    mainMessage.arg1 = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    mainMessage.setData(bundle);
                                    mHandler.sendMessage(mainMessage);
                                }
                            }
                        });
                        final String result = body.string();
                        LogsOut.v(TAG, "服务器下载成功:" + result);
                        // Only the first parsed group is used and any further entries are ignored;
                        // a null or empty list posts 1110 with arg1 set.
                        List<Categorys> groups = GsonUtil.parseCateListJsonWithGson(result);
                        if((null != groups)&&(0 < groups.size())){
                            Categorys group = groups.get(0);
                            categorys.setVersion(group.getVersion());
                            SeparateS1Product.updateCategorys(group);
                            LogsOut.v(TAG, "数据解析成功3");
                            if(null != mHandler){
                                Message mainMessage = mHandler.obtainMessage();
                                mainMessage.what =  200;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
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
                                mainMessage.setData(bundle);
                                mHandler.sendMessage(mainMessage);
                            }
                        }
                    }else{
                        LogsOut.v(TAG, "server status=" + response.code());
                        if(null != mHandler){
                            Message mainMessage = mHandler.obtainMessage();
                            mainMessage.what = 1110;
                            mainMessage.arg1 = indexUrl;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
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
                        mainMessage.setData(bundle);
                        mHandler.sendMessage(mainMessage);
                    }
                }finally {
                    if(null != responseBody){
                        try {
                            responseBody.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if(null != response){
                        try {
                            response.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        }

    /*释放资源*/
    public void clear(){
        LogsOut.v(TAG,"清除數據");
        // Nulling the handler silences the progress, success and failure messages of a worker that
        // is still running.
        if(null != mHandler){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
        if((null != loginThread)&&(loginThread.isAlive())){
            loginThread.interrupt();
            loginThread = null;
        }
    }

    /**
     * 直播接口的网络请求
     * @param indexUrl 地址索引，随结果消息返回
     */
    public void toLiveGetForPostV4(int indexUrl){
        // With no connectivity the caller gets what 0 at once and no thread is started.
        if(!NetworkUtil.isConnectingToInternet(mContext)){
            if(null != mHandler){
                Message mainMessage = mHandler.obtainMessage();
                mainMessage.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                mainMessage.setData(bundle);
                mHandler.sendMessage(mainMessage);
            }
            return;
        }
        if((null != loginThread)&&(loginThread.isAlive())){
            loginThread.interrupt();
            loginThread = null;
        }
        loginThread = new Thread() {
            @Override
            public void run() {
                String[] url_live = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                // The index must fall inside the array: with two live bases, indexUrl 1 uses the
                // second one and 2 is skipped. A null array or an out-of-range index ends the
                // thread with no message.
                if((null!=url_live)&&(url_live.length>indexUrl)&&(indexUrl>=0)){
                    // The channel query for this category, in dynamic mode, is appended to the
                    // chosen base address.
                    String url = url_live[indexUrl]+"/api/v1/live/channel?cid="+categorys.getId()+"&mode=dynamic";
                    httpPostData(indexUrl, url);
                }
            }
        };
        loginThread.start();
    }

}
