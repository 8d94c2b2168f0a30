/*
 * Downloads a live-program list from the fixed URL in the quran_url string resource and reports
 * progress and outcome to the caller's Handler. toGetForPostV4 shows a loading dialog and, when
 * the network is reachable, starts a worker thread that runs httpPostData. httpPostData does a
 * blocking OkHttp GET, wraps the body with a progress listener, parses it with
 * GsonUtil.parseListJsonWithXml into JsonLiveAll, and stores the result through
 * SeparateS1Product.setmJsonData. Every message carries indexUrl in its Bundle.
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
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpPostQuranGet implements DtvMsgWhat {

	private final static String TAG = "HttpPostQuranGet:dev";
	private Handler mHandler;
	private Context mContext;
	private Thread loginThread;
	
	/**okhttp网络请求对象*/
	OkHttpClient okHttpClient;

	public HttpPostQuranGet(Context context, Handler handler) {
		LogsOut.v(TAG, "HttpPostQuranGet,stp=");
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * 添加OKHttp的Head头信息
	 */
	private Headers addHeadOkhttp() {
		Headers headers = null;
		Headers.Builder hBuilder = new Headers.Builder();

		// The header set is built with no entries, so the request carries only what OkHttp adds
		// itself.
		headers = hBuilder.build();
		LogsOut.v(TAG, "节目下载头：" + headers.toString());

		return headers;
	}

	/**
	 * 添加OKHttp的body信息
	 */
	private RequestBody addBodyOkhttp() {

		JSONObject jObj = new JSONObject();

		// The body is the JSON text of an empty object, sent with a UTF-8 JSON media type.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
		LogsOut.v(TAG, "节目下载体：" + jObj.toString());

		return body;
	}

	/**
	 * 打印下载结果的头信息
	 */
	private void getOkhttpLoginHeader200(Response response) {
		String headers = response.headers().toString();
		LogsOut.v(TAG, "下载节目头结果：" + headers);
	}

	/**
	 * 开始异步http请求.
	 */
	public void toGetForPostV4(final int index) {
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
		// The dialog is shown before the network check, so it also appears on the offline path.
		MyLoadingDialog.show(mContext);

		if(NetworkUtil.isConnectingToInternet(mContext)) {
			// Any earlier worker is interrupted and dropped before a new one starts.
			if(this.loginThread != null){
				if(this.loginThread.isAlive()){
					this.loginThread.interrupt();
				}
				this.loginThread=null;
			}
			this.loginThread = new Thread(){
				@Override
				public void run() {
					// index does not choose the URL here. It is only echoed back in the messages.
					String url = mContext.getString(R.string.quran_url);
					httpPostData(index, url);
				}
			};
			this.loginThread.start();
		}else {
			// When offline, no thread starts. A message with what 0 and the index is posted
			// instead.
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = 0;
				Bundle bb = new Bundle();
				bb.putInt("indexUrl", index);
				message.setData(bb);
				mHandler.sendMessage(message);
			}
		}
	}


	/**
	 * 开始http请求.
	 */
	private void httpPostData(final int indexUrl, String url) {
		LogsOut.v(TAG, "okhttp下载古兰经接口->url=" + url);
		Response response = null;
		ResponseBody body = null;
		try {
			// 获取okhttp的单例对象
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

			Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).get().build();
			// execute() blocks until the server responds, which is why this runs on the worker
			// thread and not on the caller's thread.
			response = okHttpClient.newCall(request).execute();
			int resultCode = response.code();
			if (resultCode == 200) {
				// Each progress callback posts 999 with the dialog_download text in obj and arg1
				// set to 0. The byte counts and percentage are not passed on.
				body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
					// 如果需要在处理中更新UI操作，可以在此回调方法修改
					@Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						if(mHandler != null && mContext != null) {
							Message message = mHandler.obtainMessage();
							message.what = 999;
							message.obj = mContext.getResources().getText(R.string.dialog_download);
							message.arg1 = 0;
							Bundle bb = new Bundle();
							bb.putInt("indexUrl", indexUrl);
							message.setData(bb);
							mHandler.sendMessage(message);
						}
					}
				});
				if(body != null) {
					// Reading the whole body here is what drives the progress callbacks above.
					final JsonLiveAll mJsonData = GsonUtil.parseListJsonWithXml(body.string());
					if (mJsonData != null) {
						LogsOut.v(TAG, "数据解析成功");
						SeparateS1Product.setmJsonData(mJsonData);
						if (mHandler != null) {
							LogsOut.v(TAG, "数据解析成功3");
							Message message = mHandler.obtainMessage();
							message.what = 200;
							Bundle bb = new Bundle();
							bb.putInt("indexUrl", indexUrl);
							message.setData(bb);
							mHandler.sendMessage(message);
						}
					}else {
						LogsOut.v(TAG, "数据解析失败");
						if(mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = 1110;
							message.arg1 = indexUrl;
							Bundle bb = new Bundle();
							bb.putInt("indexUrl", indexUrl);
							message.setData(bb);
							mHandler.sendMessage(message);
						}
					}
				}
			}else {
				if (mHandler != null) {
					Message message = mHandler.obtainMessage();
					// what carries the HTTP status itself, so a 500 arrives as what 500.
					message.what = resultCode;//服务器返回的错误码
					message.arg1 = indexUrl;
					Bundle bb = new Bundle();
					bb.putInt("indexUrl", indexUrl);
					message.setData(bb);
					mHandler.sendMessage(message);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The Handler is copied to a local so a concurrent clear() cannot null it between the
			// check and the send.
			final Handler handler = mHandler;
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = 1110;
				Bundle bb = new Bundle();
				bb.putInt("indexUrl", indexUrl);
				bb.putInt("resid", R.string.error_exception_httphost);
				message.setData(bb);
				handler.sendMessage(message);
			}
		}finally {
			// The body is closed before the response, and exceptions raised while closing are
			// ignored.
			try{
				if(body != null){
					body.close();
				}
			}catch(Exception e){}
			try {
				if(response != null){
					response.close();
				}
			}catch(Exception e){}
		}
	}

	/**
	 * 清除数据/关闭服务/释放变量等
	 */
	public void clear() {
		LogsOut.v(TAG, "清除數據");
		// Removing pending messages and dropping the Handler makes any later results from the
		// worker post nothing.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if(this.loginThread != null){
			if(this.loginThread.isAlive()){
				this.loginThread.interrupt();
			}
			this.loginThread = null;
		}
	}
}
