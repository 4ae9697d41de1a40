/*
 * Gson-mapped envelope of a service reply: the ResultCode and ResultData keys fill the two fields,
 * which stay 0 and empty when a reply omits them; PanelStatusResponse2 extends it.
 */
package app.common;

public class ApiResponse {
    @com.google.gson.annotations.SerializedName("ResultCode")
    private int resultCode = 0;
    @com.google.gson.annotations.SerializedName("ResultData")
    private String resultData = "";

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultData() {
        return this.resultData;
    }

    public void setResultCode(int i) {
        this.resultCode = i;
    }

    public void setResultData(String str) {
        this.resultData = str;
    }
}
