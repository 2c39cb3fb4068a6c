/*
 * Shows one patrol plan's record screen and collects its results into a final upload. A
 * pull-to-refresh starts automatically when the intent carries a plan id. Its results arrive
 * through showWorkTextInfo, which only stores the data, and then through showDictionaries, which
 * renders devices, defects, tasks, tickets and work-result options and decides whether the screen
 * is editable. The upload button checks every device item result and requires one chosen work
 * result, then builds a WorkTextFinalUploadRequest and submits it, or first compresses and uploads
 * the photos. Photos and auditors are kept in lists whose last entry is a placeholder drawn as an
 * add tile, and the location comes from an AMap client cached on the presenter.
 */
package com.cyratro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.MyMapData;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.patrol.Auditor;
import com.cyratro.model.patrol.DefectAuditRequestItem;
import com.cyratro.model.patrol.DeviceDefectRequest;
import com.cyratro.model.patrol.WorkTextFinalUploadRequest;
import com.cyratro.model.patrol.WorkTextFinalUploadRequest.ItemResult;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.model.patrol.WorkTextInfoResponse.Defect;
import com.cyratro.model.patrol.WorkTextInfoResponse.Device;
import com.cyratro.model.patrol.WorkTextInfoResponse.DevicePart;
import com.cyratro.model.patrol.WorkTextInfoResponse.DevicePartAttrItem;
import com.cyratro.ui.dialog.DefectRegisterDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import api.ApiClient;
import app.ui.base.BasePresenter;
import app.ui.callbacks.EditTextFocusAnimator;
import app.ui.callbacks.ViewVisibilityHelper;
import app.ui.callbacks.WorkTaskAdapter;
import app.ui.callbacks.WorkTextDeleteListener;
import app.ui.callbacks.WorkTextInfoAuditCheckListener;
import app.ui.callbacks.WorkTextInfoDeviceAdapter;
import app.ui.callbacks.WorkTextInfoDeviceClickListener;
import app.ui.callbacks.WorkTextInfoPermissionListener;
import app.ui.callbacks.WorkTextInfoRefreshListener;
import app.ui.callbacks.WorkTicketAdapter;
import app.ui.callbacks.WorkTicketClickListener;
import contract.DefectCallback;
import contract.WorkTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import dialogs.ConfirmDialog;
import image.ImageLoader;
import json.JsonUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.workflow.ImageCompressTask;
import app.workflow.ImagesUploadObserver;
import app.workflow.SaveResultCallback;
import app.workflow.WorkLocationListener;
import app.workflow.WorkTextPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;
import java.nio.charset.StandardCharsets;
import okhttp3.internal.Util;

/**
 * Receives presenter results through the WorkTextView callbacks and new defects from the register
 * dialog through onDefectCommit; most fields are public so the listener classes built with this
 * activity can reach them.
 */
public class WorkTextInfoActivity extends BaseActivity implements WorkTextView, DefectCallback {



    @BindView(R.id.tvOrgName)
    public TextView tvOrgName;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    public static final int NONE = 0;
    @BindView(R.id.layoutRefresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.ivLocationRefresh)
    public ImageView ivLocationRefresh;
    @BindView(R.id.recyclerDevice)
    public RecyclerView recyclerDevice;
    @BindView(R.id.layoutAuditSwitch)
    public View layoutAuditSwitch;
    @BindView(R.id.switchDefectAudit)
    public Switch switchDefectAudit;
    @BindView(R.id.layoutAuditPerson)
    public View layoutAuditPerson;
    @BindView(R.id.recyclerDefect)
    public RecyclerView recyclerDefect;
    @BindView(R.id.tvAuditState)
    public TextView tvAuditState;
    @BindView(R.id.flowLayoutAuditPerson)
    public TagFlowLayout flowLayoutAuditPerson;
    @BindView(R.id.flowLayoutWorkResult)
    public TagFlowLayout flowLayoutWorkResult;
    @BindView(R.id.groupAbnormal)
    public Group groupAbnormal;
    @BindView(R.id.flowLayoutImageList)
    public TagFlowLayout flowLayoutImageList;
    @BindView(R.id.etPatrolRecord)
    public EditText etPatrolRecord;
    @BindView(R.id.btUpLoad)
    public Button btUpLoad;
    /**
     * Derived from the patrol status in showDictionaries; adapters and tag views read it only when
     * they render, so a change shows only after the lists are redrawn.
     */
    public boolean editable = true;// 列表是否可以编辑（部分逻辑需要某个值变化时会刷新列表时使用）


    public String patrolPlanId;
    public String patrolSourceCode;
    //device
    public List<WorkTextInfoResponse.Device> deviceList = new ArrayList<>();
    /**
     * Created on the first render and reused afterwards; later loads only swap its data with
     * setNewData.
     */
    public BaseQuickAdapter<WorkTextInfoResponse.Device, BaseViewHolder> deviceAdapter;

    //Defect
    @BindView(R.id.tvDefectNoData)
    public TextView tvDefectNoData;
    @BindView(R.id.tvDeviceNoData)
    public TextView tvDeviceNoData;
    /**
     * Replaced by each data load; onStepResult removes entries by adapter position, so its order
     * must match the defect list on screen.
     */
    public List<WorkTextInfoResponse.Defect> defectList = new ArrayList<>();
    public BaseQuickAdapter<WorkTextInfoResponse.Defect, BaseViewHolder> defectAdapter;
    public DefectRegisterDialog defectDialog;
    //WorkTask
    @BindView(R.id.tvTaskListNoData)
    public TextView tvTaskListNoData;
    @BindView(R.id.recyclerWorkTask)
    public RecyclerView recyclerWorkTask;

    public List<WorkTextInfoResponse.WorkTask> workTaskList = new ArrayList<>();
    public BaseQuickAdapter<WorkTextInfoResponse.WorkTask, BaseViewHolder> workTaskAdapter;

    //WorkTicket
    @BindView(R.id.tvTicketNoData)
    public TextView tvTicketNoData;
    @BindView(R.id.recyclerWorkTicket)
    public RecyclerView recyclerWorkTicket;

    public List<WorkTextInfoResponse.WorkTicket> workTicketList = new ArrayList<>();
    public BaseQuickAdapter<WorkTextInfoResponse.WorkTicket, BaseViewHolder> workTicketAdapter;

    //data
    public WorkTextInfoResponse.Data patrolData;
    /**
     * The three dictionaries are stored only when all of them arrive non-empty; resultTypeList
     * feeds the work-result options.
     */
    public List<DicTypeResponse.DicType> partTypeList;
    public List<DicTypeResponse.DicType> natureTypeList;
    public List<DicTypeResponse.DicType> resultTypeList;

    //authPerson
    public List<Auditor> auditors = new ArrayList<>();
    //imagePath
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Position at which startCamera inserts a new path and at which a cancelled capture is
     * removed; it starts at 0, so new photos go to the front.
     */
    public int imageIndex = 0;


    @Override
    public BasePresenter createPresenter() {
        return new WorkTextPresenter();
    }

    @Override
    public void initView() {
        ibtToolbarLeft.setImageResource(R.mipmap.ic_arrow_back_black);
        ibtToobarRight.setVisibility(View.GONE);
        // Both ids come from the launching intent; without a plan id no refresh runs and only a
        // toast is shown.
        patrolPlanId = getIntent().getStringExtra("patrolPlanId");
        patrolSourceCode = getIntent().getStringExtra("patrolSourceCode");
        layoutRefresh.setEnableLoadMore(false);
        // The refresh listener and the switch listener are both built with this activity so they
        // can call back into it.
        layoutRefresh.setOnRefreshListener(new WorkTextInfoRefreshListener(this));
        switchDefectAudit.setOnCheckedChangeListener(new WorkTextInfoAuditCheckListener(this));

        //init imge flowlayout magic code
        imagePaths.clear();
        imagePaths.add("Camera");
        showImages(imagePaths);


        //刷新数据
        boolean isEmptyPlanId = TextUtils.isEmpty(patrolPlanId);
        if (!isEmptyPlanId) {
            // autoRefresh with no delay, a 200 ms animation, drag rate 1.0 and animationOnly
            // false, so the refresh listener is triggered and not just the animation.
            layoutRefresh.autoRefresh(0, 200, 1.0f, false);
        } else {
            ToastUtils.showCenterToast("null plan id");
        }
    }

    @Override
    public void initData() {
        startLocation();
    }

    @Override
    public void showWorkTextInfo(WorkTextInfoResponse.Data data, boolean isEmptyView) {
        if (data != null) {
            patrolData = data;
            deviceList = data.getDeviceList();
            defectList = data.getPatrolDefectList();
            workTaskList = data.getWorkTaskList();
            workTicketList = data.getWorkTicketList();
        } else {
            // With no data, isEmptyView chooses between the full empty page, which hides the
            // refresh layout and the toolbar button, and a failed refresh that marks every section
            // as having no data.
            if (isEmptyView) {
                layoutRefresh.setVisibility(View.GONE);
                showEmptyView(true);
                ibtToobarRight.setVisibility(View.GONE);
                return;
            } else {
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                //请求部分接口异常
                tvDefectNoData.setVisibility(View.VISIBLE);
                tvDeviceNoData.setVisibility(View.VISIBLE);
                tvTicketNoData.setVisibility(View.VISIBLE);
                tvTaskListNoData.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void showSubmitResult(boolean result) {
        if (result) {
            ToastUtils.showToast(App.appContext.getString(R.string.commit_success), Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.commit_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showDictionaries(List<DicTypeResponse.DicType> part_types, List<DicTypeResponse.DicType> nature_types, List<DicTypeResponse.DicType> result_types) {
        // Any missing or empty dictionary aborts the render: the defect section switches to its
        // no-data state and the refresh is finished as failed.
        if (part_types == null || part_types.size() == 0 ||
                nature_types == null || nature_types.size() == 0 ||
                result_types == null || result_types.size() == 0) {
            //请求DicType失败
            refreshDefects(null);
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            return;

        }
        partTypeList = part_types;
        natureTypeList = nature_types;
        resultTypeList = result_types;

        //刷新UI
        if (patrolData == null) {
            tvDefectNoData.setVisibility(View.VISIBLE);
            tvDeviceNoData.setVisibility(View.VISIBLE);
            tvTicketNoData.setVisibility(View.VISIBLE);
            tvTaskListNoData.setVisibility(View.VISIBLE);
        } else {
            //data is not null
            editable = !"02".equals(patrolData.getStatus());

            //device
            if (deviceList != null) {
                boolean deviceEmpty = deviceList.size() == 0;
                tvDeviceNoData.setVisibility(deviceEmpty ? View.VISIBLE : View.GONE);
                // Each section builds its adapter once, with its click listener, and reuses it
                // later; a null list leaves the section untouched.
                if (deviceAdapter == null) {
                    deviceAdapter = new WorkTextInfoDeviceAdapter(this, R.layout.item_device_list, deviceList);
                    deviceAdapter.setOnItemChildClickListener(new WorkTextInfoDeviceClickListener(this));
                } else {
                    deviceAdapter.setNewData(deviceList);
                }
                // A new layout manager and the adapter are set again on every render.
                recyclerDevice.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerDevice.setAdapter(deviceAdapter);
            }

            //defect
            refreshDefects(defectList);

            //workTask
            if (workTaskList != null) {
                boolean workTaskEmpty = workTaskList.size() == 0;
                tvTaskListNoData.setVisibility(workTaskEmpty ? View.VISIBLE : View.GONE);
                if (workTaskAdapter == null) {
                    workTaskAdapter = new WorkTaskAdapter(this, R.layout.item_work_task_list, workTaskList);
                } else {
                    workTaskAdapter.setNewData(workTaskList);
                }
                recyclerWorkTask.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerWorkTask.setAdapter(workTaskAdapter);
            }

            //workTicket
            if (workTicketList != null) {
                boolean workTicketEmpty = workTicketList.size() == 0;
                tvTicketNoData.setVisibility(workTicketEmpty ? View.VISIBLE : View.GONE);
                if (workTicketAdapter == null) {
                    workTicketAdapter = new WorkTicketAdapter(this, R.layout.item_work_ticket_list, workTicketList);
                    workTicketAdapter.setOnItemClickListener(new WorkTicketClickListener(this));
                } else {
                    workTicketAdapter.setNewData(workTicketList);
                }
                ViewHelper.addDivider(recyclerWorkTicket);
                recyclerWorkTicket.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerWorkTicket.setAdapter(workTicketAdapter);
            }

            //result
            List<WorkResultOption> list = null;
            if (resultTypeList != null && resultTypeList.size() > 0) {
                list = new ArrayList<>();
                for (int m = 0; m < resultTypeList.size(); m++) {
                    DicTypeResponse.DicType dic = resultTypeList.get(m);
                    list.add(new WorkResultOption(m, 0, dic.getDictName(), dic.getDictCode()));
                }
            }
            workResults = list;
            showWorkResults(workResults);

            //in partrol information
            tvOrgName.setText(patrolData.getOrgName());
            tvStartTime.setText(patrolData.getStartDate());
            tvEndTime.setText(patrolData.getEndDate());
            // A read-only screen hides the upload button and disables the record field; the result
            // options and defect list read editable themselves.
            if (editable) {//可以编辑
                btUpLoad.setVisibility(View.VISIBLE);
            } else {
                //关闭所有控件的点击事件
                btUpLoad.setEnabled(false);
                etPatrolRecord.setEnabled(false);
                btUpLoad.setVisibility(View.GONE);
            }
        }
        // Reached both with and without patrol data, so the refresh is finished as successful
        // whenever the dictionaries loaded.
        ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
    }

    @Override
    public void onStepResult(int defectIndex, boolean result) {
        if (result) {
            defectList.remove(defectIndex);
            refreshDefects(defectList);

        } else {
            refreshDefects(null);
        }
    }

    @Override
    public void showFormChecked(boolean result) {
        ViewHelper.dismissDialog();
        if (!result) {
            switchDefectAudit.setChecked(false);//审核失败Check复原
        } else {
            // The form check passed: the auditors can now be picked.
            layoutAuditPerson.setVisibility(View.VISIBLE);
            refreshAuditors();
        }
    }

    @Override
    public void onSaveResult(boolean result) {
        if (defectDialog == null) return;
        defectDialog.dismiss();
        if (result) {
            ToastUtils.showToast(App.appContext.getString(R.string.add_defect_success), Toast.LENGTH_SHORT);//缺陷添加成功
            layoutRefresh.autoRefresh(0, 200, 1.0f, false);
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.add_defect_fail), Toast.LENGTH_SHORT);//缺陷添加失败
        }
    }

    @Override
    public void showMessage(String message) {
        ViewHelper.dismissDialog();
        switchDefectAudit.setChecked(false);//审核失败Check复原
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.useAltLabel = true;
        dialog.message = message;
        dialog.centerAligned = true;
        dialog.buttonMode = 1;
        dialog.show();
    }

    @Override
    public void showAddress(String location) {
        //停止定位动画
        ViewHelper.stopAnimation(ivLocationRefresh);
        //显示地址
        tvLocation.setText(ViewHelper.isEmptyOrDash(location) ? "" : location);
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("patrolName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_text;
    }

    @OnClick({R.id.ibtToolBarLeft, R.id.ivLocationRefresh, R.id.btUpLoad})
    public void onViewClick(View view) {
        // Clicks are ignored whenever ViewHelper.canClick returns false.
        if (!ViewHelper.canClick()) return;
        switch (view.getId()) {
            case R.id.btUpLoad:
                // Nothing can be uploaded before plan data has loaded, because id and version come
                // from patrolData.
                if (patrolData == null) {
                    //dae is null
                    return;
                }
                //上传数据
                WorkTextFinalUploadRequest request = new WorkTextFinalUploadRequest();
                // Starts with an empty item list so a plan without devices still sends a non-null
                // list.
                request.setItemResultList(new ArrayList<>());
                if (deviceList != null && deviceList.size() > 0) {
                    //magic for code deviceList 三层循环 取值
                    List<ItemResult> list = null;
                    List<Device> devices = deviceList;
                    if (devices != null && devices.size() != 0) {
                        list = new ArrayList<>();
                        //遍历所有设备
                        for (int i = 0; i < devices.size(); i++) {
                            Device device = devices.get(i);
                            List<DevicePart> resultParts = device.getResultPart();
                            //device里面parts数据迭代
                            for (int j = 0; j < resultParts.size(); j++) {
                                DevicePart part = resultParts.get(j);
                                List<DevicePartAttrItem> resultItems = part.getResultItem();
                                //item迭代
                                for (int k = 0; k < resultItems.size(); k++) {
                                    String s1 = String.format("nullEditTextMap---first---i:%d --- j:%d ---k:%d", i, j, k);
                                    DevicePartAttrItem itemData = resultItems.get(k);
                                    ItemResult itemResult = new ItemResult();

                                    String itemResultString = itemData.getItemResult();
                                    // The first empty result wins: the toast names that item, the
                                    // collected results are dropped and the method returns before
                                    // any other check.
                                    if (TextUtils.isEmpty(itemResultString)) {
                                        ToastUtils.showToast(App.appContext.getString(R.string.save_device_list_error) + itemData.getItemName(), Toast.LENGTH_SHORT);
                                        list.clear();
                                        //定位点击到有错的item--EditText
                                        //Device
                                        ViewGroup vgD = (ViewGroup) recyclerDevice.getChildAt(i);
                                        //deviceList area part resultItem
                                        ViewGroup vgA = (ViewGroup) vgD.getChildAt(vgD.getChildCount() - 1);
                                        ViewGroup vgA_P = (ViewGroup) vgA.getChildAt(j);
                                        ViewGroup vgA_P_It = (ViewGroup) vgA_P.getChildAt(vgA_P.getChildCount() - 1);
                                        ViewGroup vgA_P_It_I = (ViewGroup) vgA_P_It.getChildAt(k);
                                        ViewGroup vgA_P_It_I_R = (ViewGroup) vgA_P_It_I.getChildAt(vgA_P_It_I.getChildCount() - 1);
                                        View viewErrorED = vgA_P_It_I_R.getChildAt(0);
                                        EditText et = null;
                                        if (viewErrorED instanceof EditText) {
                                            et = (EditText) viewErrorED;
                                        }
                                        if (et != null) {
                                            int[] location = new int[2];
                                            et.getLocationOnScreen(location);
                                            // Scrolls so the field lands about 400 px below the
                                            // top of the screen; a field at y 1500 gives a scroll
                                            // of 1100 px over 500 ms.
                                            scrollview.smoothScrollBy(0, location[1] - 400, 500);
                                            // The focus animation is posted after the same 500 ms
                                            // so it runs once the scroll has finished.
                                            et.postDelayed(new EditTextFocusAnimator(this, et), 500);
                                        }
                                        return;
                                    }
                                    itemResult.setItemResult(itemResultString);
                                    itemResult.setExpPlanId(device.getExpPlanId());
                                    itemResult.setExpItemId(itemData.getId());
                                    list.add(itemResult);

                                }

                            }

                        }

                    }
                    // list stays null only if the device list is empty, which the enclosing check
                    // already excludes.
                    if (list == null) return;
                    request.setItemResultList(list);
                }
                //工作结果--单选按钮
                String checkedCode = "";
                for (WorkResultOption data : workResults) {
                    if (data.checkState == 1) {
                        checkedCode = data.dictCode;
                        break;
                    }
                }
                if (TextUtils.isEmpty(checkedCode)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.select_work_result_patrol), Toast.LENGTH_SHORT);//请选择工作结果
                    return;
                }

                //ImagePaths
                if (imagePaths.size() >= 1) {
                    List<String> list = new ArrayList<>();
                    list.addAll(imagePaths);
                    list.remove(list.size() - 1);
                    request.setImgPath(list);
                }
                //WorkRecord
                String workContent = etPatrolRecord.getText().toString().trim();
                if (!TextUtils.isEmpty(workContent)) {
                    request.setWorkRecord(workContent);
                } else {
                    request.setWorkRecord("");
                }
                //id
                request.setId(patrolData.getId());
                //version
                request.setVersion(patrolData.getVersion());
                //result
                request.setWorkResult(checkedCode);

                //defectIds
                if (defectList != null && defectList.size() != 0 && switchDefectAudit.isChecked()) {
                    StringBuilder sb_ids = new StringBuilder();
                    for (Defect defect : defectList) {
                        String defectId = defect.getId();
                        sb_ids.append(defectId);
                        sb_ids.append(",");
                    }
                    sb_ids.deleteCharAt(sb_ids.length() - 1);
                    request.setDefectIds(sb_ids.toString());
                }

                //自动更新缺陷类型
                if (defectList != null && defectList.size() != 0 && switchDefectAudit.isChecked() && deviceList != null) {
                    StringBuilder sb = new StringBuilder();
                    for (Defect defect : defectList) {
                        String deviceId = defect.getDeviceId();
                        String collectWay = "";
                        List<Device> devices2 = deviceList;
                        //deviceId不为空的判空
                        if (!ViewHelper.isEmptyOrDash(deviceId) && devices2 != null && devices2.size() != 0) {
                            for (Device device : devices2) {
                                if (deviceId.equals(device.getDeviceId())) {
                                    collectWay = device.getCollectWay();
                                    break;
                                }
                            }
                        }
                        sb.append(collectWay);
                        sb.append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    request.setDeviceTypes(sb.toString());
                }

                //perform upload imgs
                WorkTextPresenter presenter2 = (WorkTextPresenter) presenter;
                presenter2.uploadRequest = request;
                //上传图片
                request.getDefectAuditRequest();
                // Audit requests are attached only when defect ids were set; otherwise the field
                // is cleared.
                request.setDefectAuditRequest(request.getDefectIds() == null ? null : auditRequests());
                List<String> imgPath = request.getImgPath();
                // With photos the submit waits for compression and upload; without any the request
                // is submitted at once.
                if (imgPath != null && imgPath.size() > 0) {
                    //pic
                    ViewHelper.showLoading((Activity) presenter2.getView(), true);
                    ImageCompressTask compressTask = new ImageCompressTask(presenter2, imgPath);
                    // The compress task runs as a Single on the io scheduler and the upload
                    // observer receives its result on the main thread.
                    Single observable = new SingleCreate<>(compressTask).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    ImagesUploadObserver uploadObserver = new ImagesUploadObserver(presenter2, imgPath);
                    try {
                        observable.observeOn(mainScheduler).subscribe(uploadObserver);
                        return;
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } else {//没有图片 直接提交
                    presenter2.submit(request);
                }
                break;
            case R.id.ibtToolBarLeft:
                finish();
                break;
            case R.id.ivLocationRefresh:
                startLocation();
                break;
        }

    }

    /**
     * Inserts the target path into imagePaths before the camera opens, so onActivityResult only
     * redraws on success or removes the entry at imageIndex on cancel.
     */
    public static void startCamera(WorkTextInfoActivity activity) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = sdf.format(new Date());

        // The file name is a timestamp with second resolution inside the app's external cache
        // directory.
        String pathPhoto = activity.getExternalCacheDir().getPath() + "/" + format + ".jpg";
        activity.imagePaths.add(activity.imageIndex, pathPhoto);
        String currentPhotoPath = pathPhoto;


        File photoFile = new File(currentPhotoPath);

        Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoURI = FileProvider.getUriForFile(activity,
                    "com.cyratro.provider",
                    photoFile);
        } else {
            photoURI = Uri.fromFile(photoFile);
        }

        Intent openCameraIntent = new Intent();
        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        // Request code 10 is the one onActivityResult handles for the camera.
        activity.startActivityForResult(openCameraIntent, 10);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Rebuilds the tag adapter from the options each time, so a redraw after a click reflects the
     * new check states.
     */
    public final void showWorkResults(List<WorkResultOption> workResults) {
        if (workResults == null || workResults.size() == 0) return;

        TagAdapter<WorkResultOption> adapter_work_select = new TagAdapter<WorkResultOption>(workResults) {
            @Override
            public int getCount() {
                return workResults.size();
            }

            @Override
            public View getView(FlowLayout parent, int position, WorkResultOption s) {
                // Each option is drawn as a radio button; its checked look comes only from
                // checkState, not from the flow layout's own selection.
                RadioButton tv = (RadioButton) LayoutInflater.from(App.appContext).inflate(R.layout.item_work_result_select, flowLayoutWorkResult, false);

                // On a read-only screen the button is disabled and gets the disabled check icon.
                if (!editable) {//不可点击
                    tv.setEnabled(false);

                    Resources resources = App.appContext.getResources();

                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(R.mipmap.ic_check_disabled), null, null, null);
                }

                tv.setText(s.content);

                // -1 is the initial value of a new WorkResultOption, and 0 is set when results are
                // loaded. Both render as unchecked.
                switch (s.checkState) {
                    case 1:
                        tv.setChecked(true);
                        break;
                    case 0:
                    case -1:
                        tv.setChecked(false);
                        break;

                }
                return tv;
            }
        };
        // Single choice with deselect: clicking an unchecked option clears all others and checks
        // it, and clicking the checked one unchecks it, leaving no choice.
        flowLayoutWorkResult.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!editable) return true;//不可点击
                WorkResultOption clickedData = WorkTextInfoActivity.this.workResults.get(position);
                if (clickedData.checkState != 1) {
                    for (WorkResultOption status : WorkTextInfoActivity.this.workResults) {
                        status.checkState = 0;
                    }
                    clickedData.checkState = 1;
                    // Choosing code "04" hides the abnormal group and any other choice shows it;
                    // unchecking leaves the group as it is.
                    if ("04".equals(clickedData.dictCode)) {
                        groupAbnormal.setVisibility(View.GONE);
                    } else {
                        groupAbnormal.setVisibility(View.VISIBLE);
                    }

                } else {
                    clickedData.checkState = 0;
                }

                // Redraws all options so the new states are painted.
                showWorkResults(WorkTextInfoActivity.this.workResults);

                // Returning false leaves the tag click unconsumed, and no checked state is kept by
                // the layout itself.
                return false;
            }
        });


        flowLayoutWorkResult.setAdapter(adapter_work_select);

    }

    public List<WorkResultOption> workResults;

    /**
     * One work-result choice: checkState is -1 on a new object, 0 when unchecked and 1 when
     * checked; dictCode is the value sent as the work result and pos its index in the dictionary.
     */
    public class WorkResultOption {
        //0未选中 1选中
        public int checkState = -1;
        public String content = "";
        public String dictCode = "";//DicCode用于提交
        public int pos = 0;

        public WorkResultOption(int position, int state, String msg, String dictCode) {
            super();
            this.checkState = state;
            this.content = msg;
            this.pos = position;
            this.dictCode = dictCode;

        }

        @Override
        public String toString() {
            return "CheckData{"
                    + "checkState=" + checkState
                    + ", content='" + content + '\''
                    + ", dictCode='" + dictCode + '\''
                    + ", pos=" + pos
                    + '}';
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        String s = String.format("onActivityResult---requestCode:%s ---resultCode:%s", requestCode, resultCode);

        switch (requestCode) {
            case 10:
                // On success the path inserted by startCamera is already in the list, so a redraw
                // is enough.
                if (resultCode == RESULT_OK) {
                    showImages(imagePaths);
                } else {
                    // 拍照取消时移除刚插入的图片路径
                    if (imagePaths.size() > 0)
                        imagePaths.remove(imageIndex);
                }
                break;
            case 12:
                // The picker result must carry extras and a MyMapData under "selectedMap" whose
                // map is not null; otherwise the current auditors stay unchanged.
                if (data == null) return;
                Bundle extras = data.getExtras();
                if (extras == null) return;
                MyMapData mapData = (MyMapData) data.getSerializableExtra("selectedMap");
                LinkedHashMap selectMap = (LinkedHashMap) mapData.getMap();
                if (selectMap == null) return;

                //更新到列表中
                auditors.clear();
                for (String id : (Set<String>) selectMap.keySet()) {
                    auditors.add((Auditor) selectMap.get(id));
                }
                auditors.add(new Auditor());

                refreshAuditors();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Ensures the placeholder exists, then sets a new adapter so the names and the add tile are
     * redrawn.
     */
    public final void refreshAuditors() {
        if (auditors.size() == 0) auditors.add(new Auditor());

        //显示选择的人员姓名
        flowLayoutAuditPerson.setAdapter(new AuditorAdapterHolder(auditors) {
            @Override
            public int getCount() {
                return auditors.size();
            }

            @Override
            public View getView(FlowLayout parent, int position, Auditor auditor) {
                ConstraintLayout cl = (ConstraintLayout) LayoutInflater.from(App.appContext).inflate(R.layout.item_current_select_audi, flowLayoutAuditPerson, false);
                // Every position before the last is a real auditor with name, mobile and remove
                // button; the last is the add tile that opens the picker.
                if (position < auditors.size() - 1) {//有真实数据
                    ViewVisibilityHelper.setVisibilities(cl, R.id.group_auditor, View.VISIBLE, R.id.tv_add_auditors, View.INVISIBLE);
                    TextView tv = cl.findViewById(R.id.tv_auditor_name);
                    tv.setText(ViewHelper.formatWithUnit(auditor.getUserRealName(), auditor.getUserMobile()));
                    ImageButton ib = cl.findViewById(R.id.iv_remove_item);
                    // The remove listener gets the adapter and the position, which matches the
                    // index in auditors.
                    ib.setOnClickListener(new RemoveItemClickListener(this, position));
                } else {//假数据，视觉展示
                    ViewVisibilityHelper.setVisibilities(cl, R.id.group_auditor, View.INVISIBLE, R.id.tv_add_auditors, View.VISIBLE);
                    cl.getViewById(R.id.tv_add_auditors).setOnClickListener(new AuditPersonClickListener(this));
                }

                return cl;
            }
        });
    }

    /**
     * Updates the no-data text and list visibility first; a null list ends here, which is how
     * failures leave the adapter untouched.
     */
    public final void refreshDefects(List<WorkTextInfoResponse.Defect> list) {
        boolean hasData = list != null && list.size() != 0;
        tvDefectNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerDefect.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (list == null) return;
        // The audit switch is offered only for a non-empty list on an editable screen; otherwise
        // the chosen auditors are cleared so none are sent.
        if (list.size() > 0 && editable) {
            layoutAuditSwitch.setVisibility(View.VISIBLE);
        } else {
            auditors.clear();
            layoutAuditSwitch.setVisibility(View.GONE);
        }
        // Built once with the list passed in; later calls only swap the data, so this listener
        // keeps reading the defectList field.
        if (defectAdapter == null) {
            defectAdapter = new BaseQuickAdapter<WorkTextInfoResponse.Defect, BaseViewHolder>(R.layout.item_defect_list, list) {
                @Override
                public void convert(BaseViewHolder helper, WorkTextInfoResponse.Defect defect) {
                    helper.setText(R.id.tv_device_name, defect.getDeviceName());
                    helper.setText(R.id.tv_defect_part, defect.getDefectPartName());
                    helper.setText(R.id.tv_defect_nature, defect.getDefectNatureName());
                    helper.setText(R.id.tv_defect_type, defect.getDefectTypeName());
                    helper.setText(R.id.tv_defect_content, defect.getDefectContent());
                    // The remove button is shown only when editable; the click listener is always
                    // registered and checks editable itself.
                    helper.setGone(R.id.iv_remove_item, editable);
                    helper.addOnClickListener(R.id.iv_remove_item);
                    if (editable) {
                        helper.setGone(R.id.iv_remove_item, true);
                    } else {
                        helper.setGone(R.id.iv_remove_item, false);
                    }
                }
            };
            // Remove clicks are ignored when read-only or when the position is outside defectList.
            defectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!editable) return;
                    if (view.getId() == R.id.iv_remove_item) {
                        if (defectList != null && defectList.size() > position) {
                            // 只有状态为01的缺陷可以删除
                            if ("01".equals(defectList.get(position).getDefectStatus())) {
                                if (patrolData != null) {
                                    ConfirmDialog dialog = new ConfirmDialog(WorkTextInfoActivity.this,
                                            new WorkTextDeleteListener(WorkTextInfoActivity.this, position));
                                    dialog.message = App.appContext.getString(R.string.delete_defect_confirm);
                                    dialog.show();
                                }
                            } else {
                                // A defect in any other status hides its remove button at once and
                                // explains why with a toast.
                                view.setVisibility(View.GONE);
                                ToastUtils.showToast(App.appContext.getString(R.string.defect_cannot_delete), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }
            });
        } else {
            defectAdapter.setNewData(list);
        }
        recyclerDefect.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerDefect.setAdapter(defectAdapter);
    }

    /**
     * Shows the photo tiles; the last path is always the add tile, and its click opens no preview.
     */
    public final void showImages(final List<String> picPathList) {


        final TagAdapter<String> adapter_selectImage = new PhotoAdapterHolder(picPathList) {
            @Override
            public int getCount() {
                return picPathList.size();
            }

            @Override
            public View getView(FlowLayout parent, int pos, String s) {
                ConstraintLayout cl = (ConstraintLayout) LayoutInflater.from(App.appContext).inflate(R.layout.item_photo_view, flowLayoutImageList, false);
                ImageView iv = cl.findViewById(R.id.img);
                ImageButton ib_remove = cl.findViewById(R.id.iv_remove_item);
                // The last entry is the placeholder, drawn as the add tile with no photo or remove
                // button.
                if (pos == picPathList.size() - 1) {//假数据
                    ImageView iv_add = cl.findViewById(R.id.tv_add);
                    // With three photos and the placeholder (size 4) the add tile is hidden
                    // entirely; with fewer it stays visible.
                    if (picPathList.size() >= 4) {//三张图片显示上限
                        ib_remove.setVisibility(View.GONE);
                        iv.setVisibility(View.GONE);
                        iv_add.setVisibility(View.GONE);
                        return cl;
                    } else {
                        ib_remove.setVisibility(View.INVISIBLE);
                        iv.setVisibility(View.INVISIBLE);
                        iv_add.setVisibility(View.VISIBLE);
                        iv_add.setOnClickListener(new AddPhotoClickListener(this, pos));

                    }
                } else {//真数据
                    ImageLoader.load(App.appContext, picPathList.get(pos), iv);

                }
                // Real tiles get a remove listener with their position; the add tile's remove
                // button is invisible or gone, so it cannot be clicked.
                ib_remove.setOnClickListener(new RemovePhotoClickListener(this, pos));
                return cl;
            }
        };

        flowLayoutImageList.setAdapter(adapter_selectImage);
        flowLayoutImageList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!ViewHelper.canClick()) return true;
                // Returning false for the add tile lets its own click listener handle it, while a
                // real photo opens full screen in PhotoViewActivity.
                if (position == picPathList.size() - 1) {//点击的是假数据
                    return false;
                }
                String imgPath = picPathList.get(position);
                Intent intent = new Intent(WorkTextInfoActivity.this, PhotoViewActivity.class);
                intent.putExtra("picUrl", imgPath);
                startActivity(intent);
                return true;
            }
        });
    }

    /**
     * One audit request per defect, each naming every chosen auditor (ids joined by ","). The
     * blank add-tile entry has no id and is skipped.
     */
    public final List<DefectAuditRequestItem> auditRequests() {
        StringBuilder ids = new StringBuilder();
        for (Auditor auditor : auditors) {
            // Auditors with a null id, such as the placeholder, are skipped; chosen ids u1 and u2
            // plus the blank tile give "u1,u2".
            if (auditor.getId() != null) ids.append(ids.length() > 0 ? "," : "").append(auditor.getId());
        }
        List<DefectAuditRequestItem> items = new ArrayList<>();
        // One item for every defect in defectList, in list order, all carrying the same id string.
        for (Defect defect : defectList) {
            items.add(new DefectAuditRequestItem(defect.getId(), defect.getOrgId(), defect.getDefectName(), ids.toString()));
        }
        return items;
    }

    /**
     * Needs location permission; without it a permission request is started and the method
     * returns, leaving the next attempt to the permission listener.
     */
    public final void startLocation() {

        //权限申请
        if (!PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            String[] mPermissions = PermissionConstants.getPermissions("LOCATION");
            PermissionUtils mPermissionHelper = PermissionUtils.permission(mPermissions);
            mPermissionHelper.callback(new WorkTextInfoPermissionListener(this, "LOCATION", -1));
            mPermissionHelper.request();
            return;
        }

        // The AMap privacy consent must be declared before a location client is created; the
        // constructor can throw otherwise.
        AMapLocationClient.updatePrivacyShow(App.appContext, true, true);
        AMapLocationClient.updatePrivacyAgree(App.appContext, true);
        //开始定位动画
        ViewHelper.startRotate(ivLocationRefresh);
        WorkTextPresenter presenter2 = (WorkTextPresenter) presenter;

        // The client is created and configured only once and cached on the presenter; a failed
        // constructor leaves it null.
        if (presenter2.locationClient == null) {
            try {
                presenter2.locationClient = new AMapLocationClient(App.appContext);
            } catch (Exception e) {

            }
            if (presenter2.locationClient != null) {
                //设置定位回调监听
                presenter2.locationClient.setLocationListener(new WorkLocationListener(presenter2));
                //初始化AMapLocationClientOption对象
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                // One fix per start, using the latest location; each tap on the refresh icon
                // starts another fix.
                mLocationOption.setOnceLocation(true);
                mLocationOption.setOnceLocationLatest(true);
                //设置定位参数
                presenter2.locationClient.setLocationOption(mLocationOption);
                // Stops any running request before the first start.
                presenter2.locationClient.stopLocation();
            }
        }
        //启动定位
        presenter2.locationClient.startLocation();
    }

    @Override
    public void onDefectCommit(DeviceDefectRequest request) {
        WorkTextPresenter workTextPresenter = (WorkTextPresenter) presenter;
        ViewHelper.showLoading((Activity) workTextPresenter.getView(), true);
        if (request != null) {
            String data = JsonUtils.toJson(request);

            // 创建RequestBody，用于封装构建RequestBody
            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
            Charset charset = StandardCharsets.UTF_8;
            if (jsonType != null) {
                Charset typeCharset = jsonType.charset(null);
                if (typeCharset == null) {
                    jsonType = MediaType.parse(jsonType + "; charset=utf-8");
                } else {
                    charset = typeCharset;
                }
            }
            byte[] bytes = data.getBytes(charset);
            // Checks offset 0 and the full length against the array, so this check always passes
            // for the whole body.
            Util.checkOffsetAndCount(bytes.length, 0, bytes.length);
            RequestBody jsonBody = RequestBody.create(jsonType, bytes, 0, bytes.length);

            // Posts the defect on the io scheduler and hands the result to SaveResultCallback on
            // the main thread.
            ApiClient.getService().addPatrolDefect(jsonBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SaveResultCallback(workTextPresenter));
        }
    }

    /**
     * Adapter of the photo tiles. Its click listeners reach this screen through activity and the
     * shown paths through photos.
     */
    public abstract class PhotoAdapterHolder extends TagAdapter<String> {
        public final WorkTextInfoActivity activity = WorkTextInfoActivity.this;
        public final List<String> photos;

        /**
         * Keeps the same list it gives to TagAdapter, so photos and the adapter's data are one
         * list.
         */
        public PhotoAdapterHolder(List<String> photos) {
            super(photos);
            this.photos = photos;
        }
    }

    /**
     * Adapter of the auditor tiles. Its click listeners reach this screen through activity.
     */
    public abstract class AuditorAdapterHolder extends TagAdapter<Auditor> {
        public final WorkTextInfoActivity activity = WorkTextInfoActivity.this;

        /**
         * The list is only handed to TagAdapter; refreshAuditors' getCount reads the auditors
         * field of the activity.
         */
        public AuditorAdapterHolder(List<Auditor> auditors) {
            super(auditors);
        }
    }
}
