package com.melvevia.loginimwalletWl.Recharge.ui;

import android.support.design.widget.BottomSheetDialogFragment;

// SHELL: filled by its issue.
public class CircleFragment extends BottomSheetDialogFragment {
}
