/*
 * A dialog used as a loading indicator. Only the constructor that takes a theme sets the
 * custom_dialog layout; the other two constructors leave the dialog with no content view.
 */
package com.melvevia.loginimwalletWl.CustomLoader;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melvevia.loginimwalletWl.R;

public class CustomLoader extends Dialog {

    public CustomLoader(Context context) {
        super(context);
    }

    public CustomLoader(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.custom_dialog);
    }

    public CustomLoader(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
