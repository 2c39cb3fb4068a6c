/*
 * Shows the service-policy prompt, which must be answered: outside touches and key presses don't
 * close it. onCreate loads the policy text from the current activity and makes a fixed range of it
 * a link that opens PolicyActivity. The two buttons hand off to PolicyDeclineListener and
 * PolicyAgreeListener, and the decline listener calls highlightLink again to show the secondary
 * text. The language choice in both places follows the device locale.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.ui.activity.usercenter.PolicyActivity;

import java.util.Locale;

import app.common.LocaleUtils;

// 服务条款弹窗
public class PolicyDialog extends Dialog {

    /**
     * Read by PolicyAgreeListener, which requires it to be a WelcomeListener.
     */
    public PolicyCallback callback;
    public String policyText = "";
    public String secondaryText = "";
    /**
     * Counts the decline taps left before the process exits; onCreate resets it to 2.
     */
    public int exitCountdown = 2;
    public TextView contentView;

    public PolicyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces contentView's text with str and makes the characters from startPos up to, but not
     * including, endPos a link. contentView must already be bound by onCreate. A range with either
     * end at or past str.length() is ignored, leaving the previous text in place.
     */
    public final void highlightLink(String str, int startPos, int endPos) {
        if (startPos >= str.length() || endPos >= str.length()) return;
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (BaseActivity.currentActivity != null) {
                    Intent intent = new Intent(BaseActivity.currentActivity, PolicyActivity.class);
                    Configuration config = Resources.getSystem().getConfiguration();
                    Locale locale = LocaleUtils.getConfigLocale(config);
                    // Resources.getSystem() gives the device configuration, so this extra follows
                    // the device language even after onCreate switches the app to English.
                    if (!Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
                        intent.putExtra("isEnglishSystem", 1);
                    }
                    BaseActivity.currentActivity.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline and bold, and draws the span in colorPrimary.
                ds.setUnderlineText(false);
                ds.setFakeBoldText(false);
                ds.setColor(App.appContext.getResources().getColor(R.color.colorPrimary));
            }
        };
        spannableString.setSpan(clickableSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming every key-down, back included, keeps the default back handling from cancelling
        // the dialog.
        return true;
    }

    /**
     * Returns true for any device language other than Chinese, not only English.
     */
    public final boolean shouldUseEnglish() {
        boolean shouldUseEnglish = false;
        Configuration config = Resources.getSystem().getConfiguration();
        Locale locale = LocaleUtils.getConfigLocale(config);
        if (!Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            shouldUseEnglish = true;
        }
        return shouldUseEnglish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView and the string lookups below, so the locale switch comes
        // before them.
        if (shouldUseEnglish()) {
            LocaleUtils.setAppLocale(BaseActivity.currentActivity, Locale.ENGLISH);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_policy);
        setCanceledOnTouchOutside(false);
        exitCountdown = 2;
        contentView = findViewById(R.id.tvContent);
        Activity activity = BaseActivity.currentActivity;
        // With no current activity, policyText stays empty and contentView keeps its layout text.
        if (activity != null) {
            policyText = activity.getString(R.string.string_policy_dialog_content_0);
            secondaryText = BaseActivity.currentActivity.getString(R.string.string_policy_dialog_content_1);
            if (shouldUseEnglish()) {
                // The link sits a fixed distance from the end of the text. Example: a
                // 100-character English text links characters 25 to 40, while the Chinese text
                // links the 6 characters that end 21 before its end.
                highlightLink(policyText, policyText.length() - 75, policyText.length() - 59);
            } else {
                highlightLink(policyText, policyText.length() - 27, policyText.length() - 21);
            }
        }
        // 不同意倒计
        View btnDisagree = findViewById(R.id.btnDisagree);
        btnDisagree.setOnClickListener(new PolicyDeclineListener(this));
        // 同意各条款
        View btnAgree = findViewById(R.id.btnAgree);
        btnAgree.setOnClickListener(new PolicyAgreeListener(this));
    }

    /**
     * Declares no methods; PolicyAgreeListener casts it to WelcomeListener to reach the activity.
     */
    public interface PolicyCallback {
    }

}
