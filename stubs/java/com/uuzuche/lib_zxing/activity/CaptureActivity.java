// Stand-in for lib_zxing (not served here): no camera; the code is typed in and handed back the way a
// scan returns it (result_type 1 with result_string, or result_type 2 when nothing was entered).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    public EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeInput = new EditText(this);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithCode(codeInput.getText().toString()));
        layout.addView(codeInput);
        layout.addView(done);
        setContentView(layout);
    }

    public void finishWithCode(String code) {
        Bundle bundle = new Bundle();
        if (code.isEmpty()) {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
        } else {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, code);
        }
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
