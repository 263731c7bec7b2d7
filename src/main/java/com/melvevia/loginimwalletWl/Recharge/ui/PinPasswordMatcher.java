/*
 * Activity that checks a typed passcode against the login password stored by UtilMethods and hands
 * the outcome back to its caller as an activity result.
 */
package com.melvevia.loginimwalletWl.Recharge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

/**
 * Asks the passcode before a recharge or payment. Returns result code 3 with the boolean extra
 * "flag": whether the passcode equals the stored login password.
 */
public class PinPasswordMatcher extends AppCompatActivity {

    EditText pin;
    Button bt_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_password_matcher);
        GetId();
    }

    private void GetId() {
        pin = (EditText) findViewById(R.id.pin);
        bt_submit = (Button) findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only the typed text is trimmed; the comparison is exact and case-sensitive.
                intent.putExtra("flag", pin.getText().toString().trim().equals(UtilMethods.INSTANCE.getPassword(PinPasswordMatcher.this)));
                // Finishing right after setResult delivers the result to the activity that started
                // this one for a result.
                setResult(3, intent);
                finish();
            }
        });
    }
}
