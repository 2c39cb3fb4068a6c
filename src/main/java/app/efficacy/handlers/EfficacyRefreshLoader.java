/*
 * Pull-to-refresh handler for the efficacy page that loads whichever prerequisite is missing
 * first. An empty org tree triggers a listOrgTree request, subscribed on the io scheduler and
 * observed on the main thread with an EfficacyCallback. Otherwise an empty fee dialog triggers
 * loadFeeRules. loadEfficacyMain runs only when both are present.
 */
package app.efficacy.handlers;

import androidx.annotation.NonNull;

import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.activity.efficacy.EfficacyAnalysisActivity;

import java.util.LinkedList;

import api.ApiClient;
import presenter.EfficacyCallback;
import presenter.EfficacyPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

/**
 * 能效分析 - 下拉刷新回调
 */
public class EfficacyRefreshLoader implements OnRefreshListener {
    public final EfficacyAnalysisActivity activity;

    public EfficacyRefreshLoader(EfficacyAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reads the tree list held by the org dialog. The branches below run in dependency order:
        // org tree first, then fee rules, then main data.
        LinkedList<TreeModel> treeList = activity.mOrgSelectDialog.treeList;
        if (treeList == null || treeList.size() == 0) {
            // 组织树为空时先请求组织树
            EfficacyPresenter presenter = (EfficacyPresenter) activity.presenter;
            Single request = ApiClient.getService().listOrgTree().subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            EfficacyCallback callback = new EfficacyCallback(presenter);
            // A NullPointerException passes through unchanged. Any other Throwable goes to
            // Exceptions.throwIfFatal and is rethrown wrapped in a NullPointerException with it as the cause.
            try {
                request.observeOn(scheduler).subscribe(callback);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal errors such as VirtualMachineError directly, so only
                // non-fatal failures reach the wrapping below.
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else if (activity.mFeeSelectDialog.isDataEmpty()) {
            ((EfficacyPresenter) activity.presenter).loadFeeRules();
        } else {
            ((EfficacyPresenter) activity.presenter).loadEfficacyMain();
        }
    }
}
