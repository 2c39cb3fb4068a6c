/*
 * Main-screen presenter whose view is shared by the message-count and user-info observers.
 */
package app.presenter;

import app.ui.base.BasePresenter;
import view.MainView;

public class MainPresenter extends BasePresenter<MainView> {
}
