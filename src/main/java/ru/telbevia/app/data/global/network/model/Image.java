/*
 * Holds three string lists for big, mid and small images and carries them through a Parcel.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class Image implements Parcelable {
    private ArrayList<String> imageBig;
    private ArrayList<String> imageMid;
    private ArrayList<String> imageSmall;

    public Image(ArrayList<String> imageBig, ArrayList<String> imageMid, ArrayList<String> imageSmall) {
        this.imageBig = imageBig;
        this.imageMid = imageMid;
        this.imageSmall = imageSmall;
    }

    public ArrayList<String> getImageBig() {
        return imageBig;
    }

    public ArrayList<String> getImageMid() {
        return imageMid;
    }

    public ArrayList<String> getImageSmall() {
        return imageSmall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.imageBig);
        dest.writeStringList(this.imageMid);
        dest.writeStringList(this.imageSmall);
    }

    /**
     * Takes each list from its size key in a Gson LinkedTreeMap, and a missing key leaves that
     * list null. The lists are kept by reference, not copied.
     */
    public Image(LinkedTreeMap<String, ArrayList<String>> object) {
        imageBig = object.get("pic_1500_1000");
        imageMid = object.get("pic_666_444");
        imageSmall = object.get("pic_126_84");
    }

    /**
     * Reads in the same order as writeToParcel, and each call creates a new ArrayList.
     */
    protected Image(Parcel in) {
        this.imageBig = in.createStringArrayList();
        this.imageMid = in.createStringArrayList();
        this.imageSmall = in.createStringArrayList();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
