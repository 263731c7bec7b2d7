package com.melvevia.loginimwalletWl.DMRBANK;

import android.support.v7.app.AppCompatActivity;

// SHELL: filled by its issue.
public class AddBeneficiaryBank extends AppCompatActivity {
}
