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
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.Login.dto.GetOperatorResponse;
import com.melvevia.loginimwalletWl.Login.dto.LoginResponse;
import com.melvevia.loginimwalletWl.Util.dto.BankDetailResponse;
import com.melvevia.loginimwalletWl.Util.dto.BankListResponse;
import com.melvevia.loginimwalletWl.Util.dto.EntityObject;
import com.melvevia.loginimwalletWl.Util.dto.KeyUpdateResponse;
import com.melvevia.loginimwalletWl.Util.dto.NumberListResponse;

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

    INSTANCE;

    public interface ApiCallback {
        void onSuccess(Object object);

        void onFailure(String string);
    }

    /** What a call does with a response whose RESPONSESTATUS is "1". */
    interface Success<T> {
        void onSuccess(T response, String json);
    }

    /** What a call does with a refused response (the server's message); null shows it in Error. */
    interface Refusal<T> {
        void onRefusal(T response, String message);
    }

    private final Gson gson = new Gson();

    public EndPointInterface api() {
        // Retrofit runs callbacks on the main thread by itself only on a device.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(EndPointInterface.class);
    }

    <T> void enqueue(final Context context, Call<T> call, final Dialog loader, final Success<T> success) {
        enqueue(context, call, loader, success, null);
    }

    <T> void enqueue(final Context context, Call<T> call, final Dialog loader, final Success<T> success, final Refusal<T> refusal) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                dismiss(loader);
                T body = response.body();
                if (body == null) {
                    Error(context, "Error : " + response.code());
                    return;
                }
                JsonObject json = gson.toJsonTree(body).getAsJsonObject();
                if ("1".equals(text(json.get("RESPONSESTATUS")))) {
                    success.onSuccess(body, json.toString());
                } else if (refusal != null) {
                    refusal.onRefusal(body, text(json.get("message")));
                } else {
                    Error(context, text(json.get("message")));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismiss(loader);
                if (refusal != null) {
                    refusal.onRefusal(null, t.getMessage());
                } else {
                    Error(context, "" + t.getMessage());
                }
            }
        });
    }

    private String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // ---- dialogs and checks ----

    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isValidMobile(String phone) {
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
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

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
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
    }

    SharedPreferences pref(Context context) {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    void setPref(Context context, String key, String value) {
        pref(context).edit().putString(key, value).apply();
    }

    public String getMobile(Context context) {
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
        loginPref(context).edit().putBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, flag).apply();
    }

    public String getSenderNumber(Context context) {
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
        setPref(context, ApplicationConstant.INSTANCE.senderInfoPrefpaytm, info);
    }

    public void setSenderInfoBank(Context context, String info, boolean login) {
        setPref(context, ApplicationConstant.INSTANCE.senderInfoPrefbank, info);
    }

    public String getBeneID(Context context) {
        return pref(context).getString(ApplicationConstant.INSTANCE.BeneID, null);
    }

    // ---- start-up data ----

    public void secureLogin(Context context, String mobile, String password, String deviceId, CustomLoader loader, final ApiCallback callback) {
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
        enqueue(context, api().BalanceCheck(getMobile(context), getPassword(context)), loader,
                new Success<BalanceCheckResponse>() {
                    @Override
                    public void onSuccess(BalanceCheckResponse response, String json) {
                        setPref(context, ApplicationConstant.INSTANCE.balancePref, json);
                        GlobalBus.getBus().post(new ActivityActivityMessage("balanceUpdate", ""));
                    }
                });
    }

    public void startingOperatorService(final Context context, final CustomLoader loader) {
        enqueue(context, api().GetOperators(ApplicationConstant.INSTANCE.APP_ID), loader,
                new Success<GetOperatorResponse>() {
                    @Override
                    public void onSuccess(GetOperatorResponse response, String json) {
                        setPref(context, ApplicationConstant.INSTANCE.operatorListPref, gson.toJson(response.getOperatorList()));
                    }
                });
        enqueue(context, api().GetNumberList(ApplicationConstant.INSTANCE.APP_ID), null,
                new Success<NumberListResponse>() {
                    @Override
                    public void onSuccess(NumberListResponse response, String json) {
                        setPref(context, ApplicationConstant.INSTANCE.numberListPref, json);
                    }
                });
    }

    public void BankDetail(final Context context, final CustomLoader loader) {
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
                        webView.loadData("<marquee>" + response.getNews() + "</marquee>", "text/html", "UTF-8");
                    }
                });
    }

    public void KeyUpdate(final Context context, String keyId) {
        enqueue(context, api().KeyUpdate(getMobile(context), getPassword(context), keyId), null,
                new Success<KeyUpdateResponse>() {
                    @Override
                    public void onSuccess(KeyUpdateResponse response, String json) {
                        loginPref(context).edit().putString(ApplicationConstant.INSTANCE.RegKey, response.getKey()).apply();
                    }
                });
    }

    public void BankList(final Context context) {
        enqueue(context, api().BankList(getMobile(context), getPassword(context)), null,
                new Success<BankListResponse>() {
                    @Override
                    public void onSuccess(BankListResponse response, String json) {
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

    // ---- issue 3 (dashboard): shells until that issue fills them ----

    public void CheckBalanceDownline(Context context, String childMobile, Dialog dialog, String from, CustomLoader loader) {
    }

    public void VideoGallery(Context context, CustomLoader loader) {
    }

    public void Offer(Context context, CustomLoader loader) {
    }

    public void changePinPassword(Context context, String password, CustomLoader loader) {
    }

    // ---- end of issue 3 ----


    // ---- issue 4 (mobile recharge) and 5 (bill payments) ----

    /**
     * "OpName,OpRef,CircleRef,CircleName" of the number series stored at start-up that the four
     * digits open, "" for an unknown series.
     */
    public String fetchOperator(Context context, String digits) {
        NumberListResponse numberList = gson.fromJson(pref(context).getString(ApplicationConstant.INSTANCE.numberListPref, null), NumberListResponse.class);
        if (numberList != null && numberList.getNumberList() != null) {
            for (com.melvevia.loginimwalletWl.Util.dto.NumberSeries series : numberList.getNumberList()) {
                if (series.getSeries().equals(digits)) {
                    return series.getOpName() + "," + series.getOpRef() + "," + series.getCircleRef() + "," + series.getCircleName();
                }
            }
        }
        return "";
    }

    public void rechargeParams(final Context context, String number, String amount, String operatorId, String stdCode,
                               String option1, String option2, String option3, String option4, CustomLoader loader) {
        enqueue(context, api().Recharge(getMobile(context), getPassword(context), number, amount, operatorId, stdCode,
                getRegKey(context), option1, option2, option3, option4), loader,
                new Success<com.melvevia.loginimwalletWl.Recharge.dto.RechargeResponse>() {
                    @Override
                    public void onSuccess(com.melvevia.loginimwalletWl.Recharge.dto.RechargeResponse response, String json) {
                        dialogOk(context, "Success", response.getMessage(), 1);
                        BalanceCheck(context, null);
                        GlobalBus.getBus().post(new ActivityActivityMessage("", "refreshvalue"));
                    }
                });
    }

    public void ElectricityBill(final Context context, String number, String operatorId, String option1, String option2, CustomLoader loader) {
        enqueue(context, api().ElectricityBill(ApplicationConstant.INSTANCE.APP_ID, number, operatorId, option1, option2), loader,
                new Success<com.melvevia.loginimwalletWl.Register.dto.RegisterResponse>() {
                    @Override
                    public void onSuccess(com.melvevia.loginimwalletWl.Register.dto.RegisterResponse response, String json) {
                        dialogOk(context, "Bill Details", "Customer Name: " + response.getCustomerName()
                                + "\nBill Number: " + response.getBillNumber()
                                + "\nDue Date: " + response.getDueDate()
                                + "\nDue Amount: " + response.getDueAmount(), 1);
                        GlobalBus.getBus().post(new ActivityActivityMessage(response.getDueAmount(), "view"));
                    }
                });
    }

    /** The plans of the operator and circle, handed to BrowsePlanScreen. */
    public void RechargePlans(final Context context, String operatorRef, String circleRef, CustomLoader loader) {
        enqueue(context, api().RechargePlans(getMobile(context), getRegKey(context), operatorRef, circleRef), loader,
                new Success<com.melvevia.loginimwalletWl.BrowsePlan.dto.ResponsePlan>() {
                    @Override
                    public void onSuccess(com.melvevia.loginimwalletWl.BrowsePlan.dto.ResponsePlan response, String json) {
                        ((com.melvevia.loginimwalletWl.BrowsePlan.ui.BrowsePlanScreen) context).ShowPlans(response.getPlans());
                    }
                });
    }

    // ---- end of issue 4 ----


    // ---- issue 6 (reports and disputes): shells until that issue fills them ----

    public void Dispute(Context context, String id, String remark, CustomLoader loader) {
    }

    public void PayTmDispute(Context context, String transactionId, String remark, TextView action, CustomLoader loader, Dialog dialog) {
    }

    public void DMRTransaction(Context context, String fromDate, String toDate, String accountNo, CustomLoader loader) {
    }

    // ---- end of issue 6 ----


    // ---- issue 8 (money transfer, paytm and bank): shells until that issue fills them ----

    public void getPinCodeDetails(Context context, String pincode, CustomLoader loader, ApiCallback callback) {
    }

    public void GetSender(Context context, String senderNumber, CustomLoader loader) {
    }

    public void getpayTmResendOtpSender(Context context, String senderNumber, CustomLoader loader) {
    }

    public void CreateSenderPayTm(Context context, EntityObject object, CustomLoader loader) {
    }

    public void VerifySender(Context context, String senderNumber, String senderName, String otp, Dialog dialog, CustomLoader loader) {
    }

    public void GetBeneficiary(Context context, String senderNumber, CustomLoader loader) {
    }

    public void BankopenGetSender(Context context, String senderNumber, CustomLoader loader) {
    }

    public void BankopenResendOtpSender(Context context, String senderNumber, CustomLoader loader) {
    }

    public void BankopenCreateSender(Context context, EntityObject object, CustomLoader loader) {
    }

    public void BankopenGetBeneficiary(Context context, String senderNumber, CustomLoader loader) {
    }

    // ---- end of issue 8 ----


    // ---- issue 9 (money transfer, cyber): shells until that issue fills them ----

    public void GetSenderCyber(Context context, String senderNumber, CustomLoader loader) {
    }

    public void CreateSenderCyber(Context context, String senderNumber, String firstName, String lastName, String pincode, CustomLoader loader) {
    }

    public void VerifySenderCyber(Context context, String senderNumber, String senderName, String otp, Dialog dialog, CustomLoader loader) {
    }

    public void GetSenderGetBenefiCyber(Context context, String senderNumber, CustomLoader loader) {
    }

    public void VerifyBeneficiaryCyber(Context context, String senderNumber, String account, String beneficiaryCode, String ifsc,
                                       String remitterId, String beneId, CustomLoader loader) {
    }

    public void AddBeneficiaryCyber(Context context, String senderNumber, String firstName, String lastName, String beneMobile,
                                    String account, String ifsc, String remitterId, CustomLoader loader) {
    }

    public void VerifyRegistrationValidation(Context context, String senderNumber, String firstName, String lastName, String account,
                                             String ifsc, String remitterId, String beneId, String otp, Dialog dialog, CustomLoader loader) {
    }

    public void DeleteBeneficiaryCyber(Context context, String remitterId, String beneId, String account, String ifsc, Dialog dialog, CustomLoader loader) {
    }

    public void CyberDMRVerifyRDeleteBeneficiary(Context context, String otp, String beneId, String remitterId, String account, String ifsc,
                                                 CustomLoader loader, Dialog dialog) {
    }

    // ---- end of issue 9 ----
}
