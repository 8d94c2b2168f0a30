/*
 * Builds the account screen of a TV app: the account number, support contacts, recent history and
 * favorites grids, and a grid of setting entries. onCreate inflates the data-bound layout, then
 * initData fills the binding from SeparateS1Product. Static helpers receive a view and a value and
 * attach listeners. Each listener recovers the activity from the view's Context and acts only when
 * that Context is a MyActivity. The binding field is the state they share: through getBinding they
 * switch showType and showAccount. Grid clicks lead to playback, history or favorites lists, other
 * setting screens, or dialogs that save preferences.
 */
package com.zaltatro.efile.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.HomeMyAdapter;
import com.zaltatro.efile.controls.ijk.Settings;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateCheckService;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.HelpInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityMy2Binding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.List;

public class MyActivity extends BaseActivity {
	private static final String TAG = "MyActivity";
	/**
	 * Logs the account, then sets a click listener that puts it on the clipboard as plain text
	 * with the label "acc" and shows a long toast with the my_copy text, a colon and the account.
	 * Nothing is copied when the view's Context is not a MyActivity.
	 */
	public static void copyAccount(ImageView iv, final String account) {
		LogsOut.v(TAG, "拷贝账号显示："+account);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context context = view.getContext();
				if(context != null && context instanceof MyActivity) {
					ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clipData = ClipData.newPlainText("acc",account);
					clipboard.setPrimaryClip(clipData);
					ToastUtils.showLong(context.getResources().getString(R.string.my_copy)+":"+account);
				}
			}
		});
		
	}

	/**
	 * Sets the binding's showType to indexType when the button gains focus, so moving the D-pad
	 * focus over a category button switches the shown section without a press. Losing focus
	 * changes nothing.
	 */
	public static void setHomeMyCateListener(Button button,final int indexType) {
		button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				LogsOut.v(TAG, "support焦点:"+hasFocus);
				if(hasFocus && view != null) {
					Context context = view.getContext();
					if(context != null && context instanceof MyActivity) {
						getBinding((MyActivity) context).setShowType(indexType);
					}
				}
			}
		});
		
		// A click sets the same showType, so touch or the OK key gives the same result as focus.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(view != null) {
					Context context = view.getContext();
					if(context != null && context instanceof MyActivity) {
						getBinding((MyActivity) context).setShowType(indexType);
					}
				}
			}
		});
	}

	/**
	 * Falls back to the built-in site when no update info is loaded or StringUtils.isTrimEmpty rejects its
	 * support_site field. The currAccount argument is not read.
	 */
	public static void setWebShow(TextView textView, String currAccount) {
		UpdateInfo updateInfo = HttpPostUpdateCheck.getUpdateInfo();
		textView.setText((updateInfo == null || StringUtils.isTrimEmpty(updateInfo.getSupport_site()))?"https://www.service.example":updateInfo.getSupport_site());
	}

	/**
	 * Uses the same fallback rule as setWebShow, applied to support_whatsapp: with no update info,
	 * or a null or whitespace-only value, the fixed number is shown. currAccount is not read here
	 * either.
	 */
	public static void setPhoneShow(TextView textView, String currAccount) {
		UpdateInfo updateInfo = HttpPostUpdateCheck.getUpdateInfo();
		textView.setText((updateInfo == null || StringUtils.isTrimEmpty(updateInfo.getSupport_whatsapp()))?"+0000000000":updateInfo.getSupport_whatsapp());
	}

	/**
	 * Uses the same fallback rule for support_email, e.g. a value of "  " shows the fixed address.
	 */
	public static void setEmailShow(TextView textView, String currAccount) {
		UpdateInfo updateInfo = HttpPostUpdateCheck.getUpdateInfo();
		textView.setText((updateInfo == null || StringUtils.isTrimEmpty(updateInfo.getSupport_email()))?"support@service.example":updateInfo.getSupport_email());
	}

	/**
	 * Fills the favorites grid with at most nine favorites plus a trailing "more" tile, and routes
	 * clicks either to playback or to the favorites tab of ProfileHistoryFavActivity.
	 */
	public static void bindMyFavListAdapter(CustomGridView_Not_UP gridView, List<Live> dataList) {
		LogsOut.v(TAG, "我的喜好列表显示："+(dataList==null?0:dataList.size()));
		//控件属性设定
		gridView.setNumColumns(5);
		gridView.setSelector(R.drawable.anim11);
		gridView.setMySelector(R.drawable.gridview_focusedbg);
		gridView.setMyScaleValues(1.1F,1.1F);
		// A null list is treated as empty, so the "more" tile still appears on its own.
		List<Live> new_f_list = (dataList == null ? new ArrayList<>() : dataList);

		if(!ListUtil.isEmpty(new_f_list)) {
			// Keeps the first nine entries in the caller's order, e.g. 14 favorites give indices 0
			// to 8.
			int count = Math.min(9,new_f_list.size());
			new_f_list = new_f_list.subList(0,count);
		}

		//放入更多
		if(gridView.getContext()!=null) {
			new Live();
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_fav);
			live.setTitle(gridView.getContext().getString(R.string.vod_detail_more));
			// The type string marks the tile. Clicks are routed by id, not by this type.
			live.setType("premiumFav");
			new_f_list.add(live);
		}

		//放入适配器
		HomeMyAdapter adapter = new HomeMyAdapter(new_f_list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
				if(itemView != null) {
					Context context = itemView.getContext();
					if(context != null && context instanceof MyActivity) {
						MyActivity mine = (MyActivity)context;
						// Does nothing when checkNoCode() reports true.
						if(mine.checkNoCode()) return;
						if(parent == null)return;
						// Ignores positions at or beyond the parent's current child count.
						if(parent.getChildCount()<=index) return;
						Live live = (Live)parent.getItemAtPosition(index);
						if(live != null) {
							// An item with a non-blank id is playable. Locked items go through
							// showUnlockDialog with TYPE_UNLOCK_VOD_DETAIL_PLAY, and others go
							// straight to tureToDetailPlay. Items with a blank id open the full
							// favorites list.
							if(!StringUtils.isTrimEmpty(live.getId())) {
								if(live.getIsLocked()) {
									mine.showUnlockDialog(TYPE_UNLOCK_VOD_DETAIL_PLAY,mine,live);
								}else {
									mine.tureToDetailPlay(live);
								}
							}else {
								Intent intent = new Intent();
								intent.setClass(mine, ProfileHistoryFavActivity.class);
								intent.putExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, ProfileHistoryFavActivity.INDEX_FAVORITE);
								mine.startActivity(intent);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Works like bindMyFavListAdapter but for history: the tile uses the home_my_more icon and
	 * type "premiumHis", and blank-id clicks open ProfileHistoryFavActivity on INDEX_HISTORY.
	 */
	public static void bindMyHisListAdapter(CustomGridView_Not_UP gridView, List<Live> dataList) {
		LogsOut.v(TAG, "我的历史列表显示："+(dataList==null?0:dataList.size()));
		//控件属性设定
		gridView.setNumColumns(5);
		gridView.setSelector(R.drawable.anim11);
		gridView.setMySelector(R.drawable.gridview_focusedbg);
		gridView.setMyScaleValues(1.1F,1.1F);
		List<Live> new_h_list = (dataList == null ? new ArrayList<>() : dataList);

		if(!ListUtil.isEmpty(new_h_list)) {
			int count = Math.min(9,new_h_list.size());
			new_h_list = new_h_list.subList(0,count);
		}

		//放入更多
		if(gridView.getContext()!=null) {
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_more);
			live.setTitle(gridView.getContext().getString(R.string.vod_detail_more));
			live.setType("premiumHis");
			new_h_list.add(live);
		}

		//放入适配器
		HomeMyAdapter adapter = new HomeMyAdapter(new_h_list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
				if(itemView != null) {
					Context context = itemView.getContext();
					if(context != null && context instanceof MyActivity) {
						MyActivity mine = (MyActivity)context;
						if(mine.checkNoCode()) return;
						if(parent == null)return;
						if(parent.getChildCount()<=index) return;
						Live live = (Live)parent.getItemAtPosition(index);
						if(live != null) {
							if(!StringUtils.isTrimEmpty(live.getId())) {
								if(live.getIsLocked()) {
									mine.showUnlockDialog(TYPE_UNLOCK_VOD_DETAIL_PLAY,mine,live);
								}else {
									mine.tureToDetailPlay(live);
								}
							}else {
								Intent intent = new Intent();
								intent.setClass(mine, ProfileHistoryFavActivity.class);
								intent.putExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, ProfileHistoryFavActivity.INDEX_HISTORY);
								mine.startActivity(intent);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Binds the settings grid with every entry and no cap or extra tile. Clicks are told apart
	 * only by comparing the item title with localized string resources.
	 */
	public static void bindMyMoreListAdapter(CustomGridView_Not_UP gridView, List<Live> dataList) {
		LogsOut.v(TAG, "我的更多列表显示："+(dataList==null?0:dataList.size()));
		//控件属性设定
		gridView.setNumColumns(5);
		gridView.setSelector(R.drawable.anim11);
		gridView.setMySelector(R.drawable.gridview_focusedbg);
		gridView.setMyScaleValues(1.1F,1.1F);
		List<Live> new_list = (dataList == null ? new ArrayList<>() : dataList);

		//放入适配器
		HomeMyAdapter adapter = new HomeMyAdapter(new_list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, final int position, long id) {
				Live live = (Live)adapterView.getItemAtPosition(position);
				LogsOut.v(TAG, "点击事件："+live);
				if(live != null && itemView !=null) {
					Context context = itemView.getContext();
					if(context != null && context instanceof MyActivity) {
						final MyActivity mine = (MyActivity)context;
						if(mine.checkNoCode()) return;
						// Each branch matches the title against the same string resource that
						// initData uses to build the entry. If a title or resource changes on one
						// side only, that entry stops responding.
						if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_function_update))) {
							Intent intent = new Intent();
							intent.setClass(mine,ProfileMoreSettingActivity.class);
							intent.putExtra(ProfileMoreSettingActivity.FUNCTION_INDEX_NAME, ProfileMoreSettingActivity.FUNCTION_INDEX_UPDATE);
							mine.startActivity(intent);
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_logout))) {
							mine.showCleanDataDialog();
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.recorded_video))) {
							Intent intent = new Intent();
							intent.setClass(mine,RecordsActivity.class);
							mine.startActivity(intent);
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_qrcode))) {
							Intent intent = new Intent();
							intent.setClass(mine,QRCodeActivity.class);
							mine.startActivity(intent);
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_function_server))) {
							Intent intent = new Intent();
							intent.setClass(mine,ServiceActivity.class);
							mine.startActivity(intent);
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_function_hideadult))) {
							MySmDialog.Builder builder = new MySmDialog.Builder(mine);
							LayoutInflater inflater = mine.getLayoutInflater();
							// The three toggle branches share the fragment_switch layout: a
							// clickable row, a Switch and a scrolling title.
							final View switchLayout = inflater.inflate(R.layout.fragment_switch, null);
							final RelativeLayout switch_ll = switchLayout.findViewById(R.id.switch_ll);
							final Switch switch_sw = switchLayout.findViewById(R.id.switch_sw);
							// The stored "hideadult" value, defaulting to R.bool.isShowAdultDef,
							// is applied before the change listener is attached, so opening the
							// dialog neither saves anything nor shows a toast.
							switch_sw.setChecked(MySharedPreferences.getBooleanValue(mine,"hideadult",mine.getResources().getBoolean(R.bool.isShowAdultDef)));
							final MarqueeTextView switch_title = switchLayout.findViewById(R.id.switch_title);
							switch_title.setText(R.string.settings_function_hideadult);

							// 添加按钮
							builder.setContentView(switchLayout);
							builder.setTitle(R.string.settings_function_hideadult);
							builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									//点击确定，关闭对话框
									dialogInterface.cancel();
								}
							});
							switch_ll.setClickable(true);
							// Clicking the row flips the switch, and the switch's change listener
							// then does the saving.
							switch_ll.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if(switch_sw.isChecked()) {
										switch_sw.setChecked(false);
									}else {
										switch_sw.setChecked(true);
									}
								}
							});
							// Each change writes "hideadult" and also updates SeparateS1Product
							// through setIsShowAdult, then confirms with a toast. The OK button
							// only closes the dialog.
							switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
									LogsOut.v(TAG, "isChecked="+isChecked);
									if(isChecked) {
										MySharedPreferences.saveBooleanValue(mine,"hideadult",true);
										SeparateS1Product.setIsShowAdult(true);
									}else {
										MySharedPreferences.saveBooleanValue(mine,"hideadult",false);
										SeparateS1Product.setIsShowAdult(false);
									}
									ToastUtils.showLong(R.string.weather_set_success);
								}
							});

							Dialog dialog = builder.create();// 创建对话框
							dialog.show();// 显示对话框
							// Attributes are read and set after show(). The dialog takes half of
							// the default display in each direction, e.g. 1920x1080 gives 960x540,
							// and the content behind it is dimmed at 0.6.
							WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
							Display display = mine.getWindowManager().getDefaultDisplay();
							layoutParams.dimAmount = 0.6f;
							layoutParams.width = (int) (display.getWidth() * 0.5);// 设置dialog宽度
							layoutParams.height = (int) (display.getHeight() * 0.5);
							dialog.getWindow().setAttributes(layoutParams);
							dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_auto))) {
							MySmDialog.Builder builder = new MySmDialog.Builder(mine);
							LayoutInflater inflater = mine.getLayoutInflater();
							final View switchLayout = inflater.inflate(R.layout.fragment_switch, null);
							final RelativeLayout switch_ll = switchLayout.findViewById(R.id.switch_ll);
							final Switch switch_sw = switchLayout.findViewById(R.id.switch_sw);
							// Autoplay starts from the stored "autoplay" flag, defaulting to
							// R.bool.app_autolive. The value is set before the listener exists, so
							// it is not saved back on open.
							switch_sw.setChecked(MySharedPreferences.getBooleanValue(mine,"autoplay",mine.getResources().getBoolean(R.bool.app_autolive)));
							final MarqueeTextView switch_title = switchLayout.findViewById(R.id.switch_title);
							switch_title.setText(R.string.settings_auto);

							// 添加按钮
							builder.setContentView(switchLayout);
							builder.setTitle(R.string.settings_auto);
							builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									//点击确定，关闭对话框
									dialogInterface.cancel();
								}
							});
							switch_ll.setClickable(true);
							switch_ll.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if(switch_sw.isChecked()) {
										switch_sw.setChecked(false);
									}else {
										switch_sw.setChecked(true);
									}
								}
							});
							// Only the "autoplay" preference is written here. No in-memory state
							// is updated.
							switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
									LogsOut.v(TAG, "isChecked="+isChecked);
									if(isChecked) {
										MySharedPreferences.saveBooleanValue(mine,"autoplay",true);
									}else {
										MySharedPreferences.saveBooleanValue(mine,"autoplay",false);
									}
									ToastUtils.showLong(R.string.weather_set_success);
								}
							});

							Dialog dialog = builder.create();// 创建对话框
							dialog.show();// 显示对话框
							WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
							Display display = mine.getWindowManager().getDefaultDisplay();
							layoutParams.dimAmount = 0.6f;
							layoutParams.width = (int) (display.getWidth() * 0.5);// 设置dialog宽度
							layoutParams.height = (int) (display.getHeight() * 0.5);
							dialog.getWindow().setAttributes(layoutParams);
							dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_harddecoding))) {
							MySmDialog.Builder builder = new MySmDialog.Builder(mine);
							LayoutInflater inflater = mine.getLayoutInflater();
							final View switchLayout = inflater.inflate(R.layout.fragment_switch, null);
							final RelativeLayout switch_ll = switchLayout.findViewById(R.id.switch_ll);
							final Switch switch_sw = switchLayout.findViewById(R.id.switch_sw);
							// Hardware decoding is read from and written through the player
							// Settings helper instead of MySharedPreferences.
							switch_sw.setChecked(new Settings(mine).getUsingMediaCodec());
							final MarqueeTextView switch_title = switchLayout.findViewById(R.id.switch_title);
							switch_title.setText(R.string.settings_harddecoding);

							// 添加按钮
							builder.setContentView(switchLayout);
							builder.setTitle(R.string.settings_harddecoding);
							builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									//点击确定，关闭对话框
									dialogInterface.cancel();
								}
							});
							switch_ll.setClickable(true);
							switch_ll.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if(switch_sw.isChecked()) {
										switch_sw.setChecked(false);
									}else {
										switch_sw.setChecked(true);
									}
								}
							});
							switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
									LogsOut.v(TAG, "isChecked="+isChecked);
									// A new Settings is created for each toggle, using the
									// activity as its Context.
									Settings settings = new Settings(mine);
									if(isChecked) {
										settings.setUsingMediaCodec(true);
									}else {
										settings.setUsingMediaCodec(false);
									}
									ToastUtils.showLong(R.string.weather_set_success);
								}
							});

							Dialog dialog = builder.create();// 创建对话框
							dialog.show();// 显示对话框
							WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
							Display display = mine.getWindowManager().getDefaultDisplay();
							layoutParams.dimAmount = 0.6f;
							layoutParams.width = (int) (display.getWidth() * 0.5);// 设置dialog宽度
							layoutParams.height = (int) (display.getHeight() * 0.5);
							dialog.getWindow().setAttributes(layoutParams);
							dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						}else if(StringUtils.equals(live.getTitle(),mine.getResources().getString(R.string.settings_function_changepwd))) {
							// The password lives under the key "program_lock" in the private
							// preferences file "elinksmart_preferences".
							final SharedPreferences preferences = mine.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
							MySmDialog.Builder builder = new MySmDialog.Builder(mine);
							LayoutInflater inflater = mine.getLayoutInflater();
							final View passwordLayout = inflater.inflate(R.layout.lock_set_password_code_input_dialog, null);
							final EditText codeET_old = passwordLayout.findViewById(R.id.codeET_old);
							final EditText codeET_new = passwordLayout.findViewById(R.id.codeET_new);
							final EditText codeET_new_two = passwordLayout.findViewById(R.id.codeET_new_two);
							final TextView oldPasswordText = passwordLayout.findViewById(R.id.oldPasswordText);
							oldPasswordText.setText(R.string.dialog_old_password);

							// 添加按钮
							builder.setContentView(passwordLayout);
							builder.setTitle(R.string.settings_function_changepwd);
							// Checks run in a fixed order and stop at the first failure, with a
							// toast and focus on the field to correct. The order is: an empty old,
							// new or confirm field; an old value that differs from the stored one;
							// a new value equal to the old; then a confirm that differs from the
							// new.
							builder.setPositiveButton(R.string.dialog_ok_str, (dialogInterface, which) -> {
                                String old = codeET_old.getText().toString();//用户填写
                                String newCode = codeET_new.getText().toString();//用户填写
                                String newCode2 = codeET_new_two.getText().toString();//用户填写
                                // With nothing stored yet, the old password is compared with
                                // Contant.getDefPwd().
                                String savedPwd = preferences.getString("program_lock", Contant.getDefPwd());
                                if (old.isEmpty()) {
                                    Contant.makeTextString(mine, mine.getResources().getString(R.string.toast_password_null),
                                            Toast.LENGTH_LONG);
                                    codeET_old.requestFocus();
                                } else if (newCode.isEmpty()) {
                                    Contant.makeTextString(mine, mine.getResources().getString(R.string.toast_password_null),
                                            Toast.LENGTH_LONG);
                                    codeET_new.requestFocus();
                                } else if (newCode2.isEmpty()) {
                                    Contant.makeTextString(mine, mine.getResources().getString(R.string.toast_password_null),
                                            Toast.LENGTH_LONG);
                                    codeET_new_two.requestFocus();
                                } else if (!old.equals(savedPwd)) {
                                    Contant.makeTextString(mine, mine.getResources().getString(R.string.toast_old_password_error),
                                            Toast.LENGTH_LONG);
                                    codeET_old.requestFocus();
                                } else if (old.equals(newCode)) {
                                    Contant.makeTextString(mine, mine.getResources().getString(R.string.toast_old_new_same_error),
                                            Toast.LENGTH_LONG);
                                    codeET_new.requestFocus();
                                }  else if (!newCode2.equals(newCode)) {
                                    Contant.makeTextString(mine, mine.getResources().getString(R.string.toast_two_new_different),
                                            Toast.LENGTH_LONG);
                                    codeET_new_two.requestFocus();
                                }else {
                                    //入库保存操作
                                    Contant.makeTextString(mine, mine.getResources().getString(R.string.toast_change_Password_complete),
                                            Toast.LENGTH_LONG);
                                    // commit() writes synchronously, so the next dialog reads the
                                    // new password. dismiss() is called only on this success
                                    // branch.
                                    preferences.edit().putString("program_lock", newCode).commit();
                                    dialogInterface.dismiss();
                                }
                            });
							builder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}});

							Dialog dialog = builder.create();// 创建对话框
							dialog.show();// 显示对话框
							WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
							Display display = mine.getWindowManager().getDefaultDisplay();
							layoutParams.dimAmount = 0.6f;
							layoutParams.width = (int) (display.getWidth() * 0.5);// 设置dialog宽度
							layoutParams.height = (int) (display.getHeight() * 0.5);
							dialog.getWindow().setAttributes(layoutParams);
							dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							
							// Links the fields for remote-key navigation in the order old, new,
							// confirm, then the dialog's positiveButton. It runs after show() so
							// that findViewById can reach the button.
							mine.setTVEditTextKeyEvent(codeET_old, null, codeET_new, null,null);
							mine.setTVEditTextKeyEvent(codeET_new, codeET_old, codeET_new_two, null,null);
							mine.setTVEditTextKeyEvent(codeET_new_two, codeET_new, dialog.findViewById(R.id.positiveButton), null,null);
						}
					}
				}
				
			}
		});
	}

	/**
	 * Sets a click listener that toggles the binding's showAccount. currAccount is only logged.
	 */
	public static void setAccountShow(TextView tv, int currAccount) {
		LogsOut.v(TAG, "设置账号显示："+currAccount);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context context = view.getContext();
				if(context != null && context instanceof MyActivity) {
					MyActivity mine = (MyActivity)context;
					// A null showAccount counts as hidden, so the first click shows the account.
					// Later clicks alternate.
					if(getBinding(mine).getShowAccount() == null) {
						getBinding(mine).setShowAccount(true);
					}else if(getBinding(mine).getShowAccount()) {
						getBinding(mine).setShowAccount(false);
					}else {
						getBinding(mine).setShowAccount(true);
					}
				}
			}
		});
		
	}

	/**
	 * Lets the static listeners, which only hold a Context, reach the private binding of the
	 * activity they were cast to.
	 */
	static ActivityMy2Binding getBinding(MyActivity activity){
        return activity.binding;
    }

	/**
	 * These lifecycle overrides only call through to BaseActivity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	//重启的时候
	@Override
	protected void onRestart() {
		super.onRestart();
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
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
	 * Null until onCreate assigns it. initData and the static listeners all read this field, so
	 * none of them may run earlier.
	 */
	private ActivityMy2Binding binding = null;
	/**
	 * Fills every binding variable the layout reads, using the data held in SeparateS1Product. It
	 * needs the binding created in onCreate.
	 */
	private void initData() {
		LogsOut.v(TAG, "初始化数据============");

		//账号号码
		binding.setCurrAccount(Contant.getSnIdShow(this,SeparateS1Product.getLoginSuccessInfo().getActiveCode()));
		// Starts on the support section. Category buttons change this later through
		// setHomeMyCateListener.
		binding.setShowType(HelpInfo.TYPE_MY_SUPPORT);
		
		binding.setHelpInfo(SeparateS1Product.getHelpInfo());
		LogsOut.v(TAG, "二维码赋值:"+SeparateS1Product.getHelpInfo());
		
		//登录数据赋值
		binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());
		
		//历史前几
		new Live();
		List<Live> new_his_list = SeparateS1Product.getAllHisList();
		// History is sorted by SortUtils.sortMovieListByTime before the cap, so the nine entries
		// kept are the first nine after sorting.
		SortUtils.sortMovieListByTime(new_his_list);
		if(!ListUtil.isEmpty(new_his_list)) {
			int count = Math.min(9,new_his_list.size());
			new_his_list = new_his_list.subList(0,count);
		}
		binding.setHisList(new_his_list);

		//喜好前几
		List<Live> new_f_list = SeparateS1Product.getAllFavList();
		// Favorites are sorted and capped in the same way as history.
		SortUtils.sortMovieListByTime(new_f_list);
		if(!ListUtil.isEmpty(new_f_list)) {
			int count = Math.min(9,new_f_list.size());
			new_f_list = new_f_list.subList(0,count);
		}
		binding.setFavList(new_f_list);

		//更多列表
		List<Live> new_list = new ArrayList<>();
		//二维码
		if(this.getResources().getBoolean(R.bool.homeMyQrcode)) {
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_qr);
			live.setTitle(this.getString(R.string.settings_qrcode));
			new_list.add(live);
		}

		//Serviço
		if(this.getResources().getBoolean(R.bool.homeMyService)) {
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_server);
			live.setTitle(this.getString(R.string.settings_function_server));
			new_list.add(live);
		}

		//Atualizar
		if(this.getResources().getBoolean(R.bool.homeMyUpdate)) {
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_update);
			live.setTitle(this.getString(R.string.settings_function_update));
			new_list.add(live);
		}

		//Configuração
		{
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_settings);
			live.setTitle(this.getString(R.string.settings_auto));
			new_list.add(live);
		}

		//更改密码
		{
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_changepwd);
			live.setTitle(this.getString(R.string.settings_function_changepwd));
			new_list.add(live);
		}

		//硬解码
		{
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_hardware);
			live.setTitle(this.getString(R.string.settings_harddecoding));
			new_list.add(live);
		}

		//录播
		{
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_record);
			live.setTitle(this.getString(R.string.recorded_video));
			new_list.add(live);
		}

		// Only this entry's title leads to the dialog that writes "hideadult".
		if(this.getResources().getBoolean(R.bool.homeMyAdult)) {
			Live live = new Live();
			live.setIconNative(R.drawable.home_my_adult);
			live.setTitle(this.getString(R.string.settings_function_hideadult));
			new_list.add(live);
		}
		binding.setMoreList(new_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before initData, which writes into it immediately.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_my2);

		initData();
	}

	//入口
	public void home_my_logout_onClick2(View view) {
		showCleanDataDialog();
	}
	/**
	 * Starts UpdateCheckService with the boolean extra "key_checkbyuser" set to true.
	 */
	public void home_my_update_onClick2(View view) {
		//异步检查是否有更新
		Intent intent = new Intent(this,UpdateCheckService.class);
		intent.putExtra("key_checkbyuser",true);
		this.startService(intent);
	}
	//跳到详情或者播放
	public void tureToDetailPlay(Live live) {
		LogsOut.v(TAG, "进入电影详情："+live);
		// The item is stored before the null check, so a null call clears the current item and
		// opens nothing.
		SeparateS1Product.setCurrLive(live);
		if(live != null) {
			if(live.getType().equals("premiumLive")) {
				SeparateS1Product.setCurrLive(live);
				Intent intent = new Intent();
				intent.setClass(this, IJKPlayerS1Activity.class);
				this.startActivity(intent);
			}else {
				Intent intent = new Intent();
				intent.setClass(this, PremiumVodPlayerActivity.class);
				this.startActivity(intent);
			}
		}
	}

	/**
	 * Opens the renewal screen unless checkNoCode() returns true.
	 */
	public void home_my_renew_onClick2(View view) {
		if(this.checkNoCode())return;
		Intent intent = new Intent();
		intent.setClass(this, AccountRenewS1Activity.class);
		this.startActivity(intent);
	}

	/**
	 * Opens the login screen with no checkNoCode() gate, unlike renewal.
	 */
	public void home_my_login_onClick2(View view) {
		Intent intent = new Intent();
		intent.setClass(this,LoginTVV5Activity.class);
		this.startActivity(intent);
	}

}
