/*
 * A single callback hands over power factor data together with a success flag.
 */
package views;

import com.cyratro.model.energyunit.efficacy.PFData;

import app.ui.base.BaseView;

/**
 * 功率因数分析页；失败时收到 null 与 false
 */
public interface PFView extends BaseView {

    void showPfData(PFData data, boolean success);
}
