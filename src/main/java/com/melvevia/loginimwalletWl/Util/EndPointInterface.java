/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes to a remote web service.
 * These cover login and account upkeep, balance and report queries, recharge and fund movement,
 * and sender and beneficiary handling for several money-transfer variants. Retrofit builds the
 * implementation from these annotations, so each method returns a fresh Call that sends nothing
 * until the caller runs execute or enqueue, and a Call runs only once. Every POST here is
 * form-encoded and puts its arguments in the request body under the @Field names, while the GET
 * methods place theirs in the URL query. The interface keeps no state, so most calls take the
 * user's mobile and password again on each request.
 */
package com.melvevia.loginimwalletWl.Util;

import com.melvevia.loginimwalletWl.BalanceCheck.dto.BalanceCheckResponse;
import com.melvevia.loginimwalletWl.Banner.VideoGalleryResponse;
import com.melvevia.loginimwalletWl.BrowsePlan.dto.ResponsePlan;
import com.melvevia.loginimwalletWl.CommissionSlab.dto.CommissionSlabResponse;
import com.melvevia.loginimwalletWl.DMR.dto.LoginSenderResponse;
import com.melvevia.loginimwalletWl.DMR.dto.PinCodeDetailResponse;
import com.melvevia.loginimwalletWl.DMRCyber.dto.LoginSenderResponseCyber;
import com.melvevia.loginimwalletWl.DMRReport.dto.DMRReportResponse;
import com.melvevia.loginimwalletWl.DisputeReport.dto.DisputeResponse;
import com.melvevia.loginimwalletWl.FundRecReport.dto.FundRecResponse;
import com.melvevia.loginimwalletWl.GetSlab.dto.GetSlabResponse;
import com.melvevia.loginimwalletWl.LedgerReport.dto.LedgerReportResponse;
import com.melvevia.loginimwalletWl.Login.dto.GetOperatorResponse;
import com.melvevia.loginimwalletWl.Login.dto.LoginResponse;
import com.melvevia.loginimwalletWl.Recharge.dto.RechargeResponse;
import com.melvevia.loginimwalletWl.RechargeReport.dto.RechargeReportResponse;
import com.melvevia.loginimwalletWl.Register.dto.RegisterResponse;
import com.melvevia.loginimwalletWl.UserDayBook.dto.UserDayBookResponse;
import com.melvevia.loginimwalletWl.Util.dto.BankDetailResponse;
import com.melvevia.loginimwalletWl.Util.dto.BankListResponse;
import com.melvevia.loginimwalletWl.Util.dto.HelloWorldResponse;
import com.melvevia.loginimwalletWl.Util.dto.KeyUpdateResponse;
import com.melvevia.loginimwalletWl.Util.dto.NumberListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EndPointInterface {

    /**
     * The only method here with no parameters, so it needs neither an app id nor credentials; the
     * reply body is read into HelloWorldResponse.
     */
    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();


    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(@Field("_UMobile") String _UMobile,
                                    @Field("_UPassword") String _UPassword,
                                    @Field("_DeviceId") String _DeviceId);




    /**
     * Same three form keys as secureLogin but a different path, and the reply is read into
     * KeyUpdateResponse, so the two requests differ only in path and response type.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(@Field("_UMobile") String _UMobile,
                                    @Field("_UPassword") String _UPassword,
                                    @Field("_DeviceId") String _DeviceId);


    /**
     * The single argument becomes the _AppInfo query parameter, appended after the "?" already in
     * the path.
     */
    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(@Query("_AppInfo") String _AppInfo);




    /**
     * Posts only the mobile and password, with no device id, and reuses LoginResponse as the
     * result type, so readers see the same fields as a login reply.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Notification")
    Call<LoginResponse> Notification(@Field("_UMobile") String _UMobile,
                                    @Field("_UPassword") String _UPassword);


    /**
     * Sent as a GET with the mobile number in the query string and no password, so the number ends
     * up in the URL itself rather than in a body.
     */
    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(@Query("_UMobile") String _UMobile);


    /**
     * The old and new passwords travel together in one form body; the reply is parsed as
     * HelloWorldResponse, the same type as the parameterless call.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(@Field("_UMobile") String _UMobile,
                                       @Field("_OldPassword") String _OldPassword,
                                       @Field("_NewPassword") String _NewPassword);



    /**
     * Carries the mobile and one value under _OldPass and nothing else; unlike changePassword,
     * there is no second password field.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(@Field("_UMobile") String _UMobile,
                                               @Field("_OldPass") String _OldPass);


    /**
     * Credentials only; BalanceCheckResponse is shared with CheckBalanceDownline, which adds a
     * child mobile.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(@Field("_UMobile") String _UMobile,
                                            @Field("_UPassword") String _UPassword);


    /**
     * Takes a child mobile and a start date but no end date; the date string is sent verbatim, so
     * its format must be one the server parses, because no conversion happens here.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(@Field("_UMobile") String _UMobile,
                                             @Field("_UPassword") String _UPassword,
                                             @Field("_Child_MobileNo") String _Child_MobileNo,
                                             @Field("_FromDate") String _FromDate);


    /**
     * Uses the key _Password rather than the _UPassword most calls use; copying a key from a
     * neighbouring method would change the name this endpoint receives.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(@Field("_UMobile") String _UMobile,
                                             @Field("_Password") String _Password);



    /**
     * Credentials only, with the reply parsed into CommissionSlabResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(@Field("_UMobile") String _UMobile,
                                                @Field("_UPassword") String _UPassword);


    /**
     * Credentials only, yet the reply is read into RechargeResponse, the type also used by
     * Recharge, FundTransfer and PaymentRequest, so these share one response shape.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Offer?")
    Call<RechargeResponse> Offer(@Field("_UMobile") String _UMobile,
                                                @Field("_UPassword") String _UPassword);



    /**
     * The path starts with "/Api/" in capitals while most use "/api/"; it is sent exactly as
     * written. The reply reuses VideoGalleryResponse.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/NewsMarquee?")
    Call<VideoGalleryResponse> News(@Field("_UMobile") String _UMobile,
                                        @Field("_UPassword") String _UPassword);

    /**
     * Mixes underscore-prefixed keys with the bare keys Remitterid, OTP and BeneID. Each key is
     * sent exactly as spelled, so the prefixes must stay as they are for this path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberBeneRegistrationValidation?")
    Call<LoginSenderResponse> VerifyRegistrationValidation(
                                @Field("_UMobile") String umobile,
                                @Field("_UPassword") String upassword,
                                @Field("_SenderMobileNo") String sendermobileNo,
                                @Field("_BeneFName") String fstname,
                                @Field("_BeneLName") String lstname,
                                @Field("_BeneBankAccount") String accountnumber,
                                @Field("_BeneBankCode_IFSC") String bankcode_ifsc,
                                @Field("Remitterid") String remitterID,
                                @Field("OTP") String otp,
                                @Field("BeneID") String beneID
                                );



    /**
     * GET with both app id and pincode in the query; the path has no trailing "?", and Retrofit
     * adds one when it appends the first query parameter.
     */
    @GET("/Api/B2BSecureService.asmx/Pincode")
    Call<PinCodeDetailResponse> getPinCodeDetails(@Query("_AppId") String AppId,
                                                  @Query("_Pincode") String pincode);


    /**
     * Needs only the app id and no user credentials; the result shares VideoGalleryResponse with
     * News and PaymentRequestReport.
     */
    @GET("/api/B2BSecureService.asmx/VideoImageGallery?")
    Call<VideoGalleryResponse> VideoGallery(@Query("_AppId") String AppId);




    /**
     * The sender name and OTP go out exactly as passed, so any trimming or checking belongs to the
     * caller.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmVerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_SenderName") String sendername,
            @Field("_OTP") String otp);


    /**
     * Credentials only; BankListCyber posts the same two keys to CyberplatBankList and shares
     * BankListResponse, so the two differ only in path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PaytmBankList?")
    Call<BankListResponse> BankList(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword);


    /**
     * Reads into LoginSenderResponseCyber, one of two methods with that type, while GetSender
     * below uses LoginSenderResponse for the same three keys.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRGetSender?")
    Call<LoginSenderResponseCyber> GetSenderCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);

    /**
     * Same three keys as GetSenderCyber but a different path, with the reply read into
     * LoginSenderResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmGetSender?")
    Call<LoginSenderResponse> GetSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);


    /**
     * Same path, keys and response type as GetSenderCyber, so both build an identical request;
     * only the Java method name tells them apart.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRGetSender?")
    Call<LoginSenderResponseCyber> GetSenderCybergetbene(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);


    /**
     * Adds _VenderID, _OTP and _TransactionID to the sender fields; the spelling _VenderID must
     * stay as written because it is the wire name.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_VenderID") String venderID,
            @Field("_OTP") String otp,
            @Field("_TransactionID") String transId);



    /**
     * Takes the same sender fields and _VenderID as VerifyRefund but no OTP or transaction id.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_VenderID") String venderID);


    /**
     * Has no sender mobile field and identifies the beneficiary by _beneid, _Remitterid, account
     * number and _IFSC. Here the remitter key has an underscore, unlike the bare Remitterid in the
     * registration and validation calls, so the two spellings are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRVerifyRDeleteBeneficiary?")
    Call<LoginSenderResponse> CyberDMRVerifyRDeleteBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_OTP") String otp,
            @Field("_beneid") String beneid,
            @Field("_Remitterid") String remitterid,
            @Field("_BeneBankAccountNO") String bankAccNo,
            @Field("_IFSC") String ifsc);


    /**
     * Eight keys: account, beneficiary code and _IFSC, plus the bare-keyed Remitterid and BeneID
     * next to the prefixed credential keys.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRValidationBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiaryCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_BankAccount") String bankAccount,
            @Field("_BeneficiaryCode") String beneficiaryCode,
            @Field("_IFSC") String ifsc,
            @Field("Remitterid") String remitterid,
            @Field("BeneID") String BeneID);



    /**
     * Takes the same five keys as the VerifySender method, which posts to PayTmVerifySender; this
     * one posts to the unprefixed VerifySender path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySenderCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_SenderName") String sendername,
            @Field("_OTP") String otp);


    /**
     * Splits the name into first and last and sends the pincode under the bare key Pincode, while
     * PayTMCreateSender and BankopenCreateSender use _Pincode.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRCreateSender?")
    Call<LoginSenderResponse> CreateSenderCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_FirstSenderName") String firstsenderName,
            @Field("_LastSenderName") String lastsenderName,
            @Field("Pincode") String pincode);


    /**
     * Thirteen form keys, identical to BankopenCreateSender. Every parameter is a String passed by
     * position, so swapping two arguments at a call site still compiles but sends the values under
     * the wrong keys.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTMCreateSender?")
    Call<LoginSenderResponse> PayTMCreateSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_FirstSenderName") String firstsenderName,
            @Field("_LastSenderName") String lastsenderName,
            @Field("_OTP") String otp,
            @Field("_StreetAddress") String streetaddress,
            @Field("_Pincode") String pincode,
            @Field("_Area") String area,
            @Field("_City") String city,
            @Field("_State") String state,
            @Field("_Country") String country,
            @Field("_Refnumber") String refnumber);


    /**
     * Builds a three-key request shaped like GetSender, posted to the resend path;
     * BankopenResendOtpSender builds the same request for its own path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmResendOtpSender?")
    Call<LoginSenderResponse> getPayTmResendOtpSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);

    /**
     * Uses the capital "/Api/" path and reuses VideoGalleryResponse like News. The Java names
     * UMobile and UPassword differ from the keys _UMobile and _UPassword, and only the keys are
     * sent.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/PaymentRequestReport?")
    Call<VideoGalleryResponse> PaymentRequestReport(@Field("_UMobile") String UMobile,
                                                  @Field("_UPassword") String UPassword);


    /**
     * The key _Sendername has a lowercase n, and Bankid is bare. The sender name comes before the
     * sender mobile here but after it in BankopenVerifyBeneficiary, so moving a call between them
     * means reordering the arguments.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmVerifyBeneficiary?")
    Call<LoginSenderResponse> PayTmVerifyBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_Sendername") String sendername,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_BeneBankAccount") String accountNumber,
            @Field("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Field("Bankid") String bankID,
            @Field("_Key") String key);

    /**
     * Eight keys, the same as BankopenAddBeneficiary in the same parameter order, posted to the
     * PayTm path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmAddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_BeneName") String beneName,
            @Field("_BeneMobileNo") String beneMobileNo,
            @Field("_BeneBankAccount") String accountNumber,
            @Field("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Field("_BankName") String bankName);

    /**
     * Splits the beneficiary name into _BeneFName and _BeneLName, sends no bank name, and uses the
     * bare Remitterid key.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRAddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiaryCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_BeneFName") String beneFName,
            @Field("_BeneLName") String beneLName,
            @Field("_BeneMobileNo") String beneMobileNo,
            @Field("_BeneBankAccount") String accountNumber,
            @Field("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Field("Remitterid") String remitterID);

    /**
     * Three keys that fetch beneficiaries for one sender mobile, with the reply in
     * LoginSenderResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmGetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);


    /**
     * Same three keys as GetBeneficiary, posted to the unprefixed GetBeneficiary path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiaryCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);


    /**
     * Identifies the beneficiary by account number under _bankAccount with a lowercase b, whereas
     * the send-money calls use _BankAccount; keys are sent verbatim, so the case must match the
     * endpoint.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmDeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_bankAccount") String accountNumber);


    /**
     * Same four keys as DeleteBeneficiary, posted to the unprefixed DeleteBeneficiary path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiaryCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_bankAccount") String accountNumber);


    /**
     * Deletes by remitter and beneficiary ids rather than by sender mobile and account. The key
     * _BeneID here differs from the bare BeneID used in the validation calls.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRDeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiaryCybe(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_Remitterid") String remitterID,
            @Field("_BeneID") String beneID);



    /**
     * Twelve keys. The amount is a String, so the caller's text, for example "100.00", is exactly
     * what the server gets and no numeric check happens here; the reply is LoginResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmSendMoney?")
    Call<LoginResponse> SendMoney(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String senderMobileNo,
            @Field("_BankAccount") String bankAccount,
            @Field("_Amount") String amount,
            @Field("_IFSC") String ifsc,
            @Field("_Name") String name,
            @Field("_Beneid") String beneid,
            @Field("_BeneName") String benename,
            @Field("_BankName") String bankname,
            @Field("_Channel") String channel,
            @Field("_Key") String key);


    /**
     * Nine keys; it sends _Bankid instead of a beneficiary id and no channel, posts to the
     * unprefixed SendMoney path, and reads LoginResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/SendMoney?")
    Call<LoginResponse> SendMoneyCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_BankAccount") String bankAccount,
            @Field("_Amount") String amount,
            @Field("_IFSC") String ifsc,
            @Field("_Name") String name,
            @Field("_Bankid") String bankid,
            @Field("_Key") String key);


    /**
     * Nine keys with no _Key field, unlike SendMoney and BankopenSendMoney, and the reply is read
     * into LoginSenderResponse rather than LoginResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberDMRSendMoney?")
    Call<LoginSenderResponse> CyberDMRSendMoney(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_BankAccount") String bankAccount,
            @Field("_Amount") String amount,
            @Field("_Beneid") String beneid,
            @Field("_Channel") String channel,
            @Field("_IFSC") String ifsc,
            @Field("_BankName") String bankname);



    /**
     * Sends the transaction id and remark under the bare keys Tid and Remark, while MarkDispute
     * uses _RID and _Remark.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PayTmDispute?")
    Call<LoginSenderResponse> PayTmDispute(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("Tid") String transID,
            @Field("Remark") String remark);

    /**
     * Takes a date range and an account filter, with the account sent under the key spelled
     * _AccontNo; the dates go out as the caller's strings.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_FromDate") String fromDate,
            @Field("_ToDate") String toDate,
            @Field("_AccontNo") String accNo);

    /**
     * Takes the same thirteen keys as PayTMCreateSender but posts to a capitalised "/Api/"
     * Bankopen path.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/BankopenCreateSender?")
    Call<LoginSenderResponse> BankopenCreateSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_FirstSenderName") String firstsenderName,
            @Field("_LastSenderName") String lastsenderName,
            @Field("_OTP") String otp,
            @Field("_StreetAddress") String streetaddress,
            @Field("_Pincode") String pincode,
            @Field("_Area") String area,
            @Field("_City") String city,
            @Field("_State") String state,
            @Field("_Country") String country,
            @Field("_Refnumber") String refnumber);


    /**
     * A three-key sender lookup on the Bankopen path, with the reply in LoginSenderResponse.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/BankopenGetSender?")
    Call<LoginSenderResponse> BankopenGetSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);


    /**
     * A three-key resend request on the Bankopen path, matching getPayTmResendOtpSender apart from
     * the path.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/BankopenResendOtpSender?")
    Call<LoginSenderResponse> BankopenResendOtpSender(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);


    /**
     * Same eight keys as PayTmVerifyBeneficiary, but the sender mobile comes before the sender
     * name in the parameter list.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/BankopenVerifyBeneficiary?")
    Call<LoginSenderResponse> BankopenVerifyBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_Sendername") String sendername,
            @Field("_BeneBankAccount") String accountNumber,
            @Field("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Field("Bankid") String bankID,
            @Field("_Key") String key);




    /**
     * Same eight keys in the same order as AddBeneficiary, posted to the Bankopen path.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/BankopenAddBeneficiary?")
    Call<LoginSenderResponse> BankopenAddBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_BeneName") String beneName,
            @Field("_BeneMobileNo") String beneMobileNo,
            @Field("_BeneBankAccount") String accountNumber,
            @Field("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Field("_BankName") String bankName);


    /**
     * Twelve keys. Compared with SendMoney it adds _Sendername, drops _Name and puts the IFSC
     * before the amount, so arguments copied from a SendMoney call must be reordered.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/BankopenSendMoney?")
    Call<LoginResponse> BankopenSendMoney(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo,
            @Field("_Sendername") String sendername,
            @Field("_BankAccount") String bankAccount,
            @Field("_IFSC") String ifsc,
            @Field("_Amount") String amount,
            @Field("_BankName") String bankname,
            @Field("_Beneid") String beneid,
            @Field("_BeneName") String benename,
            @Field("_Channel") String channel,
            @Field("_Key") String key);


    /**
     * A three-key beneficiary lookup on the Bankopen path.
     */
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/BankopenGetBeneficiary?")
    Call<LoginSenderResponse> BankopenGetBeneficiary(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_SenderMobileNo") String sendermobileNo);


    /**
     * The child mobile goes under _childMobileNumber, unlike _Child_MobileNo and _Child_Mobileno
     * elsewhere, because each endpoint has its own spelling.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_FromDate") String fromDate,
            @Field("_ToDate") String toDate,
            @Field("_childMobileNumber") String childMobileNumber);


    /**
     * Six keys with the child mobile under _Child_Mobileno, lowercase n, alongside the recharge
     * mobile and a date range.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_RechargeMobile") String rechargeMobile,
            @Field("_Child_Mobileno") String childMobileNo,
            @Field("_FromDate") String fromDate,
            @Field("_ToDate") String toDate);

    /**
     * Sends credentials under _u_mobile and _Password rather than _UMobile and _UPassword;
     * DisputeResponse is shared with DisputeReport.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(
            @Field("_u_mobile") String umobile,
            @Field("_Password") String upassword,
            @Field("_RID") String rechargeID,
            @Field("_Remark") String remark);

    /**
     * Credentials only, with the reply in the same DisputeResponse type that MarkDispute returns.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword);

    /**
     * Uses _Child_MobileNo, and its reply shares BalanceCheckResponse with BalanceCheck.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(
                                @Field("_UMobile") String umobile,
                                @Field("_UPassword") String upassword,
                                @Field("_Child_MobileNo") String childMobileNo
                                );


    /**
     * Eleven keys, with option1 to option4 as bare lowercase keys; an option passed as null is
     * left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Recharge?")
    Call<RechargeResponse> Recharge(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword,
            @Field("_Mobile") String Mobile,
            @Field("_Amount") String Amount,
            @Field("_OperatorID") String OperatorID,
            @Field("_STDCode") String STDCode,
            @Field("_Key") String Key,
            @Field("option1") String option1,
            @Field("option2") String option2,
            @Field("option3") String option3,
            @Field("option4") String option4
            );

    /**
     * The third argument is sent as _BusinessModuleID, the same key CreateUser uses.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
                                @Field("_UMobile") String umobile,
                                @Field("_UPassword") String upassword,
                                @Field("_BusinessModuleID") String module
                                );


    /**
     * Same two keys as BankList, posted to the CyberplatBankList path.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CyberplatBankList?")
    Call<BankListResponse> BankListCyber(
            @Field("_UMobile") String umobile,
            @Field("_UPassword") String upassword);

    /**
     * Six keys including _FundType and _Key, with the reply read into RechargeResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
                                    @Field("_UMobile") String umobile,
                                    @Field("_UPassword") String upassword,
                                    @Field("_Mobile") String mobile,
                                    @Field("_Amount") String amount,
                                    @Field("_FundType") String fundtype,
                                    @Field("_Key") String key
                                    );



    /**
     * Credentials only, with the reply in FundRecResponse.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(
                                        @Field("_UMobile") String umobile,
                                        @Field("_UPassword") String upassword
                                        );


    /**
     * Nine keys. FundtypeMode and Mobileno are bare while the rest are prefixed, and _FundType and
     * FundtypeMode are separate keys, so both must be supplied separately.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
                                    @Field("_UMobile") String umobile,
                                    @Field("_UPassword") String upassword,
                                    @Field("_AccountNo") String accountNo,
                                    @Field("_TransactionID") String transactionId,
                                    @Field("_Amount") String amount,
                                    @Field("_FundType") String fundType,
                                    @Field("_RequestedTo") String requestTo,
                                    @Field("FundtypeMode") String fundtypeMode,
                                    @Field("Mobileno") String mobileNo
                                    );


    /**
     * GET to the ViewBill path with all five arguments in the query string; the reply is read into
     * RegisterResponse, the same type as CreateUser.
     */
    @GET("/api/B2BSecureService.asmx/ViewBill?")
    Call<RegisterResponse> ElectricityBill(
                                    @Query("_AppId") String appId,
                                    @Query("Mobileno") String mobileNo,
                                    @Query("opid") String opid,
                                    @Query("Option1") String option1,
                                    @Query("Option2") String option2
                                    );


    /**
     * Has no _UMobile: the new user's mobile goes under _Mobile, and the app id under _Appid with
     * a lowercase i, unlike _AppId in the GET calls.
     */
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
                                    @Field("_Appid") String appId,
                                    @Field("_UPassword") String upassword,
                                    @Field("_Name") String name,
                                    @Field("_Email") String email,
                                    @Field("_Mobile") String mobileNo,
                                    @Field("_PIN") String pin,
                                    @Field("_SlabId") String slabID,
                                    @Field("_Role_Id") String roleId,
                                    @Field("_BusinessModuleID") String module
                                    );


    /**
     * GET with the app id as _AppId and no "?" in the path; the reply is read into
     * GetOperatorResponse.
     */
    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(
                                @Query("_AppId") String appid);

    /**
     * The only path under plansservices.asmx rather than B2BSecureService.asmx, yet it resolves
     * against the same base URL host. Its query keys have no underscore prefix, and the token is
     * passed as given.
     */
    @GET("/plansservices.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
                                @Query("UMobile") String umobile,
                                @Query("Token") String token,
                                @Query("OperatorID") String operatorId,
                                @Query("ZoneID") String zoneId
                               );


}
