/*
 * Stores an old and a new price as strings, taken from two raw values, a Gson map or a Parcel, and
 * parses them to float on demand. The Gson annotations bind the JSON keys "old" and "new".
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class Price implements Parcelable {

    @SerializedName("old")
    private String oldPrice;

    @SerializedName("new")
    private String newPrice;

    /**
     * String.valueOf keeps a number's text as it is, so 1990.0 from Gson is stored as "1990.0",
     * and null becomes "null".
     */
    public Price(Object newPriceObj, Object oldPriceObj) {
        this.newPrice = String.valueOf(newPriceObj);
        this.oldPrice = String.valueOf(oldPriceObj);
    }

    public Price(LinkedTreeMap<String, Object> price) {
        this.oldPrice = String.valueOf(price.get("old"));
        this.newPrice = String.valueOf(price.get("new"));
    }

    protected Price(Parcel in) {
        oldPrice = in.readString();
        newPrice = in.readString();
    }

    public String getNewPrice() {
        return newPrice;
    }

    /**
     * Float.parseFloat throws NumberFormatException when the text is not a number, including
     * "null". It throws NullPointerException when the field itself is null, which can happen after
     * reading from a Parcel.
     */
    public float getNewPriceFloat() {
        return Float.parseFloat(newPrice);
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public float getOldPriceFloat() {
        return Float.parseFloat(oldPrice);
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oldPrice);
        dest.writeString(newPrice);
    }
}
