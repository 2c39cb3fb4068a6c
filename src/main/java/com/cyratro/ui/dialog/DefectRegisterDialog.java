/*
 * Collects a defect report made of a device part, a nature, a classification and a written
 * description, and sends it as a DeviceDefectRequest to a DefectCallback. setDicData and
 * hasDevicePart must be set before the dialog is shown, because onCreate builds the spinners from
 * devicePartList, natureNames and typeNames. When hasDevicePart is true the user chooses the part;
 * otherwise the first part is fixed. Commit checks each required choice in turn, fills the request
 * from the chosen indices and calls the callback, and it does not dismiss the dialog.
 */
package com.cyratro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.patrol.BaseDevicePart;
import com.cyratro.model.patrol.DeviceDefectRequest;
import com.cyratro.ui.view.MySpinnerText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import contract.DefectCallback;

import app.common.ToastUtils;

import dialogs.OptionListAdapter;
import dialogs.OptionSelectListener;
import dialogs.PartListAdapter;
import dialogs.PartSelectListener;
import dialogs.ReasonListAdapter;
import dialogs.ReasonSelectListener;

public class DefectRegisterDialog extends Dialog {


    @BindView(R.id.ll_spinner_nature)
    public MySpinnerText tvSpinnerNature;
    @BindView(R.id.ll_spinner_classify)
    public MySpinnerText tvSpinnerClassify;
    @BindView(R.id.tv_spinner_device_part)
    public MySpinnerText tvSpinnerDevicePart;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_triangle_device_part)
    public ImageView ivTriangleDevicePart;
    @BindView(R.id.iv_triangle_classify)
    public ImageView ivTriangleClassify;
    @BindView(R.id.iv_triangle_nature)
    public ImageView ivTriangleNature;
    @BindView(R.id.rl_device_part_spinner)
    public View rlDevicePartSpinner;
    @BindView(R.id.rl_classify_spinner)
    public View rlClassifySpinner;
    @BindView(R.id.rl_nature_spinner)
    public View rlNatureSpinner;
    @BindView(R.id.tv_first_red_mark)
    public View tvFirstRedMark;

    /**
     * Each index is -1 until a choice is made and then points into the matching list; natureNames
     * and typeNames are built in the same order as natureList and typeList, so one index serves
     * both the list and its names.
     */
    public int selectedNatureIndex = -1;
    public int selectedTypeIndex = -1;
    public int selectedPartIndex = -1;

    public List<DicTypeResponse.DicType> natureList;
    public List<DicTypeResponse.DicType> typeList;
    public List<String> natureNames = new ArrayList<>();
    public List<String> typeNames = new ArrayList<>();
    public List<BaseDevicePart> devicePartList = new ArrayList<>();

    /**
     * A single request object is reused, so each commit overwrites the fields set by the previous
     * one.
     */
    public DeviceDefectRequest defectRequest = new DeviceDefectRequest();


    /**
     * Read in onCreate to decide whether the part spinner is active, and in onViewClick to decide
     * whether a part must have been chosen.
     */
    public boolean hasDevicePart = false;

    public WeakReference<DefectCallback> listenerRef;

    /**
     * The argument is cast to Context, so it must be a Context that also implements
     * DefectCallback; only a weak reference to it is kept as the listener.
     */
    public DefectRegisterDialog(@NonNull DefectCallback context) {
        super((Context) context);
        listenerRef = new WeakReference<>(context);
    }

    /**
     * Keeps input order so a name's index equals its dictionary entry's index; a null input gives
     * an empty list.
     */
    public final List<String> toNameList(List<DicTypeResponse.DicType> dicTypeList) {
        List<String> nameList = new ArrayList<>();
        if (dicTypeList == null) {
            return nameList;
        }
        for (DicTypeResponse.DicType type : dicTypeList) {
            nameList.add(type.getDictName());
        }
        return nameList;
    }


    /**
     * With no parts it only shows a prompt and returns, leaving the earlier lists in place. The
     * parts collection is cast to List, so a collection that is not a List fails here.
     */
    public void setDicData(Collection<? extends BaseDevicePart> devicePartList, List<DicTypeResponse.DicType> natureList,
                           List<DicTypeResponse.DicType> typeList) {
        if (devicePartList == null || devicePartList.size() == 0) {
            ToastUtils.showToast(App.appContext.getString(R.string.part_prompt), Toast.LENGTH_SHORT);
            return;
        }
        this.devicePartList = (List<BaseDevicePart>) devicePartList;

        this.natureList = natureList;
        natureNames = toNameList(natureList);

        this.typeList = typeList;
        typeNames = toNameList(typeList);
    }

    /**
     * Checks run in a fixed order: part (only when hasDevicePart), nature, type, then content. The
     * first check that fails shows its prompt and returns with the dialog still open. Content is
     * trimmed, so text made only of spaces counts as empty.
     */
    @OnClick({R.id.tv_commit, R.id.btn_cancel})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if (hasDevicePart && selectedPartIndex == -1) {
                    ToastUtils.showToast(App.appContext.getString(R.string.part_unselect_prompt), Toast.LENGTH_SHORT);
                    return;
                }
                if (selectedNatureIndex == -1) {
                    ToastUtils.showToast(App.appContext.getString(R.string.nature_unselect_prompt), Toast.LENGTH_SHORT);
                    return;
                }
                if (selectedTypeIndex == -1) {
                    ToastUtils.showToast(App.appContext.getString(R.string.type_unselect_prompt), Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showToast(App.appContext.getString(R.string.content_unselect_prompt), Toast.LENGTH_SHORT);
                    return;
                }
                // If the callback has been garbage-collected, nothing is filled in or sent.
                if (listenerRef.get() == null) {
                    return;
                }
                // Copies code and name for each choice; for example selectedPartIndex 2 takes the
                // third part's code and name, and the nature and type names come from the name
                // lists at the same indices as their codes.
                defectRequest.setDefectPart(devicePartList.get(selectedPartIndex).getPartCode());
                defectRequest.setDefectPartName(devicePartList.get(selectedPartIndex).getPartName());
                defectRequest.setDefectContent(etContent.getText().toString().trim());
                defectRequest.setDefectNature(natureList.get(selectedNatureIndex).getDictCode());
                defectRequest.setDefectNatureName(natureNames.get(selectedNatureIndex));
                defectRequest.setDefectType(typeList.get(selectedTypeIndex).getDictCode());
                defectRequest.setDefectTypeName(typeNames.get(selectedTypeIndex));
                listenerRef.get().onDefectCommit(defectRequest);
                break;
            case R.id.btn_cancel:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int aMeasuredWidth = tvSpinnerClassify.getMeasuredWidth();
    }

    /**
     * An outside touch does not cancel this dialog. Each spinner is given its arrow image and
     * anchor view before its data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_defect_register);
        ButterKnife.bind(this, getWindow().getDecorView());
        setCanceledOnTouchOutside(false);
        tvSpinnerNature.setRotateView(ivTriangleNature);
        tvSpinnerNature.setAnchorView(rlNatureSpinner);
        tvSpinnerClassify.setRotateView(ivTriangleClassify);
        tvSpinnerClassify.setAnchorView(rlClassifySpinner);
        if (hasDevicePart) {
            tvSpinnerDevicePart.setEnabled(true);
            tvSpinnerDevicePart.setAnchorView(rlDevicePartSpinner);
            tvSpinnerDevicePart.setRotateView(ivTriangleDevicePart);
            ivTriangleDevicePart.setVisibility(View.VISIBLE);

            // Part names are listed in devicePartList order, so a spinner position is also an
            // index into devicePartList.
            final PartListAdapter partAdapter = new PartListAdapter(this);
            List<String> partNames = new ArrayList<>();
            for (BaseDevicePart part : devicePartList) {
                partNames.add(part.getPartName());
            }
            tvSpinnerDevicePart.setAdapterWithData(partAdapter, partNames);
            tvSpinnerDevicePart.setOnItemListener(new PartSelectListener(this));
            tvFirstRedMark.setVisibility(View.VISIBLE);
        } else {
            // Without a part choice the spinner is disabled, selectedPartIndex is fixed at 0 and
            // the first part's name is shown. With no parts the method shows a prompt and returns
            // before the nature and classification spinners get their data.
            tvSpinnerDevicePart.setEnabled(false);
            ivTriangleDevicePart.setVisibility(View.INVISIBLE);
            tvFirstRedMark.setVisibility(View.INVISIBLE);
            selectedPartIndex = 0;
            tvSpinnerDevicePart.setRotateView(null);
            if (devicePartList == null || devicePartList.size() == 0) {
                ToastUtils.showToast(App.appContext.getString(R.string.part_prompt), Toast.LENGTH_SHORT);
                return;
            }
            tvSpinnerDevicePart.setText(devicePartList.get(selectedPartIndex).getPartName());
        }
        // The nature spinner lists natureNames and the classification spinner lists typeNames, the
        // same lists that onViewClick indexes with the chosen positions.
        final OptionListAdapter optionAdapter = new OptionListAdapter(this);
        tvSpinnerNature.setAdapterWithData(optionAdapter, natureNames);
        tvSpinnerNature.setOnItemListener(new OptionSelectListener(this));
        final ReasonListAdapter reasonAdapter = new ReasonListAdapter(this);
        tvSpinnerClassify.setAdapterWithData(reasonAdapter, typeNames);
        tvSpinnerClassify.setOnItemListener(new ReasonSelectListener(this));
    }
}
