/*
 * Drives the home screen. loadHome fetches home data for an organization and, on any reply with an
 * attached view, schedules real-time polling. Message 10 on realTimeHandler fetches real-time data
 * when orgId is non-empty and polling is enabled. HomeRealTimeCallback then schedules the next
 * message 60 s later. This loop ends when the view detaches or when stopRealTime removes pending
 * messages. orgId is shared: loadHome and startRealTime write it, and the handler reads it. The
 * class also flattens the department tree into a numbered list, using nodeCount as a counter that
 * DepartmentTreeTask resets.
 */
package app.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.ui.base.BasePresenter;
import app.view.HomeView;
import api.ApiClient;
import com.cyratro.model.device.DepartmentResponse;
import com.cyratro.model.device.TreeListBean;
import com.cyratro.model.home.HomeResponse;
import app.common.EnergyLog;
import app.common.ViewHelper;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * The last organization passed to loadHome or startRealTime; each real-time request uses it.
     */
    public String orgId;
    /**
     * Running number of flattened nodes; each node takes the value after the increment, so
     * numbering starts at 1 after a reset to 0.
     */
    public int nodeCount;
    /**
     * False until setRealTimeEnabled(true), so messages that arrive before then make no request.
     */
    public boolean realTimeEnabled;
    // 消息 10 为实时数据请求
    public Handler realTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                EnergyLog.logInfo("HomePresenter---Handler---HANDLER_REALTIME_REQUEST---orgId::" + orgId);
                // A message can still arrive while polling is disabled, such as the immediate one
                // sent by loadHome's onError. This gate stops it from making a request.
                if (!TextUtils.isEmpty(orgId) && realTimeEnabled) {
                    HomePresenter.this.orgId = orgId;
                    ApiClient.getService()
                            .getRealTimeData(orgId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new HomeRealTimeCallback(HomePresenter.this));
                }
            }
        }
    };

    public void loadHome(String orgId) {
        // Stored so that startRealTime in onSuccess can poll the same organization.
        this.orgId = orgId;
        ApiClient.getService()
                .getHomeData(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HomeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.handleError(e);
                        if (getView() == null) {
                            stopRealTime();
                            return;
                        }
                        // Removing first leaves one pending message; sending it at once starts a
                        // real-time fetch without the 60 s wait.
                        realTimeHandler.removeMessages(10);
                        realTimeHandler.sendEmptyMessage(10);
                        getView().showHome(null);
                    }

                    @Override
                    public void onSuccess(HomeResponse response) {
                        if (getView() == null) {
                            stopRealTime();
                            return;
                        }
                        // Scheduled before the code check, so polling also starts after a
                        // non-SUCCESS reply.
                        startRealTime(HomePresenter.this.orgId);
                        if ("SUCCESS".equals(response.getCode())) {
                            // initData is called on the data before the view receives it.
                            response.getData().initData();
                            getView().showHome(response.getData());
                        } else {
                            getView().showHome(null);
                        }
                    }
                });
    }

    /**
     * 将部门树递归展开为单层列表
     *
     * @param parentId    父节点编号
     * @param treeList    展开后的列表
     * @param departments 树形结构列表数据
     */
    public final void flattenDepartments(int parentId, List<TreeListBean> treeList, List<DepartmentResponse.Department> departments) {
        // The walk is depth first in preorder. For example, [A{A1, A2}, B] from nodeCount 0 gives
        // A=1 (parent 0), A1=2 (parent 1), A2=3 (parent 1), B=4 (parent 0).
        for (int i = 0; i < departments.size(); i++) {
            EnergyLog.logInfo("parentId-->" + parentId);
            nodeCount++;
            DepartmentResponse.Department department = departments.get(i);
            // The department's flag is stored as its string form in the flattened bean.
            treeList.add(new TreeListBean(nodeCount, parentId, department.getOrgName(), department.getId(), String.valueOf(department.getFlag())));
            List<DepartmentResponse.Department> children = department.getChildren();
            if (children != null && children.size() > 0) {
                // At this point nodeCount still holds this department's own number, because its
                // children are walked right after it. That number becomes their parent id.
                flattenDepartments(nodeCount, treeList, children);
            }
        }
    }

    /**
     * Starting only schedules a message 60 s ahead, and the flag is set before that message can
     * run on the handler's thread.
     */
    public void setRealTimeEnabled(boolean enabled) {
        if (enabled) {
            startRealTime(orgId);
        } else {
            stopRealTime();
        }
        realTimeEnabled = enabled;
    }

    /**
     * Removing any pending message first means repeated calls keep a single timer and restart its
     * 60 s countdown.
     */
    public void startRealTime(String orgId) {
        EnergyLog.logInfo("HomePresenter---startGetRealTime---orgId:" + orgId);
        this.orgId = orgId;
        if (realTimeHandler != null) {
            realTimeHandler.removeMessages(10);
            //实时数据拉取频率为1分钟
            realTimeHandler.sendEmptyMessageDelayed(10, 60 * 1000);
        }
    }

    /**
     * Only pending messages are removed. A request already in flight still reaches
     * HomeRealTimeCallback, which reschedules polling if the view is attached.
     */
    public void stopRealTime() {
        EnergyLog.logInfo("HomePresenter---stopRealTime---");
        if (realTimeHandler != null) {
            realTimeHandler.removeMessages(10);
        }
    }

}
