package com.melvevia.loginimwalletWl.RechargeReport.ui;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class RechargeReport extends AppCompatActivity {
}
