/*
 * Presenter bound to a plain BaseView that adds nothing to BasePresenter.
 */
package app.presenter;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class GenericPresenter extends BasePresenter<BaseView> {

}
