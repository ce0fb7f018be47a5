package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * One entry of the PROPERTIES attribute list: a name and a value, read from a LinkedHashMap or a
 * Gson LinkedTreeMap.
 */
public class Property implements Parcelable {

    private final String VALUE = "value";
    private final String NAME = "name";

    private String name;
    private String value;

    /**
     * A null object or one that is not a map leaves both fields null. A null value stays null
     * rather than becoming the text "null".
     */
    public Property(Object object) {
        if (!(object instanceof Map)) return;

        Map<String, Object> map = (Map<String, Object>) object;
        name = map.get(NAME) == null ? null : String.valueOf(map.get(NAME));
        value = map.get(VALUE) == null ? null : String.valueOf(map.get(VALUE));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match Property(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected Property(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<Property> CREATOR = new Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel source) {
            return new Property(source);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };
}
