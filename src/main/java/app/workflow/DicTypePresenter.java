/*
 * Loads two dictionary lists one after the other and hands both to PatrolDeviceView.showDicTypes.
 * loadCount, which the caller resets to 0 first, tells a response apart. On the first list it is
 * stored in dicTypes and a request for "T_DIC_DEFECTTYPE" is chained; on the second list both
 * lists are shown. The progress dialog is dismissed on error, on a non-SUCCESS code or after the
 * second list.
 */
package app.workflow;

import com.cyratro.model.device.DicTypeResponse;

import api.ApiClient;

import app.common.ViewHelper;
import app.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import patrol.PatrolDeviceView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DicTypePresenter extends BasePresenter<PatrolDeviceView> {
    /**
     * First dictionary list, held until the second request returns.
     */
    public List<DicTypeResponse.DicType> dicTypes;
    /**
     * Successful responses since the last reset; 0 means the next success is the first list.
     */
    public int loadCount = 0;

    /**
     * 加载字典数据
     *
     * @param type 字典类型
     */
    public final void loadDicTypes(String type) {
        ApiClient.getApi().getDictChildList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DicTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.dismissDialog();
                    }

                    @Override
                    public void onSuccess(DicTypeResponse response) {
                        if ("SUCCESS".equals(response.getCode())) {
                            // Trace: after a reset to 0, the first success stores its data and
                            // issues the second request; loadCount becomes 1 before that answer
                            // arrives on the main thread. The second success sees 1, shows both
                            // lists, and loadCount becomes 2.
                            if (loadCount < 1) {
                                dicTypes = response.getData();
                                DicTypePresenter.this.loadDicTypes("T_DIC_DEFECTTYPE");
                            } else {
                                ViewHelper.dismissDialog();
                                if (getView() == null) {
                                    return;
                                }
                                getView().showDicTypes(dicTypes, response.getData());
                            }
                            loadCount++;
                        } else {
                            // A non-SUCCESS code ends the chain without any view callback.
                            ViewHelper.dismissDialog();
                        }
                    }
                });
    }
}
