/*
 * Drives the device list screen with two requests, both run on the IO scheduler and delivered on
 * the main thread. loadDevices fetches one page of devices for a device type, optionally limited
 * to an organisation subtree taken from orgTree. loadDeviceTypes fetches the
 * organisation/device-type tree and builds it through TreeUtils. DeviceTypeObserver and
 * RecordsCallback then pass the built tree to the view. Results or failures reach the view only
 * while it is attached.
 */
package app.device;

import com.cyratro.model.common.DeviceType;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListRequest;
import com.cyratro.model.device.DeviceListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;
import app.config.AppConfig;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.common.TreeUtils;
import contract.DeviceListView;

public class DeviceListPresenter extends BasePresenter<DeviceListView> {
    /**
     * Set by callers before loadDevices. While it is null the request carries no organisation
     * list.
     */
    public TreeModel orgTree;

    /**
     * The device type is echoed back to showDevices in every outcome, so the view can tell which
     * type a page, or a failure, belongs to.
     */
    public void loadDevices(final int page, final DeviceType deviceType) {
        // The page size is taken from AppConfig.pageSize.
        int size = AppConfig.pageSize;
        DeviceListRequest.Page pageItem = new DeviceListRequest.Page(page, size);
        String firstLevel = deviceType.getFirstLevel();
        String secondLevel = deviceType.getSecondLevel();

        // The organisation list starts with the root's org id, followed by whatever ids
        // TreeUtils.collectOrgIds adds from the root's child list.
        List<String> orgTreeList=null;
        TreeModel rootTree=orgTree;
        if(rootTree!=null){
            orgTreeList=new ArrayList<>();
            orgTreeList.add(rootTree.getOrgId());
            TreeUtils.collectOrgIds(orgTreeList,rootTree.get_childrenList());
        }
        DeviceListRequest requestBody = new DeviceListRequest(pageItem, firstLevel, secondLevel,orgTreeList);
        // The request object is converted to a request body by TreeUtils before it is sent.
        ApiClient.getApi().queryAllDevices(TreeUtils.toRequestBody(requestBody))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread()) // 在主线程中处理结果
                .subscribe(new SingleObserver<DeviceListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DeviceListResponse response) {
                        if (getView() == null)
                            return;
                        // A failed result is reported the same way as a request error: a null
                        // device list for the requested type.
                        if (TreeUtils.isSuccess(response)) {
                            //回调设备
                            getView().showDevices(deviceType, response.getData().getRecords());
                        } else {
                            getView().showDevices(deviceType, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null)
                            return;
                        getView().showDevices(deviceType, null);
                    }
                });
    }

    /**
     * Completion is handled by DeviceTypeObserver, which holds this presenter to reach its view.
     */
    public void loadDeviceTypes(String sysType) {
        ApiClient.getApi().listDeviceOrgTree(sysType)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread()) // 在主线程中处理结果
                .subscribe(new DeviceTypeObserver(this));
    }


    /**
     * Receives the raw tree list and hands it to TreeUtils for building. The built result arrives
     * later through RecordsCallback, which reaches this presenter's view via owner.
     */
    public static class DeviceTypeObserver implements SingleObserver<ApiResponse<List<TreeModel>>> {
        final DeviceListPresenter owner;

        public DeviceTypeObserver(DeviceListPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(ApiResponse<List<TreeModel>> deviceTypeApiResponse) {
            if (owner.getView() == null)
                return;
            // Only the exact code SUCCESS builds the tree. Any other code shows null device types
            // and a null map.
            if ("SUCCESS".equals(deviceTypeApiResponse.getCode())) {
                List<TreeModel> records = deviceTypeApiResponse.getData();
                // An empty filter map is passed, so nothing is preset for filtering before the
                // build.
                HashMap<String, Integer> filter = new HashMap<>();
                RecordsCallback recordsCallback= new RecordsCallback(this);
                TreeUtils.loadTreeWithOptions(records, recordsCallback,true, true,filter);
            } else {
                owner.getView().showDeviceTypes(null, null);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (owner.getView() == null)
                return;
            owner.getView().showDeviceTypes(null, null);
        }
    }
}
