/*
 * Receives the time-type dictionary for LoadDetailPresenter. While the view is attached, it then
 * asks the presenter to load the data items of its energyUnitId, so the dictionary always comes
 * before the data items.
 */
package presenter;

import com.cyratro.model.device.DicTypeResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import presenter.energy.LoadDetailPresenter;

/**
 * 负荷分析 - 时间类型字典回调：交给页面后接着加载数据项（失败时也继续）
 */
public class LoadDetailObserver implements SingleObserver<DicTypeResponse> {

    public final LoadDetailPresenter presenter;

    public LoadDetailObserver(LoadDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(DicTypeResponse response) {
        if (presenter.getView() == null) return;
        // A code other than "SUCCESS" hands the view null before the data items load.
        presenter.getView().onDicTypesLoaded("SUCCESS".equals(response.getCode()) ? response.getData() : null);
        presenter.loadDataItems(presenter.energyUnitId);
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) return;
        // On error the view is not told about the dictionary; only the data item load goes ahead.
        presenter.loadDataItems(presenter.energyUnitId);
    }
}
