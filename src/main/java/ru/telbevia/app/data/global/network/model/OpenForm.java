/*
 * Holds an open-form record of id, name and code that Jackson can bind by property name and that
 * moves between components as a Parcelable. Unknown JSON properties are ignored. The Object
 * constructor serves Offer's map parser, and the Parcel constructor and writeToParcel share the
 * order name, id, code.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(
        getterVisibility = JsonAutoDetect.Visibility.ANY,
        isGetterVisibility = JsonAutoDetect.Visibility.ANY,
        setterVisibility = JsonAutoDetect.Visibility.ANY
)
@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(
        content = JsonInclude.Include.NON_NULL
)
public class OpenForm implements Parcelable {
    @JsonProperty("name")
    public String name;
    @JsonProperty("id")
    public int id;
    @JsonProperty("code")
    public String code;

    public OpenForm() {
    }

    /**
     * id must be a non-null Integer: a Double throws ClassCastException and null throws
     * NullPointerException on unboxing. String.valueOf turns a null name or code into the text
     * "null".
     */
    public OpenForm(Object id, Object name, Object code) {
        this.id = (Integer) id;
        this.name = String.valueOf(name);
        this.code = String.valueOf(code);
    }

    public String getCode() {
        return this.code;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.code);
    }

    /**
     * Reads name, id and code in the order writeToParcel writes them, so the two must change
     * together.
     */
    protected OpenForm(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.code = in.readString();
    }

    public static final Creator<OpenForm> CREATOR = new Creator<OpenForm>() {
        @Override
        public OpenForm createFromParcel(Parcel source) {
            return new OpenForm(source);
        }

        @Override
        public OpenForm[] newArray(int size) {
            return new OpenForm[size];
        }
    };
}
