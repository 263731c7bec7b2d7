/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.melvevia.loginimwalletWl.FundRecReport.dto;

public class FundRecResponse {
}
