/*
 * Holds the name and length text views of the movie_download_list_item layout together with the
 * File they describe. It offers factories that either inflate that layout or attach to a view
 * already inflated from it. Subclasses implement setFile, which stores the file and schedules a
 * rebind; getFile only reads the stored field.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.io.File;

public abstract class MovieDownloadListItemBinding extends ViewDataBinding {
  /**
   * Shows the file's length; an activity helper fills it rather than a plain text binding.
   */
  public final TextView tvLength;

  public final TextView tvName;

  /**
   * Stays null until setFile is called; its property id is what observers are notified with.
   */
  @Bindable
  protected File mFile;

  protected MovieDownloadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLength,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLength = tvLength;
    this.tvName = tvName;
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }

  @NonNull
  public static MovieDownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<MovieDownloadListItemBinding>inflateInternal(inflater, R.layout.movie_download_list_item, root, attachToRoot, null);
  }

  @NonNull
  public static MovieDownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieDownloadListItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (MovieDownloadListItemBinding) bind(null, view, R.layout.movie_download_list_item);
  }
}
