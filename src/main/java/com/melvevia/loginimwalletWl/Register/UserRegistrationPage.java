/*
 * Shows a sign-up form and, when the sign-up button is tapped, turns the entered details into an
 * email request instead of registering through any network call. onCreate sets the layout and
 * calls getId, which binds the views, hides the referral field and runs emptyValidation once. The
 * click handler then calls sendemail.
 */
package com.melvevia.loginimwalletWl.Register;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melvevia.loginimwalletWl.R;

public class UserRegistrationPage extends AppCompatActivity implements View.OnClickListener{
    ProgressDialog loader;
    AppCompatButton signupButton;
    EditText et_name, et_RefId, et_mobileNumber, et_email, et_city, et_pincode;
    TextInputLayout Reflayout, nameLayout, mobileNumberLayout, emailLayout, cityLayout, pincodeLayout;
    String name, RefId, Mobileno, EmailId, city, pincode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration_page);
        getId();

    }

    /**
     * Called from onCreate after setContentView, since findViewById only finds views once the
     * layout is set.
     */
    private void getId() {
        loader = new ProgressDialog(this);
        nameLayout = findViewById(R.id.nameLayout);
        Reflayout = findViewById(R.id.Reflayout);
        Reflayout.setVisibility(View.GONE);
        mobileNumberLayout = findViewById(R.id.mobileNumberLayout);
        emailLayout = findViewById(R.id.emailLayout);
        cityLayout = findViewById(R.id.cityLayout);
        pincodeLayout = findViewById(R.id.pincodeLayout);

        signupButton = findViewById(R.id.signupButton);

        et_name = findViewById(R.id.et_name);
        et_RefId = findViewById(R.id.et_RefId);
        et_mobileNumber = findViewById(R.id.et_mobileNumber);
        et_email = findViewById(R.id.et_email);
        et_city = findViewById(R.id.et_city);
        et_pincode = findViewById(R.id.et_pincode);
        // Runs once, right after binding and before the user types; if the fields start blank,
        // only the name layout gets its error enabled.
        emptyValidation();
        signupButton.setOnClickListener(this);
    }

    /**
     * The checks stop at the first empty field, so at most one layout is flagged per call. Errors
     * are only enabled, with no message text set, and the hidden referral field is still checked
     * before the mobile number.
     */
    private void emptyValidation() {
        if(et_name.getText().toString().trim().isEmpty()) {
            nameLayout.setErrorEnabled(true);
        }
        else if(et_RefId.getText().toString().trim().isEmpty()) {
            Reflayout.setErrorEnabled(true);
        }
        else if(et_mobileNumber.getText().toString().trim().isEmpty()) {
            mobileNumberLayout.setErrorEnabled(true);
        }
        else if(et_email.getText().toString().trim().isEmpty()) {
            emailLayout.setErrorEnabled(true);
        }
        else if(et_city.getText().toString().trim().isEmpty()) {
            cityLayout.setErrorEnabled(true);
        }
        else if(et_pincode.getText().toString().trim().isEmpty()) {
            pincodeLayout.setErrorEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Compared by reference, since this activity is registered as the listener only for the
        // sign-up button.
        if(v ==signupButton){
            sendemail();
        }

    }
    /**
     * Builds the mail from the current field values, leaving out the referral ID, and opens a
     * chooser. The activity finishes only after the chooser starts; an ActivityNotFoundException
     * leaves it open and shows a toast.
     */
    protected void sendemail() {
        String[] recipients = {"support@company.example"};
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, "New User Request");
        intent.putExtra(Intent.EXTRA_TEXT, "Name :" + et_name.getText().toString().trim() + "\nMobile Number :" + et_mobileNumber.getText().toString().trim() + "\nEmailId :" + et_email.getText().toString().trim() +
                "\nCity :" + et_city.getText().toString().trim() + "\nPincode :" + et_pincode.getText().toString().trim());
        // The message/rfc822 type limits the chooser to apps that declare they handle email-style
        // messages.
        intent.setType("message/rfc822");
        try {
            startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
