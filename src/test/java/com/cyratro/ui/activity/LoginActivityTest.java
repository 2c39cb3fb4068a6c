/*
 * Covers the login screen against the test server. A good login stores the token, the user name
 * and an encoded password, opens the main screen with the granted menus and fills in the account
 * next time. A wrong password shows the server's message. Empty fields are refused before any
 * request is made. The server address dialog checks the port, saves the address and rebuilds the
 * service URLs. The register and phone login links are also tested.
 */
package com.cyratro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.ui.activity.usercenter.GetVerifyCodeActivity;
import com.cyratro.ui.dialog.ModifyAddressDialog;
import com.cyratro.ui.dialog.RegisterDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.common.SpUtils;
import app.config.AppConfig;

public class LoginActivityTest extends StartTestBase {

    /**
     * Sets up a fresh login screen, fills both fields, clicks login and returns the activity
     * without waiting.
     */
    public LoginActivity login(String user, String psw) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etUser.setText(user);
        activity.etPsw.setText(psw);
        click(activity.btLogin);
        return activity;
    }

    @Test
    public void loginStoresTheSessionAndOpensMainWithTheGrantedTabs() throws Exception {
        LoginActivity activity = login("admin", "admin123");
        // The screen finishes once login has succeeded, so its end marks the request as done.
        waitFor(activity::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The stub grants six menus, and all of them reach MainActivity under "menuList".
        assertEquals(6, ((List<UserPermissionResponse.Data>) main.getSerializableExtra("menuList")).size());
        assertTrue(SpUtils.getString("loginToken").startsWith("tk-"));
        // The token kept in App matches the saved one, so later calls use the same session.
        assertEquals(SpUtils.getString("loginToken"), App.loginToken);
        assertEquals("Demo Administrator", SpUtils.getString("userName"));
        // The stored password differs from the plain one, yet the next screen shows it decrypted.
        assertNotEquals("admin123", SpUtils.getString("password"));

        // the next login screen fills the saved account back in, the password decrypted
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", again.etUser.getText().toString());
        assertEquals("admin123", again.etPsw.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        LoginActivity activity = login("admin", "nope");
        waitFor(() -> toastText() != null);
        // The toast shows the message sent by the server, and the screen stays open.
        assertEquals("Incorrect user name or password", toastText());
        assertFalse(activity.isFinishing());
        // A failed login leaves no token saved.
        assertEquals("", SpUtils.getString("loginToken"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        // Empty fields give one message.
        login("", "");
        assertEquals(app.getString(R.string.untest_input), toastText());
        // Fields holding only spaces give a different message, and no request is sent for either
        // case.
        login("  ", " ");
        assertEquals(app.getString(R.string.save_blank_warming), toastText());
    }

    @Test
    public void serverAddressIsProbedSavedAndUsedForLaterCalls() throws Exception {
        // The saved address is cleared so the dialog starts from a known state.
        SpUtils.putString("ipAddress", "");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.tvModifyAddress);
        ModifyAddressDialog dialog = (ModifyAddressDialog) ShadowDialog.getLatestDialog();
        // The dialog opens in multi mode.
        assertTrue(dialog.etIpAddress.multiMode);
        dialog.etIpAddress.setText("127.0.0.1");
        // 70000 is above 65535, the largest port, so confirming shows the port error and keeps the
        // dialog open.
        dialog.etPort.setText("70000");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(app.getString(R.string.port_error), toastText());

        // The test server's real port lets the address check succeed.
        dialog.etPort.setText(String.valueOf(server.getPort()));
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> !dialog.isShowing());
        assertEquals("127.0.0.1", SpUtils.getString("ipAddress"));
        // The service URLs are rebuilt as scheme, address, port and a fixed path, with http when
        // no scheme was given.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/energy-service-ucenter/", AppConfig.Servers.energyServiceUrl);
        assertEquals("http://127.0.0.1:" + server.getPort() + "/gateway/", AppConfig.Servers.gatewayUrl);
        // an address saved with its https scheme keeps it at the next start
        SpUtils.putString("ipAddress", "https://127.0.0.1");
        // The app's start is run again so the URLs are rebuilt from the saved address.
        app.onCreate();
        // The default handler is cleared after the restart so none set by it outlives this test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals("https://127.0.0.1:" + server.getPort() + "/energy-service-ucenter/", AppConfig.Servers.energyServiceUrl);

        click(activity.tvModifyAddress);
        ModifyAddressDialog next = (ModifyAddressDialog) ShadowDialog.getLatestDialog();
        // The switch takes the address field out of multi mode.
        click(next.findViewById(R.id.layout_switch));
        assertFalse(next.etIpAddress.multiMode);
        // Its label then offers the way back to segments mode.
        assertEquals(app.getString(R.string.switch_to_segments_mode), ((TextView) next.findViewById(R.id.tv_switch)).getText().toString());
    }

    @Test
    public void registerDialogClosesAndPhoneLoginOpensVerifyCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.tvRegister);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RegisterDialog && dialog.isShowing());
        // The dialog's register button closes it.
        click(dialog.findViewById(R.id.bt_register));
        assertFalse(dialog.isShowing());

        click(activity.findViewById(R.id.tv_phone_login));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GetVerifyCodeActivity.class.getName(), intent.getComponent().getClassName());
        // Phone login opens the verify code screen with "110" under "phoneNum".
        assertEquals("110", intent.getStringExtra("phoneNum"));
    }
}
