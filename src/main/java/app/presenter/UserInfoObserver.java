/*
 * Caches the logged-in user's profile through SpUtils and then passes the user to the main view.
 * It passes null instead when the response or its data is missing or the request fails.
 */
package app.presenter;

import app.common.SpUtils;
import com.cyratro.model.login.UserInfoResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class UserInfoObserver implements SingleObserver<UserInfoResponse> {
    public final MainPresenter presenter;

    public UserInfoObserver(MainPresenter mainPresenter) {
        presenter = mainPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }


    @Override
    public void onSuccess(UserInfoResponse data) {
        // Caching happens before the view check, so the stored profile is refreshed even when no
        // view is attached.
        if (data != null && data.getData() != null) {
            UserInfoResponse.User user = data.getData();
            //缓存用户信息
            if (user != null) {
                // Each profile field is stored under its own fixed key, such as userOrgId for the
                // org id and userType for the location status, so lookups depend on these exact
                // strings.
                SpUtils.put("userName", user.getUserRealName());
                SpUtils.put("userPhoto", user.getImageUrl());
                SpUtils.put("phoneNum", user.getUserMobile());
                SpUtils.put("userEmail", user.getUserEmail());
                SpUtils.put("userOrgId", user.getOrgId());
                SpUtils.put("userOrg", user.getOrgName());
                SpUtils.put("userId", user.getId());
                SpUtils.put("userAddress", user.getClientLocation());
                SpUtils.put("userType", user.getLocationStatus());
            } else {
                // This branch writes an empty string under all nine keys, which replaces any
                // earlier profile.
                SpUtils.put("userName", "");
                SpUtils.put("userPhoto", "");
                SpUtils.put("phoneNum", "");
                SpUtils.put("userEmail", "");
                SpUtils.put("userOrgId", "");
                SpUtils.put("userOrg", "");
                SpUtils.put("userId", "");
                SpUtils.put("userAddress", "");
                SpUtils.put("userType", "");
            }
            if (presenter.getView() == null) return;
            presenter.getView().showUserInfo(user);
        } else {
            // A null body or null data is reported as null, the same as a request error.
            if (presenter.getView() == null) return;
            presenter.getView().showUserInfo(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) return;
        presenter.getView().showUserInfo(null);
    }
}
