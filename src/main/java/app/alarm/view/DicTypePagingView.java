/*
 * Contract for a view that receives dictionary types as pages or as filtered results, each with a
 * clear flag, and that can switch editing on or off.
 */
package app.alarm.view;

import com.cyratro.model.device.DicTypeResponse;

import app.ui.base.BaseView;

import java.util.List;

public interface DicTypePagingView extends BaseView {

    void showDicTypesPage(List<DicTypeResponse.DicType> list, boolean clear);

    void showDicTypesFiltered(List<DicTypeResponse.DicType> list, boolean clear);

    void setEditable(boolean isEditable);

}
