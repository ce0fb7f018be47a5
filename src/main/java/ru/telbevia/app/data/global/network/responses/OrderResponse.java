/*
 * Models the order-form data returned by the server: customer input properties, delivery options
 * and payment options, each held in its own nested Parcelable type that Jackson fills from JSON.
 * Each writeToParcel writes its fields in the exact order that the matching Parcel constructor
 * reads them, and nested objects and lists go through the nested types' CREATORs. The irregular
 * part is the delivery services field. JSON leaves it as raw maps, and getServices converts those
 * maps to Services objects on each call. Once a Delivery has passed through a Parcel, the field
 * holds Services objects instead, which getServices also accepts.
 */
package ru.telbevia.app.data.global.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ru.telbevia.domain.models.java.BaseResponse;

public class OrderResponse extends BaseResponse {

    /**
     * Form fields keyed by numeric ids in the JSON; see Props.
     */
    @JsonProperty("props")
    private Props props;

    @JsonProperty("delivery")
    private ArrayList<Delivery> delivery;

    @JsonProperty("payment")
    private ArrayList<Payment> payment;

    public OrderResponse() {
    }

    public ArrayList<Delivery> getDelivery() {
        return delivery;
    }

    public ArrayList<Payment> getPayment() {
        return payment;
    }

    public Props getProps() {
        return props;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable stores the class name with the object and accepts null, which is why the
        // constructor reads props with the Props class loader. The two lists use the CREATOR-based
        // typed forms on both the writing and the reading side.
        dest.writeParcelable(this.props, flags);
        dest.writeTypedList(this.delivery);
        dest.writeTypedList(this.payment);
    }

    protected OrderResponse(final Parcel in) {
        this.props = in.readParcelable(Props.class.getClassLoader());
        this.delivery = in.createTypedArrayList(Delivery.CREATOR);
        this.payment = in.createTypedArrayList(Payment.CREATOR);
    }

    public static final Parcelable.Creator<OrderResponse> CREATOR = new Parcelable.Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(final Parcel source) {
            return new OrderResponse(source);
        }

        @Override
        public OrderResponse[] newArray(final int size) {
            return new OrderResponse[size];
        }
    };

    /**
     * A payment option with string id, name and description, parceled in that order.
     */
    public static class Payment implements Parcelable {
        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        @JsonProperty("description")
        private String description;

        public Payment() {
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.description);
        }

        protected Payment(final Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.description = in.readString();
        }

        public static final Creator<Payment> CREATOR = new Creator<Payment>() {
            @Override
            public Payment createFromParcel(final Parcel source) {
                return new Payment(source);
            }

            @Override
            public Payment[] newArray(final int size) {
                return new Payment[size];
            }
        };
    }

    /**
     * A delivery option. price is bound as an int, while needAddress stays the raw string from
     * JSON. pickup is a nested object that may be absent and is parceled with null allowed.
     */
    public static class Delivery implements Parcelable {
        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        @JsonProperty("description")
        private String description;

        @JsonProperty("price")
        private int price;

        @JsonProperty("need_address")
        private String needAddress;

        @JsonProperty("pickup")
        private Pickup pickup;

        /**
         * Untyped because its contents depend on the source: a list of LinkedHashMap when Jackson
         * binds the JSON, a list of LinkedTreeMap when Gson does, or a list of Services after
         * unparceling. Read it only through getServices.
         */
        @JsonProperty("serviceNets")
        private Object services;

        public Delivery() {

        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNeedAddress() {
            return needAddress;
        }

        public Pickup getPickup() {
            return pickup;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Builds a new list on every call, so changes to the returned list are not stored back.
         * Cases: Jackson maps give one Services per map, and an empty list gives an empty result.
         * A null field throws inside the loop and returns null, while a list restored from a
         * Parcel fails both map casts and is copied by the last branch. A conversion that fails
         * partway drops the items already built.
         */
        public ArrayList<Services> getServices() {
            ArrayList<Services> serviceList = new ArrayList<>();
            try {
                // The generic cast checks only that services is an ArrayList. A wrong element type
                // shows up as ClassCastException when the loop casts each element, not here.
                ArrayList<LinkedHashMap> serviceMaps = (ArrayList<LinkedHashMap>) services;
                for (LinkedHashMap serviceMap : serviceMaps) {
                    // Lookups use the key constants declared at the end of Delivery. A missing key
                    // gives null, which the Services constructor turns into a NullPointerException
                    // for numeric fields, caught below.
                    serviceList.add(new Services(
                            serviceMap.get(TYPE), serviceMap.get(FIXPRICE), serviceMap.get(MINPRICE),
                            serviceMap.get(PERCENT), serviceMap.get(NAME), serviceMap.get(IN_ORDER_NAME),
                            serviceMap.get(ID), serviceMap.get(PRICE), serviceMap.get(FULL_PRICE),
                            serviceMap.get(QUANTITY)));
                }
                return serviceList;
            } catch (NullPointerException e) {
                // missing services or missing numeric values yield null
            }
            catch (ClassCastException e) {
                // Falls back to Gson's map type when the elements are not LinkedHashMap instances.
                // If that cast also fails, a list already holding Services is copied; otherwise
                // the stack trace is printed and null is returned.
                try {
                    // Also reached when a Services constructor finds a string where a Number is
                    // expected. In that case the elements are LinkedHashMap, so this loop fails
                    // too and control ends in the last branch. Unlike in the first pass, a
                    // NullPointerException here is not caught and propagates out of getServices.
                    ArrayList<LinkedTreeMap> serviceMaps = (ArrayList<LinkedTreeMap>) services;
                    for (LinkedTreeMap serviceMap : serviceMaps) {
                        serviceList.add(new Services(
                                serviceMap.get(TYPE), serviceMap.get(FIXPRICE), serviceMap.get(MINPRICE),
                                serviceMap.get(PERCENT), serviceMap.get(NAME), serviceMap.get(IN_ORDER_NAME),
                                serviceMap.get(ID), serviceMap.get(PRICE), serviceMap.get(FULL_PRICE),
                                serviceMap.get(QUANTITY)));
                    }
                    return serviceList;
                } catch (ClassCastException e1) {
                    // The list cannot be empty here, because an empty list already returned from
                    // the first loop, so get(0) is in range. A value that is not an ArrayList
                    // short-circuits before get(0). Only the first element is checked before the
                    // copy.
                    if (services instanceof ArrayList && ((ArrayList) services).get(0) instanceof Services) {
                        return new ArrayList<>((ArrayList<Services>) services);
                    }
                    e1.printStackTrace();
                    return null;
                }
            }
            // Reached only through the NullPointerException catch.
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.description);
            dest.writeInt(this.price);
            dest.writeString(this.needAddress);
            dest.writeParcelable(this.pickup, flags);
            // Writes the converted list, so the Parcel carries typed Services records, or a null
            // marker when the conversion returned null.
            dest.writeTypedList(this.getServices());
        }

        protected Delivery(final Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.description = in.readString();
            this.price = in.readInt();
            this.needAddress = in.readString();
            this.pickup = in.readParcelable(Pickup.class.getClassLoader());
            // From here on, services is an ArrayList of Services, which getServices handles in its
            // last fallback.
            this.services = in.createTypedArrayList(Services.CREATOR);
        }

        public final static Creator<Delivery> CREATOR = new Creator<Delivery>() {
            @Override
            public Delivery createFromParcel(final Parcel source) {
                return new Delivery(source);
            }

            @Override
            public Delivery[] newArray(final int size) {
                return new Delivery[size];
            }
        };

        /**
         * Keys read from each raw service map. PRICE is the prices key, matching the JSON name
         * bound to Services.price.
         */
        private final String TYPE = "type";
        private final String FIXPRICE = "fixprice";
        private final String MINPRICE = "minprice";
        private final String PERCENT = "percent";
        private final String NAME = "name";
        private final String IN_ORDER_NAME = "in_order_name";
        private final String ID = "id";
        private final String PRICE = "prices";
        private final String FULL_PRICE = "full_price";
        private final String QUANTITY = "quantity";

        /**
         * A pickup point with map and address strings; either may be null and is parceled as it
         * stands.
         */
        public static class Pickup implements Parcelable {
            @JsonProperty("map")
            private String map;

            @JsonProperty("address")
            private String address;

            public Pickup() {

            }

            public String getAddress() {
                return address;
            }

            public String getMap() {
                return map;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(final Parcel dest, final int flags) {
                dest.writeString(this.map);
                dest.writeString(this.address);
            }

            protected Pickup(final Parcel in) {
                this.map = in.readString();
                this.address = in.readString();

            }

            public static final Parcelable.Creator<Pickup> CREATOR = new Parcelable.Creator<Pickup>() {

                @Override
                public Pickup createFromParcel(final Parcel source) {
                    return new Pickup(source);
                }

                @Override
                public Pickup[] newArray(final int size) {
                    return new Pickup[size];
                }
            };


        }

    }

    /**
     * One service attached to a delivery option. getServices builds it from a raw map, or the
     * Parcel constructor builds it from a Parcel. The Jackson annotations on its fields also let
     * it be bound directly.
     */
    public static class Services implements Parcelable {

        /**
         * Arguments are raw map values in the order getServices passes them. String fields accept
         * null. Each numeric argument must be a non-null Number (Integer, or Double from Gson): a
         * null throws NullPointerException, and a String fails the cast with ClassCastException.
         * For example, a map with fixprice 100 and no percent key throws at percent.
         */
        public Services(final Object TYPE, final Object FIXPRICE, final Object MINPRICE, final Object PERCENT,
                        final Object NAME, final Object IN_ORDER_NAME, final Object ID, final Object PRICE,
                        final Object FULL_PRICE, final Object QUANTITY) {
            this.type = (String) TYPE;
            // intValue drops any fraction, so a Gson Double of 150.0 becomes 150 and 99.9 becomes
            // 99.
            this.fixprice = ((Number) FIXPRICE).intValue();
            this.minprice = ((Number) MINPRICE).intValue();
            this.percent = ((Number) PERCENT).intValue();
            this.name = (String) NAME;
            this.inOrderName = (String) IN_ORDER_NAME;
            this.id = ((Number) ID).intValue();
            this.price = ((Number) PRICE).intValue();
            this.fullPrice = ((Number) FULL_PRICE).intValue();
            this.quantity = ((Number) QUANTITY).intValue();
        }

        public String getType() {
            return type;
        }

        public int getFixprice() {
            return fixprice;
        }

        public int getMinprice() {
            return minprice;
        }

        public int getPercent() {
            return percent;
        }

        public String getName() {
            return name;
        }

        public String getInOrderName() {
            return inOrderName;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getFullPrice() {
            return fullPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setType(final String type) {
            this.type = type;
        }

        public void setFixprice(final int fixprice) {
            this.fixprice = fixprice;
        }

        public void setMinprice(final int minprice) {
            this.minprice = minprice;
        }

        public void setPercent(final int percent) {
            this.percent = percent;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setInOrderName(final String inOrderName) {
            this.inOrderName = inOrderName;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public void setPrice(final int price) {
            this.price = price;
        }

        public void setFullPrice(final int fullPrice) {
            this.fullPrice = fullPrice;
        }

        public void setQuantity(final int quantity) {
            this.quantity = quantity;
        }

        @JsonProperty("type")
        private String type;

        @JsonProperty("fixprice")
        private int fixprice;

        @JsonProperty("minprice")
        private int minprice;

        @JsonProperty("percent")
        private int percent;

        @JsonProperty("name")
        private String name;

        @JsonProperty("in_order_name")
        private String inOrderName;

        @JsonProperty("id")
        private int id;

        @JsonProperty("prices")
        private int price;

        @JsonProperty("full_price")
        private int fullPrice;

        @JsonProperty("quantity")
        private int quantity;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // The order here must match the Parcel constructor below: type, three ints, two
            // strings, then four ints.
            dest.writeString(this.type);
            dest.writeInt(this.fixprice);
            dest.writeInt(this.minprice);
            dest.writeInt(this.percent);
            dest.writeString(this.name);
            dest.writeString(this.inOrderName);
            dest.writeInt(this.id);
            dest.writeInt(this.price);
            dest.writeInt(this.fullPrice);
            dest.writeInt(this.quantity);
        }

        private final String TYPE = "type";
        private final String FIXPRICE = "fixprice";
        private final String MINPRICE = "minprice";
        private final String PERCENT = "percent";
        private final String NAME = "name";
        private final String IN_ORDER_NAME = "in_order_name";
        private final String ID = "id";
        private final String PRICE = "prices";
        private final String FULL_PRICE = "full_price";
        private final String QUANTITY = "quantity";

        /**
         * Public, unlike the other Parcel constructors in this file, and reads the same sequence
         * that writeToParcel writes.
         */
        public Services(final Parcel in) {
            this.type = in.readString();
            this.fixprice = in.readInt();
            this.minprice = in.readInt();
            this.percent = in.readInt();
            this.name = in.readString();
            this.inOrderName = in.readString();
            this.id = in.readInt();
            this.price = in.readInt();
            this.fullPrice = in.readInt();
            this.quantity = in.readInt();
        }

        public final static Creator<Services> CREATOR = new Creator<Services>() {
            @Override
            public Services createFromParcel(final Parcel source) {
                return new Services(source);
            }

            @Override
            public Services[] newArray(final int size) {
                return new Services[size];
            }
        };

    }

    /**
     * Binds the form properties whose JSON keys are the numeric ids 1, 2, 3, 7, 20 and 33 to named
     * fields. Any other key in the props object has no field here.
     */
    public static class Props implements Parcelable {

        @JsonProperty("1")
        private Prop lastName;

        @JsonProperty("2")
        private Prop email;

        @JsonProperty("3")
        private Prop phone;

        @JsonProperty("7")
        private Prop address;

        @JsonProperty("20")
        private Prop firstName;

        @JsonProperty("33")
        private Prop code;

        public Props() {
        }

        public Prop getAddress() {
            return address;
        }

        public Prop getCode() {
            return code;
        }

        public Prop getEmail() {
            return email;
        }

        public Prop getFirstName() {
            return firstName;
        }

        public Prop getLastName() {
            return lastName;
        }

        public Prop getPhone() {
            return phone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Each Prop goes through writeParcelable, so a key that Jackson left null parcels and
            // restores as null. The six reads in the constructor follow this order.
            dest.writeParcelable(this.lastName, flags);
            dest.writeParcelable(this.email, flags);
            dest.writeParcelable(this.phone, flags);
            dest.writeParcelable(this.address, flags);
            dest.writeParcelable(this.firstName, flags);
            dest.writeParcelable(this.code, flags);
        }

        protected Props(final Parcel in) {
            this.lastName = in.readParcelable(Prop.class.getClassLoader());
            this.email = in.readParcelable(Prop.class.getClassLoader());
            this.phone = in.readParcelable(Prop.class.getClassLoader());
            this.address = in.readParcelable(Prop.class.getClassLoader());
            this.firstName = in.readParcelable(Prop.class.getClassLoader());
            this.code = in.readParcelable(Prop.class.getClassLoader());
        }

        public static final Creator<Props> CREATOR = new Creator<Props>() {
            @Override
            public Props createFromParcel(final Parcel source) {
                return new Props(source);
            }

            @Override
            public Props[] newArray(final int size) {
                return new Props[size];
            }
        };
    }

    /**
     * Describes one form property. Every attribute, including required and validate, is kept as
     * the raw string from JSON, so callers compare strings rather than booleans.
     */
    public static class Prop implements Parcelable {
        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        @JsonProperty("code")
        private String code;

        @JsonProperty("validate")
        private String validate;

        @JsonProperty("required")
        private String required;

        @JsonProperty("mask")
        private String mask;

        public Prop() {
        }

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getMask() {
            return mask;
        }

        public String getName() {
            return name;
        }

        public String getRequired() {
            return required;
        }

        public String getValidate() {
            return validate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeString(this.validate);
            dest.writeString(this.required);
            dest.writeString(this.mask);
        }

        protected Prop(final Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.code = in.readString();
            this.validate = in.readString();
            this.required = in.readString();
            this.mask = in.readString();
        }

        public static final Creator<Prop> CREATOR = new Creator<Prop>() {
            @Override
            public Prop createFromParcel(final Parcel source) {
                return new Prop(source);
            }

            @Override
            public Prop[] newArray(final int size) {
                return new Prop[size];
            }
        };
    }
}
