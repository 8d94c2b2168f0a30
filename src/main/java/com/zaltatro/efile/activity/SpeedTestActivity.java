/*
 * Measures network speed in two phases and shows each on its own arc gauge. The start button
 * begins a timed download of a resource from the host and port taken from the current live
 * stream's play URL. When that phase's result arrives, the handler starts a second download phase
 * against a public server: it fetches a server list, pings each server on its own thread and tests
 * the reachable one with the lowest average ping. Worker threads and timers talk to the views only
 * by sending Handler messages whose what codes select the step. The shared fields testFlag,
 * isTestEnd and isOnceTestEnd decide which gauge a value goes to and whether the handler chains to
 * the next phase.
 */
package com.zaltatro.efile.activity;

import com.blankj.utilcode.util.StringUtils;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.Stream;
import com.zaltatro.efile.speedtest.PublicSpeedtestWorker;
import com.zaltatro.efile.speedtest.PublicTestPoint;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.ArcView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SpeedTestActivity extends BaseActivity {
	private final String TAG = "SpeedTestActivity";
	
	private Live live;
	private Button mbtstart;
	private TextView mtvmsg;
	private TextView tv_name, tv_bitrate;
	private ArcView mArvViewDl;
	private ArcView mArvViewUl;
	private ArcView mArvViewNetDl;
	/**
	 * Set when the current download has ended; it makes the countdown and NetSpeedTask report
	 * their final average early, and onPause sets it to stop them.
	 */
	private boolean isdownloaded;
	/**
	 * Filled by what=1 messages and reduced by getAverage to the phase result; it is cleared at
	 * the start of each phase.
	 */
	private List<Long> speedSamples = new ArrayList<Long>();
	
	/**
	 * True while no test runs; only then does the start button act, and a what=2 result arriving
	 * while it is true does not chain to the next phase.
	 */
	private boolean isTestEnd = true;
	/**
	 * Set by each what=2 result and checked by the download read loops, so the body stops being
	 * read once the phase has reported its result.
	 */
	private boolean isOnceTestEnd = false;
	private NetSpeedTask mTaskNetSpeed ;
	private  Timer mTimerNetSpeed ;
	private String ipAddr = StringUtils.getString(R.string.speedtest_host);
	private String portAddr = StringUtils.getString(R.string.speedtest_port);

	/**
	 * Message codes: 1 is a live speed sample, 2 is a phase's final average, 3 carries new ping
	 * and jitter values, 4 ends the whole test and 5 shows that the public download is under way.
	 */
	private Handler mhandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// A sample is kept for the average and drawn on the gauge of the current phase:
			// testFlag 1 is the server download, 2 is upload and 3 is the public download.
			case 1:
				if (true) {
					long speed = Long.parseLong(msg.obj.toString());
					speedSamples.add(speed);
					if (testFlag == 1) {
						mArvViewDl.setValue(speed);
					} else if (testFlag == 2) {
						mArvViewUl.setValue(speed);
					} else if (testFlag == 3) {
						mArvViewNetDl.setValue(speed);
					}
				}
				break;

			// Shows the phase's average on its gauge, then either stops or moves from the server
			// phase to the public one.
			case 2:
				if (true) {
					long result = Long.parseLong(msg.obj.toString());
					if (testFlag == 1) {
						mArvViewDl.setValue(result);
					} else if (testFlag == 2) {
						mArvViewUl.setValue(result);
					} else if (testFlag == 3) {
						mArvViewNetDl.setValue(result);
					}
					isOnceTestEnd = true;
					// A result that arrives after the test was ended, for example by onPause, only
					// updates the gauge.
					if (isTestEnd) {
						return;
					}
					// After the server download, the public server phase follows; with testFlag 2
					// or 3 the whole test ends here.
					if (testFlag == 1) {
						startNetSpeedTestDl();
					} else if (testFlag == 2) {
						isTestEnd = true;
						mtvmsg.setText(R.string.testfinish);
					} else if (testFlag == 3) {
						isTestEnd = true;
						mtvmsg.setText(R.string.testfinish);
					}
				}
				break;

			// Values are written by the ping method on a worker thread before it sends this
			// message.
			case 3:
				if(true){
					mtvping.setText(ping+" ms");
					mtvjitter.setText(jitter+" ms");
				}
				break;

			// Sent when the public phase ends, when the server list cannot be fetched, or by the
			// worker's end callback.
			case 4:
				isTestEnd = true;
				mtvmsg.setText(R.string.testfinish);

				break;
			case 5:
				mtvmsg.setText(R.string.network_speed_testing);
				break;
			default:
				break;
		}
		}
	};

	
	private CountDownTimer mCountDownTimer;

	private int mtime;

	private Handler getHandler(){
		return this.mhandle;
	}
	/**
	 * Polls traffic counters once a second; mtime counts ticks, and after 15 ticks or a finished
	 * download it sends the average as the result and cancels itself.
	 */
	class NetSpeedTask extends TimerTask {

		@Override
		public void run() {
			mtime = (mtime + 1);
			if (mtime > 15 || isdownloaded ) {
				LogsOut.i(TAG, "---------NetSpeedTask--------------测试end ");
				Message message = new Message();
				message.what = 2;
				message.obj = (getAverage());
				getHandler().sendMessage(message);
				
				mTaskNetSpeed.cancel();
				
				return;
			}
			long rxKb = getUidRxBytes();
			long txKb = getUidTxBytes();
			long thisTime = System.currentTimeMillis();
			long speed = 0;
			if (testFlag == 1) {
				// Counters are in KB and times in ms, so the result is KB per second; a delta of
				// 500 KB over 1000 ms gives 1000 * 500 / 1000 = 500.
				speed = ((1000 * (rxKb - lastTotalRxBytes)) / (thisTime - lastTimeStamp));
			} else {
				speed = ((1000 * (txKb - lastTotalTxBytes)) / (thisTime - lastTimeStamp));
			}
			lastTimeStamp = thisTime;
			lastTotalRxBytes = rxKb;
			
			LogsOut.i(TAG, "speed = " + speed);
			
			Message message = new Message();
			message.what = 1;
			message.obj = (speed);
			getHandler().sendMessage(message);
		}

	}

	// Average of the collected samples, skipping the first one
	private long getAverage() {
		int n = speedSamples.size();
		long result = 0;
		if (n > 1){
			// The first sample is dropped, and this also removes it from speedSamples. For samples 50,
			// 100 and 200 the result is 150. With one sample or none it returns 0.
			speedSamples.remove(0);
			for (int i = 0; i < speedSamples.size(); i++) {
				result += speedSamples.get(i);
			}
			result /= speedSamples.size();
		}
		return  result;
	}

	private TextView mtvping;
	private TextView mtvjitter;
	private int ping;
	private int jitter;
	private int testFlag;

	private long lastTotalRxBytes = 0;
	private long lastTimeStamp = 0;
	private long lastTotalTxBytes = 0;

	// Total received KB of the device, or 0 when per-uid stats are unsupported
	private long getUidRxBytes() {
		int uid = getApplicationInfo().uid;
		long rx = TrafficStats.getUidRxBytes(uid);
		if (rx == TrafficStats.UNSUPPORTED) {
			return 0;
		}
		rx = TrafficStats.getTotalRxBytes() / 1024;
		return rx;

	}

	// Total sent KB of the device, or 0 when per-uid stats are unsupported
	private long getUidTxBytes() {
		int uid = getApplicationInfo().uid;
		long tx = TrafficStats.getUidTxBytes(uid);
		if (tx == TrafficStats.UNSUPPORTED) {
			return 0;
		}
		tx = TrafficStats.getTotalTxBytes() / 1024;
		return tx;
	}

	/**
	 * Baselines are read before scheduling so the first tick, one second later, measures only the
	 * traffic of that second.
	 */
	private void measureNetSpeed() {

		lastTotalRxBytes = getUidRxBytes();
		lastTotalTxBytes = getUidTxBytes();
		lastTimeStamp = System.currentTimeMillis();

		mTimerNetSpeed = new Timer();
		mTaskNetSpeed = new NetSpeedTask();
		mTimerNetSpeed.schedule(mTaskNetSpeed, 1000, 1000);

	}

	/**
	 * Views must be found here before initListener, which uses the button and gauges.
	 */
	private void initView() {
		mbtstart = findViewById(R.id.bt_start);
		mtvmsg =  findViewById(R.id.tv_msg);
		mArvViewDl =  findViewById(R.id.speedbardl);
		mArvViewUl = findViewById(R.id.speedbarul);
		mtvping =  findViewById(R.id.tv_pingvalue);
		mtvjitter = findViewById(R.id.tv_jitter);
		mArvViewNetDl = findViewById(R.id.netspeed_dl);
		tv_name=findViewById(R.id.tv_name);
		tv_bitrate=findViewById(R.id.tv_bitrate);

		// The bitrate shows only when the first stream has a positive one; with no streams or a
		// zero bitrate the unknown-track text is shown instead.
		if(live!=null){
			tv_name.setText(live.getTitle());
			List<Stream> streamList= live.getStream();
			if(streamList!=null&&streamList.size()>0&&streamList.get(0).getBitrate()>0){
				tv_bitrate.setText(streamList.get(0).getBitrate()+" kb/s");
			}else{
				tv_bitrate.setText(getResources().getString(R.string.TrackType_unknown));
			}

		}
	}


	private void initListener() {
		mbtstart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicks during a running test are ignored; otherwise all phase state and the ping
				// and jitter texts are reset before the first phase starts.
				if (isTestEnd) {
					isTestEnd = false;
					speedSamples.clear();
					mtvmsg.setText(R.string.start_testing_wait);
					mtime = 0;
					isdownloaded = false;
					testFlag = 1;
					mArvViewDl.setValue(0);
					mArvViewNetDl.setValue(0);
					mtvping.setText(".");
					mtvjitter.setText(".");
					startSpeedTestDl();
					
				}

			}
		});
	}

	/**
	 * Starts phase 3 with fresh samples; from here on what=1 samples drive mArvViewNetDl.
	 */
	private void startNetSpeedTestDl() {
		LogsOut.i(TAG, "startNetSpeedTestDl");
		mtime = 0;
		isdownloaded = false;
		speedSamples.clear();
		testFlag = 3;
		mtvmsg.setText(R.string.network_server_searching);
		
		testPublicNetSpeed();
	}
	
	private void startSpeedTestDl() {
		LogsOut.i(TAG,"startSpeedTestDl");
		mtime = 0;
		isdownloaded = false;
		speedSamples.clear();
		testFlag = 1;


		// Host and port default to string resources and are replaced in onCreate when the play URL
		// carries them.
		String url = "http://" + ipAddr + ":" + portAddr
				+ "/resource/speedtest.ts";
		mtvmsg.setText(R.string.server_speed_testing);
		testDownlowdtype2(url);
	}

	/**
	 * Writes the body to a temporary file while NetSpeedTask samples the device receive counter;
	 * the file is deleted before and after the download.
	 */
	private void testDownlowdtype1(String url) {
		LogsOut.i(TAG, "---testDownlowdtype1  = " + url);
		okhttp(url, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				LogsOut.i(TAG, "onFailure " + e.toString());
				Message message = new Message();
				message.what = 2;
				message.obj = (getAverage());
				getHandler().sendMessage(message);
				
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				isOnceTestEnd = false;
				ResponseBody responseBody = response.body();
				long len = responseBody.contentLength();
				InputStream is = responseBody.byteStream();
				
				LogsOut.i(TAG, "len = " + len);
				File outFile = new File("/sdcard/testspeed.cfg");
				if (outFile.exists()) {
					outFile.delete();
				}

				measureNetSpeed();
				
				
				FileOutputStream out = new FileOutputStream(outFile);
				byte[] buffer = new byte[4096];
				int count = 0;
				// Reading stops at end of stream or as soon as a what=2 result sets isOnceTestEnd.
				while ((count = is.read(buffer)) != -1 && !isOnceTestEnd) {
					out.write(buffer, 0, count);
				}
				out.flush();
				out.close();
				is.close();
				
				response.body().close();
				isdownloaded = true;
				LogsOut.i(TAG, "------------testDownlowdtype1-----------测试下载结束 = ");
				if (outFile.exists()) {
					outFile.delete();
				}
			}
		});
	}
	
	/**
	 * Reads and discards the body, taking its speed from the progress listener rather than from
	 * traffic counters; a failed request sends the average of any samples at once as the result.
	 */
	private void testDownlowdtype2(String url) {
		LogsOut.i(TAG, "testDownlowdtype2 " + url);
		okhttp(url, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				LogsOut.i(TAG, "onFailure " + e.toString());
				
				Message message = new Message();
				message.what = 2;
				message.obj = (getAverage());
				getHandler().sendMessage(message);
			}

			@Override
			public void onResponse(Call call, Response response) {
				isOnceTestEnd = false;
				ResponseBody responseBody = response.body();
				
				try {
					// The first progress event starts the 15 second countdown that turns curSpeed
					// into samples and the final result.
					responseBody =  ProgressHelper.withProgress(responseBody, new ProgressUIListener() {
						@Override
						public void onUIProgressStart(long totalBytes) {
							super.onUIProgressStart(totalBytes);
							LogsOut.i(TAG, "onUIProgressStart ");
							startTimer(15);
						}

						@Override
						public void onUIProgressChanged(long bytesRead, long totalBytes, float percent, float speed) {
							// bytes per millisecond to kbit per second
							curSpeed = (long) (speed * 8 * 1000f /1024);
						}

						@Override
						public void onUIProgressFinish() {
							super.onUIProgressFinish();
							LogsOut.i(TAG, "onUIProgressFinish ");
							isdownloaded = true;
							
						}
					});
					long len2 = responseBody.contentLength();
					LogsOut.i(TAG, "len2 = " + len2);
					InputStream is = responseBody.byteStream();
					byte[] buffer = new byte[4096];
					// Bytes are read only to drive the progress listener, and the loop also stops
					// once a result has been handled.
					while ( is.read(buffer)!= -1 && !isOnceTestEnd ) {
						
					}
					LogsOut.i(TAG, "---------testDownlowdtype2----- finish --------------- ");
					responseBody.close();
					
					
				} catch (Exception e) {
					e.printStackTrace();
					LogsOut.i(TAG, "e  " + e);

				}
				
				
				
				
			}
		});
	}


	/**
	 * Latest speed from the progress listener, in kbit per second; the countdown copies it into a
	 * sample each second.
	 */
	long curSpeed ;
	List<PublicTestPoint>  pubServerList = new ArrayList<PublicTestPoint>();
	/**
	 * Counts servers whose ping attempt has finished, whether or not it succeeded; it is changed
	 * only while holding the activity's lock.
	 */
	int tpPointer ;
	PublicTestPoint curSelTestPoint;
	/**
	 * Any earlier countdown is cancelled first, so only one timer sends samples.
	 */
	private void startTimer(int seconds) {
		if (mCountDownTimer != null){
			mCountDownTimer.cancel();
		}
		mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {

			public void onTick(long millisUntilFinished) {
				LogsOut.i(TAG, "onTick ------------------- " + curSpeed);

				// A finished download ends the phase at the next tick with the average of the
				// samples so far.
				if(isdownloaded){
					Message message = new Message();
					message.what = 2;
					message.obj = (getAverage());
					getHandler().sendMessage(message);
					cancel();
				}else {
					Message message = new Message();
					message.what = 1;
					message.obj =curSpeed;
					getHandler().sendMessage(message);
				}
			}

			// Reached after the full time, for example 15 seconds, when the download has not
			// finished first.
			public void onFinish() {
				LogsOut.i(TAG, "------CountDownTimer-onFinish----------测试end");
				Message message = new Message();
				message.what = 2;
				message.obj = (getAverage());
				getHandler().sendMessage(message);
				cancel();

			}

		}.start();
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.speedtest);

		this.live = SeparateS1Product.getCurrLive();
		initView();
		initListener();

		// Take host and port of the test server from the current play URL
		if(live!=null){
			String url = live.getUrlPlay();
			if(url!=null){
				String[] urls = url.split("//");
				if(urls!=null&&urls.length>1){
					String addr = urls[1];
					String[] addrs = addr.split(":");
					if(addrs!=null&&addrs.length>0){
						ipAddr = addrs[0].split("/")[0];
						if(addrs.length>1){
							addr = addrs[1];
							addrs = addr.split("/");
							if(addrs!=null&&addrs.length>0){
								portAddr = addrs[0];
							}
						}
					}
				}
			}
		}

		LogsOut.v(TAG, "播放地址:"+ipAddr+";"+portAddr);

	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mTimerNetSpeed != null ){
			if(mTaskNetSpeed != null ){
				mTaskNetSpeed.cancel();
				mTaskNetSpeed = null;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marking the download done and the test ended makes pending timers and results stop
		// without starting another phase.
		isdownloaded = true;
		isTestEnd = true;
		if(mTimerNetSpeed != null ){
			if(mTaskNetSpeed != null ){
				mTaskNetSpeed.cancel();
				mTaskNetSpeed = null;
			}
		}
		if (mCountDownTimer != null){
			mCountDownTimer.cancel();
		}
	}

	@Override
	public void closeMySelf() {
		super.closeMySelf();
		LogsOut.v(TAG, "网速测试home键");
		finish();
	}



	/**
	 * The server list is fetched once and kept, so later public phases only ping the stored
	 * servers again.
	 */
	public  void testPublicNetSpeed(){
		if(pubServerList.size() > 0 ){
			setListPing();
		}else {
			String url = getString(R.string.librespeed_servers_url);
			okhttp(url, new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					LogsOut.i(TAG, "-------公网获取服务器列表失败 ");
					LogsOut.i(TAG, "-------e  " + e);
					getHandler().sendEmptyMessage(4);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String result = response.body().string();
					pubServerList = new ArrayList<>();
					// The JSON body is parsed as a list of test points; each point's ping is set
					// later by pingPubServer.
					pubServerList = new Gson().fromJson(result, new TypeToken<List<PublicTestPoint>>(){}.getType());
					LogsOut.i(TAG, "size = " + pubServerList.size());
					setListPing();
				}
			});
		}

	}

	/**
	 * Resets the counter that getSelectedServer checks, then pings all servers at the same time.
	 */
	public  void setListPing(){
		tpPointer = 0;
		for (int i = 0; i < pubServerList.size(); i++) {
			pingPubServer(pubServerList.get(i));
		}
	}

	/**
	 * Strips any scheme and path so the system ping command gets a bare host name.
	 */
	private void pingPubServer(PublicTestPoint serInfo){

		String host = serInfo.getServer();
		if(host.contains("//")){
			String[] parts = host.split("//");
			host = parts[1];
		}

		int index = host.indexOf("/");
		if(index != -1){
			host = host.substring(0, index);
		}
		final String finalUrl = host;

		new Thread(){
			@Override
			public void run() {
				super.run();
				int finalMs = -1;
				try {

					String[] cmds = {"ping", "-c", "5", finalUrl};
					Runtime runtime = Runtime.getRuntime();
					Process proc = runtime.exec(cmds);
					InputStream inputstream = proc.getInputStream();
					BufferedReader br = new BufferedReader(new InputStreamReader(inputstream));
					StringBuffer sb = new StringBuffer();
					String line = "";
					while ((line = br.readLine()) != null) {
						sb.append(line);
					}

					String pingResult = sb.toString();
					line = pingResult;
					String fields[] = line.split("/");

					// The output lines are joined and split on "/"; for a summary ending in "=
					// 10.1/20.5/30.2/4.0 ms" the third field from the end is "20.5", so the
					// average is 20 ms. When the command or parsing fails, the ping stays -1.
					String avgText = fields[fields.length - 3].split("\\.")[0];
					finalMs = Integer.parseInt(avgText);

					br.close();
					inputstream.close();

				} catch (Exception e) {
					e.printStackTrace();
					LogsOut.i(TAG, "e = " + e.toString());
				}finally {
					LogsOut.v(TAG, "公网测速,ping结果:"+finalMs+";"+finalUrl);
				}
				// Ping threads finish in any order, so the counter update and the check that all
				// servers are done run under one lock.
				synchronized (SpeedTestActivity.this) {
					tpPointer ++ ;
					serInfo.setPing(finalMs);
					getSelectedServer();
				}
			}
		}.start();

	}

	// Once every server has been pinged, pick the reachable one with the lowest ping
	public  void getSelectedServer(){
		LogsOut.i(TAG, "tpPointer = " + tpPointer);
		// Only the last ping thread to finish gets past this check and selects a server.
		if(tpPointer < pubServerList.size()){
			return;
		}
		getHandler().sendEmptyMessage(5);
		curSelTestPoint = null;
		for (PublicTestPoint pubTestPoint : pubServerList) {
			// Servers with ping -1 could not be measured and are skipped; the lowest remaining
			// ping wins.
			if(pubTestPoint.ping != -1){
				if(null == curSelTestPoint || pubTestPoint.ping < curSelTestPoint.ping){
					curSelTestPoint = pubTestPoint;
				}
			}
		}
		startPubNetHttp(curSelTestPoint);
	}

	public void startPubNetHttp(PublicTestPoint serInfo) {
		if(null == serInfo) {
			// When no server answered, the first server in the list is used.
			serInfo = pubServerList.get(0);
		}
		LogsOut.v(TAG, "公网测速:"+serInfo);

		new PublicSpeedtestWorker(serInfo) {
			@Override
			public void onDownloadUpdate(double downloadSpeed, double progress) {
				// For a download speed of 12.5 the gauge gets 12.5 * 1024 = 12800.
				long dl = (long)(downloadSpeed * 1024);
				LogsOut.i(TAG, "dl long  = " + dl );
				Message message = new Message();
				message.what = 1;
				message.obj = (dl);
				getHandler().sendMessage(message);
			}

			@Override
			public void onEnd() {
				getHandler().sendEmptyMessage(4);
			}

			@Override
			public void onPingJitterUpdate(double ping, double jitter, double progress) {
			}

			@Override
			public void onUploadUpdate(double uploadSpeed, double progress) {
			}

			@Override
			public void onCriticalFailure(String err) {
			}

			@Override
			public void onIPInfoUpdate(String ip) {
			}

			@Override
			public void onTestIDReceived(String testIDString) {
			}
		};
	}



	/**
	 * Builds a new client with a 5 second connect timeout and 3 minute read and write timeouts,
	 * then runs the GET asynchronously, so the callbacks run off the main thread.
	 */
	public static void okhttp(String url, Callback callback) {
		OkHttpClient client = new OkHttpClient();
		OkHttpClient.Builder builder = client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES);


		OkHttpClient okHttpClient = builder.build();
		Request.Builder ok3Request = new Request.Builder();
		ok3Request.url(url);
		Call call = okHttpClient.newCall(ok3Request.build());
		call.enqueue(callback);
	}

	/**
	 * Pings a host ten times on a worker thread and reports the average as ping and the spread
	 * between maximum and minimum as jitter.
	 */
	private void ping(final String url) {
		new Thread(){
			@Override
			public void run() {
				super.run();
				try {
					LogsOut.i(TAG, "ping--------- " );
					String[] cmds = {"ping", "-c", "10", "-w", "100", url};
					Runtime runtime = Runtime.getRuntime();
					Process proc = runtime.exec(cmds);
					InputStream inputstream = proc.getInputStream();
					BufferedReader br = new BufferedReader(new InputStreamReader(inputstream));
					StringBuffer sb = new StringBuffer();
					String line = "";
					while ((line = br.readLine()) != null) {
						sb.append(line);
					}
					LogsOut.i(TAG, "ping " + sb.toString());
					line = sb.toString();
					// With a summary ending in "= 10.1/20.5/30.2/4.0 ms", the field fourth from
					// the end is "mdev = 10.1", third "20.5" and second "30.2", giving ping 20 and
					// jitter 30 - 10 = 20.
					String fields[] = line.split("/");
					String avgText = fields[fields.length - 3].split("\\.")[0];
					ping = Integer.parseInt(avgText);
					String maxText = fields[fields.length - 2].split("\\.")[0];
					String minText = fields[fields.length - 4].split("\\.")[0];
					// The minimum field still holds text before the number, so only its last
					// whitespace-separated token is kept.
					minText = minText.split("\\s+")[minText.split("\\s+").length-1];
					jitter = Integer.parseInt(maxText) - Integer.parseInt(minText);
					getHandler().sendEmptyMessage(3);
					br.close();
					inputstream.close();
				} catch (Exception e) {
					e.printStackTrace();
					LogsOut.i(TAG, "e = " + e.toString());
				}
			}
		}.start();

	}
}
