/*
 * Activity screen that collects a mobile number, an operator, a circle and an amount, and then
 * submits a recharge. The number comes from typing or from a picked contact. At four digits a
 * prepaid number's operator and circle are looked up, and at ten valid digits the entry layout is
 * swapped for a summary layout. Operator and circle choices come back from bottom sheets through
 * ItemClick and CircleClick, and each posts a "setValue" FragmentActivityMessage, the message
 * OperatorFragment closes on. Plan picks and form resets arrive through onActivityActivityMessage.
 * Submitting passes through an optional PIN screen and a Yes/No confirmation before
 * UtilMethods.rechargeParams runs with the loader.
 */
package com.melvevia.loginimwalletWl.Recharge.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.FragmentActivityMessage;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;
import com.melvevia.loginimwalletWl.Util.dto.Operator;
import com.melvevia.loginimwalletWl.Util.dto.OperatorList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

 public class MobileRecharge extends AppCompatActivity implements View.OnClickListener  {

     RadioButton radio_prepaid,radio_postpaid,wallet,card;
     EditText number,amount,account_no;
     LinearLayout import_contact,recharge,account_layout;
     RelativeLayout recharge_layout;
     /**
      * Static so OperatorFragment can read them when it builds its view: mobileFrom decides
      * whether that sheet lists prepaid or postpaid operators, and is set by the radio clicks and
      * reset to "prepaid" by the sheet itself.
      */
     public static String mobileType = "mobile";
     public static String mobileFrom = "prepaid";
     public static String OpName = "";
     TextView contact,tv_name,tv_number,tv_operator,tv_circle,browse_plan;
     Button bt_recharge;
     ImageView ic_plan;
     /**
      * operatorSelectedId 0 means no operator is chosen; the recharge call sends the id as a
      * string, so with no choice it sends "0".
      */
     String operatorSelected,Number = "",operatorSelectedName = "",circleSelectedId = "";
     int operatorSelectedId = 0;
     static final int PICK_CONTACT = 1;
     /**
      * part1 to part4 first hold the four comma-separated fields of the operator lookup: part1 is
      * matched against operator names and part4 is shown as the circle. CircleClick later
      * overwrites part2 and part3 with the operator and circle reference ids that ViewPlane sends
      * to the plan screen.
      */
     String part1 = "",part2 = "",part3 = "",part4 = "";

     /**
      * One builder is reused for every confirmation; each use sets its title, message and both
      * button listeners again, replacing the previous ones.
      */
     AlertDialog.Builder alertBuilder;
     CustomLoader loader;


     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        // Must follow setContentView, because GetId looks up every view in the inflated layout.
        GetId();
    }



     private void GetId() {
         Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
         toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
         toolbar.setTitle("Mobile Recharge");
         setSupportActionBar(toolbar);
         toolbar.setNavigationOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onBackPressed();
             }
         });
         alertBuilder = new AlertDialog.Builder(this);
         radio_prepaid = (RadioButton) findViewById(R.id.radio_prepaid);
         radio_postpaid = (RadioButton) findViewById(R.id.radio_postpaid);
         wallet = (RadioButton) findViewById(R.id.wallet);
         card = (RadioButton) findViewById(R.id.card);
         number = (EditText) findViewById(R.id.number);
         amount = (EditText) findViewById(R.id.amount);
         account_no = (EditText) findViewById(R.id.account_no);
         import_contact = (LinearLayout) findViewById(R.id.import_contact);
         recharge = (LinearLayout) findViewById(R.id.recharge);
         account_layout = (LinearLayout) findViewById(R.id.account_layout);
         recharge_layout = (RelativeLayout) findViewById(R.id.recharge_layout);
         contact = (TextView) findViewById(R.id.contact);
         tv_name = (TextView) findViewById(R.id.tv_name);
         tv_number = (TextView) findViewById(R.id.tv_number);
         tv_operator = (TextView) findViewById(R.id.tv_operator);
         tv_circle = (TextView) findViewById(R.id.tv_circle);
         bt_recharge = (Button) findViewById(R.id.bt_recharge);
         browse_plan = (TextView) findViewById(R.id.browse_plan);
         ic_plan = (ImageView) findViewById(R.id.ic_plan);
         loader = new CustomLoader(this,  android.R.style.Theme_Translucent_NoTitleBar);
         // The watcher reacts only when the length is exactly 4 or exactly 10. Typing "12345" runs
         // the operator lookup once, at "1234", and then nothing more until the tenth digit. Text
         // that jumps straight past 4, such as a pasted or appended full number, skips the lookup
         // here.
         number.addTextChangedListener(new TextWatcher() {
             public void afterTextChanged(Editable s) {
             }
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                 if (s.length() == 4) {
                     String Number = number.getText().toString();
                     if (radio_prepaid.isChecked()) {
                         SelectOperator(Number);
                     }else{
                         tv_circle.setVisibility(View.GONE);
                         browse_plan.setVisibility(View.GONE);
                         ic_plan.setVisibility(View.GONE);
                     }
                 }
                 if(s.length() == 10){
                     String Number = number.getText().toString();
                         // validateForm also puts an error on the field when the number fails, so
                         // a bad ten-digit entry is flagged at once.
                         if (validateForm("") == 0) {
                             if (radio_prepaid.isChecked()) {
                                 LayoutChange(Number);
                             }else{
                                 LayoutChange(Number);
                                 tv_circle.setVisibility(View.GONE);
                                 browse_plan.setVisibility(View.GONE);
                                 ic_plan.setVisibility(View.GONE);
                             }
                         }
                 }
             }
         });
         SetListener();
         // Only an exact, case-sensitive "Postpaid" extra selects postpaid; a missing or different
         // extra selects prepaid. Calling onClick directly also sets mobileFrom to match.
         onClick("Postpaid".equals(getIntent().getStringExtra("from")) ? radio_postpaid : radio_prepaid);
     }

     // Looks up operator and circle from the first four digits of the number
     private void SelectOperator(String Number) {
         if(Number.length() == 4) {
             // Only a result that splits into exactly four fields is used. "w,x,y,z" fills part1
             // to part4, while "w,x,y" or "w,x,y," (split drops trailing empty fields) clears all
             // four along with the selection.
             String OpInfo = UtilMethods.INSTANCE.fetchOperator(this, Number.toString());
             String[] OpInfoArray = OpInfo.split(",");
             if (OpInfoArray.length == 4) {
                 part1 = OpInfoArray[0];
                 part2 = OpInfoArray[1];
                 part3 = OpInfoArray[2];
                 part4 = OpInfoArray[3];
             }else{
                 part1 = "";
                 part2 = "";
                 part3 = "";
                 part4 = "";
                 operatorSelected = "";
                 operatorSelectedId = 0;
             }
             // Starts empty so the matching loop does nothing when no stored list exists.
             ArrayList<Operator> operator = new ArrayList<>();
             OperatorList operatorList = new OperatorList();
             // The prepaid operator list is stored as JSON in preferences; until it is, no operator
             // matches.
             SharedPreferences Pref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
             String operatorListStr = Pref.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
             Gson gson = new Gson();
             operatorList = gson.fromJson(operatorListStr, OperatorList.class);
             if (operatorList != null) {
                 operator = operatorList.getPrepaidOperator();
             }

             // The match ignores case and does not stop early, so when names repeat, the last
             // matching entry is used. A name not in the list leaves no operator selected.
             operatorSelected = "";
             operatorSelectedId = 0;
             for (int i = 0; i < operator.size(); i++) {
                 if (operator.get(i).getOPNAME().equalsIgnoreCase(part1)) {
                     operatorSelected = operator.get(i).getOPNAME();
                     operatorSelectedId = operator.get(i).getOPID();

                 }
             }


             // The placeholder texts set here are the exact strings that ValidCircle checks before
             // allowing plan browsing.
             if(operatorSelectedId == 0){
                 tv_operator.setText("Select Operator");
                 tv_circle.setText("Select Circle");
             }else{
                 tv_operator.setText(""+operatorSelected);
                 operatorSelectedName = operatorSelected;
                 // The circle name from the lookup is shown, but circleSelectedId is not set here;
                 // part2 and part3 keep the lookup's second and third fields.
                 tv_circle.setText(""+part4);
                 OpName = ""+part1;
             }
         }else if(Number.length() < 4){
             tv_operator.setText("");
             part1 = "";
             part2 = "";
             part3 = "";
             operatorSelected = "";
             operatorSelectedId = 0;
         }
     }

     /**
      * Copies the EditText's current text into tv_number and hides the entry layout in favour of
      * the summary layout.
      */
     private void LayoutChange(String number) {
         recharge.setVisibility(View.GONE);
         recharge_layout.setVisibility(View.VISIBLE);
         tv_number.setText(this.number.getText().toString());
     }

     /**
      * Every control is routed to this activity's onClick, which tells them apart by view
      * identity.
      */
     private void SetListener() {
         radio_prepaid.setOnClickListener(this);
         radio_postpaid.setOnClickListener(this);
         wallet.setOnClickListener(this);
         card.setOnClickListener(this);
         number.setOnClickListener(this);
         import_contact.setOnClickListener(this);
         contact.setOnClickListener(this);
         tv_operator.setOnClickListener(this);
         tv_circle.setOnClickListener(this);
         browse_plan.setOnClickListener(this);
         bt_recharge.setOnClickListener(this);
     }

    /**
     * The checks are separate ifs rather than else-ifs, but each compares against a different
     * view, so only one branch runs per click.
     */
    @Override
     public void onClick(View view) {
         // Both contact controls use request code PICK_CONTACT, so onActivityResult handles
         // either one.
         if(view == import_contact){
             Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
             startActivityForResult(intent, PICK_CONTACT);
         }
         if(view == contact){
             Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
             startActivityForResult(intent, PICK_CONTACT);
         }
         if(view == tv_operator){
             OperatorFragment bottomSheetDialogFragment = new OperatorFragment();
             bottomSheetDialogFragment.show(getSupportFragmentManager(), "1");
         }
         if(view == tv_circle){
             CircleFragment bottomsheet = new CircleFragment();
             bottomsheet.show(getSupportFragmentManager(), "1");
         }
         if(view == browse_plan){
             // Plan browsing opens only when ValidCircle returns 0, that is, when a circle has
             // been chosen.
             if (ValidCircle("") == 0) {
                 ViewPlane();
             }
         }
         // The two radio buttons are kept exclusive by hand. mobileFrom decides which list the
         // next OperatorFragment shows.
         if(view == radio_prepaid){
             radio_postpaid.setChecked(false);
             radio_prepaid.setChecked(true);
             mobileFrom = "prepaid";
         }
         if(view == radio_postpaid){
             radio_postpaid.setChecked(true);
             radio_prepaid.setChecked(false);
             mobileFrom = "postpaid";
         }

         if(view == bt_recharge){
             // A registration key must exist and be non-empty. Without one, the user gets a toast
             // and a key update is started, and the recharge is not retried, so the user must tap
             // again.
             if(UtilMethods.INSTANCE.getRegKey(this) != null && UtilMethods.INSTANCE.getRegKey(this).length() > 0) {
                 if (validationForm("") == 0) {
                     SharedPreferences Pref1 = this.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE);
                     // With the PIN flag set, the confirmation is deferred to PinPasswordMatcher.
                     // Its result is recognised in onActivityResult by result code 3, which then
                     // shows the same dialog.
                     boolean status = Pref1.getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false);
                     if(status){
                         Intent i = new Intent(MobileRecharge.this, PinPasswordMatcher.class);
                         startActivityForResult(i,3);
                     }
                     else{
                         alertBuilder.setTitle("Recharge Info");
                         alertBuilder.setMessage("Recharge No: " + number.getText().toString() + ", Operator: " + operatorSelectedName +", Amount: " +amount.getText().toString());
                         alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 // Network availability is checked when Yes is tapped, not when
                                 // the dialog opens.
                                 if(UtilMethods.INSTANCE.isNetworkAvialable(MobileRecharge.this)) {
                                     loader.show();
                                     loader.setCancelable(false);
                                     loader.setCanceledOnTouchOutside(false);
                                     // Only the number, the amount and the operator id are sent,
                                     // and the remaining five arguments are empty strings. The
                                     // loader is shown, made non-cancelable and passed in.
                                     UtilMethods.INSTANCE.rechargeParams(MobileRecharge.this, number.getText().toString().trim(), amount.getText().toString().trim(),String.valueOf(operatorSelectedId),"", "", "", "", "", loader);
                                 }
                                 else{
                                     UtilMethods.INSTANCE.NetworkError(MobileRecharge.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                                 }
                             }
                         });
                         alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 dialog.dismiss();
                             }
                         });
                         alertBuilder.show();
                     }
                 }
             }else{
                 Toast.makeText(this,"Please try after some time",Toast.LENGTH_SHORT).show();
                 UtilMethods.INSTANCE.KeyUpdate(this, UtilMethods.INSTANCE.getKeyId(this));
             }
         }
     }

     /**
      * Only the circle placeholder sets the flag. With an operator placeholder but a chosen
      * circle, the operator sheet opens and the plan screen still opens. With both placeholders,
      * both sheets are shown.
      */
     private int ValidCircle(String s) {
         int flag = 0;
         if(tv_operator.getText().toString().equalsIgnoreCase("Select Operator")){
             OperatorFragment bottomSheetDialogFragment = new OperatorFragment();
             bottomSheetDialogFragment.show(getSupportFragmentManager(), "1");
         }
         if(tv_circle.getText().toString().equalsIgnoreCase("Select Circle")){
             CircleFragment bottomsheet = new CircleFragment();
             bottomsheet.show(getSupportFragmentManager(), "1");
             flag = 1;
         }
         return  flag;
     }

     /**
      * Checks only that the trimmed amount is non-empty; on failure it sets an error on the amount
      * field, focuses it and returns 1.
      */
     private int validationForm(String s) {
         int flag = 0;
         if (amount.getText().toString().trim().isEmpty()) {
             amount.setError("Enter Amount");
             amount.requestFocus();
             flag = 1;
         }
         return flag;
     }

     /**
      * Passes only when the trimmed number is accepted by isValidMobile and is at least 10
      * characters long. Otherwise the field gets an error and focus, and the method returns 1.
      */
     private int validateForm(String s) {
         int flag = 0;
         if (number.getText() != null && number.getText().toString().trim().length()  > 0 && UtilMethods.INSTANCE.isValidMobile(number.getText().toString().trim()) && number.getText().toString().trim().length() >= 10){

         } else {
             number.setError("Enter a valid no..");
             number.requestFocus();
             flag = 1;
         }
         return flag;
     }

     @Override
     public void onActivityResult(int reqCode, int resultCode, Intent data) {
         super.onActivityResult(reqCode, resultCode, data);
         if (reqCode == PICK_CONTACT) {
             if (resultCode == Activity.RESULT_OK) {
                 Uri contactData = data.getData();
                 Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                 // Only the first row is read. Number is reset first, so a contact without a phone
                 // number ends in the "valid number" toast.
                 if (cursor.moveToFirst()) {
                     Number = "";
                     String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                     String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                     if (hasPhone.equalsIgnoreCase("1")) {
                         // Looks up the contact's phone rows and reads only the first one; "data1"
                         // is the Phone.NUMBER column.
                         Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                         phones.moveToFirst();
                         // The field is cleared because SetNumber appends. Clearing it fires the
                         // watcher at length 0, which does nothing.
                         number.setText("");
                         contact.setText("");
                         Number = phones.getString(phones.getColumnIndex("data1"));
                         phones.close();
                     }
                     String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                     if (!Number.equals("")) {
                         // When the display name is empty, the label is still made visible and
                         // keeps its previous text.
                         if (!name.equals("")){
                             tv_name.setText(name);
                             tv_name.setVisibility(View.VISIBLE);
                         }
                         else{
                             tv_name.setVisibility(View.VISIBLE);
                         }
                         SetNumber(Number);
                     } else {
                         Toast.makeText(this, "Please select a valid number", Toast.LENGTH_SHORT).show();
                     }
                 }
                 cursor.close();
             }
         }
         if(resultCode == 3){
             // The "flag" extra is true when the PIN matched; otherwise the PIN error is shown and
             // nothing is submitted.
             if(data.getExtras().getBoolean("flag")){
                 if(UtilMethods.INSTANCE.isNetworkAvialable(MobileRecharge.this)) {
                     alertBuilder.setTitle("Recharge Info");
                     alertBuilder.setMessage("Recharge No: " + number.getText().toString() + ", Operator: " + operatorSelectedName + ", Amount: " + amount.getText().toString());
                     alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             if (UtilMethods.INSTANCE.isNetworkAvialable(MobileRecharge.this)) {
                                 loader.show();
                                 loader.setCancelable(false);
                                 loader.setCanceledOnTouchOutside(false);
                                 UtilMethods.INSTANCE.rechargeParams(MobileRecharge.this, number.getText().toString().trim(), amount.getText().toString().trim(), String.valueOf(operatorSelectedId), "", "", "", "", "", loader);
                             }else {
                                 UtilMethods.INSTANCE.NetworkError(MobileRecharge.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                             }
                         }
                     });
                     alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             dialog.dismiss();
                         }
                     });
                     alertBuilder.show();
                 }else{
                     UtilMethods.INSTANCE.NetworkError(MobileRecharge.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                 }
             }
             else{
                 UtilMethods.INSTANCE.Error(MobileRecharge.this,getResources().getString(R.string.pinpass_error));
             }
         }
     }

     public void SetNumber(String number) {
         // Strips a "+91" prefix, parentheses, spaces, dashes and underscores; "+91 12345-67890"
         // becomes "1234567890".
         number = number.replace("+91","").replace("(","").replace(")","").replace(" ","").replace("-","").replace("_","");
         // Appending ten digits to the cleared field makes the watcher jump straight to length 10,
         // so it validates and swaps the layout there. tv_number is appended to, but LayoutChange
         // then overwrites it with the field's full text.
         this.number.append(number);
         tv_number.append(number);
         String newNumber = this.number.getText().toString();
         if(newNumber.length() > 0){
             // Uses at most the first four digits, so a number of one to three digits reaches
             // SelectOperator's short-number branch.
             String newNumber_4digit = newNumber.substring(0, Math.min(4, newNumber.length()));
             if (radio_prepaid.isChecked()) {
                 SelectOperator(newNumber_4digit);
             }else{
                 tv_circle.setVisibility(View.GONE);
                 browse_plan.setVisibility(View.GONE);
                 ic_plan.setVisibility(View.GONE);
             }
             if(validateForm("") == 0){
                 LayoutChange(newNumber);
             }
         }


     }

     /**
      * Receives a chosen operator. The circle is reset to its placeholder and part2 and part3 are
      * cleared, so a circle must be chosen again before browsing plans. The amount is also
      * cleared.
      */
     public void ItemClick(String operator,int operatorId) {
         tv_operator.setText(operator);
         operatorSelectedName = operator;
         operatorSelectedId = operatorId;
         part2 = "";
         part3 = "";
         OpName = operator;
         amount.setText("");
         tv_circle.setText("Select Circle");
         FragmentActivityMessage fragmentActivityMessage = new FragmentActivityMessage("ok","setValue");
         GlobalBus.getBus().post(fragmentActivityMessage);
     }

     /**
      * Stores the chosen circle; the operator reference id and circle id passed in become part2
      * and part3 for ViewPlane.
      */
     public void CircleClick(String circleName, String CircleId,String OpId) {
         tv_circle.setText(circleName);
         circleSelectedId = CircleId;
         tv_circle.setText(circleName);
         part2 = OpId;
         part3 = CircleId;
         FragmentActivityMessage fragmentActivityMessage = new FragmentActivityMessage("ok","setValue");
         GlobalBus.getBus().post(fragmentActivityMessage);
     }

     @Subscribe
     public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
         // A chosen plan's amount arrives in the "from" field and replaces the amount typed.
         if (activityActivityMessage.getMessage().equalsIgnoreCase("planSelected")) {
             amount.setText(activityActivityMessage.getFrom());
         }
         else  if (activityActivityMessage.getFrom().equalsIgnoreCase("refreshvalue")) {
             number.setText("");
             amount.setText("");
             operatorSelectedId = 0;
             recharge.setVisibility(View.VISIBLE);
             recharge_layout.setVisibility(View.GONE);
             tv_number.setText("");
         }

     }

     /**
      * Sends part2 and part3, which come from the lookup or from CircleClick, as the plan screen's
      * operator and circle references, with an empty Type.
      */
     private void ViewPlane() {
         Intent intent = new Intent(this, BrowsePlanScreen.class);
         intent.putExtra("OpRefOp","" + part2);
         intent.putExtra("OpRefCircle","" + part3);
         intent.putExtra("Type","");
         startActivity(intent);
     }


     /**
      * Registers on every start unless already registered, and unregisters only in onDestroy, so
      * bus messages still reach a stopped activity.
      */
     @Override
     public void onStart() {
         super.onStart();
         if (!EventBus.getDefault().isRegistered(this)) {
             GlobalBus.getBus().register(this);
         }
     }


     @Override
     public void onDestroy() {
         super.onDestroy();
         GlobalBus.getBus().unregister(this);
     }
}
