/*
 * Shows the base record of the device passed in as "clickDevice": organisation, template, classes,
 * device code, channel, declare mode, a QR code image and a list of book entries. initData asks
 * DeviceInfoPresenter to load the device, and onDeviceInfoLoaded renders the loaded response. It
 * fills the attribute fields and refills bookInfos for showBookInfos. Picture entries and the QR
 * code open PhotoViewActivity with a URL built by ViewHelper.buildUrl.
 */
package com.cyratro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DeviceBaseInfoResponse;
import com.cyratro.model.device.DeviceListResponse;

import app.ui.callbacks.TextViewUtils;
import app.device.DeviceInfoPresenter;
import deviceview.BasicDeviceInfoView;
import image.ImageLoader;
import app.ui.base.BasePresenter;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BasicDeviceInfoActivity extends BaseActivity implements BasicDeviceInfoView {

    @BindView(R.id.tv_first_classfy) public TextView tvFirstClassfy;
    @BindView(R.id.tv_second_classfy) public TextView tvSecondClassfy;
    @BindView(R.id.tv_deviceNum) public TextView tvDeviceNum;
    @BindView(R.id.tv_channel) public TextView tvChannel;
    @BindView(R.id.isManualDeclare) public TextView tvIsManualDeclare;
    @BindView(R.id.layout_taizhang) public ConstraintLayout layoutTaizhang;
    @BindView(R.id.layout_attr) public ConstraintLayout layoutAttr;
    @BindView(R.id.tv_nodata_in_taizhang) public TextView tvNodataInTaizhang;
    @BindView(R.id.recyclerView_taizhang) public RecyclerView recyclerViewTaiZhang;
    @BindView(R.id.tv_org_name) public TextView tvOrgName;
    @BindView(R.id.iv_qrCode) public ImageView ivQrCode;
    @BindView(R.id.org_desc) public TextView orgDesc;
    @BindView(R.id.model_desc) public TextView modelDesc;
    @BindView(R.id.first_classify_desc) public TextView firstClassifyDesc;
    @BindView(R.id.second_classify_desc) public TextView secondClassifyDesc;
    @BindView(R.id.qr_code_desc) public TextView qrCodeDesc;
    @BindView(R.id.tv_model) public TextView tvModel;
    @BindView(R.id.group1) public Group groupQrCode;


    /**
     * Entries shown in the book list. The adapter is bound to this list, so onDeviceInfoLoaded
     * clears and refills it instead of replacing it.
     */
    public List<DeviceBaseInfoResponse.BookInfo> bookInfos = new ArrayList<>();
    public BaseQuickAdapter bookAdapter;


    public DeviceListResponse.Device device;
    /**
     * Read by the QR click handler. It is set only when a response is rendered through the default
     * entrance branch.
     */
    public DeviceBaseInfoResponse.AttributeInfo attributeInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_device_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DeviceInfoPresenter();
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        device = (DeviceListResponse.Device) getIntent().getSerializableExtra("clickDevice");

        // Without a device extra, nothing loads. An empty bookInfos triggers a load behind a
        // loading dialog; a filled one is just redrawn.
        if (device == null) return;

        device.getId();

        if (bookInfos == null || bookInfos.size() == 0) {
            ViewHelper.showLoading(this, true);
            ((DeviceInfoPresenter) presenter).loadDevice(device);
        } else {
            showBookInfos(bookInfos);
        }

    }

    @Override
    public void initView() {
        ibtToolbarLeft.setImageResource(R.drawable.back);
        ibtToobarRight.setVisibility(View.GONE);


        TextViewUtils.trimText(orgDesc);
        TextViewUtils.trimText(modelDesc);
        TextViewUtils.trimText(firstClassifyDesc);
        TextViewUtils.trimText(secondClassifyDesc);
        TextViewUtils.trimText(qrCodeDesc);

    }

    @Override
    public void onDeviceInfoLoaded(DeviceBaseInfoResponse infoResponse) {
        // A null response, or one without data or without an attribute id, hides both sections and
        // shows the empty view. Otherwise both sections are shown before they are filled.
        if (infoResponse == null) {
            layoutTaizhang.setVisibility(View.GONE);
            layoutAttr.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }
        if (infoResponse.getData() == null ||
                infoResponse.getData().getAttributeInfo() == null ||
                TextUtils.isEmpty(infoResponse.getData().getAttributeInfo().getId())) {
            layoutTaizhang.setVisibility(View.GONE);
            layoutAttr.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }

        layoutTaizhang.setVisibility(View.VISIBLE);
        layoutAttr.setVisibility(View.VISIBLE);

        showEmptyView(false);

        DeviceBaseInfoResponse.DeviceResponseBody data = infoResponse.getData();



        // Only entrance "04" skips the attribute display.
        switch (data.getScanEntrance()) {

            case "04":
                data.getImpDeviceInfo();
                break;
            default:
                // Stored so the QR image click can later open the full image from its code path.
                attributeInfo = data.getAttributeInfo();
                DeviceBaseInfoResponse.AttributeInfo attrInfo = data.getAttributeInfo();


                tvOrgName.setText(attrInfo.getOrgName());
                tvModel.setText(attrInfo.getTemplateName());
                tvFirstClassfy.setText(attrInfo.getFirstName());
                tvSecondClassfy.setText(attrInfo.getSecondName());

                attrInfo.getCodePath();

                // The QR group is shown only when the device code is not empty or a dash; the
                // image URL is built from the code path.
                if (!ViewHelper.isEmptyOrDash(attrInfo.getDeviceCode())) {
                    groupQrCode.setVisibility(View.VISIBLE);
                    ImageLoader.load(App.appContext, ViewHelper.buildUrl(attrInfo.getCodePath()), ivQrCode);
                } else {
                    groupQrCode.setVisibility(View.GONE);
                }

                tvDeviceNum.setText(attrInfo.getDeviceCode());
                tvChannel.setText(attrInfo.getChannelName());

                String collectWay = attrInfo.getCollectWay();
                // Collect way "01" shows the office-declare text; any other value, null included,
                // shows the site-declare text.
                String value = ViewHelper.getStringById("01".equals(collectWay)? R.string.device_office_declare : R.string.device_site_declare);
                tvIsManualDeclare.setText(value);

                break;

        }

        // This runs after either branch, so entrance "04" still gets its book list.
        List<DeviceBaseInfoResponse.BookInfo> bookInfo = data.getBookInfo();
        bookInfos.clear();
        if (bookInfo != null) {
            bookInfos.addAll(bookInfo);
        }
        showBookInfos(bookInfos);
    }

    /**
     * If the RecyclerView has no adapter yet, any old bookAdapter is dropped so a new one is built
     * and attached; otherwise the existing adapter is notified. The list and the no-data text swap
     * visibility depending on whether there are entries.
     */
    public final void showBookInfos(List<DeviceBaseInfoResponse.BookInfo> bookInfos) {

        if (recyclerViewTaiZhang.getAdapter() == null) {
            bookAdapter = null;
        }

        recyclerViewTaiZhang.setVisibility(bookInfos == null || bookInfos.size() == 0? View.GONE : View.VISIBLE);
        tvNodataInTaizhang.setVisibility(bookInfos == null || bookInfos.size() == 0? View.VISIBLE : View.GONE);

        if (bookAdapter == null) {
            bookAdapter = new BaseQuickAdapter(R.layout.item_book_info2, bookInfos) {


                @Override
                public void convert(BaseViewHolder holder, Object o) {
                   DeviceBaseInfoResponse.BookInfo bookInfo = (DeviceBaseInfoResponse.BookInfo) o;
                    holder.setText(R.id.book_name, bookInfo.getStandBookName() + "：");

                    // Type "01" and unknown types show the value as text. Type "02" treats the
                    // value as an image path, loads it and registers the picture for clicks.
                    if ("01".equals(bookInfo.getStandBookType())) {
                        holder.setGone(R.id.iv_pic, false);
                        holder.setGone(R.id.item_title, true);
                        ((TextView) holder.getView(R.id.item_title)).setText(bookInfo.getItemValue());
                    } else if ("02".equals(bookInfo.getStandBookType())) {
                        holder.setGone(R.id.iv_pic, true);
                        holder.setGone(R.id.item_title, false);
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);

                        ImageLoader.load(App.appContext, ViewHelper.buildUrl(bookInfo.getItemValue()), imageView);
                        holder.addOnClickListener(R.id.iv_pic);

                    } else {
                        holder.setGone(R.id.iv_pic, false);
                        holder.setGone(R.id.item_title, true);
                        ((TextView) holder.getView(R.id.item_title)).setText(bookInfo.getItemValue());
                    }
                }
            };

            // Only pictures are registered for child clicks, and each opens PhotoViewActivity with
            // the URL built from its entry.
            bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_pic) {
                        Activity activity = BasicDeviceInfoActivity.this;
                        String picUrl = ViewHelper.buildUrl(bookInfos.get(position).getItemValue());
                        Intent intent = new Intent(activity, PhotoViewActivity.class);
                        intent.putExtra("picUrl", picUrl);
                        activity.startActivity(intent);
                    }
                }
            });

            ViewHelper.addDivider(recyclerViewTaiZhang);
            recyclerViewTaiZhang.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerViewTaiZhang.setAdapter(bookAdapter);
        } else {
            bookAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The left toolbar button closes the screen. Tapping the QR image opens it full size only when
     * attributeInfo is set and has a code path; otherwise the tap does nothing.
     */
    @OnClick({R.id.ibt_toolbar_left, R.id.iv_qrCode})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ibt_toolbar_left:
                finish();
                break;
            case R.id.iv_qrCode:
                if (attributeInfo != null) {
                    if (!TextUtils.isEmpty(attributeInfo.getCodePath())) {
                        String fullUrl = ViewHelper.buildUrl(attributeInfo.getCodePath());
                        Intent intent = new Intent(this, PhotoViewActivity.class);
                        intent.putExtra("picUrl", fullUrl);
                        startActivity(intent);
                    }
                }
                break;
        }

    }
}
