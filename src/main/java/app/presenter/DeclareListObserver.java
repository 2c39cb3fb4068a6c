/*
 * Receives the nine-item pages built by DeclarePageSplitter and passes them to the presenter's
 * view, and reports failure when splitting fails.
 */
package app.presenter;

import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DeclareListObserver implements SingleObserver<List<List<DeviceDeclareDataItem>>> {
    public final DeclarePresenter presenter;

    public DeclareListObserver(DeclarePresenter declarePresenter) {
        presenter = declarePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(List<List<DeviceDeclareDataItem>> listData) {
        if (presenter.getView() == null) return;
        presenter.getView().showGroupedItems(listData, true);
    }

    @Override
    public void onError(Throwable e) {
        // An error here includes a null or empty source list, which the splitter raises as a
        // Throwable.
        if (presenter.getView() == null) return;
        presenter.getView().showGroupedItems(null, false);
    }
}
