/*
 * Receives the organization tree for efficacy analysis. A successful response is flattened by
 * TreeUtils.loadTree, which reports back through this same object as its TreeCallback. The flat
 * list, or null on any failure, then reaches the presenter's EfficacyView.
 */
package presenter;

import com.cyratro.model.common.TreeModel;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.common.TreeUtils;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 能效分析的组织树回调：把返回的树转成列表后交给页面，失败时交 null
 */
public class EfficacyCallback implements SingleObserver<ApiResponse<List<TreeModel>>>, TreeUtils.TreeCallback<LinkedList<TreeModel>> {

    public final EfficacyPresenter presenter;

    public EfficacyCallback(EfficacyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<List<TreeModel>> response) {
        // Checked before the tree is processed, so no conversion runs for a closed page.
        if (presenter.getView() == null) return;
        if (TreeUtils.isSuccess(response)) {
            // Passing this routes the outcome of the conversion to the TreeCallback methods below.
            TreeUtils.loadTree(response.getData(), this);
        } else {
            presenter.getView().onTreeLoaded(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A network error follows the same path as a failed conversion.
        onLoadFailed();
    }

    @Override
    public void onLoaded(LinkedList<TreeModel> treeModels, Map<String, Integer> orgNumMaps) {
        // orgNumMaps is not used; only the flattened list reaches the view.
        if (presenter.getView() == null) return;
        presenter.getView().onTreeLoaded(treeModels);
    }

    @Override
    public void onLoadFailed() {
        if (presenter.getView() == null) return;
        presenter.getView().onTreeLoaded(null);
    }
}
