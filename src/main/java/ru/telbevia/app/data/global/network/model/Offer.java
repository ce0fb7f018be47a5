/*
 * Builds a parcelable product offer from loosely typed JSON values and passes it between Android
 * components through a Parcel. The long constructor takes each field as Object. It casts strings
 * directly, turns numbers that may arrive as Double or Integer into Integer, and unpacks nested
 * maps into Price, OpenForm, Cart and a Services list; those maps may be LinkedHashMap or Gson's
 * LinkedTreeMap. A second constructor reads a smaller set of fields from one LinkedTreeMap by key.
 * writeToParcel and the Parcel constructor must keep the same field order, and so must the
 * matching pair in each nested class.
 */
package ru.telbevia.app.data.global.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Offer implements Parcelable {
    /**
     * Map keys used only by the LinkedTreeMap constructor. They are instance fields with
     * initializers, so they are set before any constructor body runs, and they are not written to
     * the Parcel.
     */
    private final String IN_STOCK = "in_stock";
    private String articul;
    private AttributeOffer attributeOffer;
    private Integer bonusForBuy;
    private String canBuy;
    private Cart cart;
    private String current;
    private final String ARTICUL = "articul";
    private final String SECTION_ID = "section_id";
    private final String TDD = "tdd";
    private final String STATUS_TEXT = "status_text";
    private final String STATUS = "status";
    private final String PRICES = "prices";
    private final String CAN_BUY = "can_buy";
    private final String UNIQUE_NAME = "unique_name";
    private String favorites;
    private String inCart;
    private Integer inStock;
    private Integer maxBonusPay;
    private OpenForm openForm;
    private Price price;
    private String sectionId;
    private ArrayList<Services> services;
    private String status;
    private String statusText;
    private String tags;
    private String tdd;
    private String uniqueName;
    private final String ATTRIBUTES = "attributes";
    /**
     * The current field is read from the key "new", not from a key named "current".
     */
    private final String CURRENT = "new";
    private final String FAVORITES = "favorites";
    private final String IN_CART = "in_cart";
    private final String MAX_BONUS_PAY = "max_bonus_pay";
    private final String TAGS = "tags";

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a change to one side
     * without the other shifts every later read. Nullable Integer fields go through readValue,
     * which keeps null where readInt could not.
     */
    protected Offer(Parcel parcel) {
        articul = parcel.readString();
        uniqueName = parcel.readString();
        status = parcel.readString();
        statusText = parcel.readString();
        canBuy = parcel.readString();
        sectionId = parcel.readString();
        inCart = parcel.readString();
        inStock = (Integer) parcel.readValue(Integer.class.getClassLoader());
        tdd = parcel.readString();
        favorites = parcel.readString();
        price =  parcel.readParcelable(Price.class.getClassLoader());
        attributeOffer = parcel.readParcelable(AttributeOffer.class.getClassLoader());
        current = parcel.readString();
        maxBonusPay = (Integer) parcel.readValue(Integer.class.getClassLoader());
        bonusForBuy = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // Services entries are rebuilt with the nested class's CREATOR. A null list written by
        // writeTypedList reads back as null.
        services = parcel.createTypedArrayList(Services.CREATOR);
        cart = parcel.readParcelable(Cart.class.getClassLoader());
        openForm = parcel.readParcelable(OpenForm.class.getClassLoader());
        tags = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getArticul() {
        return this.articul;
    }

    public AttributeOffer getAttributeOffer() {
        return this.attributeOffer;
    }

    public Integer getBonusForBuy() {
        return this.bonusForBuy;
    }

    public String getCanBuy() {
        return this.canBuy;
    }

    public Cart getCart() {
        return this.cart;
    }

    public String getCurrent() {
        return this.current;
    }

    public String getFavorites() {
        return this.favorites;
    }

    public String getInCart() {
        return this.inCart;
    }

    public Integer getInStock() {
        return this.inStock;
    }

    public Integer getMaxBonusPay() {
        return this.maxBonusPay;
    }

    public OpenForm getOpenForm() {
        return this.openForm;
    }

    public Price getPrice() {
        return this.price;
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public ArrayList<Services> getServices() {
        return this.services;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusText() {
        return this.statusText;
    }

    public String getTags() {
        // Returns an empty string instead of null, so callers need no null check on tags.
        String str = this.tags;
        return str == null ? "" : str;
    }

    public String getTdd() {
        return this.tdd;
    }

    public String getUniqueName() {
        return this.uniqueName;
    }

    /**
     * Accepts any Number, including the Double that Gson produces, and truncates toward zero, so
     * 12.9 becomes 12 and -1.5 becomes -1. null stays null, and a non-Number throws
     * ClassCastException.
     */
    private static Integer toInteger(Object value) {
        return value == null ? null : ((Number) value).intValue();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(articul);
        parcel.writeString(uniqueName);
        parcel.writeString(status);
        parcel.writeString(statusText);
        parcel.writeString(canBuy);
        parcel.writeString(sectionId);
        parcel.writeString(inCart);
        // writeValue rather than writeInt, so a null Integer survives the round trip.
        parcel.writeValue(inStock);
        parcel.writeString(tdd);
        parcel.writeString(favorites);
        parcel.writeParcelable(price, i);
        parcel.writeParcelable(attributeOffer, i);
        parcel.writeString(current);
        parcel.writeValue(maxBonusPay);
        parcel.writeValue(bonusForBuy);
        parcel.writeTypedList(services);
        parcel.writeParcelable(cart, i);
        parcel.writeParcelable(openForm, i);
        parcel.writeString(tags);
    }

    /**
     * Three nullable Integer totals, filled from a Parcel or through the setters by the long Offer
     * constructor.
     */
    public static class Cart implements Parcelable {
        /**
         * Reads price, full_price and quantity in the order writeToParcel writes them, using
         * readValue so that nulls come back as null.
         */
        protected Cart(Parcel parcel) {
            price = (Integer) parcel.readValue(Integer.class.getClassLoader());
            full_price = (Integer) parcel.readValue(Integer.class.getClassLoader());
            quantity = (Integer) parcel.readValue(Integer.class.getClassLoader());
        }

        /**
         * Parcel.readParcelable in the Offer Parcel constructor relies on this creator to rebuild
         * a Cart.
         */
        public static final Creator<Cart> CREATOR = new Creator<Cart>() {
            @Override
            public Cart createFromParcel(Parcel in) {
                return new Cart(in);
            }

            @Override
            public Cart[] newArray(int size) {
                return new Cart[size];
            }
        };

        private Integer price;
        private Integer full_price;
        private Integer quantity;

        public Cart() {
        }

        public Integer getFull_price() {
            return full_price;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setFull_price(Integer full_price) {
            this.full_price = full_price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(price);
            dest.writeValue(full_price);
            dest.writeValue(quantity);
        }
    }

    /**
     * One service entry with primitive int fields, so unlike Cart it cannot hold a missing number.
     * The map constructor therefore needs every numeric value present.
     */
    public static class Services implements Parcelable {
        /**
         * Field order matches writeToParcel. readInt is used because every numeric field is
         * primitive.
         */
        public Services(Parcel parcel) {
            type = parcel.readString();
            fixprice = parcel.readInt();
            minprice = parcel.readInt();
            percent = parcel.readInt();
            name = parcel.readString();
            inOrderName = parcel.readString();
            id = parcel.readInt();
            price = parcel.readInt();
            fullPrice = parcel.readInt();
            quantity = parcel.readInt();
        }

        public static final Creator<Services> CREATOR = new Creator<Services>() {
            @Override
            public Services createFromParcel(Parcel in) {
                return new Services(in);
            }

            @Override
            public Services[] newArray(int size) {
                return new Services[size];
            }
        };

        private String type;
        private int fixprice;
        private int minprice;
        private int percent;
        private String name;
        private String inOrderName;
        private int id;
        private int price;
        private int fullPrice;
        private int quantity;

        /**
         * Every numeric argument is read as a Number (Integer or Double) and converted to an int,
         * so each must be non-null. A null throws NullPointerException.
         */
        public Services(Object type, Object fixprice, Object minprice, Object percent, Object name, Object inOrderName, Object id, Object price, Object full_price, Object quantity) {
            this.type = (String) type;
            this.fixprice = ((Number) fixprice).intValue();
            this.minprice = ((Number) minprice).intValue();
            this.percent = ((Number) percent).intValue();
            this.name = (String) name;
            this.inOrderName = (String) inOrderName;
            this.id = ((Number) id).intValue();
            this.price = ((Number) price).intValue();
            this.fullPrice = ((Number) full_price).intValue();
            this.quantity = ((Number) quantity).intValue();
        }

        public int getFixprice() {
            return fixprice;
        }

        public int getFullPrice() {
            return fullPrice;
        }

        public int getId() {
            return id;
        }

        public String getInOrderName() {
            return inOrderName;
        }

        public int getMinprice() {
            return minprice;
        }

        public String getName() {
            return name;
        }

        public int getPercent() {
            return percent;
        }

        public int getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getType() {
            return type;
        }

        public void setFixprice(int fixprice) {
            this.fixprice = fixprice;
        }

        public void setFullPrice(int full_price) {
            this.fullPrice = full_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInOrderName(String inOrderName) {
            this.inOrderName = inOrderName;
        }

        public void setMinprice(int minprice) {
            this.minprice = minprice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor. Strings may be null, but the ints always write
            // a value.
            dest.writeString(type);
            dest.writeInt(fixprice);
            dest.writeInt(minprice);
            dest.writeInt(percent);
            dest.writeString(name);
            dest.writeString(inOrderName);
            dest.writeInt(id);
            dest.writeInt(price);
            dest.writeInt(fullPrice);
            dest.writeInt(quantity);
        }
    }

    /**
     * Used by readParcelable and by Product's createTypedArrayList to rebuild an Offer from a
     * Parcel.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    /**
     * Every argument is a raw value from a parsed JSON object. Strings are cast directly, so a
     * non-String value throws ClassCastException. openFormObj, services and cart may be null,
     * which leaves their fields null. prices must be a non-null map because its entries are read
     * without a check.
     */
    public Offer(
            Object articul,
            Object uniqueName,
            Object status,
            Object statusText,
            Object canBuy,
            Object maxBonusPayObj,
            Object tags,
            Object bonusForBuyObj,
            Object sectionId,
            Object inCart,
            Object in_stock,
            Object tdd,
            Object favorites,
            Object prices,
            Object attributes,
            Object current,
            Object services,
            Object cart,
            Object openFormObj
    ) {
        Map<String, Object> openForm = null;
        // Each nested map is cast first to LinkedHashMap and, if that fails, to Gson's
        // LinkedTreeMap. Any other type throws ClassCastException from inside the catch block.
        if(openFormObj != null) {
            try {
                openForm = (LinkedHashMap<String, Object>) openFormObj;
            } catch (ClassCastException e) {
                openForm = (LinkedTreeMap<String, Object>) openFormObj;
            }
            // id, name and code are passed untyped, and the OpenForm constructor casts id to
            // Integer and turns the other two into strings.
            this.openForm = new OpenForm(openForm.get("id"), openForm.get("name"), openForm.get("code"));
        }
        this.articul = (String) articul;
        this.uniqueName = (String) uniqueName;
        this.status = (String) status;
        this.statusText = (String) statusText;
        this.canBuy = (String) canBuy;
        this.sectionId = (String) sectionId;
        this.inCart = (String) inCart;
        // Each bonus value may be Integer, Double or null. If either is a Double, the catch branch
        // converts both through Number, keeping null as null.
        try {
            // If maxBonusPayObj is an Integer and bonusForBuyObj a Double, the first assignment
            // has already happened when the second throws, and the catch overwrites it with the
            // same value. A Double such as 99.9 becomes 99.
            this.maxBonusPay = (Integer) maxBonusPayObj;
            this.bonusForBuy = (Integer) bonusForBuyObj;
        } catch (ClassCastException e) {
            this.maxBonusPay = toInteger(maxBonusPayObj);
            this.bonusForBuy = toInteger(bonusForBuyObj);
        }
        this.tags = (String) tags;
        // in_stock is tried as Double first, the type Gson uses for numbers, and truncated, so 3.0
        // gives 3. An Integer lands in the catch. A null passes the Double cast but then throws
        // NullPointerException when it is unboxed.
        try {
            Double d = (Double) in_stock;
            this.inStock = Double.valueOf(d).intValue();
        } catch (ClassCastException e) {
            this.inStock = (Integer) in_stock;
        }
        this.tdd = (String) tdd;
        this.favorites = (String) favorites;
        Map<String, Object> real_prices;
        try {
            real_prices = (LinkedHashMap<String, Object>) prices;
        } catch (ClassCastException e) {
            real_prices = (LinkedTreeMap<String, Object>) prices;
        }
        // Price stores both values through String.valueOf, so a missing "old" or "new" entry
        // becomes the text "null".
        this.price = new Price(real_prices.get("new"), real_prices.get("old"));
        this.attributeOffer = new AttributeOffer(attributes);
        this.current = (String) current;

        // Each value of the services map is itself a map describing one service, and the outer
        // keys are not kept. Services are appended in the map's iteration order.
        if (services != null) {
            Map<String, Object> services_ = null;
            try {
                services_ = (LinkedHashMap<String, Object>) services;
            } catch (ClassCastException e) {
                services_ = (LinkedTreeMap<String, Object>) services;
            }
            this.services = new ArrayList<>();
            for (Map.Entry<String, Object> entry : services_.entrySet()) {
                Map<String, Object> service = null;
                try {
                    service = (LinkedHashMap<String, Object>) services_.get(entry.getKey());
                } catch (ClassCastException e) {
                    service = (LinkedTreeMap<String, Object>) services_.get(entry.getKey());
                }
                // Services converts each numeric entry with Number.intValue, so a Double such as
                // 250.0 is stored as 250.
                this.services.add(
                        new Services(
                                service.get("type"),
                                service.get("fixprice"),
                                service.get("minprice"),
                                service.get("percent"),
                                service.get("name"),
                                service.get("in_order_name"),
                                service.get("id"),
                                service.get("price"),
                                service.get("full_price"),
                                service.get("quantity")
                        )
                );
            }
        }

        // Cart values may be Integer, Double or null; a Double is converted to an int.
        if (cart != null) {
            Map<String, Object> cart_ = null;
            try {
                cart_ = (LinkedHashMap<String, Object>) cart;
            } catch (ClassCastException e) {
                cart_ = (LinkedTreeMap<String, Object>) cart;
            }
            // A missing cart key gives a null total rather than an exception, because toInteger
            // passes null through.
            Offer.Cart t = new Offer.Cart();
            t.setPrice(toInteger(cart_.get("price")));
            t.setFull_price(toInteger(cart_.get("full_price")));
            t.setQuantity(toInteger(cart_.get("quantity")));
            this.cart = t;
        }
    }

    /**
     * Reads a narrower set of fields by key, and maxBonusPay, bonusForBuy, services, cart and
     * openForm stay null. prices must be a non-null LinkedTreeMap.
     */
    public Offer(LinkedTreeMap<String, Object> offer) {
        // in_stock must be a non-null Double, which is Gson's default number type. An Integer
        // throws ClassCastException and null throws NullPointerException.
        this.inStock = ((Double) offer.get(IN_STOCK)).intValue();
        this.attributeOffer = new AttributeOffer(offer.get(ATTRIBUTES));
        this.price = new Price((LinkedTreeMap<String, Object>) offer.get(PRICES));
        this.articul = (String) offer.get(ARTICUL);
        this.current = (String) offer.get(CURRENT);
        this.inCart = (String) offer.get(IN_CART);
        this.sectionId = (String) offer.get(SECTION_ID);
        this.status = (String) offer.get(STATUS);
        this.canBuy = (String) offer.get(CAN_BUY);
        this.uniqueName = (String) offer.get(UNIQUE_NAME);
        this.favorites = (String) offer.get(FAVORITES);
        this.tdd = (String) offer.get(TDD);
        this.statusText = (String) offer.get(STATUS_TEXT);
        this.tags = (String) offer.get(TAGS);
    }
}
