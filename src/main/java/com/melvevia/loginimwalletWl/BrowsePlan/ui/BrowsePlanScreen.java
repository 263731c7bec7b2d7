package com.melvevia.loginimwalletWl.BrowsePlan.ui;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class BrowsePlanScreen extends AppCompatActivity {
}
