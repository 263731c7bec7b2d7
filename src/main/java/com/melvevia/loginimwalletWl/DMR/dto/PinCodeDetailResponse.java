/*
 * Top of a nested chain: this response holds a PinCodeDetailObject, which holds a TableObject,
 * which holds a list of STATUSObject entries.
 */
package com.melvevia.loginimwalletWl.DMR.dto;

public class PinCodeDetailResponse {
    PinCodeDetailObject PinCodeDetail;

    public PinCodeDetailObject getPinCodeDetail() {
        return PinCodeDetail;
    }

    public void setPinCodeDetail(PinCodeDetailObject pinCodeDetail) {
        PinCodeDetail = pinCodeDetail;
    }
}
