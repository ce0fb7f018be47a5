/*
 * Parcelable response base. Jackson fills code and message, and unknown JSON properties are
 * skipped rather than rejected. The Parcel constructor and writeToParcel handle the two fields in
 * the same order: code, then message.
 */
package ru.telbevia.domain.models.java;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Code and message the server sends with every response; subclasses parcel their own fields
 * after these two.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse implements Parcelable {

    @JsonProperty("code")
    public int code;

    @JsonProperty("message")
    public String message;

    public BaseResponse() {
    }

    /**
     * Reads code before message, mirroring writeToParcel. A subclass must call this first and then
     * read its own fields in the order it wrote them.
     */
    protected BaseResponse(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }
}
