/*
 * Handles pull-to-refresh on the energy unit page. With no unit chosen yet, it fetches the
 * organisation tree on an IO thread and passes the result, on the main thread, to a
 * DataSourceCallback bound to the presenter. Once a unit is chosen, it instead asks the presenter
 * to load that unit's functions.
 */
package app.ui.handlers;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import api.ApiClient;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.rx.scheduler.MainThreadSchedulers;
import app.presenter.DataSourceCallback;
import app.presenter.EnergyUnitPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.schedulers.Schedulers;
import app.common.ToastUtils;
import app.common.ViewHelper;

public class EnergyRefreshListener implements OnRefreshListener {
    public final EnergyUnitFragmentNew fragment;

    public EnergyRefreshListener(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (null == fragment.currentTreeModel) {
            EnergyUnitPresenter energyPresenter = (EnergyUnitPresenter) fragment.presenter;
            ApiClient.getInstance().listOrgTree().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new DataSourceCallback(energyPresenter));
        } else {
            // A permission flag of "0" stops the reload and shows the no-permission toast. The
            // refresh header has to be closed here because no request is started on this path.
            if ("0".equals(fragment.currentTreeModel.getPermissionFlag())) {
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.no_permission_unit), Toast.LENGTH_SHORT);
                // 刷新数据，还原刷新头
                ViewHelper.finishRefreshAndLoad(fragment.layoutRefresh);
                return;
            }

            ((EnergyUnitPresenter) fragment.presenter).loadFunctions(fragment.currentTreeModel.getOrgId());
        }
    }
}
