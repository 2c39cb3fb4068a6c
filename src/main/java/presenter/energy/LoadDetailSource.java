/*
 * When subscribed, copies the presenter's current singleTimeMode onto the detail, calls initData,
 * and emits that same detail object. The work runs on whichever thread the subscription is made
 * on.
 */
package presenter.energy;

import com.cyratro.model.energyunit.efficacy.LoadDetail;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public class LoadDetailSource implements SingleOnSubscribe<LoadDetail> {
    public final LoadDetailPresenter presenter;
    public final LoadDetail detail;

    public LoadDetailSource(LoadDetailPresenter presenter, LoadDetail detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public void subscribe(SingleEmitter<LoadDetail> emitter) {
        detail.setSingleTimeMode(presenter.singleTimeMode);
        detail.initData();
        emitter.onSuccess(detail);
    }
}
