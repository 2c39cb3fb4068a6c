/*
 * Walks the app one screen at a time. start builds an activity from an intent, next builds
 * whichever activity the app queued, runServices drains the queued IntentServices, and print,
 * texts and text dump each screen. run chains these in the order the first start needs, guarding
 * each later step with an instanceof check on the current activity or dialog, so a screen that
 * doesn't appear is skipped.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.ui.activity.LoginActivity;
import com.cyratro.ui.activity.MainActivity;
import com.cyratro.ui.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.cyratro.ui.activity.StartTestBase;

/**
 * Starts the server stand-in and the app under Robolectric from its launcher (App and the
 * manifest's MAIN/LAUNCHER activity), pointed at the stand-in through the saved server address,
 * and walks the first start: consent, splash, login as "admin", then each tab of the main screen.
 * Prints each screen it reaches with its visible texts. Run: see README ("Start the app"); not in
 * the suite that `mvn test` runs (its name is not *Test).
 */
public class AppRun extends StartTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("Server stand-in on http://127.0.0.1:" + server.getPort() + "/ (saved as the app's server address)");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        // getLatestDialog is null when no dialog was ever shown, and a dismissed dialog stays the
        // latest one, hence both checks.
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            System.out.println("  -> tap \"" + text(policy.findViewById(R.id.btnAgree)) + "\"");
            click(policy.findViewById(R.id.btnAgree));
        }
        // Three seconds of idling let main-thread posts delayed within that span run before the
        // next started activity is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        activity = next();
        runServices();
        // Read only after runServices, so a dialog shown by the update check is the latest one.
        Dialog update = ShadowDialog.getLatestDialog();
        if (update instanceof UpdateDialog && update.isShowing()) {
            print(activity);
            System.out.println("  -> tap \"" + text(((UpdateDialog) update).btCancel) + "\"");
            click(((UpdateDialog) update).btCancel);
        }
        if (activity instanceof LoginActivity) {
            LoginActivity login = (LoginActivity) activity;
            login.etUser.setText("admin");
            login.etPsw.setText("admin123");
            System.out.println("  -> log in as admin");
            click(login.btLogin);
            // The next activity is read only after the login screen is finishing, by which point
            // it has been queued.
            waitFor(login::isFinishing);
            activity = next();
        }
        if (activity instanceof MainActivity) {
            for (RadioButton tab : new RadioButton[]{((MainActivity) activity).rbtHome, ((MainActivity) activity).rbtDevice,
                    ((MainActivity) activity).rbtEnergyUnit, ((MainActivity) activity).rbtCheckManage,
                    ((MainActivity) activity).rbtPay, ((MainActivity) activity).rbtMine}) {
                // Tabs that are hidden or gone are skipped, so only tabs a user could tap are
                // printed.
                if (tab.getVisibility() == View.VISIBLE) {
                    System.out.println("  -> tab \"" + tab.getText() + "\"");
                    click(tab);
                    // Its condition never holds, so waitFor runs its whole wait and the tab's
                    // requests get time to answer before the screen is printed.
                    waitFor(() -> false);
                    print(activity);
                }
            }
        }
    }

    public Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class isn't an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, and idling then
        // runs whatever those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        print(activity);
        return activity;
    }

    /** The activity the app asked to start last, started as the system would. */
    public Activity next() throws Exception {
        // The intent is taken off the queue, so the same started activity is never built twice.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Runs the services the app asked to start (the menu sync and the update check). */
    public void runServices() throws Exception {
        Intent intent;
        // The loop ends only when the queue is empty, so services started by an earlier service
        // also run.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Only IntentServices can run here; a plain Service makes asSubclass throw.
            Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
            System.out.println("  (service " + type.getSimpleName() + ")");
            Robolectric.buildIntentService(type, intent).handleIntent();
        }
        waitFor(() -> false);
    }

    public void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        // getShownDialogs also keeps dialogs dismissed since, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   [" + dialog.getClass().getSimpleName() + "] " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An INVISIBLE or GONE view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // TextView is tested first, so a Button or EditText counts as one leaf; other views that
        // are not ViewGroups give nothing.
        if (view instanceof TextView) {
            String text = text(view);
            if (!text.isEmpty()) {
                out.add(text);
            }
        } else if (view instanceof ViewGroup) {
            // Depth-first in child order: a layout holding a TextView "Home" and a gone ImageView
            // gives ["Home"].
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static String text(View view) {
        // Callers must pass a TextView; any other view throws ClassCastException here.
        TextView textView = (TextView) view;
        CharSequence text = textView.getText();
        // An empty EditText shows its hint in brackets, e.g. hint "Password" gives "[Password]".
        if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
            return "[" + textView.getHint() + "]";
        }
        // The text is trimmed before line breaks are replaced: " a\nb " gives "a / b". An empty
        // result is dropped by texts.
        return text.toString().trim().replace("\n", " / ");
    }
}
