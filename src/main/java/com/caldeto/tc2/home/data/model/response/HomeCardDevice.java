/*
 * Models one home-screen card. Gson fills the item list, type id and order id, and the model
 * travels as a Parcelable. Ids are derived from the item list: getPrimaryId takes the first item's
 * device id, and getSingleItemId takes the child item id only when exactly one item exists; both
 * return -1 otherwise. Several methods are alternate names that forward to the same fields or to
 * setSingleItemInfo, which replaces the list with one new item.
 */
package com.caldeto.tc2.home.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * HomeCardDevice Pojo for HomeCard data
 */
public class HomeCardDevice implements Parcelable {
    @com.google.gson.annotations.SerializedName("ItemInfo")
    private ArrayList<HomeCardItemInfo> itemInfo;

    @com.google.gson.annotations.SerializedName("ItemTypeID")
    private int itemTypeId;

    @com.google.gson.annotations.SerializedName("ItemOrderID")
    private int itemOrderId;

    /**
     * Returns -1 when the list is null or empty; with several items, only the first one's device
     * id is used.
     */
    public final long getPrimaryId() {
        ArrayList<HomeCardItemInfo> items = this.itemInfo;
        if (items != null && !items.isEmpty()) {
            return this.itemInfo.get(0).getDeviceId();
        } else {
            return -1L;
        }
    }

    public final ArrayList<HomeCardItemInfo> getItemInfo() {
        return this.itemInfo;
    }

    public final int getItemOrderId() {
        return this.itemOrderId;
    }

    public final int getItemTypeId() {
        return this.itemTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void setItemOrderId(int itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    public final void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    /**
     * Reads type, order, then the list, mirroring writeToParcel. itemInfo is created before
     * readList fills it, so after unparcelling it is never null.
     */
    public HomeCardDevice(Parcel in) {
        itemTypeId = in.readInt();
        itemOrderId = in.readInt();
        itemInfo = new ArrayList<>();
        // The item class's loader is passed so the list elements can be rebuilt.
        in.readList(itemInfo, HomeCardItemInfo.class.getClassLoader());
    }

    /**
     * Used by Gson and for cards built through the setters; all fields start at their defaults and
     * itemInfo starts null.
     */
    public HomeCardDevice() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemTypeId);
        dest.writeInt(itemOrderId);
        dest.writeList(itemInfo);
    }

    public static final Creator<HomeCardDevice> CREATOR = new Creator<HomeCardDevice>() {
        @Override
        public HomeCardDevice createFromParcel(Parcel in) {
            return new HomeCardDevice(in);
        }

        @Override
        public HomeCardDevice[] newArray(int size) {
            return new HomeCardDevice[size];
        }
    };

    /**
     * Exactly one item gives that item's child item id; zero, two or more items, or a null list,
     * give -1.
     */
    public final long getSingleItemId() {
        ArrayList<HomeCardItemInfo> items = this.itemInfo;
        if (items != null && items.size() == 1) {
            return this.itemInfo.get(0).getChildItemId();
        } else {
            return -1L;
        }
    }

    @Override
    public String toString() {
        return "HomeCardDevice{" +
                "itemTypeID=" + itemTypeId +
                ", itemOrderID=" + itemOrderId +
                ", itemInfo=" + itemInfo +
                '}';
    }

    /**
     * Discards any existing items and leaves a new list holding only this one item.
     */
    public final void setSingleItemInfo(long deviceId, long childItemId, long childItemType) {
        this.itemInfo = new ArrayList<>();
        HomeCardItemInfo info = new HomeCardItemInfo();
        info.setDeviceId(deviceId);
        info.setChildItemId(childItemId);
        info.setChildItemType(childItemType);
        info.resetChildItemOrderId();
        this.itemInfo.add(info);
    }

    /** The device id of the card (its first item), under the name the camera code uses. */
    public final long getDeviceId() {
        return getPrimaryId();
    }

    /** The card's item type id, under the name the widget screen uses (3 is an automation device). */
    public final int getType() {
        return itemTypeId;
    }

    /** The card's item type id, under the name the camera code uses (7 and 9 are camera cards). */
    public final int getDeviceType() {
        return itemTypeId;
    }

    /** Same as setSingleItemInfo (-1 fills the unused ids). */
    public final void setItemInfo(long deviceId, long childItemId, long childItemType) {
        setSingleItemInfo(deviceId, childItemId, childItemType);
    }

    /** Same as setItemInfo. */
    public final void setDeviceIds(Long deviceId, long childItemId, long childItemType) {
        // A null deviceId is stored as -1, the same value the getters use for "no id".
        setItemInfo(deviceId != null ? deviceId : -1L, childItemId, childItemType);
    }

    /** The card type (ItemTypeID); null leaves it unchanged. */
    public final void setDeviceClass(Integer itemTypeId) {
        if (itemTypeId != null) {
            this.itemTypeId = itemTypeId;
        }
    }

    /** Same as setItemOrderId. */
    public final void setOrder(int itemOrderId) {
        this.itemOrderId = itemOrderId;
    }
}
