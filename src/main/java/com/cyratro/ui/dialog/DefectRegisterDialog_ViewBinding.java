/*
 * Connects DefectRegisterDialog to its inflated views. Each bound field is looked up by id: the
 * spinners, the text field and the arrow images are cast to their types, and the layout containers
 * and red mark stay plain View. Clicks on the cancel and commit buttons are sent to onViewClick.
 * Each lookup uses findRequiredView, so a layout that lacks one of these ids throws when binding
 * runs rather than leaving a null field.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.MySpinnerText;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DefectRegisterDialog_ViewBinding implements Unbinder {
  @UiThread
  public DefectRegisterDialog_ViewBinding(DefectRegisterDialog target, View source) {
    // castView checks the found view against the field's class, so a view of another type under
    // this id fails here instead of at first use.
    target.tvSpinnerNature = Utils.castView(Utils.findRequiredView(source, R.id.ll_spinner_nature, "field 'tvSpinnerNature'"), R.id.ll_spinner_nature, "field 'tvSpinnerNature'", MySpinnerText.class);
    target.tvSpinnerClassify = Utils.castView(Utils.findRequiredView(source, R.id.ll_spinner_classify, "field 'tvSpinnerClassify'"), R.id.ll_spinner_classify, "field 'tvSpinnerClassify'", MySpinnerText.class);
    target.tvSpinnerDevicePart = Utils.castView(Utils.findRequiredView(source, R.id.tv_spinner_device_part, "field 'tvSpinnerDevicePart'"), R.id.tv_spinner_device_part, "field 'tvSpinnerDevicePart'", MySpinnerText.class);
    target.etContent = Utils.castView(Utils.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'", EditText.class);
    target.ivTriangleDevicePart = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_device_part, "field 'ivTriangleDevicePart'"), R.id.iv_triangle_device_part, "field 'ivTriangleDevicePart'", ImageView.class);
    target.ivTriangleClassify = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_classify, "field 'ivTriangleClassify'"), R.id.iv_triangle_classify, "field 'ivTriangleClassify'", ImageView.class);
    target.ivTriangleNature = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_nature, "field 'ivTriangleNature'"), R.id.iv_triangle_nature, "field 'ivTriangleNature'", ImageView.class);
    // These four are only used as anchors or visibility markers, so they stay plain View with no
    // cast.
    target.rlDevicePartSpinner = Utils.findRequiredView(source, R.id.rl_device_part_spinner, "field 'rlDevicePartSpinner'");
    target.rlClassifySpinner = Utils.findRequiredView(source, R.id.rl_classify_spinner, "field 'rlClassifySpinner'");
    target.rlNatureSpinner = Utils.findRequiredView(source, R.id.rl_nature_spinner, "field 'rlNatureSpinner'");
    target.tvFirstRedMark = Utils.findRequiredView(source, R.id.tv_first_red_mark, "field 'tvFirstRedMark'");
    // Both buttons share onViewClick, which switches on the view id. The debouncing listener helps
    // keep a quick double tap on commit from running the checks and the callback twice.
    View view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nothing to release here; the bound fields stay set on the dialog.
   */
  @Override
  public void unbind() {
  }
}
