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
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EndPointInterface {

    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();


    @GET("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(@Query("_UMobile") String _UMobile,
                                    @Query("_UPassword") String _UPassword,
                                    @Query("_DeviceId") String _DeviceId);




    @GET("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(@Query("_UMobile") String _UMobile,
                                    @Query("_UPassword") String _UPassword,
                                    @Query("_DeviceId") String _DeviceId);


    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(@Query("_AppInfo") String _AppInfo);




    @GET("/api/B2BSecureService.asmx/Notification")
    Call<LoginResponse> Notification(@Query("_UMobile") String _UMobile,
                                    @Query("_UPassword") String _UPassword);


    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(@Query("_UMobile") String _UMobile);


    @GET("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(@Query("_UMobile") String _UMobile,
                                       @Query("_OldPassword") String _OldPassword,
                                       @Query("_NewPassword") String _NewPassword);



    @GET("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(@Query("_UMobile") String _UMobile,
                                               @Query("_OldPass") String _OldPass);


    @GET("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(@Query("_UMobile") String _UMobile,
                                            @Query("_UPassword") String _UPassword);


    @GET("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(@Query("_UMobile") String _UMobile,
                                             @Query("_UPassword") String _UPassword,
                                             @Query("_Child_MobileNo") String _Child_MobileNo,
                                             @Query("_FromDate") String _FromDate);


    @GET("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(@Query("_UMobile") String _UMobile,
                                             @Query("_Password") String _Password);



    @GET("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(@Query("_UMobile") String _UMobile,
                                                @Query("_UPassword") String _UPassword);


    @GET("/api/B2BSecureService.asmx/Offer?")
    Call<RechargeResponse> Offer(@Query("_UMobile") String _UMobile,
                                                @Query("_UPassword") String _UPassword);



    @GET("/Api/B2BSecureService.asmx/NewsMarquee?")
    Call<VideoGalleryResponse> News(@Query("_UMobile") String _UMobile,
                                        @Query("_UPassword") String _UPassword);

    @GET("/api/B2BSecureService.asmx/CyberBeneRegistrationValidation?")
    Call<LoginSenderResponse> VerifyRegistrationValidation(
                                @Query("_UMobile") String umobile,
                                @Query("_UPassword") String upassword,
                                @Query("_SenderMobileNo") String sendermobileNo,
                                @Query("_BeneFName") String fstname,
                                @Query("_BeneLName") String lstname,
                                @Query("_BeneBankAccount") String accountnumber,
                                @Query("_BeneBankCode_IFSC") String bankcode_ifsc,
                                @Query("Remitterid") String remitterID,
                                @Query("OTP") String otp,
                                @Query("BeneID") String beneID
                                );



    @GET("/Api/B2BSecureService.asmx/Pincode")
    Call<PinCodeDetailResponse> getPinCodeDetails(@Query("_AppId") String AppId,
                                                  @Query("_Pincode") String pincode);


    @GET("/api/B2BSecureService.asmx/VideoImageGallery?")
    Call<VideoGalleryResponse> VideoGallery(@Query("_AppId") String AppId);




    @GET("/api/B2BSecureService.asmx/PayTmVerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_SenderName") String sendername,
            @Query("_OTP") String otp);


    @GET("/api/B2BSecureService.asmx/PaytmBankList?")
    Call<BankListResponse> BankList(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword);


    @GET("/api/B2BSecureService.asmx/CyberDMRGetSender?")
    Call<LoginSenderResponseCyber> GetSenderCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);

    @GET("/api/B2BSecureService.asmx/PayTmGetSender?")
    Call<LoginSenderResponse> GetSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);


    @GET("/api/B2BSecureService.asmx/CyberDMRGetSender?")
    Call<LoginSenderResponseCyber> GetSenderCybergetbene(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);


    @GET("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_VenderID") String venderID,
            @Query("_OTP") String otp,
            @Query("_TransactionID") String transId);



    @GET("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_VenderID") String venderID);


    @GET("/api/B2BSecureService.asmx/CyberDMRVerifyRDeleteBeneficiary?")
    Call<LoginSenderResponse> CyberDMRVerifyRDeleteBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_OTP") String otp,
            @Query("_beneid") String beneid,
            @Query("_Remitterid") String remitterid,
            @Query("_BeneBankAccountNO") String bankAccNo,
            @Query("_IFSC") String ifsc);


    @GET("/api/B2BSecureService.asmx/CyberDMRValidationBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiaryCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_BankAccount") String bankAccount,
            @Query("_BeneficiaryCode") String beneficiaryCode,
            @Query("_IFSC") String ifsc,
            @Query("Remitterid") String remitterid,
            @Query("BeneID") String BeneID);



    @GET("/api/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySenderCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_SenderName") String sendername,
            @Query("_OTP") String otp);


    @GET("/api/B2BSecureService.asmx/CyberDMRCreateSender?")
    Call<LoginSenderResponse> CreateSenderCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_FirstSenderName") String firstsenderName,
            @Query("_LastSenderName") String lastsenderName,
            @Query("Pincode") String pincode);


    @GET("/api/B2BSecureService.asmx/PayTMCreateSender?")
    Call<LoginSenderResponse> PayTMCreateSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_FirstSenderName") String firstsenderName,
            @Query("_LastSenderName") String lastsenderName,
            @Query("_OTP") String otp,
            @Query("_StreetAddress") String streetaddress,
            @Query("_Pincode") String pincode,
            @Query("_Area") String area,
            @Query("_City") String city,
            @Query("_State") String state,
            @Query("_Country") String country,
            @Query("_Refnumber") String refnumber);


    @GET("/api/B2BSecureService.asmx/PayTmResendOtpSender?")
    Call<LoginSenderResponse> getPayTmResendOtpSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);

    @GET("/Api/B2BSecureService.asmx/PaymentRequestReport?")
    Call<VideoGalleryResponse> PaymentRequestReport(@Query("_UMobile") String UMobile,
                                                  @Query("_UPassword") String UPassword);


    @GET("/api/B2BSecureService.asmx/PayTmVerifyBeneficiary?")
    Call<LoginSenderResponse> PayTmVerifyBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_Sendername") String sendername,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_BeneBankAccount") String accountNumber,
            @Query("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Query("Bankid") String bankID,
            @Query("_Key") String key);

    @GET("/api/B2BSecureService.asmx/PayTmAddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_BeneName") String beneName,
            @Query("_BeneMobileNo") String beneMobileNo,
            @Query("_BeneBankAccount") String accountNumber,
            @Query("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Query("_BankName") String bankName);

    @GET("/api/B2BSecureService.asmx/CyberDMRAddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiaryCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_BeneFName") String beneFName,
            @Query("_BeneLName") String beneLName,
            @Query("_BeneMobileNo") String beneMobileNo,
            @Query("_BeneBankAccount") String accountNumber,
            @Query("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Query("Remitterid") String remitterID);

    @GET("/api/B2BSecureService.asmx/PayTmGetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);


    @GET("/api/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiaryCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);


    @GET("/api/B2BSecureService.asmx/PayTmDeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_bankAccount") String accountNumber);


    @GET("/api/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiaryCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_bankAccount") String accountNumber);


    @GET("/api/B2BSecureService.asmx/CyberDMRDeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiaryCybe(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_Remitterid") String remitterID,
            @Query("_BeneID") String beneID);



    @GET("/api/B2BSecureService.asmx/PayTmSendMoney?")
    Call<LoginResponse> SendMoney(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String senderMobileNo,
            @Query("_BankAccount") String bankAccount,
            @Query("_Amount") String amount,
            @Query("_IFSC") String ifsc,
            @Query("_Name") String name,
            @Query("_Beneid") String beneid,
            @Query("_BeneName") String benename,
            @Query("_BankName") String bankname,
            @Query("_Channel") String channel,
            @Query("_Key") String key);


    @GET("/api/B2BSecureService.asmx/SendMoney?")
    Call<LoginResponse> SendMoneyCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_BankAccount") String bankAccount,
            @Query("_Amount") String amount,
            @Query("_IFSC") String ifsc,
            @Query("_Name") String name,
            @Query("_Bankid") String bankid,
            @Query("_Key") String key);


    @GET("/api/B2BSecureService.asmx/CyberDMRSendMoney?")
    Call<LoginSenderResponse> CyberDMRSendMoney(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_BankAccount") String bankAccount,
            @Query("_Amount") String amount,
            @Query("_Beneid") String beneid,
            @Query("_Channel") String channel,
            @Query("_IFSC") String ifsc,
            @Query("_BankName") String bankname);



    @GET("/api/B2BSecureService.asmx/PayTmDispute?")
    Call<LoginSenderResponse> PayTmDispute(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("Tid") String transID,
            @Query("Remark") String remark);

    @GET("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_FromDate") String fromDate,
            @Query("_ToDate") String toDate,
            @Query("_AccontNo") String accNo);

    @GET("/Api/B2BSecureService.asmx/BankopenCreateSender?")
    Call<LoginSenderResponse> BankopenCreateSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_FirstSenderName") String firstsenderName,
            @Query("_LastSenderName") String lastsenderName,
            @Query("_OTP") String otp,
            @Query("_StreetAddress") String streetaddress,
            @Query("_Pincode") String pincode,
            @Query("_Area") String area,
            @Query("_City") String city,
            @Query("_State") String state,
            @Query("_Country") String country,
            @Query("_Refnumber") String refnumber);


    @GET("/Api/B2BSecureService.asmx/BankopenGetSender?")
    Call<LoginSenderResponse> BankopenGetSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);


    @GET("/Api/B2BSecureService.asmx/BankopenResendOtpSender?")
    Call<LoginSenderResponse> BankopenResendOtpSender(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);


    @GET("/Api/B2BSecureService.asmx/BankopenVerifyBeneficiary?")
    Call<LoginSenderResponse> BankopenVerifyBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_Sendername") String sendername,
            @Query("_BeneBankAccount") String accountNumber,
            @Query("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Query("Bankid") String bankID,
            @Query("_Key") String key);




    @GET("/Api/B2BSecureService.asmx/BankopenAddBeneficiary?")
    Call<LoginSenderResponse> BankopenAddBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_BeneName") String beneName,
            @Query("_BeneMobileNo") String beneMobileNo,
            @Query("_BeneBankAccount") String accountNumber,
            @Query("_BeneBankCode_IFSC") String bankCodeIFSC,
            @Query("_BankName") String bankName);


    @GET("/Api/B2BSecureService.asmx/BankopenSendMoney?")
    Call<LoginResponse> BankopenSendMoney(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo,
            @Query("_Sendername") String sendername,
            @Query("_BankAccount") String bankAccount,
            @Query("_IFSC") String ifsc,
            @Query("_Amount") String amount,
            @Query("_BankName") String bankname,
            @Query("_Beneid") String beneid,
            @Query("_BeneName") String benename,
            @Query("_Channel") String channel,
            @Query("_Key") String key);


    @GET("/Api/B2BSecureService.asmx/BankopenGetBeneficiary?")
    Call<LoginSenderResponse> BankopenGetBeneficiary(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_SenderMobileNo") String sendermobileNo);


    @GET("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_FromDate") String fromDate,
            @Query("_ToDate") String toDate,
            @Query("_childMobileNumber") String childMobileNumber);


    @GET("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_RechargeMobile") String rechargeMobile,
            @Query("_Child_Mobileno") String childMobileNo,
            @Query("_FromDate") String fromDate,
            @Query("_ToDate") String toDate);

    @GET("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(
            @Query("_u_mobile") String umobile,
            @Query("_Password") String upassword,
            @Query("_RID") String rechargeID,
            @Query("_Remark") String remark);

    @GET("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword);

    @GET("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(
                                @Query("_UMobile") String umobile,
                                @Query("_UPassword") String upassword,
                                @Query("_Child_MobileNo") String childMobileNo
                                );


    @GET("/api/B2BSecureService.asmx/Recharge?")
    Call<RechargeResponse> Recharge(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword,
            @Query("_Mobile") String Mobile,
            @Query("_Amount") String Amount,
            @Query("_OperatorID") String OperatorID,
            @Query("_STDCode") String STDCode,
            @Query("_Key") String Key,
            @Query("option1") String option1,
            @Query("option2") String option2,
            @Query("option3") String option3,
            @Query("option4") String option4
            );

    @GET("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
                                @Query("_UMobile") String umobile,
                                @Query("_UPassword") String upassword,
                                @Query("_BusinessModuleID") String module
                                );


    @GET("/api/B2BSecureService.asmx/CyberplatBankList?")
    Call<BankListResponse> BankListCyber(
            @Query("_UMobile") String umobile,
            @Query("_UPassword") String upassword);

    @GET("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
                                    @Query("_UMobile") String umobile,
                                    @Query("_UPassword") String upassword,
                                    @Query("_Mobile") String mobile,
                                    @Query("_Amount") String amount,
                                    @Query("_FundType") String fundtype,
                                    @Query("_Key") String key
                                    );



    @GET("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(
                                        @Query("_UMobile") String umobile,
                                        @Query("_UPassword") String upassword
                                        );


    @GET("/api/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
                                    @Query("_UMobile") String umobile,
                                    @Query("_UPassword") String upassword,
                                    @Query("_AccountNo") String accountNo,
                                    @Query("_TransactionID") String transactionId,
                                    @Query("_Amount") String amount,
                                    @Query("_FundType") String fundType,
                                    @Query("_RequestedTo") String requestTo,
                                    @Query("FundtypeMode") String fundtypeMode,
                                    @Query("Mobileno") String mobileNo
                                    );


    @GET("/api/B2BSecureService.asmx/ViewBill?")
    Call<RegisterResponse> ElectricityBill(
                                    @Query("_AppId") String appId,
                                    @Query("Mobileno") String mobileNo,
                                    @Query("opid") String opid,
                                    @Query("Option1") String option1,
                                    @Query("Option2") String option2
                                    );


    @GET("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
                                    @Query("_Appid") String appId,
                                    @Query("_UPassword") String upassword,
                                    @Query("_Name") String name,
                                    @Query("_Email") String email,
                                    @Query("_Mobile") String mobileNo,
                                    @Query("_PIN") String pin,
                                    @Query("_SlabId") String slabID,
                                    @Query("_Role_Id") String roleId,
                                    @Query("_BusinessModuleID") String module
                                    );


    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(
                                @Query("_AppId") String appid);

    @GET("/plansservices.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
                                @Query("UMobile") String umobile,
                                @Query("Token") String token,
                                @Query("OperatorID") String operatorId,
                                @Query("ZoneID") String zoneId
                               );


}
