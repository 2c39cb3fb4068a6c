/*
 * Declares the device detail view's two callbacks; setFocused and setFocusEnabled are default
 * methods that only forward to them.
 */
package app.view;

import app.ui.base.BaseView;

/**
 * 设备详情视图：关注状态，以及按采集方式（"01" 人工申报）搭建的标签页。
 * FocusPresenter and CollectionStatusCallback report as setFocused / setFocusEnabled.
 */
public interface DeviceInfoView extends BaseView {
    void updateCollectionState(boolean collectionStatus);

    void setupTabs(boolean isManualMode);

    default void setFocused(boolean focused) {
        updateCollectionState(focused);
    }

    /**
     * The flag is passed on unchanged as setupTabs' manual mode.
     */
    default void setFocusEnabled(boolean manualMode) {
        setupTabs(manualMode);
    }
}
