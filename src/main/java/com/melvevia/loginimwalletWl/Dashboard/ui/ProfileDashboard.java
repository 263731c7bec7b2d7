/*
 * Shows the signed-in user's name, mobile number and email from the login preferences. It also
 * lets the user switch a PIN/passcode flag or start a PIN change, and both actions first require
 * the stored account password. onCreate finds the views, attaches click listeners and calls
 * initialValues, which fills the text fields and sets the toggle icon from the saved flag. The
 * flagPasscode field holds that state between clicks, and the toggle dialog flips it. Both actions
 * build the same password_verification dialog, whose OK button compares the trimmed input against
 * the stored UPassword.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.app.Dialog;
import android.app.Service;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

public class ProfileDashboard extends AppCompatActivity implements View.OnClickListener {

    private TextView name;
    private TextView email;
    private ImageView logo;
    private ImageView toggle;
    private TextView mobile;
    private CardView pinPasswordLayoutContainer;
    private CardView pinPasswordChangeLayout;
    /**
     * Mirrors the saved PinPasscodeFlag. It is loaded in initialValues and flipped only after a
     * correct password in the toggle dialog, so both the icon and the next toggle action depend on
     * it.
     */
    private boolean flagPasscode = false;
    /**
     * Handed to changePinPassword so that call can show and hide progress for the network request.
     */
    CustomLoader loader;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_fragment);

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        name = (TextView) findViewById(R.id.name);
        mobile = (TextView) findViewById(R.id.mobile);
        email = (TextView) findViewById(R.id.email);
        logo = (ImageView) findViewById(R.id.logo);
        pinPasswordLayoutContainer = (CardView) findViewById(R.id.pinPasswordLayoutContainer);
        pinPasswordChangeLayout = (CardView) findViewById(R.id.pinPasswordChangeLayout);
        toggle = (ImageView) findViewById(R.id.toggle);
        // The toggle icon and its container row share one handler branch, so tapping either opens
        // the same toggle dialog; pinPasswordChangeLayout opens the PIN-change dialog.
        toggle.setOnClickListener(this);
        pinPasswordLayoutContainer.setOnClickListener(this);
        pinPasswordChangeLayout.setOnClickListener(this);
        // Must run after the views above are found, because initialValues writes to name, mobile,
        // email and toggle.
        initialValues();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Profile");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void initialValues() {
        String MobileNo, Name, Mail;
        SharedPreferences appPrefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE);
        appPrefs.getString(ApplicationConstant.INSTANCE.IsExist, null);
        appPrefs.getString(ApplicationConstant.INSTANCE.OTP, null);
        appPrefs.getString(ApplicationConstant.INSTANCE.SessionID, null);
        Mail = appPrefs.getString(ApplicationConstant.INSTANCE.UMail, null);
        MobileNo = appPrefs.getString(ApplicationConstant.INSTANCE.UMobile, null);
        Name = appPrefs.getString(ApplicationConstant.INSTANCE.UName, null);
        // A missing or empty value leaves the layout's default text in place instead of blanking
        // the field.
        if (MobileNo != null && MobileNo.length() > 0) {
            mobile.setText(MobileNo);
        }
        if (Mail != null && Mail.length() > 0) {
            email.setText(Mail);
        }
        if (Name != null && Name.length() > 0) {
            name.setText(Name);
        }

        // The default of false means a user with no stored flag sees the toggle in the off state.
        flagPasscode = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE).getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false);
        if (flagPasscode) {
            toggle.setBackground(getResources().getDrawable(R.drawable.ic_toggle_on));
        } else {
            toggle.setBackground(getResources().getDrawable(R.drawable.ic_toggle_off));

        }

    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, and the checks are separate ifs, so a click matches at
        // most one of the two blocks.
        if (v == pinPasswordChangeLayout) {
            LayoutInflater layoutInflator = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            final View dialogView = layoutInflator.inflate(R.layout.password_verification, null);
            final TextInputLayout passwordTextLayout = (TextInputLayout) dialogView.findViewById(R.id.passwordTextLayout);
            final EditText password = (EditText) dialogView.findViewById(R.id.password);
            AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.okButton);
            AppCompatButton cancelButton = (AppCompatButton) dialogView.findViewById(R.id.cancelButton);
            final Dialog dialog = new Dialog(this);
            // Non-cancelable, so back presses and outside touches do not close it; only Cancel or
            // a correct password does.
            dialog.setCancelable(false);
            dialog.setContentView(dialogView);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Read once when the dialog opens. If no password is stored this is null, equals never
            // matches, and OK only shows the inline error.
            final String passwordpref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.UPassword, null);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The input is trimmed before comparing, so "abc " matches a stored "abc".
                    if (password.getText() != null && password.getText().toString().trim().equals(passwordpref)) {
                        passwordTextLayout.setErrorEnabled(false);
                        // With a connection the trimmed password goes to changePinPassword;
                        // without one a network error dialog appears. The verification dialog is
                        // dismissed in both cases.
                        if (UtilMethods.INSTANCE.isNetworkAvialable(ProfileDashboard.this)) {
                            dialog.dismiss();
                            UtilMethods.INSTANCE.changePinPassword(ProfileDashboard.this, password.getText().toString().trim(), loader);
                        } else {
                            UtilMethods.INSTANCE.dialogOk(ProfileDashboard.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
                        }
                        dialog.dismiss();
                    } else {
                        // A wrong password keeps the dialog open, shows the error on the field and
                        // returns focus to it.
                        password.setError("Please enter a valid Password !!");
                        password.requestFocus();
                    }
                }

            });

            dialog.show();
        }
        if (v == toggle || v == pinPasswordLayoutContainer) {
            LayoutInflater layoutInflator = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            final View dialogView = layoutInflator.inflate(R.layout.password_verification, null);
            final TextInputLayout passwordTextLayout = (TextInputLayout) dialogView.findViewById(R.id.passwordTextLayout);
            final EditText password = (EditText) dialogView.findViewById(R.id.password);
            AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.okButton);
            AppCompatButton cancelButton = (AppCompatButton) dialogView.findViewById(R.id.cancelButton);
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(dialogView);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            final String passwordpref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.UPassword, null);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (password.getText() != null && password.getText().toString().trim().equals(passwordpref)) {
                        passwordTextLayout.setErrorEnabled(false);
                        // If the flag is on, the icon switches off, pinpasscode stores false and
                        // the field is cleared; otherwise the reverse happens. The field is
                        // updated here so the next tap flips in the other direction.
                        if (flagPasscode) {
                            toggle.setBackground(getResources().getDrawable(R.drawable.ic_toggle_off));
                            UtilMethods.INSTANCE.pinpasscode(ProfileDashboard.this, "", false);
                            flagPasscode = false;
                        } else {
                            toggle.setBackground(getResources().getDrawable(R.drawable.ic_toggle_on));
                            UtilMethods.INSTANCE.pinpasscode(ProfileDashboard.this, "", true);
                            flagPasscode = true;
                        }
                        dialog.dismiss();
                    } else {
                        password.setError("Please enter a valid Password !!");
                        password.requestFocus();
                    }
                }

            });

            dialog.show();
        }
    }
}
