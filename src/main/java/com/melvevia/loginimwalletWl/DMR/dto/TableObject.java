/*
 * Holds the STATUS list; the getter returns the stored list itself, so changes made through it
 * alter this object.
 */
package com.melvevia.loginimwalletWl.DMR.dto;

import java.util.ArrayList;

public class TableObject {
    ArrayList<STATUSObject> STATUS;

    public ArrayList<STATUSObject> getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(ArrayList<STATUSObject> STATUS) {
        this.STATUS = STATUS;
    }
}
