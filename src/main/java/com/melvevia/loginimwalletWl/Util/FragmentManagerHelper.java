package com.melvevia.loginimwalletWl.Util;

import android.app.FragmentManager;

/**
 * Holds the fragment manager of the dashboard's current tab.
 */
public class FragmentManagerHelper {

    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
