/*
 * Fills the activity's line-chart marker when a point is tapped. It reads the activity's lineTrend
 * at the tapped index. The not_discuss view is always hidden. rl_discuss is hidden when there is
 * no usable year value for that index; otherwise it is shown and discuss_value gets the
 * chain-ratio text.
 */
package app.ui.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.ConsumptionTrend;
import com.cyratro.ui.activity.pay.ConsumptionAnalysisInfoActivity;
import com.github.mikephil.charting.data.Entry;

import app.common.ViewHelper;
import app.efficacy.handlers.TextViewAppender;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class ConsumptionTrendValueListener implements OnChartValueSelectedListener {
    public final ConsumptionAnalysisInfoActivity activity;

    public ConsumptionTrendValueListener(ConsumptionAnalysisInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight chartHighlight) {
        RelativeLayout relativeLayout = this.activity.lineMarker;
        // The truncated x value is the index into both the year-value list and the sequential
        // list.
        int index = (int) chartHighlight.getX();
        relativeLayout.findViewById(R.id.not_discuss).setVisibility(View.GONE);
        ConsumptionTrend consumptionTrend = this.activity.lineTrend;
        // A year value of "-" counts as missing. The size check guards every get call below, so
        // index 12 with 12 year values hides the block.
        if (consumptionTrend == null || consumptionTrend.getYearValue() == null || this.activity.lineTrend.getYearValue().size() <= index || "-".equals(this.activity.lineTrend.getYearValue().get(index))) {
            relativeLayout.findViewById(R.id.rl_discuss).setVisibility(View.GONE);
            return;
        }
        relativeLayout.findViewById(R.id.rl_discuss).setVisibility(View.VISIBLE);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.discuss_value);
        ConsumptionTrend consumptionTrend2 = this.activity.lineTrend;
        // The sequential list is checked on its own, so a valid year value can still be paired
        // with a missing ratio.
        if (consumptionTrend2 != null && consumptionTrend2.getSequential() != null && this.activity.lineTrend.getSequential().size() > index) {
            if (TextUtils.isEmpty(this.activity.lineTrend.getSequential().get(index)) || "-".equals(this.activity.lineTrend.getSequential().get(index))) {
                // For an empty or "-" ratio, the ratio label resource, a fresh builder and "-" go
                // to TextViewAppender.appendResText.
                TextViewAppender.appendResText(R.string.activity_consumption_analysis_info_chain_ratio, new StringBuilder(), "-", textView);
                return;
            }
            // The sequential value is multiplied by 100 through ViewHelper.multiplyFormatted so it
            // can be shown with a percent sign.
            String multiplyFormatted = ViewHelper.multiplyFormatted(this.activity.lineTrend.getSequential().get(index), "100");
            // A leading minus selects the activity_consumption_analysis_info_chain_ratio string;
            // any other result selects chain_ratio.
            String string = multiplyFormatted.startsWith("-") ? App.appContext.getString(R.string.activity_consumption_analysis_info_chain_ratio) : App.appContext.getString(R.string.chain_ratio);
            if (multiplyFormatted.startsWith("-")) {
                // The minus is removed because the chosen label already carries the direction.
                multiplyFormatted = multiplyFormatted.substring(1);
            }
            textView.setText(string + multiplyFormatted + "%");
            return;
        }
        // A null or too-short sequential list falls back to the same dash text.
        TextViewAppender.appendResText(R.string.activity_consumption_analysis_info_chain_ratio, new StringBuilder(), "-", textView);
    }

    @Override
    public void onNothingSelected() {
    }
}
