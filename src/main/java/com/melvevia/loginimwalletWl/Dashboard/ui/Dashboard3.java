/*
 * Runs the main dashboard screen. It loads a fragment into a content frame, shows the user's name
 * and prepaid balance, and offers menu actions for refreshing data and checking a downline
 * member's balance. onCreate wires the views through GetId, which also starts the news load and
 * the network refresh in GetUpdate. It then compares the installed version name with a store
 * version to decide whether to show an update dialog. The balance text is refreshed indirectly: a
 * bus message "balanceUpdate" makes SetBalance re-read a JSON balance stored in shared
 * preferences. The bottom tabs swap fragments in main_container and reset the static fm and
 * fragmentManagerHelper each time.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.BalanceCheck.dto.BalanceCheckResponse;
import com.melvevia.loginimwalletWl.BalanceCheck.dto.ChildBalance;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.FragmentManagerHelper;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class Dashboard3 extends AppCompatActivity implements View.OnClickListener{

    /**
     * Holds the store version name, copied in onCreate; an empty value suppresses the update
     * dialog.
     */
    private String version = "";
    String versionName="";
    int versionCode=-1;
    /**
     * Public and static, so the value outlives this instance; onClick reassigns it together with
     * fragmentManagerHelper on every fragment swap.
     */
    public static FragmentManager fm;
    public static FragmentManagerHelper fragmentManagerHelper;
    FrameLayout main_container;
    public static int countBackstack = 0;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int TIME_DELAY = 2000;
    /**
     * Static, so the time of the last back press survives a recreated activity; it starts at 0, so
     * the first press never exits.
     */
    private static long back_pressed;
    CustomLoader loader;
    Button Notification;

    AlertDialog.Builder alertDialog;
    ActionBarDrawerToggle actionBarDrawerToggle;
    WebView webview;
    TextView UName,Ubalance;
    LinearLayout home,myaccount,report,rechargetransaction,support,profile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard3);
        // GetId must run first, because it creates loader and the views that the network calls and
        // SetInfo rely on.
        GetId();
        version= GooglePlayStoreAppVersionNameLoader.newVersion;
        // Must run before the comparison below; if the package lookup fails, versionName stays
        // empty, any non-empty store version differs from it, and the dialog is shown.
        getVersionInfo();
        // Example: store "2.1" and installed "2.0" differ, so UpdateDialog appears; equal strings
        // or an empty store value skip it. The test is plain string inequality, not a newer-than
        // check.
        if (version!=null && version.length()>0 && !version.equals(versionName)) {
            UtilMethods.INSTANCE.UpdateDialog(Dashboard3.this);
        }

    }

    /**
     * Reads the installed package's versionName and versionCode; on NameNotFoundException both
     * keep their defaults of "" and -1.
     */
    private void getVersionInfo() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode= info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts three requests that all receive the same loader, after making the loader impossible
     * to close by back press or outside touch while they run. When offline, no request is made and
     * a network error dialog is shown instead.
     */
    private void GetUpdate() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)){
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.startingOperatorService(Dashboard3.this, loader);
            UtilMethods.INSTANCE.BankDetail(Dashboard3.this,loader);
            UtilMethods.INSTANCE.BalanceCheck(Dashboard3.this,loader);

        }
        else {
            UtilMethods.INSTANCE.NetworkError(Dashboard3.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    private void GetId() {
        main_container = (FrameLayout) findViewById(R.id.main_container);
        Notification = (Button) findViewById(R.id.ll_notification);
        // Created before any request below, since News and GetUpdate both receive it.
        loader= new CustomLoader(Dashboard3.this,android.R.style.Theme_Translucent_NoTitleBar);
        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place its menu
        // there.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet is shown through the support fragment manager, while the main
                // content uses the framework manager from getFragmentManager.
                LiNotificationFragment liNotificationFragment = new LiNotificationFragment();
                liNotificationFragment.show(getSupportFragmentManager(), "Dialog");
            }
        });
        fm = getFragmentManager();
        // ServiceFragment is the starting content; the home tab in onClick reloads it the same
        // way.
        fm.beginTransaction().replace(R.id.main_container,new ServiceFragment()).commit();
        fragmentManagerHelper = new FragmentManagerHelper();
        fragmentManagerHelper.setFragmentManager(fm);
        webview=(WebView) findViewById(R.id.webview);
        UName= (TextView) findViewById(R.id.UName);
        home=(LinearLayout)findViewById(R.id.home);
        myaccount=(LinearLayout)findViewById(R.id.myaccount);
        report=(LinearLayout)findViewById(R.id.report);
        rechargetransaction=(LinearLayout)findViewById(R.id.rechargetransaction);
        support=(LinearLayout)findViewById(R.id.support);
        profile=(LinearLayout)findViewById(R.id.profile);
        Ubalance=(TextView)findViewById(R.id.Ubalance);
        home.setOnClickListener(this);
        myaccount.setOnClickListener(this);
        report.setOnClickListener(this);
        rechargetransaction.setOnClickListener(this);
        support.setOnClickListener(this);
        profile.setOnClickListener(this);

        UtilMethods.INSTANCE.News(this,webview,loader);

        // SetInfo needs UName, so it comes after the findViewById calls.
        SetInfo();
        GetUpdate();
    }

    private void SetInfo() {
        SharedPreferences preferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
        // A missing name defaults to "", which gives the greeting "Hello . " with nothing after
        // it.
        String Name = preferences.getString(ApplicationConstant.INSTANCE.UName,"");
        String UMobile = preferences.getString(ApplicationConstant.INSTANCE.UMobile,null);

         UName.setText("Hello . "+Name);
    }

    /**
     * Takes a View so it fits a click-handler signature; it only reruns GetUpdate.
     */
    public void onUpdate(View view) {
        GetUpdate();
    }

    /**
     * Receives bus messages; only "balanceUpdate", in any letter case, refreshes the balance text.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        if (message.getMessage().equalsIgnoreCase("balanceUpdate")) {
            SetBalance();
        }
    }
    /**
     * Reads the balance JSON saved under balancePref, parses it with Gson, and shows only the
     * prepaid wallet: a prepaid value of "250.00" displays as "Rs. 250.00".
     */
    public void SetBalance()
    {
        SharedPreferences prefs = this.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String text = prefs.getString(ApplicationConstant.INSTANCE.balancePref, null);
        Gson gson = new Gson();
        BalanceCheckResponse balanceCheckResponse = gson.fromJson(text, BalanceCheckResponse.class);
        String prepaid = balanceCheckResponse.getPrepaidWallet();
        String utility = balanceCheckResponse.getUtilityWallet();
        Ubalance.setText("Rs. "+prepaid);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered only in onDestroy, so balance messages still reach this
        // activity while it is stopped; the guard skips registration when the default EventBus
        // already lists this object.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
            GlobalBus.getBus().unregister(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        if (UtilMethods.INSTANCE.getRoleId(Dashboard3.this).equalsIgnoreCase("4") || UtilMethods.INSTANCE.getRoleId(Dashboard3.this).equalsIgnoreCase("8")){
            getMenuInflater().inflate(R.menu.main_menu_retailer, menu);
        }
        else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // Example with TIME_DELAY 2000: a press at 10000 ms shows the toast and records 10000; a
        // press at 11500 satisfies 12000 > 11500 and exits; a press at 12500 would instead show
        // the toast again and record the new time.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();
        } else{ Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
        } back_pressed = System.currentTimeMillis();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the event; unknown ids fall through to super.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_refresh) {
            BalanceRefresh();
            return true;
        }
        else if(id == R.id.action_update_operator){
            UpdateOperator();
            return true;
        }
        else if(id==R.id.action_downline_balance){
            downlineBalance(Dashboard3.this);
            return true;
        }else if(id== R.id.action_update_bank){
            // Bank refresh triggers three calls; only BankDetail gets the loader, and the loader
            // is not shown here first.
            UtilMethods.INSTANCE.BankDetail(Dashboard3.this,loader);
            UtilMethods.INSTANCE.BankList(Dashboard3.this);
            UtilMethods.INSTANCE.BankListCyber(Dashboard3.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a non-cancelable dialog that asks for a downline mobile number. It closes through the
     * cancel button, and OK hands the dialog itself to UtilMethods.CheckBalanceDownline along with
     * the trimmed number.
     */
    public void downlineBalance(final Context context){
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.downline_balance_check, null);
        final EditText downlineMobileNumber = (EditText)popupView.findViewById(R.id.downlineMobileNumber);
        AppCompatButton okButton = (AppCompatButton)popupView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = (AppCompatButton)popupView.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(Dashboard3.this);
        dialog.setCancelable(false);
        dialog.setContentView(popupView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the dialog open and marks the field with an error instead
                // of calling the service.
                if(downlineMobileNumber.getText()!=null && downlineMobileNumber.getText().length()>0){
                    if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)){
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // Surrounding spaces are trimmed from the number before sending; the empty
                        // string argument and the loader are passed through unchanged.
                        UtilMethods.INSTANCE.CheckBalanceDownline(Dashboard3.this, downlineMobileNumber.getText().toString().trim(),dialog, "",loader);
                    }else {
                        UtilMethods.INSTANCE.dialogOk(Dashboard3.this,getResources().getString(R.string.network_error_title),getResources().getString(R.string.network_error_message),2);
                    }
                }else{
                    downlineMobileNumber.setError("Please enter a valid mobile number !!");
                    downlineMobileNumber.requestFocus();
                }
            }
        });
        dialog.show();
    }


    /**
     * Re-requests only the balance; the Ubalance text itself changes only through SetBalance,
     * which runs on a "balanceUpdate" message.
     */
    public void BalanceRefresh()
    {
        if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)){
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BalanceCheck(Dashboard3.this,loader);
        }
        else {
            UtilMethods.INSTANCE.dialogOk(Dashboard3.this,getResources().getString(R.string.network_error_title),getResources().getString(R.string.network_error_message),2);
        }
    }

    /**
     * Works like BalanceRefresh, but only restarts the operator service call.
     */
    public void UpdateOperator()
    {
        if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)){
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.startingOperatorService(Dashboard3.this, loader);
        }
        else {
            UtilMethods.INSTANCE.dialogOk(Dashboard3.this,getResources().getString(R.string.network_error_title),getResources().getString(R.string.network_error_message),2);
        }
    }
    /**
     * Shows a downline balance result by reusing the input dialog layout, with the cancel button
     * and number field hidden so only the message and OK remain.
     */
    public void CheckBalanceDownline(String jsonStr, final Context context){
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.downline_balance_check, null);
        final EditText downlineMobileNumber = (EditText)popupView.findViewById(R.id.downlineMobileNumber);
        AppCompatTextView message = (AppCompatTextView)popupView.findViewById(R.id.message);
        AppCompatButton okButton = (AppCompatButton)popupView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = (AppCompatButton)popupView.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(Dashboard3.this);
        dialog.setCancelable(false);
        dialog.setContentView(popupView);
        Gson gson = new Gson();
        BalanceCheckResponse balanceCheckResponse = gson.fromJson(jsonStr, BalanceCheckResponse.class);
        // Only the first child entry is shown: for name "A", prepaid "100" and utility "50", the
        // message reads three lines, "Name : A", "Prepaid Balance : 100" and "Utility Balance :
        // 50".
        ArrayList<ChildBalance> childBalance = balanceCheckResponse.getChildBalance();
        String d="Name : "+ childBalance.get(0).getName()+"\nPrepaid Balance : "+childBalance.get(0).getPrepaidWallet()+"\nUtility Balance : "+childBalance.get(0).getUtilityWallet();
        cancelButton.setVisibility(View.GONE);
        downlineMobileNumber.setVisibility(View.GONE);
        message.setText(""+d);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each tab replaces main_container's fragment without addToBackStack, so no back stack entry
     * is added; profile opens a separate activity instead of swapping fragments.
     */
    @Override
    public void onClick(View view) {
        // Swap the main fragment according to the view clicked
        if(view==home){
            fm = getFragmentManager();
            fm.beginTransaction().replace(R.id.main_container,new ServiceFragment()).commit();
            // A new helper is built on every swap, pointing at the manager just fetched.
            fragmentManagerHelper = new FragmentManagerHelper();
            fragmentManagerHelper.setFragmentManager(fm);
        }
        if(view==myaccount){
            fm = getFragmentManager();
            fm.beginTransaction().replace(R.id.main_container,new MyAccountFrag()).commit();
            fragmentManagerHelper = new FragmentManagerHelper();
            fragmentManagerHelper.setFragmentManager(fm);
        }
        if(view==report){
            fm = getFragmentManager();
            fm.beginTransaction().replace(R.id.main_container,new MyRepoprtFrag()).commit();
            fragmentManagerHelper = new FragmentManagerHelper();
            fragmentManagerHelper.setFragmentManager(fm);
        }
        if(view==rechargetransaction){
            fm = getFragmentManager();
            fm.beginTransaction().replace(R.id.main_container,new RechargeHistoryFragment()).commit();
            fragmentManagerHelper = new FragmentManagerHelper();
            fragmentManagerHelper.setFragmentManager(fm);
        }
        if(view==profile){
            startActivity(new Intent(Dashboard3.this, ProfileDashboard.class));
        }
    }

}
