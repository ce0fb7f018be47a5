/*
 * Carries a catalogue product with its offers, prices, images and attributes, and moves it between
 * Android components as a Parcelable. Both field constructors sort the supplied offer list by old
 * price, pass it through BaseFragment.E9 and store that result. The Parcel constructor and
 * writeToParcel must keep the same field order, and the offer list is rebuilt through
 * Offer.CREATOR.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ru.telbevia.app.data.global.network.responses.ProductsResponse;
import ru.telbevia.app.presentation.uijava.base.BaseFragment;

public class Product implements Parcelable {
    private int categoryId;
    private String description;
    private String favorites;
    private int id;
    private int section_id;
    private Image images;
    private String name;
    private Price price;
    private String type;
    private Attribute attributes;
    private ArrayList<Offer> offer;
    private ProductsResponse.Set set;
    private String similar;
    private int objectId;
    /**
     * Starts as false. Only the full constructor, the setter and the Parcel constructor change it.
     */
    private boolean isBestPrice = false;

    /**
     * Reads in the order writeToParcel writes. isBestPrice arrives as an int, where 1 means true
     * and any other value means false.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        name = in.readString();
        similar = in.readString();
        categoryId = in.readInt();
        description = in.readString();
        price = in.readParcelable(Price.class.getClassLoader());
        type = in.readString();
        favorites = in.readString();
        images = in.readParcelable(Image.class.getClassLoader());
        attributes = in.readParcelable(Attribute.class.getClassLoader());
        // A null offer list written by writeTypedList reads back as null.
        offer = in.createTypedArrayList(Offer.CREATOR);
        set = in.readParcelable(ProductsResponse.Set.class.getClassLoader());
        objectId = in.readInt();
        isBestPrice = in.readInt() == 1;
        section_id = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(similar);
        dest.writeInt(categoryId);
        dest.writeString(description);
        dest.writeParcelable(price, flags);
        dest.writeString(type);
        dest.writeString(favorites);
        dest.writeParcelable(images, flags);
        dest.writeParcelable(attributes, flags);
        dest.writeTypedList(offer);
        dest.writeParcelable(set, flags);
        dest.writeInt(objectId);
        // Stored as an int, 1 for true and 0 for false, to match the read in the Parcel
        // constructor.
        dest.writeInt(isBestPrice ? 1 : 0);
        dest.writeInt(section_id);
    }

    @SuppressWarnings("unused")
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Takes every field. When there are at least two offers, the caller's list is sorted in place
     * before it is replaced, so the caller sees the new order as well.
     */
    public Product(
            int categoryId,
            String description,
            String favorites,
            int id,
            int section_id,
            Image images,
            String name,
            Price price,
            String type,
            Attribute attributes,
            ArrayList<Offer> offer,
            ProductsResponse.Set set,
            String similar,
            int objectId,
            boolean isBestPrice
    ) {
        this.categoryId = categoryId;
        this.description = description;
        this.favorites = favorites;
        this.id = id;
        this.section_id = section_id;
        this.images = images;
        this.name = name;
        this.price = price;
        this.type = type;
        this.attributes = attributes;
        // A null list, or one with zero or one offer, skips sorting and is stored unchanged.
        if (offer != null && offer.size() > 1) {
            Collections.sort(offer, new Comparator<Offer>() {
                @Override
                public int compare(Offer o1, Offer o2) {
                    // Compares old prices as strings, character by character, so "1200" sorts
                    // before "900". An offer whose getPrice returns null throws
                    // NullPointerException here.
                    return o1.getPrice().getOldPrice().compareTo(o2.getPrice().getOldPrice());
                }
            });
            // The sorted list goes to BaseFragment.E9, and its result, cast back to ArrayList, is
            // what gets stored. The cast throws ClassCastException if that result is not an
            // ArrayList.
            offer = (ArrayList) BaseFragment.E9(offer);
        }
        this.offer = offer;
        this.set = set;
        this.similar = similar;
        this.objectId = objectId;
        this.isBestPrice = isBestPrice;
    }

    /**
     * Same as the full constructor, except that similar is left null and isBestPrice false.
     */
    public Product(
            int categoryId,
            String description,
            String favorites,
            int id,
            int section_id,
            Image images,
            String name,
            Price price,
            String type,
            Attribute attributes,
            ArrayList<Offer> offer,
            ProductsResponse.Set set,
            int objectId
    ) {
        this.categoryId = categoryId;
        this.description = description;
        this.favorites = favorites;
        this.id = id;
        this.section_id = section_id;
        this.images = images;
        this.name = name;
        this.price = price;
        this.type = type;
        this.attributes = attributes;
        // Same sorting and replacement of the offer list as in the full constructor.
        if (offer != null && offer.size() > 1) {
            Collections.sort(offer, new Comparator<Offer>() {
                @Override
                public int compare(Offer o1, Offer o2) {
                    return o1.getPrice().getOldPrice().compareTo(o2.getPrice().getOldPrice());
                }
            });
            offer = (ArrayList) BaseFragment.E9(offer);
        }
        this.offer = offer;
        this.set = set;
        this.objectId = objectId;
    }

    /**
     * Leaves every field at its Java default: zero ints, null references and isBestPrice false.
     */
    public Product() {
    }

    public Attribute getAttributes() {
        return attributes;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getFavorites() {
        return favorites;
    }

    public int getId() {
        return id;
    }

    public Image getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getObjectId() {
        return objectId;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this
     * product.
     */
    public ArrayList<Offer> getOffer() {
        return offer;
    }

    public Price getPrice() {
        return price;
    }

    public int getSection_id() {
        return section_id;
    }

    public ProductsResponse.Set getSet() {
        return set;
    }

    public String getSimilar() {
        return similar;
    }

    public String getType() {
        return type;
    }

    public boolean isBestPrice() {
        return isBestPrice;
    }

    public void setAttributes(Attribute attributes) {
        this.attributes = attributes;
    }

    public void setBestPrice(boolean bestPrice) {
        isBestPrice = bestPrice;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(Image images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    /**
     * Stores the list exactly as given, without the sorting and replacement the constructors
     * apply.
     */
    public void setOffer(ArrayList<Offer> offer) {
        this.offer = offer;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
