/*
 * Shows one page of feedback dictionary items in the view, then starts the consult-type request,
 * so the two lists load one after the other and DicTypeObserver finishes the sequence. This
 * observer closes the loading dialog only on error. On success the dialog stays open until
 * DicTypeObserver runs.
 */
package alarm.presenter;

import java.util.List;

import com.cyratro.model.device.DicTypeResponse;

import app.common.ViewHelper;
import app.ui.base.ApiResponse;
import api.ApiClient;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 列表数据的请求结果，之后继续请求字典数据
 */
public class FeedbackListObserver implements SingleObserver<ApiResponse<List<DicTypeResponse.DicType>>> {

    public final FeedbackPresenter presenter;

    public FeedbackListObserver(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<List<DicTypeResponse.DicType>> dicTypesApiResponse) {
        // Both outcomes of the page request still lead to the consult-type request, but only while
        // a view is attached.
        if (presenter.getView() != null) {
            if ("SUCCESS".equals(dicTypesApiResponse.getCode())) {
                List data = dicTypesApiResponse.getData();
                presenter.getView().showDicTypesPage(data, true);
            } else {
                presenter.getView().showDicTypesPage(null, false);
            }

            // Started from the main-thread callback. The same presenter is passed on, so
            // DicTypeObserver reaches the same view.
            ApiClient.getService().getConsultTypes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DicTypeObserver(presenter));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On error the chain stops here, and the consult-type request is not made.
        ViewHelper.dismissDialog();

        ViewHelper.handleError(throwable);

        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().showDicTypesPage(null, false);
    }

}
