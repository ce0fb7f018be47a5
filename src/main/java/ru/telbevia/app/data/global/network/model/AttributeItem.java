/*
 * Wraps one attribute entry, a map with id, name and value keys, as a Parcelable. The map can
 * arrive as a java.util HashMap or LinkedHashMap or as Gson's LinkedTreeMap, so the Object
 * constructor tries a HashMap-family cast first and falls back to LinkedTreeMap when that cast
 * fails. When the id is "PROPERTIES" and the value is a list, each element becomes a Property in
 * valueProperty. In every other case, including a Boolean value under that id, the raw value is
 * kept in value.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AttributeItem implements Parcelable {

    /**
     * Must read the fields in the order writeToParcel writes them: id, name, the property list,
     * then value.
     */
    protected AttributeItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.valueProperty = in.createTypedArrayList(Property.CREATOR);
        this.value = in.readValue(AttributeItem.class.getClassLoader());

    }

    public static final Creator<AttributeItem> CREATOR = new Creator<AttributeItem>() {
        @Override
        public AttributeItem createFromParcel(Parcel source) {
            return new AttributeItem(source);
        }

        @Override
        public AttributeItem[] newArray(int size) {
            return new AttributeItem[size];
        }
    };

    private final String PROPERTIES = "PROPERTIES";

    private final String VALUE = "value";
    private final String ID = "id";
    private final String NAME = "name";


    private String id;

    public String getId() {
        return id;
    }

    private String name;

    private Object value;


    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;

    }

    private ArrayList<Property> valueProperty;

    public ArrayList<Property> getValueProperty() {
        return valueProperty;
    }


    /**
     * String.valueOf turns a null value into the text "null" rather than returning null.
     */
    public Object getValueString() {
        return String.valueOf(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(valueProperty);
        try {
            dest.writeValue((Parcelable) this.value);
        } catch (ClassCastException e) {
            dest.writeValue(String.valueOf(this.value));
        }

    }

    /**
     * A null argument leaves every field null. For a LinkedTreeMap, which is not a HashMap, the
     * LinkedHashMap cast on id throws and the catch retries with LinkedTreeMap; name and value use
     * the same fallback with HashMap.
     */
    public AttributeItem(Object object) {

        if (object == null) return;

        try {
            id = (String) ((LinkedHashMap<String, Object>) object).get(ID);
        } catch (ClassCastException e) {
            id = (String) ((LinkedTreeMap<String, Object>) object).get(ID);
        }

        try {
            name = (String) ((HashMap<String, Object>) object).get(NAME);
        } catch (ClassCastException e) {
            name = (String) ((LinkedTreeMap<String, Object>) object).get(NAME);
        }

        // Under PROPERTIES, a list value is expanded element by element into Property objects and
        // value stays null. A Boolean is kept in value and leaves valueProperty empty.
        if (id.equals(PROPERTIES)) {
            valueProperty = new ArrayList<>();
            try {
                if (((HashMap<String, Object>) object).get(VALUE) instanceof Boolean) {
                    value = ((HashMap<String, Object>) object).get(VALUE);
                } else {
                    ArrayList<Object> list = (ArrayList<Object>) ((HashMap<String, Object>) object).get(VALUE);
                    for (int j = 0; j < list.size(); j++) {

                        valueProperty.add(new Property(list.get(j)));
                    }
                }
            } catch (ClassCastException e) {
                if (((LinkedTreeMap<String, Object>) object).get(VALUE) instanceof Boolean) {
                    value = ((LinkedTreeMap<String, Object>) object).get(VALUE);
                } else {
                    ArrayList<Object> list = (ArrayList<Object>) ((LinkedTreeMap<String, Object>) object).get(VALUE);
                    for (int j = 0; j < list.size(); j++) {

                        valueProperty.add(new Property(list.get(j)));
                    }
                }

            }

        } else {
            try {
                value =  ((HashMap<String, Object>) object).get(VALUE);
            } catch (ClassCastException e) {
                value = ((LinkedTreeMap<String, Object>) object).get(VALUE);
            }
        }

    }

    /**
     * Does the same mapping as the Object constructor but without the cast fallback. Here value is
     * assigned before the PROPERTIES check, so for a list it holds the raw list as well as the
     * Property copies.
     */
    public AttributeItem(LinkedTreeMap<String, Object> map) {


        id = (String) map.get(ID);
        name = (String) map.get(NAME);
        value = map.get(VALUE);

        if (id.equals(PROPERTIES)) {
            valueProperty = new ArrayList<>();
            if (!(value instanceof Boolean)) {

                ArrayList<Object> list = (ArrayList<Object>) value;
                for (int j = 0; j < list.size(); j++) {
                    valueProperty.add(new Property(list.get(j)));
                }
            }

        }

    }


    /**
     * These are small holders for a boolean or a string behind the ValueCommon interface.
     */
    class ValueBoolean implements ValueCommon {
        public boolean value;

        public ValueBoolean(boolean value) {
            this.value = value;
        }

        @Override
        public Boolean getValue() {
            return this.value;
        }
    }

    class ValueString implements ValueCommon {
        public String value;

        public ValueString(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return this.value;
        }
    }

    interface ValueCommon {
        Object getValue();
    }
}
