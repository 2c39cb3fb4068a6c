package app.view;

import com.cyratro.model.patrol.PatrolHomeResponse;

import app.ui.base.BaseView;

import java.util.List;

/**
 * The patrol home page: shows the patrol categories with their pending counts (null when the
 * load failed).
 */
public interface PatrolHomeView extends BaseView {
    void showPatrolHome(List<PatrolHomeResponse.Data> items);
}
