/*
 * Connects DownloadDialog to its inflated views: it looks up the percent label and the progress
 * bar by id, casts each to its field type, and sends clicks on the cancel view to onViewClick
 * through a debouncing listener.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DownloadDialog_ViewBinding implements Unbinder {
  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
    target.tvCurr = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr, "field 'tvCurr'"), R.id.tv_curr, "field 'tvCurr'", TextView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'progressBar'"), R.id.loading, "field 'progressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Empty, so the progress bar and label keep their references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
