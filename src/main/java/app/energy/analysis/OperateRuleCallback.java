/*
 * Third step of the operate-screen load chain. It prepares the run-rule response, stores its type
 * list in presenter.dicTypeData, and shows that list next to the filtered dictionary types. It
 * then loads the run list for the first rule type through loadRunList.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.OperateRuleResponse;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class OperateRuleCallback implements SingleObserver<OperateRuleResponse> {
    public final OperatePresenter presenter;

    public OperateRuleCallback(OperatePresenter presenter) {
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
    public void onSuccess(OperateRuleResponse response) {
        if (presenter.getView() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        if (!"SUCCESS".equals(response.getCode())) {
            ViewHelper.dismissDialog();
            return;
        }
        response.initTypeList();
        presenter.dicTypeData = response.getDicTypeData();
        // The view receives both lists even when dicTypeData turns out to be null or empty.
        presenter.getView().showDicTypes(presenter.dicTypes, presenter.dicTypeData);

        // With no rule types there is nothing to select, so the dialog is closed here. Otherwise
        // loadRunList takes over the dialog and closes it when its reply arrives.
        if ( presenter.dicTypeData == null || presenter.dicTypeData.size() <= 0 ) {
            ViewHelper.dismissDialog();
            return;
        }

        String select_code = presenter.dicTypeData.get(0).getDictCode();
        presenter.loadRunList(select_code);
    }

}
