/*
 * Builds a new Dialog on each showDateAndTimePickerDialog call, with a date picker and a 24-hour
 * time picker from the layout. The OK handler joins both pickers into a Calendar in the default
 * time zone and converts it to seconds. The listener and data from the constructor are passed
 * through unchanged.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;

import java.util.Calendar;

/**
 * Date and time picker for a reservation on a channel. OK hands the channel and the picked time
 * (epoch seconds, whole minutes) to listener.iClickDateTimeOk and closes; cancel only closes.
 */
public class DateTimePickerDialog {
    private final IDialogListener listener;
    private final Object data;
    private final Context context;

    public DateTimePickerDialog(IDialogListener listener, Object data, Context context) {
        this.listener = listener;
        this.data = data;
        this.context = context;
    }

    public void showDateAndTimePickerDialog(Context ctx) {
        // The argument context wins; the constructor context is used only when that argument is
        // null.
        Dialog dialog = new Dialog(ctx != null ? ctx : context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_date_time_picker);
        DatePicker datePicker = dialog.findViewById(R.id.date_picker);
        TimePicker timePicker = dialog.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        dialog.findViewById(R.id.date_time_ok).setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, like DatePicker.getMonth, so the month passes
            // through as is. Seconds are set to 0, but milliseconds keep the current value, and
            // the division by 1000 drops them.
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            dialog.dismiss();
            if (listener != null) {
                listener.iClickDateTimeOk(data, c.getTimeInMillis() / 1000);
            }
        });
        dialog.findViewById(R.id.date_time_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
