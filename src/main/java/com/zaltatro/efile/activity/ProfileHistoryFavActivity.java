/*
 * Shows one of three saved video lists (viewing history, favorites or the locked list) in a
 * five-column grid, and lets the user play, delete or clear entries. The three tab buttons set
 * currIndex and rebind the list from SeparateS1Product. currIndex then decides which DB_DAO delete
 * call an item click or a confirmed clear-all makes. Actions on the locked list and on locked
 * items go through showUnlockDialog first and resume in iUnlockSuccess, while clear-all goes
 * through a confirm dialog whose OK answer arrives in selfDialogYesClick. The starting tab comes
 * from the INTENT_KEY_INDEX extra.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityHistoryFavBinding;
import com.zaltatro.efile.utils.LogsOut;

public class ProfileHistoryFavActivity extends BaseActivity implements IDialogListener {
    private final static String TAG = "ProfileHistoryFavActivity";

    private ActivityHistoryFavBinding binding;//<androidx.databinding.ViewDataBinding>

    /**
     * Intent extra read in initView to choose the first tab; its value is one of the three INDEX_
     * constants below.
     */
    public final static String INTENT_KEY_INDEX = "INTENT_KEY_INDEX";
    public final static int INDEX_HISTORY = 0;
    public final static int INDEX_FAVORITE = 1;
    public final static int INDEX_MY_LIST = 2;
    /**
     * Current tab, set by each tab button and read by the item, clear-all and edit handlers to
     * pick the matching DB_DAO call and list getter; it starts as history before the intent is
     * read.
     */
    private int currIndex = INDEX_HISTORY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which wires every listener through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_fav);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView(){
        binding.rvFgPfFavorite.setNumColumns(5);//画面适配，一行显示5列
        binding.rvFgPfFavorite.setSelector(R.drawable.anim11);//设置gridview被选中的状态
        // Custom methods of this grid view, given a focus background drawable and a 1.1 scale for
        // both axes.
        binding.rvFgPfFavorite.setMySelector(R.drawable.gridview_focusedbg);
        binding.rvFgPfFavorite.setMyScaleValues(1.1f, 1.1f);
        binding.btnPhfHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currIndex = INDEX_HISTORY;
                binding.tvFgPfTitle.setText(R.string.textview_history);
                // Every tab switch leaves delete mode, so delete state from one list never carries
                // into another.
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllHisList());
            }
        });

        binding.btnPhfFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currIndex = INDEX_FAVORITE;
                binding.tvFgPfTitle.setText(R.string.textview_favorite);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllFavList());
            }
        });

        binding.btnPhfMyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currIndex = INDEX_MY_LIST;
                binding.tvFgPfTitle.setText(R.string.lock);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllLockList());
            }
        });

        binding.rvFgPfFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live live = (Live) parent.getItemAtPosition(position);
                // In delete mode a click removes just that entry from the current tab's store,
                // then reloads that list so the grid shows the removal; delete mode stays on for
                // further deletions.
                if(binding.getIsDelStatus()){
                    if(currIndex == INDEX_FAVORITE){
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteFav(live);
                        binding.setLiveList(SeparateS1Product.getAllFavList());
                    }else if(currIndex == INDEX_MY_LIST){
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteLock(live);
                        binding.setLiveList(SeparateS1Product.getAllLockList());
                    } else if(currIndex == INDEX_HISTORY){
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteHis(live);
                        binding.setLiveList(SeparateS1Product.getAllHisList());
                    }
                }else {
                    // A locked entry needs an unlock first. The Live is passed along and returns
                    // as userData in iUnlockSuccess with type 8.
                    if(live.getIsLocked()){
                        showUnlockDialog(TYPE_UNLOCK_VOD_DETAIL_PLAY, ProfileHistoryFavActivity.this, live);
                    }else {
                        tureToDetailPlay(live);
                    }
                }
            }
        });
        binding.ivFgPfDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "\u5220\u9664\u6240\u6709\u6570\u636e");
                // Clear-all is not done here; this only asks for confirmation. Flag 8 comes back
                // to selfDialogYesClick when the user presses OK, and a cancel does nothing in
                // this class.
                DialogMsg dialogMsg = new DialogMsg();
                dialogMsg.setIcon(R.drawable.error);
                dialogMsg.setTitle(getResources().getString(R.string.tv_menu_title));
                dialogMsg.setMessage(getResources().getString(R.string.vs_clear_title));
                dialogMsg.setMessageCode("");
                dialogMsg.setStrOk(getString(R.string.login_replace_renew));
                dialogMsg.setStrNo(getString(R.string.dialog_cancel_str));
                showMySelfDialog(8, dialogMsg);
            }
        });
        binding.ivFgPfEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "\u8fdb\u5165\u7f16\u8f91\u6a21\u5f0f");
                // Entering delete mode on the locked list needs an unlock, and iUnlockSuccess
                // turns delete mode on after it succeeds; the other two lists switch at once.
                if(currIndex == INDEX_MY_LIST){
                    showUnlockDialog(TYPE_UNLOCK_EDITMODE, ProfileHistoryFavActivity.this, null);
                }else {
                    binding.setIsDelStatus(true);
                }
            }
        });

        //获取跳转过来的原始数据
        Intent intent = getIntent();
        // performClick runs the same tab handler a user click would, so the list is loaded and
        // delete mode cleared, and requestFocus then puts focus on that button; an extra of 2, for
        // example, opens the locked list with its button focused. Any value outside 0 to 2 reaches
        // default, which loads no list and leaves currIndex at INDEX_HISTORY.
        if(intent != null){
            int index = intent.getIntExtra(INTENT_KEY_INDEX, INDEX_HISTORY);
            LogsOut.i(TAG, "index = " + index);
            switch (index){
                case INDEX_HISTORY:
                    currIndex = INDEX_HISTORY;
                    binding.tvFgPfTitle.setText(R.string.textview_history);
                    binding.btnPhfHistory.performClick();
                    binding.btnPhfHistory.requestFocus();
                    break;
                case INDEX_FAVORITE:
                    currIndex = INDEX_FAVORITE;
                    binding.tvFgPfTitle.setText(R.string.textview_favorite);
                    binding.btnPhfFavorite.performClick();
                    binding.btnPhfFavorite.requestFocus();
                    break;
                case INDEX_MY_LIST:
                    currIndex = INDEX_MY_LIST;
                    binding.tvFgPfTitle.setText(R.string.lock);
                    binding.btnPhfMyList.performClick();
                    binding.btnPhfMyList.requestFocus();
                    break;
                default:
                    ;
            }
        }
    }
    /**
     * 返回   Home 键处理
     */
    @Override
    public void closeMySelf() {
        // The base handling runs first, then finish closes this screen.
        super.closeMySelf();
        LogsOut.v(TAG, "\u4e2a\u4eba\u5386\u53f2home\u952e");
        finish();
    }

    /**
     * Required by IDialogListener; this screen leaves these three callbacks empty.
     */
    @Override
    public void iSelectDialog(int type, Object item, Object userData) {

    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }

    @Override
    public void iClickDateTimeOk(Object obj, long timetick) {

    }
    //弹出Dialog选择OK
    @Override
    public void selfDialogYesClick(int dialogFlag) {
        LogsOut.v(TAG, "selfDialogYesClick->type=" + dialogFlag);
        // Flag 8 is the clear-all confirmation from the delete icon. Favorites and history are
        // emptied and reloaded at once, while the locked list first asks for an unlock with type 9
        // and is only cleared in iUnlockSuccess.
        switch (dialogFlag) {
            case 8:{
                if(currIndex == INDEX_FAVORITE){
                    DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllFav();
                    binding.setLiveList(SeparateS1Product.getAllFavList());
                }else if(currIndex == INDEX_MY_LIST){
                    showUnlockDialog(9, ProfileHistoryFavActivity.this, null);
                } else if(currIndex == INDEX_HISTORY){
                    DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllHis();
                    binding.setLiveList(SeparateS1Product.getAllHisList());
                }
            }
            break;
        }
    }

    //解锁成功，返回的type参数
    @Override
    public void iUnlockSuccess(int type, Object userData) {
        // type is the number given to showUnlockDialog: 9 clears the locked list, 12 enters delete
        // mode, 8 plays the Live passed in userData.
        LogsOut.v(TAG, "\u89e3\u9501\u6210\u529f\uff1a" + type);
        if(type == 9){
            DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllLock();
            // Reloading after the clear makes the grid show the now empty locked list.
            binding.setLiveList(SeparateS1Product.getAllLockList());
        }else if(type == TYPE_UNLOCK_EDITMODE){
            binding.setIsDelStatus(true);
        }else if(type == TYPE_UNLOCK_VOD_DETAIL_PLAY){
            // The cast holds because the only showUnlockDialog call with this type passes the
            // clicked Live as userData.
            tureToDetailPlay((Live) userData);
        }

    }

    private void tureToDetailPlay(Live live){
        LogsOut.v(TAG, "\u8fdb\u5165\u7535\u5f71\u8be6\u60c5\uff1a" + live);
        // The chosen Live is stored in SeparateS1Product before either player starts; the intents
        // below carry no extras, so the Live reaches them only through this stored value. A null
        // live is stored too but starts nothing.
        SeparateS1Product.setCurrLive(live);
        if(live != null){
            // A type of exactly premiumLive opens IJKPlayerS1Activity, and every other type opens
            // PremiumVodPlayerActivity.
            if(live.getType().equals("premiumLive")) {
                SeparateS1Product.setCurrLive(live);
                Intent intent = new Intent();
                intent.setClass(ProfileHistoryFavActivity.this, IJKPlayerS1Activity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent();
                intent.setClass(ProfileHistoryFavActivity.this, PremiumVodPlayerActivity.class);
                startActivity(intent);
            }
        }
    }
}
