/*
 * Sends an account keep-alive POST on a background thread and reports the result to mHandler, each
 * Message carrying indexUrl in its Bundle. The URL is the index-th entry of the login info's
 * url_account list plus the keepalive path. The JSON body holds the cid and token of the AliveInfo
 * passed to the constructor. A parsed response gets that cid copied on, is stored in
 * SeparateS1Product and yields what 200; other outcomes send the HTTP status code or 1110. Nothing
 * is sent when offline or when no login info exists.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.account.AliveInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostKeepAlive implements DtvMsgWhat {
	private static final String TAG = "HttpPostKeepAlive:保活";
	private Context mContext;
	private Handler mHandler;
	/**
	 * Request-side info supplied by the caller; aliveInfo below holds the last parsed response
	 * instead.
	 */
	private AliveInfo mAliveInfo;
	//账户保活信息
	private AliveInfo aliveInfo;

	public HttpPostKeepAlive(Context context, Handler handler, AliveInfo accountInfo) {
		mContext=context;
		mHandler=handler;
		this.mAliveInfo=accountInfo;
	}

	Thread renewalThread;
	private OkHttpClient okHttpClient;

	/**
	 * 增加body
	 * @return
	 */
	private RequestBody addBodyOkhttp() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(mAliveInfo!=null){
			// cid is added only when all digits and within int range. Example: "42" becomes 42,
			// while "99999999999" fails parseInt and is left out. With mAliveInfo null the body is
			// just {}.
			if(mAliveInfo.getCid()!=null && mAliveInfo.getCid().matches("^[0-9]+$")){  //进行数字匹配
				try {
					jsonObject.put("cid",Integer.parseInt(mAliveInfo.getCid()));
				} catch (NumberFormatException ignore) {
				}
			}
			jsonObject.put("token",mAliveInfo.getCurrToken());
			}
		} catch(JSONException e){
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
		LogsOut.v(TAG, "保活体");
		return body;
	}

	/**
	 * 增加http请求头
	 * @return
	 */
	private Headers addHeadOkhttp() {
		// Only x-hid and x-version are sent; the token travels in the JSON body.
		Headers headers = new Headers.Builder()
				.add("x-hid", Contant.getXHid(mContext))
				.add("x-version", Contant.getXVserion(mContext))
				.build();
		LogsOut.v(TAG, "保活头上传()--------------->" + headers);
		return headers;
	}

	/**
	 * 保活
	 * index:下标
	 */
	public void toRenewalForPostV4(final int index) {
		LogsOut.v(TAG, "toRenewalForPostV4()->index=" + index);
		boolean isConnect = NetworkUtil.isConnectingToInternet(mContext);
		if (isConnect){
			// Any running keep-alive worker is interrupted and replaced by the new one.
			if (renewalThread != null && renewalThread.isAlive()){
				renewalThread.interrupt();
				renewalThread = null;
			}
			renewalThread = new Thread(){
				@Override
				public void run() {
					// Without login info the thread ends silently, with no request and no message.
					if (SeparateS1Product.getLoginSuccessInfo() != null) {
						String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
						String url =null;
						// An out-of-range or negative index leaves url null; building the request
						// then throws and the catch reports what 1110.
						if(urls!=null && urls.length>index && index>=0){
							url =  urls[index]+"/api/v1/account/keepalive";
						}
						httpRenewalPostData(index,url);
					}
				}
			};
			renewalThread.start();
		}
	}

	/**
	 * 发送保活请求
	 * @param indexUrl
	 * @param url
	 */
	private void httpRenewalPostData(final int indexUrl, String url) {
		Response response = null;
		ResponseBody body = null;
		try {
			LogsOut.v(TAG, "开始保活()->url=" + url);
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder()
					.url(url)
					.headers(addHeadOkhttp())//请求头
					.post(addBodyOkhttp())//请求体
					.build();
			response = okHttpClient.newCall(request).execute();
			int code =response.code();
			LogsOut.v(TAG, "保活 code1 ="+code);
			if (code == 200){
				body = response.body();
				if (body != null) {
					// Reads the whole body as a string before parsing.
					String json = body.string();
					aliveInfo = GsonUtil.parseJsonWithGson(json, AliveInfo.class);
					LogsOut.v(TAG, "保活 body ="+json);
					if (aliveInfo != null) {
						if(mAliveInfo!=null){
							// The request's cid is carried onto the parsed info before it is
							// stored.
							aliveInfo.setCid(mAliveInfo.getCid());//设置cid
						}
						SeparateS1Product.setAliveInfo(aliveInfo);

						if (mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = 200;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					} else {
						// A 200 whose JSON does not parse is also sent as what 200, since code is
						// 200 here, but SeparateS1Product is not updated.
						if (mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = code;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					}
				} else {
					if (mHandler != null) {
						Message message = mHandler.obtainMessage();
						message.what = code;
						Bundle bundle=new Bundle();
						bundle.putInt("indexUrl", indexUrl);
						message.setData(bundle);
						mHandler.sendMessage(message);
					}
				}
			}else{
				if (mHandler != null) {
					Message message = mHandler.obtainMessage();
					message.what = code;
					Bundle bundle=new Bundle();
					bundle.putInt("indexUrl", indexUrl);
					message.setData(bundle);
					mHandler.sendMessage(message);
				}
			}
		} catch (Exception e) {
			// Any failure, including a null url or network error, becomes what 1110 with the
			// index.
			e.printStackTrace();
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = 1110;
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
			LogsOut.v(TAG, "保活失败=========");
		} finally {
			if (body != null) {
				try {
					body.close();
				} catch (Exception ignore) {
				}
			}
			try {
				// response stays null when execute threw, hence the check before closing.
				if (response!=null) {
					response.close();
				}
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * 清除
	 */
	public void clear(){
		// Pending messages are removed but the handler is kept, so a worker that finishes later
		// still delivers its result.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		if (renewalThread != null && renewalThread.isAlive()){
			renewalThread.interrupt();
			renewalThread = null;
		}
	}
}
