/*
 * Holds one address as Jackson reads it from JSON and passes it between Android components as a
 * Parcelable. Every string field starts non-null: addressType defaults to "home" and the rest to
 * an empty string, so JSON that lacks a key still leaves a usable value. Equality and hashing look
 * only at house, street and city, while the parcel carries all nine fields.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddressResponseNet implements Parcelable {
    @JsonProperty("house")
    private String house = "";
    @JsonProperty("city")
    private String city = "";
    @JsonProperty("street")
    private String street = "";
    @JsonProperty("apartment")
    private String apartment = "";
    @JsonProperty("build")
    private String build = "";
    @JsonProperty("favorite")
    private String favorite = "";
    @JsonProperty("addressType")
    private String addressType = "home";
    @JsonProperty("locationId")
    private String locationId = "";
    @JsonProperty("comment")
    private String comment = "";

    public AddressResponseNet() {
    }

    public String getHouse() {
        return house;
    }

    public String getStreet() {
        return street;
    }

    public String getApartment() {
        return apartment;
    }

    public String getBuild() {
        return build;
    }

    public String getCity() {
        return city;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Apartment, build, locationId and the other fields take no part, so two addresses that differ
     * only there are equal. House, street and city must be non-null on both objects.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AddressResponseNet)) {
            return false;
        }
        AddressResponseNet o = (AddressResponseNet) obj;
        return ((o.house.equals(this.house)) &&
                (o.street.equals(this.street)) &&
                (o.city.equals(this.city)));
    }

    @Override
    public int hashCode() {
        // Adds the hashes of the same three fields that equals compares, so equal objects get
        // equal hash codes; the int sum simply wraps on overflow.
        return this.house.hashCode() + this.city.hashCode() + this.street.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.house);
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.apartment);
        dest.writeString(this.build);
        dest.writeString(this.favorite);
        dest.writeString(this.addressType);
        dest.writeString(this.locationId);
        dest.writeString(this.comment);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A null written there comes back as null and
     * replaces the empty-string default.
     */
    private AddressResponseNet(Parcel in) {
        this.house = in.readString();
        this.city = in.readString();
        this.street = in.readString();
        this.apartment = in.readString();
        this.build = in.readString();
        this.favorite = in.readString();
        this.addressType = in.readString();
        this.locationId = in.readString();
        this.comment = in.readString();
    }

    public static final Parcelable.Creator<AddressResponseNet> CREATOR = new Parcelable.Creator<AddressResponseNet>() {
        @Override
        public AddressResponseNet createFromParcel(Parcel source) {
            return new AddressResponseNet(source);
        }

        @Override
        public AddressResponseNet[] newArray(int size) {
            return new AddressResponseNet[size];
        }
    };
}
