/*
 * Finds each of the fragment's bound views by id in the inflated layout, casts it to the field's
 * type and stores it on the fragment. It also attaches the QR image's click handler, so
 * BasicInfoFragment's fields and onViewClick only work after this constructor has run. The
 * fragment's attribute, ledger and QR-code code all depend on every required view being present in
 * the layout.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasicInfoFragment_ViewBinding implements Unbinder {
  @UiThread
  public BasicInfoFragment_ViewBinding(BasicInfoFragment target, View source) {
    target.tvOrgName = Utils.castView(Utils.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName'"), R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvModel = Utils.castView(Utils.findRequiredView(source, R.id.tv_model, "field 'tvModel'"), R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvFirstClassfy = Utils.castView(Utils.findRequiredView(source, R.id.tv_first_classfy, "field 'tvFirstClassfy'"), R.id.tv_first_classfy, "field 'tvFirstClassfy'", TextView.class);
    target.tvSecondClassfy = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_classfy, "field 'tvSecondClassfy'"), R.id.tv_second_classfy, "field 'tvSecondClassfy'", TextView.class);
    // The QR view is fetched once and used for two things: the ivQrCode field and the click
    // target. That is why its lookup description names both the field and the onViewClick method.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled. onViewClick also runs its own canClick check, so taps are filtered at two levels
    // before the photo viewer opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.recyclerViewTaiZhang = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView_taiZhang, "field 'recyclerViewTaiZhang'"), R.id.recyclerView_taiZhang, "field 'recyclerViewTaiZhang'", RecyclerView.class);
    target.layoutTaizhang = Utils.castView(Utils.findRequiredView(source, R.id.layout_taizhang, "field 'layoutTaizhang'"), R.id.layout_taizhang, "field 'layoutTaizhang'", ConstraintLayout.class);
    target.layoutAttr = Utils.castView(Utils.findRequiredView(source, R.id.layout_attr, "field 'layoutAttr'"), R.id.layout_attr, "field 'layoutAttr'", ConstraintLayout.class);
    target.orgDesc = Utils.castView(Utils.findRequiredView(source, R.id.orgDesc, "field 'orgDesc'"), R.id.orgDesc, "field 'orgDesc'", TextView.class);
    target.modelDesc = Utils.castView(Utils.findRequiredView(source, R.id.modelDesc, "field 'modelDesc'"), R.id.modelDesc, "field 'modelDesc'", TextView.class);
    target.firstClassifyDesc = Utils.castView(Utils.findRequiredView(source, R.id.first_classify_desc, "field 'firstClassifyDesc'"), R.id.first_classify_desc, "field 'firstClassifyDesc'", TextView.class);
    target.secondClassifyDesc = Utils.castView(Utils.findRequiredView(source, R.id.second_classify_desc, "field 'secondClassifyDesc'"), R.id.second_classify_desc, "field 'secondClassifyDesc'", TextView.class);
    target.qrCodeDesc = Utils.castView(Utils.findRequiredView(source, R.id.qr_code_desc, "field 'qrCodeDesc'"), R.id.qr_code_desc, "field 'qrCodeDesc'", TextView.class);
    target.groupQrCode = Utils.castView(Utils.findRequiredView(source, R.id.group_qr_code, "field 'groupQrCode'"), R.id.group_qr_code, "field 'groupQrCode'", Group.class);
    target.tvNodataInTaizhang = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_in_taizhang, "field 'tvNodataInTaizhang'"), R.id.tv_nodata_in_taizhang, "field 'tvNodataInTaizhang'", TextView.class);
    target.tvDeviceNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'"), R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvIsManualDeclare = Utils.castView(Utils.findRequiredView(source, R.id.tv_is_manual_declare, "field 'tvIsManualDeclare'"), R.id.tv_is_manual_declare, "field 'tvIsManualDeclare'", TextView.class);
    target.tvChannel = Utils.castView(Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'"), R.id.tv_channel, "field 'tvChannel'", TextView.class);
  }

    /**
     * The click listener and the field references stay attached to the fragment's views, because
     * nothing is cleared or nulled here.
     */
    @Override
    public void unbind() {
    }
}
