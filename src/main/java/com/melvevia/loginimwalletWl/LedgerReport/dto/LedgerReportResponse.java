/*
 * Has no members at all, so any instance carries no values.
 */
package com.melvevia.loginimwalletWl.LedgerReport.dto;

public class LedgerReportResponse {
}
