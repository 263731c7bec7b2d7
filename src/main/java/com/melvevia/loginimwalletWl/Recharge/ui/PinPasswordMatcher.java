package com.melvevia.loginimwalletWl.Recharge.ui;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class PinPasswordMatcher extends AppCompatActivity {
}
