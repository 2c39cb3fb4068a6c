/*
 * Modal dialog that shows four cost figures, each with one shared unit, taken from a
 * calculate-cost response. Callers fill it through setData, and optionally title, before it is
 * shown. onCreate then inflates the layout, binds the views, copies the stored strings into them
 * and decides from three flags in the data which cost groups appear. The close button and a touch
 * outside both dismiss it.
 */
package com.cyratro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratro.R;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;

public class CheckCalculateResultDialog extends Dialog {

    @BindView(2131297523)
    public TextView tvDirectoryCoast;
    @BindView(2131297524)
    public TextView tvDirectoryUnit;
    @BindView(2131297414)
    public TextView tvCollectionCoast;
    @BindView(2131297415)
    public TextView tvCollectionUnit;
    @BindView(2131297588)
    public TextView tvLiDiaoCoast;
    @BindView(2131297589)
    public TextView tvLiDiaoUnit;
    @BindView(2131297380)
    public TextView tvBasicCoast;
    @BindView(2131297381)
    public TextView tvBasicUnit;
    @BindView(2131297288)
    public TextView tvTitle1;
    @BindView(2131296603)
    public Group groupCollection;
    @BindView(2131296616)
    public Group groupLidiao;
    @BindView(2131296598)
    public Group groupBasic;
    @BindView(2131296607)
    public Group groupDirectory;
    /**
     * Optional heading; when it is null or empty, the layout's own title text stays.
     */
    public String title;
    public CalculateCostInfoResponse.Data data;
    public String directoryCost;
    public String collectionCost;
    public String liDiaoCost;
    public String basicCost;
    public String costUnit;

    public CheckCalculateResultDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Must be called before the dialog is first shown, because onCreate copies these strings into
     * the views only once. The elec count cost fills the directory row and the factor-standard
     * count cost fills the LiDiao row.
     */
    public void setData(CalculateCostInfoResponse.Data data) {
        this.data = data;
        String countCost = data.getElecCountCost();
        String collectionCountCost = data.getCollectionCountCost();
        String factorCountCost = data.getFactorStandardCountCost();
        String basicCountCost = data.getBasicCountCost();
        String costUnit = data.getCostUnit();

        directoryCost = countCost;
        collectionCost = collectionCountCost;
        liDiaoCost = factorCountCost;
        basicCost = basicCountCost;
        this.costUnit = costUnit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calculate_result);
        // Dims what lies behind the dialog to 30% and makes the window background transparent, so
        // only the layout's own shapes show.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;//不要背景直接写0.0f
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Binding must follow setContentView, because the views are found in the decor view that
        // now holds the layout.
        ButterKnife.bind(this, getWindow().getDecorView());

        setCanceledOnTouchOutside(true);
        findViewById(R.id.btn_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // If setData was never called, these values are null and the views show no text.
        tvBasicCoast.setText(basicCost);
        tvCollectionCoast.setText(collectionCost);
        tvDirectoryCoast.setText(directoryCost);
        tvLiDiaoCoast.setText(liDiaoCost);

        tvBasicUnit.setText(costUnit);
        tvCollectionUnit.setText(costUnit);
        tvDirectoryUnit.setText(costUnit);
        tvLiDiaoUnit.setText(costUnit);

        if (!TextUtils.isEmpty(title)) {
            tvTitle1.setText(title);
        }
        // Groups are only ever shown here: a flag equal to "01" makes its group visible, and any
        // other value or null leaves the layout's own visibility.
        if (data != null) {
            String basicFlag = data.getRecordBasicIsCount();
            String collectionFlag = data.getRecordCollectionIsCount();
            String lidiaoFlag = data.getRecordFactorStandardIsCount();


            if ("01".equals(basicFlag)) {
                groupBasic.setVisibility(View.VISIBLE);
            }

            if ("01".equals(collectionFlag)) {
                groupCollection.setVisibility(View.VISIBLE);
            }

            if ("01".equals(lidiaoFlag)) {
                groupLidiao.setVisibility(View.VISIBLE);
            }

        } else {
            groupDirectory.setVisibility(View.GONE);
        }

    }

}
