package app.bill;

import app.ui.base.BasePresenter;

import app.ui.view.BillView;

/**
 * Presenter for bill views; its observers check getView() for null and skip updates when it is.
 */
public class BillPresenter extends BasePresenter<BillView> {

}
