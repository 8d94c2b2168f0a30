/*
 * Loads the free-movie list and reports the outcome to mHandler as a Message whose Bundle carries
 * indexUrl and isNative. toVodGetForPost checks connectivity, picks the URL and runs httpPostData
 * on a background thread under ZIP_LOCK. httpPostData first lets isReadNative try the cached
 * freemovie.zip in the app files directory; otherwise it downloads with a GET, writes the body
 * into that zip (AES-encrypted when zipPwd is set) and parses the entry back with
 * GsonUtil.parseM3uMovie. Parsed data goes to SeparateS1Product. setZipPwd and setMovieGetByNative
 * only affect runs started after they are called, and clear drops the handler so later results go
 * nowhere.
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
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;

import net.lingala.zip4j.model.ZipParameters;

import java.io.File;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.enums.EncryptionMethod;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpPostFreeMovieGet implements DtvMsgWhat {
	private static final String TAG = "HttpPostFreeMovieGet";
	// One download at a time writes freemovie.zip, whichever request started it.
	private static final Object ZIP_LOCK = new Object();
	private Context mContext;
	private Handler mHandler;
	/**
	 * Together with Contant.isGetNative, must be true for isReadNative to consult the cached zip.
	 */
	private boolean movieGetByNative=false;
	/**
	 * Null or blank means the zip is written and read without encryption; otherwise the same
	 * password must be set when reading as when writing, or the cached read fails and a download
	 * follows.
	 */
	private String zipPwd=null;
	public HttpPostFreeMovieGet(Context context, Handler handler) {
		mContext=context;
		mHandler=handler;
	}

	/**
	 * Only the latest worker is tracked; each toVodGetForPost call replaces it.
	 */
	private Thread getThread;
	public void setMovieGetByNative(boolean movieGetByNative) {
		this.movieGetByNative = movieGetByNative;
	}
	public void setZipPwd(String zipPwd) {
		this.zipPwd = zipPwd;
	}
	OkHttpClient okHttpClient;
	/**
	 * 增加http请求头
	 * @return
	 */
	private Headers addHeadOkhttp() {
		// The token comes from SeparateS1Product at call time, so it reflects whatever login state
		// is current when the request is built.
		Headers headers = new Headers.Builder()
				.add("x-hid", Contant.getXHid(mContext))
				.add("x-version", Contant.getXVserion(mContext))
				.add("x-token", SeparateS1Product.getToken())
				.build();
		LogsOut.v(TAG, "登陆头");
		return headers;
	}

	/**
	 * 免费电影列表
	 * index:url下标
	 */
	public void toVodGetForPost(final int index) {
		LogsOut.v(TAG, "toVodGetForPost,下载电影数据");
		boolean isConnect = NetworkUtil.isConnectingToInternet(mContext);
		if (isConnect){
			// The earlier worker is interrupted and forgotten; ZIP_LOCK still makes the new one
			// wait while the old one holds the lock.
			if (getThread != null && getThread.isAlive()){
				getThread.interrupt();
				getThread = null;
			}
			getThread = new Thread(){
				@Override
				public void run() {
					// The resource URL is the default; a non-blank url_movie from the update info
					// overrides it.
					String url= StringUtils.getString(R.string.freeUrlMovie);
					if(HttpPostUpdateCheck.getUpdateInfo()!=null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie())){
						url= HttpPostUpdateCheck.getUpdateInfo().getUrl_movie();
					}
					synchronized (ZIP_LOCK) {
						httpPostData(index, url);
					}
				}
			};
			getThread.start();
		}else{
			// Offline: no thread starts and the handler gets what 0 with isNative false.
			if(mHandler!=null){
				Message message = mHandler.obtainMessage();
				message.what = 0;
				Bundle bundle = new Bundle();
				bundle.putInt("indexUrl", index);
				bundle.putBoolean("isNative", false);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
		}
	}

	/**
	 *  下载免费电影数据
	 * @param indexUrl url下标
	 * @param url 地址
	 */
	private void httpPostData(final int indexUrl, String url) {
		LogsOut.v(TAG, "okhttp下载直播接口->url=" + url);
		// Returns early only when the cached read parsed and a handler was there to notify; any
		// other outcome falls through to the download.
		if (isReadNative(indexUrl)){
			LogsOut.v(TAG, "从本地获取m3u节目成功");
			return;
		}
		Response response = null;
		ResponseBody body = null;
		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder()
					.url(url)
					.headers(addHeadOkhttp())//请求头
					.get().build();
			response = okHttpClient.newCall(request).execute();
			int code =response.code();
			// Any status other than 200 is forwarded as message.what, with the index in arg1 as
			// well.
			if (code == 200){
				// Each progress callback posts what 999 with arg1 0 and the dialog_download text;
				// the byte counts and percent are not passed on.
				body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
					@Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						if (mHandler != null && mContext!=null) {
							Message message = mHandler.obtainMessage();
							message.what = 999;
							message.obj= mContext.getResources().getText(R.string.dialog_download);
							message.arg1=0;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							bundle.putBoolean("isNative", false);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					}
				});
				if (body != null) {
					ZipParameters zipParameters =new ZipParameters();
					zipParameters.setFileNameInZip("freemovie");
					// Same fixed path that isReadNative reads, so a successful download becomes
					// the cache for later native reads.
					String zipSavePath=mContext.getFilesDir() + "/freemovie.zip";
					File zipSaveFile=new File(zipSavePath);
					// The old archive is removed so the new download replaces the cached copy.
					if (zipSaveFile.exists()){
						zipSaveFile.delete();
					}
					LogsOut.v(TAG, "zip文件保存路径:" + zipSavePath);
					ZipFile mZipFile = null;
					mZipFile = new ZipFile(zipSavePath);
					// When zipPwd is given, mZipFile is rebuilt with it and the parameters take
					// EncryptionMethod.AES, matching isReadNative.
					if (!StringUtils.isTrimEmpty(zipPwd)){
						zipParameters.setEncryptFiles(true);
						zipParameters.setEncryptionMethod(EncryptionMethod.AES);
						mZipFile = new ZipFile(zipSavePath,zipPwd.toCharArray());
						LogsOut.v(TAG, "zip加密");
					}
					// This consumes the whole response body into the archive; parsing then reads
					// from the archive, not from the network stream.
					mZipFile.addStream(body.byteStream(),zipParameters);

					// The entry name must match the one passed to setFileNameInZip().
					JsonMovieAll data= GsonUtil.parseM3uMovie(mZipFile.getInputStream(mZipFile.getFileHeader("freemovie")));


					LogsOut.v(TAG, "数据解析完成");
					// A null parse result is reported as what 1110 with the index in arg1, and the
					// previously stored movie data stays unchanged.
					if (data != null) {
						LogsOut.v(TAG, "数据解析成功");
						SeparateS1Product.setmJsonMovieData(data);

						if (mHandler != null) {
							LogsOut.v(TAG, "数据解析成功3");
							Message message = mHandler.obtainMessage();
							message.what = 200;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							bundle.putBoolean("isNative", false);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					} else {
						LogsOut.v(TAG, "数据解析失败");
						if (mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = 1110;
							message.arg1=indexUrl;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							bundle.putBoolean("isNative", false);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					}
				}
			}else {
				if (mHandler != null) {
					Message message = mHandler.obtainMessage();
					message.what = code;
					message.arg1=indexUrl;
					Bundle bundle=new Bundle();
					bundle.putInt("indexUrl", indexUrl);
					bundle.putBoolean("isNative", false);
					message.setData(bundle);
					mHandler.sendMessage(message);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = 1110;
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				bundle.putInt("resid",R.string.error_exception_httphost);
				bundle.putBoolean("isNative", false);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
		} finally {
			// Body is closed before response; errors while closing are swallowed so they cannot
			// replace the message already sent.
			if (body != null) {
				try {
					body.close();
				} catch (Exception ignore) {
				}
			}
			try {
				response.close();
			} catch (Exception ignore) {
			}
		}
	}


	/**
	 * Returns true only when both flags are on, the zip exists, the entry parses to non-null data
	 * and a handler is present. Example: with mHandler null after clear, the data is still stored
	 * but false is returned, so httpPostData goes on to download. Any exception, such as a wrong
	 * zipPwd, is caught and yields false.
	 */
	private boolean isReadNative(int indexUrl){
		if (Contant.isGetNative(mContext)
				&& movieGetByNative){
			LogsOut.v(TAG, "读取本地文件");
			ZipParameters zipParameters =new ZipParameters();
			zipParameters.setFileNameInZip("freemovie");
			String zipSavePath=mContext.getFilesDir() + "/freemovie.zip";
			File zipSaveFile=new File(zipSavePath);
			if (zipSaveFile.exists()){
				LogsOut.v(TAG, "读取本地文件->zip文件保存路径:" + zipSavePath);
				ZipFile mZipFile = null;
				mZipFile = new ZipFile(zipSavePath);
				if (!StringUtils.isTrimEmpty(zipPwd)){
					zipParameters.setEncryptFiles(true);
					zipParameters.setEncryptionMethod(EncryptionMethod.AES);
					mZipFile = new ZipFile(zipSavePath,zipPwd.toCharArray());
					LogsOut.v(TAG, "读取本地文件->zip加密");
				}
				try {
					JsonMovieAll data= GsonUtil.parseM3uMovie(mZipFile.getInputStream(mZipFile.getFileHeader("freemovie")));
					LogsOut.v(TAG, "读取本地文件->数据解析完成");
					if (data != null) {
						LogsOut.v(TAG, "读取本地文件->数据解析成功:" + (data.getCategory() == null ? 0 : data.getCategory().size()));
						SeparateS1Product.setmJsonMovieData(data);

						if (mHandler != null) {
							LogsOut.v(TAG, "读取本地文件->数据解析成功3");
							Message message = mHandler.obtainMessage();
							message.what = 200;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							// Unlike the download path, the success message marks isNative true
							// and also carries the password as pwdM3u.
							bundle.putBoolean("isNative", true);
							bundle.putString("pwdM3u",zipPwd);
							message.setData(bundle);
							mHandler.sendMessage(message);
							return true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return false;
	}


	/**
	 * 清除
	 */
	public void clear(){
		// Pending messages are removed and the handler set to null; every send path checks
		// mHandler, so results from a still-running worker are dropped.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (getThread != null && getThread.isAlive()){
			getThread.interrupt();
			getThread = null;
		}
	}
}
