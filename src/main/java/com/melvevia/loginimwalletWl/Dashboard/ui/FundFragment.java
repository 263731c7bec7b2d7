package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class FundFragment extends AppCompatActivity {
}
