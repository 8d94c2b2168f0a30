/*
 * Loads the full movie catalogue for one VOD server and reports the outcome to the caller's
 * Handler as Messages. toVodGetForPost starts a worker thread that picks a server base URL by
 * index from the login info. httpPostData first tries the on-device cache through isReadNative,
 * and only when that posts no data does it queue an asynchronous OkHttp GET. Parsed data is stored
 * with SeparateS1Product.setmJsonMovieData, and the raw JSON is written to the same cache file
 * that isReadNative reads. Every result message carries indexUrl and isNative in its Bundle, and
 * after clear() the callbacks find mHandler null and post nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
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

public class HttpPostMovieGet implements DtvMsgWhat {

	private final static String TAG = "HttpPostMovieGet";
	private Handler mHandler;
	private Context mContext;
	private Thread getThread;
	/**
	 * The cache is read only when this flag and Contant.isGetNative are both true, so by default
	 * each request goes to the network.
	 */
	private boolean movieGetByNative = false;//标记是否使用本地的电影数据
	
	/**okhttp网络请求对象*/
	OkHttpClient okHttpClient;

	public HttpPostMovieGet(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * 添加OKHttp的Head头信息
	 */
	private Headers addHeadOkhttp() {
		Headers headers = null;
		Headers.Builder hBuilder = new Headers.Builder();
		// The token is read from SeparateS1Product when the headers are built, so each request
		// carries the token current at that moment.
		hBuilder.add("x-hid", Contant.getXHid(mContext));
		hBuilder.add("x-version", Contant.getXVserion(mContext));
		hBuilder.add("x-token", SeparateS1Product.getToken());

		headers = hBuilder.build();
		// 头信息含有token，不输出具体内容
		LogsOut.v(TAG, "登陆头已生成");

		return headers;
	}

	/**
	 * 开始异步http请求.
	 */
	public void toVodGetForPost(final int index) {
		LogsOut.v(TAG, "toVodGetForPost,下载电影数据");
		// Any earlier worker is interrupted and dropped first. The enqueued call itself runs on
		// OkHttp's threads, so interrupting this thread does not stop a request that is already
		// queued.
		if (this.getThread != null) {
			if (this.getThread.isAlive()) {
				this.getThread.interrupt();
			}
			this.getThread = null;
		}
		this.getThread = new Thread() {
			@Override
			public void run() {
				// With no URL list, or an index outside it, the thread returns without posting any
				// message. For example, with two URLs, index 2 stops here.
				if(SeparateS1Product.getLoginSuccessInfo().getUrl_vod() == null
					|| SeparateS1Product.getLoginSuccessInfo().getUrl_vod().length <= index
					|| index < 0) {
					return;
				}
				String url = SeparateS1Product.getLoginSuccessInfo().getUrl_vod()[index] + "/api/v1/movie/simple/all";
				httpPostData(index, url);
			}
		};
		this.getThread.start();
	}

	/**
	 * 开始http请求.
	 */
	private void httpPostData(final int indexUrl, String url) {
		LogsOut.v(TAG, "okhttp下载接口->url=" + url);

		// isReadNative returns true only after it has stored cached data and posted a success
		// message, so in that case no network request is made.
		if(isReadNative(indexUrl)) {
			LogsOut.v(TAG, "从本地获取节目成功");
			return;
		}

		try {
			// 获取okhttp的单例对象
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder().url(url).headers(addHeadOkhttp()).get()
					.build();
			okHttpClient.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					LogsOut.v(TAG, "=============onFailure===============");
					// The field is copied to a local first, so a clear() that nulls mHandler
					// between the check and sendMessage cannot cause a NullPointerException.
					Handler handler = mHandler;
					if (handler != null) {
						Message message = handler.obtainMessage();
						message.what = 1110;
						Bundle bb = new Bundle();
						bb.putInt("indexUrl", indexUrl);
						bb.putInt("resid", R.string.error_exception_httphost);
						bb.putBoolean("isNative", false);
						message.setData(bb);
						handler.sendMessage(message);
					}
				}

				@Override
				public void onResponse(Call call, Response response) {
					ResponseBody body = null;
					try {
						int resultCode = response.code();
						if (resultCode == 200) {
							LogsOut.v(TAG, "开始下载电影");
							body = response.body();
							if (body != null) {
								// string() reads the whole body into memory and can be called only
								// once per response.
								String json = body.string();
								LogsOut.v(TAG, "开始解析电影");
								JsonMovieAll mJsonMovieData = GsonUtil.parseJsonWithGson(json, JsonMovieAll.class);
								LogsOut.v(TAG, "解析电影完成");
								if (mJsonMovieData != null) {
									LogsOut.v(TAG, "数据解析成功");
									SeparateS1Product.setmJsonMovieData(mJsonMovieData);
									if (mHandler != null) {
										Message message = mHandler.obtainMessage();
										// Success is sent before the file write. A failed write
										// is only logged, since the data is already loaded.
										message.what = 200;
										Bundle bb = new Bundle();
										bb.putInt("indexUrl", indexUrl);
										bb.putBoolean("isNative", false);
										message.setData(bb);
										mHandler.sendMessage(message);
									}
									try {
										// The cache file lives in the app's files directory under
										// Contant.nativeProgramPL, which is the path isReadNative
										// parses.
										File localNativeFile = new File(mContext.getFilesDir() + "/" + Contant.nativeProgramPL);
										// An existing file is deleted and recreated, so the new
										// JSON replaces the old content rather than adding to it.
										if(localNativeFile.exists()) {
											localNativeFile.delete();
											localNativeFile.createNewFile();
											LogsOut.v(TAG, "删除旧文件");
										}
										FileIOUtils.writeFileFromString(localNativeFile, json);
										LogsOut.v(TAG, "保持本地文件成功:" + localNativeFile.exists());
									} catch (Exception e) {
										LogsOut.v(TAG, "保存本地文件失败:" + e.getMessage());
									}
								} else {
									// When parsing yields null, 1110 is posted with indexUrl in
									// arg1 as well, and no resid is added.
									LogsOut.v(TAG, "数据解析失败");
									if (mHandler != null) {
										Message message = mHandler.obtainMessage();
										message.what = 1110;
										message.arg1 = indexUrl;
										Bundle bb = new Bundle();
										bb.putInt("indexUrl", indexUrl);
										bb.putBoolean("isNative", false);
										message.setData(bb);
										mHandler.sendMessage(message);
									}
								}
							}
						} else {
							if (mHandler != null) {
								Message message = mHandler.obtainMessage();
								// what carries the HTTP status itself, so a 404 arrives as what
								// 404, and the Handler must tell it apart from 200 and 1110.
								message.what = resultCode;//服务器返回的错误码
								message.arg1 = indexUrl;
								Bundle bb = new Bundle();
								bb.putInt("indexUrl", indexUrl);
								bb.putBoolean("isNative", false);
								message.setData(bb);
								mHandler.sendMessage(message);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = 1110;
							Bundle bb = new Bundle();
							bb.putInt("indexUrl", indexUrl);
							bb.putInt("resid", R.string.error_exception_httphost);
							bb.putBoolean("isNative", false);
							message.setData(bb);
							mHandler.sendMessage(message);
						}
					} finally {
						// Body and response are closed in every path, and any exception raised
						// while closing is ignored.
						if (body != null) {
							try {
								body.close();
							} catch (Exception e) {
							}
						}
						if (response != null) {
							try {
								response.close();
							} catch (Exception e) {
							}
						}
					}
				}
			});
		} catch (Exception e) {
			// This catches failures while building or queueing the request, for example a
			// malformed URL rejected by Request.Builder.url.
			e.printStackTrace();
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = 1110;
				Bundle bb = new Bundle();
				bb.putInt("indexUrl", indexUrl);
				bb.putInt("resid", R.string.error_exception_httphost);
				bb.putBoolean("isNative", false);
				message.setData(bb);
				mHandler.sendMessage(message);
			}
		}
	}

	/**
	 * 读取缓存文件
	 */
	private boolean isReadNative(int indexUrl) {
		boolean result = false;

		// Returns false without touching disk unless both the settings check and movieGetByNative
		// allow cached data.
		if (!Contant.isGetNative(mContext)) return result;

		if(!movieGetByNative) return result;

		LogsOut.v(TAG, "读取本地文件");
		String fileName = mContext.getFilesDir() + "/" + Contant.nativeProgramPL;
		File localNativeFile = new File(fileName);
		try {
			// On first use, the bundled asset programpl.zip is copied to a temporary zip and
			// unpacked into the files directory, which should produce the cache file. The
			// temporary zip is deleted afterwards.
			if (!localNativeFile.exists()) {
				LogsOut.v(TAG, "本地文件不存在读取预置数据");
				InputStream in = mContext.getResources().getAssets().open("programpl.zip");
				File tmpZip = new File(mContext.getFilesDir() + "/" + Contant.nativeProgramPLZIP);
				FileIOUtils.writeFileFromIS(tmpZip, in);
				LogsOut.v(TAG, "拷贝压缩文件完成");
				ZipUtils.unzipFile(tmpZip, mContext.getFilesDir());
				LogsOut.v(TAG, "解压压缩文件完成");
				tmpZip.delete();
				LogsOut.v(TAG, "删除临时压缩文件");
			}

			if (localNativeFile.exists()) {
				LogsOut.v(TAG, "本地文件存在，开始解析");
				String json = FileIOUtils.readFile2String(fileName);
				JsonMovieAll mJsonMovieData = GsonUtil.parseJsonWithGson(json, JsonMovieAll.class);
				LogsOut.v(TAG, "本地文件存在，解析完成");
				// Data counts as usable only when it has a non-empty category list. Otherwise the
				// method returns false and the caller falls back to the network.
				if (mJsonMovieData != null && mJsonMovieData.getCategory() != null && mJsonMovieData.getCategory().size() > 0) {
					LogsOut.v(TAG, "本地数据解析成功");
					SeparateS1Product.setmJsonMovieData(mJsonMovieData);
					if (mHandler != null) {
						Message message = mHandler.obtainMessage();
						message.what = 200;
						Bundle bb = new Bundle();
						bb.putInt("indexUrl", indexUrl);
						bb.putBoolean("isNative", true);
						message.setData(bb);
						mHandler.sendMessage(message);
						// Success is reported only when a Handler exists. With no Handler, the
						// data is still stored, but false is returned and a network request
						// follows.
						result = true;
					}
				}
			} else {
				LogsOut.e(TAG, "本地文件不存在");
			}
		}catch (Exception e) {
			LogsOut.v(TAG, "本地文件读取失败:" + e.getMessage());
			try {
				// A file that fails to read or parse is deleted, so the next call unpacks the
				// asset again.
				localNativeFile.delete();
			}catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return result;

	}

	/**
	 * 清除数据/关闭服务/释放变量等
	 */
	public void clear() {
		if (mHandler != null) {
			// Pending messages are removed and the Handler is dropped, so results arriving later
			// are discarded.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (this.getThread != null) {
			if (this.getThread.isAlive()) {
				this.getThread.interrupt();
			}
			this.getThread = null;
		}
	}

	public void setMovieGetByNative(boolean value) {
		this.movieGetByNative = value;
	}

}
