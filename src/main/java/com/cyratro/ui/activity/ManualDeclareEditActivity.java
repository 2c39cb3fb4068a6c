/*
 * Shows one manual declaration item for editing a value and an update-state switch, submits it,
 * and returns the result to the caller. initView reads the item from the launching Intent and
 * fills the labels. It sets deviceMode from whether a device id is present, and that mode later
 * picks both the id sent and the endpoint. onViewClick builds the request from the item plus the
 * current inputs. finishWithResult, on success, returns the entered value, switch state, time and
 * user name with RESULT_OK. onBackPressed compares the current inputs with the stored item to
 * choose between a confirm dialog and leaving directly.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareItem;
import com.cyratro.model.manualdeclare.ManualDeclareRequest;

import json.JsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.common.SpUtils;

import app.common.ToastUtils;
import app.common.ViewHelper;
import app.datepicker.DecimalInputFilter;
import app.presenter.DeclarePresenter;
import app.presenter.StatusObserver;
import app.presenter.MediaTypeUtils;
import app.presenter.StatusObserverDup;
import app.ui.base.BasePresenter;
import app.ui.callbacks.ManualEditDialogListener;

import api.ApiClient;

import dialogs.ConfirmDialog;

import contract.DataItemView;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.internal.Util;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * 手动申报编辑填写页
 */
public class ManualDeclareEditActivity extends BaseActivity implements DataItemView {

    //标题
    @BindView(R.id.tv_targetName)
    public TextView tvTargetName;
    /**
     * Label shown before the target name; initView sets it to device-name or organisation-name
     * text according to deviceMode.
     */
    @BindView(R.id.tv_targetName_title)
    public TextView tvTargetNameTitle;
    //数据项名称
    @BindView(R.id.tv_dataItemName)
    public TextView tvDataItemName;
    //日期类型
    @BindView(R.id.tv_dateType)
    public TextView tvDateType;
    //日期
    @BindView(R.id.tv_date)
    public TextView tvDate;

    /**
     * Value input; initView limits it with a DecimalInputFilter, and onViewClick and
     * finishWithResult both read its trimmed text.
     */
    @BindView(R.id.et_value)
    public EditText etValue;
    /**
     * Checked maps to update state "01" and unchecked to "02" everywhere the state is read back.
     */
    @BindView(R.id.switch_updateState)
    public Switch switchUpdateState;
    /**
     * On/off text that mirrors the switch; the listener attached in initView keeps it in step.
     */
    @BindView(R.id.tv_switch_state)
    public TextView tvSwitchState;

    /**
     * Item passed in under the "manualItemInfo" extra; initView normalises its value and update
     * state, and onBackPressed compares against those normalised values.
     */
    public ManualDeclareItem manualItem;

    //用于区分是设备模式还是机构模式, 设备和机构申报的接口有差别.
    public boolean deviceMode;

    /**
     * onViewClick casts the presenter back to DeclarePresenter, so the type created here must stay
     * DeclarePresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return new DeclarePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_declare_edit;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.str_declare);
    }

    @Override
    public void initView() {
        // The three arguments go to DecimalInputFilter as they are; its own rules decide which
        // text the field accepts.
        InputFilter[] filters = {new DecimalInputFilter(4, 20, 16)};
        etValue.setFilters(filters);


        // The extra must be present: a missing extra leaves manualItem null, and the next line
        // then throws.
        manualItem = (ManualDeclareItem) getIntent().getSerializableExtra("manualItemInfo");
        // A non-empty device id means device mode; a null or empty one means organisation mode.
        // This changes the title here and the id field and endpoint on submit.
        deviceMode = ( ! TextUtils.isEmpty(manualItem.getDeviceId()));
        tvTargetNameTitle.setText(deviceMode ? App.appContext.getString(R.string.str_deviceName) : App.appContext.getString(R.string.str_orgName));

        // The target name comes from getDeviceName in both modes.
        String targetName = manualItem.getDeviceName();
        String dataItemName = ViewHelper.formatWithUnit(manualItem.getDataItemName(), manualItem.getUnitName());
        String dateType = manualItem.getDicDateTypeStr();
        String date = manualItem.getMonth();

        String value = manualItem.getValue();
        // A "-" value is stored as empty, so onBackPressed treats an untouched empty field as
        // unchanged.
        if ("-".equals(value)) manualItem.setValue("");
        String updateState = manualItem.getUpdateUnitState();
        // A missing or "-" state defaults to "01", so the switch starts on and this default counts
        // as the original state when leaving.
        if (TextUtils.isEmpty(updateState) || "-".equals(updateState)) {
            updateState = "01";
            manualItem.setUpdateUnitState(updateState);
        }

        tvTargetName.setText(targetName);
        tvDataItemName.setText(dataItemName);
        tvDateType.setText(dateType);
        tvDate.setText(date);
        // Uses the local value, which still holds "-" when that was the original, so the "-"
        // placeholder never appears in the field.
        if ( ! TextUtils.isEmpty(value) && !"-".equals(value)) etValue.setText(value);

        // The switch is set before its listener is attached below, so this initial setChecked does
        // not pass through the listener; the label is set by hand in each branch.
        if ("01".equals(updateState)) {
            switchUpdateState.setChecked(true);
            tvSwitchState.setText(App.appContext.getString(R.string.str_on));
        } else {
            tvSwitchState.setText(App.appContext.getString(R.string.str_off));
            switchUpdateState.setChecked(false);
        }

        //弹出键盘
        etValue.requestFocus();
        // Focus is requested on the value field first, so the soft keyboard opens for that field.
        KeyboardUtils.showSoftInput();

        // Only updates the label text; the chosen state is read from the switch itself at submit
        // and result time.
        switchUpdateState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) tvSwitchState.setText(App.appContext.getString(R.string.str_on));
                else tvSwitchState.setText(App.appContext.getString(R.string.str_off));
            }
        });
    }

    /**
     * Format of the "time" extra returned on success; it uses the default locale and time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onBackPressed() {
        boolean isDataChanged;
        // Current state in the same "01"/"02" coding that is used on submit.
        String updateStateFinal = (switchUpdateState.isChecked() ? "01" : "02");
        boolean isStateUnchanged;

        // An empty or "-" stored state counts as unchanged only when the switch is off.
        if  (TextUtils.isEmpty(manualItem.getUpdateUnitState()) || "-".equals(manualItem.getUpdateUnitState())) {
            //原状态为空时, 开关关闭视为状态未修改
            isStateUnchanged = !switchUpdateState.isChecked();
        } else {
            // Otherwise the codes are compared: for example, a stored "01" with the switch turned
            // off gives "02", so the state counts as changed.
            isStateUnchanged = updateStateFinal.equals(manualItem.getUpdateUnitState());
        }

        // A state change alone is enough to count as changed; otherwise the trimmed text decides,
        // so a stored "12.5" against " 12.5 " in the field counts as unchanged.
        if (isStateUnchanged) {
            if (! TextUtils.isEmpty(manualItem.getValue())) {
                if (manualItem.getValue().equals(etValue.getText().toString().trim()))
                    isDataChanged = false;
                else
                    isDataChanged = true;
            } else {
                // With no stored value, any non-blank input counts as a change.
                if (TextUtils.isEmpty(etValue.getText().toString().trim()))
                    isDataChanged = false;
                else
                    isDataChanged = true;
            }
        } else {
            isDataChanged = true;
        }

        if (isDataChanged) {
            //修改了数据
            KeyboardUtils.hideSoftInput(this);
            // The dialog listener receives this activity; what happens on confirm is left to
            // ManualEditDialogListener.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, App.appContext.getString(R.string.str_confirm_quit_dialog_info), new ManualEditDialogListener(this));
            confirmDialog.centerAligned = true;
            confirmDialog.show();
        } else {
            // Nothing changed, so the page is left directly without asking.
            super.onBackPressed();
        }
    }

    @Override
    public void finishWithResult(boolean success) {
        if (success) {
            ToastUtils.showToast(App.appContext.getString(R.string.str_submit_success), Toast.LENGTH_SHORT);

            Intent intent = new Intent();

            // The extras mirror what onViewClick sent: the trimmed text and the "01"/"02" switch
            // code.
            String newValue = etValue.getText().toString().trim();
            intent.putExtra("manualValue", newValue);

            String newUpdateUnitState = (switchUpdateState.isChecked() ? "01" : "02");
            intent.putExtra("manualUpdateState", newUpdateUnitState);

            // The time is taken when this callback runs, not when submit was tapped.
            intent.putExtra("time", dateFormat.format(new Date()));
            // The user name is read from SpUtils under the key "userName".
            intent.putExtra("user", SpUtils.getString("userName"));

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClick(View view) {
        // When ViewHelper.canClick returns false, the tap is dropped.
        if ( ! ViewHelper.canClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.btn_submit:
                // The request combines fixed fields from the item with the two user inputs;
                // deviceMode decides whether the device id or the organisation id is set.
                ManualDeclareRequest manualDeclareRequest = new ManualDeclareRequest();
                if (deviceMode) manualDeclareRequest.setDeviceId(manualItem.getDeviceId());
                else manualDeclareRequest.setOrgId(manualItem.getOrgId());

                manualDeclareRequest.setCid(manualItem.getDataItemId());
                manualDeclareRequest.setCode(manualItem.getDataItemCode());
                manualDeclareRequest.setDicDateType(manualItem.getDicDateType());
                manualDeclareRequest.setName(manualItem.getDataItemName());
                manualDeclareRequest.setReadd(manualItem.getReadd());
                manualDeclareRequest.setUnit(manualItem.getUnitName());

                manualDeclareRequest.setUpdateUnitState(switchUpdateState.isChecked() ? "01" : "02");
                // The value is sent as trimmed text, which is the same string finishWithResult
                // later returns.
                manualDeclareRequest.setValue(etValue.getText().toString().trim());
                // The loading indicator is shown before the request starts.
                ViewHelper.showLoading(this, true);
                // Both branches build the same JSON body; they differ only in the endpoint and the
                // observer class.
                if (deviceMode) {
                    DeclarePresenter declarePresenter = (DeclarePresenter) presenter;
                    String json = JsonUtils.toJson(manualDeclareRequest);
                    //按 media type 的字符集 (默认 UTF-8) 生成 JSON 请求体
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    Charset charset = StandardCharsets.UTF_8;
                    if (mediaType != null) {
                        Charset contentCharset = mediaType.charset(null);
                        if (contentCharset == null) {
                            mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
                        } else {
                            charset = contentCharset;
                        }
                    }
                    // The body is the JSON encoded in that charset; the whole array, from offset 0
                    // for its full length, goes to RequestBody.create.
                    byte[] bytes = json.getBytes(charset);
                    int length = bytes.length;
                    // Bounds check for offset 0 and the array's own length.
                    Util.checkOffsetAndCount(bytes.length, 0, length);
                    RequestBody body = RequestBody.create(mediaType, bytes, 0, length);
                    // Device mode posts to the device report endpoint; the request runs on the io
                    // scheduler, and the result arrives on the main thread at a StatusObserver
                    // holding the presenter.
                    ApiClient.getService().submitManualDeviceReport(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatusObserver(declarePresenter));
                } else {
                    DeclarePresenter declarePresenter = (DeclarePresenter) presenter;
                    String json = JsonUtils.toJson(manualDeclareRequest);
                    //按 media type 的字符集 (默认 UTF-8) 生成 JSON 请求体
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    Charset charset = StandardCharsets.UTF_8;
                    if (mediaType != null) {
                        Charset contentCharset = mediaType.charset(null);
                        if (contentCharset == null) {
                            mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
                        } else {
                            charset = contentCharset;
                        }
                    }
                    byte[] bytes = json.getBytes(charset);
                    int length = bytes.length;
                    Util.checkOffsetAndCount(bytes.length, 0, length);
                    RequestBody body = RequestBody.create(mediaType, bytes, 0, length);
                    // Organisation mode posts to the energy-unit endpoint and reports through
                    // StatusObserverDup instead.
                    ApiClient.getService().submitEnergyUnitReport(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatusObserverDup(declarePresenter));
                }
                break;
        }
    }

    /**
     * These DataItemView callbacks are not used by this page, so each body is empty.
     */
    @Override
    public void onDataUnitsLoaded(List<EnergyDeclareDataUnit> energyUnits, boolean success) {}

    @Override
    public void onDeviceItemsLoaded(List<List<DeviceDeclareDataItem>> deviceDeclareItems, boolean success) {}

    @Override
    public void onDeclareItemsLoaded(List<ManualDeclareItem> manualWdItems, boolean success) {}

    @Override
    public void onDicTypesLoaded(List<DicTypeResponse.DicType> dictTypes, boolean success) {}
}
