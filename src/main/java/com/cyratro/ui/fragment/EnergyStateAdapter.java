/*
 * Fills each cell of an attribute's state grid with the state's value and, when it has one, its
 * icon. The icon is loaded by URL, with a default image resource passed to the loader.
 */
package com.cyratro.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyAttributeData;

import image.ImageLoader;

import java.util.List;

import app.common.ViewHelper;

public class EnergyStateAdapter extends BaseQuickAdapter {

    public EnergyStateAdapter(EnergyAttributeAdapter adapter, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        EnergyAttributeData.State state = (EnergyAttributeData.State) item;
        helper.setText(R.id.tv_value, state.getValue());
        ImageView iv = helper.getView(R.id.iv_icon);
        String icon = state.getIcon();
        // An empty icon or a "-" marker hides the icon with INVISIBLE rather than GONE, so the
        // cell still reserves the icon's space.
        if (TextUtils.isEmpty(icon) || "-".equals(icon)) {
            iv.setVisibility(View.INVISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
            // The icon string goes through ViewHelper.buildUrl, and the result is what gets loaded
            // into the view.
            String url = ViewHelper.buildUrl(icon);
            ImageLoader.load(App.appContext, url, iv, R.mipmap.default_image);
        }
    }
}
