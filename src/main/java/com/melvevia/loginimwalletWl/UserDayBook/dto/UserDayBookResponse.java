/*
 * Declares no fields, so Gson drops every value of a reply parsed into it.
 */
package com.melvevia.loginimwalletWl.UserDayBook.dto;

public class UserDayBookResponse {
}
