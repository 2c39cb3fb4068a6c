/*
 * Receives the share result and shows its first entry, with columns sized by fillShareTable. It
 * falls back to an empty table on errors, non-SUCCESS codes or an empty list. The loading dialog
 * is dismissed first on success, and on error only when the view is still attached.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.ShareResultResponse;

import app.common.ViewHelper;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ShareResultCallback implements SingleObserver<ShareResultResponse> {
    public final SharePresenter presenter;

    public ShareResultCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // 先加载空数据
        if(presenter.getView() == null) {
            // On error with no view, the method returns before dismissDialog, unlike the success
            // path.
            return;
        }
        presenter.showEmptyShare();
        ViewHelper.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ShareResultResponse response) {
        // 加载分享结果
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        if (!"SUCCESS".equals(response.getCode())) {
            presenter.showEmptyShare();
            return;
        }
        // Only the first Data element is sized and shown. Any further elements are ignored.
        List<ShareResultResponse.Data> list = response.getData();
        if (list.size() == 0) {
            presenter.showEmptyShare();
        } else {
            presenter.fillShareTable(list.get(0));
            presenter.getView().showShareResult(list.get(0));
        }
    }
}
