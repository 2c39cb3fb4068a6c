/*
 * Completes a login in two requests. After a successful login response, the token goes into
 * App.loginToken and preferences, together with the account, the AES-encrypted password, the name
 * and the photo. Next the authorized menus are fetched, and their URLs are stored as one
 * comma-joined string. Every path, success or failure, ends in onResult, which hands the outcome
 * to the presenter's LoginView or, when that view is gone, only dismisses the loading dialog.
 */
package login;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.EncryptUtils;
import com.cyratro.app.App;
import com.cyratro.model.login.LoginResponse;
import com.cyratro.model.login.UserPermissionResponse;

import java.util.List;

import api.ApiClient;
import app.common.SpUtils;
import app.common.ToastUtils;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import views.LoginView;

/**
 * 登录结果：保存token、账号、加密后的密码和用户信息，再取授权菜单，最后交给 LoginView.onLoginResult
 */
public class LoginCallback implements SingleObserver<LoginResponse> {
    public final LoginPresenter presenter;
    public final String userName;
    public final String password;

    public LoginCallback(LoginPresenter presenter, String userName, String password) {
        this.presenter = presenter;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(LoginResponse response) {
        LoginResponse.ResponseData data = response.getData();
        // A login counts as failed unless the code is "SUCCESS", data is present and the token is
        // non-empty. The server message is toasted only when it has text.
        if (!"SUCCESS".equals(response.getCode()) || data == null || TextUtils.isEmpty(data.getId_token())) {
            if (!TextUtils.isEmpty(response.getMessage())) {
                ToastUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT);
            }
            onResult(false, null);
            return;
        }
        // The token is set in memory before the menu request is built, so that request goes out
        // with it.
        App.loginToken = data.getId_token();
        SpUtils.putString("loginToken", data.getId_token());
        SpUtils.putString("userAccount", userName);
        // 与 LoginActivity 回填时的解密方式一致：AES/ECB/PKCS5Padding 后转十六进制
        SpUtils.putString("password", EncryptUtils.encryptAES2HexString(password.getBytes(),
                ViewHelper.getPswKey().getBytes(), "AES/ECB/PKCS5Padding", null));
        SpUtils.putString("userName", data.getName());
        SpUtils.putString("userPhoto", data.getImgUrl());
        // 登录后取授权菜单(请求头已带上新token)
        ApiClient.getApi().getAppMenus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserPermissionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UserPermissionResponse menus) {
                        List<UserPermissionResponse.Data> list = "SUCCESS".equals(menus.getCode()) ? menus.getData() : null;
                        StringBuilder ids = new StringBuilder();
                        // A failed menu code or a null list leaves ids empty, yet the login still
                        // reports success with a null menu list. Three menus with URLs a, b and c
                        // are stored as "a,b,c".
                        for (int i = 0; list != null && i < list.size(); i++) {
                            ids.append(i == 0 ? "" : ",").append(list.get(i).getMenuUrl());
                        }
                        SpUtils.putString("userMenuList", ids.toString());
                        onResult(true, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.handleError(e);
                        // A menu request error turns the whole login into a failure, even though
                        // the token and credentials are already saved.
                        onResult(false, null);
                    }
                });
    }

    @Override
    public void onError(Throwable e) {
        // Errors of the login request itself pass through the shared error handler before failure
        // is reported.
        ViewHelper.handleError(e);
        onResult(false, null);
    }

    /**
     * Each path above calls this on the main thread. The null check covers a page that was closed
     * while the requests were in flight.
     */
    public void onResult(boolean isSuccess, List<UserPermissionResponse.Data> menus) {
        LoginView view = presenter.getView();
        if (view != null) {
            view.onLoginResult(isSuccess, menus);
        } else {
            ViewHelper.dismissDialog();
        }
    }
}
