/*
 * Holds one TableObject, which carries the STATUS list of area entries.
 */
package com.melvevia.loginimwalletWl.DMR.dto;

public class PinCodeDetailObject {
    TableObject Table;

    public TableObject getTable() {
        return Table;
    }

    public void setTable(TableObject table) {
        Table = table;
    }
}
