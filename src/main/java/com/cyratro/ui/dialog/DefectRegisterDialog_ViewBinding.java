package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cyratro.ui.view.MySpinnerText;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife.bind locates this class by the target's class name plus _ViewBinding and calls this
 * (target, View) constructor. The class name and the constructor signature must stay as they are.
 */
public class DefectRegisterDialog_ViewBinding implements Unbinder {
  @UiThread
  public DefectRegisterDialog_ViewBinding(DefectRegisterDialog target, View source) {
    // The fields are assigned here, and ButterKnife.bind runs right after setContentView, so they
    // are set before the rest of onCreate reads them.
    target.tvSpinnerNature = Utils.castView(Utils.findRequiredView(source, 2131297213, "field 'tvSpinnerNature'"), 2131297213, "field 'tvSpinnerNature'", MySpinnerText.class);
    target.tvSpinnerClassify = Utils.castView(Utils.findRequiredView(source, 2131297212, "field 'tvSpinnerClassify'"), 2131297212, "field 'tvSpinnerClassify'", MySpinnerText.class);
    target.tvSpinnerDevicePart = Utils.castView(Utils.findRequiredView(source, 2131297214, "field 'tvSpinnerDevicePart'"), 2131297214, "field 'tvSpinnerDevicePart'", MySpinnerText.class);
    target.etContent = Utils.castView(Utils.findRequiredView(source, 2131296542, "field 'etContent'"), 2131296542, "field 'etContent'", EditText.class);
    target.ivTriangleDevicePart = Utils.castView(Utils.findRequiredView(source, 2131296730, "field 'ivTriangleDevicePart'"), 2131296730, "field 'ivTriangleDevicePart'", ImageView.class);
    target.ivTriangleClassify = Utils.castView(Utils.findRequiredView(source, 2131296727, "field 'ivTriangleClassify'"), 2131296727, "field 'ivTriangleClassify'", ImageView.class);
    target.ivTriangleNature = Utils.castView(Utils.findRequiredView(source, 2131296732, "field 'ivTriangleNature'"), 2131296732, "field 'ivTriangleNature'", ImageView.class);
    // These four are bound as plain Views, so no castView and no type check is applied.
    target.rlDevicePartSpinner = Utils.findRequiredView(source, 2131297138, "field 'rlDevicePartSpinner'");
    target.rlClassifySpinner = Utils.findRequiredView(source, 2131297137, "field 'rlClassifySpinner'");
    target.rlNatureSpinner = Utils.findRequiredView(source, 2131297139, "field 'rlNatureSpinner'");
    target.tvFirstRedMark = Utils.findRequiredView(source, 2131297560, "field 'tvFirstRedMark'");
    // Both click views go to onViewClick, which switches on the clicked view's id. It acts only on
    // the ids listed in its cases.
    View view = Utils.findRequiredView(source, 2131296371, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296404, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
