/*
 * Holds the state of the operate-analysis screen that the callback classes in this package share,
 * and runs the last request of its load chain. OperateDictCallback and OperateDataItemCallback
 * read orgId, and OperateRuleCallback writes dicTypeData. OperateRuleCallback then calls
 * loadRunList with the code of the first rule type. loadRunList fetches the run bodies for that
 * code and hands them to the view.
 */
package app.energy.analysis;

import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TimeConfigRule;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.OperateBodyResponse;

import app.ui.base.BasePresenter;
import app.range.DateRangeProvider;
import app.common.ViewHelper;
import view.energy.OperateView;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the operate-analysis screen. The callback chain fills dicTypes and dicTypeData,
 * and orgId must be set before the chain starts.
 */
public class OperatePresenter extends BasePresenter<OperateView> {

    public String orgId;
    public DateRangeProvider timeRangeModel;
    /**
     * These start as empty lists, so reads that happen before the chain fills them do not see
     * null. OperateRuleCallback may still replace dicTypeData with null, and it checks for that
     * case.
     */
    public List<DicTypeResponse.DicType> dicTypes = new ArrayList<>();
    public TimeConfigRule timeRule;
    public List<DicTypeResponse.DicType> dicTypeData = new ArrayList<>();

    public List<String> dataItemCodes = new ArrayList<>();
    public List<String> bodyIds = new ArrayList<>();

    /**
     * Shows the loading dialog, fetches the run list for dictCode on the IO scheduler and delivers
     * it on the main thread. The observer dismisses the dialog on error and at the start of
     * onSuccess, so this also closes the dialog left open by OperateRuleCallback.
     */
    public void loadRunList(String dictCode) {
        ViewHelper.showLoading((BaseActivity) getView(), true);
        api.ApiClient.getService().getRunRuleById(dictCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OperateBodyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.dismissDialog();
                    }

                    @Override
                    public void onSuccess(OperateBodyResponse response) {
                        ViewHelper.dismissDialog();
                        if (getView() == null) {
                            return;
                        }
                        // Only a SUCCESS code reaches the view. Any other code just leaves the
                        // already dismissed dialog closed.
                        if ("SUCCESS".equals(response.getCode())) {
                            getView().showOperateBodies(response.getData().getRunList());
                        } else {
                            ViewHelper.dismissDialog();
                        }
                    }
                });

    }

}
