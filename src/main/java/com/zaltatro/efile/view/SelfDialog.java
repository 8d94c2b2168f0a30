/*
 * Keeps the icon, texts and two button listeners in fields that the setters fill. onCreate, which
 * runs when the dialog is first shown, copies those fields into the self_dialog layout once, so a
 * setter called after that no longer reaches the views. Any text view whose text is null or empty
 * is hidden, and the SN line appears only when a DialogMsg with a non-empty SN is set. A button
 * click only calls the listener set for it, if there is one.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.DialogMsg;

/**
 * Message dialog with an icon, title, message, error code and SN, and a yes and a no button whose
 * labels come with their listeners. The caller decides in its listeners whether to dismiss.
 */
public class SelfDialog extends Dialog {
    /**
     * The icon shows only for a positive resource id; the default -1, zero or any negative value
     * hides the icon view.
     */
    private int iconId = -1;
    private String titleStr;
    private String messageStr;
    private String messageCodeStr;
    private String yesStr;
    private String noStr;
    private DialogMsg dialogMsg;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SelfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_dialog);
        // Only touches outside are blocked; the dialog stays cancelable with the back key.
        setCanceledOnTouchOutside(false);
        ImageView icon = findViewById(R.id.self_icon);
        if (iconId > 0) {
            icon.setImageResource(iconId);
        } else {
            icon.setVisibility(View.GONE);
        }
        setText(R.id.self_title, titleStr);
        setText(R.id.self_message, messageStr);
        setText(R.id.self_message_code, messageCodeStr);
        // Example: an SN of "A1" shows as "SN: A1", while a null DialogMsg or an empty SN passes
        // null, which setText turns into a hidden line.
        setText(R.id.self_sn, dialogMsg == null || TextUtils.isEmpty(dialogMsg.getSn()) ? null : "SN: " + dialogMsg.getSn());
        Button yes = findViewById(R.id.self_yes);
        Button no = findViewById(R.id.self_no);
        // A null label keeps the text the layout gives the button.
        if (yesStr != null) yes.setText(yesStr);
        if (noStr != null) no.setText(noStr);
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesClick();
        });
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
        // Focus starts on yes, so a remote's OK key presses it first.
        yes.requestFocus();
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        // Null or empty text hides the view, so an unset field leaves no blank line in the dialog.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setIcon(int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

    public void setMessageCode(String messageCode) {
        this.messageCodeStr = messageCode;
    }

    public void setDialogMsg(DialogMsg dialogMsg) {
        this.dialogMsg = dialogMsg;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        this.yesStr = str;
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        this.noStr = str;
        this.noOnclickListener = listener;
    }
}
