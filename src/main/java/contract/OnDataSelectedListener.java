package contract;

import com.cyratro.model.interfaces.IDataItemSelectData;

import java.util.List;

/**
 * Receives the run bodies picked in DataSelectDialog; the dialog's activity implements it.
 */
public interface OnDataSelectedListener {
    void onOperateBodiesSelected(List<? extends IDataItemSelectData> bodies);
}
