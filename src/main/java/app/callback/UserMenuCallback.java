/*
 * Saves the current user's menu URLs after a permission request returns SUCCESS. A non-empty list
 * is joined into one comma-separated string under the userMenuList preference, and an empty list
 * removes that key. A null list, any other code or an error leaves the stored value unchanged.
 */
package app.callback;

import app.common.EnergyLog;
import app.common.SpUtils;

import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.service.AppInitService;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class UserMenuCallback implements SingleObserver {
    public final AppInitService appInitService;

    public UserMenuCallback(AppInitService appInitService) {
        this.appInitService = appInitService;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {
        UserPermissionResponse s = (UserPermissionResponse) o;
        if ("SUCCESS".equals(s.getCode())) {
            List data = (List) s.getData();
            EnergyLog.logInfo("AppInitService---saveMenuListData---");
            if (data != null) {
                if (data.size() == 0) {
                    SpUtils.remove("userMenuList");
                } else {
                    // Store the menu URLs as one comma-separated string
                    StringBuilder builder = new StringBuilder();
                    for (UserPermissionResponse.Data item : (List<UserPermissionResponse.Data>) data) {
                        builder.append(item.getMenuUrl());
                        builder.append(",");
                    }
                    // The list is non-empty here, so there is always a trailing comma to drop;
                    // URLs a and b give "a,b". A null menu URL is appended as the text "null".
                    builder.deleteCharAt(builder.length() - 1);
                    EnergyLog.logInfo("AppInitService---saveMenuListData---menuIds-->" + builder.toString());
                    SpUtils.putString("userMenuList", builder.toString());
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
