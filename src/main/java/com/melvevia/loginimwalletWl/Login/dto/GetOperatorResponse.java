/*
 * Read-only holder of a status, a message and an OperatorList; the type is written fully qualified
 * because it is not imported.
 */
package com.melvevia.loginimwalletWl.Login.dto;

public class GetOperatorResponse {
    private String RESPONSESTATUS;
    private String message;
    private com.melvevia.loginimwalletWl.Util.dto.OperatorList OperatorList;

    public com.melvevia.loginimwalletWl.Util.dto.OperatorList getOperatorList() {
        return OperatorList;
    }
}
