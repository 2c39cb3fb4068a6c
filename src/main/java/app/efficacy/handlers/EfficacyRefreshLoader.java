package app.efficacy.handlers;

import androidx.annotation.NonNull;

import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.activity.efficacy.EfficacyAnalysisActivity;

import java.util.LinkedList;

import api.ApiClient;
import presenter.EfficacyCallback;
import presenter.EfficacyPresenter;

/**
 * 能效分析 - 下拉刷新回调
 */
public class EfficacyRefreshLoader implements h7.f_2 {
    public final EfficacyAnalysisActivity activity;

    public EfficacyRefreshLoader(EfficacyAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull f7.f_2 refreshLayout) {
        LinkedList<TreeModel> treeList = activity.mOrgSelectDialog.treeList;
        // Refresh order: org tree first, then fee options, and the full load only once both are
        // present.
        if (treeList == null || treeList.size() == 0) {
            // 组织树为空时先请求组织树
            EfficacyPresenter presenter = (EfficacyPresenter) activity.presenter;
            r7.j_2 request = ApiClient.getService().getOrgTree().d(g8.a_2.b);
            r7.i_2 scheduler = q7.b_2.a();
            EfficacyCallback callback = new EfficacyCallback(presenter);
            // A NullPointerException passes through unchanged. Any other Throwable goes to
            // d6.a_2.x and is rethrown wrapped in a NullPointerException with it as the cause.
            try {
                request.b(new b8.b_2.a_2<>(callback, scheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                d6.a_2.x(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else if (activity.mFeeSelectDialog.isDataEmpty()) {
            ((EfficacyPresenter) activity.presenter).loadFeeData();
        } else {
            ((EfficacyPresenter) activity.presenter).load();
        }
    }
}
