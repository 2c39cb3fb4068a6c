package views;

import view.MainView;

/**
 * The mine tab, shown through MainPresenter: its badge method takes the unread count.
 */
public interface MineView extends MainView {

    void showMessageBadge(boolean success, int unReadCount);

    @Override
    default void showMsgCount(boolean success, int unReadCount) {
        showMessageBadge(success, unReadCount);
    }
}
