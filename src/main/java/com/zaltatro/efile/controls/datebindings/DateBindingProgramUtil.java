/*
 * Static helpers that push model objects (channels as Live, categories, EPG entries, episodes,
 * subtitle results, update notes) into Android views by building adapters, loading images with
 * Glide, starting video playback and wiring focus or completion listeners. The class holds no
 * state of its own besides the log tag; play URLs, the login token and picture bases come from
 * SeparateS1Product, and the "key_cdn_close" preference comes from MySharedPreferences. Most list
 * binders follow one sequence: create an adapter over the given list, set it on the view, work out
 * the index of the current item (-1 when absent), then pass that index to both the adapter's
 * clicked position and the view's selection. Several binders apply the selection a second time
 * through post or postDelayed, so it is set again once the new adapter has been laid out.
 */
package com.zaltatro.efile.controls.datebindings;

import Decoder.BASE64Decoder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.LoginTVV5Activity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.AppsAdapter;
import com.zaltatro.efile.controls.adapter.GridViewSynopsisSeriesAdapter;
import com.zaltatro.efile.controls.adapter.HomeCategoryAdapter;
import com.zaltatro.efile.controls.adapter.HomeChannelAdapter;
import com.zaltatro.efile.controls.adapter.HomeMyAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgDateAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainCategoryAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainCategoryAdapter2;
import com.zaltatro.efile.controls.adapter.LivingMainChannelAdapter;
import com.zaltatro.efile.controls.adapter.MenuEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.MovieChannelAdapter;
import com.zaltatro.efile.controls.adapter.MovieChannelHorizontalAdapter;
import com.zaltatro.efile.controls.adapter.MyHisFavAdapter;
import com.zaltatro.efile.controls.adapter.OklistCategoryAdapter;
import com.zaltatro.efile.controls.adapter.PlayerRecRecyclerAdapter;
import com.zaltatro.efile.controls.adapter.RecordAdapter;
import com.zaltatro.efile.controls.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleInfoAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleLanguageAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleSeriesAdapter;
import com.zaltatro.efile.controls.adapter.SubtitleVideoAdapter;
import com.zaltatro.efile.controls.adapter.VodMainCategoryAdapter;
import com.zaltatro.efile.controls.anima.SpaceItemDecoration2;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData;
import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MemoryUtil;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.QRCodeUtil;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.security.AesCbc256;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

/**
 * Holds only static methods, so each call works purely on the views and data passed in plus the
 * global product state it reads.
 */
public class DateBindingProgramUtil {

    /**
     * Log tag shared by every LogsOut call in this class.
     */
    private static final String TAG = "DateBindingProgramUtil:wqm";


    /** 绑定显示背景 */
    public static void loadbackgroundImage(RelativeLayout v, int living_status) {
        // Maps the status to a background: 0 gives the setting drawable, 1 gives plain black and 2
        // gives the dialog title drawable; any other value leaves the current background in place.
        LogsOut.v(TAG, "设置背景：" + living_status);
        switch (living_status) {
            case 0:
                v.setBackgroundResource(R.drawable.join_tv_setting_bg);
                break;
            case 1:
                v.setBackgroundResource(R.color.black);
                break;
            case 2:
                v.setBackgroundResource(R.drawable.new_dialog_title_bg);
                break;
        }
    }

    /** 绑定显示版本号 */
    public static void versionShow(TextView v, boolean visible) {
        // The visible flag goes to Contant.getAPKVersion, which decides what text is produced; the
        // TextView's own visibility is not changed here.
        LogsOut.v(TAG, "设置版本号：" + visible);
        v.setText(Contant.getAPKVersion(v.getContext(),visible));
    }

    /** 直播节目 */
    public static void bindHomeLiveListAdapter(HomeLivingLeftListView listView, List livings, Live currLive) {
        // A null or empty list returns without touching the view, so the previous adapter stays.
        // With a non-empty list, currLive must be non-null, because its getCateid and equals are
        // called below.
        LogsOut.v(TAG, "主页直播节目列表显示：" + (livings == null ? 0 : livings.size()) + ";" + currLive);
        if (!ListUtil.isEmpty(livings)) {
            HomeChannelAdapter adapter = new HomeChannelAdapter(livings);
            listView.setAdapter(adapter);
            int select = -1;
            LogsOut.v(TAG, "主页直播分组id比较：" + currLive.getCateid() + ";" + ((Live) livings.get(0)).getCateid());
            for (int i = 0; i < livings.size(); i++) {
                Object tempLive = livings.get(i);
                // Matching relies on Live.equals, and null entries are skipped. If nothing
                // matches, select stays -1 and that value goes to both the adapter highlight and
                // the list selection.
                if (tempLive != null && currLive.equals(tempLive)) {
                    select = i;
                    break;
                }
            }
            LogsOut.v(TAG, "主页直播分组id比较2：" + select);
            adapter.setClickedPosition(select);
            listView.setSelection(select);
            int finalSelect = select;
            // The selection is applied again one second later, so it still holds after the list
            // has had time to lay out the new adapter and settle its own scroll position.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(finalSelect);
                }
            }, 1000);
        }

    }

    /** 我的节目列表 */
    public static void bindHomeMyListAdapter(CustomGridView_Not_UP listView, List lives) {
        LogsOut.v(TAG, "home->my节目列表显示：" + (lives == null ? 0 : lives.size()));
        listView.setNumColumns(5);
        HomeMyAdapter adapter = new HomeMyAdapter(lives);
        listView.setAdapter(adapter);
    }

    /** 直播节目列表 */
    public static void bindFullLiveListAdapter(OkListChannelListView listView, List lives, Live currLive, Category currCategory, boolean onlyShow, boolean isSeleclcted) {
        // Null lives does nothing. Otherwise hidden channels are dropped first, and every index
        // below refers to the filtered list. For example, with [A hidden, B, C] and currLive C,
        // the adapter holds [B, C] and select becomes 1, not 2.
        LogsOut.v(TAG, "全屏直播节目列表显示：" + (lives == null ? 0 : lives.size()));
        //跳过隐藏的节目
        if (lives != null) {
            List<Live> temp = new ArrayList<>();
            for (int i = 0; i < lives.size(); i++) {
                Live live = (Live) lives.get(i);
                if (!live.getIsHidden()) {
                    temp.add(live);
                }
            }

            LivingMainChannelAdapter adapter = new LivingMainChannelAdapter(temp, currCategory);
            listView.setAdapter(adapter);

            // In show-only mode the adapter is set but no highlight, selection or focus is
            // applied.
            if (onlyShow) {
                return;
            }
            int select = -1;
            if (currLive != null) {
                for (int i = 0; i < temp.size(); i++) {
                    Live rec = temp.get(i);
                    // Both id and category id must match, so the same channel listed under another
                    // category is not treated as the current one.
                    if (StringUtils.equals(rec.getId(), currLive.getId()) && StringUtils.equals(rec.getCateid(), currLive.getCateid())) {
                        select = i;
                        break;
                    }
                }
            }
            // When selection is requested it is set immediately and again after a 1 ms post. The
            // posted run also requests focus, so the highlighted row is focused once the list has
            // processed the new adapter.
            if (isSeleclcted) {
                adapter.setClickedPosition(select);
                listView.setSelection(select);
                int finalSelect = select;
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setClickedPosition(finalSelect);
                        listView.setSelection(finalSelect);
                        listView.requestFocus();
                    }
                }, 1);
            }
        }

    }

    /** 全屏直播分类列表 */
    public static void bindFullLiveCateListAdapter(OkListCategoryListView listView, List categorys, Category currCategory) {
        // The index comes from the category's stored getIndexCategory rather than from a search of
        // the list. That stored value must therefore equal the category's position in this list,
        // or a different row is highlighted.
        LogsOut.v(TAG, "全屏分类列表显示：" + (categorys == null ? 0 : categorys.size()));
        if (!ListUtil.isEmpty(categorys)) {
            LivingMainCategoryAdapter adapter = new LivingMainCategoryAdapter(categorys);
            listView.setAdapter(adapter);

            int select = -1;
            if (currCategory != null) {
                select = currCategory.getIndexCategory();
            }
            adapter.setClickedPosition(select);
            listView.setSelection(select);
            int finalSelect = select;
            // Re-applies the selection on the next message-loop pass, after the adapter change has
            // been handled.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(finalSelect);
                }
            });
        }
    }

    /** 全屏直播分类列表2*/
    public static void bindFullLiveCateListAdapter2(OkListCategoryListView listView, List categorys, Category currCategory) {
        // Unlike the method above, the position comes from indexOf, which depends on
        // Category.equals. A category that is absent or not equal yields -1.
        LogsOut.v(TAG, "全屏分类列表显示：" + (categorys == null ? 0 : categorys.size()));
        if (!ListUtil.isEmpty(categorys)) {
            LivingMainCategoryAdapter2 adapter = new LivingMainCategoryAdapter2(categorys);
            listView.setAdapter(adapter);

            int select = -1;
            if (currCategory != null) {
                select = categorys.indexOf(currCategory);
            }
            adapter.setClickedPosition(select);
            int finalSelect = select;
            listView.setSelection(finalSelect);
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(finalSelect);
                }
            });
        }
    }

    /** 全屏电影分类列表 */
    public static void bindFullMoveCateListAdapter(OkListCategoryListView listView, List categorys, Category currCategory) {
        // Same flow as the live category list, but for movie categories with
        // VodMainCategoryAdapter. The index again comes from getIndexCategory.
        LogsOut.v(TAG, "全屏电影分类列表显示：" + (categorys == null ? 0 : categorys.size()));
        if (!ListUtil.isEmpty(categorys)) {
            VodMainCategoryAdapter adapter = new VodMainCategoryAdapter(categorys);
            listView.setAdapter(adapter);

            int select = -1;
            if (currCategory != null) {
                select = currCategory.getIndexCategory();
            }
            adapter.setClickedPosition(select);
            listView.setSelection(select);
            int finalSelect = select;
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(finalSelect);
                }
            });
        }
    }


    /** 绑定推荐位文字 */
    public static void bindHomeRecText(TextView v, List recs, int pos) {
        // A null list or a pos past the end hides the view. INVISIBLE keeps the layout space, so
        // neighbouring views do not shift.
        LogsOut.v(TAG, "推荐文字显示：" + pos);
        if (recs != null && pos < recs.size()) {
            Object it = recs.get(pos);
            String text = null;
            // A Live supplies its recommendation title and a Category supplies its plain title.
            // Any other element type leaves text null, and the view is hidden.
            if (it instanceof Live) {
                Live temp = (Live) it;
                text = temp.getTitleRec();
            } else if (it instanceof Category) {
                Category temp = (Category) it;
                text = temp.getTitle();
            }
            // Blank or whitespace-only text also hides the view, so an empty label is never shown.
            if (!StringUtils.isTrimEmpty(text)) {
                v.setText(text);
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.INVISIBLE);
            }
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }


    /** 绑定当前直播节目图片 */
    public static void bindHomeLiveImage(ImageView v, Live currLive) {
        // The channel's own icon URL is preferred. Without one, the URL is built from the first
        // picture base in the login info; for example, base "B" and id "12" give "B/ch/12.jpg".
        LogsOut.v(TAG, "自动加载图片：" + currLive);
        String imageUrl = null;
        if (currLive != null) {
            if (currLive.getIcon() != null) {
                imageUrl = currLive.getIcon();
            } else {    //拼接
                if (SeparateS1Product.getLoginSuccessInfo() != null) {
                    String[] url_pictures = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                    if (url_pictures != null && url_pictures.length > 0) {
                        imageUrl = url_pictures[0] + "/ch/" + currLive.getId() + ".jpg";
                        LogsOut.v(TAG, "拼接图片地址：" + imageUrl);
                    }
                }
            }
        }

        // If no URL could be formed, imageUrl stays null and Glide shows the default drawable,
        // since placeholder and error are the same image.
        LogsOut.v(TAG, "加载图片：" + imageUrl);
        // RESOURCE caching stores the decoded, center-cropped result on disk rather than the
        // original download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.player_def_h)
                .error(R.drawable.player_def_h)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(v).load(imageUrl)
                .apply(options).into(v);
    }

    /** 加载节目海报 */
    public static void bindLoadMovieImage(ImageView v, Live live) {
        // Works like the live image, but the path segment depends on the item type: "/mv/" for
        // VOD, "/sr/" for series and "/ch/" for anything else. For example, series id "7" gives
        // "B/sr/7.jpg".
        String imageUrl = null;
        if (live != null) {
            if (live.getIcon() != null) {
                imageUrl = live.getIcon();
            } else {    //拼接
                if (SeparateS1Product.getLoginSuccessInfo() != null) {
                    String[] url_pictures = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                    if (url_pictures != null && url_pictures.length > 0) {
                        if (SeparateS1Product.isVodType(live.getType())) {
                            imageUrl = url_pictures[0] + "/mv/" + live.getId() + ".jpg";
                        } else if (SeparateS1Product.isSeriesType(live.getType())) {
                            imageUrl = url_pictures[0] + "/sr/" + live.getId() + ".jpg";
                        } else {
                            imageUrl = url_pictures[0] + "/ch/" + live.getId() + ".jpg";
                        }
                        LogsOut.v(TAG, "拼接图片地址：" + imageUrl);
                    }
                }
            }
        }

        LogsOut.v(TAG, "加载图片：" + imageUrl);
        if (live != null) live.getType();
        // DATA caching keeps the original downloaded bytes. RoundedCorners(6) rounds corners with
        // a 6-pixel radius after the center crop.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.player_def)
                .error(R.drawable.player_def)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new RoundedCorners(6));


        // Surrounding whitespace is removed from the URL before loading.
        if (imageUrl != null) {
            imageUrl = imageUrl.trim();
        }
        // A native resource id other than -1 takes priority over any URL, including an icon URL
        // the item may also carry.
        if (live != null && live.getIconNative() != -1) {
            LogsOut.v(TAG, "加载图片1：" + imageUrl);
            Glide.with(v).load(live.getIconNative())
                    .apply(options).into(v);
        } else {
            LogsOut.v(TAG, "加载图片2：" + imageUrl);
            Glide.with(v).load(imageUrl)
                    .apply(options).into(v);
        }
    }

    /** 加载推荐小图标 */
    public static void bindHomeRecImage(ImageView v, List recs, int pos) {
        // The small icon comes from either a Live or a Category at pos. An out-of-range pos or any
        // other element type leaves the URL null.
        String imageUrl = null;
        if (recs != null && pos < recs.size()) {
            Object it = recs.get(pos);
            if (it instanceof Live) {
                Live temp = (Live) it;
                imageUrl = temp.getIcon();
            } else if (it instanceof Category) {
                Category temp = (Category) it;
                imageUrl = temp.getIcon();
            }
        }

        LogsOut.v(TAG, "加载小图标：" + pos + ";" + imageUrl);
        // Transparent placeholder and error images mean a missing icon shows nothing, instead of a
        // default picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(v).load(imageUrl)
                .apply(options).into(v);
    }

    /** 加载推荐背景图片 */
    public static void bindHomeRecBackgroundImage(ImageView v, List recs, int pos, Drawable defBg) {
        // Mirrors the icon loader but reads the background URL. The caller's defBg is shown while
        // loading and on failure.
        String imageUrl = null;
        if (recs != null && pos < recs.size()) {
            Object it = recs.get(pos);
            if (it instanceof Live) {
                Live temp = (Live) it;
                imageUrl = temp.getBackground();
            } else if (it instanceof Category) {
                Category temp = (Category) it;
                imageUrl = temp.getBackground();
            }
        }

        LogsOut.v(TAG, "加载推荐图片:" + pos + ";" + imageUrl);
        RequestOptions options = new RequestOptions()
                .placeholder(defBg)
                .error(defBg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(v).load(imageUrl)
                .apply(options).into(v);
    }


    /** 自动播放 */
    public static void bindHomePlayer(IjkVideoView ijkView, Live currLive, boolean bak) {
        // Playback starts only when a login token exists. Any exception while building the path or
        // starting is printed and swallowed, leaving the player idle.
        LogsOut.v(TAG, "ijkView自动播放:useBak=" + bak + ";节目：" + currLive);
        if (currLive != null) {
            try {
                if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
                    // The path is chosen in order, with later rules overriding earlier ones: the
                    // product play URL (main or backup per bak), then the live's free path if
                    // present, then source plus param when param, proxy and source are all
                    // non-blank.
                    String path = SeparateS1Product.getPlayUrlByLive(currLive, bak);
                    boolean isClose = MySharedPreferences.getBooleanValue(ijkView.getContext(), "key_cdn_close", false);
                    // When the CDN-close preference is set, "&proxy=-1" is appended to the product
                    // URL. Because a free path or the source-plus-param path replaces the whole
                    // string, the suffix only survives when neither of those applies.
                    if (isClose) {
                        path = path + "&proxy=-1";
                    }
                    if (!StringUtils.isTrimEmpty(currLive.getPathFree())) {
                        path = currLive.getPathFree();
                    }
                    if (!StringUtils.isTrimEmpty(currLive.getParam()) && !StringUtils.isTrimEmpty(currLive.getProxy()) && !StringUtils.isTrimEmpty(currLive.getSource())) {
                        path = currLive.getSource() + currLive.getParam();
                    }
                    // The stream is marked as live before the path is set and playback starts.
                    ijkView.setIsLive(true);
                    ijkView.setVideoPath(path);
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 自动播放 */
    public static void bindFreePlayer(IjkVideoView ijkView, Live currLive) {
        // Plays only the channel's free path, without a token check. A blank free path does
        // nothing.
        LogsOut.v(TAG, "ijkView自动播放:;节目：" + currLive);
        if (currLive != null) {
            try {
                if (!StringUtils.isTrimEmpty(currLive.getPathFree())) {
                    ijkView.setIsLive(true);
                    ijkView.setVideoPath(currLive.getPathFree());
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 自动播放 */
    public static void bindMoviePlayer(IjkVideoView ijkView, Live currLive, boolean bak) {
        // Builds a VOD path. The episode API URL comes first, then a free path or the episode's
        // own link replaces it, and then an address from the first episode entry replaces all of
        // them. Exceptions are printed and swallowed.
        if (currLive != null) {
            try {
                String path = null;
                String type = "movie";
                // The type sent to the URL builder is "series" for series items and "movie" for
                // everything else.
                if (SeparateS1Product.isSeriesType(currLive.getType())) {
                    type = "series";
                }
                if (currLive.getPlayingMovieDetailEp() != null) {
                    path = SeparateS1Product.getMoviePlayUrlById(type, currLive.getPlayingMovieDetailEp().getId(), currLive.getPlayingMovieDetailEp().getFormat(), bak);
                }

                // A free path wins over the episode link. The link is used only when there is no
                // free path.
                if (!StringUtils.isTrimEmpty(currLive.getPathFree())) {
                    path = currLive.getPathFree();
                } else if (currLive.getPlayingMovieDetailEp() != null && !StringUtils.isTrimEmpty(currLive.getPlayingMovieDetailEp().getLink())) {
                    path = currLive.getPlayingMovieDetailEp().getLink();
                }

                // When the first episode entry has an address, the path becomes addr/id.format,
                // with "?token=" added if a token exists. For example, addr "A", id "9", format
                // "mp4" and token "T" give "A/9.mp4?token=T".
                if (currLive.getEpMap() != null && currLive.getEpMap().size() > 0) {
                    if (currLive.getEpMap() != null && currLive.getEpMap().get(0) != null && !StringUtils.isTrimEmpty(currLive.getEpMap().get(0).getAddr())) {
                        path = currLive.getEpMap().get(0).getAddr() + "/" + currLive.getEpMap().get(0).getId() + "." + currLive.getEpMap().get(0).getFormat();
                        if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
                            path = path + "?token=" + SeparateS1Product.getToken();
                        }
                    }
                }

                LogsOut.i(TAG, "电影缓存链接:  " + path);
                // Nothing is played when every source came out blank. The CDN-close suffix is
                // appended to whichever path was chosen.
                if (!StringUtils.isTrimEmpty(path)) {
                    if (MySharedPreferences.getBooleanValue(ijkView.getContext(), "key_cdn_close", false)) {
                        path = path + "&proxy=-1";
                    }
                    // Marked as not live, so the player treats the stream as seekable on-demand
                    // content.
                    ijkView.setIsLive(false);
                    ijkView.setVideoPath(path);
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 显示图片 */
    public static void setImagView(ImageView imageView, String path) {
        // Plain Glide load with no placeholder, error image or cache options.
        Glide.with(imageView).load(path).into(imageView);
    }

    /** 显示图片 */
    public static void setCateImagView(ImageView imageView, String path) {
        // A blank path leaves the current image. A digits-only path is read as an Android resource
        // id, and anything else is loaded by Glide. The digits must fit in an int, or parseInt
        // throws.
        if (!StringUtils.isTrimEmpty(path)) {
            if(path.matches("^[0-9]+$")){
                imageView.setImageResource(Integer.parseInt(path));
            }else{
                Glide.with(imageView).load(path).into(imageView);
            }
        }
    }

    /** 设置EPG进度 */
    public static void bindSeekBarEpgValue(SeekBar seekBar, EpgData focusEpg) {
        // EPG start and stop are in seconds, matching currentTimeMillis/1000. For start 1000, stop
        // 4600 and now 2800, the max is 3600 and the progress is 1800. Android clamps progress
        // into 0..max, so items before their start or after their end show empty or full.
        if (focusEpg != null) {
            seekBar.setMax((int) (focusEpg.getStop() - focusEpg.getStart()));
            seekBar.setProgress((int) (System.currentTimeMillis() / 1000 - focusEpg.getStart()));
        }
    }

    /** 显示当前EPG标题 */
    public static void bindEpgLiveTextView(TextView epgView, List<EpgData> epgDataList) {
        // Shows the title of the entry SeparateS1Product reports as currently airing. When there
        // is no list or no current entry, the view's visibility and text are left as they were
        // rather than hidden.
        LogsOut.v(TAG, "直播模块epg文字显示：");
        if (!ListUtil.isEmpty(epgDataList)) {
            EpgData currItem = SeparateS1Product.getCurrEpgDataByList(epgDataList);
            if (currItem != null) {
                epgView.setVisibility(View.VISIBLE);
                epgView.setText(currItem.getTitle());
            }
        }
    }

    /** 设置EPG信息区域正在播放 */
    public static void bindEpgInforbarTextView(MarqueeTextView epgView, List<EpgData> epgDataList) {
        // Text is "title(start-stop)" with both times formatted as hours-minutes-seconds. When
        // there is no list or no current entry, the view is hidden.
        LogsOut.v(TAG, "直播模块inforbar当前epg文字显示：");
        if (!ListUtil.isEmpty(epgDataList)) {
            EpgData currItem = SeparateS1Product.getCurrEpgDataByList(epgDataList);
            if (currItem != null) {
                epgView.setVisibility(View.VISIBLE);
                epgView.setText(currItem.getTitle() + "(" + TimeUtils.getHMSTime(currItem.getStart()) + "-" + TimeUtils.getHMSTime(currItem.getStop()) + ")");
            } else {
                epgView.setVisibility(View.INVISIBLE);
            }
        } else {
            epgView.setVisibility(View.INVISIBLE);
        }
    }

    /** 设置EPG信息区域下一个播放 */
    public static void bindEpgInforbarNextTextView(MarqueeTextView epgView, List<EpgData> epgDataList) {
        // Same format as the current-programme bar, but for the entry after the current one. The
        // view is hidden when there is none.
        LogsOut.v(TAG, "直播模块inforbar下一个epg文字显示：");
        if (!ListUtil.isEmpty(epgDataList)) {
            EpgData nextItem = SeparateS1Product.getNextEpgDataByList(epgDataList);
            if (nextItem != null) {
                epgView.setVisibility(View.VISIBLE);
                epgView.setText(nextItem.getTitle() + "(" + TimeUtils.getHMSTime(nextItem.getStart()) + "-" + TimeUtils.getHMSTime(nextItem.getStop()) + ")");
            } else {
                epgView.setVisibility(View.INVISIBLE);
            }
        } else {
            epgView.setVisibility(View.INVISIBLE);
        }
    }

    /** 显示epg日期列表 */
    public static void bindEpgDateListAdapter(OkListEpgDateListView listView, EpgInfo epgInfo, boolean showSubEpg) {
        // In subscription mode, all subscribed entries are read from the database on the calling
        // thread and turned into a date list, with no preselection. Otherwise the date list comes
        // from epgInfo.
        LogsOut.v(TAG, "epg日期列表显示：");
        if (showSubEpg) {
            List<EpgData> list = DB_DAO.getInstance(listView.getContext()).getAllSubList();
            listView.setAdapter(new LivingEpgDateAdapter(SeparateS1Product.getSubEpgDataList(list)));
        } else {
            if (epgInfo != null) {
                List temp = SeparateS1Product.getEpgDataList(epgInfo);
                if (!ListUtil.isEmpty(temp)) {
                    int position = -1;
                    for (int i = 0; i < temp.size(); i++) {
                        // Today's date string is compared with each entry's date, ignoring case.
                        // The first match is preselected, and -1 stays when today is absent. An
                        // empty date list leaves the old adapter in place.
                        if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), ((EpgData) temp.get(i)).getTime_date())) {
                            position = i;
                            LogsOut.v(TAG, "成功定位到epg日期：" + i);
                            break;
                        }
                    }
                    LivingEpgDateAdapter adapter = new LivingEpgDateAdapter(temp);
                    listView.setAdapter(adapter);
                    adapter.setClickedPosition(position);
                    listView.setSelection(position);
                }
            }
        }
    }

    /** epg直播界面显示epg时间列表 */
    public static void bindLiveEpgTimeListAdapter(OkListEpgDateListView listView, List<EpgData> epgTimeList) {
        // A programme is preselected only when the list's first entry is dated today. On other
        // days position stays -1.
        LogsOut.v(TAG, "epg界面epg时间列表显示：");

        if (!ListUtil.isEmpty(epgTimeList)) {
            String currDate = TimeUtils.getCurrDate();
            int position = -1;
            //默认定位日期
            if (StringUtils.equals(currDate, epgTimeList.get(0).getTime_date())) {
                // The loop picks the first programme whose stop is still in the future, and it
                // starts from the last index in case every programme has ended. For stops 100, 200
                // and 300 with now at 250, index 2 is chosen; at now 400 the last index, 2, is
                // kept.
                position = epgTimeList.size() - 1;
                for (int i = 0; i < epgTimeList.size(); i++) {
                    if (System.currentTimeMillis() / 1000 < epgTimeList.get(i).getStop()) {
                        position = i;
                        LogsOut.v(TAG, "成功定位到epg时间：" + position);
                        break;
                    }
                }
            }
            LivingEpgTimeAdapter adapter = new LivingEpgTimeAdapter(epgTimeList);
            listView.setAdapter(adapter);
            adapter.setClickedPosition(position);
            listView.setSelection(position);
        }
    }

    /** epg时间列表显示图片 */
    public static void bindEpgTimeIconAdapter(ImageView imageView, EpgData epgData) {
        // A programme is treated as future only when its start is after now. Future programmes get
        // the checked timer if subscribed and the normal timer otherwise.
        LogsOut.v(TAG, "epg时间列表显示图片：");
        if (epgData != null) {
            if (epgData.getStart() > System.currentTimeMillis() / 1000) {   //将来节目
                if (epgData.getIsSub()) {
                    imageView.setImageResource(R.drawable.ic_timer_checked);
                } else {
                    imageView.setImageResource(R.drawable.ic_timer_normal);
                }
            } else {    //过去节目
                // For running or past programmes, the playback icon is shown only when the owning
                // channel is found and supports playback. Otherwise the image is left unchanged.
                Live live = SeparateS1Product.getLiveByLiveId(epgData.getLiveId());
                if (live != null && live.getBack()) {
                    imageView.setImageResource(R.drawable.ollist_playback);
                }
            }
        }
    }

    /** 显示epg时间列表，showSub为true时显示预约列表 */
    public static void bindEpgTimeListAdapter(OkListEpgDateListView listView, EpgInfo epgInfo, String date, boolean showSub) {
        // In subscription mode, a null date shows every subscription and a non-null date narrows
        // them to that date. Focus is requested after a 1 ms post only when the list is non-empty.
        LogsOut.v(TAG, "epg时间列表显示：是否预约列表：" + showSub);
        if (showSub) {
            listView.setVisibility(View.VISIBLE);
            List<EpgData> list = DB_DAO.getInstance(listView.getContext()).getAllSubList();
            if (date != null) {
                list = SeparateS1Product.getSubEpgTimeList(list, date);
            }
            listView.setAdapter(new LivingEpgTimeAdapter(list));
            if (!ListUtil.isEmpty(list)) {
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.requestFocus();
                    }
                }, 1);
            }
        } else {
            // Outside subscription mode, both epgInfo and date are required; without them the list
            // is hidden with GONE. The list is made visible before loading, so an empty result
            // leaves it shown with its previous adapter.
            if (epgInfo != null && date != null) {
                listView.setVisibility(View.VISIBLE);
                List<EpgData> epgDataList = SeparateS1Product.getEpgTimeList(epgInfo, date);
                if (!ListUtil.isEmpty(epgDataList)) {
                    int position = -1;
                    String currDate = TimeUtils.getCurrDate();
                    //默认定位日期
                    if (StringUtils.equals(currDate, date)) {
                        position = epgDataList.size() - 1;
                        for (int i = 0; i < epgDataList.size(); i++) {
                            if (System.currentTimeMillis() / 1000 < epgDataList.get(i).getStop()) {
                                position = i;
                                LogsOut.v(TAG, "成功定位到epg时间：" + position + ";" + epgDataList.get(i).getStop() + "当前日期：" + currDate);
                                break;
                            }
                        }
                    }
                    LivingEpgTimeAdapter adapter = new LivingEpgTimeAdapter(epgDataList);
                    listView.setAdapter(adapter);
                    adapter.setClickedPosition(position);
                    listView.setSelection(position);
                }
            } else {
                listView.setVisibility(View.GONE);
            }

        }
    }

    /** 显示电影节目列表 */
    public static void bindMovieListAdapter(CustomGridView_Not_UP listView, List lives) {
        LogsOut.v(TAG, "电影节目列表显示：" + (lives == null ? 0 : lives.size()));
        // The first item's type picks the layout. "premiumSport" gets a 3-column horizontal-card
        // grid, and anything else, including a null or empty list, gets the 5-column poster grid.
        if (!ListUtil.isEmpty(lives) && "premiumSport".equals(((Live) lives.get(0)).getType())) {
            listView.setNumColumns(3);

            MovieChannelHorizontalAdapter adapter = new MovieChannelHorizontalAdapter(lives);
            listView.setAdapter(adapter);

        } else {
            listView.setNumColumns(5);

            MovieChannelAdapter adapter = new MovieChannelAdapter(lives);
            listView.setAdapter(adapter);

        }
    }

    /** 显示电影节目 */
    public static void bindMovieEpListAdapter(GridView listView, List lives) {
        // Wraps the episode list in the synopsis grid adapter, which needs the view's context.
        LogsOut.v(TAG, "电影节目列表显示：" + (lives == null ? 0 : lives.size()));
        GridViewSynopsisSeriesAdapter adapter = new GridViewSynopsisSeriesAdapter(listView.getContext(), lives);
        listView.setAdapter(adapter);
    }

    /** 显示电影节目列表 */
    public static void bindRelListAdapter(HListView listView, List relGroups) {
        // Reuses the poster adapter for related items shown in a horizontal list.
        LogsOut.v(TAG, "电影节目列表显示2：" + (relGroups == null ? 0 : relGroups.size()));
        MovieChannelAdapter adapter = new MovieChannelAdapter(relGroups);
        listView.setAdapter(adapter);
    }

    /** 绑定当前电影的剧集列表 */
    public static void bindMoviePlayMenuProgramListAdapter(GridView gridView, Live currLive) {
        // A null live does nothing. The grid is filled with the live's episode list, and the
        // playing episode is then marked and selected.
        if (currLive != null) {
            GridViewSynopsisSeriesAdapter menuEpgAdapter = new GridViewSynopsisSeriesAdapter(gridView.getContext(), currLive.getEpMap());
            gridView.setAdapter(menuEpgAdapter);

            MovieDetailEp playingEp = currLive.getPlayingMovieDetailEp();
            if (playingEp != null && currLive.getEpMap() != null) {
                // The position comes from indexOf, so it depends on MovieDetailEp.equals. An
                // episode not found gives -1, which is still passed to setPlay and setSelection.
                int index = currLive.getEpMap().indexOf(playingEp);
                menuEpgAdapter.setPlay(index);
                gridView.setSelection(index);
            }
        }
    }

    /** 显示菜单剧集数量 */
    public static void bindMoviePlayMenuSetNum(TextView textView, List favs) {
        // Shows the range "1 - N" for N episodes; for 24 episodes this reads "1 - 24". A null or
        // empty list leaves the text unchanged.
        if (favs != null && favs.size() > 0) {
            textView.setText("1 - " + favs.size());
        }
    }

    /** MENU EPG列表 */
    public static void bindEpgMenuDateListAdapter(GridView listView, EpgInfo epgInfo, EpgData focusEpg) {
        // Preselects the date of the focused EPG entry and falls back to today when that date is
        // absent. With a non-empty date list, focusEpg must be non-null, since its date is read in
        // the first loop.
        LogsOut.v(TAG, "回看epg日期列表显示：");
        if (epgInfo != null) {
            List temp = SeparateS1Product.getEpgDataList(epgInfo);
            if (!ListUtil.isEmpty(temp)) {
                int position = -1;
                for (int i = 0; i < temp.size(); i++) {
                    if (StringUtils.equalsIgnoreCase(focusEpg.getTime_date(), ((EpgData) temp.get(i)).getTime_date())) {
                        position = i;
                        LogsOut.v(TAG, "当前epg日期：" + i);
                        break;
                    }
                }
                if (position == -1) {
                    for (int i = 0; i < temp.size(); i++) {
                        if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), ((EpgData) temp.get(i)).getTime_date())) {
                            position = i;
                            LogsOut.v(TAG, "成功定位到epg日期：" + i);
                            break;
                        }
                    }
                }
                LogsOut.v(TAG, "index：" + position);

                LivingEpgDateAdapter adapter = new LivingEpgDateAdapter(temp);
                listView.setAdapter(adapter);
                adapter.setClickedPosition(position);
                listView.setSelection(position);
            }
        }
    }

    /** MENU EPG时间列表 */
    public static void bindEpgTimeListAdapter(GridView listView, EpgInfo epgInfo, EpgData focusEpg, EpgData currDate) {
        // currDate must be non-null, because its date picks which day's programmes are listed. Two
        // separate positions are computed, one for the adapter highlight and one for the grid
        // selection.
        LogsOut.v(TAG, "显示menu菜单epg列表");
        if (epgInfo != null) {
            List<EpgData> list = SeparateS1Product.getEpgTimeList(epgInfo, currDate.getTime_date());
            MenuEpgTimeAdapter adapter = new MenuEpgTimeAdapter(list);
            listView.setAdapter(adapter);

            int position = -1;
            // The highlight marks the programme airing now. It is matched by equal start time, and
            // -1 means the shown day does not contain it.
            EpgData currItem = SeparateS1Product.getCurrEpgData(epgInfo);
            if (list != null && currItem != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStart() == currItem.getStart()) {
                        position = i;
                        break;
                    }
                }
            }
            adapter.setClickedPosition(position);

            // The selection follows focusEpg instead, matched by start time. The matched entry is
            // also flagged as playing, and flags on other entries are not cleared here. Selection
            // is skipped when focusEpg is null.
            position = -1;
            if (list != null && focusEpg != null) {
                for (int i = 0; i < list.size(); i++) {
                    EpgData epg = list.get(i);
                    if (epg.getStart() == focusEpg.getStart()) {
                        position = i;
                        epg.setIsPlaying(true);
                        break;
                    }
                }
                listView.setSelection(position);
            }
        }
    }

    /** 显示历史收藏节目列表 */
    public static void bindMyHisListAdapter(HListView listView, List lives) {
        // A null list does nothing. The selection listener installed here has empty bodies and
        // replaces any listener set earlier on the view.
        LogsOut.v(TAG, "我的历史节目列表显示：" + (lives == null ? 0 : lives.size()));
        if (lives != null) {
            MyHisFavAdapter adapter = new MyHisFavAdapter(lives);
            listView.setAdapter(adapter);
            listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /** 显示历史收藏电影节目显示 */
    public static void bindFavListAdapter(CustomGridView_Not_UP listView, List lives, boolean multiDel) {
        // The delete flag is applied after the adapter is attached, so the adapter starts in
        // multi-delete mode whenever multiDel is true.
        LogsOut.v(TAG, "电影节目列表显示2：" + (lives == null ? 0 : lives.size()));
        MovieChannelAdapter adapter = new MovieChannelAdapter(lives);
        listView.setAdapter(adapter);
        adapter.setDelStatus(multiDel);
    }

    /** 显示历史收藏节目标题 */
    public static void bindFavHisText(TextView textView, Live live) {
        // A digits-only title is treated as a string resource id, so setText(int) looks up the
        // text. A missing resource or an out-of-range number throws; the catch then leaves the
        // text unchanged. Any other title is shown as is.
        if (live != null) {
            if (live.getTitle() != null && live.getTitle().matches("^[0-9]+$")) {
                try {
                    textView.setText(Integer.parseInt(live.getTitle()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                textView.setText(live.getTitle());
            }
        }
    }

    /** 获取焦点时放大，失去焦点时还原 */
    public static void homeFocus(RelativeLayout homeItempic, int pos) {
        // On focus gain the view is brought to the front, so its enlargement draws over its
        // siblings, and it scales to 105% over 200 ms. On focus loss it animates back to 100%.
        homeItempic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (v != null) {
                        v.bringToFront();
                        ViewCompat.animate(v).setDuration(200).scaleX(1.05f).scaleY(1.05f).start();
                    }
                } else {
                    if (v != null) {
                        ViewCompat.animate(v).setDuration(200).scaleX(1f).scaleY(1f).start();
                    }
                }
            }
        });
    }

    /** 解密播放地址并播放 */
    public static void bindWebTVPlayer(IjkVideoView ijkView, Live currLive) {
        // The free path holds Base64 text. It is decoded, decrypted with AES-256-CBC using key and
        // IV bytes taken from the string constants below, and the result is played as the URL.
        LogsOut.v(TAG, "ijkView自动播放:;节目：" + currLive);
        if (currLive != null) {
            try {
                String pathFree = currLive.getPathFree();
                if (!StringUtils.isTrimEmpty(pathFree)) {
                    //base64解码
                    //利用AES库进行解密
                    BASE64Decoder base64Decoder = new BASE64Decoder();
                    byte[] frompath = base64Decoder.decodeBuffer(pathFree);
                    byte[] decryptData = AesCbc256.decrypt(frompath, "AES_KEY_PLACEHOLDER".getBytes(), "AES_IV_PLACEHOLDER".getBytes());
                    // The decrypted bytes become a String using the platform default charset. Any
                    // decode or decrypt failure is caught and printed, and the player is not
                    // started.
                    String decryptString = new String(decryptData);

                    ijkView.setIsLive(true);
                    ijkView.setVideoPath(decryptString);
                    ijkView.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 跳过模块列表显示 */
    public static void bindSkipListAdapter(HomeLivingLeftListView listView, List lives, int type, String filter) {
        // A null or empty list does nothing. Type 1 keeps hidden channels and any other type keeps
        // locked channels; the filter text then narrows that subset.
        LogsOut.v(TAG, "跳过模块列表显示：" + (lives == null ? 0 : lives.size()));
        if (!ListUtil.isEmpty(lives)) {
            List<Live> temp = new ArrayList<>();
            if (type == 1) {
                for (Live live : (List<Live>) lives) {
                    if (live.getIsHidden()) {
                        temp.add(live);
                    }
                }
            } else {
                for (Live live : (List<Live>) lives) {
                    if (live.getIsLocked()) {
                        temp.add(live);
                    }
                }
            }

            List<Live> filter_temp = new ArrayList<>();
            if (!StringUtils.isTrimEmpty(filter)) {
                for (Live live : temp) {
                    // Titles are lowercased with every space removed, and the filter is only
                    // trimmed and lowercased. For example, title "Sport TV" becomes "sporttv" and
                    // matches filter " TV ". Each kept channel needs a non-null title.
                    if (live.getTitle().toLowerCase().replace(" ", "").contains(filter.trim().toLowerCase())) {
                        filter_temp.add(live);
                    }
                }
                temp = filter_temp;
            }
            LivingMainChannelAdapter adapter = new LivingMainChannelAdapter(temp);
            listView.setAdapter(adapter);
        }
    }

    /** 录制节目列表显示 */
    public static void bindRecordListAdapter(OkListChannelListView listView, List lives, Live currRecord) {
        // A null list does nothing. The current recording is found with indexOf, which relies on
        // Live.equals, and -1 means it is absent.
        LogsOut.v(TAG, "录制节目列表显示：" + (lives == null ? 0 : lives.size()));
        if (lives != null) {
            RecordAdapter adapter = new RecordAdapter(listView.getContext(), lives);
            listView.setAdapter(adapter);

            int select = -1;
            if (currRecord != null) {
                select = lives.indexOf(currRecord);
            }
            adapter.setClickedPosition(select);
            listView.setSelection(select);
            int finalSelect = select;
            // After a 1 ms post the highlight and selection are applied again and the list takes
            // focus, so they hold once the adapter change has been processed.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setClickedPosition(finalSelect);
                    listView.setSelection(finalSelect);
                    listView.requestFocus();
                }
            }, 1);
        }
    }

    /** 录制节目图片显示 */
    public static void bindRecordImage(ImageView record_imgIcon, Live currRecord) {
        // The recording's free path serves as its image source. The launcher icon is shown while
        // loading, on failure or when there is no recording.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher2)
                .error(R.drawable.ic_launcher2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new RoundedCorners(6));

        String imageUrl = null;
        if (currRecord != null) {
            imageUrl = currRecord.getPathFree();
        }
        Glide.with(record_imgIcon).load(imageUrl)
                .apply(options).into(record_imgIcon);
    }

    /** 主页分类列表 */
    public static void bindHomeLiveCateListAdapter(HomeLivingLeftListView listView, List categorys, Category currCategory) {
        // Vertical home category list. Its position comes from the category's stored index, as in
        // the full-screen live category list.
        LogsOut.v(TAG, "主页分类列表显示：" + (categorys == null ? 0 : categorys.size()));
        if (!ListUtil.isEmpty(categorys)) {
            HomeCategoryAdapter adapter = new HomeCategoryAdapter(categorys);
            listView.setAdapter(adapter);

            int select = -1;
            if (currCategory != null) {
                select = currCategory.getIndexCategory();
            }
            adapter.setClickedPosition(select);
            listView.setSelection(select);
        }
    }

    /** 显示分类节目数量 */
    public static void bindCategoryNumTitle(TextView textView, Category currCategory) {
        // Types 1, 2 and 3 get the live, movie and series count labels, formatted "label:count".
        // Any other type leaves the text unchanged.
        LogsOut.v(TAG, "绑定分类数量：" + currCategory);
        if (currCategory != null) {
            if (currCategory.getType() == 1) {
                textView.setText(textView.getResources().getString(R.string.number_live) + ":" + currCategory.getNum());
            } else if (currCategory.getType() == 2) {
                textView.setText(textView.getResources().getString(R.string.number_movie) + ":" + currCategory.getNum());
            } else if (currCategory.getType() == 3) {
                textView.setText(textView.getResources().getString(R.string.number_series) + ":" + currCategory.getNum());
            }
        }
    }

    /** 显示分类名 */
    public static void bindHomeCategoryTitle(MarqueeTextView textView, Category currCategory) {
        LogsOut.v(TAG, "绑定分类名：" + currCategory);
        // A null category leaves the previous title in place.
        if (currCategory != null) {
            textView.setText(currCategory.getTitle());
        }
    }

    /** 主页横向分类列表 */
    public static void bindHomeLiveCateListAdapter(HListView horizontalListView, List categorys, Category currCategory) {
        // Overload for the horizontal list. Java picks between the two by the declared view type
        // at the call site.
        LogsOut.v(TAG, "主页分类列表显示：" + (categorys == null ? 0 : categorys.size()));
        if (!ListUtil.isEmpty(categorys)) {
            HomeCategoryAdapter adapter = new HomeCategoryAdapter(categorys);
            horizontalListView.setAdapter(adapter);

            int select = -1;
            if (currCategory != null) {
                select = currCategory.getIndexCategory();
            }
            adapter.setClickedPosition(select);
            horizontalListView.setSelection(select);
        }
    }

    /** 绑定更新文字信息 */
    public static void bindUpdateText(TextView textView, UpdateInfo updateInfo) {
        // Each ";"-separated part of the description becomes one line, drawn 1.5 times larger and
        // followed by " \n". For example, "Fix A;Fix B" shows two enlarged lines. A blank
        // description sets empty text and clears the view.
        if (updateInfo != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            if (!StringUtils.isTrimEmpty(updateInfo.getDescription())) {
                String[] lines = updateInfo.getDescription().split(";");
                for (String line : lines) {
                    if (line != null) {
                        //大小
                        SpannableString ss = new SpannableString(line);
                        ss.setSpan(new RelativeSizeSpan(1.5f), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.append(ss);
                        ssb.append(" \n");
                    }
                }
            }

            textView.setText(ssb);

        }
    }

    /** 显示搜索界面文字 */
    public static void bindFullSearchListAdapter(GridView gridView, boolean isStandard) {
        LogsOut.v(TAG, "搜索九宫格：" + isStandard);
        // The keyboard has 48 keys in this order: 26 Latin capitals, 12 accented lowercase
        // letters, then the digits 1 to 9 followed by 0.
        String[] key = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "ç", "â", "ã", "á", "à", "ê", "é", "õ", "ô", "ó", "í", "ú", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};

        SearchGridViewAdapter adapter = new SearchGridViewAdapter(gridView.getContext(), Arrays.asList(key));
        gridView.setAdapter(adapter);
    }

    /** 已装应用 */
    public static void setAppsAdapter(CustomGridView_Not_UP gridView, List filter) {
        LogsOut.v(TAG, "刷新应用列表----------------------------------：");
        // A new adapter is built on every call, so each refresh replaces the grid's data entirely.
        AppsAdapter appsAdapter = new AppsAdapter(filter);
        gridView.setAdapter(appsAdapter);
    }

    /** 绑定外部存储图标 */
    public static void bindHomebarStatus(ImageView imageView, boolean isfirst, int status) {
        LogsOut.v(TAG, "refreshStatus：" + status);
        // Status 1 checks "usb", 2 checks "sd", and any other value passes an empty path. The icon
        // is shown only when MemoryUtil reports that storage exists, and otherwise it is removed
        // with GONE.
        String rootPath = status == 1 ? "usb" : status == 2 ? "sd" : "";
        imageView.setVisibility(MemoryUtil.isExternelStorageExists(imageView.getContext(), rootPath) ? View.VISIBLE : View.GONE);
    }

    /** 绑定网络字幕列表 */
    public static void bindOnlineSubtitleAdapter(Spinner spinner, List subtitleinfos, SubtitlesRequestResultData currInfo) {
        LogsOut.v(TAG, "网络字幕->字幕列表：" + currInfo);
        // A null list is replaced with an empty one, so the spinner always gets an adapter.
        // Selection comes from indexOf, so an entry that is not equal to currInfo gives -1.
        if (subtitleinfos == null) {
            subtitleinfos = new ArrayList();
        }

        SubtitleInfoAdapter subtitleInfoAdapter = new SubtitleInfoAdapter(subtitleinfos);
        spinner.setAdapter(subtitleInfoAdapter);

        int select = subtitleinfos.indexOf(currInfo);
        subtitleInfoAdapter.setClickedPosition(select);
        spinner.setSelection(select);
    }

    /** 绑定网络字幕剧集列表 */
    public static void bindOnlineSubtitleSeriesAdapter(Spinner spinner, List subtitleSeries, SubtitleSeriesRequestResultData currInfo) {
        LogsOut.v(TAG, "网络字幕->剧集列表：" + currInfo);
        // Same null handling and indexOf selection as the subtitle list, applied to series
        // results.
        if (subtitleSeries == null) {
            subtitleSeries = new ArrayList();
        }

        SubtitleSeriesAdapter subtitleSeriesAdapter = new SubtitleSeriesAdapter(subtitleSeries);
        spinner.setAdapter(subtitleSeriesAdapter);

        int select = subtitleSeries.indexOf(currInfo);
        subtitleSeriesAdapter.setClickedPosition(select);
        spinner.setSelection(select);
    }

    /** 绑定网络字幕语言列表 */
    public static void bindOnlineSubtitleLanguageAdapter(Spinner spinner, List subtitleLanguage, String currLanguage) {
        LogsOut.v(TAG, "网络字幕->语言列表：" + currLanguage);
        // Languages are plain strings, so the match is by String.equals. Case matters, and a
        // different case gives -1.
        if (subtitleLanguage == null) {
            subtitleLanguage = new ArrayList();
        }

        SubtitleLanguageAdapter subtitleSeriesAdapter = new SubtitleLanguageAdapter(subtitleLanguage);
        spinner.setAdapter(subtitleSeriesAdapter);

        int select = subtitleLanguage.indexOf(currLanguage);
        subtitleSeriesAdapter.setClickedPosition(select);
        spinner.setSelection(select);
    }

    /** 绑定网络字幕电影列表 */
    public static void bindOnlineSubtitleMoveAdapter(Spinner spinner, List subtitleVideoInfos, SubtitleSearchRequestResultData currInfo) {
        LogsOut.v(TAG, "网络字幕->电影列表：" + currInfo);
        // Same sequence for movie search results. The adapter highlight is set before the spinner
        // selection.
        if (subtitleVideoInfos == null) {
            subtitleVideoInfos = new ArrayList();
        }

        SubtitleVideoAdapter subtitleSeriesAdapter = new SubtitleVideoAdapter(subtitleVideoInfos);
        spinner.setAdapter(subtitleSeriesAdapter);

        int select = subtitleVideoInfos.indexOf(currInfo);
        subtitleSeriesAdapter.setClickedPosition(select);

        spinner.setSelection(select);
    }

    /** show bitmap */
    public static void showBitmap(ImageView v, Bitmap bm) {
        // A null bitmap keeps whatever the view was showing.
        if (bm != null) {
            v.setImageBitmap(bm);
        }
    }

    /** loadBitmapQR */
    public static void loadBitmapImage(ImageView v, String url) {
        LogsOut.v(TAG, "显示二维码：" + url);
        v.getLayoutParams();
        // Width is read from the y300 dimension and height from x300. Both are passed to the QR
        // generator in pixels.
        int w = v.getContext().getResources().getDimensionPixelSize(R.dimen.y300);
        int h = v.getContext().getResources().getDimensionPixelSize(R.dimen.x300);
        LogsOut.v(TAG, "宽：" + w + ";高：" + h);
        LogsOut.v(TAG, "链接：" + url);
        // Encodes the URL as UTF-8 at error-correction level "H", black on white, with no logo and
        // a null margin argument. The resulting Bitmap is then handed to Glide.
        Bitmap qr = QRCodeUtil.createQRCodeBitmap(
                url,//url
                w,//width
                h,//height
                "UTF-8",//format
                "H",//level
                null,//margin
                Color.BLACK,//qr code color
                Color.WHITE,//background color
                null,//logo bitmap
                0.2f,
                null
        );

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher2)
                .error(R.drawable.ic_launcher2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(v).load(qr)
                .apply(options).into(v);
    }

    /** loadBitmapQR */
    public static void loadBitmapImage2(ImageView v, String url) {
        LogsOut.v(TAG, "显示二维码：" + url);
        v.getLayoutParams();
        // Identical to loadBitmapImage except that the margin argument is "0" instead of null.
        int w = v.getContext().getResources().getDimensionPixelSize(R.dimen.y300);
        int h = v.getContext().getResources().getDimensionPixelSize(R.dimen.x300);
        LogsOut.v(TAG, "宽：" + w + ";高：" + h);
        LogsOut.v(TAG, "链接：" + url);
        Bitmap qr = QRCodeUtil.createQRCodeBitmap(
                url,//url
                w,//width
                h,//height
                "UTF-8",//format
                "H",//level
                "0",//margin
                Color.BLACK,//qr code color
                Color.WHITE,//background color
                null,//logo bitmap
                0.2f,
                null
        );

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher2)
                .error(R.drawable.ic_launcher2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(v).load(qr)
                .apply(options).into(v);
    }


    /** 以系统默认的证书校验设置HTTPS默认连接工厂 */
    private static void trustAllHosts() {
        // Creates a TLS context whose null key and trust managers fall back to the platform
        // defaults. It then installs that context's socket factory as the default for every later
        // HttpsURLConnection in the process. Failures are printed and the previous default stays.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的信任管理器
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 播放回看节目 */
    public static void loadLiveEpgPlayer(IjkVideoView ijkView, EpgData epgData) {
        LogsOut.v(TAG, "ijkView自动播放点播节目：" + (epgData == null ? null : epgData.toString()));
        if (epgData != null) {
            try {
                // Playback uses the URL for this EPG entry and is marked as not live, so it can be
                // seeked.
                String path = SeparateS1Product.getPlayBackUrlById(epgData);
                ijkView.setIsLive(false);
                ijkView.setVideoPath(path);
                ijkView.start();
                // After start, the player seeks to the stored playback progress, which is cast to
                // int. A progress dialog is then shown; nothing in this method closes it.
                ijkView.seekTo((int) epgData.getCurrPlaybackProgress());
                NoFocusProgressDialog.show(ijkView.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 播放按钮显示或暂停 */
    public static void bindPlayPauseView(ImageView playbackImg, MovieDetailEp playingEp) {
        // The play icon is shown and brought in front only when an episode exists and is not
        // playing. A playing episode or no episode hides it.
        LogsOut.v(TAG, "显示暂停/播放：" + playingEp);
        if (playingEp != null) {
            if (playingEp.getIsPlaying()) {
                LogsOut.v(TAG, "隐藏：");
                playbackImg.setVisibility(View.INVISIBLE);
            } else {
                LogsOut.v(TAG, "显示：");
                playbackImg.bringToFront();
                playbackImg.setVisibility(View.VISIBLE);
            }
        } else {
            playbackImg.setVisibility(View.INVISIBLE);
        }
    }

    /** welcom播放 */
    public static void bindWelcomPlayer(VideoView ijkView, String path, List programs) {
        LogsOut.v(TAG, "vvplayer自动播放2:;节目：" + path);
        // A null view or a blank path does nothing, and exceptions are printed.
        if (ijkView != null) {
            try {
                if (!StringUtils.isTrimEmpty(path)) {

                    ijkView.setVideoPath(path);

                    // The path is set in every case, but playback starts only when the program list
                    // is empty. Otherwise it is stopped right away.
                    if (ListUtil.isEmpty(programs)) {
                        ijkView.start();
                        LogsOut.v(TAG, "vvplayer开始自动播放2:");
                    } else {
                        ijkView.stopPlayback();
                        LogsOut.v(TAG, "vvplayer停止自动播放2:");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 登录欢迎视频播放，结束或出错后自动进入 */
    public static void bindLoginWelcomPlayer(VideoView ijkView, String name) {
        // Always plays the bundled raw video through an android.resource URI; name is only logged.
        LogsOut.v(TAG, "vvplayer自动播放2:;节目：" + name);
        if (ijkView != null) {
            try {
                ijkView.setVideoPath("android.resource://" + ijkView.getContext().getPackageName() + "/" + R.raw.tv);
                ijkView.start();
                // When playback completes, the video view is hidden and the login activity's
                // autoStart runs. This happens only when the view's context is that activity.
                ijkView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ijkView.setVisibility(View.GONE);
                        if (ijkView.getContext() instanceof LoginTVV5Activity) {
                            ((LoginTVV5Activity) ijkView.getContext()).autoStart();
                        }
                    }
                });
                // Errors take the same route as completion. Returning true marks the error as
                // handled, so MediaPlayer does not also fire the completion listener and autoStart
                // runs once.
                ijkView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ijkView.setVisibility(View.GONE);
                        if (ijkView.getContext() instanceof LoginTVV5Activity) {
                            ((LoginTVV5Activity) ijkView.getContext()).autoStart();
                        }
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** bindMatchImageView */
    public static void bindMatchImage(ImageView v, String url) {
        LogsOut.v(TAG, "显示图片:" + url);
        // A blank URL leaves the current image. Otherwise the URL is loaded with Glide's default
        // settings.
        if (!StringUtils.isTrimEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(v).load(url)
                    .into(v);
        }

    }

    public static void bindSkipPListAdapter(HomeLivingLeftListView listView, List lives, String filter) {
        // Unlike bindSkipListAdapter, there is no hidden or locked filtering. A blank filter shows
        // the given list itself, and otherwise titles are matched with spaces removed, as above.
        LogsOut.v(TAG, "跳过模块节目列表显示：" + (lives == null ? 0 : lives.size()));
        if (!ListUtil.isEmpty(lives)) {
            List<Live> temp = new ArrayList<>();

            List<Live> filter_temp = new ArrayList<>();
            if (StringUtils.isTrimEmpty(filter)) {
                // The caller's list is handed to the adapter directly, without a copy, when no
                // filter is given.
                temp = lives;
            } else {
                for (Live live : (List<Live>) lives) {
                    if (live.getTitle().toLowerCase().replace(" ", "").contains(filter.trim().toLowerCase())) {
                        filter_temp.add(live);
                    }
                }
                temp = filter_temp;
            }
            LivingMainChannelAdapter adapter = new LivingMainChannelAdapter(temp);
            listView.setAdapter(adapter);
        }
    }

    /** 输出标题 */
    public static void bindSkipListTitle(TextView textView, List lives, int type) {
        // Counts hidden channels for type 1 and locked channels for any other type, shown as
        // "label:count". A null or empty list leaves the text unchanged.
        LogsOut.v(TAG, "节目隐藏：" + (lives == null ? 0 : lives.size()));
        if (!ListUtil.isEmpty(lives)) {

            List<Live> temp = new ArrayList<>();
            if (type == 1) {
                for (Live live : (List<Live>) lives) {
                    if (live.getIsHidden()) {
                        temp.add(live);
                    }
                }
                textView.setText(textView.getContext().getText(R.string.skiplist) + ":" + temp.size());
            } else {
                for (Live live : (List<Live>) lives) {
                    if (live.getIsLocked()) {
                        temp.add(live);
                    }
                }
                textView.setText(textView.getContext().getText(R.string.locklist) + ":" + temp.size());
            }

        }
    }

    public static void bindDetailRecAdapter(RecyclerView view, List list) {
        // A new horizontal layout manager and adapter are set on every call, replacing the
        // previous ones.
        LogsOut.v(TAG, "详情列表  " + (list == null ? null : Integer.valueOf(list.size())));
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(manager);
        // The spacing decoration is added only when none exists. Repeated bindings would otherwise
        // stack decorations and widen the gaps each time.
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new SpaceItemDecoration2(5, 5));
        }
        view.setAdapter(new PlayerRecRecyclerAdapter(list));
    }

    /** Oklist分类列表 */
    public static void bindOklistCateListAdapter(OkListCategoryListView listView, List categorys, Category currCategory) {
        // Oklist category list. Its position comes from indexOf, which relies on Category.equals.
        LogsOut.v(TAG, "全屏分类列表显示：" + (categorys == null ? 0 : categorys.size()));
        if (!ListUtil.isEmpty(categorys)) {
            OklistCategoryAdapter adapter = new OklistCategoryAdapter(categorys);
            listView.setAdapter(adapter);

            int select = -1;
            if (currCategory != null) {
                select = categorys.indexOf(currCategory);
            }
            adapter.setClickedPosition(select);
            listView.setSelection(select);
            int finalSelect = select;
            // The selection is applied again on the next message-loop pass, after the list has
            // handled the new adapter.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(finalSelect);
                }
            });
        }
    }

}
