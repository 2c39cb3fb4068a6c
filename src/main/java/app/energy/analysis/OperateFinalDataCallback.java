package app.energy.analysis;

import com.cyratro.model.energyunit.OperateFinalDataResponse;

import app.common.ViewHelper;

import java.util.Objects;

/**
 * Fifth step: passes the result data through FinalDataInitializer and on to
 * OperateFinalDataSubscriber.
 */
public class OperateFinalDataCallback implements r7.l_2<OperateFinalDataResponse> {
    public final OperatePresenter presenter;

    public OperateFinalDataCallback(OperatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        Objects.toString(e);
    }

    @Override
    public void onSubscribe(s7.b_2 d) {
    }

    @Override
    public void onSuccess(OperateFinalDataResponse response) {
        if (presenter.getView() == null) {
            ViewHelper.dismissDialog();
            return;
        }
        // 5.更新结果表
        if ("SUCCESS".equals(response.getCode())) {
            FinalDataInitializer initializer = new FinalDataInitializer(presenter, response.getData());
            // The dialog stays open here. OperateFinalDataSubscriber closes it on success or on
            // error.
            new b8.a_2<>(initializer).d(g8.a_2.b).a(q7.b_2.a()).b(new OperateFinalDataSubscriber(presenter));
        }
    }
}
