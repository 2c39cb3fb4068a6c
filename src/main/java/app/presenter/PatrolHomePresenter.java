/*
 * Presenter for PatrolHomeView with no behavior beyond BasePresenter.
 */
package app.presenter;

import app.ui.base.BasePresenter;
import app.view.PatrolHomeView;

public class PatrolHomePresenter extends BasePresenter<PatrolHomeView> {
}
