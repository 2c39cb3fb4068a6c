package login;

import app.ui.base.BasePresenter;
import views.LoginView;

/**
 * 登录页的 presenter，LoginCallback 通过它把结果交给页面
 */
public class LoginPresenter extends BasePresenter<LoginView> {
}
