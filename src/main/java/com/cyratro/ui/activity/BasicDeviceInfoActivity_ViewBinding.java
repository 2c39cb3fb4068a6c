/*
 * Binds the views of an inflated device-details layout into the fields of BasicDeviceInfoActivity,
 * after the base binding has filled the shared fields. Each lookup goes through Butter Knife's
 * Utils.findRequiredView and Utils.castView. A missing id or a view of the wrong class fails at
 * bind time, with the quoted field name in the error. Two views, the QR code image and the left
 * toolbar button, get debouncing click listeners. Both listeners call the same target.onViewClick,
 * so that method must tell them apart by view id.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * <pre>
 *     desc   : 设备基本信息
 * </pre>
 */
public  class BasicDeviceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public BasicDeviceInfoActivity_ViewBinding(BasicDeviceInfoActivity target, View source) {
    // The superclass binds first, so fields declared on the base activity are set before any of
    // this class's fields.
    super(target, source);

    target.tvOrgName = Utils.castView(Utils.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName'"), R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvModel = Utils.castView(Utils.findRequiredView(source, R.id.tv_model, "field 'tvModel'"), R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvFirstClassfy = Utils.castView(Utils.findRequiredView(source, R.id.tv_first_classfy, "field 'tvFirstClassfy'"), R.id.tv_first_classfy, "field 'tvFirstClassfy'", TextView.class);
    target.tvSecondClassfy = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_classfy, "field 'tvSecondClassfy'"), R.id.tv_second_classfy, "field 'tvSecondClassfy'", TextView.class);
    // One local view is reused for each widget that needs both a field and a click listener, so
    // the listener is attached to the exact instance stored in the field.
    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_qrCode, "field 'ivQrCode' and method 'onViewClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap on the QR code reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.recyclerViewTaiZhang = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView_taizhang, "field 'recyclerViewTaiZhang'"), R.id.recyclerView_taizhang, "field 'recyclerViewTaiZhang'", RecyclerView.class);
    target.layoutTaizhang = Utils.castView(Utils.findRequiredView(source, R.id.layout_taizhang, "field 'layoutTaizhang'"), R.id.layout_taizhang, "field 'layoutTaizhang'", ConstraintLayout.class);
    target.layoutAttr = Utils.castView(Utils.findRequiredView(source, R.id.layout_attr, "field 'layoutAttr'"), R.id.layout_attr, "field 'layoutAttr'", ConstraintLayout.class);
    target.orgDesc = Utils.castView(Utils.findRequiredView(source, R.id.org_desc, "field 'orgDesc'"), R.id.org_desc, "field 'orgDesc'", TextView.class);
    target.modelDesc = Utils.castView(Utils.findRequiredView(source, R.id.model_desc, "field 'modelDesc'"), R.id.model_desc, "field 'modelDesc'", TextView.class);
    target.firstClassifyDesc = Utils.castView(Utils.findRequiredView(source, R.id.first_classify_desc, "field 'firstClassifyDesc'"), R.id.first_classify_desc, "field 'firstClassifyDesc'", TextView.class);
    target.secondClassifyDesc = Utils.castView(Utils.findRequiredView(source, R.id.second_classify_desc, "field 'secondClassifyDesc'"), R.id.second_classify_desc, "field 'secondClassifyDesc'", TextView.class);
    target.qrCodeDesc = Utils.castView(Utils.findRequiredView(source, R.id.qr_code_desc, "field 'qrCodeDesc'"), R.id.qr_code_desc, "field 'qrCodeDesc'", TextView.class);
    // The Group is bound from R.id.group1 rather than from an id that matches the field name; the
    // activity reaches it as groupQrCode.
    target.groupQrCode = Utils.castView(Utils.findRequiredView(source, R.id.group1, "field 'groupQrCode'"), R.id.group1, "field 'groupQrCode'", Group.class);
    target.tvNodataInTaizhang = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_in_taizhang, "field 'tvNodataInTaizhang'"), R.id.tv_nodata_in_taizhang, "field 'tvNodataInTaizhang'", TextView.class);
    target.tvDeviceNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'"), R.id.tv_deviceNum, "field 'tvDeviceNum'", TextView.class);
    target.tvIsManualDeclare = Utils.castView(Utils.findRequiredView(source, R.id.isManualDeclare, "field 'tvIsManualDeclare'"), R.id.isManualDeclare, "field 'tvIsManualDeclare'", TextView.class);
    target.tvChannel = Utils.castView(Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'"), R.id.tv_channel, "field 'tvChannel'", TextView.class);
    // The left toolbar button is not stored in a field here. Only its click handler is attached,
    // and it shares onViewClick with the QR image.
    view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
