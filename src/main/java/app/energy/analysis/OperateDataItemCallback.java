/*
 * Second step of the operate-screen load chain. It takes the energy data items requested by
 * OperateDictCallback and shows them. It then requests the run rules for presenter.orgId and hands
 * the reply to OperateRuleCallback. Every early exit dismisses the loading dialog, because no
 * later step runs to close it.
 */
package app.energy.analysis;

import com.cyratro.base.BaseActivity;
import com.cyratro.model.energyunit.DataItemResponse;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OperateDataItemCallback implements SingleObserver<DataItemResponse> {
    public final OperatePresenter presenter;

    public OperateDataItemCallback(OperatePresenter presenter) {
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
    public void onSuccess(DataItemResponse response) {
        // ViewHelper.dismissDialog is static, so the dialog is closed even when the view has gone
        // and the chain stops here.
        if (presenter.getView() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        if (!"SUCCESS".equals(response.getCode())) {
            ViewHelper.dismissDialog();
            return;
        }
        // 2.显示数据项
        presenter.getView().showEnergyData(response.getData());
        // 3.加载运行规则
        ViewHelper.showLoading((BaseActivity) presenter.getView(), true);
        // The request runs on the IO scheduler and is delivered on the main thread, so
        // OperateRuleCallback can touch the view directly.
        api.ApiClient.getService().getRunRuleByEnergyUnit(presenter.orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OperateRuleCallback(presenter));
    }
}
