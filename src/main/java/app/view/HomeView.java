package app.view;

import com.cyratro.model.device.TreeListBean;
import com.cyratro.model.home.HomeResponse;

import app.ui.base.BaseView;

import java.util.LinkedList;
import java.util.List;

/**
 * The home page: org tree, home data and real-time tiles (null when a load failed).
 */
public interface HomeView extends BaseView {
    void showHome(HomeResponse.Data data);

    void showRealTime(List<HomeResponse.RealTimeDataBean> realTimeDataList);

    void showDepartments(LinkedList<TreeListBean> treeList);
}
