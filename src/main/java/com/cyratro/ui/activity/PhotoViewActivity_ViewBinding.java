/*
 * Binds PhotoViewActivity's photo view and save button from the inflated layout after the base
 * bindings, failing with the quoted name if either id is missing. The save button gets a
 * DebouncingOnClickListener that forwards to onViewClick, which ignores a second click arriving
 * before the first has been handled.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    super(target, source);
    View view;
    target.photoView = Utils.castView(Utils.findRequiredView(source, R.id.photo_view, "field 'photoView'"), R.id.photo_view, "field 'photoView'", PhotoView.class);
    // One lookup serves both the tvSave field and the click handler, as its description string
    // names both.
    View view2 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClick'");
    target.tvSave = Utils.castView(view2, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = view2;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }
}
