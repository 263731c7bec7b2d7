/*
 * onCreate binds the two fields and the login and new-user links to onClick. onClick sends the
 * new-user tap to registration; otherwise it requires a mobile and a password and, when online,
 * calls UtilMethods.secureLogin with the device's ANDROID_ID. On success the callback saves the
 * credentials and LoginData fields, subscribes this screen to the bus and requests a balance
 * check. The first "balanceUpdate" message then unsubscribes the screen, opens Dashboard3 and
 * finishes it. On failure the message is shown as an error.
 */
package com.melvevia.loginimwalletWl.Login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.Login.dto.LoginData;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Register.UserRegistrationPage;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.greenrobot.eventbus.Subscribe;

/**
 * Launcher screen: logs the user in with mobile and password, stores the login and opens the
 * dashboard. It also starts the store-version lookup that the dashboard reads.
 */
public class LoginScreen extends AppCompatActivity implements View.OnClickListener {

    EditText et_mobile, et_password;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_new_user).setOnClickListener(this);
        // Started without waiting, so the login flow never depends on it finishing.
        new GooglePlayStoreAppVersionNameLoader().execute();
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Unregistering first means a second balanceUpdate cannot start another Dashboard3 before
        // finish takes effect.
        if (message.getMessage().equalsIgnoreCase("balanceUpdate")) {
            GlobalBus.getBus().unregister(this);
            startActivity(new Intent(this, Dashboard3.class));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The new-user link returns before validation, so registration opens even with empty
        // fields.
        if (view.getId() == R.id.tv_new_user) {
            startActivity(new Intent(this, UserRegistrationPage.class));
            return;
        }
        final String mobile = et_mobile.getText().toString().trim();
        final String password = et_password.getText().toString().trim();
        // Checked in order, mobile then password, so only one error shows at a time.
        if (mobile.length() == 0) {
            et_mobile.setError(getResources().getString(R.string.err_msg_mobile));
            et_mobile.requestFocus();
        } else if (password.length() == 0) {
            et_password.setError(getResources().getString(R.string.no_error));
            et_password.requestFocus();
        } else if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            // The "" + prefix below turns a null id into the text null instead of passing null.
            final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            UtilMethods.INSTANCE.secureLogin(this, mobile, password, "" + deviceId, loader, new UtilMethods.ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    // The cast means secureLogin must deliver a LoginData on success.
                    LoginData data = (LoginData) object;
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads in this flow already see the new key and role.
                    getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE).edit()
                            .putString(ApplicationConstant.INSTANCE.UMobile, mobile)
                            .putString(ApplicationConstant.INSTANCE.UPassword, password)
                            .putString(ApplicationConstant.INSTANCE.UName, data.getUName())
                            .putString(ApplicationConstant.INSTANCE.UMail, data.getUMail())
                            .putString(ApplicationConstant.INSTANCE.URoleId, data.getRoleId())
                            .putString(ApplicationConstant.INSTANCE.RegKey, data.getKey())
                            .putString(ApplicationConstant.INSTANCE.KeyId, data.getKeyId())
                            .apply();
                    // The home tiles read the cached balance (its money-transfer flags) when the
                    // dashboard opens, so the dashboard opens once the balance is cached.
                    if (!GlobalBus.getBus().isRegistered(LoginScreen.this))
                        GlobalBus.getBus().register(LoginScreen.this);
                    // No loader is passed for the balance call, and navigation waits for the
                    // balanceUpdate message handled above.
                    UtilMethods.INSTANCE.BalanceCheck(LoginScreen.this, null);
                }

                @Override
                public void onFailure(String message) {
                    // On failure nothing is saved and the screen stays open, so the user can
                    // retry.
                    UtilMethods.INSTANCE.Error(LoginScreen.this, message);
                }
            });
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }
}
