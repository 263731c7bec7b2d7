/*
 * Reply of ElectricityBill: the bill's customer name, number, due date and due amount, shown in a
 * Bill Details dialog.
 */
package com.melvevia.loginimwalletWl.Register.dto;

public class RegisterResponse {
    private String RESPONSESTATUS;
    private String message;
    private String CustomerName;
    private String BillNumber;
    private String DueDate;
    private String DueAmount;

    public String getCustomerName() {
        return CustomerName;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public String getDueDate() {
        return DueDate;
    }

    public String getDueAmount() {
        return DueAmount;
    }
}
