// Stand-in for androidx.databinding.adapters.SeekBarBindingAdapter (databinding-adapters, not served):
// android:progress, set only when it differs.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
