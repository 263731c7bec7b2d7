package com.melvevia.loginimwalletWl.DMR.ui;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class AddBeneficiary extends AppCompatActivity {
}
