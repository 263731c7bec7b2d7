package com.melvevia.loginimwalletWl.Util.dto;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class BankListScreenCyber extends AppCompatActivity {
}
