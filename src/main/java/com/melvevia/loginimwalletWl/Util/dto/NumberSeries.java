/*
 * One entry mapping a number series to an operator and a circle, each given as a name and a
 * reference, all read-only through getters.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class NumberSeries {
    private String Series;
    private String OpName;
    /**
     * The operator reference is a String, unlike the int OPID in Operator.
     */
    private String OpRef;
    private String CircleRef;
    private String CircleName;

    public String getSeries() {
        return Series;
    }

    public String getOpName() {
        return OpName;
    }

    public String getOpRef() {
        return OpRef;
    }

    public String getCircleRef() {
        return CircleRef;
    }

    public String getCircleName() {
        return CircleName;
    }
}
