/*
 * Contract for a demand screen. It receives width data of a type bounded by IDataMaxWidth, plus
 * the demand info.
 */
package view.energy;

import app.ui.base.BaseView;
import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;

public interface DemandView<T extends IDataMaxWidth> extends BaseView {
    void showDataWidth(T widthData);

    void showDemandInfo(DemandInfoResponse.Data data);
}
