/*
 * Response wrapper holding a status, a message and a list of NumberSeries entries, of which only
 * the list can be read.
 */
package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class NumberListResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<NumberSeries> NumberList;

    public ArrayList<NumberSeries> getNumberList() {
        return NumberList;
    }
}
