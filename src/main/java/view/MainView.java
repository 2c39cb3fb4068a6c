package view;

import com.cyratro.model.login.UserInfoResponse;

import app.ui.base.BaseView;

/**
 * The main screen's user header: the user's profile and the unread-message count.
 */
public interface MainView extends BaseView {

    void showUserInfo(UserInfoResponse.User user);

    void showMsgCount(boolean success, int unReadCount);
}
