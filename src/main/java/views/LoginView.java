/*
 * A single callback reports both the outcome and, when it succeeds, the menu list.
 */
package views;

import com.cyratro.model.login.UserPermissionResponse;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 登录页：登录结果(成功时带上授权的菜单)
 */
public interface LoginView extends BaseView {
    void onLoginResult(boolean isSuccess, List<UserPermissionResponse.Data> menus);
}
