/*
 * Loads full details for one movie or series from a VOD server on a background thread and merges
 * them into the Live object given to the constructor. toMovieDetailGetForPost builds the URL from
 * the server chosen by index and from the item's type and id. httpPostData sends an authenticated
 * GET, copies the returned metadata onto the existing object field by field, rebuilds its episode
 * list and marks which episode is playing. The merged object is stored with
 * SeparateS1Product.setCurrLive before a what=200 message is posted. Failures post 1110 and
 * offline posts 0, each with indexUrl in the Bundle; clear detaches the Handler and interrupts a
 * running request.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpPostMovieDetailGet implements DtvMsgWhat {

    private static final String TAG = "HttpPostMovieDetailGet";
    private Context mContext;
    private Handler mHandler;
    /**
     * Updated in place rather than replaced, so anyone holding this same reference sees the merged
     * details.
     */
    Live mMovieDetail;
    private Thread getThread;
    OkHttpClient okHttpClient;

    public HttpPostMovieDetailGet(Context mContext, Handler mHandler, Live mMovieDetail) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.mMovieDetail = mMovieDetail;
    }

    public void clear(){
        if(mHandler != null){
            // Queued messages are removed before the Handler is dropped, so results already posted
            // never reach a caller that is going away.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(getThread != null && getThread.isAlive()){
            getThread.interrupt();
            getThread = null;
        }
    }

    public void toMovieDetailGetForPost(final int index) {
        // The message is set before show so the dialog opens with the download text.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_download));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A previous request still running is interrupted and replaced, so only the newest
            // call is tracked.
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    String[] urlList = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    // With no item there is nothing to look up, so 1110 is posted without a resid,
                    // unlike the exception path.
                    if (mMovieDetail != null) {
                        String category = "movie";
                        // Types accepted by isSeriesOrSeriesRecType use the series endpoint, all
                        // others the movie one; for example a series with id 42 gives base +
                        // "/api/v1/series/detail?id=42".
                        if(SeparateS1Product.isSeriesOrSeriesRecType(mMovieDetail.getType())) {
                            category = "series";
                        }
                        // An index outside 0..length-1, or a null URL list, ends the thread
                        // without fetching or posting anything.
                        if (urlList != null && urlList.length > index && index >= 0) {
                            String url = urlList[index];
                            url += "/api/v1/" + category + "/detail?id=" + mMovieDetail.getId();
                            httpPostData(index, url);
                        }
                    } else {
                        final Handler handler = mHandler;
                        if (handler != null) {
                            Message msg = handler.obtainMessage();
                            msg.what = 1110;
                            Bundle bd = new Bundle();
                            bd.putInt("indexUrl", index);
                            msg.setData(bd);
                            handler.sendMessage(msg);
                        }
                    }
                }
            };
            getThread.start();
        } else {
            // Offline is reported straight away from the calling thread as what=0, and no request
            // thread is started.
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", index);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Sends the device id, app version and login token; only the header names are logged.
     */
    private Headers addHeadOkhttp() {
        Headers.Builder builder = new Headers.Builder();
        builder.add("x-hid", Contant.getXHid(mContext));
        builder.add("x-version", Contant.getXVserion(mContext));
        builder.add("x-token", SeparateS1Product.getToken());
        Headers headers = builder.build();
        LogsOut.v(TAG, "详情头：" + headers.names());
        return headers;
    }

    private void httpPostData(int index, String url) {
        LogsOut.v(TAG, "okhttp下载详情接口->url=" + url);
        Response postResponse = null;
        ResponseBody body = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            Headers authorized = addHeadOkhttp();
            requestBuilder.url(url).headers(authorized);
            Request request = requestBuilder.get().build();
            postResponse = okHttpClient.newCall(request).execute();
            int responseCode = postResponse.code();
            LogsOut.v(TAG, "详情返回码:" + responseCode);
            // Any status other than 200 becomes 1110 with the index in arg1, rather than
            // forwarding the status code itself.
            if (responseCode == 200) {
                ProgressUIListener progressListener = null;
                progressListener = new ProgressUIListener() {
                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    }

                };
                // Wraps the body for progress callbacks, which this listener ignores.
                body = ProgressHelper.withProgress(postResponse.body(), progressListener);
                Live detail = null;
                // Reads the whole body at once; a null body throws here and is reported through
                // the catch as 1110 with the resid.
                String bodyStr = body.string();
                detail = GsonUtil.parseJsonWithGson(bodyStr, Live.class);
                if (detail != null) {
                    if (mMovieDetail != null) {
                        //更新数据
                        mMovieDetail.setActor(detail.getActor());
                        // Copies each field onto the existing object so that its playing episode
                        // and progress survive; id and type are not copied and keep their old
                        // values.
                        mMovieDetail.setAlias(detail.getAlias());
                        mMovieDetail.setCountry(detail.getCountry());
                        mMovieDetail.setDes(detail.getDes());
                        mMovieDetail.setDirector(detail.getDirector());
                        mMovieDetail.setGenre(detail.getGenre());
                        mMovieDetail.setIcon(detail.getIcon());
                        mMovieDetail.setLanguage(detail.getLanguage());
                        mMovieDetail.setRelease(detail.getRelease());
                        mMovieDetail.setScore(detail.getScore());
                        mMovieDetail.setSubtitle(detail.getSubtitle());
                        mMovieDetail.setTitle(detail.getTitle());
                        mMovieDetail.setTotalEp(detail.getTotalEp());
                        mMovieDetail.setUpdated(detail.getUpdated());

                        List<MovieDetailEp> epMap = detail.getEpMap();
                        MovieDetailEp playingMovieDetailEp = mMovieDetail.getPlayingMovieDetailEp();
                        //更新播放数据
                        if(playingMovieDetailEp == null){
                            // Every episode is stamped with this item's id and a type label, then
                            // the first entry becomes the playing episode with progress reset.
                            LogsOut.v(TAG, "没有正在播放的数据");
                            //第一次播放,则选中第一集
                            if(!ListUtil.isEmpty(epMap)){
                                // With three episodes, index 0 is marked playing and indexes 1 and
                                // 2 are set to not playing.
                                for(int i=0; i<epMap.size(); i++){
                                    MovieDetailEp ep = epMap.get(i);
                                    ep.setIsPlaying(false);
                                    ep.setVodId(mMovieDetail.getId());
                                    // Only a type for which isSeriesType is true is labelled
                                    // series; every other type is labelled movie, whatever
                                    // isVodType returns.
                                    String type = SeparateS1Product.isSeriesType(mMovieDetail.getType())?"series":(SeparateS1Product.isVodType(mMovieDetail.getType())?"movie":"movie");
                                    ep.setType(type);
                                    if(i == 0){
                                        ep.setIsPlaying(true);
                                        ep.setCurrPlaybackProgress(0L);
                                        mMovieDetail.setPlayingMovieDetailEp(ep);
                                    }
                                }
                                // Stored only when the server sent episodes; with an empty or null
                                // list the previous episode list and playing episode stay
                                // unchanged.
                                mMovieDetail.setEpMap(epMap);
                            }
                        }else{
                            LogsOut.v(TAG, "有已经播放的数据:"+playingMovieDetailEp);
                            // If the old playing id is X with progress 90000 and the new list
                            // contains X, that new entry becomes the playing episode with progress
                            // 90000. If no id matches, no entry is marked playing and the old
                            // episode object remains the playing one.
                            if(!ListUtil.isEmpty(epMap)){
                                for(MovieDetailEp ep : epMap){
                                    ep.setIsPlaying(false);
                                    ep.setVodId(mMovieDetail.getId());
                                    //旧值和新值对比，如果生成ID一样，则代表是一样的一集
                                    if(StringUtils.equals(ep.getId(), playingMovieDetailEp.getId())){
                                        ep.setIsPlaying(true);
                                        ep.setCurrPlaybackProgress(playingMovieDetailEp.getCurrPlaybackProgress());
                                        mMovieDetail.setPlayingMovieDetailEp(ep);
                                    }
                                }
                                mMovieDetail.setEpMap(epMap);
                            }
                        }

                        // Stored globally before the success message, so a receiver that reads the
                        // current item sees the merged data.
                        SeparateS1Product.setCurrLive(mMovieDetail);
                        LogsOut.v(TAG, "处理完成数据:"+mMovieDetail);
                        // The field is copied to a local, so a concurrent clear that sets it to
                        // null cannot break the check-then-use below.
                        final Handler handler = mHandler;
                        if (handler != null) {
                            Message msg = handler.obtainMessage();
                            msg.what = 200;
                            Bundle bd = new Bundle();
                            bd.putInt("indexUrl", index);
                            msg.setData(bd);
                            handler.sendMessage(msg);
                        }
                    }
                } else {
                    // Reached when the JSON could not be parsed into a Live.
                    final Handler handler = mHandler;
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1110;
                        msg.arg1 = index;
                        Bundle bd = new Bundle();
                        bd.putInt("indexUrl", index);
                        msg.setData(bd);
                        handler.sendMessage(msg);
                    }
                }
            } else {
                final Handler handler = mHandler;
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1110;
                    msg.arg1 = index;
                    Bundle bd = new Bundle();
                    bd.putInt("indexUrl", index);
                    msg.setData(bd);
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            final Handler handler = mHandler;
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = 1110;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", index);
                // The string resource id is passed along so the receiver can show the host error
                // text.
                bd.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bd);
                handler.sendMessage(msg);
            }
        } finally {
            // The body is closed first, then the response. If closing the body throws, the
            // response close is retried and any further error is ignored.
            try {
                if (body != null) {
                    body.close();
                }
                if (postResponse != null) {
                    postResponse.close();
                }
            } catch (Exception e) {
                try {
                    if (postResponse != null) {
                        postResponse.close();
                    }
                } catch (Exception e1) {
                }
            }
        }
    }
}
