/*
 * Takes the department tree reply for a HomePresenter. On SUCCESS, the tree is flattened on the IO
 * scheduler by DepartmentTreeTask, and the flat list goes to TreeListCallback on the main thread;
 * that callback shows the list and loads home data for the first node. An error or a non-SUCCESS
 * reply shows a null department list if the view is still attached.
 */
package app.presenter;

import com.cyratro.model.device.DepartmentResponse;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

public class DepartmentCallback implements SingleObserver<DepartmentResponse> {

    public final HomePresenter presenter;

    public DepartmentCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDepartments(null);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DepartmentResponse response) {
        if ("SUCCESS".equals(response.getCode())) {
            // Null data is passed on as is; DepartmentTreeTask then emits an error, and
            // TreeListCallback shows a null list.
            List<DepartmentResponse.Department> departs = (List<DepartmentResponse.Department>) response.getData();
            new SingleCreate<>(new DepartmentTreeTask(presenter, departs))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TreeListCallback(presenter));
        } else {
            // Guarded because this branch touches the view directly, while the SUCCESS branch
            // leaves view checks to TreeListCallback.
            if (presenter.getView() != null) {
                presenter.getView().showDepartments(null);
            }
        }
    }

}
