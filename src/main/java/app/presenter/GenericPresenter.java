package app.presenter;

import app.ui.base.BasePresenter;

/**
 * Presenter with no members of its own, for views of any type.
 */
public class GenericPresenter extends BasePresenter<Object> {

}
