/*
 * Shows a device's attributes and its standard ledger entries. initData sends a load request
 * through the presenter only when no ledger entries are cached. Otherwise it redraws from
 * attributeInfo and bookInfoList. onDeviceInfoLoaded fills both caches from the response and
 * renders them through fillAttributes and showTaizhang. Tapping the QR code or a ledger image
 * opens PhotoViewActivity with the built URL in the "picUrl" extra.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.base.BasePresenter;
import app.ui.base.DeviceFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DeviceBaseInfoResponse;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.ui.activity.PhotoViewActivity;

import app.device.DeviceInfoPresenter;

import deviceview.BasicDeviceInfoView;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.common.TreeUtils;
import app.common.ViewHelper;

import app.ui.callbacks.TextViewUtils;

public class BasicInfoFragment extends DeviceFragment implements BasicDeviceInfoView {

    @BindView(R.id.tv_org_name)
    public TextView tvOrgName;
    @BindView(R.id.tv_model)
    public TextView tvModel;
    @BindView(R.id.tv_first_classfy)
    public TextView tvFirstClassfy;
    @BindView(R.id.tv_second_classfy)
    public TextView tvSecondClassfy;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R.id.recyclerView_taiZhang)
    public RecyclerView recyclerViewTaiZhang;
    @BindView(R.id.layout_taizhang)
    public ConstraintLayout layoutTaizhang;
    @BindView(R.id.layout_attr)
    public ConstraintLayout layoutAttr;
    @BindView(R.id.orgDesc)
    public TextView orgDesc;
    @BindView(R.id.modelDesc)
    public TextView modelDesc;
    @BindView(R.id.first_classify_desc)
    public TextView firstClassifyDesc;
    @BindView(R.id.second_classify_desc)
    public TextView secondClassifyDesc;
    @BindView(R.id.qr_code_desc)
    public TextView qrCodeDesc;
    @BindView(R.id.group_qr_code)
    public Group groupQrCode;
    @BindView(R.id.tv_nodata_in_taizhang)
    public TextView tvNodataInTaizhang;
    /**
     * Created once and bound to the first list passed to showTaizhang. It is rebuilt only when the
     * RecyclerView has lost its adapter.
     */
    public BaseQuickAdapter<DeviceBaseInfoResponse.BookInfo, BaseViewHolder> taizhangAdapter;
    /**
     * Filled in place by onDeviceInfoLoaded, so the adapter keeps the same list instance. While it
     * is non-empty, initData skips the network request.
     */
    public List<DeviceBaseInfoResponse.BookInfo> bookInfoList = new ArrayList<>();
    /**
     * Set only for scan entrances other than "04"; onViewClick and initData both read it.
     */
    public DeviceBaseInfoResponse.AttributeInfo attributeInfo;
    @BindView(R.id.tv_device_num)
    public TextView tvDeviceNum;
    @BindView(R.id.tv_is_manual_declare)
    public TextView tvIsManualDeclare;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    public static final int defaultIndex = 0;

    public BasicInfoFragment(DeviceListResponse.Device device) {
        super(device);
    }

    public BasicInfoFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_info;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void initData() {
        DeviceListResponse.Device ee = device;
        // With no device (for example after the no-argument constructor), nothing loads and the
        // views stay as inflated.
        if (null == ee) {
            return;
        }
        // A device whose response had no ledger entries sends the request again every time
        // initData runs, because an empty list counts as nothing cached.
        if (null == bookInfoList || bookInfoList.size() <= 0) {
            ViewHelper.showLoading(getActivity(), true);
            ((DeviceInfoPresenter) presenter).loadDevice(ee);
        } else {
            layoutTaizhang.setVisibility(View.VISIBLE);
            layoutAttr.setVisibility(View.VISIBLE);
            showProgress(false);
            // The cached attributes are shown only if an earlier response set them.
            if (null != attributeInfo) {
                fillAttributes(attributeInfo);
            }
            showTaizhang(bookInfoList);
        }
    }

    private void fillAttributes(DeviceBaseInfoResponse.AttributeInfo info) {
        tvOrgName.setText(info.getOrgName());
        tvModel.setText(info.getTemplateName());
        tvFirstClassfy.setText(info.getFirstName());
        tvSecondClassfy.setText(info.getSecondName());
        // Visibility depends on the device code, but the image is loaded from the code path.
        if (!ViewHelper.isEmptyOrDash(info.getDeviceCode())) {
            groupQrCode.setVisibility(View.VISIBLE);
            ImageLoader.load(App.appContext, ViewHelper.buildUrl(info.getCodePath()), ivQrCode);
        } else {
            groupQrCode.setVisibility(View.GONE);
        }
        tvDeviceNum.setText(info.getDeviceCode());
        // Only the exact code "01" picks the first string; null or any other value picks the
        // second.
        boolean isManualDeclare = "01".equals(info.getCollectWay());
        tvIsManualDeclare.setText(ViewHelper.getStringById(isManualDeclare ? R.string.yes : R.string.is));
        tvChannel.setText(info.getChannelName());
    }

    @Override
    public void initViews() {
        TextViewUtils.trimText(orgDesc);
        TextViewUtils.trimText(modelDesc);
        TextViewUtils.trimText(firstClassifyDesc);
        TextViewUtils.trimText(secondClassifyDesc);
        TextViewUtils.trimText(qrCodeDesc);
    }

    /**
     * 显示标准台账
     */
    public final void showTaizhang(List<DeviceBaseInfoResponse.BookInfo> bookInfos) {

        // The RecyclerView can come back without an adapter, for example after its view is
        // inflated again. Dropping the stale adapter then forces a new one to be built and
        // attached below.
        if (null == recyclerViewTaiZhang.getAdapter()) {
            taizhangAdapter = null;
        }
        // The list and the "no data" label always get opposite visibility. A null or empty list
        // shows the label.
        recyclerViewTaiZhang.setVisibility((bookInfos == null || bookInfos.size() == 0) ? View.GONE : View.VISIBLE);
        tvNodataInTaizhang.setVisibility((bookInfos == null || bookInfos.size() == 0) ? View.VISIBLE : View.GONE);
        if (null == taizhangAdapter) {
            // The adapter keeps the first list it is given, and later calls only notify it.
            // Callers must therefore refill that same list instance, as onDeviceInfoLoaded does.
            taizhangAdapter = new BaseQuickAdapter<DeviceBaseInfoResponse.BookInfo, BaseViewHolder>(R.layout.item_device_stand_account, bookInfos) {
                @Override
                public void convert(BaseViewHolder helper, DeviceBaseInfoResponse.BookInfo item) {
                    helper.setText(R.id.tv_statdard_book, item.getStandBookName() + "：");
                    //01：文本  02：图片
                    if ("01".equals(item.getStandBookType())) {
                        // Each branch gives iv_pic and tv_key_value opposite settings. Type "02"
                        // uses the reverse of the text layout and also registers a click on the
                        // image. Any unknown type is drawn as text, the same as "01".
                        helper.setGone(R.id.iv_pic, false);
                        helper.setGone(R.id.tv_key_value, true);
                        TextView textView = helper.getView(R.id.tv_key_value);
                        textView.setText(item.getItemValue());
                    } else if ("02".equals(item.getStandBookType())) {
                        helper.setGone(R.id.iv_pic, true);
                        helper.setGone(R.id.tv_key_value, false);
                        ImageView imageView = helper.getView(R.id.iv_pic);
                        ImageLoader.load(App.appContext, ViewHelper.buildUrl(item.getItemValue()), imageView);
                        helper.addOnClickListener(R.id.iv_pic);
                    } else {
                        helper.setGone(R.id.iv_pic, false);
                        helper.setGone(R.id.tv_key_value, true);
                        TextView textView = helper.getView(R.id.tv_key_value);
                        textView.setText(item.getItemValue());
                    }
                }
            };
            // The click looks up the row by position in the list captured when the adapter was
            // built, which is the same instance it displays.
            taizhangAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.iv_pic) {
                    String url = ViewHelper.buildUrl(bookInfos.get(position).getItemValue());
                    Intent mySubscribeIntent = new Intent(getActivity(), PhotoViewActivity.class);
                    mySubscribeIntent.putExtra("picUrl", url);
                    startActivity(mySubscribeIntent);
                }
            });
            // The divider is added only when a new adapter is created, so repeated refreshes do
            // not stack extra dividers.
            ViewHelper.addDivider(recyclerViewTaiZhang);
            recyclerViewTaiZhang.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerViewTaiZhang.setAdapter(taizhangAdapter);
        } else {
            taizhangAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDeviceInfoLoaded(DeviceBaseInfoResponse t) {
        // On failure both sections are hidden and showProgress gets true, which is the opposite of
        // the success path.
        if (TreeUtils.isSuccess(t)) {
            layoutTaizhang.setVisibility(View.VISIBLE);
            layoutAttr.setVisibility(View.VISIBLE);
            showProgress(false);
            DeviceBaseInfoResponse.DeviceResponseBody data = t.getData();
            // A switch on a String throws NullPointerException if the scan entrance is null.
            // Entrance "04" leaves attributeInfo and the attribute views untouched; every other
            // value refills them.
            switch (data.getScanEntrance()) {
                case "04":
                    data.getImpDeviceInfo();
                    break;
                case "02":
                case "01":
                default:
                    attributeInfo = data.getAttributeInfo();
                    fillAttributes(attributeInfo);
                    break;
            }
            List<DeviceBaseInfoResponse.BookInfo> bi = data.getBookInfo();
            // Clearing and refilling in place keeps the adapter's list reference valid. A null
            // ledger list leaves it empty, so the "no data" label shows.
            bookInfoList.clear();
            if (null != bi) {
                bookInfoList.addAll(bi);
            }
            showTaizhang(bookInfoList);
        } else {
            layoutTaizhang.setVisibility(View.GONE);
            layoutAttr.setVisibility(View.GONE);
            showProgress(true);
        }
    }

    @OnClick(R.id.iv_qr_code)
    public void onViewClick(View view) {
        // The canClick check runs before the view id check, so a throttled tap does nothing even
        // on the QR image.
        if (!ViewHelper.canClick()) {
            return;
        }
        if (view.getId() == R.id.iv_qr_code) {
            // The viewer opens only once attributes are loaded and a code path exists. It uses the
            // same URL building that fillAttributes uses to load the image.
            if (null != attributeInfo && !TextUtils.isEmpty(attributeInfo.getCodePath())) {
                String url = ViewHelper.buildUrl(attributeInfo.getCodePath());
                Intent mySubscribeIntent = new Intent(getActivity(), PhotoViewActivity.class);
                mySubscribeIntent.putExtra("picUrl", url);
                startActivity(mySubscribeIntent);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {

        return new DeviceInfoPresenter();
    }
}
