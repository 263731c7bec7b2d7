package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.app.Fragment;

// SHELL: filled by its issue.
public class MyRepoprtFrag extends Fragment {
}
