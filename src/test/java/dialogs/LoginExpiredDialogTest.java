/*
 * Checks that, with a saved login token, running AppInitService while a WebViewActivity is open
 * brings up a LoginExpiredDialog, and that its login button empties the token and starts
 * LoginActivity as a fresh task.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyratro.R;
import com.cyratro.service.AppInitService;
import com.cyratro.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.common.SpUtils;
import com.cyratro.ui.activity.StartTestBase;

public class LoginExpiredDialogTest extends StartTestBase {

    @Test
    public void expiredTokenAsksToLogInAgainAndClearsTheToken() throws Exception {
        SpUtils.putString("loginToken", "tk-expired");
        Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("title", "Work ticket").putExtra("htmlContent", "<p>Work ticket</p>")).setup();
        Robolectric.buildIntentService(AppInitService.class, new Intent()).handleIntent();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginExpiredDialog);

        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnValidateLogin));
        // The token is read back as an empty string rather than null, so the dialog's button
        // overwrites the saved value instead of removing the key.
        assertEquals("", SpUtils.getString("loginToken"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cyratro.ui.activity.LoginActivity", intent.getComponent().getClassName());
        // Masking the flags isolates FLAG_ACTIVITY_CLEAR_TASK, so other flags on the intent, such
        // as a new-task flag, don't break the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
