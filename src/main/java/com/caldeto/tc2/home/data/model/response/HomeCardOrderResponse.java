/*
 * Holds the home card order list that Gson reads from "ItemOrderInfo"; it extends ApiResponse
 * rather than the base response model.
 */
package com.caldeto.tc2.home.data.model.response;

import app.common.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeCardOrderResponse extends ApiResponse {

    @SerializedName("ItemOrderInfo")
    private List<HomeCardDevice> itemOrderInfo;

    public final List<HomeCardDevice> getItemOrderInfo() {
        return this.itemOrderInfo;
    }

    /**
     * An ArrayList argument picks this overload over the List one; both store the reference
     * without copying.
     */
    public final void setItemOrderInfo(ArrayList<HomeCardDevice> array) {
        this.itemOrderInfo = array;
    }

    /** The same for any list (the order being built). */
    public final void setItemOrderInfo(List<HomeCardDevice> list) {
        this.itemOrderInfo = list;
    }
}
