package app.alarm.view;

import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.usercenter.AlarmCenterResponse;

import app.ui.base.BaseView;

import java.util.LinkedList;
import java.util.List;

/**
 * Callbacks a presenter uses to fill one screen: a tree, dictionary type lists by kind, and a page
 * of alarms with the total count.
 */
public interface DicTypeView extends BaseView {

    void showEmpty();

    /**
     * Every filter list has arrived. AlarmCenterFragment answers it with loadData, its alarm list
     * load.
     */
    default void hideLoading() {
        loadData();
    }

    /**
     * A confirm result for the row at index (-1 for confirm-all). AlarmCenterFragment answers it
     * with onAlarmConfirmed.
     */
    default void setLoading(boolean visable, int index) {
        onAlarmConfirmed(visable, index);
    }

    default void loadData() {
    }

    default void onAlarmConfirmed(boolean success, int index) {
    }


    void showTree(LinkedList<TreeModel> treeData);

    void showCategories(List<DicTypeResponse.DicType> list);

    void showLevels(List<DicTypeResponse.DicType> list);

    void showStatuses(List<DicTypeResponse.DicType> list);

    void showRegions(List<DicTypeResponse.DicType> list);

    void showDicTypes(List<DicTypeResponse.DicType> list);

    void showAlarms(List<AlarmCenterResponse.AlarmInfo> data, int total);
}
