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

    void hideLoading();

    void setLoading(boolean visable, int index);

    void showTree(LinkedList<TreeModel> treeData);

    void showCategories(List<DicTypeResponse.DicType> list);

    void showLevels(List<DicTypeResponse.DicType> list);

    void showStatuses(List<DicTypeResponse.DicType> list);

    void showRegions(List<DicTypeResponse.DicType> list);

    void showDicTypes(List<DicTypeResponse.DicType> list);

    void showAlarms(List<AlarmCenterResponse.AlarmInfo> data, int total);
}
