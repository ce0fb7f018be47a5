/*
 * Groups up to eleven named AttributeItem blocks and makes them Parcelable. One constructor takes
 * nine of them out of a Gson LinkedTreeMap by upper-case key. Another wraps eleven loose objects,
 * and the Parcel constructor restores all eleven in the order writeToParcel writes them. The
 * getters only hand out the stored items, and nothing here changes them after construction.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

public class Attribute implements Parcelable {

    /**
     * Looks up each block by its key constant and casts it to LinkedTreeMap, which selects the
     * AttributeItem(LinkedTreeMap) overload rather than the Object one. leftBlock and bottomBlock
     * have no key here and stay null, so their getters return null for objects built this way.
     * Field initializers, including the key constants, run before this body even though they are
     * declared below it.
     */
    public Attribute(LinkedTreeMap<String, Object> map){
        instructions = new AttributeItem((LinkedTreeMap<String, Object>) map.get(INSTRUCTIONS));
        styleName = new AttributeItem((LinkedTreeMap<String, Object>) map.get(STYLE_NAME));
        advantageBlockWithoutVideo = new AttributeItem((LinkedTreeMap<String, Object>) map.get(ADVANTAGE_BLOCKS_WITHOUT_VIDEO));
        properties = new AttributeItem((LinkedTreeMap<String, Object>) map.get(PROPERTIES));
        typeConnect = new AttributeItem((LinkedTreeMap<String, Object>) map.get(TYPE_CONNECT));
        rightBlock = new AttributeItem((LinkedTreeMap<String, Object>)map.get(RIGHT_BLOCK));
        features = new AttributeItem((LinkedTreeMap<String, Object>)map.get(FEATURES));
        advantageBlockWithVideo = new AttributeItem((LinkedTreeMap<String, Object>)map.get(ADVANTAGE_BLOCKS_WITH_VIDEO));
        rating = new AttributeItem((LinkedTreeMap<String, Object>) map.get(RATING));

    }

    /**
     * These are the keys expected in the incoming map, and LinkedTreeMap.get matches them exactly
     * and case-sensitively.
     */
    private final String INSTRUCTIONS = "INSTRUCTIONS";
    private final String STYLE_NAME = "STYLE_NAME";
    private final String ADVANTAGE_BLOCKS_WITHOUT_VIDEO = "ADVANTAGE_BLOCKS_WITHOUT_VIDEO";
    private final String PROPERTIES = "PROPERTIES";
    private final String TYPE_CONNECT = "TYPE_CONNECT";
    private final String RIGHT_BLOCK = "RIGHT_BLOCK";
    private final String FEATURES = "FEATURES";
    private final String ADVANTAGE_BLOCKS_WITH_VIDEO = "ADVANTAGE_BLOCKS_WITH_VIDEO";
    private final String RATING = "RATING";

    /**
     * These are the items the getters return; which of them are set depends on the constructor
     * used.
     */
    private AttributeItem styleName;
    private AttributeItem rating;
    private AttributeItem features;
    private AttributeItem leftBlock;
    private AttributeItem rightBlock;
    private AttributeItem bottomBlock;
    private AttributeItem typeConnect;
    private AttributeItem instructions;
    private AttributeItem advantageBlockWithoutVideo;
    private AttributeItem advantageBlockWithVideo;
    private AttributeItem properties;

    public AttributeItem getAdvantageBlockWithVideo() {
        return advantageBlockWithVideo;
    }

    public AttributeItem getAdvantageBlockWithoutVideo() {
        return advantageBlockWithoutVideo;
    }

    public AttributeItem getBottomBlock() {
        return bottomBlock;
    }

    public AttributeItem getFeatures() {
        return features;
    }

    public AttributeItem getInstructions() {
        return instructions;
    }

    public AttributeItem getLeftBlock() {
        return leftBlock;
    }

    public AttributeItem getProperties() {
        return properties;
    }

    public AttributeItem getRating() {
        return rating;
    }

    public AttributeItem getRightBlock() {
        return rightBlock;
    }

    public AttributeItem getStyleName() {
        return styleName;
    }

    public AttributeItem getTypeConnect() {
        return typeConnect;
    }

    /**
     * Each argument goes through the AttributeItem(Object) overload, which builds an item with
     * null fields when given null. After this constructor, all eleven getters therefore return a
     * non-null AttributeItem.
     */
    public Attribute(Object advantageBlockWithoutVideo,
                     Object advantageBlockWithVideo,
                     Object bottomBlock,
                     Object features,
                     Object instructions,
                     Object leftBlock,
                     Object properties,
                     Object rating,
                     Object rightBlock,
                     Object styleName,
                     Object typeConnect){
        this.advantageBlockWithoutVideo = new AttributeItem(advantageBlockWithoutVideo);
        this.advantageBlockWithVideo = new AttributeItem(advantageBlockWithVideo);
        this.features = new AttributeItem(features);
        this.leftBlock = new AttributeItem(leftBlock);
        this.bottomBlock = new AttributeItem(bottomBlock);
        this.typeConnect = new AttributeItem(typeConnect);
        this.instructions = new AttributeItem(instructions);
        this.properties = new AttributeItem(properties);
        this.rating = new AttributeItem(rating);
        this.rightBlock = new AttributeItem(rightBlock);
        this.styleName = new AttributeItem(styleName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.styleName, flags);
        dest.writeParcelable(this.rating, flags);
        dest.writeParcelable(this.features, flags);
        dest.writeParcelable(this.leftBlock, flags);
        dest.writeParcelable(this.rightBlock, flags);
        dest.writeParcelable(this.bottomBlock, flags);
        dest.writeParcelable(this.typeConnect, flags);
        dest.writeParcelable(this.instructions, flags);
        dest.writeParcelable(this.advantageBlockWithoutVideo, flags);
        dest.writeParcelable(this.advantageBlockWithVideo, flags);
        dest.writeParcelable(this.properties, flags);
    }

    /**
     * Each item is read with AttributeItem's class loader so the platform can find its CREATOR,
     * and the sequence must stay in step with writeToParcel.
     */
    protected Attribute(Parcel in) {
        this.styleName = in.readParcelable(AttributeItem.class.getClassLoader());
        this.rating = in.readParcelable(AttributeItem.class.getClassLoader());
        this.features = in.readParcelable(AttributeItem.class.getClassLoader());
        this.leftBlock = in.readParcelable(AttributeItem.class.getClassLoader());
        this.rightBlock = in.readParcelable(AttributeItem.class.getClassLoader());
        this.bottomBlock = in.readParcelable(AttributeItem.class.getClassLoader());
        this.typeConnect = in.readParcelable(AttributeItem.class.getClassLoader());
        this.instructions = in.readParcelable(AttributeItem.class.getClassLoader());
        this.advantageBlockWithoutVideo = in.readParcelable(AttributeItem.class.getClassLoader());
        this.advantageBlockWithVideo = in.readParcelable(AttributeItem.class.getClassLoader());
        this.properties = in.readParcelable(AttributeItem.class.getClassLoader());
    }

    /**
     * Lets Android rebuild Attribute objects and arrays from a Parcel, for example one carried in
     * an Intent or Bundle.
     */
    public static final Parcelable.Creator<Attribute> CREATOR = new Parcelable.Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
