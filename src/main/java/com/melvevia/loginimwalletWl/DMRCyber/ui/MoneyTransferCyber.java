package com.melvevia.loginimwalletWl.DMRCyber.ui;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class MoneyTransferCyber extends AppCompatActivity {
}
