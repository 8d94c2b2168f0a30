/*
 * A dialog plus a builder that fills one of two inflated layouts with a title, a message or custom
 * view, and up to two buttons. create uses one layout; createConstraintLayout uses a
 * ConstraintLayout-based one and re-anchors a lone button to the parent. Button clicks go to
 * DialogInterface listeners with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; the buttons do
 * not dismiss the dialog themselves. The static mContext is set by each constructor and each new
 * Builder, so hideInputMethod uses whichever context was set last. onKeyDown uses hideInputMethod
 * so that ESC first hides the soft keyboard and otherwise acts as Back.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class MySmDialog extends Dialog {
	private static final String TAG = "MySmDialog:wqm";
 	/**
 	 * Static, so it is shared by all dialogs; the latest constructor or Builder call replaces it.
 	 */
 	private static Context mContext;

	public MySmDialog(Context context) {
		super(context);
		mContext= context;
	}

	public MySmDialog(Context context, int theme) {
		super(context, theme);
		mContext= context;
	}

	static void setContext(Context context){
		mContext = context;
	}


	/**
	 * Fields stay null until their setter runs, and each create method reads them when called, so
	 * a builder can produce several dialogs.
	 */
	public static class Builder {
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
		private SpannableStringBuilder messageSpannable;
		private OnKeyListener dialogOnKeyListener;
		private Context context;

		public Builder(Context context) {
			this.context = context;
			setContext(context);
		}

		/**
		 * Set the Dialog title from String
		 *
		 * @param title
		 * @return
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 *
		 * @param title
		 * @return
		 */
		public Builder setTitle(int title) {
			// getText returns a CharSequence; this cast throws unless the resource yields a
			// String, so the resource must be plain text without styling.
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog message from SpannableStringBuilder
		 *
		 * @param message
		 * @return
		 */
		public Builder setMessage(SpannableStringBuilder message) {
			// In create a plain String message takes precedence over this, and this in turn over a
			// content view.
			this.messageSpannable = message;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 *
		 * @param message
		 * @return
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the Dialog OnKeyListener
		 *
		 * @param onKeyListener
		 * @return
		 */
		public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
			// Passed to the dialog as is, so null leaves no key listener.
			this.dialogOnKeyListener = onKeyListener;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 *
		 * @param positiveButtonText
		 * @return
		 */
		public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
			// Same cast rule as setTitle(int): the resource must be plain text.
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 *
		 * @param negativeButtonText
		 * @return
		 */
		public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 *
		 * @param v
		 * @return
		 */
		public Builder setContentView(View v) {
			// Only create uses this, and only when neither message form is set;
			// createConstraintLayout ignores it.
			this.contentView = v;
			return this;
		}

		public MySmDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final MySmDialog dialog;
			dialog = new MySmDialog(context, R.style.MyDialog);
			View layout = inflater.inflate(R.layout.mysm_dialog_jointv, null);

			// The layout is attached here and again by setContentView below, which replaces the
			// window content with the same layout.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			((TextView) layout.findViewById(R.id.title)).setText(title);

			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
				// Focus starts on the positive button whenever one is shown.
				layout.findViewById(R.id.positiveButton).requestFocus();

				if (positiveButtonClickListener != null) {
					// The listener gets this dialog and BUTTON_POSITIVE; closing is up to the
					// listener.
					layout.findViewById(R.id.positiveButton).setOnClickListener(view -> positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					layout.findViewById(R.id.negativeButton).setOnClickListener(view -> negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}

			dialog.setOnKeyListener(dialogOnKeyListener);

			// Message choice follows a fixed order: String, then SpannableStringBuilder, then
			// content view; later ones are ignored once one is set.
			if (message != null) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
			} else if (null != messageSpannable) {
				((TextView) layout.findViewById(R.id.message)).setText(messageSpannable);
			} else if (null != contentView) {
				// if no message set add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			dialog.setContentView(layout);
			return dialog;
		}

		public MySmDialog createConstraintLayout() {
			LogsOut.v(TAG, "createConstraintLayout()");
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final MySmDialog dialog;
			dialog = new MySmDialog(context, R.style.MySmDialog);
			View layout = inflater.inflate(R.layout.dialog_mysm, null);

			/*根布局参数为空时使用固定尺寸*/
			ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
			if(layoutParams == null) {
				LogsOut.v(TAG, "vgls==null");
				layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.y600);
				layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.x300);
			}
			((TextView) layout.findViewById(R.id.title)).setText(title);

			// set the confirm button
			if (null != positiveButtonText) {
				((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
				// Visibility is set in both branches so the result does not depend on the layout's
				// default.
				layout.findViewById(R.id.positiveButton).setVisibility(View.VISIBLE);

				if (null != positiveButtonClickListener) {
					layout.findViewById(R.id.positiveButton).setOnClickListener(v -> {
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					});
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
			// set the cancel button
			if (null != negativeButtonText) {
				((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
				layout.findViewById(R.id.negativeButton).setVisibility(View.VISIBLE);
				if (null != negativeButtonClickListener) {
					LogsOut.v(TAG, "negativeButtonClickListener != null");
					layout.findViewById(R.id.negativeButton).setOnClickListener(v -> {
						negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					});
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}


			//只显示一个按钮时调整其约束
			if(layout.findViewById(R.id.positiveButton).getVisibility() == View.VISIBLE){
				layout.findViewById(R.id.positiveButton).requestFocus();
				if(layout.findViewById(R.id.negativeButton).getVisibility() == View.VISIBLE){

				}else{
					ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layout.findViewById(R.id.positiveButton).getLayoutParams();
					lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
					layout.findViewById(R.id.positiveButton).setLayoutParams(lp);
				}
			}else{
				if(layout.findViewById(R.id.negativeButton).getVisibility() == View.VISIBLE){
					layout.findViewById(R.id.negativeButton).requestFocus();
					ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layout.findViewById(R.id.negativeButton).getLayoutParams();
					lp.leftToLeft =  ConstraintLayout.LayoutParams.PARENT_ID;
					layout.findViewById(R.id.negativeButton).setLayoutParams(lp);
				}
			}

			// Unlike create, there is no content view fallback; with no message the view keeps
			// what the layout holds.
			if (null != message) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
			} else if (null != messageSpannable) {
				((TextView) layout.findViewById(R.id.message)).setText(messageSpannable);
			}
			// layoutParams supplies either the inflated params or the fixed fallback size.
			dialog.setContentView(layout, layoutParams);
			return dialog;
		}

	}

	/**
	 * 隐藏输入法
	 *
	 * @return 是否成功隐藏
	 */
	public boolean hideInputMethod() {
		// Uses the static mContext. It returns true only when the input method is active, a
		// focused view has a window token, and the hide call reports success.
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		LogsOut.v(TAG, "事件imm.isActive()=" + imm.isActive());
		boolean hideResult = false;
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				hideResult = imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		LogsOut.v(TAG, "事件hideInputMethod=" + hideResult);
		return hideResult;

	}


	/**
	 * ESC键先隐藏输入法，输入法未隐藏时关闭对话框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogsOut.v(TAG, "按键事件getAction=" + event.getAction() + " getKeyCode=" + event.getKeyCode());
		// ESC is always consumed. If the keyboard was hidden the dialog stays open; otherwise
		// onBackPressed runs, which cancels a cancelable dialog.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
			boolean hidden = hideInputMethod();
			if (hidden) {
				LogsOut.v(TAG, "按键事件 getAction=ESC--> input hideResult=" + hidden);
			} else {
				onBackPressed();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

}
