/*
 * Fills each cell of an attribute's state grid with the state's value. When the state has an icon,
 * it is loaded from a URL built by ViewHelper.buildUrl.
 */
package com.cyratro.ui.activity.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyAttributeData;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import image.ImageLoader;
import app.common.ViewHelper;

public class AttributeStateAdapter extends BaseQuickAdapter {

    public AttributeStateAdapter(AttributeAdapter adapter, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items arrive as Object from the raw BaseQuickAdapter, so every element of the list must
        // be an EnergyAttributeData.State.
        EnergyAttributeData.State state = (EnergyAttributeData.State) item;
        helper.setText(R.id.tvStateValue, state.getValue());
        ImageView imageView = (ImageView) helper.getView(R.id.ivNotice);

        String icon = state.getIcon();
        // An empty icon or the string "-" means no icon. INVISIBLE rather than GONE keeps the
        // icon's space in the cell.
        if (TextUtils.isEmpty(icon) || "-".equals(icon)) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset here because a recycled cell may have been made invisible by an
            // earlier state. R.mipmap.icon_nav_qingdong is passed to ImageLoader as its
            // image-resource argument.
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(App.appContext, ViewHelper.buildUrl(icon), imageView, R.mipmap.icon_nav_qingdong);
        }
    }
}
