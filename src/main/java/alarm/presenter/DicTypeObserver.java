/*
 * Receives the consult-type dictionary that FeedbackListObserver requests after a list page. It
 * passes that dictionary to the view's filtered-type display together with a success flag.
 */
package alarm.presenter;

import com.cyratro.model.device.DicTypeResponse;

import java.util.List;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 字典项的请求结果
 */
public class DicTypeObserver implements SingleObserver<DicTypeResponse> {

    public final FeedbackPresenter presenter;

    public DicTypeObserver(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(DicTypeResponse dicTypesApiResponse) {
        ViewHelper.dismissDialog();
        if (presenter.getView() != null) {
            if ("SUCCESS".equals(dicTypesApiResponse.getCode())) {
                // getData is cast to a raw List before it is displayed. Any code other than
                // "SUCCESS" gives the view null with false.
                List data = (List) dicTypesApiResponse.getData();
                presenter.getView().showDicTypesFiltered(data, true);
            } else {
                presenter.getView().showDicTypesFiltered(null, false);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the dialog is closed and the error is handed to ViewHelper before the view is
        // checked. Both therefore happen even if the view has detached.
        ViewHelper.dismissDialog();
        ViewHelper.handleError(throwable);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDicTypesFiltered(null, false);
    }

}
