/*
 * Declares two callbacks. Real-time data arrives already split, so each inner list is shown as one
 * page.
 */
package contract;

import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.device.RealTimeDataResponse;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 实时数据：采集频率字典，以及按 9 项分页的实时数据（sizeChanged 为 true 时数据项有增减）
 */
public interface RealTimeDataView extends BaseView {
    void showRealTimeData(List<List<RealTimeDataResponse.Data>> pages, boolean sizeChanged);

    void showDicTypes(DicTypeResponse dicTypeResponse);
}
