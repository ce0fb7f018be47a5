/*
 * Holds one product read from a JSON response and turns its loosely typed parts into model
 * objects. Scalar fields are bound by name through the JsonProperty annotations. Images, offers,
 * prices and attributes stay as plain Object because they arrive as nested maps whose concrete
 * class depends on the deserializer. Each converter getter first casts to LinkedHashMap, falls
 * back to LinkedTreeMap when that cast throws, and then copies values out by fixed keys. The
 * nested Set type carries a list of further products and can be moved through an Android Parcel.
 */
package ru.telbevia.app.data.global.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.telbevia.app.data.global.network.model.Attribute;
import ru.telbevia.app.data.global.network.model.Image;
import ru.telbevia.app.data.global.network.model.Offer;
import ru.telbevia.app.data.global.network.model.Price;
import ru.telbevia.domain.models.java.BaseResponse;

public class ProductsResponse extends BaseResponse {

    @JsonProperty("category_id")
    int categoryId;
    @JsonProperty("description")
    String description;
    @JsonProperty("favorites")
    String favorites;
    @JsonProperty("id")
    int id;
    /**
     * Left untyped: the deserializer fills it with a map keyed by picture size, which getImage
     * reads back.
     */
    @JsonProperty("images")
    Object images;
    @JsonProperty("name")
    String name;
    @JsonProperty("object_id")
    int objectId;
    /**
     * Map from an offer key to a map of offer fields; getOffers keeps only the values, in map
     * order.
     */
    @JsonProperty("offers")
    Object offers;
    /**
     * Map holding "new" and "old" entries, read by getPrices.
     */
    @JsonProperty("prices")
    Object prices;
    @JsonProperty("section_id")
    int section_id;
    /**
     * This is the nested Set class declared below, not java.util.Set.
     */
    @JsonProperty("set")
    Set set;
    @JsonProperty("similar")
    String similar;
    @JsonProperty("type")
    String type;
    /**
     * Map keyed by the upper-case attribute names below, read by getAttribute.
     */
    @JsonProperty("attributes")
    Object attributes;

    /**
     * Keys looked up in the attributes map; each one becomes one positional argument of Attribute,
     * so the key order in getAttribute must match the Attribute constructor.
     */
    private final String STYLE_NAME = "STYLE_NAME";
    private final String RATING = "RATING";
    private final String FEATURES = "FEATURES";
    private final String LEFT_BLOCK = "LEFT_BLOCK";
    private final String RIGHT_BLOCK = "RIGHT_BLOCK";
    private final String BOTTOM_BLOCK = "BOTTOM_BLOCK";
    private final String TYPE_CONNECT = "TYPE_CONNECT";
    private final String INSTRUCTIONS = "INSTRUCTIONS";
    private final String ADVANTAGE_BLOCKS_WITHOUT_VIDEO = "ADVANTAGE_BLOCKS_WITHOUT_VIDEO";
    private final String ADVANTAGE_BLOCKS_WITH_VIDEO = "ADVANTAGE_BLOCKS_WITH_VIDEO";
    private final String PROPERTIES = "PROPERTIES";

    public Attribute getAttribute() {
        // Jackson deserializes untyped objects to LinkedHashMap, Gson to LinkedTreeMap
        try {
            // A null attributes value becomes an empty map, so every lookup gives null and the
            // result is an Attribute of eleven nulls rather than an exception.
            LinkedHashMap<String, Object> m = this.attributes == null ? new LinkedHashMap<String, Object>() : (LinkedHashMap) this.attributes;
            return new Attribute(
                    m.get(ADVANTAGE_BLOCKS_WITHOUT_VIDEO),
                    m.get(ADVANTAGE_BLOCKS_WITH_VIDEO),
                    m.get(BOTTOM_BLOCK),
                    m.get(FEATURES),
                    m.get(INSTRUCTIONS),
                    m.get(LEFT_BLOCK),
                    m.get(PROPERTIES),
                    m.get(RATING),
                    m.get(RIGHT_BLOCK),
                    m.get(STYLE_NAME),
                    m.get(TYPE_CONNECT)
            );
        } catch (ClassCastException e) {
            // Reached only when the stored map is not a LinkedHashMap; the argument list repeats
            // the one above key for key, so a change to one must be mirrored here.
            LinkedTreeMap<String, Object> m = (LinkedTreeMap) this.attributes;
            return new Attribute(
                    m.get(ADVANTAGE_BLOCKS_WITHOUT_VIDEO),
                    m.get(ADVANTAGE_BLOCKS_WITH_VIDEO),
                    m.get(BOTTOM_BLOCK),
                    m.get(FEATURES),
                    m.get(INSTRUCTIONS),
                    m.get(LEFT_BLOCK),
                    m.get(PROPERTIES),
                    m.get(RATING),
                    m.get(RIGHT_BLOCK),
                    m.get(STYLE_NAME),
                    m.get(TYPE_CONNECT)
            );
        }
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

    public Image getImage() {
        // No images in the response gives null before any cast is tried.
        if (this.images == null) {
            return null;
        }
        try {
            // Each size key is expected to hold a list; a missing key passes a null list into the
            // Image.
            LinkedHashMap m = (LinkedHashMap) this.images;
            return new Image(
                    (ArrayList) m.get("pic_1500_1000"),
                    (ArrayList) m.get("pic_666_444"),
                    (ArrayList) m.get("pic_126_84")
            );
        } catch (ClassCastException e) {
            try {
                LinkedTreeMap m = (LinkedTreeMap) this.images;
                return new Image(
                        (ArrayList) m.get("pic_1500_1000"),
                        (ArrayList) m.get("pic_666_444"),
                        (ArrayList) m.get("pic_126_84")
                );
            } catch (ClassCastException e2) {
                // Neither map type matched, so the stack trace is printed and the method falls
                // through to return null.
                e2.printStackTrace();
            }
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public int getObjectId() {
        return objectId;
    }

    /**
     * Keys read from each offer map; CURRENT is the key "new" and is also used by getPrices.
     */
    private final String ARTICUL = "articul";
    private final String UNIQUE_NAME = "unique_name";
    private final String STATUS = "status";
    private final String STATUS_TEXT = "status_text";
    private final String CAN_BUY = "can_buy";
    private final String SELECTION_ID = "selection_id";
    private final String IN_CART = "in_cart";
    private final String IN_STOCK = "in_stock";
    private final String TDD = "tdd";
    private final String FAVORITES = "favorites";
    private final String PRICES = "prices";
    private final String ATTRIBUTES = "attributes";
    private final String CURRENT = "new";
    private final String SERVICES = "serviceNets";
    private final String CART = "cart";
    private final String OPEN_FORM = "open_form";
    private final String MAX_BONUS_PAY = "max_bonus_pay";
    private final String TAGS = "tags";
    private final String BONUS_FOR_BUY = "bonus_for_buy";

    public ArrayList<Offer> getOffers() {
        // A failed outer cast throws before any element is added, so the fallback branch starts
        // from this list while it is still empty.
        ArrayList<Offer> offers = new ArrayList<>();
        try {
            LinkedHashMap<String, LinkedHashMap<String, Object>> o = (LinkedHashMap<String, LinkedHashMap<String, Object>>) this.offers;
            LinkedHashMap<String, Object> offer;
            // The outer map's keys are dropped, and only each value map becomes an Offer, in the
            // map's iteration order; an offers map with entries "a" then "b" yields a two-element
            // list with a's Offer first.
            for (Map.Entry<String, LinkedHashMap<String, Object>> e : o.entrySet()) {
                offer = (LinkedHashMap<String, Object>) o.get(e.getKey());
                offers.add(new Offer(
                        offer.get(ARTICUL),
                        offer.get(UNIQUE_NAME),
                        offer.get(STATUS),
                        offer.get(STATUS_TEXT),
                        offer.get(CAN_BUY),
                        offer.get(MAX_BONUS_PAY),
                        offer.get(TAGS),
                        offer.get(BONUS_FOR_BUY),
                        offer.get(SELECTION_ID),
                        offer.get(IN_CART),
                        offer.get(IN_STOCK),
                        offer.get(TDD),
                        offer.get(FAVORITES),
                        offer.get(PRICES),
                        offer.get(ATTRIBUTES),
                        offer.get(CURRENT),
                        offer.get(SERVICES),
                        offer.get(CART),
                        offer.get(OPEN_FORM)
                ));
            }
            return offers;
        } catch (NullPointerException e) {
            return null;
        } catch (ClassCastException e) {
            try {
                LinkedTreeMap<String, LinkedTreeMap<String, Object>> o = (LinkedTreeMap<String, LinkedTreeMap<String, Object>>) this.offers;
                LinkedTreeMap<String, Object> offer;
                for (Map.Entry<String, LinkedTreeMap<String, Object>> entry : o.entrySet()) {
                    offer = (LinkedTreeMap<String, Object>) o.get(entry.getKey());
                    offers.add(new Offer(
                            offer.get(ARTICUL),
                            offer.get(UNIQUE_NAME),
                            offer.get(STATUS),
                            offer.get(STATUS_TEXT),
                            offer.get(CAN_BUY),
                            offer.get(MAX_BONUS_PAY),
                            offer.get(TAGS),
                            offer.get(BONUS_FOR_BUY),
                            offer.get(SELECTION_ID),
                            offer.get(IN_CART),
                            offer.get(IN_STOCK),
                            offer.get(TDD),
                            offer.get(FAVORITES),
                            offer.get(PRICES),
                            offer.get(ATTRIBUTES),
                            offer.get(CURRENT),
                            offer.get(SERVICES),
                            offer.get(CART),
                            offer.get(OPEN_FORM)
                    ));
                }
                return offers;
            } catch (ClassCastException e2) {
                // Neither map type matched, so null is returned, the same result as for missing
                // offers.
                return null;
            }
        }
    }

    public Price getPrices() {
        try {
            // A null prices field casts without error; the NullPointerException then comes from
            // m.get and is caught below.
            LinkedHashMap<String, String> m = (LinkedHashMap<String, String>) this.prices;
            // Price receives the "new" value and then the "old" one; for
            // {"new":"990","old":"1290"} that gives Price("990","1290").
            return new Price(
                    m.get(CURRENT),
                    m.get("old")
            );
        } catch (ClassCastException e) {
            LinkedTreeMap<String, String> m = (LinkedTreeMap<String, String>) this.prices;
            return new Price(
                    m.get(CURRENT),
                    m.get("old")
            );
        }catch (NullPointerException e){
            // Missing prices give a Price with both parts null rather than null itself.
            return new Price(null, null);
        }
    }

    public int getSection_id() {
        return section_id;
    }

    public Set getSet() {
        return set;
    }

    public String getSimilar() {
        return similar;
    }

    public String getType() {
        return type;
    }

    private final String SIMILAR = "similar";

    /**
     * Wraps the "set" array of nested products so it can be passed between Android components
     * through a Parcel.
     */
    public static class Set implements Parcelable {
        @JsonProperty("items")
        ArrayList<ProductsResponse> items;

        /**
         * The no-argument constructor lets the JSON deserializer create the object before it fills
         * items.
         */
        public Set() {
        }

        public ArrayList<ProductsResponse> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This list is the only value written; the Parcel constructor must read exactly this
            // one list back.
            parcel.writeList(items);
        }

        protected Set(Parcel in) {
            // A fresh list is assigned and filled in one step; the ProductsResponse class loader
            // is passed so readList can rebuild the element objects.
            in.readList(this.items = new ArrayList<ProductsResponse>(), ProductsResponse.class.getClassLoader());
        }

        /**
         * Android uses this creator to rebuild single Set instances and Set arrays from a Parcel.
         */
        public static final Creator<Set> CREATOR = new Creator<Set>() {
            @Override
            public Set createFromParcel(Parcel parcel) {
                return new Set(parcel);
            }

            @Override
            public Set[] newArray(int size) {
                return new Set[size];
            }
        };
    }
}
