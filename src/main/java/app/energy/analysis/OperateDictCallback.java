/*
 * First step of the operate-screen load chain. It stores the dictionary types from the response in
 * presenter.dicTypes, with the HOUR entry removed. It then requests the energy data items for
 * presenter.orgId with the fixed type code "02" and passes the reply to OperateDataItemCallback. A
 * missing view or a non-SUCCESS code ends the chain and dismisses the loading dialog.
 */
package app.energy.analysis;

import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DicTypeResponse;

import api.ApiClient;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OperateDictCallback implements SingleObserver<DicTypeResponse> {
    public final OperatePresenter presenter;

    public OperateDictCallback(OperatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(DicTypeResponse response) {
        if (presenter.getView() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        if (!"SUCCESS".equals(response.getCode())) {
            ViewHelper.dismissDialog();
            return;
        }
        // The raw list is assigned here and replaced below by a filtered copy. Only the filtered
        // copy reaches showDicTypes in OperateRuleCallback.
        presenter.dicTypes = response.getData();

        // 移除 按小时 dictCode == "HOUR"
        List<DicTypeResponse.DicType> list = new ArrayList<>();
        // A new list is built instead of removing entries from the one being iterated. For
        // example, codes [A, HOUR, B] become [A, B], and the original order is kept.
        for (DicTypeResponse.DicType dicType: presenter.dicTypes) {
            if ( !"HOUR".equals(dicType.getDictCode()) ) {
                list.add(dicType);
            }
        }
        presenter.dicTypes = list;

        // Loading is shown again before the next request. Each callback in the chain dismisses it
        // when the chain stops.
        ViewHelper.showLoading((BaseActivity) presenter.getView(), true);
        ApiClient.getService().getEnergyUnitData(presenter.orgId, "02")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OperateDataItemCallback(presenter));
    }

}
