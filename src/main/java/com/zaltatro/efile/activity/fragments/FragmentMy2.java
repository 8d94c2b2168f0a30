/*
 * Builds the account ("my") tab of the home screen: the active account, a support QR image, the
 * most recent history and favourites, and a grid of settings entries. onCreateView keeps the data
 * binding in a field, and initData later fills its variables from the shared SeparateS1Product
 * state. The static binding adapters reached from the layout set up each list and its click
 * handlers. Those handlers find the live fragment again through HomeS1Activity.getFragmentMy() so
 * they can change its binding or start playback. Settings entries open other activities or small
 * switch dialogs that write preferences, and the email callbacks dismiss the loading dialog,
 * report the result and store returned account data.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.activity.ProfileMoreSettingActivity;
import com.zaltatro.efile.activity.QRCodeActivity;
import com.zaltatro.efile.activity.RecordsActivity;
import com.zaltatro.efile.activity.ServiceActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.HomeMyAdapter;
import com.zaltatro.efile.controls.adapter.MyHisFavAdapter;
import com.zaltatro.efile.controls.ijk.Settings;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEmailBind;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMy2Binding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the UI, the fragment is the listener for the email code, bind and reset results and for
 * unlock dialogs. iUnlockSuccess resumes playback of a locked item after the activity's unlock
 * dialog reports success.
 */
public class FragmentMy2 extends Fragment
        implements DtvMsgWhat, IEmailCode, IEmailBind, IEmailReset, IDialogListener {
    /**
     * Log tag, also used by the static binding adapters, which have no instance of their own.
     */
    private static final String TAG = "FragmentMy2";
    /**
     * Set only in onCreateView. It stays null until the view is inflated, so initData, the static
     * adapters and the email callbacks reach it through the fragment instance and must allow for
     * the null case.
     */
    private FragmentMy2Binding binding;


    /**
     * Static factory with no arguments; the fragment reads all its data from shared state in
     * initData, not from a Bundle.
     */
    public static FragmentMy2 newInstance() {
        return new FragmentMy2();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself. The binding is stored before the root is returned so that initData can fill it
        // once the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my2, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only writes a log line; it registers no listeners. Clicks and focus are wired by the binding
     * adapters further down.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only logs the visibility the pager reports; data is loaded by an outside call to initData,
     * not here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
    }


    /**
     * Copies the current login, help and history state into the binding. Call it after
     * onCreateView, because it returns at once while binding is null. Each call rebuilds every
     * list, so calling it again after history or favourites change refreshes the tab.
     */
    public void initData() {
        LogsOut.v(TAG, "初始化数据============");
        if (binding == null) return; // home opened on this tab before the pager made its view

        // The account text shown in the header comes from Contant.getSnIdShow applied to the
        // active code of the current login. This line reads getLoginSuccessInfo() without a null
        // check, unlike the CDN check below.
        binding.setCurrAccount(Contant.getSnIdShow(getContext(), SeparateS1Product.getLoginSuccessInfo().getActiveCode()));
        // Each refresh starts on the support panel. setHomeMyCate later switches showType as
        // category buttons gain focus or are clicked.
        binding.setShowType(HelpInfo.TYPE_MY_SUPPORT);
        binding.setHelpInfo(SeparateS1Product.getHelpInfo());
        LogsOut.v(TAG, "二维码赋值:" + SeparateS1Product.getHelpInfo());

        // The same login object is bound as a whole so the layout can read further fields from it.
        // emailBindSuccess rebinds it after it changes the email and password.
        AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
        binding.setAccountInfo(successInfo);
        Live live = new Live();

        List<Live> hisList = SeparateS1Product.getAllHisList();

        // Sorting comes before truncation so that the nine kept entries are the first nine in the
        // order SortUtils gives by time. Cutting first would keep an arbitrary nine.
        SortUtils.sortMovieListByTime(hisList);
        if (!ListUtil.isEmpty(hisList)) {
            // subList returns a view of the sorted list, not a copy. Example: 14 history entries
            // leave indices 0 to 8, nine items. With 4 entries Math.min gives 4 and all are kept.
            // An empty list skips the cut, because subList(0, 0) would add nothing.
            hisList = hisList.subList(0, Math.min(9, hisList.size()));
        }
        binding.setHisList(hisList);

        // Favourites follow the same sort, then cut to at most nine, as history does above.
        List<Live> allFavList = SeparateS1Product.getAllFavList();
        SortUtils.sortMovieListByTime(allFavList);
        if (!ListUtil.isEmpty(allFavList)) {
            allFavList = allFavList.subList(0, Math.min(9, allFavList.size()));
        }
        binding.setFavList(allFavList);


        // Raw list of Live entries used only as icon-and-title tiles. The click handlers tell them
        // apart by title alone, so each title set here must use the same string resource the
        // handler compares against.
        List moreList = new ArrayList();
        // The CDN entry appears only when a login exists and that login has the CDN flag. Its
        // dialog then edits the key_cdn_close preference.
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isCdn()) {
            Live cdn = new Live();
            cdn.setIconNative(R.drawable.cdn_my_cdn);
            cdn.setTitle(getString(R.string.settings_cdn));
            moreList.add(cdn);
        }

        // Boolean resources turn the QR code, service, update and adult entries on or off per
        // build. Each is tested in turn, so with all four on the grid holds nine tiles and with
        // all off it holds four.
        if (getResources().getBoolean(R.bool.homeMyQrcode)) {
            Live qrcode = new Live();
            qrcode.setIconNative(R.drawable.home_my_qr);
            qrcode.setTitle(getString(R.string.settings_qrcode));
            moreList.add(qrcode);
        }

        if (getResources().getBoolean(R.bool.homeMyService)) {
            Live service = new Live();
            service.setIconNative(R.drawable.home_my_server);
            service.setTitle(getString(R.string.settings_function_server));
            moreList.add(service);
        }
        if (getResources().getBoolean(R.bool.homeMyUpdate)) {
            Live update = new Live();
            update.setIconNative(R.drawable.home_my_update);
            update.setTitle(getString(R.string.settings_function_update));
            moreList.add(update);
        }

        // Auto play, change password, hard decoding and recorded video are added on every call,
        // whatever the resource flags say.
        Live setting = new Live();
        setting.setIconNative(R.drawable.home_my_settings);
        setting.setTitle(getString(R.string.settings_auto));
        moreList.add(setting);

        Live changepwd = new Live();
        changepwd.setIconNative(R.drawable.home_my_changepwd);
        changepwd.setTitle(getString(R.string.settings_function_changepwd));
        moreList.add(changepwd);

        Live hard = new Live();
        hard.setIconNative(R.drawable.home_my_hardware);
        hard.setTitle(getString(R.string.settings_harddecoding));
        moreList.add(hard);
        Live record = new Live();
        record.setIconNative(R.drawable.home_my_record);
        record.setTitle(getString(R.string.recorded_video));
        moreList.add(record);

        // When added, the adult entry is placed last, after the recorded video tile.
        if (getResources().getBoolean(R.bool.homeMyAdult)) {
            Live adult = new Live();
            adult.setIconNative(R.drawable.home_my_adult);
            adult.setTitle(getString(R.string.settings_function_hideadult));
            moreList.add(adult);
        }
        // Example: with every flag on, 9 tiles in the 5-column grid make two rows of 5 and 4. With
        // no optional tiles, 4 tiles fill one row.
        binding.setMoreList(moreList);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    //===========================BindingAdapter===========================
    @BindingAdapter("setAccountShow")
    public static void setAccountShow(TextView textView, int showType) {
        // Binding adapter that does not use showType except in the log. It makes the text view
        // toggle whether account details are shown.
        LogsOut.v(TAG, "设置账号显示：" + showType);

        // The listener does not hold a fragment. It asks the activity from the view's context for
        // the current fragment on each click, so it keeps working after the fragment is replaced.
        textView.setOnClickListener((View v) -> {
            LogsOut.v(TAG, "设置账号显示->点击事件");
            Context context = v.getContext();
            if (context != null && context instanceof HomeS1Activity) {
                FragmentMy2 fragmentMy = ((HomeS1Activity) context).getFragmentMy();
                if (fragmentMy != null && fragmentMy.binding != null) {

                    // showAccount is a nullable Boolean. Null counts as hidden, so the first click
                    // shows the details and later clicks flip between true and false.
                    if (fragmentMy.binding.getShowAccount() == null) {
                        fragmentMy.binding.setShowAccount(true);
                    } else {
                        if (fragmentMy.binding.getShowAccount()) {
                            fragmentMy.binding.setShowAccount(false);
                        } else {
                            fragmentMy.binding.setShowAccount(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Horizontal-list version for history. It shows at most three entries followed by a "more"
     * tile whose click opens the full history screen.
     */
    @BindingAdapter("setAdapterHis")
    public static void bindMyHisListAdapter(HListView hListView, List<Live> showLives) {
        LogsOut.v(TAG, "我的历史节目列表显示：" + (showLives == null ? 0 : showLives.size()));
        // A null list becomes an empty one so that the more tile can still be appended and the row
        // is never empty.
        if (showLives == null) {
            showLives = new ArrayList<>();
        }

        // Example: the nine entries from initData become indices 0 to 2. Together with the more
        // tile the row has four items. Two entries give three items.
        if (!ListUtil.isEmpty(showLives)) {
            showLives = showLives.subList(0, Math.min(3, showLives.size()));
        }

        // The more tile is built only when a context exists to resolve its title string. Without
        // it, the row holds only the entries.
        if (hListView != null && hListView.getContext() != null) {
            //增加“更多”位
            Live live = new Live();
            live.setIconNative(R.drawable.home_my_more);
            live.setTitle(hListView.getContext().getString(R.string.vod_detail_more));
            // The type string marks which collection the tile belongs to. Navigation below relies
            // on the tile's empty id, not on this type.
            live.setType("premiumHis");
            showLives.add(live);
        }


        // Every bind creates a new adapter and a new click listener, so data that changes through
        // the binding fully replaces the row.
        hListView.setAdapter(new MyHisFavAdapter(showLives));

        // Clicks from this row are ignored unless the view's context is a HomeS1Activity.
        hListView.setOnItemClickListener((parent, view, position, id) -> {
            if (view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    // If checkNoCode() returns true the click is dropped before any navigation or
                    // playback.
                    if (homeS1Activity.checkNoCode()) {

                        return;
                    }
                    FragmentMy2 fragmentMy = homeS1Activity.getFragmentMy();
                    // The click acts only when the fragment is registered with the activity and
                    // the clicked position is below the parent's current child count.
                    if (fragmentMy != null && parent != null && parent.getChildCount() > position) {
                        Live live = (Live) parent.getItemAtPosition(position);
                        if (live != null) {

                            // An item whose id is empty opens the history and favourites screen.
                            // The more tile built above assigns no id, so it takes this branch.
                            if (StringUtils.isEmpty(live.getId())) {
                                //进入更多
                                Intent intent = new Intent();
                                intent.setClass(homeS1Activity, ProfileHistoryFavActivity.class);
                                // Index 0 selects history in the opened screen; the favourites
                                // handlers pass 1.
                                intent.putExtra("INTENT_KEY_INDEX", 0);
                                homeS1Activity.startActivity(intent);
                            } else {
                                // Locked items show the activity's unlock dialog with request type
                                // 8 and this fragment as listener. When unlocking succeeds,
                                // iUnlockSuccess checks that type and continues into
                                // tureToDetailPlay with the same item.
                                if (live.getIsLocked()) {
                                    homeS1Activity.showUnlockDialog(8, fragmentMy, live);
                                    return;
                                }
                                //直接进播放
                                fragmentMy.tureToDetailPlay(live);

                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Favourites counterpart of the history row above: at most three entries plus a more tile. The
     * only differences are the tile type and the index passed to the full list screen.
     */
    @BindingAdapter("setAdapterMyFav")
    public static void bindMyFavListAdapter(HListView hListView, List<Live> showLives) {
        LogsOut.v(TAG, "我的喜好节目列表显示：" + (showLives == null ? 0 : showLives.size()));

        if (showLives == null) {
            showLives = new ArrayList<>();
        }
        if (!ListUtil.isEmpty(showLives)) {
            showLives = showLives.subList(0, Math.min(3, showLives.size()));
        }

        if (hListView != null && hListView.getContext() != null) {
            //增加“更多”位
            Live live = new Live();
            live.setIconNative(R.drawable.home_my_more);
            live.setTitle(hListView.getContext().getString(R.string.vod_detail_more));
            // Marks this more tile as belonging to favourites rather than history.
            live.setType("premiumFav");
            showLives.add(live);
        }


        hListView.setAdapter(new MyHisFavAdapter(showLives));

        hListView.setOnItemClickListener((parent, view, position, id) -> {
            if (view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    if (homeS1Activity.checkNoCode()) {

                        return;
                    }
                    FragmentMy2 fragmentMy = homeS1Activity.getFragmentMy();
                    if (fragmentMy != null && parent != null && parent.getChildCount() > position) {
                        Live live = (Live) parent.getItemAtPosition(position);
                        if (live != null) {

                            if (StringUtils.isEmpty(live.getId())) {
                                //进入更多
                                Intent intent = new Intent();
                                intent.setClass(homeS1Activity, ProfileHistoryFavActivity.class);
                                // Index 1 opens the favourites side of the shared history and
                                // favourites screen.
                                intent.putExtra("INTENT_KEY_INDEX", 1);
                                homeS1Activity.startActivity(intent);
                            } else {
                                if (live.getIsLocked()) {
                                    homeS1Activity.showUnlockDialog(8, fragmentMy, live);
                                    return;
                                }
                                //直接进播放
                                fragmentMy.tureToDetailPlay(live);

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Grid version for history. It fixes the grid to five columns with its own selector and a 1.1
     * focus scale, then shows up to nine entries and a more tile.
     */
    @BindingAdapter("setAdapterMyHis")
    public static void bindMyHisListAdapter(CustomGridView_Not_UP customGridView_not_up, List<Live> showLives) {
        LogsOut.v(TAG, "我的历史列表显示：" + (showLives == null ? 0 : showLives.size()));
        // With five columns, nine entries plus the more tile fill exactly two rows.
        customGridView_not_up.setNumColumns(5);
        customGridView_not_up.setSelector(R.drawable.anim11);
        customGridView_not_up.setMySelector(R.drawable.gridview_focusedbg);
        customGridView_not_up.setMyScaleValues(1.1f, 1.1f);

        if (showLives == null) {
            showLives = new ArrayList<>();
        }

        if (!ListUtil.isEmpty(showLives)) {
            // This cut repeats the nine-item limit of initData, so a list bound from elsewhere is
            // bounded too. Example: 12 entries are cut to 9, then the more tile makes 10 cells.
            showLives = showLives.subList(0, Math.min(9, showLives.size()));
        }


        if (customGridView_not_up.getContext() != null) {
            //增加“更多”位
            Live live = new Live();
            live.setIconNative(R.drawable.home_my_more);
            live.setTitle(customGridView_not_up.getContext().getString(R.string.vod_detail_more));
            live.setType("premiumHis");
            showLives.add(live);
        }


        // HomeMyAdapter is the grid adapter; the horizontal rows use MyHisFavAdapter over the same
        // Live items.
        customGridView_not_up.setAdapter(new HomeMyAdapter(showLives));

        // The click logic matches the horizontal history row: rows are guarded by checkNoCode, an
        // empty id opens the full list at index 0, locked items go through the type 8 unlock
        // dialog, and other items play.
        customGridView_not_up.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    if (homeS1Activity.checkNoCode()) {

                        return;
                    }
                    FragmentMy2 fragmentMy = homeS1Activity.getFragmentMy();
                    if (fragmentMy != null && parent != null && parent.getChildCount() > position) {
                        Live live = (Live) parent.getItemAtPosition(position);
                        if (live != null) {

                            if (StringUtils.isEmpty(live.getId())) {
                                //进入更多
                                Intent intent = new Intent();
                                intent.setClass(homeS1Activity, ProfileHistoryFavActivity.class);
                                intent.putExtra("INTENT_KEY_INDEX", 0);
                                homeS1Activity.startActivity(intent);
                            } else {
                                if (live.getIsLocked()) {
                                    homeS1Activity.showUnlockDialog(8, fragmentMy, live);
                                    return;
                                }
                                //直接进播放
                                fragmentMy.tureToDetailPlay(live);

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Favourites grid: the same layout settings and nine-entry limit as the history grid. Its more
     * tile leads to index 1.
     */
    @BindingAdapter("setAdapterMyFav")
    public static void bindMyFavListAdapter(CustomGridView_Not_UP customGridView_not_up, List<Live> showLives) {
        LogsOut.v(TAG, "我的喜好列表显示：" + (showLives == null ? 0 : showLives.size()));
        customGridView_not_up.setNumColumns(5);
        customGridView_not_up.setSelector(R.drawable.anim11);
        customGridView_not_up.setMySelector(R.drawable.gridview_focusedbg);
        customGridView_not_up.setMyScaleValues(1.1f, 1.1f);

        if (showLives == null) {
            showLives = new ArrayList<>();
        }

        if (!ListUtil.isEmpty(showLives)) {
            showLives = showLives.subList(0, Math.min(9, showLives.size()));
        }


        if (customGridView_not_up.getContext() != null) {
            //增加“更多”位
            Live live = new Live();
            // Unlike the other more tiles, this one uses the favourite icon, though its title is
            // still the shared "more" string.
            live.setIconNative(R.drawable.home_my_fav);
            live.setTitle(customGridView_not_up.getContext().getString(R.string.vod_detail_more));
            live.setType("premiumFav");
            showLives.add(live);
        }


        customGridView_not_up.setAdapter(new HomeMyAdapter(showLives));

        customGridView_not_up.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    if (homeS1Activity.checkNoCode()) {

                        return;
                    }
                    FragmentMy2 fragmentMy = homeS1Activity.getFragmentMy();
                    if (fragmentMy != null && parent != null && parent.getChildCount() > position) {
                        Live live = (Live) parent.getItemAtPosition(position);
                        if (live != null) {

                            if (StringUtils.isEmpty(live.getId())) {
                                //进入更多
                                Intent intent = new Intent();
                                intent.setClass(homeS1Activity, ProfileHistoryFavActivity.class);
                                intent.putExtra("INTENT_KEY_INDEX", 1);
                                homeS1Activity.startActivity(intent);
                            } else {
                                if (live.getIsLocked()) {
                                    homeS1Activity.showUnlockDialog(8, fragmentMy, live);
                                    return;
                                }
                                //直接进播放
                                fragmentMy.tureToDetailPlay(live);

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Grid for the settings tiles built by initData. Each tile is identified only by its title
     * string, which decides between opening an activity and showing a dialog.
     */
    @BindingAdapter("setAdapterMore")
    public static void bindMyMoreListAdapter(CustomGridView_Not_UP customGridView_not_up, List<Live> showLives) {
        LogsOut.v(TAG, "我的更多列表显示：" + (showLives == null ? 0 : showLives.size()));
        customGridView_not_up.setNumColumns(5);
        customGridView_not_up.setSelector(R.drawable.anim11);
        customGridView_not_up.setMySelector(R.drawable.gridview_focusedbg);
        customGridView_not_up.setMyScaleValues(1.1f, 1.1f);

        // A null list is bound as empty. No trimming or more tile applies here, because the list
        // is built whole in initData.
        if (showLives == null) {
            showLives = new ArrayList<>();
        }

        customGridView_not_up.setAdapter(new HomeMyAdapter(showLives));

        // Unlike the history handlers, this one reads the clicked item before checking the view.
        // It does not check the child count or whether the fragment is registered.
        customGridView_not_up.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Live live = (Live) parent.getItemAtPosition(position);
            LogsOut.v(TAG, "点击事件：" + live);
            if (live != null && view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    if (homeS1Activity.checkNoCode()) {

                        return;
                    }
                    // The handler compares titles with the same string resources initData uses, so
                    // a tile's title and this check must name the same resource. A tile whose
                    // title matches none of the branches does nothing.
                    if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_update))) {
                        Intent intent = new Intent();
                        intent.setClass(homeS1Activity, ProfileMoreSettingActivity.class);
                        intent.putExtra("function_index", 1);
                        homeS1Activity.startActivity(intent);

                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_server))) {
                        Intent intent = new Intent();
                        intent.setClass(homeS1Activity, ServiceActivity.class);
                        homeS1Activity.startActivity(intent);

                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_logout))) {
                        //注销
                        homeS1Activity.showCleanDataDialog();
                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.recorded_video))) {
                        Intent intent = new Intent();
                        intent.setClass(homeS1Activity, RecordsActivity.class);
                        homeS1Activity.startActivity(intent);
                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_qrcode))) {
                        Intent intent = new Intent();
                        intent.setClass(homeS1Activity, QRCodeActivity.class);
                        homeS1Activity.startActivity(intent);
                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_hideadult))) {
                        //隐藏成人内容

                        MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                        // Switch dialog for the adult entry, built from the shared fragment_switch
                        // layout. Its state is kept under the hideadult key and mirrored into
                        // SeparateS1Product.
                        View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                        RelativeLayout switch_ll =  switchView.findViewById(R.id.switch_ll);
                        Switch switch_sw = switchView.findViewById(R.id.switch_sw);
                        // The isShowAdultDef resource supplies the default until the user has
                        // saved a choice under hideadult.
                        boolean checked = MySharedPreferences.getBooleanValue(homeS1Activity, "hideadult", homeS1Activity.getResources().getBoolean(R.bool.isShowAdultDef));
                        // The switch is set before its change listener is attached. Loading the
                        // saved value therefore neither writes the preference again nor shows the
                        // success toast.
                        switch_sw.setChecked(checked);

                        MarqueeTextView switch_title = switchView.findViewById(R.id.switch_title);
                        switch_title.setText(R.string.settings_function_hideadult);

                        builder.setContentView(switchView);
                        builder.setTitle(R.string.settings_function_hideadult);
                        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });


                        // Clicking anywhere on the row flips the switch. The flip then runs the
                        // change listener below, so row clicks and direct switch toggles save the
                        // value the same way.
                        switch_ll.setClickable(true);
                        switch_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (switch_sw.isChecked()) {
                                    switch_sw.setChecked(false);
                                } else {
                                    switch_sw.setChecked(true);
                                }
                            }
                        });
                        // Every change is saved at once and a toast confirms it. The OK button
                        // only closes the dialog and saves nothing itself.
                        switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                LogsOut.v(TAG, "isChecked=" + b);
                                if (b) {
                                    // Both the preference and the in-memory SeparateS1Product flag
                                    // take the switch state, so screens reading either see the
                                    // change without a restart.
                                    MySharedPreferences.saveBooleanValue(homeS1Activity, "hideadult", true);
                                    SeparateS1Product.setIsShowAdult(true);
                                } else {
                                    MySharedPreferences.saveBooleanValue(homeS1Activity, "hideadult", false);
                                    SeparateS1Product.setIsShowAdult(false);
                                }
                                ToastUtils.showLong(R.string.weather_set_success);


                            }
                        });
                        // The window size is set on the dialog's layout params after show(), and
                        // the same sizing is used by every dialog in this handler.
                        Dialog dialog = builder.create();
                        dialog.show();
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        lp.dimAmount = 0.6f;
                        // Half the screen in each direction, cut to whole pixels. On a 1920 by
                        // 1080 display the dialog gets 960 by 540, and on 1366 by 768 it gets 683
                        // by 384.
                        lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                        lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                        dialog.getWindow().setAttributes(lp);
                        // dimAmount 0.6 only takes effect together with FLAG_DIM_BEHIND, which is
                        // why the flag is added after the params are set.
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_auto))) {
                        //自动直播
                        MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                        // Auto play switch: the same dialog pattern as the adult entry, stored
                        // under the autoplay key.
                        View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                        RelativeLayout switch_ll = switchView.findViewById(R.id.switch_ll);
                        Switch switch_sw = switchView.findViewById(R.id.switch_sw);
                        // The app_autolive resource is the default until a value has been saved
                        // under autoplay.
                        boolean checked = MySharedPreferences.getBooleanValue(homeS1Activity, "autoplay", homeS1Activity.getResources().getBoolean(R.bool.app_autolive));
                        switch_sw.setChecked(checked);

                        MarqueeTextView switch_title = switchView.findViewById(R.id.switch_title);
                        switch_title.setText(R.string.settings_auto);

                        builder.setContentView(switchView);
                        builder.setTitle(R.string.settings_auto);
                        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });


                        switch_ll.setClickable(true);
                        switch_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (switch_sw.isChecked()) {
                                    switch_sw.setChecked(false);
                                } else {
                                    switch_sw.setChecked(true);
                                }
                            }
                        });
                        // Only the preference changes here. Code that reads autoplay sees the new
                        // value the next time it reads it.
                        switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                LogsOut.v(TAG, "isChecked=" + b);
                                if (b) {
                                    MySharedPreferences.saveBooleanValue(homeS1Activity, "autoplay", true);
                                } else {
                                    MySharedPreferences.saveBooleanValue(homeS1Activity, "autoplay", false);
                                }
                                ToastUtils.showLong(R.string.weather_set_success);


                            }
                        });
                        Dialog dialog = builder.create();
                        dialog.show();
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        lp.dimAmount = 0.6f;
                        lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                        lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                        dialog.getWindow().setAttributes(lp);
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_harddecoding))) {
                        //硬件解码
                        MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                        View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                        RelativeLayout switch_ll = switchView.findViewById(R.id.switch_ll);
                        Switch switch_sw = switchView.findViewById(R.id.switch_sw);
                        // The hard decoding state is read from the player Settings class, not from
                        // MySharedPreferences, so the switch shows the value that player Settings
                        // reports.
                        Settings settings = new Settings(homeS1Activity);
                        boolean checked = settings.getUsingMediaCodec();
                        switch_sw.setChecked(checked);

                        MarqueeTextView switch_title = switchView.findViewById(R.id.switch_title);
                        switch_title.setText(R.string.settings_harddecoding);

                        builder.setContentView(switchView);
                        builder.setTitle(R.string.settings_harddecoding);
                        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });


                        switch_ll.setClickable(true);
                        switch_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (switch_sw.isChecked()) {
                                    switch_sw.setChecked(false);
                                } else {
                                    switch_sw.setChecked(true);
                                }
                            }
                        });
                        switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                LogsOut.v(TAG, "isChecked=" + b);
                                // A fresh Settings object is made for each change and writes the
                                // new MediaCodec choice through it.
                                Settings settings = new Settings(homeS1Activity);
                                if (b) {
                                    settings.setUsingMediaCodec(true);
                                } else {
                                    settings.setUsingMediaCodec(false);
                                }
                                ToastUtils.showLong(R.string.weather_set_success);


                            }
                        });
                        Dialog dialog = builder.create();
                        dialog.show();
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        lp.dimAmount = 0.6f;
                        lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                        lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                        dialog.getWindow().setAttributes(lp);
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_cdn))) {
                        //CDN线路
                        MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                        View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                        RelativeLayout switch_ll = switchView.findViewById(R.id.switch_ll);
                        Switch switch_sw = switchView.findViewById(R.id.switch_sw);
                        // The preference stores whether CDN is closed, while the switch shows
                        // whether it is open. A missing value counts as not closed, so the switch
                        // starts on.
                        boolean cdnclose = MySharedPreferences.getBooleanValue(homeS1Activity,"key_cdn_close",false);
                        new Settings(homeS1Activity);
                        switch_sw.setChecked(!cdnclose);

                        MarqueeTextView switch_title = switchView.findViewById(R.id.switch_title);
                        switch_title.setText(R.string.settings_cdn);

                        builder.setContentView(switchView);
                        builder.setTitle(R.string.settings_cdn);
                        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });


                        switch_ll.setClickable(true);
                        switch_ll.setOnClickListener(v -> {
                            if (switch_sw.isChecked()) {
                                switch_sw.setChecked(false);
                            } else {
                                switch_sw.setChecked(true);
                            }
                        });
                        switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                LogsOut.v(TAG, "isChecked=" + b);
                                new Settings(homeS1Activity);
                                if (b) {
                                    // Stores the inverse of the switch: on saves key_cdn_close
                                    // false, off saves true.
                                    MySharedPreferences.saveBooleanValue(compoundButton.getContext(),"key_cdn_close",false);
                                } else {
                                    MySharedPreferences.saveBooleanValue(compoundButton.getContext(),"key_cdn_close",true);
                                }
                                ToastUtils.showLong(R.string.weather_set_success);


                            }
                        });
                        Dialog dialog = builder.create();
                        dialog.show();
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        lp.dimAmount = 0.6f;
                        lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                        lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                        dialog.getWindow().setAttributes(lp);
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_changepwd))) {
                        //修改密码
                        final SharedPreferences password_settings = homeS1Activity.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

                        // The change password dialog checks the entered old password against
                        // program_lock in the elinksmart_preferences file and writes the new one
                        // there.
                        MySmDialog.Builder builderInput = new MySmDialog.Builder(homeS1Activity);
                        View layout = homeS1Activity.getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
                        final EditText editText_old = (EditText) layout.findViewById(R.id.codeET_old);
                        final EditText editText_new = (EditText) layout.findViewById(R.id.codeET_new);
                        final EditText editText_Twonew = (EditText) layout.findViewById(R.id.codeET_new_two);
                        TextView password_old_text = (TextView) layout.findViewById(R.id.oldPasswordText);
                        password_old_text.setText(R.string.dialog_old_password);
                        builderInput.setContentView(layout);

                        builderInput.setTitle(R.string.settings_function_changepwd);
                        builderInput.setPositiveButton(R.string.dialog_ok_str,
                                (dialog, arg1) -> {
                                    String oldPassStr = editText_old.getText().toString();
                                    String newPassStr = editText_new.getText().toString();
                                    String newPassStr_sure = editText_Twonew.getText().toString();
                                    // Before any password has been saved, Contant.getDefPwd() is
                                    // the password the old field must match.
                                    String old_pass = password_settings.getString("program_lock", Contant.getDefPwd());
                                    // Checks run in a fixed order and stop at the first failure,
                                    // which shows a toast and moves focus to the field at fault.
                                    // The order is: each field filled, old password correct, new
                                    // password differs from the old one, confirmation matches.
                                    // Example: old correct, new "1234", confirmation "1243" fails
                                    // only at the last check.
                                    if (oldPassStr.isEmpty()) {
                                        Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                        editText_old.requestFocus();
                                    } else if (newPassStr.isEmpty()) {
                                        Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                        editText_new.requestFocus();
                                    } else if (newPassStr_sure.isEmpty()) {
                                        Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                        editText_Twonew.requestFocus();
                                    } else if (!oldPassStr.equals(old_pass)) {
                                        // This is the only check against stored data. The three
                                        // empty checks come first, so a blank field is reported as
                                        // missing rather than as a wrong password.
                                        Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_old_password_error), Toast.LENGTH_LONG);
                                        editText_old.requestFocus();
                                    } else if (oldPassStr.equals(newPassStr)) {
                                        // Compared with the entered old password, which by now
                                        // equals the stored one. Reusing it is refused.
                                        Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_old_new_same_error), Toast.LENGTH_LONG);
                                        editText_new.requestFocus();
                                    } else if (!newPassStr_sure.equals(newPassStr)) {
                                        Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                        editText_Twonew.requestFocus();
                                    } else {
                                        Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                        // commit() writes synchronously before the dialog closes.
                                        // The new value is saved as plain text under program_lock,
                                        // and the dialog is dismissed only on this path.
                                        password_settings.edit().putString("program_lock", newPassStr).commit();
                                        dialog.dismiss();
                                    }

                                });
                        // Cancel dismisses without reading or saving any field.
                        builderInput.setNegativeButton(R.string.dialog_cancel_str,
                                (dialog, which) -> dialog.dismiss());
                        Dialog inputDialog = builderInput.create();
                        inputDialog.show();
                        WindowManager.LayoutParams lp = inputDialog.getWindow().getAttributes();
                        Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        lp.dimAmount = 0.6f;

                        lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                        lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                        inputDialog.getWindow().setAttributes(lp);

                        inputDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        // Links the three fields for remote-key navigation: old to new, new to
                        // confirmation, and confirmation on to the dialog's positive button. The
                        // button lookup is done after show() through inputDialog.findViewById.
                        homeS1Activity.setTVEditTextKeyEvent(editText_old, null, editText_new, null, null);
                        homeS1Activity.setTVEditTextKeyEvent(editText_new, editText_old, editText_Twonew, null, null);
                        homeS1Activity.setTVEditTextKeyEvent(editText_Twonew, editText_new, inputDialog.findViewById(R.id.positiveButton), null, null);
                    }
                }

            }
        });

    }



    /**
     * Horizontal-list variant of the settings handler with no binding annotation. It binds the
     * given list directly, without replacing null, and dispatches on the same titles as the grid
     * version.
     */
    public static void bindMyMoreListAdapter(HListView hListView, List<Live> showLives) {
        LogsOut.v(TAG, "我的更多节目列表显示：" + (showLives == null ? 0 : showLives.size()));

        hListView.setAdapter(new MyHisFavAdapter(showLives));

        hListView.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked item is read first; a null item or view makes the click do nothing.
            Live live = (Live) parent.getItemAtPosition(position);
            LogsOut.v(TAG, "点击事件：" + live);
            if (live != null && view != null) {
                Context context = view.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    HomeS1Activity homeS1Activity = (HomeS1Activity) context;

                    if (homeS1Activity.checkNoCode()) {

                        return;
                    }
                    // Unlike the grid version, it acts only while the activity has a registered
                    // account fragment.
                    if (homeS1Activity.getFragmentMy() != null) {
                        // The titles and actions match the grid handler's, branch by branch. A
                        // tile whose title matches no branch does nothing.
                        if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_update))) {
                            Intent intent = new Intent();
                            intent.setClass(homeS1Activity, ProfileMoreSettingActivity.class);
                            intent.putExtra("function_index", 1);
                            homeS1Activity.startActivity(intent);
                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_logout))) {
                            //注销
                            homeS1Activity.showCleanDataDialog();
                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.recorded_video))) {
                            Intent intent = new Intent();
                            intent.setClass(homeS1Activity, RecordsActivity.class);
                            homeS1Activity.startActivity(intent);
                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_qrcode))) {
                            Intent intent = new Intent();
                            intent.setClass(homeS1Activity, QRCodeActivity.class);
                            homeS1Activity.startActivity(intent);
                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_server))) {
                            Intent intent = new Intent();
                            intent.setClass(homeS1Activity, ServiceActivity.class);
                            homeS1Activity.startActivity(intent);

                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_hideadult))) {

                            //隐藏成人
                            MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                            View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                            RelativeLayout switch_ll = switchView.findViewById(R.id.switch_ll);
                            Switch switch_sw = switchView.findViewById(R.id.switch_sw);
                            // The hideadult dialog reads the isShowAdultDef resource as its
                            // default and is sized and dimmed as in the grid handler.
                            boolean checked = MySharedPreferences.getBooleanValue(homeS1Activity, "hideadult", homeS1Activity.getResources().getBoolean(R.bool.isShowAdultDef));
                            switch_sw.setChecked(checked);

                            MarqueeTextView switch_title = switchView.findViewById(R.id.switch_title);
                            switch_title.setText(R.string.settings_function_hideadult);

                            builder.setContentView(switchView);
                            builder.setTitle(R.string.settings_function_hideadult);
                            builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });


                            switch_ll.setClickable(true);
                            switch_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (switch_sw.isChecked()) {
                                        switch_sw.setChecked(false);
                                    } else {
                                        switch_sw.setChecked(true);
                                    }
                                }
                            });
                            // It saves to the hideadult preference and to SeparateS1Product on
                            // every change, as the grid dialog does.
                            switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    LogsOut.v(TAG, "isChecked=" + b);
                                    if (b) {
                                        MySharedPreferences.saveBooleanValue(homeS1Activity, "hideadult", true);
                                        SeparateS1Product.setIsShowAdult(true);
                                    } else {
                                        MySharedPreferences.saveBooleanValue(homeS1Activity, "hideadult", false);
                                        SeparateS1Product.setIsShowAdult(false);
                                    }
                                    ToastUtils.showLong(R.string.weather_set_success);


                                }
                            });
                            Dialog dialog = builder.create();
                            dialog.show();
                            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                            Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                            lp.dimAmount = 0.6f;
                            lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                            lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                            dialog.getWindow().setAttributes(lp);
                            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_auto))) {

                            //自动直播
                            MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                            View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                            RelativeLayout switch_ll =  switchView.findViewById(R.id.switch_ll);
                            Switch switch_sw =  switchView.findViewById(R.id.switch_sw);
                            // Auto play dialog: same key, resource default and save on each change
                            // as the grid version.
                            boolean checked = MySharedPreferences.getBooleanValue(homeS1Activity, "autoplay", homeS1Activity.getResources().getBoolean(R.bool.app_autolive));
                            switch_sw.setChecked(checked);

                            MarqueeTextView switch_title =  switchView.findViewById(R.id.switch_title);
                            switch_title.setText(R.string.settings_auto);

                            builder.setContentView(switchView);
                            builder.setTitle(R.string.settings_auto);
                            builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });


                            switch_ll.setClickable(true);
                            switch_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (switch_sw.isChecked()) {
                                        switch_sw.setChecked(false);
                                    } else {
                                        switch_sw.setChecked(true);
                                    }
                                }
                            });
                            switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    LogsOut.v(TAG, "isChecked=" + b);
                                    if (b) {
                                        MySharedPreferences.saveBooleanValue(homeS1Activity, "autoplay", true);
                                    } else {
                                        MySharedPreferences.saveBooleanValue(homeS1Activity, "autoplay", false);
                                    }
                                    ToastUtils.showLong(R.string.weather_set_success);


                                }
                            });
                            Dialog dialog = builder.create();
                            dialog.show();
                            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                            Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                            lp.dimAmount = 0.6f;
                            lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                            lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                            dialog.getWindow().setAttributes(lp);
                            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_harddecoding))) {
                            //硬件解码
                            MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                            View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                            RelativeLayout switch_ll =  switchView.findViewById(R.id.switch_ll);
                            Switch switch_sw =  switchView.findViewById(R.id.switch_sw);
                            // Hard decoding state again comes from player Settings, and each
                            // change is written through a new Settings instance.
                            Settings settings = new Settings(homeS1Activity);
                            boolean checked = settings.getUsingMediaCodec();

                            switch_sw.setChecked(checked);

                            MarqueeTextView switch_title =  switchView.findViewById(R.id.switch_title);
                            switch_title.setText(R.string.settings_harddecoding);

                            builder.setContentView(switchView);
                            builder.setTitle(R.string.settings_harddecoding);
                            builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });


                            switch_ll.setClickable(true);
                            switch_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (switch_sw.isChecked()) {
                                        switch_sw.setChecked(false);
                                    } else {
                                        switch_sw.setChecked(true);
                                    }
                                }
                            });
                            switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    LogsOut.v(TAG, "isChecked=" + b);
                                    Settings settings = new Settings(homeS1Activity);
                                    if (b) {
                                        settings.setUsingMediaCodec(true);
                                    } else {
                                        settings.setUsingMediaCodec(false);
                                    }
                                    ToastUtils.showLong(R.string.weather_set_success);


                                }
                            });
                            Dialog dialog = builder.create();
                            dialog.show();
                            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                            Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                            lp.dimAmount = 0.6f;
                            lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                            lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                            dialog.getWindow().setAttributes(lp);
                            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_function_changepwd))) {

                            // The password dialog below repeats the grid version's checks and
                            // their order, including the default from Contant.getDefPwd().
                            final SharedPreferences password_settings = homeS1Activity.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

                            MySmDialog.Builder builderInput = new MySmDialog.Builder(homeS1Activity);
                            View layout = homeS1Activity.getLayoutInflater()
                                    .inflate(R.layout.lock_set_password_code_input_dialog, null);
                            final EditText editText_old = (EditText) layout.findViewById(R.id.codeET_old);
                            final EditText editText_new = (EditText) layout.findViewById(R.id.codeET_new);
                            final EditText editText_Twonew = (EditText) layout.findViewById(R.id.codeET_new_two);
                            TextView password_old_text = (TextView) layout.findViewById(R.id.oldPasswordText);
                            password_old_text.setText(R.string.dialog_old_password);
                            builderInput.setContentView(layout);

                            builderInput.setTitle(R.string.settings_function_changepwd);
                            builderInput.setPositiveButton(R.string.dialog_ok_str,
                                    (dialog, arg1) -> {
                                        String oldPassStr = editText_old.getText().toString();
                                        String newPassStr = editText_new.getText().toString();
                                        String newPassStr_sure = editText_Twonew.getText().toString();
                                        // Reads the stored password each time OK is pressed, so a
                                        // change saved by another dialog is picked up.
                                        String old_pass = password_settings.getString("program_lock", Contant.getDefPwd());
                                        if (oldPassStr.isEmpty()) {
                                            Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                            editText_old.requestFocus();
                                        } else if (newPassStr.isEmpty()) {
                                            Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                            editText_new.requestFocus();
                                        } else if (newPassStr_sure.isEmpty()) {
                                            Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                            editText_Twonew.requestFocus();
                                        } else if (!oldPassStr.equals(old_pass)) {
                                            Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_old_password_error), Toast.LENGTH_LONG);
                                            editText_old.requestFocus();
                                        } else if (oldPassStr.equals(newPassStr)) {
                                            Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_old_new_same_error), Toast.LENGTH_LONG);
                                            editText_new.requestFocus();
                                        } else if (!newPassStr_sure.equals(newPassStr)) {
                                            Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                            editText_Twonew.requestFocus();
                                        } else {
                                            Contant.makeTextString(homeS1Activity, homeS1Activity.getResources().getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                            // Saved synchronously under program_lock before the
                                            // dialog closes, as in the grid version.
                                            password_settings.edit().putString("program_lock", newPassStr).commit();
                                            dialog.dismiss();
                                        }

                                    });
                            builderInput.setNegativeButton(R.string.dialog_cancel_str,
                                    (dialog, which) -> dialog.dismiss());
                            Dialog inputDialog = builderInput.create();
                            inputDialog.show();
                            WindowManager.LayoutParams lp = inputDialog.getWindow().getAttributes();
                            Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                            lp.dimAmount = 0.6f;

                            lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                            lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                            inputDialog.getWindow().setAttributes(lp);

                            inputDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            // Remote-key focus order: old, new, confirmation, then the positive
                            // button.
                            homeS1Activity.setTVEditTextKeyEvent(editText_old, null, editText_new, null, null);
                            homeS1Activity.setTVEditTextKeyEvent(editText_new, editText_old, editText_Twonew, null, null);
                            homeS1Activity.setTVEditTextKeyEvent(editText_Twonew, editText_new, inputDialog.findViewById(R.id.positiveButton), null, null);

                        } else if (StringUtils.equals(live.getTitle(), homeS1Activity.getResources().getString(R.string.settings_cdn))) {
                            //CDN线路
                            MySmDialog.Builder builder = new MySmDialog.Builder(homeS1Activity);
                            View switchView = homeS1Activity.getLayoutInflater().inflate(R.layout.fragment_switch, null);

                            RelativeLayout switch_ll = switchView.findViewById(R.id.switch_ll);
                            Switch switch_sw = switchView.findViewById(R.id.switch_sw);
                            Settings settings = new Settings(homeS1Activity);
                            // The CDN switch here is also the inverse of key_cdn_close, so it
                            // starts on when no value is saved.
                            boolean cdnclose = MySharedPreferences.getBooleanValue(homeS1Activity,"key_cdn_close",false);
                            switch_sw.setChecked(!cdnclose);

                            MarqueeTextView switch_title = switchView.findViewById(R.id.switch_title);
                            switch_title.setText(R.string.settings_cdn);

                            builder.setContentView(switchView);
                            builder.setTitle(R.string.settings_cdn);
                            builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });


                            switch_ll.setClickable(true);
                            switch_ll.setOnClickListener(v -> {
                                if (switch_sw.isChecked()) {
                                    switch_sw.setChecked(false);
                                } else {
                                    switch_sw.setChecked(true);
                                }
                            });
                            switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    LogsOut.v(TAG, "isChecked=" + b);
                                    new Settings(homeS1Activity);
                                    if (b) {
                                        // Switch on stores key_cdn_close false; switch off stores
                                        // true.
                                        MySharedPreferences.saveBooleanValue(compoundButton.getContext(),"key_cdn_close",false);
                                    } else {
                                        MySharedPreferences.saveBooleanValue(compoundButton.getContext(),"key_cdn_close",true);
                                    }
                                    ToastUtils.showLong(R.string.weather_set_success);


                                }
                            });
                            Dialog dialog = builder.create();
                            dialog.show();
                            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                            Display d = homeS1Activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                            lp.dimAmount = 0.6f;
                            lp.width = (int) (d.getWidth() * 0.5); //宽度为屏幕的0.5
                            lp.height = (int) (d.getHeight() * 0.5); //高度为屏幕的0.5
                            dialog.getWindow().setAttributes(lp);
                            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                        }
                    }
                }
            }
        });

    }

    /**
     * Interface callback with no body; the fragment takes no action for it.
     */
    @Override
    public void iStartNetSet() {

    }

    /**
     * Callback from the unlock dialog that the history and favourites handlers open with request
     * type 8. Other types are ignored here.
     */
    @Override
    public void iUnlockSuccess(int type, Object obj) {
        LogsOut.v(TAG, "解锁成功");
        if (type == 8) {
            // obj is the Live item passed to showUnlockDialog, so the cast holds for type 8
            // requests made by this file.
            tureToDetailPlay((Live) obj);
        }
    }

    /**
     * Starts playback of a history or favourite item. Both players take the item from shared
     * state, not from the intent, which is why SeparateS1Product.setCurrLive runs before either
     * activity starts.
     */
    public void tureToDetailPlay(Live live) {
        LogsOut.v(TAG, "进入电影详情：" + live);
        // The current item is set even when live is null; the null check only prevents starting a
        // player.
        SeparateS1Product.setCurrLive(live);
        if (live != null) {
            // live.getType() must be non-null here. Only "premiumLive" goes to the live player;
            // any other type, including the more-tile types, goes to the VOD player.
            if (live.getType().equals("premiumLive")) {
                SeparateS1Product.setCurrLive(live);
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), IJKPlayerS1Activity.class);
                startActivity(intent2);
            } else {
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), PremiumVodPlayerActivity.class);
                startActivity(intent2);
            }


        }
    }

    /**
     * Interface callbacks left empty; this fragment does not use date, selection, timer or network
     * error events.
     */
    @Override
    public void iClickDateTimeOk(Object date, long todayMills) {

    }

    @Override
    public void iSelectDialog(int type, Object obj, Object data) {

    }

    @Override
    public void iFinishTimerTile(Object timerTitle) {

    }


    @Override
    public void networkError() {

    }

    /**
     * Loads the support QR image from the help info into the view with rounded corners. This
     * method carries no binding annotation, so it takes effect only when called directly.
     */
    public static void bindSupportImage(ImageView imageView, HelpInfo help) {
        // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so it is fetched again
        // on each load unless it is still in the memory cache. ic_launcher2 is shown while loading
        // and when the load fails.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.ic_launcher2)
                .error(R.drawable.ic_launcher2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(6));


        // A null help gives Glide a null model, which it treats as a failed load, so the error
        // drawable is shown.
        String imgUrl = help != null ? help.getSupportQR() : null;
        Glide.with(imageView)
                .load(imgUrl)
                .apply(myOptions)
                .into(imageView);
    }

    /**
     * Sets a click listener that copies the given account string to the clipboard and shows it in
     * a toast. The account is captured when the listener is set, so a later account change needs
     * another call.
     */
    public static void copyAccount(ImageView imageView, final String account) {
        LogsOut.v(TAG, "拷贝账号显示：" + account);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    // Plain text clip labelled "acc". The copy and toast happen only when the
                    // view's context is a HomeS1Activity.
                    myClip = ClipData.newPlainText("acc", account);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.showLong(context.getResources().getString(R.string.my_copy) + ":" + account);

                }
            }
        });
    }

    //===========================BindingAdapter===========================

    //Button Binding
    @BindingAdapter("setMyBack")
    public static void loadMybackgroundImage(Button button, Drawable drawable) {
        // Sets the drawable bound in the layout as the button background; null clears the
        // background.
        LogsOut.v(TAG, "设置背景：" + drawable);
        button.setBackground(drawable);
    }

    /**
     * Each category button carries its own showType. Focus or click sets it on the fragment's
     * binding, which switches the visible panel.
     */
    @BindingAdapter("setHomeMyCate")
    public static void setHomeMyCateListener(Button button, int showType) {
        // On a remote, moving focus onto a button is enough to switch panels; losing focus changes
        // nothing.
        button.setOnFocusChangeListener((v, hasFocus) -> {
            LogsOut.v(TAG, "support焦点:" + hasFocus);
            if (hasFocus && v != null) {
                Context context = v.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    FragmentMy2 fragmentMy = ((HomeS1Activity) context).getFragmentMy();
                    if (fragmentMy != null && fragmentMy.binding != null) {
                        fragmentMy.binding.setShowType(showType);
                    }
                }
            }
        });
        // Click does the same as gaining focus, for touch or pointer input.
        button.setOnClickListener((View v) -> {
            if (v != null) {
                Context context = v.getContext();
                if (context != null && context instanceof HomeS1Activity) {
                    FragmentMy2 fragmentMy = ((HomeS1Activity) context).getFragmentMy();
                    if (fragmentMy != null && fragmentMy.binding != null) {
                        fragmentMy.binding.setShowType(showType);
                    }
                }
            }
        });
    }

    /**
     * Success of the email code request: the loading dialog is closed and a confirmation alert is
     * shown through the host, which must be a BaseActivity.
     */
    @Override
    public void emailCodeSuccess() {
        LogsOut.v(TAG, "获得邮箱验证码成功");
        MyLoadingDialog.dismiss();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showAlertDialog(getActivity().getText(R.string.send_success).toString(), getActivity().getText(R.string.email_sendcode_success).toString(), null);
        }
    }

    /**
     * Maps the server error code to a message and a display code, then shows both in an alert. The
     * loading dialog is dismissed first, so it closes whatever code arrives.
     */
    @Override
    public void emailCodeFail(int type, int errCode, int func_id) {
        LogsOut.v(TAG, "获得邮箱验证码失败");
        MyLoadingDialog.dismiss();
        String messageTitle = getString(R.string.show_info);
        String message = "";
        String messageCode = "";
        // Each known code adds its value to the integer in the error_code resource and prints the
        // decimal sum after "-0x". Example: if the resource held 1000, errCode 400 would show
        // "-0x1400". Code 1110 and unknown codes use fixed strings instead.
        switch (errCode) {
            case 400:
                message = getString(R.string.emailcode_error_400);
                // Integer.parseInt runs outside the try block below, so an error_code resource
                // that is not an integer throws out of this method.
                messageCode = "-0x" + (400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                message = getString(R.string.emailcode_error_503);
                messageCode = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 453:
                message = getString(R.string.emailcode_error_453);
                messageCode = "-0x" + (453 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 1110:
                message = getString(R.string.error_activate_exception);
                messageCode = "-0x0000001";
                break;
            default:
                message = getString(R.string.error_unknow);
                messageCode = "-0x0000000";
                break;
        }
        // Only showing the alert is guarded. Any exception there, including the cast to
        // BaseActivity, is printed and swallowed.
        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showAlertDialog(messageTitle, message + " code:" + messageCode, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success of email binding. It closes the loading dialog and the activity's dialog, then
     * stores what the server returned. The binding and the in-memory login are updated only when
     * both email and password came back.
     */
    @Override
    public void emailBindSuccess(int func_id, AccountSuccessInfo bindInfo) {
        LogsOut.v(TAG, "邮箱绑定成功:" + func_id + ";" + bindInfo);
        MyLoadingDialog.dismiss();
        // Casts the host to HomeS1Activity to hide its dialog, so a different host activity would
        // throw here.
        if (getActivity() != null) {
            ((HomeS1Activity) getActivity()).hiddenDialog();
        }
        if (bindInfo != null) {


            // Email and password are stored only as a pair. If either is empty, neither is saved,
            // and the shown account keeps its previous values.
            if (!StringUtils.isEmpty(bindInfo.getEmail()) && !StringUtils.isEmpty(bindInfo.getPassword())) {
                MySharedPreferences.saveStringSec(getContext(), "email_name1", bindInfo.getEmail());
                MySharedPreferences.saveStringSec(getContext(), "email_pwd1", bindInfo.getPassword());
                if (SeparateS1Product.getLoginSuccessInfo() != null) {
                    SeparateS1Product.getLoginSuccessInfo().setEmail(bindInfo.getEmail());
                    SeparateS1Product.getLoginSuccessInfo().setPassword(bindInfo.getPassword());

                    // Rebinding the same login object lets the layout pick up the new email and
                    // password.
                    binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());
                }
            }
            // Expiry time is stored when positive or exactly -1. Zero and other negative values
            // are skipped and the last saved value is kept.
            if (bindInfo.getExpTime() > 0 || bindInfo.getExpTime() == -1) {
                MySharedPreferences.saveLongValue(getContext(), "expTimeLong", bindInfo.getExpTime());
            }
            // Registration time is stored only when positive, and the serial only when non-empty;
            // each field is checked on its own.
            if (bindInfo.getRegTime() > 0) {
                MySharedPreferences.saveLongValue(getContext(), "regTimeLong", bindInfo.getRegTime());
            }
            if (!StringUtils.isEmpty(bindInfo.getSn())) {
                MySharedPreferences.saveStringSec(getContext(), "register_eidt1", bindInfo.getSn());
            }
        }
    }

    /**
     * Failure of email binding: the same message and display code scheme as emailCodeFail, with
     * its own set of codes.
     */
    @Override
    public void emailBindFail(int func_id, int errCode) {
        LogsOut.v(TAG, "邮箱绑定失败:" + func_id + ";" + errCode);
        MyLoadingDialog.dismiss();
        String messageTitle = getString(R.string.show_info);
        String message = "";
        String messageCode = "";
        // Codes 400, 431, 432, 435, 451, 501, 502 and 503 have their own messages. 1110 and
        // unknown codes get fixed codes, and the message is placed on a new line after the text.
        switch (errCode) {
            case 400:
                message = getString(R.string.emailbind_error_400);
                messageCode = "-0x" + (400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 431:
                message = getString(R.string.emailbind_error_431);
                messageCode = "-0x" + (431 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 432:
                message = getString(R.string.emailbind_error_432);
                messageCode = "-0x" + (432 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 435:
                message = getString(R.string.emailbind_error_435);
                messageCode = "-0x" + (435 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 451:
                message = getString(R.string.emailbind_error_451);
                messageCode = "-0x" + (451 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 501:
                message = getString(R.string.emailbind_error_501);
                messageCode = "-0x" + (501 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 502:
                message = getString(R.string.emailbind_error_502);
                messageCode = "-0x" + (502 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                message = getString(R.string.emailbind_error_503);
                messageCode = "-0x" + (503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 1110:
                message = getString(R.string.error_activate_exception);
                messageCode = "-0x0000001";
                break;
            default:
                message = getString(R.string.error_unknow);
                messageCode = "-0x0000000";
                break;
        }
        // As with the code failure, only the alert is inside the try block; parsing error_code
        // above can still throw.
        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showAlertDialog(messageTitle, message + "\ncode:" + messageCode, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success of email reset: dialogs are closed, a toast is shown, and the returned email and
     * password are stored when both are present. Unlike bind success, neither the in-memory login
     * nor the binding is updated.
     */
    @Override
    public void emailResetSuccess(AccountSuccessInfo resetInfo) {
        LogsOut.v(TAG, "重置密码成功:" + resetInfo);
        MyLoadingDialog.dismiss();
        if (getActivity() != null) {
            ((HomeS1Activity) getActivity()).hiddenDialog();
        }
        // The toast is shown even when resetInfo is null; only the saving depends on the returned
        // fields.
        ToastUtils.showLong(R.string.email_retrieve_success);
        if (resetInfo != null && !StringUtils.isEmpty(resetInfo.getEmail()) && !StringUtils.isEmpty(resetInfo.getPassword())) {
            MySharedPreferences.saveStringSec(getContext(), "email_name1", resetInfo.getEmail());
            MySharedPreferences.saveStringSec(getContext(), "email_pwd1", resetInfo.getPassword());
        }
    }

    /**
     * Failure of email reset, with its own title and messages. Code 1110 here shows the network
     * connection message.
     */
    @Override
    public void emailResetFail(int func_id, int errCode) {
        LogsOut.v(TAG, "重置密码失败");
        MyLoadingDialog.dismiss();
        String messageTitle = getString(R.string.dialog_title_error_getepg);
        String message = null;
        String messageCode = null;
        switch (errCode) {
            case 400:
                message = getString(R.string.emailreset_error_400);
                // Reads error_code through the fragment's own resources rather than MyApplication,
                // so the fragment must still be attached when this runs.
                messageCode = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 431:
                message = getString(R.string.emailreset_error_431);
                messageCode = "-0x" + (431 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 451:
                message = getString(R.string.emailreset_error_451);
                messageCode = "-0x" + (451 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 501:
                message = getString(R.string.emailreset_error_501);
                messageCode = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 502:
                message = getString(R.string.emailreset_error_502);
                messageCode = "-0x" + (502 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 503:
                message = getString(R.string.emailreset_error_503);
                messageCode = "-0x" + (503 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 1110:
                message = getString(R.string.toast_network_connect_error);
                messageCode = "-0x0000001";
                break;
            default:
                message = getString(R.string.error_unknow);
                messageCode = "-0x0000000";
                break;
        }
        DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(messageTitle);
        dialogMsg.setMessage(message);
        dialogMsg.setMessageCode(messageCode);
        // The alert shows the same title, message and code built above; errors while showing it
        // are printed and swallowed.
        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showAlertDialog(messageTitle, message + " code:" + messageCode, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
