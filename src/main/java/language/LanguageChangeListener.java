package language;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Called once the chosen language is applied: restarts the app from its launcher in a fresh task,
 * so every screen is built again in the new language.
 */
public class LanguageChangeListener implements Utils.Consumer<Boolean> {

    public final Activity activity;

    public LanguageChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean applied) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            activity.finish();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
