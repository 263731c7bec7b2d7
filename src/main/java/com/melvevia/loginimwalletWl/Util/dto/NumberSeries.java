package com.melvevia.loginimwalletWl.Util.dto;

public class NumberSeries {
    private String Series;
    private String OpName;
    private String OpRef;
    private String CircleRef;
    private String CircleName;

    public String getSeries() {
        return Series;
    }

    public void setSeries(String Series) {
        this.Series = Series;
    }

    public String getOpName() {
        return OpName;
    }

    public void setOpName(String OpName) {
        this.OpName = OpName;
    }

    public String getOpRef() {
        return OpRef;
    }

    public void setOpRef(String OpRef) {
        this.OpRef = OpRef;
    }

    public String getCircleRef() {
        return CircleRef;
    }

    public void setCircleRef(String CircleRef) {
        this.CircleRef = CircleRef;
    }

    public String getCircleName() {
        return CircleName;
    }

    public void setCircleName(String CircleName) {
        this.CircleName = CircleName;
    }
}
