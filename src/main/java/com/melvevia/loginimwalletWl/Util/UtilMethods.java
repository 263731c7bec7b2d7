/*
 * Central API layer. An enum singleton whose api() builds a Retrofit client for the configured
 * server, and whose enqueue puts replies through one rule: RESPONSESTATUS "1" means success.
 * Success handlers store the reply's JSON in the app's preference files, post a tagged message on
 * GlobalBus, open a screen, or call a method on the context cast to the calling screen, so each
 * such method must be called from that screen. Most requests carry the mobile number and password
 * stored at login, and some also carry the registration key. Money-transfer calls pick their
 * endpoints and stored sender per provider from a "from" value.
 */
package com.melvevia.loginimwalletWl.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvevia.loginimwalletWl.BalanceCheck.dto.BalanceCheckResponse;
import com.melvevia.loginimwalletWl.Banner.VideoGalleryResponse;
import com.melvevia.loginimwalletWl.BrowsePlan.dto.ResponsePlan;
import com.melvevia.loginimwalletWl.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.loginimwalletWl.CommissionSlab.dto.CommissionSlabResponse;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMR.dto.LoginSenderResponse;
import com.melvevia.loginimwalletWl.DMR.dto.PinCodeDetailResponse;
import com.melvevia.loginimwalletWl.DMR.dto.TABLE;
import com.melvevia.loginimwalletWl.DMR.ui.BeneficiaryListScreen;
import com.melvevia.loginimwalletWl.DMR.ui.DMRLogin;
import com.melvevia.loginimwalletWl.DMRBANK.DMRLoginBank;
import com.melvevia.loginimwalletWl.DMRCyber.dto.LoginSenderResponseCyber;
import com.melvevia.loginimwalletWl.DMRCyber.ui.AddBeneficiaryCyber;
import com.melvevia.loginimwalletWl.DMRCyber.ui.BeneficiaryListScreenCyber;
import com.melvevia.loginimwalletWl.DMRReport.dto.DMRReportResponse;
import com.melvevia.loginimwalletWl.DMRReport.ui.DMRReportScreen;
import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.DisputeReport.dto.DisputeResponse;
import com.melvevia.loginimwalletWl.Login.dto.GetOperatorResponse;
import com.melvevia.loginimwalletWl.Login.dto.LoginResponse;
import com.melvevia.loginimwalletWl.Recharge.dto.RechargeResponse;
import com.melvevia.loginimwalletWl.RechargeReport.dto.RechargeReportResponse;
import com.melvevia.loginimwalletWl.RechargeReport.ui.RechargeReportAdapter;
import com.melvevia.loginimwalletWl.Register.dto.RegisterResponse;
import com.melvevia.loginimwalletWl.Util.dto.BankDetailResponse;
import com.melvevia.loginimwalletWl.Util.dto.BankListResponse;
import com.melvevia.loginimwalletWl.Util.dto.EntityObject;
import com.melvevia.loginimwalletWl.Util.dto.HelloWorldResponse;
import com.melvevia.loginimwalletWl.Util.dto.KeyUpdateResponse;
import com.melvevia.loginimwalletWl.Util.dto.NumberListResponse;
import com.melvevia.loginimwalletWl.Util.dto.NumberSeries;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every API call of the app and its outcome: each call dismisses the loader it was given (null
 * allowed), stores what the screens read and tells them through GlobalBus.
 */
public enum UtilMethods {

    /**
     * Sole instance; callers reach every method through UtilMethods.INSTANCE.
     */
    INSTANCE;

    /**
     * Lets a caller get the outcome directly instead of through the bus; secureLogin and
     * getPinCodeDetails use it.
     */
    public interface ApiCallback {
        void onSuccess(Object object);

        void onFailure(String string);
    }

    /** What a call does with a response whose RESPONSESTATUS is "1". */
    interface Success<T> {
        /**
         * json is the reply re-serialized by Gson from the response class, so it holds only the
         * fields that class declares, without the null ones.
         */
        void onSuccess(T response, String json);
    }

    /** What a call does with a refused response (the server's message); null shows it in Error. */
    interface Refusal<T> {
        /**
         * response is null when no reply arrived (a network or parse failure), and message is then
         * the exception's text.
         */
        void onRefusal(T response, String message);
    }

    /**
     * One Gson serves all parsing and serializing here; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();

    /**
     * Builds a new client and service proxy on every call and reads baseUrl each time, so a
     * changed base URL applies to the next request. Retrofit rejects a base URL that doesn't end
     * in "/".
     */
    public EndPointInterface api() {
        // Retrofit runs callbacks on the main thread by itself only on a device.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Every callback lands on the main thread, so handlers may touch views and
                        // show dialogs.
                        handler.post(command);
                    }
                })
                .build()
                .create(EndPointInterface.class);
    }

    <T> void enqueue(final Context context, Call<T> call, final Dialog loader, final Success<T> success) {
        // Without a refusal handler, refused replies and failures show the Error dialog.
        enqueue(context, call, loader, success, null);
    }

    <T> void enqueue(final Context context, Call<T> call, final Dialog loader, final Success<T> success, final Refusal<T> refusal) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The loader closes first on every outcome, before any handler runs or throws.
                dismiss(loader);
                T body = response.body();
                // Retrofit gives a null body for non-2xx replies and for empty bodies. This branch
                // shows, for example, "Error : 500" and never reaches the refusal handler, even
                // when one is given.
                if (body == null) {
                    Error(context, "Error : " + response.code());
                    return;
                }
                // Reading the status from a JSON tree lets one rule serve every response class; a
                // class without a field named exactly RESPONSESTATUS always counts as refused.
                JsonObject json = gson.toJsonTree(body).getAsJsonObject();
                // Only the text "1" is success; "0" or "2" goes to the refusal handler or to the
                // Error dialog.
                if ("1".equals(text(json.get("RESPONSESTATUS")))) {
                    success.onSuccess(body, json.toString());
                } else if (refusal != null) {
                    // The text comes from a field named message, and a class without one passes
                    // "".
                    refusal.onRefusal(body, text(json.get("message")));
                } else {
                    Error(context, text(json.get("message")));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismiss(loader);
                // Covers network errors and replies the Gson converter could not parse; a refusal
                // handler then gets a null response.
                if (refusal != null) {
                    refusal.onRefusal(null, t.getMessage());
                } else {
                    // Concatenation turns a null exception message into the text "null" instead of
                    // passing null.
                    Error(context, "" + t.getMessage());
                }
            }
        });
    }

    private String text(JsonElement element) {
        // A missing field or a JSON null gives ""; a string or number gives its text, so 1 becomes
        // "1".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    void dismiss(Dialog dialog) {
        // Has no effect for a null dialog or one that isn't showing, so a second call for the same
        // loader changes nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // ---- dialogs and checks ----

    public boolean isNetworkAvialable(Context context) {
        // True only when an active network exists and reports being connected; a missing
        // ConnectivityManager counts as offline. It says nothing about whether the server can be
        // reached.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isValidMobile(String phone) {
        // The whole text must be exactly ten digits: "0123456789" passes, while "+910123456789"
        // and "01234 56789" fail; null throws.
        return phone.matches("[0-9]{10}");
    }

    public void Error(Context context, String message) {
        dialogOk(context, "Error", message, 2);
    }

    public void NetworkError(Context context, String title, String message) {
        dialogOk(context, title, message, 2);
    }

    /** type 1: success, 2: failure, 3: pending (shown in the title). */
    public void dialogOk(Context context, String title, String message, int type) {
        // A finishing activity may no longer have a window to show a dialog in, so nothing is
        // shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Not cancelable: only OK closes it, and OK does nothing more.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Update opens the store URL with ACTION_VIEW; Later or back simply closes the dialog.
     */
    public void UpdateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstant.INSTANCE.storeUrl)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    // ---- stored values ----

    SharedPreferences loginPref(Context context) {
        // Login file holding the mobile, password, role, registration key, key id and PIN flag.
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
    }

    SharedPreferences pref(Context context) {
        // The same file that Preferences uses, so values set in one can be read in the other.
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    void setPref(Context context, String key, String value) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        pref(context).edit().putString(key, value).apply();
    }

    public String getMobile(Context context) {
        // These login getters give "" when nothing is stored, and most requests send the mobile
        // and password as credentials.
        return loginPref(context).getString(ApplicationConstant.INSTANCE.UMobile, "");
    }

    public String getPassword(Context context) {
        return loginPref(context).getString(ApplicationConstant.INSTANCE.UPassword, "");
    }

    public String getRoleId(Context context) {
        return loginPref(context).getString(ApplicationConstant.INSTANCE.URoleId, "");
    }

    public String getRegKey(Context context) {
        return loginPref(context).getString(ApplicationConstant.INSTANCE.RegKey, "");
    }

    public String getKeyId(Context context) {
        return loginPref(context).getString(ApplicationConstant.INSTANCE.KeyId, "");
    }

    public void pinpasscode(Context context, String passcode, boolean flag) {
        // Stores the flag under PinPasscodeFlag in the login file.
        loginPref(context).edit().putBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, flag).apply();
    }

    public String getSenderNumber(Context context) {
        // Sender keys without a provider suffix belong to the cyber path. A missing value is null
        // here, while getSenderNumber(context, from) gives "".
        return pref(context).getString(ApplicationConstant.INSTANCE.senderNumberPref, null);
    }

    public String getSenderInfo(Context context) {
        return pref(context).getString(ApplicationConstant.INSTANCE.senderInfoPref, null);
    }

    public void setSenderNumber(Context context, String number) {
        setPref(context, ApplicationConstant.INSTANCE.senderNumberPref, number);
    }

    public String getSenderNumberbank(Context context) {
        return pref(context).getString(ApplicationConstant.INSTANCE.senderNumberPrefbank, null);
    }

    public void setSenderNumberbank(Context context, String number) {
        setPref(context, ApplicationConstant.INSTANCE.senderNumberPrefbank, number);
    }

    public void setSenderNumberpaytm(Context context, String number) {
        setPref(context, ApplicationConstant.INSTANCE.senderNumberPrefpaytm, number);
    }

    public void setSenderInfoPaytm(Context context, String info, boolean login) {
        // info is the sender TABLE as JSON, and senderName parses it back.
        setPref(context, ApplicationConstant.INSTANCE.senderInfoPrefpaytm, info);
    }

    public void setSenderInfoBank(Context context, String info, boolean login) {
        setPref(context, ApplicationConstant.INSTANCE.senderInfoPrefbank, info);
    }

    public String getBeneID(Context context) {
        // Written by AddBeneficiaryCyber; null when nothing was stored.
        return pref(context).getString(ApplicationConstant.INSTANCE.BeneID, null);
    }

    // ---- start-up data ----

    public void secureLogin(Context context, String mobile, String password, String deviceId, CustomLoader loader, final ApiCallback callback) {
        // On success, response.getData() goes to the callback, and both refusals and network
        // failures call onFailure. An HTTP error reply shows the Error dialog without calling the
        // callback at all.
        enqueue(context, api().secureLogin(mobile, password, deviceId), loader,
                new Success<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response, String json) {
                        callback.onSuccess(response.getData());
                    }
                },
                new Refusal<LoginResponse>() {
                    @Override
                    public void onRefusal(LoginResponse response, String message) {
                        callback.onFailure(message);
                    }
                });
    }

    public void BalanceCheck(final Context context, final CustomLoader loader) {
        // The balance JSON is stored before the post, so subscribers that read balancePref see the
        // new value.
        enqueue(context, api().BalanceCheck(getMobile(context), getPassword(context)), loader,
                new Success<BalanceCheckResponse>() {
                    @Override
                    public void onSuccess(BalanceCheckResponse response, String json) {
                        setPref(context, ApplicationConstant.INSTANCE.balancePref, json);
                        // The tag sits in the message slot here, so subscribers must test
                        // getMessage, not getFrom.
                        GlobalBus.getBus().post(new ActivityActivityMessage("balanceUpdate", ""));
                    }
                });
    }

    public void startingOperatorService(final Context context, final CustomLoader loader) {
        // Two independent requests. Only the operator request dismisses the loader, so the loader
        // may close before the number list arrives.
        enqueue(context, api().GetOperators(ApplicationConstant.INSTANCE.APP_ID), loader,
                new Success<GetOperatorResponse>() {
                    @Override
                    public void onSuccess(GetOperatorResponse response, String json) {
                        // Stores only the operator list as a JSON array, not the whole reply.
                        setPref(context, ApplicationConstant.INSTANCE.operatorListPref, gson.toJson(response.getOperatorList()));
                    }
                });
        enqueue(context, api().GetNumberList(ApplicationConstant.INSTANCE.APP_ID), null,
                new Success<NumberListResponse>() {
                    @Override
                    public void onSuccess(NumberListResponse response, String json) {
                        // Stores the whole reply, and fetchOperator parses it back as
                        // NumberListResponse.
                        setPref(context, ApplicationConstant.INSTANCE.numberListPref, json);
                    }
                });
    }

    public void BankDetail(final Context context, final CustomLoader loader) {
        // Sent with the fixed BusinessModuleID from ApplicationConstant.
        enqueue(context, api().BankDetail(getMobile(context), getPassword(context), ApplicationConstant.INSTANCE.BusinessModuleID), loader,
                new Success<BankDetailResponse>() {
                    @Override
                    public void onSuccess(BankDetailResponse response, String json) {
                        setPref(context, ApplicationConstant.INSTANCE.bankDetailPref, json);
                    }
                });
    }

    public void News(final Context context, final WebView webView, final CustomLoader loader) {
        enqueue(context, api().News(getMobile(context), getPassword(context)), loader,
                new Success<VideoGalleryResponse>() {
                    @Override
                    public void onSuccess(VideoGalleryResponse response, String json) {
                        // The news text runs inside a marquee element loaded as HTML into the
                        // WebView.
                        webView.loadData("<marquee>" + response.getNews() + "</marquee>", "text/html", "UTF-8");
                    }
                });
    }

    public void KeyUpdate(final Context context, String keyId) {
        enqueue(context, api().KeyUpdate(getMobile(context), getPassword(context), keyId), null,
                new Success<KeyUpdateResponse>() {
                    @Override
                    public void onSuccess(KeyUpdateResponse response, String json) {
                        // The new key goes to the login file as RegKey, and recharge, fund
                        // transfer, plan and beneficiary requests send it later.
                        loginPref(context).edit().putString(ApplicationConstant.INSTANCE.RegKey, response.getKey()).apply();
                    }
                });
    }

    public void BankList(final Context context) {
        enqueue(context, api().BankList(getMobile(context), getPassword(context)), null,
                new Success<BankListResponse>() {
                    @Override
                    public void onSuccess(BankListResponse response, String json) {
                        // The bank lists of the two money-transfer paths go under separate keys:
                        // bankListPref here and bankListCyberPref below.
                        setPref(context, ApplicationConstant.INSTANCE.bankListPref, json);
                    }
                });
    }

    public void BankListCyber(final Context context) {
        enqueue(context, api().BankListCyber(getMobile(context), getPassword(context)), null,
                new Success<BankListResponse>() {
                    @Override
                    public void onSuccess(BankListResponse response, String json) {
                        setPref(context, ApplicationConstant.INSTANCE.bankListCyberPref, json);
                    }
                });
    }

    // ---- dashboard ----

    public void CheckBalanceDownline(final Context context, String childMobile, final Dialog dialog, String from, CustomLoader loader) {
        // The context must be Dashboard3. The passed dialog closes only on success, so it stays
        // open after a refusal.
        enqueue(context, api().CheckBalanceDownline(getMobile(context), getPassword(context), childMobile), loader,
                new Success<BalanceCheckResponse>() {
                    @Override
                    public void onSuccess(BalanceCheckResponse response, String json) {
                        dismiss(dialog);
                        ((Dashboard3) context).CheckBalanceDownline(json, context);
                    }
                });
    }

    public void VideoGallery(Context context, CustomLoader loader) {
        enqueue(context, api().VideoGallery(ApplicationConstant.INSTANCE.APP_ID), loader,
                new Success<VideoGalleryResponse>() {
                    @Override
                    public void onSuccess(VideoGalleryResponse response, String json) {
                        // The reply is posted, not stored: a fragment not registered on the bus
                        // when it arrives misses it.
                        GlobalBus.getBus().post(new FragmentActivityMessage(json, "videogallery"));
                    }
                });
    }

    public void Offer(final Context context, CustomLoader loader) {
        enqueue(context, api().Offer(getMobile(context), getPassword(context)), loader,
                new Success<RechargeResponse>() {
                    @Override
                    public void onSuccess(RechargeResponse response, String json) {
                        // Stored in the cache file under Notification before the post, so a screen
                        // opened later can read it back.
                        new Preferences(context).set(ApplicationConstant.INSTANCE.Notification, json);
                        GlobalBus.getBus().post(new FragmentActivityMessage(json, "setNotification"));
                    }
                });
    }

    /** The user's commission slab, posted as ("json", "commissionSlab") for MyAccountFrag. */
    public void CommissionSlab(Context context, CustomLoader loader) {
        enqueue(context, api().CommissionSlab(getMobile(context), getPassword(context)), loader,
                new Success<CommissionSlabResponse>() {
                    @Override
                    public void onSuccess(CommissionSlabResponse response, String json) {
                        // Like VideoGallery, nothing is kept, so only subscribers registered at
                        // that moment receive the slab.
                        GlobalBus.getBus().post(new FragmentActivityMessage(json, "commissionSlab"));
                    }
                });
    }

    public void changePinPassword(final Context context, String password, CustomLoader loader) {
        // Sends only the mobile and the new password, then shows the server's message.
        enqueue(context, api().changePinPassword(getMobile(context), password), loader,
                new Success<HelloWorldResponse>() {
                    @Override
                    public void onSuccess(HelloWorldResponse response, String json) {
                        dialogOk(context, "Success", response.getMessage(), 1);
                    }
                });
    }

    // ---- mobile recharge and bill payments ----

    /**
     * "OpName,OpRef,CircleRef,CircleName" of the number series stored at start-up that the four
     * digits open, "" for an unknown series.
     */
    public String fetchOperator(Context context, String digits) {
        // Parses the stored number list on every call. With nothing stored, Gson returns null for
        // a null string, and the method gives "".
        NumberListResponse numberList = gson.fromJson(pref(context).getString(ApplicationConstant.INSTANCE.numberListPref, null), NumberListResponse.class);
        if (numberList != null && numberList.getNumberList() != null) {
            for (NumberSeries series : numberList.getNumberList()) {
                // Exact match, and the first hit wins. For example, digits "9876" against a series
                // "9876" with OpName "A", OpRef "12", CircleRef "5" and CircleName "B" give
                // "A,12,5,B".
                if (series.getSeries().equals(digits)) {
                    return series.getOpName() + "," + series.getOpRef() + "," + series.getCircleRef() + "," + series.getCircleName();
                }
            }
        }
        return "";
    }

    public void rechargeParams(final Context context, String number, String amount, String operatorId, String stdCode,
                               String option1, String option2, String option3, String option4, CustomLoader loader) {
        // Sends the stored registration key along with the recharge.
        enqueue(context, api().Recharge(getMobile(context), getPassword(context), number, amount, operatorId, stdCode,
                getRegKey(context), option1, option2, option3, option4), loader,
                new Success<RechargeResponse>() {
                    @Override
                    public void onSuccess(RechargeResponse response, String json) {
                        dialogOk(context, "Success", response.getMessage(), 1);
                        // A null loader is passed because this call's loader is already closed, so
                        // the balance refresh runs without one.
                        BalanceCheck(context, null);
                        // The tag "refreshvalue" sits in the from slot, with an empty payload.
                        GlobalBus.getBus().post(new ActivityActivityMessage("", "refreshvalue"));
                    }
                });
    }

    public void ElectricityBill(final Context context, String number, String operatorId, String option1, String option2, CustomLoader loader) {
        // Sends the app id instead of the user's credentials.
        enqueue(context, api().ElectricityBill(ApplicationConstant.INSTANCE.APP_ID, number, operatorId, option1, option2), loader,
                new Success<RegisterResponse>() {
                    @Override
                    public void onSuccess(RegisterResponse response, String json) {
                        dialogOk(context, "Bill Details", "Customer Name: " + response.getCustomerName()
                                + "\nBill Number: " + response.getBillNumber()
                                + "\nDue Date: " + response.getDueDate()
                                + "\nDue Amount: " + response.getDueAmount(), 1);
                        // The due amount is posted with the tag "view" after the dialog is shown.
                        GlobalBus.getBus().post(new ActivityActivityMessage(response.getDueAmount(), "view"));
                    }
                });
    }

    /** The plans of the operator and circle, handed to BrowsePlanScreen. */
    public void RechargePlans(final Context context, String operatorRef, String circleRef, CustomLoader loader) {
        // Sends the registration key instead of the password; the context must be
        // BrowsePlanScreen.
        enqueue(context, api().RechargePlans(getMobile(context), getRegKey(context), operatorRef, circleRef), loader,
                new Success<ResponsePlan>() {
                    @Override
                    public void onSuccess(ResponsePlan response, String json) {
                        ((BrowsePlanScreen) context).ShowPlans(response.getPlans());
                    }
                });
    }

    // ---- reports and disputes ----

    /** Lists the user's recharges (only those of the number when one is given) in the list; noData shows when there are none. */
    public void LastRechargeStatus(final Context context, String rechargeMobile, final android.support.v7.widget.RecyclerView list,
                                   final TextView noData, CustomLoader loader) {
        // Only the recharged-number filter is set; the three other filters are sent empty.
        enqueue(context, api().LastRechargeStatus(getMobile(context), getPassword(context), rechargeMobile, "", "", ""), loader,
                new Success<RechargeReportResponse>() {
                    @Override
                    public void onSuccess(RechargeReportResponse response, String json) {
                        // noData shows only for an empty list, and a new adapter replaces the old
                        // one on every load. A refusal leaves the list as it was.
                        noData.setVisibility(response.getRechargeStatus().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));
                        list.setAdapter(new RechargeReportAdapter(response.getRechargeStatus(), context));
                    }
                });
    }

    public void Dispute(final Context context, String id, String remark, CustomLoader loader) {
        // Marks the recharge with the given id as disputed, with the remark, and shows the reply's
        // message.
        enqueue(context, api().MarkDispute(getMobile(context), getPassword(context), id, remark), loader,
                new Success<DisputeResponse>() {
                    @Override
                    public void onSuccess(DisputeResponse response, String json) {
                        dialogOk(context, "Dispute", response.getMessage(), 1);
                    }
                });
    }

    public void PayTmDispute(Context context, String transactionId, String remark, final TextView action, CustomLoader loader, final Dialog dialog) {
        enqueue(context, api().PayTmDispute(getMobile(context), getPassword(context), transactionId, remark), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        // On success the dialog closes, and the row's action text reads
                        // "Requested" and stops taking taps, so that row cannot send the same
                        // dispute again.
                        dismiss(dialog);
                        action.setText("Requested");
                        action.setClickable(false);
                    }
                });
    }

    public void DMRTransaction(final Context context, String fromDate, String toDate, String accountNo, CustomLoader loader) {
        enqueue(context, api().DMRTransaction(getMobile(context), getPassword(context), fromDate, toDate, accountNo), loader,
                new Success<DMRReportResponse>() {
                    @Override
                    public void onSuccess(DMRReportResponse response, String json) {
                        // Opens the report screen with the whole reply JSON under the "response"
                        // extra.
                        context.startActivity(new Intent(context, DMRReportScreen.class)
                                .putExtra("response", json));
                    }
                });
    }

    // ---- fund transfer and payment request ----

    public void FundTransfer(final Context context, String mobile, String amount, String fundType, CustomLoader loader) {
        // Sends the registration key; the balance is refreshed after a transfer succeeds.
        enqueue(context, api().FundTransfer(getMobile(context), getPassword(context), mobile, amount, fundType, getRegKey(context)), loader,
                new Success<RechargeResponse>() {
                    @Override
                    public void onSuccess(RechargeResponse response, String json) {
                        dialogOk(context, "Success", response.getMessage(), 1);
                        BalanceCheck(context, null);
                    }
                });
    }

    public void PaymentRequest(final Context context, String accountNo, String transactionId, String amount, String fundType,
                               String requestTo, String fundTypeMode, CustomLoader loader) {
        // The user's mobile goes both as the login and as the last argument.
        enqueue(context, api().PaymentRequest(getMobile(context), getPassword(context), accountNo, transactionId, amount, fundType,
                requestTo, fundTypeMode, getMobile(context)), loader,
                new Success<RechargeResponse>() {
                    @Override
                    public void onSuccess(RechargeResponse response, String json) {
                        dialogOk(context, "Success", response.getMessage(), 1);
                        // Reloads the request report, which reaches screens tagged
                        // "paymentRequestReport".
                        PaymentRequestReport(context, null);
                    }
                });
    }

    public void PaymentRequestReport(Context context, CustomLoader loader) {
        enqueue(context, api().PaymentRequestReport(getMobile(context), getPassword(context)), loader,
                new Success<VideoGalleryResponse>() {
                    @Override
                    public void onSuccess(VideoGalleryResponse response, String json) {
                        // The report JSON is the payload, and the tag sits in the from slot.
                        GlobalBus.getBus().post(new ActivityActivityMessage(json, "paymentRequestReport"));
                    }
                });
    }

    // ---- money transfer, paytm and bank: the "from" value "bank" picks the Bankopen calls ----

    public void getPinCodeDetails(final Context context, String pincode, final CustomLoader loader, final ApiCallback callback) {
        // The pin code answer has no RESPONSESTATUS: an unknown pin code comes back without areas.
        api().getPinCodeDetails(ApplicationConstant.INSTANCE.APP_ID, pincode).enqueue(new Callback<PinCodeDetailResponse>() {
            @Override
            public void onResponse(Call<PinCodeDetailResponse> call, Response<PinCodeDetailResponse> response) {
                dismiss(loader);
                // A null body is routed through this callback's own onFailure with the HTTP code
                // as its message, so the callback or the Error dialog handles it the same way. The
                // second dismiss there has no effect.
                if (response.body() == null) {
                    onFailure(call, new Exception("Error : " + response.code()));
                } else if (callback != null) {
                    // With no callback, the context must be DMRLogin, which gets the STATUS of the
                    // reply's table.
                    callback.onSuccess(response.body());
                } else {
                    ((DMRLogin) context).getPinCodeList(response.body().getPinCodeDetail().getTable().getSTATUS());
                }
            }

            @Override
            public void onFailure(Call<PinCodeDetailResponse> call, Throwable t) {
                dismiss(loader);
                if (callback != null) {
                    callback.onFailure(t.getMessage());
                } else {
                    Error(context, "" + t.getMessage());
                }
            }
        });
    }

    public void GetSender(Context context, String senderNumber, CustomLoader loader) {
        // Sender lookup of the non-bank provider; getSender decides what is stored and posted.
        getSender(context, "paytm", api().GetSender(getMobile(context), getPassword(context), senderNumber), senderNumber, loader);
    }

    public void getpayTmResendOtpSender(Context context, String senderNumber, CustomLoader loader) {
        // Posts the new OTP reference under this provider's resend tag.
        resendOtp(context, api().getPayTmResendOtpSender(getMobile(context), getPassword(context), senderNumber), "payTmResendOtpSender", loader);
    }

    public void CreateSenderPayTm(Context context, EntityObject o, CustomLoader loader) {
        // The EntityObject fields go in the order the endpoint takes them.
        createSender(context, api().PayTMCreateSender(getMobile(context), getPassword(context), o.getSenderNo(), o.getSenderFName(), o.getSenderLName(),
                o.getOTP(), o.getAddress(), o.getPincode(), o.getArea(), o.getCity(), o.getState(), o.getCountry(), o.getRefNo()), o, loader);
    }

    public void VerifySender(final Context context, final String senderNumber, String senderName, String otp, final Dialog dialog, CustomLoader loader) {
        enqueue(context, api().VerifySender(getMobile(context), getPassword(context), senderNumber, senderName, otp), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        dismiss(dialog);
                        // The provider is chosen by whether the context is DMRLoginBank, not by a
                        // from value.
                        setSender(context, context instanceof DMRLoginBank ? "bank" : "paytm", senderNumber, response);
                        // Posts the verified number with the tag "verifySender".
                        GlobalBus.getBus().post(new ActivityActivityMessage(senderNumber, "verifySender"));
                    }
                });
    }

    public void GetBeneficiary(Context context, String senderNumber, CustomLoader loader) {
        // Stores the beneficiary list and opens the list screen for the non-bank provider.
        getBeneficiary(context, "paytm", api().GetBeneficiary(getMobile(context), getPassword(context), senderNumber), loader);
    }

    public void BankopenGetSender(Context context, String senderNumber, CustomLoader loader) {
        getSender(context, "bank", api().BankopenGetSender(getMobile(context), getPassword(context), senderNumber), senderNumber, loader);
    }

    public void BankopenResendOtpSender(Context context, String senderNumber, CustomLoader loader) {
        // The bank path uses its own resend tag, so screens can tell the providers apart.
        resendOtp(context, api().BankopenResendOtpSender(getMobile(context), getPassword(context), senderNumber), "bankResendOtpSender", loader);
    }

    public void BankopenCreateSender(Context context, EntityObject o, CustomLoader loader) {
        createSender(context, api().BankopenCreateSender(getMobile(context), getPassword(context), o.getSenderNo(), o.getSenderFName(), o.getSenderLName(),
                o.getOTP(), o.getAddress(), o.getPincode(), o.getArea(), o.getCity(), o.getState(), o.getCountry(), o.getRefNo()), o, loader);
    }

    public void BankopenGetBeneficiary(Context context, String senderNumber, CustomLoader loader) {
        getBeneficiary(context, "bank", api().BankopenGetBeneficiary(getMobile(context), getPassword(context), senderNumber), loader);
    }

    /**
     * Any from other than "bank", null included, reads the other provider's number; a missing
     * value gives "".
     */
    public String getSenderNumber(Context context, String from) {
        return pref(context).getString("bank".equals(from) ? ApplicationConstant.INSTANCE.senderNumberPrefbank : ApplicationConstant.INSTANCE.senderNumberPrefpaytm, "");
    }

    public void VerifyBeneficiary(Context context, String from, String account, String ifsc, String bankId, CustomLoader loader) {
        String number = getSenderNumber(context, from);
        // The two endpoints take the sender number and name in opposite orders.
        Call<LoginSenderResponse> call = "bank".equals(from)
                ? api().BankopenVerifyBeneficiary(getMobile(context), getPassword(context), number, senderName(context, from), account, ifsc, bankId, getRegKey(context))
                : api().PayTmVerifyBeneficiary(getMobile(context), getPassword(context), senderName(context, from), number, account, ifsc, bankId, getRegKey(context));
        enqueue(context, call, loader, new Success<LoginSenderResponse>() {
            @Override
            public void onSuccess(LoginSenderResponse response, String json) {
                // Posts the verified beneficiary's name as the provider returned it.
                GlobalBus.getBus().post(new ActivityActivityMessage(response.getDMR().getTABLE().getBeneficiaryName(), "verifyBene"));
            }
        });
    }

    public void AddBeneficiary(final Context context, String from, String name, String account, String ifsc, String bankName, CustomLoader loader) {
        String number = getSenderNumber(context, from);
        // Both providers get an empty string after the name; the beneficiary list is not reloaded
        // here.
        Call<LoginSenderResponse> call = "bank".equals(from)
                ? api().BankopenAddBeneficiary(getMobile(context), getPassword(context), number, name, "", account, ifsc, bankName)
                : api().AddBeneficiary(getMobile(context), getPassword(context), number, name, "", account, ifsc, bankName);
        enqueue(context, call, loader, new Success<LoginSenderResponse>() {
            @Override
            public void onSuccess(LoginSenderResponse response, String json) {
                dialogOk(context, "Success", response.getMessage(), 1);
            }
        });
    }

    /** paytm only: the bank provider has no delete endpoint. */
    public void DeleteBeneficiary(final Context context, String account, final Dialog dialog, CustomLoader loader) {
        // Always uses the non-bank provider's stored sender number.
        enqueue(context, api().DeleteBeneficiary(getMobile(context), getPassword(context), getSenderNumber(context, "paytm"), account), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        dismiss(dialog);
                        // The reply's TABLE replaces the stored beneficiary list before the post,
                        // so screens that read it after the message see the deletion.
                        setPref(context, ApplicationConstant.INSTANCE.beneficiaryListPref, gson.toJson(response.getDMR().getTABLE()));
                        GlobalBus.getBus().post(new ActivityActivityMessage("", "beneDeleted"));
                    }
                });
    }

    public void SendMoney(final Context context, final String from, String account, String ifsc, String bankName, String beneId, String beneName,
                          String amount, String channel, CustomLoader loader) {
        final String number = getSenderNumber(context, from);
        String name = senderName(context, from);
        // Argument orders differ between the two endpoints, and both get the stored registration
        // key.
        Call<LoginResponse> call = "bank".equals(from)
                ? api().BankopenSendMoney(getMobile(context), getPassword(context), number, name, account, ifsc, amount, bankName, beneId, beneName, channel, getRegKey(context))
                : api().SendMoney(getMobile(context), getPassword(context), number, account, amount, ifsc, name, beneId, beneName, bankName, channel, getRegKey(context));
        enqueue(context, call, loader, new Success<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response, String json) {
                dialogOk(context, "Success", response.getMessage() + "\nTransaction Id : " + response.getTransactionId(), 1);
                BalanceCheck(context, null);
                // the sender's panel then shows the new remaining limit
                if ("bank".equals(from)) {
                    // With null loaders the refetch runs quietly, stores fresh sender info and
                    // posts the sender-login tag again, so its subscribers run again after each
                    // transfer.
                    BankopenGetSender(context, number, null);
                } else {
                    GetSender(context, number, null);
                }
            }
        });
    }

    /**
     * With nothing stored the key gives "", which Gson parses to null, so the name is "".
     */
    private String senderName(Context context, String from) {
        TABLE sender = gson.fromJson(pref(context).getString("bank".equals(from) ? ApplicationConstant.INSTANCE.senderInfoPrefbank
                : ApplicationConstant.INSTANCE.senderInfoPrefpaytm, ""), TABLE.class);
        return sender == null ? "" : sender.getSendername();
    }

    private void setSender(Context context, String from, String number, LoginSenderResponse response) {
        // The sender TABLE JSON and the number go under the keys of the chosen provider.
        String info = gson.toJson(response.getDMR().getTABLE());
        if ("bank".equals(from)) {
            setSenderNumberbank(context, number);
            setSenderInfoBank(context, info, true);
        } else {
            setSenderNumberpaytm(context, number);
            setSenderInfoPaytm(context, info, true);
        }
    }

    private void getSender(final Context context, final String from, Call<LoginSenderResponse> call, final String senderNumber, CustomLoader loader) {
        // The tags become "senderLogin" and "senderLoginFail" for the non-bank provider, and
        // "senderLoginbank" and "senderLoginFailbank" for the bank one.
        final String tag = "bank".equals(from) ? "bank" : "";
        // Not registered: the server has sent an OTP and answers the reference the create request carries.
        enqueue(context, call, loader, new Success<LoginSenderResponse>() {
            @Override
            public void onSuccess(LoginSenderResponse response, String json) {
                setSender(context, from, senderNumber, response);
                GlobalBus.getBus().post(new ActivityActivityMessage("", "senderLogin" + tag));
            }
        }, otpSent(context, null, "senderLoginFail" + tag));
    }

    private void resendOtp(Context context, Call<LoginSenderResponse> call, final String tag, CustomLoader loader) {
        enqueue(context, call, loader, new Success<LoginSenderResponse>() {
            @Override
            public void onSuccess(LoginSenderResponse response, String json) {
                // Posts the new OTP reference with the caller's tag.
                GlobalBus.getBus().post(new ActivityActivityMessage(response.getDMR().getTABLE().getRefNo(), tag));
            }
        });
    }

    /**
     * On success a dialog shows and a created tag is posted. A refused reply with a DMR body posts
     * "number,name" tagged "createSender", where trim drops the space left by an empty last name:
     * first name "A" and last name "" give "<number>,A".
     */
    private void createSender(final Context context, Call<LoginSenderResponse> call, EntityObject o, CustomLoader loader) {
        // A wrong OTP: the server has sent a new one, which the screen asks in its OTP dialog.
        enqueue(context, call, loader, new Success<LoginSenderResponse>() {
            @Override
            public void onSuccess(LoginSenderResponse response, String json) {
                dialogOk(context, "Success", response.getMessage(), 1);
                GlobalBus.getBus().post(new ActivityActivityMessage("", "PayTmSenderCreated"));
            }
        }, otpSent(context, o.getSenderNo() + "," + (o.getSenderFName() + " " + o.getSenderLName()).trim(), "createSender"));
    }

    /** A refusal carrying a DMR body means an OTP was sent: posts the message (null: the reference), else shows why. */
    private Refusal<LoginSenderResponse> otpSent(final Context context, final String message, final String tag) {
        return new Refusal<LoginSenderResponse>() {
            @Override
            public void onRefusal(LoginSenderResponse response, String why) {
                // No reply, or a reply without DMR, means no OTP went out.
                if (response == null || response.getDMR() == null) {
                    Error(context, why);
                } else {
                    // A fixed message takes precedence over the reference from the reply.
                    GlobalBus.getBus().post(new ActivityActivityMessage(message != null ? message : response.getDMR().getTABLE().getRefNo(), tag));
                }
            }
        };
    }

    private void getBeneficiary(final Context context, final String from, Call<LoginSenderResponse> call, CustomLoader loader) {
        enqueue(context, call, loader, new Success<LoginSenderResponse>() {
            @Override
            public void onSuccess(LoginSenderResponse response, String json) {
                setPref(context, ApplicationConstant.INSTANCE.beneficiaryListPref, gson.toJson(response.getDMR().getTABLE()));
                // Passes the provider as the "from" extra of the list screen.
                context.startActivity(new Intent(context, BeneficiaryListScreen.class).putExtra("from", from));
            }
        });
    }

    // ---- money transfer, cyber ----

    public void GetSenderCyber(final Context context, final String senderNumber, CustomLoader loader) {
        // Cyber sender lookup. It stores under the unsuffixed sender keys and posts "senderLogin",
        // the same tag the non-bank provider's lookup posts.
        enqueue(context, api().GetSenderCyber(getMobile(context), getPassword(context), senderNumber), loader,
                new Success<LoginSenderResponseCyber>() {
                    @Override
                    public void onSuccess(LoginSenderResponseCyber response, String json) {
                        setSenderNumber(context, senderNumber);
                        setPref(context, ApplicationConstant.INSTANCE.senderInfoPref, gson.toJson(response.getDMR().getTABLE()));
                        GlobalBus.getBus().post(new ActivityActivityMessage("", "senderLogin"));
                    }
                },
                new Refusal<LoginSenderResponseCyber>() {
                    @Override
                    public void onRefusal(LoginSenderResponseCyber response, String message) {
                        // "2": the number is not registered with the provider yet.
                        if (response != null && "2".equals(response.getRESPONSESTATUS())) {
                            // Carries the entered number, while the other providers'
                            // not-registered path posts the OTP reference instead.
                            GlobalBus.getBus().post(new ActivityActivityMessage(senderNumber, "senderLoginFail"));
                        } else {
                            Error(context, message);
                        }
                    }
                });
    }

    public void CreateSenderCyber(Context context, final String senderNumber, final String firstName, String lastName, String pincode, CustomLoader loader) {
        enqueue(context, api().CreateSenderCyber(getMobile(context), getPassword(context), senderNumber, firstName, lastName, pincode), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        // The payload is "number,firstName,reference", three fields, whereas
                        // createSender's refusal path posts two.
                        GlobalBus.getBus().post(new ActivityActivityMessage(senderNumber + "," + firstName + ","
                                + response.getDMR().getTABLE().getRefNo(), "createSender"));
                    }
                });
    }

    public void VerifySenderCyber(Context context, String senderNumber, String senderName, String otp, final Dialog dialog, CustomLoader loader) {
        enqueue(context, api().VerifySenderCyber(getMobile(context), getPassword(context), senderNumber, senderName, otp), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        dismiss(dialog);
                        // Posts an empty payload, while VerifySender posts the number.
                        GlobalBus.getBus().post(new ActivityActivityMessage("", "verifySender"));
                    }
                });
    }

    public void GetSenderGetBenefiCyber(final Context context, String senderNumber, CustomLoader loader) {
        enqueue(context, api().GetSenderCybergetbene(getMobile(context), getPassword(context), senderNumber), loader,
                new Success<LoginSenderResponseCyber>() {
                    @Override
                    public void onSuccess(LoginSenderResponseCyber response, String json) {
                        setPref(context, ApplicationConstant.INSTANCE.beneficiaryListPref, gson.toJson(response.getDMR().getTABLE()));
                        // Opens the cyber list screen without a "from" extra.
                        context.startActivity(new Intent(context, BeneficiaryListScreenCyber.class));
                    }
                });
    }

    public void VerifyBeneficiaryCyber(Context context, String senderNumber, String account, String beneficiaryCode, String ifsc,
                                       String remitterId, String beneId, CustomLoader loader) {
        enqueue(context, api().VerifyBeneficiaryCyber(getMobile(context), getPassword(context), senderNumber, account, beneficiaryCode, ifsc, remitterId, beneId), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        GlobalBus.getBus().post(new ActivityActivityMessage(response.getDMR().getTABLE().getBeneficiaryName(), "verifyBene"));
                    }
                });
    }

    public void AddBeneficiaryCyber(final Context context, final String senderNumber, String firstName, String lastName, String beneMobile,
                                    String account, String ifsc, String remitterId, CustomLoader loader) {
        enqueue(context, api().AddBeneficiaryCyber(getMobile(context), getPassword(context), senderNumber, firstName, lastName, beneMobile, account, ifsc, remitterId), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        // The beneficiary id is stored before the context, which must be
                        // AddBeneficiaryCyber, starts the OTP step.
                        String beneId = response.getDMR().getTABLE().getBeneID();
                        setPref(context, ApplicationConstant.INSTANCE.BeneID, beneId);
                        ((AddBeneficiaryCyber) context).otpBeneVerification(beneId, senderNumber);
                    }
                });
    }

    public void VerifyRegistrationValidation(Context context, String senderNumber, String firstName, String lastName, String account,
                                             String ifsc, String remitterId, final String beneId, String otp, final Dialog dialog, CustomLoader loader) {
        enqueue(context, api().VerifyRegistrationValidation(getMobile(context), getPassword(context), senderNumber, firstName, lastName, account, ifsc, remitterId, otp, beneId), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        dismiss(dialog);
                        // The dialog closes and the beneficiary id is posted as "beneAdded".
                        GlobalBus.getBus().post(new ActivityActivityMessage(beneId, "beneAdded"));
                    }
                });
    }

    public void DeleteBeneficiaryCyber(Context context, final String remitterId, final String beneId, final String account, final String ifsc, Dialog dialog, CustomLoader loader) {
        enqueue(context, api().DeleteBeneficiaryCybe(getMobile(context), getPassword(context), remitterId, beneId), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        // Posts, comma-joined, the four values that
                        // CyberDMRVerifyRDeleteBeneficiary takes besides the OTP; a comma inside
                        // one value shifts the rest.
                        GlobalBus.getBus().post(new ActivityActivityMessage(remitterId + "," + beneId + "," + account + "," + ifsc, "beneVerifyDeleted"));
                    }
                });
    }

    public void CyberDMRVerifyRDeleteBeneficiary(final Context context, String otp, String beneId, String remitterId, String account, String ifsc,
                                                 CustomLoader loader, final Dialog dialog) {
        // Sends the OTP with the ids, account and IFSC of the beneficiary to delete.
        enqueue(context, api().CyberDMRVerifyRDeleteBeneficiary(getMobile(context), getPassword(context), otp, beneId, remitterId, account, ifsc), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        dismiss(dialog);
                        // The reply's TABLE replaces the stored list, and the "beneUpdate" tag
                        // sits in the message slot.
                        setPref(context, ApplicationConstant.INSTANCE.beneficiaryListPref, gson.toJson(response.getDMR().getTABLE()));
                        GlobalBus.getBus().post(new ActivityActivityMessage("beneUpdate", ""));
                    }
                });
    }

    public void CyberDMRSendMoney(final Context context, String senderNumber, String account, String amount, String beneId, String channel,
                                  String ifsc, String bankName, CustomLoader loader) {
        enqueue(context, api().CyberDMRSendMoney(getMobile(context), getPassword(context), senderNumber, account, amount, beneId, channel, ifsc, bankName), loader,
                new Success<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String json) {
                        // Not cancelable, so OK is the only way out. OK posts "transferDoneDialog"
                        // in the message slot and finishes the context, which must be an Activity.
                        // No balance check follows this transfer.
                        new AlertDialog.Builder(context)
                                .setTitle("Success")
                                .setMessage(response.getMessage())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GlobalBus.getBus().post(new ActivityActivityMessage("transferDoneDialog", ""));
                                        ((Activity) context).finish();
                                    }
                                })
                                .show();
                    }
                });
    }
}
