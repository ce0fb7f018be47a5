/*
 * Holds the four offer attributes keyed MULTIPLICITY, BRAND, COUNTRY and GUARANTEE, each as an
 * AttributeItem, and carries them through a Parcel. It can be built directly from four items or
 * from an untyped map. With a map, any key that is absent or null leaves its field null.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeOffer implements Parcelable {

    private AttributeItem multicipity;
    private AttributeItem brand;
    private AttributeItem country;
    private AttributeItem guarantee;


    /**
     * Stores the given items as they are, nulls included.
     */
    public AttributeOffer(AttributeItem multicipity, AttributeItem brand, AttributeItem country, AttributeItem guarantee) {
        this.multicipity = multicipity;
        this.brand = brand;
        this.country = country;
        this.guarantee = guarantee;
    }

    public AttributeItem getBrand() {
        return brand;
    }

    public AttributeItem getCountry() {
        return country;
    }

    public AttributeItem getGuarantee() {
        return guarantee;
    }

    public AttributeItem getMulticipity() {
        return multicipity;
    }

    public void setBrand(AttributeItem brand) {
        this.brand = brand;
    }

    public void setCountry(AttributeItem country) {
        this.country = country;
    }

    public void setGuarantee(AttributeItem guarantee) {
        this.guarantee = guarantee;
    }

    public void setMulticipity(AttributeItem multicipity) {
        this.multicipity = multicipity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.multicipity, flags);
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.guarantee, flags);
    }

    private final String MULTIPLICITY = "MULTIPLICITY";
    private final String BRAND = "BRAND";
    private final String COUNTRY = "COUNTRY";
    private final String GUARANTEE = "GUARANTEE";

    /**
     * The map may be a LinkedHashMap or a Gson LinkedTreeMap. For a LinkedTreeMap the first cast
     * throws ClassCastException and the catch casts again, and both paths end in the common Map
     * interface.
     */
    public AttributeOffer(Object object) {

        Map<String, Object> map;
        try {
            map = (LinkedHashMap<String, Object>) object;
        } catch (ClassCastException e) {
            map = (LinkedTreeMap<String, Object>) object;
        }

        // The null checks keep absent keys as null fields instead of the empty AttributeItem
        // objects that the AttributeItem(Object) constructor would otherwise produce.
        if (map.get(MULTIPLICITY) != null)
            multicipity = new AttributeItem(map.get(MULTIPLICITY));
        if (map.get(BRAND) != null)
            brand = new AttributeItem(map.get(BRAND));
        if (map.get(COUNTRY) != null)
            country = new AttributeItem(map.get(COUNTRY));
        if (map.get(GUARANTEE) != null)
            guarantee = new AttributeItem(map.get(GUARANTEE));
    }

    /**
     * Reads with AttributeItem's class loader so that its CREATOR is found, and the order must
     * mirror writeToParcel.
     */
    protected AttributeOffer(Parcel in) {
        this.multicipity = in.readParcelable(AttributeItem.class.getClassLoader());
        this.brand = in.readParcelable(AttributeItem.class.getClassLoader());
        this.country = in.readParcelable(AttributeItem.class.getClassLoader());
        this.guarantee = in.readParcelable(AttributeItem.class.getClassLoader());
    }

    public static final Creator<AttributeOffer> CREATOR = new Creator<AttributeOffer>() {
        @Override
        public AttributeOffer createFromParcel(Parcel source) {
            return new AttributeOffer(source);
        }

        @Override
        public AttributeOffer[] newArray(int size) {
            return new AttributeOffer[size];
        }
    };
}
