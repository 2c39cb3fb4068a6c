package app.efficacy.handlers;

import android.view.View;

import butterknife.R;

import com.cyratro.app.App;
import com.cyratro.ui.activity.efficacy.FeeDetailActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.common.ChartStyler;

public class FeeDetailAdapter extends d2.b_2 {

    public FeeDetailAdapter(FeeDetailActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void a(d2.e_2 helper, Object obj) {
        String text = (String) obj;
        View itemView = helper.itemView;
        // Vertical padding is reset to 5dp on every bind, while start and end padding are kept.
        itemView.setPadding(itemView.getPaddingStart(), AutoSizeUtils.dp2px(App.appContext, 5), helper.itemView.getPaddingEnd(), AutoSizeUtils.dp2px(App.appContext, 5));
        int position = helper.getLayoutPosition();
        int[] color2 = ChartStyler.chartColors;
        // Colors cycle through the palette by position; with 8 colors, position 8 uses index 0
        // again.
        int color = color2[position % color2.length];
        helper.d(2131297187, color);
        helper.f(R.id.text, text);
    }
}
