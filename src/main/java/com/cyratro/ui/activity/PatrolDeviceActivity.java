/*
 * Lets the user fill in patrol text results for one device's parts and submit them, and register
 * defects. initView reads the device and plan ids from the intent and requests the patrol text
 * items on the io scheduler, with results observed on the main thread. setDeviceData receives the
 * device data, then locks or unlocks editing by device status, works out a common result per part
 * and fills the part list. setPartTextResult writes a result into every check entry of one part.
 * The save button collects all entries, refuses to send if any is blank, and posts them as JSON;
 * onSaveResult reports the outcome. onDefectCommit posts a defect request the same way, and
 * setStatus closes the defect dialog with a toast.
 */
package com.cyratro.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.patrol.DeviceDefectRequest;
import com.cyratro.model.patrol.DevicePatrolTextSaveRequest;
import com.cyratro.model.patrol.PatrolDeviceResponse;
import com.cyratro.ui.dialog.DefectRegisterDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import api.ApiClient;
import okhttp3.internal.Util;
import app.ui.callbacks.PatrolDeviceItemClickListener;
import app.ui.callbacks.PatrolPartAdapter;
import java.nio.charset.StandardCharsets;
import json.JsonUtils;
import app.ui.base.BasePresenter;
import app.presenter.MediaTypeUtils;
import contract.DefectCallback;
import patrol.PatrolDeviceView;
import app.rx.scheduler.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.workflow.StatusCallback;
import app.workflow.DicTypePresenter;
import app.workflow.PatrolDeviceCallback;
import app.workflow.SubmitResultCallback;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolDeviceActivity extends BaseActivity
        implements PatrolDeviceView, DefectCallback {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.bt_save)
    public Button btSave;
    /**
     * Set from the intent in initView, then replaced by the device info id in setDeviceData; the
     * save request uses whichever was set last.
     */
    public String deviceId;
    public BaseQuickAdapter adapter;
    /**
     * The response's part list. setPartTextResult edits its CheckEntry objects in place, and the
     * save handler reads them back.
     */
    public List<PatrolDeviceResponse.PartInfo> partInfoList;
    public PatrolDeviceResponse.Data deviceInfoData;
    public String patrolPlanId;
    public Map<Integer, BaseQuickAdapter> childAdapters = new HashMap<>();
    @BindView(R.id.tv_no_work_text)
    public TextView tvNoWorkText;
    /**
     * Maps each part position to the text result shared by all its entries, or "-1" when entries
     * are missing, the first is blank, or they differ.
     */
    public Map<Integer, String> resultStatusMap = new HashMap<>();
    public List<DicTypeResponse.DicType> dicTypeList;
    public List<DicTypeResponse.DicType> dicTypeListSecond;
    public DefectRegisterDialog defectDialog;
    /**
     * Set to false when the device status is "1"; here it controls only whether the save button
     * shows.
     */
    public boolean editable;
    public String patrolSourceCode;


    @Override
    public BasePresenter createPresenter() {
        return new DicTypePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_device;
    }

    @Override
    public String getTitleText() {
        // The intent's device name serves as the title until setDeviceData replaces it with the
        // device name from the response.
        return getIntent().getStringExtra("clickDeviceName");
    }

    @OnClick({R.id.bt_save, R.id.ibt_toolbar_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_toolbar_left:
                finish();
                break;
            case R.id.bt_save:
                //点击保存按钮
                DevicePatrolTextSaveRequest request = new DevicePatrolTextSaveRequest();
                request.setDeviceId(deviceId);
                request.setPatrolPlanId(patrolPlanId);
                // Walks every part's entries. The first blank result shows submit_tip and returns
                // before the loading view or any request, so a partial list is never sent. With no
                // parts, the request goes out without a list set.
                if (partInfoList != null && partInfoList.size() > 0) {
                    List<DevicePatrolTextSaveRequest.Item> list = new ArrayList<>();
                    for (PatrolDeviceResponse.PartInfo info : partInfoList) {
                        List<PatrolDeviceResponse.CheckEntry> textList = info.getTextList();
                        if (textList == null) {
                            // Parts without a text list add nothing to the request.
                            continue;
                        }
                        for (PatrolDeviceResponse.CheckEntry entry : textList) {
                            DevicePatrolTextSaveRequest.Item item = new DevicePatrolTextSaveRequest.Item();
                            if (TextUtils.isEmpty(entry.getTextResult())) {
                                ToastUtils.showToast(App.appContext.getString(R.string.submit_tip), Toast.LENGTH_SHORT);
                                return;
                            } else {
                                item.setTextItemId(entry.getId());
                                item.setTextResult(entry.getTextResult());
                                list.add(item);
                            }
                        }
                    }
                    request.setList(list);
                }
                DicTypePresenter patrolPresenter = (DicTypePresenter) presenter;
                ViewHelper.showLoading((Activity) patrolPresenter.getView(), true);
                // 将请求序列化为 JSON 请求体
                String json = JsonUtils.toJson(request);
                // The literal already names utf-8, so mediaCharset is non-null and the charset
                // stays UTF-8. The append branch runs only for a type parsed without a charset.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                Charset charset = StandardCharsets.UTF_8;
                if (mediaType != null) {
                    Charset mediaCharset = mediaType.charset(null);
                    if (mediaCharset == null) {
                        mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
                    } else {
                        charset = mediaCharset;
                    }
                }
                byte[] bytes = json.getBytes(charset);
                int length = bytes.length;
                Util.checkOffsetAndCount(bytes.length, 0, length);
                // Offset 0 and the full length send the whole encoded JSON array as the body.
                RequestBody body = RequestBody.create(mediaType, bytes, 0, length);
                // The save call runs on the io scheduler, and SubmitResultCallback receives the
                // result on the main thread.
                ApiClient.getService().addPatrolWorkText(body).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new SubmitResultCallback(patrolPresenter));
                break;
            default:
                break;
        }
    }

    @Override
    public void setDeviceData(PatrolDeviceResponse.Data data) {
        // A null response, or one with no device info, shows the no-data message and hides save.
        if (data != null) {
            deviceInfoData = data;
            if (deviceInfoData.getDeviceInfo() == null) {
                showEmptyMessage(App.appContext.getString(R.string.no_data), true);
                btSave.setVisibility(View.GONE);
            } else {
                if ("1".equals(deviceInfoData.getDeviceInfo().getStatus())) {
                    //状态为"1"时不可编辑
                    editable = false;
                } else {
                    editable = true;
                }
                PatrolDeviceResponse.DeviceInfo info = data.getDeviceInfo();
                // Replaces the intent title with the name from the response.
                setToolbarTitle(info.getDeviceName());
                deviceId = info.getId();
                // A null or empty part list shows the no-work text in place of the recycler.
                if (data.getPartInfo() != null && data.getPartInfo().size() > 0) {
                    List<PatrolDeviceResponse.PartInfo> partInfoList = data.getPartInfo();
                    this.partInfoList = partInfoList;
                    if (partInfoList != null) {
                        if (partInfoList.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            tvNoWorkText.setVisibility(View.VISIBLE);
                        } else {
                            tvNoWorkText.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            showEmptyView(false);
                        }

                        // Example: results "A","A","A" give "A". Results "A","B","A" give "-1",
                        // because once temValue is "-1" a later "A" no longer matches. A blank
                        // first result gives "-1" whatever the rest hold.
                        for (int i = 0; i < partInfoList.size(); i++) {
                            PatrolDeviceResponse.PartInfo partInfo = partInfoList.get(i);
                            List<PatrolDeviceResponse.CheckEntry> textList = partInfo.getTextList();
                            if (textList == null || textList.size() == 0) {
                                resultStatusMap.put(i, "-1");
                                continue;
                            } else {
                                String temValue = textList.get(0).getTextResult();
                                if (TextUtils.isEmpty(temValue)) {
                                    resultStatusMap.put(i, "-1");
                                    continue;
                                } else {
                                    for (int j = 0; j < partInfo.getTextList().size(); j++) {
                                        PatrolDeviceResponse.CheckEntry entry = partInfo.getTextList().get(j);
                                        if (!temValue.equals(entry.getTextResult())) {
                                            temValue = "-1";
                                        }
                                    }
                                    resultStatusMap.put(i, temValue);
                                }
                            }
                        }
                        // The adapter and its child-click listener are created on the first
                        // response only; later responses swap in the new list.
                        if (adapter == null) {
                            adapter = new PatrolPartAdapter(this, R.layout.item_patrol_part,
                                    partInfoList);
                            final PatrolDeviceItemClickListener listener = new PatrolDeviceItemClickListener(this);
                            adapter.setOnItemChildClickListener(listener);
                        } else {
                            adapter.setNewData(partInfoList);
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(App.appContext);
                        recycler.setLayoutManager(manager);
                        recycler.setAdapter(adapter);
                    }
                } else {
                    tvNoWorkText.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
                // Save shows only when editing is allowed, even if the part list is empty.
                if (editable) {
                    btSave.setVisibility(View.VISIBLE);
                } else {
                    btSave.setVisibility(View.GONE);
                }
            }
        } else {
            showEmptyMessage(App.appContext.getString(R.string.no_data), true);
            btSave.setVisibility(View.GONE);
        }
    }

    /**
     * 设置部位巡视结果的文本数值
     */
    public static void setPartTextResult(PatrolDeviceActivity activity, int position, String value) {
        // A position past the list end is ignored. Every entry of the part gets the same value, so
        // the save loop then sends that value for each of them.
        if (activity.partInfoList != null && activity.partInfoList.size() > position) {
            PatrolDeviceResponse.PartInfo partInfo = activity.partInfoList.get(position);
            List<PatrolDeviceResponse.CheckEntry> textList = partInfo.getTextList();
            if (textList == null) return;
            for (PatrolDeviceResponse.CheckEntry entry : textList) {
                entry.setTextResult(value);
            }
        }
    }

    @Override
    public void onSaveResult(boolean isCheckPart) {
        // On success it toasts and closes the screen; on failure it toasts and stays, so the user
        // can save again.
        if (isCheckPart) {
            ToastUtils.showToast(App.appContext.getString(R.string.submit_success), Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.submit_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showDicTypes(List<DicTypeResponse.DicType> dicTypeList, List<DicTypeResponse.DicType> dicTypeListSecond) {
        // Both lists must be non-empty; otherwise the previous lists are kept.
        if (dicTypeList != null && dicTypeList.size() != 0 && dicTypeListSecond != null && dicTypeListSecond.size() != 0) {
            this.dicTypeList = dicTypeList;
            this.dicTypeListSecond = dicTypeListSecond;
        }
    }

    @Override
    public void setStatus(boolean isSuccess) {
        // When defectDialog is null the result is dropped with no toast.
        if (defectDialog == null) {
            return;
        }
        defectDialog.dismiss();
        if (isSuccess) {
            ToastUtils.showToast(App.appContext.getString(R.string.register_success), Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.register_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDefectCommit(DeviceDefectRequest request) {
        DicTypePresenter patrolPresenter = (DicTypePresenter) presenter;
        ViewHelper.showLoading((Activity) patrolPresenter.getView(), true);
        // A null request sends nothing.
        if (request != null) {
            // 将请求序列化为 JSON 请求体
            String json = JsonUtils.toJson(request);
            // Builds the UTF-8 JSON body the same way as the save handler.
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            Charset charset = StandardCharsets.UTF_8;
            if (mediaType != null) {
                Charset mediaCharset = mediaType.charset(null);
                if (mediaCharset == null) {
                    mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            byte[] bytes = json.getBytes(charset);
            int length = bytes.length;
            Util.checkOffsetAndCount(bytes.length, 0, length);
            RequestBody body = RequestBody.create(mediaType, bytes, 0, length);
            // Runs on io and delivers the result to StatusCallback on the main thread.
            ApiClient.getService().addPatrolDefect(body).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new StatusCallback(patrolPresenter));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ibtToolbarLeft.setImageResource(R.mipmap.toolbar_back);
        ibtToobarRight.setVisibility(View.INVISIBLE);

        deviceId = getIntent().getStringExtra("clickDeviceId");
        patrolPlanId = getIntent().getStringExtra("patrolPlanId");
        patrolSourceCode = getIntent().getStringExtra("patrolSourceCode");
        // collectWay is optional and sent only when non-empty, while deviceId and patrolPlanId are
        // always put into the query map.
        String collectWay = getIntent().getStringExtra("collectWay");
        ViewHelper.showLoading(this, true);
        DicTypePresenter patrolPresenter = (DicTypePresenter) presenter;
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        if (!TextUtils.isEmpty(collectWay)) {
            params.put("collectWay", collectWay);
        }
        params.put("patrolPlanId", patrolPlanId);
        ApiClient.getService().getPatrolWorkText(params).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new PatrolDeviceCallback(patrolPresenter));
    }
}
