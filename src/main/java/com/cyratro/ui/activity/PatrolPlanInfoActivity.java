/*
 * Shows one patrol plan (its place, date, devices to patrol, defects found, photos, a free-text
 * record and the current location) and lets the user register the patrol result. A
 * pull-to-refresh, started at once by initData, reloads the plan. setPatrolInfo then stores the
 * data, decides editability from the plan status and rebuilds the device and defect lists, and
 * updateResultState derives the result code and button visibility from those lists. Photo paths
 * and auditors are lists whose last entry is a placeholder tile (camera or add), and the adapters
 * and the upload code rely on that. Camera, scanner, auditor-picker and device-screen results come
 * back through onActivityResult under request codes 10 to 13, and upload either registers directly
 * or first compresses and uploads images in the background.
 */
package com.cyratro.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.MyMapData;
import com.cyratro.model.patrol.Auditor;
import com.cyratro.model.patrol.DefectAuditRequestItem;
import com.cyratro.model.patrol.PatrolInfoResponse;
import com.cyratro.model.patrol.PatrolResultRegisterRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import paths.PathUtils;
import contract.PatrolResultView;
import dialogs.ConfirmDialog;
import app.ui.callbacks.PatrolPlanAuditSwitchListener;
import app.ui.callbacks.PatrolPlanConfirmListener;
import app.ui.callbacks.PatrolPlanDeleteConfirmListener;
import app.ui.callbacks.PatrolPlanRefreshListener;
import app.ui.callbacks.ViewHolderColorUtils;
import app.ui.callbacks.ViewVisibilityHelper;
import image.ImageLoader;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.BasePresenter;
import io.reactivex.internal.operators.single.SingleCreate;
import com.blankj.utilcode.constant.PermissionConstants;
import app.common.SpUtils;
import app.workflow.CompressImagesTask;
import app.workflow.ImageUploadTask;
import app.workflow.PatrolLocationListener;
import app.workflow.PatrolResultPresenter;
import io.reactivex.schedulers.Schedulers;
import text.StringBuilderUtils;
import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

public class PatrolPlanInfoActivity extends BaseActivity implements PatrolResultView {

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Read from the launching intent in initView; an empty value stops both the automatic refresh
     * in initData and the reload in request case 13, showing a toast instead.
     */
    public String planId;
    /**
     * Passed through unchanged to every device screen opened from this one, whether by row click
     * or by scan.
     */
    public String patrolSourceCode;
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.tv_patrol_place)
    public TextView tvPatrolPlace;
    @BindView(R.id.tv_patrol_time)
    public TextView tvPatrolTime;
    @BindView(R.id.tv_patrol_result_state)
    public TextView tvPatrolResultState;
    @BindView(R.id.tv_device_no_data)
    public TextView tvDeviceNoData;
    @BindView(R.id.rl_patrol_device)
    public RecyclerView recyclerDevice;
    @BindView(R.id.bt_finish_all)
    public Button btFinishAll;
    @BindView(R.id.group_abnormal)
    public Group groupAbnormal;
    @BindView(R.id.tv_defect_no_data)
    public TextView tvDefectNoData;
    @BindView(R.id.rl_defect)
    public RecyclerView recyclerDefect;
    @BindView(R.id.layout_audit_switch)
    public View layoutAuditSwitch;
    @BindView(R.id.flow_layout_patrol_status)
    public TagFlowLayout flowLayout;
    @BindView(R.id.et_patrol_record)
    public EditText etPatrolRecord;
    @BindView(R.id.bt_up_load)
    public Button btUpLoad;
    @BindView(R.id.iv_location_refresh)
    public ImageView ivLocationRefresh;
    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @BindView(R.id.switch_defect_audit)
    public Switch switchDefectAudit;
    @BindView(R.id.flow_layout_audit_person)
    public TagFlowLayout flowLayoutAuditPerson;
    @BindView(R.id.layout_audit_person)
    public View layoutAuditPerson;
    @BindView(R.id.tv_audit_state)
    public TextView tvAuditState;

    //业务字段
    //任务数据对象，是否可编辑
    public PatrolInfoResponse.Data patrolData;
    /**
     * Set false by setPatrolInfo when the plan status is "02"; while false the finish, upload and
     * scan controls, the abnormal group, the audit switch and defect deletion are all withheld.
     */
    public boolean editable = true;
    //默认巡检结果正常
    public String patrolResult = "1";
    //巡检是否设备全部巡检
    public boolean hasUnfinishedDevice;
    //审核人
    public List<Auditor> auditors = new ArrayList<Auditor>();
    //设备列表
    public List<PatrolInfoResponse.PatrolDevice> devices = new ArrayList<>();
    //异常数据列表
    public List<PatrolInfoResponse.DefectRecord> defects = new ArrayList<>();
    //待删除异常（按确认时的位置）
    public final Map<Integer, PatrolInfoResponse.DefectRecord> pendingDeletes = new HashMap<>();
    //拍照列表
    public List<String> photoPaths = new ArrayList<String>();

    /**
     * Index at which launchCamera inserts a new photo path and which the cancelled-capture branch
     * removes, so both must see the same value between capture start and result; at 0, newer
     * photos appear first.
     */
    public int photoIndex = 0;

    //列表适配器
    public BaseQuickAdapter<PatrolInfoResponse.PatrolDevice, BaseViewHolder> deviceAdapter;
    /**
     * Both adapters are created on the first refresh and only receive new data after that, so
     * their click listeners read the activity's current list fields rather than the list captured
     * at creation.
     */
    public BaseQuickAdapter<PatrolInfoResponse.DefectRecord, BaseViewHolder> defectAdapter;


    @Override
    public BasePresenter createPresenter() {
        // Upload and location code cast the presenter back to PatrolResultPresenter, so it must
        // stay that type.
        return new PatrolResultPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_plan_info;
    }

    @Override
    public void initView() {
        ibtToolbarLeft.setImageResource(R.mipmap.xiangzuo);
        ibtToobarRight.setImageResource(R.mipmap.scan);
        // The scan button is wired by hand to the shared click handler, which treats its id like
        // the add-defect button.
        ibtToobarRight.setOnClickListener(this::onViewClick);

        planId = getIntent().getStringExtra("patrolPlanId");
        patrolSourceCode = getIntent().getStringExtra("patrolSourceCode");

        layoutRefresh.setEnableLoadMore(false);

        // The photo list starts holding only the "Camera" sentinel, so the grid shows just the add
        // tile; every later photo is inserted before it.
        photoPaths.clear();
        photoPaths.add("Camera");
        refreshPhotoList(photoPaths);

        // The refresh listener receives the activity; the programmatic refreshes in initData and
        // request case 13 also go through it.
        layoutRefresh.setOnRefreshListener(new PatrolPlanRefreshListener(this));
        switchDefectAudit.setOnCheckedChangeListener(new PatrolPlanAuditSwitchListener(this));
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(planId)) {
            // Starts a refresh right away (no delay, 200 ms animation), which fires the listener
            // set in initView, so the plan loads without a pull.
            layoutRefresh.autoRefresh(0, 200, 1, false);
        } else {
            ToastUtils.showCenterToast("null plan id");
        }
        //自动开始定位
        startLocation();
    }

    /**
     * Derives hasUnfinishedDevice, patrolResult and the result label from the lists; devices must
     * not be null because it is iterated directly. A device with status "0" is unfinished.
     * Example: statuses ["1","0"] with no defects give hasUnfinishedDevice true, patrolResult "0"
     * and an empty label; ["1","1"] with one defect give "0" and the defect label; only
     * all-finished with no defects gives "1" and the normal label.
     */
    public final void updateResultState(List<PatrolInfoResponse.PatrolDevice> devices, List<PatrolInfoResponse.DefectRecord> defectList) {
        hasUnfinishedDevice = false;
        //refresh btFinishAll state
        for (PatrolInfoResponse.PatrolDevice device : devices) {
            if ("0".equals(device.getStatus())) {
                hasUnfinishedDevice = true;
                break;
            }
        }
        // The finish button is only made visible while editable; when the plan is read-only and
        // something is unfinished, its visibility is left as it already was.
        if (hasUnfinishedDevice) {
            if (editable) {
                btFinishAll.setVisibility(View.VISIBLE);
            }
        } else {
            btFinishAll.setVisibility(View.GONE);
        }

        //refresh defect state
        if (defectList != null && defectList.size() > 0) {
            patrolResult = "0";
            tvPatrolResultState.setText(App.appContext.getString(R.string.defect));
            if (editable) {
                groupAbnormal.setVisibility(View.VISIBLE);
            }
        } else {
            groupAbnormal.setVisibility(View.GONE);
            if (hasUnfinishedDevice) {
                patrolResult = "0";
                tvPatrolResultState.setText("");
            } else {
                patrolResult = "1";
                tvPatrolResultState.setText(App.appContext.getString(R.string.normal));
            }
        }
    }

    @Override
    public void onActionResult(boolean result) {
        // Outcome of finishing all devices. On success the unfinished devices are marked "1"
        // locally instead of reloading, so the list and the result state update at once; on
        // failure the button comes back for a retry.
        if (result) {
            btFinishAll.setVisibility(View.GONE);
            //refresh device list
            for (PatrolInfoResponse.PatrolDevice device : devices) {
                if ("0".equals(device.getStatus())) {
                    device.setStatus("1");
                }
            }
            refreshDeviceList(devices);

        } else {
            btFinishAll.setVisibility(View.VISIBLE);
            ToastUtils.showToast(App.appContext.getString(R.string.finish_fail), Toast.LENGTH_SHORT);
        }
        // Runs in both branches so patrolResult and the label always follow the device statuses
        // just changed.
        updateResultState(devices, defects);
    }

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("patrolName");
    }

    @Override
    public void setPatrolInfo(PatrolInfoResponse.Data patrolData, boolean isLoadingMore) {
        // isLoadingMore only matters when the plan is null: it chooses between the full empty view
        // and the two no-data labels.
        if (patrolData != null) {
            this.patrolData = patrolData;
            if (patrolData.getPatrolDeviceList() != null) {
                // When the response has no device list, the previous devices stay in place rather
                // than being cleared.
                this.devices = patrolData.getPatrolDeviceList().getRecords();
            }
            this.defects = patrolData.getPatrolDefectList();

            // Status "02" makes the whole screen read-only; any other status, including null,
            // leaves it editable.
            if ("02".equals(this.patrolData.getStatus())) {
                this.editable = false;
            } else {
                this.editable = true;
            }

            // Lists are rebuilt before the visibility block because refreshDefectList reads
            // editable to decide on the audit switch and delete buttons.
            refreshDeviceList(this.devices);
            this.refreshDefectList(this.defects);

            tvPatrolPlace.setText(this.patrolData.getOrgName());
            tvPatrolTime.setText(this.patrolData.getPatrolPlanDate());
            if (editable) {
                btFinishAll.setVisibility(View.VISIBLE);
                groupAbnormal.setVisibility(View.VISIBLE);
                btUpLoad.setVisibility(View.VISIBLE);
                ibtToobarRight.setVisibility(View.VISIBLE);
            } else {
                btFinishAll.setVisibility(View.GONE);
                tvPatrolResultState.setText("");
                btUpLoad.setVisibility(View.GONE);
                groupAbnormal.setVisibility(View.GONE);
                ibtToobarRight.setVisibility(View.GONE);
            }

            // Runs after the blanket visibility above, so in editable mode the finish button and
            // the abnormal group are hidden again when no device is unfinished or no defect
            // exists.
            updateResultState(this.devices, defects);

            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
        } else {
            if (isLoadingMore) {
                // With no plan while loading more, the whole content and the scan button are
                // hidden in favour of the empty view.
                layoutRefresh.setVisibility(View.GONE);
                showEmptyView(true);
                ibtToobarRight.setVisibility(View.GONE);
            } else {
                // A failed refresh is finished as unsuccessful and both lists show their no-data
                // labels, while earlier list contents stay in the adapters.
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                tvDefectNoData.setVisibility(View.VISIBLE);
                tvDeviceNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void refreshDefectList(List<PatrolInfoResponse.DefectRecord> defects) {
        // Null and empty both show the no-data label; only null also skips the adapter work below,
        // so an empty list still clears the rows.
        tvDefectNoData.setVisibility(defects == null || defects.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerDefect.setVisibility(defects == null || defects.size() == 0 ? View.GONE : View.VISIBLE);

        if (defects == null) {
            return;
        }
        //switch state
        if (defects.size() > 0 && editable) {
            layoutAuditSwitch.setVisibility(View.VISIBLE);
        } else {
            auditors.clear();
            layoutAuditSwitch.setVisibility(View.GONE);
        }

        // The adapter is built once with this list; later calls hand it the new list instead,
        // keeping its child-click listener.
        if (defectAdapter == null) {
            defectAdapter = new BaseQuickAdapter<PatrolInfoResponse.DefectRecord, BaseViewHolder>(R.layout.item_patrol_defect, defects) {

                @Override
                public void convert(BaseViewHolder holder, PatrolInfoResponse.DefectRecord defectRecord) {

                    holder.setText(R.id.tv_device_name, defectRecord.getDeviceName());
                    holder.setText(R.id.tv_defect_component, defectRecord.getDefectPartName());
                    holder.setText(R.id.tv_defect_nature, defectRecord.getDefectNatureName());
                    holder.setText(R.id.tv_defect_type, defectRecord.getDefectTypeName());
                    holder.setText(R.id.tv_defect_content, defectRecord.getDefectContent());
                    // setGone shows the view when the flag is true, so the delete button appears
                    // only while editable.
                    holder.setGone(R.id.ibt_delete, editable);
                    holder.addOnClickListener(R.id.ibt_delete);
                }
            };
            defectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.ibt_delete) {
                        List<PatrolInfoResponse.DefectRecord> currentDefects = PatrolPlanInfoActivity.this.defects;
                        // The click position is checked against the activity's current list, which
                        // may have been replaced since the row was bound.
                        if (currentDefects == null || currentDefects.size() <= position) {
                            return;
                        }
                        // Only defects in status "01" can be deleted; for any other status the
                        // button is hidden on this row and a refusal toast shown.
                        if (!"01".equals(PatrolPlanInfoActivity.this.defects.get(position).getDefectStatus())) {
                            view.setVisibility(View.GONE);
                            ToastUtils.showToast(App.appContext.getString(R.string.defect_delete_refused), Toast.LENGTH_SHORT);
                            return;
                        }

                        if (patrolData == null) {
                            return;
                        }
                        // The confirm listener carries the position. The defect at that position
                        // is recorded so the result removes that same defect.
                        pendingDeletes.put(position, currentDefects.get(position));
                        // The confirm listener gets the same position; showItemResult later takes
                        // the defect stored under that key back out of pendingDeletes.
                        ConfirmDialog confirmDialog = new ConfirmDialog(PatrolPlanInfoActivity.this, new PatrolPlanDeleteConfirmListener(PatrolPlanInfoActivity.this, position));
                        confirmDialog.message = App.appContext.getString(R.string.defect_delete_description);
                        confirmDialog.show();
                    }
                }
            });
        } else {
            // Swapping the data keeps the existing click listener, which reads the activity's
            // defects field rather than the adapter's list.
            defectAdapter.setNewData(defects);
        }
        // The layout manager and adapter are set again on every call, so the recycler always shows
        // the adapter built or updated above.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.appContext);
        recyclerDefect.setLayoutManager(layoutManager);
        recyclerDefect.setAdapter(defectAdapter);
    }


    /**
     * Rebuilds the photo grid from photoPaths, whose last entry is always the camera sentinel. A
     * new adapter is set on each call, so tiles and their positions follow the list's current
     * size.
     */
    public final void refreshPhotoList(final List<String> photoPaths) {
        TagAdapter<String> flowLayoutAdapter = new PhotoTagAdapter(photoPaths) {
            @Override
            public int getCount() {
                return photoPaths.size();
            }

            @Override
            public View getView(FlowLayout parent, final int position, String path) {
                ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(App.appContext).inflate(R.layout.listitem_photograph, flowLayout, false);
                ImageView preview = layout.findViewById(R.id.iv_preview);
                ImageButton deleteButton = layout.findViewById(R.id.ibt_delete);

                // The last position is the camera tile and never shows a preview.
                if (position == photoPaths.size() - 1) {
                    ImageView cameraImageView = layout.findViewById(R.id.iv_add_image);
                    // Three photos plus the sentinel make size 4, and the last tile is then hidden
                    // completely, capping photos at three. With size 2 the tile at position 1
                    // shows the camera icon instead.
                    if (photoPaths.size() >= 4) {
                        deleteButton.setVisibility(View.GONE);
                        preview.setVisibility(View.GONE);
                        cameraImageView.setVisibility(View.GONE);
                        return layout;
                    } else {
                        deleteButton.setVisibility(View.INVISIBLE);
                        preview.setVisibility(View.INVISIBLE);
                        cameraImageView.setVisibility(View.VISIBLE);
                        // The camera listener gets the adapter, which reaches the activity through
                        // its owner field.
                        cameraImageView.setOnClickListener(new PatrolPlanCameraListener(this, position));
                    }
                } else {
                    String imagePath = photoPaths.get(position);
                    // Every other position is a photo path loaded into the preview.
                    ImageLoader.load(App.appContext, photoPaths.get(position), preview);
                }

                // Every tile gets a remove listener bound to its position; on the camera tile the
                // button is invisible, so it never receives a tap.
                deleteButton.setOnClickListener(new PatrolPlanImageRemoveListener(this, position));

                return layout;
            }
        };
        flowLayout.setAdapter(flowLayoutAdapter);
        // preview listener
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // While the click guard refuses a click, true is returned so the tap is consumed
                // without opening anything.
                if (!ViewHelper.canClick()) {
                    return true;
                }
                // The camera tile opens no preview; false is returned for it and its own listener
                // handles the tap.
                if (position == photoPaths.size() - 1) {
                    return false;
                } else {
                    String path = photoPaths.get(position);
                    Intent intent = new Intent(PatrolPlanInfoActivity.this, PhotoViewActivity.class);
                    // The stored path is handed over as the picture address for the full-screen
                    // viewer.
                    intent.putExtra("picUrl", path);
                    startActivity(intent);
                    return true;
                }
            }
        });
    }


    //refresh device list
    public final void refreshDeviceList(List<PatrolInfoResponse.PatrolDevice> devices) {
        // Null and empty both show the no-data label, but only null skips the adapter work, so an
        // empty list still clears the rows.
        tvDeviceNoData.setVisibility(devices == null || devices.size() == 0 ? View.VISIBLE : View.GONE);

        if (devices == null) {
            return;
        }
        // Like the defect adapter, this one is built once and afterwards only receives new data.
        if (deviceAdapter == null) {
            deviceAdapter = new BaseQuickAdapter<PatrolInfoResponse.PatrolDevice, BaseViewHolder>(R.layout.item_patrol_device, devices) {

                @Override
                public void convert(BaseViewHolder holder, PatrolInfoResponse.PatrolDevice patrolDevice) {
                    holder.setText(R.id.tv_device_name, patrolDevice.getDeviceName());
                    // Status "0" is shown as unfinished in red without an arrow; any other status
                    // counts as finished in green with an arrow.
                    if ("0".equals(patrolDevice.getStatus())) {
                        holder.setText(R.id.tv_device_state, App.appContext.getString(R.string.unfinished));
                        ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.red, holder, R.id.tv_device_state);
                        holder.setVisible(R.id.iv_arrow, false);
                    } else {
                        holder.setText(R.id.tv_device_state, App.appContext.getString(R.string.finished));
                        ViewHolderColorUtils.setTextColorFromResource(App.appContext, R.color.green, holder, R.id.tv_device_state);
                        holder.setVisible(R.id.iv_arrow, true);
                    }
                }
            };
            deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ViewHelper.canClick()) {
                        return;
                    }

                    // The position is checked against the activity's current list, which may have
                    // been replaced since the row was bound.
                    List<PatrolInfoResponse.PatrolDevice> currentDevices = PatrolPlanInfoActivity.this.devices;
                    if (currentDevices == null || currentDevices.size() <= position) {
                        return;
                    }

                    PatrolInfoResponse.PatrolDevice patrolDevice = PatrolPlanInfoActivity.this.devices.get(position);
                    // Only finished devices (status "1") open the device screen; unfinished rows
                    // ignore clicks.
                    if (!"1".equals(patrolDevice.getStatus())) {
                        return;
                    }
                    Intent intent = new Intent(PatrolPlanInfoActivity.this, PatrolDeviceActivity.class);
                    intent.putExtra("clickDeviceId", patrolDevice.getDeviceId());
                    intent.putExtra("clickDeviceName", patrolDevice.getDeviceName());
                    intent.putExtra("collectWay", patrolDevice.getCollectWay());

                    // In the shown paths the device list is filled only by setPatrolInfo after
                    // patrolData was stored, so the plan id can be read here.
                    intent.putExtra("patrolPlanId", patrolData.getId());
                    intent.putExtra("patrolSourceCode", patrolSourceCode);
                    startActivity(intent);
                }
            });
        } else {
            deviceAdapter.setNewData(devices);
        }
        // Runs on every refresh, not only when the adapter is first created.
        ViewHelper.addDivider(recyclerDevice);

        LinearLayoutManager layoutManager = new LinearLayoutManager(App.appContext);
        recyclerDevice.setLayoutManager(layoutManager);
        recyclerDevice.setAdapter(deviceAdapter);
    }


    /**
     * Builds a time-stamped file path in the external cache directory and asks a camera app to
     * write the photo there.
     */
    public static void launchCamera(PatrolPlanInfoActivity activity) {
        String savePath = activity.getExternalCacheDir().getPath();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = dateFormat.format(new Date()) + ".jpg";
        // The file name has second resolution, so two captures within the same second would get
        // the same path.
        savePath = PathUtils.concat(savePath, "/", fileName);

        // The path is inserted at photoIndex before the camera starts, so it is already in the
        // list while capture runs; a cancelled capture removes it again. With photoIndex 0 and
        // ["Camera"] the list becomes [path, "Camera"].
        activity.photoPaths.add(activity.photoIndex, savePath);
        File imageFile = new File(savePath);
        Uri uri;
        // From Android N a plain file URI cannot be handed to another app, so a FileProvider
        // content URI is used; the authority must match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.cyratro.provider";
            uri = FileProvider.getUriForFile(activity, authority, imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 10 is matched in onActivityResult, which redraws the grid or drops the
        // path.
        activity.startActivityForResult(intent, 10);
    }


    @Override
    public void showSubmitResult(boolean result) {
        // A successful registration closes the screen; a failure keeps every input so the user can
        // retry.
        if (result) {
            ToastUtils.showToast(App.appContext.getString(R.string.register_success), Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.register_fail), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showItemResult(int position, boolean result) {
        // The pending entry is taken out whatever the result, so a failed delete leaves nothing
        // behind in pendingDeletes.
        PatrolInfoResponse.DefectRecord record = pendingDeletes.remove(position);
        if (result) {
            // The defect recorded for this position is removed, if the current list still holds it.
            if (defects != null && record != null && defects.remove(record)) {
                refreshDefectList(defects);
            }
        }
    }

    @Override
    public void showFormChecked(boolean result) {
        // Answer to the audit form check; the loading dialog is dismissed in both outcomes.
        ViewHelper.dismissDialog();
        if (!result) {
            // A failed check turns the audit switch back off so no auditors are collected.
            switchDefectAudit.setChecked(false);
        } else {
            // The form check passed: the auditors can now be picked.
            layoutAuditPerson.setVisibility(View.VISIBLE);
            // refreshAuditorView adds the blank add tile when no auditor has been chosen yet.
            refreshAuditorView();
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        ViewHelper.dismissDialog();
        // Any error message also resets the audit switch, then shows a centred single-button
        // dialog.
        switchDefectAudit.setChecked(false);
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.useAltLabel = true;
        confirmDialog.message = errorMessage;
        confirmDialog.centerAligned = true;
        confirmDialog.buttonMode = 1;
        confirmDialog.show();
    }


    @Override
    public void showAddress(String locationString) {
        // Stops the spinning refresh icon started by startLocation, whatever address came back.
        ViewHelper.stopAnimation(ivLocationRefresh);
        // An empty or dash-only address is shown as blank.
        tvLocation.setText(ViewHelper.isEmptyOrDash(locationString) ? "" : locationString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 10:
                // On success the path inserted by launchCamera is now a real photo, so the grid is
                // redrawn.
                if (resultCode == RESULT_OK) {
                    this.refreshPhotoList(photoPaths);
                } else {
                    // A cancelled or failed capture drops the path inserted at photoIndex by
                    // launchCamera, leaving the sentinel last.
                    if (photoPaths.size() > 0) {
                        photoPaths.remove(photoIndex);
                    }
                }
                break;
            //扫码
            case 11:
                if (data == null || data.getExtras() == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // result_type 1 marks a successful scan; the scanned string is used as the device
                // id.
                if (bundle.getInt("result_type") == 1) {
                    //扫码成功
                    String deviceId = bundle.getString("result_string");
                    Intent intent = new Intent(this, PatrolDeviceActivity.class);
                    intent.putExtra("clickDeviceId", deviceId);
                    if (patrolData != null) {
                        intent.putExtra("patrolPlanId", patrolData.getId());
                    }
                    // No collect way is known for a scanned device, so an empty one is sent.
                    intent.putExtra("collectWay", "");
                    intent.putExtra("patrolSourceCode", patrolSourceCode);
                    // Request code 13 reloads the plan when the device screen returns.
                    startActivityForResult(intent, 13);
                } else {
                    bundle.getInt("result_type");
                }
                break;
            //add audit
            case 12:
                if (data == null || data.getExtras() == null) {
                    return;
                }
                // The picker returns its selection wrapped in a serializable holder whose map is
                // keyed by some string.
                MyMapData mapData = (MyMapData) data.getSerializableExtra("selectedMap");
                LinkedHashMap<String, Auditor> selectedPersonMap = (LinkedHashMap<String, Auditor>) mapData.getMap();
                if (selectedPersonMap == null) {
                    return;
                }
                // The selection replaces all previous auditors; insertion order of the
                // LinkedHashMap decides tile order.
                auditors.clear();
                for (String key : selectedPersonMap.keySet()) {
                    auditors.add(selectedPersonMap.get(key));
                }
                // The blank Auditor is appended as the add tile that refreshAuditorView expects at
                // the end.
                auditors.add(new Auditor());
                refreshAuditorView();
                break;
            //refresh after device finish
            case 13:
                // Same guarded refresh as initData, so finishing a device updates statuses and the
                // result state.
                if (!TextUtils.isEmpty(this.planId)) {
                    layoutRefresh.autoRefresh(0, 200, 1, false);
                } else {
                    ToastUtils.showCenterToast("null plan id");
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish_all:
                // Without a loaded plan there is nothing to finish, so no dialog is shown.
                if (patrolData == null) {
                    break;
                }
                // The confirm listener receives the activity; its outcome comes back through
                // onActionResult.
                ConfirmDialog confirmDialog = new ConfirmDialog(this, new PatrolPlanConfirmListener(this));
                confirmDialog.message = App.appContext.getString(R.string.clear_all);
                confirmDialog.show();
                break;
            case R.id.bt_up_load:
                // Upload needs the plan for its id and version, so it does nothing until the plan
                // is loaded.
                if (patrolData == null) {
                    return;
                }
                uploadPatrolResult();
                break;
            case R.id.ibtn_toolbar_left:
                finish();
                break;
            case R.id.iv_add_defect:
            // Adding a defect and the toolbar scan button both open the QR scanner once camera
            // access is granted.
            case R.id.ibt_toobar_right:
                if (!com.blankj.utilcode.util.PermissionUtils.isGranted(PermissionConstants.getPermissions("CAMERA"))) {
                    // Once the camera permission was denied, the stored flag "1" makes later taps
                    // only show advice instead of asking again.
                    String denyCamera = SpUtils.getString("hasDeniedCamera", "0");
                    if ("1".equals(denyCamera)) {
                        ToastUtils.showToast(ViewHelper.getStringById(R.string.permission_grant_advice), Toast.LENGTH_LONG);
                        return;
                    }
                    // Code 11 makes the granted callback open the scanner rather than the photo
                    // camera.
                    requestPermission(11, "CAMERA");
                    return;
                } else {
                    Intent cameraScan = new Intent(this, com.uuzuche.lib_zxing.activity.CaptureActivity.class);
                    startActivityForResult(cameraScan, 11);
                }
                break;
            case R.id.iv_location_refresh:
                // Re-runs a one-shot fix; the icon spins until showAddress stops it.
                startLocation();
                break;
            default:
                break;
        }
    }


    private void uploadPatrolResult() {
        // Recomputed first so hasUnfinishedDevice and patrolResult reflect the current lists, not
        // an older refresh.
        updateResultState(devices, defects);
        if (hasUnfinishedDevice) {
            // Registration is refused while any device still has status "0".
            ToastUtils.showToast(App.appContext.getString(R.string.unfinished_toast), Toast.LENGTH_SHORT);
            return;
        }
        PatrolResultRegisterRequest registerInfo = new PatrolResultRegisterRequest();
        // The copy drops the last entry, the camera sentinel, and leaves photoPaths untouched.
        // Example: [p2, p1, "Camera"] sends [p2, p1]; with only the sentinel an empty list is set.
        if (photoPaths.size() >= 1) {
            ArrayList<String> result = new ArrayList<>();
            result.addAll(photoPaths);
            //remove the last "Camera"
            result.remove(result.size() - 1);
            registerInfo.setResultImgList(result);
        }
        // The version read from the loaded plan is sent back with the plan id.
        registerInfo.setVersion(patrolData.getVersion());
        registerInfo.setPatrolPlanId(patrolData.getId());
        registerInfo.setPatrolRecord(etPatrolRecord.getText().toString().trim());
        registerInfo.setPatrolResult(patrolResult);

        // Defect ids are joined with commas and the trailing comma removed: ids 7 and 9 give
        // "7,9". They are sent only when there are defects and the audit switch is on.
        if (defects != null && defects.size() != 0 && switchDefectAudit.isChecked()) {
            StringBuilder builder = new StringBuilder();
            for (PatrolInfoResponse.DefectRecord defect : defects) {
                builder.append(defect.getId()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            registerInfo.setDefectIds(builder.toString());
        }

        // One collect way per defect, in defect order, taken from the device with the same id; a
        // defect whose device id is blank, a dash or not in the list contributes an empty value.
        // Example: defect A on a device with way "2" and defect B on an unknown device give "2,".
        if (defects != null && defects.size() != 0 && switchDefectAudit.isChecked() && devices != null) {
            StringBuilder builder = new StringBuilder();
            for (PatrolInfoResponse.DefectRecord defectRecord : defects) {
                String deviceId = defectRecord.getDeviceId();
                String collectWay = "";
                if (!ViewHelper.isEmptyOrDash(deviceId) && devices != null && devices.size() != 0) {
                    for (PatrolInfoResponse.PatrolDevice device : devices) {
                        if (deviceId.equals(device.getDeviceId())) {
                            collectWay = device.getCollectWay();
                            break;
                        }
                    }
                }
                builder.append(collectWay).append(",");
            }
            // The list is non-empty here, so there is always a trailing comma to delete.
            builder.deleteCharAt(builder.length() - 1);
            registerInfo.setDeviceTypes(builder.toString());
        }

        PatrolResultPresenter patrolResultPresenter = (PatrolResultPresenter) presenter;
        // The request is placed on the presenter first; the direct call below reads it from there,
        // and the image branch hands only the presenter and the paths to its tasks.
        patrolResultPresenter.registerRequest = registerInfo;
        registerInfo.getDefectAuditRequest();
        // Audit requests are attached only when the request carries defect ids, which ties them to
        // the audit switch.
        registerInfo.setDefectAuditRequest(registerInfo.getDefectIds() == null ? null : auditRequests());
        List<String> resultImgList = registerInfo.getResultImgList();
        if (resultImgList != null && resultImgList.size() > 0) {
            // images are processed in the background first, then the result is registered
            ViewHelper.showLoading((Activity) patrolResultPresenter.getView(), true);
            CompressImagesTask compressImagesTask = new CompressImagesTask(patrolResultPresenter, resultImgList);
            // Compression runs on the io scheduler and its result is delivered on the main thread
            // to the upload subscriber, which gets the same paths; registration is not called
            // directly on this path.
            new SingleCreate<>(compressImagesTask)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ImageUploadTask(patrolResultPresenter, resultImgList));
            return;
        }
        // Without images the request is registered at once.
        patrolResultPresenter.register(patrolResultPresenter.registerRequest);
    }


    /**
     * One audit request per defect, each naming every chosen auditor (ids joined by ","). The
     * blank add-tile entry has no id and is skipped.
     */
    public final List<DefectAuditRequestItem> auditRequests() {
        StringBuilder ids = new StringBuilder();
        for (Auditor auditor : auditors) {
            // Entries without an id are skipped, which drops the blank add tile: auditors u1, u2
            // and the blank tile give "u1,u2".
            if (auditor.getId() != null) ids.append(ids.length() > 0 ? "," : "").append(auditor.getId());
        }
        List<DefectAuditRequestItem> items = new ArrayList<>();
        // Each defect, in list order, gets its own item carrying its id, org id, name and the same
        // joined auditor ids.
        for (PatrolInfoResponse.DefectRecord defect : defects) {
            items.add(new DefectAuditRequestItem(defect.getId(), defect.getOrgId(), defect.getDefectName(), ids.toString()));
        }
        return items;
    }

    /**
     * 启动GPS定位
     */
    public final void startLocation() {
        // Both fine and coarse location must be granted for the fix to start.
        boolean hasPermission = com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasPermission) {
            // -1 is only a placeholder here; the LOCATION branch of the granted callback calls
            // startLocation again.
            requestPermission(-1, "LOCATION");
        } else {
            // The privacy flags are set before any client is built, because the client constructor
            // is declared to throw; if it does, the catch leaves the client null.
            AMapLocationClient.updatePrivacyShow(App.appContext, true, true);
            AMapLocationClient.updatePrivacyAgree(App.appContext, true);
            ViewHelper.startRotate(ivLocationRefresh);
            PatrolResultPresenter patrolResultPresenter = (PatrolResultPresenter) presenter;
            // The client is created once and kept on the presenter, so later calls reuse it and
            // its listener and only start a new fix.
            if (patrolResultPresenter.locationClient == null) {
                try {
                    patrolResultPresenter.locationClient = new AMapLocationClient(App.appContext);
                } catch (Exception e) {
                    // the client stays null when it cannot be created
                }
                AMapLocationClient locationClient = patrolResultPresenter.locationClient;
                if (locationClient != null) {
                    locationClient.setLocationListener(new PatrolLocationListener(patrolResultPresenter));
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                    // A single fix is requested, and the latest available one is preferred over
                    // waiting for a more precise one.
                    option.setOnceLocation(true);
                    option.setOnceLocationLatest(true);
                    patrolResultPresenter.locationClient.setLocationOption(option);
                    // A newly built client is stopped before its first start.
                    patrolResultPresenter.locationClient.stopLocation();
                }
            }
            // Each call starts one fix; the listener passes the result to the presenter.
            patrolResultPresenter.locationClient.startLocation();
        }

    }

    /**
     * Request corresponding permission
     *
     * @param requestCode requestCode for starting camera of scanner
     * @param permissionName permission name
     */
    public final void requestPermission(int requestCode, String permissionName) {
        //initialize the permission array
        String[] permissionsSource = PermissionConstants.getPermissions(permissionName);
        //Operate the grant array of the corresponding permission
        com.blankj.utilcode.util.PermissionUtils permissionRequest = com.blankj.utilcode.util.PermissionUtils.permission(permissionsSource);
        //request result callback
        permissionRequest.callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                // The permission name chooses the follow-up action once access is granted.
                switch (permissionName) {
                    case "LOCATION":
                        startLocation();
                        break;
                    case "CAMERA":
                        // Code 10 means a photo was requested and any other code opens the
                        // scanner; onViewClick passes 11.
                        if (requestCode == 10) {
                            launchCamera(PatrolPlanInfoActivity.this);
                        } else {
                            Intent cameraScan = new Intent(PatrolPlanInfoActivity.this, com.uuzuche.lib_zxing.activity.CaptureActivity.class);
                            startActivityForResult(cameraScan, 11);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // Both forever-denied and plainly denied permissions are logged before the
                // per-permission handling.
                EnergyLog.logError("AppPermission---onDenied---deniedForever:" + deniedForever);
                EnergyLog.logError("AppPermission---onDenied---denied:" + denied);
                switch (permissionName) {
                    case "LOCATION":
                        // The settings dialog is offered only while location access is still
                        // missing.
                        boolean hasPermission = com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                        if (!hasPermission) {
                            // The dialog is posted to a view so it is shown from the main message
                            // queue, after the permission callback has returned.
                            ivLocationRefresh.post(new Runnable() {
                                @Override
                                public void run() {
                                    ConfirmDialog confirmDialog;
                                    String description = ViewHelper.getStringById(R.string.permission_dialog);
                                    confirmDialog = new ConfirmDialog(PatrolPlanInfoActivity.this, description, new ConfirmDialog.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent();
                                            // Confirming opens this app's details page in system
                                            // settings so the user can grant the permission there.
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            Uri uri = Uri.parse(StringBuilderUtils.create("package:").append(getPackageName()).toString());
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    confirmDialog.show();
                                }
                            });
                        }

                        break;
                    case "CAMERA":
                        // Stores "1", which onViewClick reads to stop requesting the camera again.
                        SpUtils.put("hasDeniedCamera", "1");
                        break;
                    default:
                        break;
                }

            }
        });
        // Nothing is requested until this call; the callbacks above run with the user's answer.
        permissionRequest.request();
    }


    /**
     * Rebuilds the auditor tiles from auditors, whose last entry is always the add tile; a new
     * adapter is set on each call.
     */
    public final void refreshAuditorView() {
        // An empty list still gets the blank add tile, so the picker always shows at least one
        // entry.
        if (auditors.size() == 0) {
            auditors.add(new Auditor());
        }
        TagAdapter<Auditor> flowLayoutAdapter = new AuditorTagAdapter(auditors) {
            @Override
            public int getCount() {
                return auditors.size();
            }

            @Override
            public View getView(FlowLayout parent, final int position, Auditor auditor) {
                ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(App.appContext).inflate(R.layout.listitem_audit_person, flowLayoutAuditPerson, false);

                // Every entry before the last is a chosen auditor, shown by name and mobile with a
                // delete button bound to its position.
                if (position < auditors.size() - 1) {
                    ViewVisibilityHelper.setVisibilities(layout, R.id.iv_head, View.VISIBLE, R.id.ibt_add, View.INVISIBLE);
                    ((TextView) layout.findViewById(R.id.tv_person_name)).setText(ViewHelper.formatWithUnit(auditor.getUserRealName(), auditor.getUserMobile()));
                    ((ImageButton) layout.findViewById(R.id.ibt_delete)).setOnClickListener(new PatrolPlanRemoveListener(this, position));
                } else {
                    ViewVisibilityHelper.setVisibilities(layout, R.id.iv_head, View.INVISIBLE, R.id.ibt_add, View.VISIBLE);
                    // The add tile's listener receives the adapter and reaches the activity
                    // through its owner field.
                    layout.getViewById(R.id.ibt_add).setOnClickListener(new PatrolPlanAuditListener(this));
                }

                return layout;
            }
        };
        flowLayoutAuditPerson.setAdapter(flowLayoutAdapter);
    }


    /**
     * Adapter of the photo tiles. Its click listeners reach this screen through owner and the
     * shown paths through photoList.
     */
    public abstract class PhotoTagAdapter extends TagAdapter<String> {
        public final PatrolPlanInfoActivity owner = PatrolPlanInfoActivity.this;
        public final List<String> photoList;

        /**
         * photoList refers to the same list the activity passes in, so changes made through it
         * show on the next refreshPhotoList call.
         */
        public PhotoTagAdapter(List<String> photoList) {
            super(photoList);
            this.photoList = photoList;
        }
    }

    /**
     * Adapter of the auditor tiles. Its click listeners reach this screen through owner.
     */
    public abstract class AuditorTagAdapter extends TagAdapter<Auditor> {
        public final PatrolPlanInfoActivity owner = PatrolPlanInfoActivity.this;

        /**
         * The auditors list is passed straight to the tag adapter; the overriding getCount in
         * refreshAuditorView reads the activity's field.
         */
        public AuditorTagAdapter(List<Auditor> auditors) {
            super(auditors);
        }
    }
}
