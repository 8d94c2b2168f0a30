/*
 * Shows a two-pane browser of movie, series, kids and sport-highlight categories, with a grid of
 * titles for the chosen category, all read from the shared SeparateS1Product state. onCreate binds
 * the layout, registers with EventBus and may finish at once. It then runs initData, which logs in
 * or starts or reuses the catalogue fetches, and then initView, which wires the list and grid
 * listeners. Each fetch is an HttpPost object whose handler calls back into the interface methods
 * here. Those callbacks clear the request handle, close the shared loading dialog when the other
 * fetch is idle, and either rebuild the category list, current category, title list and selection
 * in the binding, or retry with the next URL index.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.MovieBmsGetHandler;
import com.zaltatro.efile.controls.handler.MovieGetHandler;
import com.zaltatro.efile.controls.handler.MovieXtreamGetHandler;
import com.zaltatro.efile.controls.handler.SeriesBmsGetHandler;
import com.zaltatro.efile.controls.handler.SeriesGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostBmsMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostBmsSeriesGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostMovieGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesGet;
import com.zaltatro.efile.controls.httppost.HttpPostFreeMovieGet;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.IMovieBmsGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.IMovieXtreamGet;
import com.zaltatro.efile.controls.interfaces.ISeriesBmsGet;
import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.VodOrSerialsMainBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented interface supplies the callback set for one request kind (login, plain, Xtream
 * and bms movie or series fetches) or for the shared dialogs, and the handler objects created in
 * the start methods call back into them.
 */
public class VodAndSerialsActivity extends BaseActivity implements IMovieGet, IDialogListener, ISeriesGet,
		ILogin, DtvMsgWhat, IMovieXtreamGet, IMovieBmsGet, ISeriesBmsGet {
	private static final String TAG="VodAndSerialsActivity";
	/**
	 * The binding holds the view state (category list, current category, title list, selected
	 * title), and the callbacks read the current category back from it to decide what to rebuild.
	 */
	private VodOrSerialsMainBinding binding;
	/**
	 * Each request field is non-null only while its request is running. Its start method does
	 * nothing while it is set, and its success and fail callbacks and networkError set it back to
	 * null so the next start can go ahead.
	 */
	private HttpPostMovieGet httpPostMovieGet=null;
	private HttpPostSeriesGet httpPostSeriesGet=null;
	private HttpPostFreeMovieGet httpPostXtreamMovieGet=null;
	private HttpPostBmsMovieGet httpPostBmsMovieGet=null;
	private HttpPostBmsSeriesGet httpPostBmsSeriesGet =null;
	/**
	 * The login handle is cleared by loginSuccess, loginFail and loginNetworkError. networkError
	 * does not touch it.
	 */
	private HttpPostLogin mHttpPostLogin=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding= DataBindingUtil.setContentView(this,R.layout.vod_or_serials_main);

		// Registration comes before the early finish below, and onDestroy still runs after finish
		// and unregisters, so the register and unregister calls stay paired on both paths.
		EventBus.getDefault().register(this);
		// When isToLogin returns true the activity finishes before any data or listener is set up.
		if(isToLogin("/jtv/vodmain")){
			this.finish();
			return;
		}
		// A null category here makes initData start a login instead of a catalogue fetch.
		Category category= SeparateS1Product.getCurrCategory();
		LogsOut.v(TAG,"跳进来："+category);
		binding.setCurrCategory(category);
		// initData may call iMovieGetSuccess or iSeriesGetSuccess right away when the catalogue is
		// already cached, so the lists can already be filled before initView runs.
		initData();
		initView();
	}

	private void initView(){
		// The grid uses five columns, and focused cells are drawn with the focus background and
		// scaled by 1.1 on both axes.
		binding.channelList.setNumColumns(5);
		binding.channelList.setSelector(R.drawable.anim11);
		binding.channelList.setMySelector(R.drawable.gridview_focusedbg);
		binding.channelList.setMyScaleValues(1.1F, 1.1F);

		binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//类目选择响应
			@Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Category category=(Category)parent.getItemAtPosition(position);
				if (category != null) {
					LogsOut.v(TAG,"点击了:"+category);
					// Categories with a level above 17 first go through the unlock dialog. On
					// success, iUnlockSuccess with TYPE_UNLOCK_VOD_SHOWCATE applies the category.
					if(category.getLevel()>17){
						showUnlockDialog(TYPE_UNLOCK_VOD_SHOWCATE,VodAndSerialsActivity.this,category);
					}else{
						binding.setCurrCategory(category);
						// Type 2 loads the movie list, 3 the series list and -4 the
						// sport-highlight list. Any other type only changes the current category
						// and leaves the grid showing the old titles.
						if(category.getType()==2){
							List<Live> vodList= SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
							binding.setVodList(vodList);
							// Selecting the first title fills the detail area at once. An empty
							// list keeps the previous selection in the binding.
							if(!ListUtil.isEmpty(vodList)){
								binding.setSelectVod(vodList.get(0));
							}
						}else if(category.getType()==3){
							List<Live> vodList=SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
							binding.setVodList(vodList);
							if(!ListUtil.isEmpty(vodList)){
								binding.setSelectVod(vodList.get(0));
							}
						}else if(category.getType()==-4){
							List<Live> vodList =SeparateS1Product.getSportHighlightPlayListByCate(binding.getCurrCategory());
							binding.setVodList(vodList);
							if(!ListUtil.isEmpty(vodList)){
								binding.setSelectVod(vodList.get(0));
							}
						}

					}
				}
	        }
    	});
		binding.categoryListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning false leaves the long press unconsumed, so it does nothing special
				// here.
				return false;
			}
		});

		binding.channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {//影片选择
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Live live=(Live) parent.getItemAtPosition(position);
				LogsOut.i(TAG," 点击了 live = "+live);
				if(live!=null){
					// Locked titles open the unlock dialog. iUnlockSuccess with
					// TYPE_UNLOCK_VOD_DETAIL_PLAY later stores the title and opens the player.
					if(live.getIsLocked()){
						showUnlockDialog(TYPE_UNLOCK_VOD_DETAIL_PLAY,VodAndSerialsActivity.this,live);
					}else{
						// The intent carries no extras, so the player must find the title in
						// SeparateS1Product, and setCurrLive has to run before startActivity.
						SeparateS1Product.setCurrLive( live);
						Intent intent=new Intent();
						intent.setClass(VodAndSerialsActivity.this,PremiumVodPlayerActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		// Moving focus across the grid updates the selected title, so the detail area follows the
		// focus without a click.
		binding.channelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				Live selectLive=(Live) adapterView.getItemAtPosition(position);
				binding.setSelectVod(selectLive);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

    @Override
    protected void onStart() {
        super.onStart();
    }

	private String formatDate(String timeStr) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
		String res = format.format(new Date(timeStr));
		LogsOut.i(TAG,"res = "+res);
		return res;
	}

	private void initData(){
		Category category=binding.getCurrCategory();
		LogsOut.v(TAG,"初始化数据:"+category);
		// With no category there is nothing to show yet. loginSuccess starts both the movie and
		// the series fetch once the account is accepted.
		if(category==null){
			LogsOut.v(TAG,"判断token是不是空的:"+ SeparateS1Product.getToken());
			startLogin(0,getAccountInfo());
		}else if(category.getType()!=4 && (category.getLevel()>=7 || category.getLevel()<=0)){
			if(category.getType()==2){
				LogsOut.v(TAG,"初始化电影数据");
				binding.channelType.setText(R.string.home_top_movie);
				// When movie data is already cached, the network is skipped and the success
				// callback is called with false, so no background service is started.
				if( SeparateS1Product.getmJsonMovieData()==null){
					// Movie source order is the Xtream URL first, then the bms URL, then the plain
					// fetch. The Xtream and bms paths both end in startMovieGet(0), on success and
					// after their last retry, so the plain movie fetch always runs last.
					if(HttpPostUpdateCheck.getUpdateInfo()!=null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie())){
						startMovieXtreamGet(0,HttpPostUpdateCheck.getUpdateInfo().getVersion());
					}else if(HttpPostUpdateCheck.getUpdateInfo()!=null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_movie_bms())){
						startMovieBmsGet(0);
					}else{
						startMovieGet(0);
					}

				}else{
					iMovieGetSuccess(false);
				}
				// The background comes from the recommendation data. Glide shows the bg drawable
				// while loading and on error, and keeps the decoded resource in its disk cache.
				if(SeparateS1Product.getmJsonMovieRecData()!=null){
					RequestOptions options=new RequestOptions().placeholder(R.drawable.bg).error(R.drawable.bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
					// The raw SimpleTarget delivers an Object, which is cast to Drawable and
					// passed to the typed overload that sets it as the background of the root
					// view.
					Glide.with(this).load( SeparateS1Product.getmJsonMovieRecData().getBackground()).apply(options).into(new SimpleTarget(){
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                onResourceReady((Drawable) resource,transition);
                            }
                            public void onResourceReady(Drawable resource, Transition transition){
								binding.parents.setBackground(resource);
							}
					});
				}
			}
			else if(category.getType()==3){
				LogsOut.v(TAG,"初始化剧集数据");
				binding.channelType.setText(R.string.home_top_series);

				// Series have no Xtream source. When a bms series URL is set, startSeriesBmsGet
				// runs first, and its success and final failure both end in startSeriesGet(0).
				if(SeparateS1Product.getmJsonSeriesData()==null){
					if(HttpPostUpdateCheck.getUpdateInfo()!=null && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl_series_bms())){
						startSeriesBmsGet(0);
					}else {
						startSeriesGet(0);
					}
				}else{
					iSeriesGetSuccess(false);
				}
				if(SeparateS1Product.getmJsonSeriesRecData()!=null){
					RequestOptions options=new RequestOptions().placeholder(R.drawable.bg).error(R.drawable.bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
					Glide.with(this).load( SeparateS1Product.getmJsonSeriesRecData().getBackground()).apply(options).into(new SimpleTarget(){
						@Override
						public void onResourceReady(Object resource, Transition transition) {
							onResourceReady((Drawable) resource,transition);
						}
						public void onResourceReady(Drawable resource, Transition transition){
							binding.parents.setBackground(resource);
						}
					});
				}
			}else if(category.getType()==-2){
				// Types -2 and -3 only fetch or reuse the data, with no title text or background.
				if(SeparateS1Product.getmJsonMovieData()==null){
					startMovieGet(0);
				}else{
					iMovieGetSuccess(false);
				}
			}else if(category.getType()==-3){
				if(SeparateS1Product.getmJsonSeriesData()==null){
					startSeriesGet(0);
				}else{
					iSeriesGetSuccess(false);
				}
			}
		}else{
			LogsOut.v(TAG,"初始化儿童数据");
			binding.channelType.setText(R.string.home_top_kids);
			// Kids loading starts with movies. Because the category passes the kids test,
			// iMovieGetSuccess then fetches or reuses the series data, and iSeriesGetSuccess
			// builds the merged kids list.
			if(SeparateS1Product.getmJsonMovieData()==null){
				startMovieGet(0);
			}else{
				iMovieGetSuccess(false);
			}
			if(SeparateS1Product.getmJsonKidsRecData()!=null){
				RequestOptions options=new RequestOptions().placeholder(R.drawable.bg).error(R.drawable.bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
				Glide.with(this).load(SeparateS1Product.getmJsonKidsRecData().getBackground()).apply(options).into(new SimpleTarget(){
					@Override
					public void onResourceReady(Object resource, Transition transition) {
						onResourceReady((Drawable) resource,transition);
					}
					public void onResourceReady(Drawable resource, Transition transition){
						binding.parents.setBackground(resource);
					}
				});
			}
		}
	}

	/**
	 * Finds the current category again in a fresh list. It first matches by equals, then by
	 * trimmed title with the same type. The first category is used only when the StringUtils.equalsIgnoreCase check
	 * against "all" passes. A null current category or a null list leaves the selection unchanged.
	 */
	private void setCurrCategory(List<Category> cateListCache){
		Category currCate=binding.getCurrCategory();
		LogsOut.v(TAG,"节目获取成功->旧分组:"+currCate);
		if(currCate!=null){
			//重新定位分组
			if(cateListCache!=null){
				// The first pass relies on Category.equals, which works across a fresh list only
				// if equals compares content rather than identity.
				boolean isFind=false;
				for(Category category:cateListCache){
					if(category.equals(currCate)){
						LogsOut.v(TAG,"节目获取成功->重新定位分组成功:"+currCate);
						binding.setCurrCategory(category);
						isFind=true;
						break;
					}
				}
				if(!isFind){
					String cateTitle=currCate.getTitle();
					LogsOut.v(TAG,"没定位到当前分组，使用分组名重新进行定位:"+cateTitle);
					if(cateTitle!=null){
						// Lower-cased and trimmed once before the loop. Candidate titles are only
						// trimmed before the StringUtils.equalsIgnoreCase comparison.
						cateTitle=cateTitle.toLowerCase().trim();
						for(Category category:cateListCache){//定位分组
							// The type must match as well, so a movie category and a series
							// category with the same title never stand in for each other.
							if((category!=null && category.getTitle()!=null &&  StringUtils.equalsIgnoreCase(category.getTitle().trim(),cateTitle))
									&& currCate.getType()==category.getType()){
								LogsOut.v(TAG,"节目获取成功->重新定位分组成功:"+currCate);
								isFind=true;
								binding.setCurrCategory(category);
								break;
							}
						}
					}
					if(!isFind){
						LogsOut.v(TAG,"无法定位数据，使用第一个分组的数据");
						// Example: an old category titled " All " that is no longer in the list
						// becomes "all" and falls back to the first entry. One titled "Drama"
						// keeps the old object as the current category. A null title never matches
						// "all".
						if(cateListCache.size()>0 && StringUtils.equalsIgnoreCase("all",cateTitle)){
							//默认选第一个分组
							binding.setCurrCategory(cateListCache.get(0));
						}
					}
				}
			}
		}
	}

	//登录成功
	@Override
	public void loginSuccess(int urlIndex,AccountSuccessInfo successInfo){
		LogsOut.v(TAG,"登录成功");
		mHttpPostLogin=null;
		MyLoadingDialog.dismiss();
		// The token and expiry are read from SeparateS1Product after this clear, and they are not
		// taken from the successInfo argument.
		SeparateS1Product.clear(false,false);
		AccountSuccessInfo loginInfo= SeparateS1Product.getLoginSuccessInfo();
		if(loginInfo!=null){
			if(!StringUtils.isTrimEmpty(loginInfo.getToken()))SeparateS1Product.setToken(loginInfo.getToken());
			// The expiry toast appears only when an expiry time exists and the login came from URL
			// index 0 to 7. The remaining time is getExpTime() minus getTime(), formatted by
			// TimeUtils.
			if(loginInfo.getExpTime()!=-1 && urlIndex<=7){//有到期日期
				if(loginInfo.isExpired()){//过期
					ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
				}else{//没有过期
					ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
					ToastUtils.showLong(String.format(getResources().getString(R.string.login_toast_expire),
							TimeUtils.getResetDateStr(loginInfo.getExpTime() - loginInfo.getTime(), this)));
				}
			}
			startRenewalService();
			// Both fetches start at URL index 0. The loading dialog they share closes only when
			// both have reported back.
			startMovieGet(0);
			startSeriesGet(0);
		}
	}


	//登录失败
	@Override
	public void loginFail(int index,final int errorCode, AccountSuccessInfo loginInfo){
		String[] urls=null;
		mHttpPostLogin=null;
		MyLoadingDialog.dismiss();
		if(SeparateS1Product.getLoginSuccessInfo()!=null)urls=SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		// The account URLs are tried in order. For example, with three URLs, a failure at index 2
		// makes index 3, which is not less than 3, so the error dialog is shown.
		if(urls!=null && ++index<urls.length){
			startLogin(index,getAccountInfo());
		}else{
			String title=getString(R.string.dialog_title_error_login);
			String msg="";
			String msgCode="";
			switch(errorCode){
			case 400:
				msg=getString(R.string.login_error_400);
				// The code is the integer parsed from R.string.error_code plus the error code,
				// appended in decimal after the "-0x" prefix. parseInt throws if that resource is
				// not a plain integer.
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 400);
				break;
			case 431:
				msg=getString(R.string.login_error_431);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 431);
				break;
			case 436:
				msg=getString(R.string.login_error_436);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 436);
				break;
			case 434:
				msg=getString(R.string.login_error_434);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 434);;
				break;
			case 443:
				msg=getString(R.string.login_error_443);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 443);;
				break;
			case 455:
				msg=getString(R.string.login_error_455);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 455);
				break;
			case 501:
				msg=getString(R.string.login_error_501);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 501);
				break;
			case 502:
				msg=getString(R.string.login_error_502);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 502);
				break;
			case 503:
				msg=getString(R.string.login_error_503);
				msgCode="-0x"+(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code))+ 503);
				break;
			case 1110:
				msg=getString(R.string.error_login_exception);
				msgCode="-0x"+"0000001";
				break;
			default:
				msg=getString(R.string.error_unknow);
				// Unlisted codes are appended after four zeros. For example, errorCode 7 gives
				// "-0x00007".
				msgCode="-0x"+"0000"+(errorCode);
				break;
			}
			DialogMsg dialogMsg=new DialogMsg();
			dialogMsg.setIcon(R.drawable.error);
			dialogMsg.setTitle(title);
			dialogMsg.setMessage(msg);
			dialogMsg.setMessageCode(msgCode);
			if(loginInfo!=null && !StringUtils.isTrimEmpty(loginInfo.getSn())){
				// The serial shown in the dialog has the app_sn text removed wherever it occurs.
				String modeSn=loginInfo.getSn().replace(getString(R.string.app_sn),"");
				dialogMsg.setSn(modeSn);
			}
			dialogMsg.setStrOk(getString(R.string.email_button_login));
			dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));

			// The dialog offers the login button as OK and the cancel label as No, with type 2
			// passed to showMySelfDialog.
			showMySelfDialog(2,dialogMsg);
		}
	}

	@Override
	public void loginNetworkError(){
		mHttpPostLogin =null;
	}

	private void startLogin(int index,AccountSuccessInfo accountInfo){
		// A login already running makes this call do nothing, so repeated triggers cannot start a
		// second request.
		if(mHttpPostLogin ==null){
			LogsOut.v(TAG,"开始登录接口:"+index);
			MyLoadingDialog.setMessage(0,getString(R.string.dialog_pls_wait_login));
			MyLoadingDialog.show(this);

			mHttpPostLogin =new HttpPostLogin(this, new LoginHandler(this),
					accountInfo);
			mHttpPostLogin.toLoginForPost(index);

		}
	}

	/**
	 * The loading message is set before the dialog is shown, and the request starts at the URL
	 * index given, which the fail callback raises on each retry.
	 */
	private void startMovieGet(int urlIndex){
		if(httpPostMovieGet==null){
			LogsOut.v(TAG,"开始下载电影数据");
			MyLoadingDialog.setMessage(0,getString(R.string.dialog_download_movie));
			MyLoadingDialog.show(this);
			httpPostMovieGet=new HttpPostMovieGet(this,new MovieGetHandler(this));
			httpPostMovieGet.setMovieGetByNative(true);
			httpPostMovieGet.toVodGetForPost(urlIndex);
		}
	}
	/**
	 * QR login sends only the stored token. Otherwise email and password are set only when both
	 * pass the StringUtils.isTrimEmpty check, and the serial is always set.
	 */
	private AccountSuccessInfo getAccountInfo(){
		AccountSuccessInfo info=new AccountSuccessInfo();
		// The account comes from secure shared preferences, with an empty string as the default
		// for every key read.
		if(!Contant.isLoginByQR(this)){
			String email=MySharedPreferences.getStringSec(this,"email_name1","");
			String pwd=MySharedPreferences.getStringSec(this,"email_pwd1","");
			if(!StringUtils.isTrimEmpty(pwd) && !StringUtils.isTrimEmpty(email)){
				info.setEmail(email);
				info.setPassword(pwd);
			}
			info.setSn(Contant.getSnId(this,""));
		}else{
			String token = MySharedPreferences.getStringSec(this,"qr_token","");
			info.setToken(token);
		}
		return info;
	}
	private void startSeriesGet(int urlIndex){
		if(httpPostSeriesGet==null){
			LogsOut.v(TAG,"开始下载剧集数据:"+urlIndex);
			MyLoadingDialog.setMessage(0,getString(R.string.dialog_download_series));
			MyLoadingDialog.show(this);
			httpPostSeriesGet=new HttpPostSeriesGet(this,new SeriesGetHandler(this));
			httpPostSeriesGet.setSeriesGetByNative(true);
			httpPostSeriesGet.toSeriesGetForPost(urlIndex);
		}
	}
	/**
	 * initData passes the update version as zipPwd, and iMovieXtreamGetFail passes the same value
	 * to each retry.
	 */
	private void startMovieXtreamGet(int index,String zipPwd){
		if(httpPostXtreamMovieGet==null){
			LogsOut.v(TAG,"开始下载m3u电影数据:"+index);
			MyLoadingDialog.setMessage(0,getString(R.string.dialog_download));
			MyLoadingDialog.show(this);
			httpPostXtreamMovieGet=new HttpPostFreeMovieGet(this,new MovieXtreamGetHandler(this));
			httpPostXtreamMovieGet.setMovieGetByNative(true);
			httpPostXtreamMovieGet.setZipPwd(zipPwd);
			httpPostXtreamMovieGet.toVodGetForPost(index);
		}
	}
	private void startMovieBmsGet(int index){
		if(httpPostBmsMovieGet==null){
			LogsOut.v(TAG,"开始下载业务系统的m3u电影数据:"+index);
			MyLoadingDialog.setMessage(0,getString(R.string.dialog_download));
			MyLoadingDialog.show(this);
			httpPostBmsMovieGet =new HttpPostBmsMovieGet(this,new MovieBmsGetHandler(this));
			httpPostBmsMovieGet.toVodGetForPost(index);
		}
	}

	private void startSeriesBmsGet(int index){
		if(httpPostBmsSeriesGet==null){
			LogsOut.v(TAG,"开始下载业务系统的m3u剧集数据:"+index);
			MyLoadingDialog.setMessage(0,getString(R.string.dialog_download));
			MyLoadingDialog.show(this);
			httpPostBmsSeriesGet =new HttpPostBmsSeriesGet(this,new SeriesBmsGetHandler(this));
			httpPostBmsSeriesGet.toVodGetForPost(index);
		}
	}

	@Override
	public void iMovieGetSuccess(boolean needShowDialog){
		LogsOut.v(TAG,"电影节目获取成功:"+needShowDialog);
		// The handle must be cleared before the chained fetches below, or a later startMovieGet
		// would be ignored.
		httpPostMovieGet=null;

		if(httpPostSeriesGet==null){//剧集不在下载中，关闭等待窗口
			MyLoadingDialog.dismiss();
		}
		// True only for a fresh download. The cached path in initData passes false, so the service
		// is not restarted.
		if(needShowDialog){
			startMovieGetService();
		}
		Category category=binding.getCurrCategory();
		if(category!=null){
			// For kids categories the movie result is not shown yet. The series step below builds
			// the merged kids list.
			if(category.getType()==4 || (category.getLevel()<7 && category.getLevel()>0)){
				LogsOut.v(TAG,"假如是儿童分组进来，则继续处理剧集");
				if( SeparateS1Product.getmJsonSeriesData()==null){
					startSeriesGet(0);
				}else{
					iSeriesGetSuccess(false);
				}
			}else{
				List<Category> cateList = SeparateS1Product.getMoveCategoryList();
				if(cateList!=null){
					LogsOut.v(TAG,"非儿童分组进来的:"+cateList.size());
				}
				binding.setCateList(cateList);

				if(cateList!=null && cateList.size()>0){
					// indexOf uses equals. When the old category is not in the fresh list, the
					// first category is used, for example index -1 becomes 0.
					int index=cateList.indexOf(category);
					if(index<0 || index>=cateList.size()){
						index=0;
					}
					category=cateList.get(index);
					binding.setCurrCategory(category);
					if(category!=null){
						List<Live> vodList= SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
						binding.setVodList(vodList);
						if(!ListUtil.isEmpty(vodList)){
							binding.setSelectVod(vodList.get(0));
						}
					}
				}
			}
		}
	}

	/**
	 * Unlike the movie and series callbacks, this one relocates the category with setCurrCategory,
	 * matching by equality or title rather than by indexOf, and always closes the loading dialog.
	 */
	public void iSportGetSuccess() {
		LogsOut.v(TAG,"Sport节目获取成功");
		MyLoadingDialog.dismiss();
		List<Category> cateList =SeparateS1Product.getSportHighlightCategoryList();
		binding.setCateList(cateList);
		if(!ListUtil.isEmpty(cateList)){
			setCurrCategory(cateList);
			List<Live> vodList =SeparateS1Product.getSportHighlightPlayListByCate(binding.getCurrCategory());
			binding.setVodList(vodList);
			LogsOut.v(TAG,"设置节目数据："+(vodList==null?0:vodList.size()));
			if(!ListUtil.isEmpty(vodList)){
				binding.setSelectVod(vodList.get(0));
			}
		}else{
			LogsOut.v(TAG,"Sport节目获取成功->节目是空的");
		}
	}

	@Override
	public void iSeriesGetSuccess(boolean needShowDialog){
		LogsOut.v(TAG,"剧集节目获取成功:"+needShowDialog);
		httpPostSeriesGet=null;

		if(httpPostMovieGet==null){//电影不在下载中，关闭等待窗口
			MyLoadingDialog.dismiss();
		}
		if(needShowDialog){
			startSeriesGetService();
		}
		Category category=binding.getCurrCategory();
		if(category!=null){
			if(category.getType()==4 || (category.getLevel()<7 && category.getLevel()>0)){
				LogsOut.v(TAG,"假如是儿童分组，则将所有儿童数据提取出来");
				// Movie kids categories come before series kids ones, so the index 0 fallback
				// picks the first movie kids category whenever there is one.
				List<Category> listCate=new ArrayList<>();
				listCate.addAll(SeparateS1Product.getMovieKidsCategoryList());
				listCate.addAll(SeparateS1Product.getSeriesKidsCategoryList());
				binding.setCateList(listCate);
				if(listCate.size()>0){
					int index=listCate.indexOf(category);
					if(index<0 || index>=listCate.size()){
						index=0;
					}
					category=listCate.get(index);
					binding.setCurrCategory(category);
					if(category!=null){
						// Only types 2 and 3 fill the grid. A kids category of another type leaves
						// the grid unchanged.
						if(category.getType()==2){
							List<Live> vodList= SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
							binding.setVodList(vodList);
							if(!ListUtil.isEmpty(vodList)){
								binding.setSelectVod(vodList.get(0));
							}
						}else if(category.getType()==3){
							List<Live> vodList= SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
							binding.setVodList(vodList);
							if(!ListUtil.isEmpty(vodList)){
								binding.setSelectVod(vodList.get(0));
							}
						}
					}
				}
			}else{
				LogsOut.v(TAG,"非儿童跳进来");
				List<Category> cateList =SeparateS1Product.getSeriesCategoryList();
				binding.setCateList(cateList);
				if(cateList!=null && cateList.size()>0){
					int index=cateList.indexOf(category);
					if(index<0 || index>=cateList.size()){
						index=0;
					}
					category=cateList.get(index);
					binding.setCurrCategory(category);
					if(category!=null){
						List<Live> vodList= SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
						binding.setVodList(vodList);
						if(!ListUtil.isEmpty(vodList)){
							binding.setSelectVod(vodList.get(0));
						}
					}
				}
			}
		}
	}

	@Override
	public void iClickDateTimeOk(Object data, long time) {
		LogsOut.v(TAG,"点击了时间控件");
	}

	@Override
	public void iFinishTimerTile(Object data) {
		LogsOut.v(TAG,"数字按键显示标题完成");
	}

	@Override
	public void iUnlockSuccess(int type, Object data) {
		LogsOut.v(TAG,"解锁成功");
		// The data argument is the object passed to showUnlockDialog: a Live for detail play, a
		// Category for showing a category.
		if(type==TYPE_UNLOCK_VOD_DETAIL_PLAY){
			SeparateS1Product.setCurrLive((Live) data);
			Intent intent=new Intent();
			intent.setClass(this,PremiumVodPlayerActivity.class);
			startActivity(intent);
		}else if(type==TYPE_UNLOCK_VOD_SHOWCATE){
			//分组解锁展示节目
			binding.setCurrCategory((Category)data);
			// Type 2 loads movies and every other type loads the series list.
			if(((Category)data).getType()==2){
				List<Live> vodList= SeparateS1Product.getMovieListByCate(binding.getCurrCategory());
				binding.setVodList(vodList);
				if(!ListUtil.isEmpty(vodList)){
					binding.setSelectVod(vodList.get(0));
				}
			}else{
				List<Live> vodList= SeparateS1Product.getSeriesListByCate(binding.getCurrCategory());
				binding.setVodList(vodList);
				if(!ListUtil.isEmpty(vodList)){
					binding.setSelectVod(vodList.get(0));
				}
			}
		}

	}

	@Override
	public void iSelectDialog(final int type, Object item, Object userData) {
		LogsOut.v(TAG,"");
	}

	@Override
	public void networkError() {
		LogsOut.v(TAG,"networkError");
		showAlertDialog(getString(R.string.dialog_tips),getString(R.string.toast_network_connect_error),this);
		// The alert is shown and every catalogue handle is cleared so a later start can retry, but
		// the login handle stays as it was.
		httpPostMovieGet=null;
		httpPostSeriesGet=null;
		httpPostXtreamMovieGet=null;
		httpPostBmsMovieGet =null;
		httpPostBmsSeriesGet =null;
		MyLoadingDialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// This pairs with the registration in onCreate, so no events reach the destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Receives String events on the main thread with priority 1 and logs each one.
	 */
	@Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
	public void oneParamFun(String floatButton) {
		LogsOut.v(TAG,"bus刷新数据: -------"+floatButton);
		if (!StringUtils.equals("premiumVod", floatButton)) {//不是premiumVod
			StringUtils.equals("premiumSerials", floatButton);
		}
	}

	@Override
	public void closeMySelf(){
		super.closeMySelf();
		LogsOut.v(TAG,"电影列表home键");
		// After the base handling, the activity finishes itself.
		finish();
	}

	@Override
	public void iMovieGetFail(int urlIndex, int errorCode) {
		LogsOut.v(TAG,"电影节目下载失败:"+urlIndex);
		String[] urls=null;
		httpPostMovieGet=null;

		if(httpPostSeriesGet==null){//剧集不在下载中，关闭等待窗口
			MyLoadingDialog.dismiss();
		}
		if(SeparateS1Product.getLoginSuccessInfo()!=null)urls=SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
		// Movie retries walk the getUrl_vod list from the login info. For example, with two URLs a
		// failure at index 0 retries index 1, and a failure at index 1 stops retrying, leaving the
		// grid as it was.
		if(urls!=null && ++urlIndex<urls.length){
			startMovieGet(urlIndex);
		}
	}

	@Override
	public void iMovieGetShowProgress(int progress, String text) {
		LogsOut.v(TAG,"显示下载节目进度："+progress+";"+text);
	}

	@Override
	public void iSeriesGetFail(int urlIndex, int errorCode) {
		LogsOut.v(TAG,"剧集节目下载失败:"+urlIndex);
		String[] urls=null;
		httpPostSeriesGet=null;
		if(httpPostMovieGet==null){//电影不在下载中，关闭等待窗口
			MyLoadingDialog.dismiss();
		}
		if(SeparateS1Product.getLoginSuccessInfo()!=null)urls=SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
		// Series retries walk the same getUrl_vod list as the movie retries, not a separate series
		// list.
		if(urls!=null && ++urlIndex<urls.length){
			startSeriesGet(urlIndex);
		}
	}

	@Override
	public void iSeriesGetShowProgress(int progress, String text) {

	}

	@Override
	public void iMovieXtreamGetFail(int index, String zipPwd) {
		LogsOut.v(TAG,"m3u电影获取失败:"+index);
		httpPostXtreamMovieGet=null;
		// The Xtream source is tried at indexes 0 to 3, four attempts from 0, and a failure at
		// index 3 falls back to the plain movie fetch.
		if(index<3){
			startMovieXtreamGet((index+1),zipPwd);
		}else{
			startMovieGet(0);
		}
	}

	@Override
	public void iMovieXtreamGetSuccess(boolean needShowDialog) {
		LogsOut.v(TAG,"m3u电影获取成功:"+needShowDialog);
		httpPostXtreamMovieGet=null;

		// The dialog is closed here, and startMovieGet then shows it again with the movie download
		// message.
		MyLoadingDialog.dismiss();
		if(needShowDialog){
			startMovieXtreamGetService();
		}
		startMovieGet(0);
	}

	@Override
	public void iMovieXtreamGetShowProgress(int progress, String text) {

	}

	@Override
	public void iMovieBmsGetFail(int index) {
		LogsOut.v(TAG,"bms电影获取失败:"+index);
		httpPostBmsMovieGet=null;
		// The bms movie source is tried at indexes 0, 1 and 2, and a failure at 2 falls back to
		// the plain fetch.
		if(index<2){
			startMovieBmsGet(index+1);
		}else{
			startMovieGet(0);
		}
	}

	@Override
	public void iMovieBmsGetSuccess(boolean needShowDialog) {
		LogsOut.v(TAG,"bms电影获取成功:"+needShowDialog);
		httpPostBmsMovieGet=null;
		MyLoadingDialog.dismiss();
		// The plain movie fetch always follows the bms result, so the grid is filled only through
		// iMovieGetSuccess.
		startMovieGet(0);
	}

	@Override
	public void iMovieBmsGetShowProgress(int progress, String text) {
		LogsOut.v(TAG,"bms电影下载中:"+progress);
	}

	@Override
	public void iSeriesBmsGetFail(int index) {
		LogsOut.v(TAG,"bms剧集获取失败:"+index);
		httpPostBmsSeriesGet =null;
		// As with bms movies, there are three attempts at indexes 0 to 2, then the plain series
		// fetch.
		if(index<2){
			startSeriesBmsGet(index+1);
		}else{
			startSeriesGet(0);
		}
	}

	@Override
	public void iSeriesBmsGetSuccess(boolean needShowDialog) {
		LogsOut.v(TAG,"bms剧集获取成功:"+needShowDialog);
		httpPostBmsSeriesGet =null;
		MyLoadingDialog.dismiss();
		// The plain series fetch always follows, so iSeriesGetSuccess is what fills the lists.
		startSeriesGet(0);
	}

	@Override
	public void iSeriesBmsGetShowProgress(int progress, String text) {
		LogsOut.v(TAG,"bms剧集获取中:"+progress);
	}

	@Override
	public void networkResume(NetworkUtils.NetworkType networkType) {
		LogsOut.v(TAG,"networkResume");
		// When the network returns, stopOneDialog from the base class is called with no new fetch
		// started.
		stopOneDialog();
	}
}
