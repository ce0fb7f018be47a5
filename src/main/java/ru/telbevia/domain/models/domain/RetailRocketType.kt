/*
 * Lists recommendation block kinds, each with an id and an operation string formed from a path
 * prefix and that id. The constants are Parcelable by name. writeToParcel stores only the name and
 * Creator rebuilds the constant with valueOf, so renaming a constant stops older parcels from
 * reading back. getById maps a raw id string to a constant and falls back to UNKNOWN.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * operation defaults to prefix + id; e.g. SIMILAR gives "And/Card/similarProducts", while entries
 * with an empty prefix use the bare id.
 */
enum class RetailRocketType(
    private val prefix: String,
    val id: String,
    val operation: String = prefix + id
) : Parcelable {

    SIMILAR("And/Card/", "similarProducts"),
    SIMILAR_FOR_PRODUCTS("", "SimilarForProduct"),
    BUY_WITH_PRODUCT("", "BuyWithProduct"),
    PERSONAL_CROSS_PAIR_FOR_PRODUCTS("", "personalCrossPairForProduct"),
    /**
     * These three entries share one id and differ only in prefix, so only their operation strings
     * tell them apart.
     */
    BUY_WITH_THIS_PRODUCT_CARD("And/Card/", "buyWithThisProduct"),
    BUY_WITH_THIS_PRODUCT_CART("And/Cart/", "buyWithThisProduct"),
    BUY_WITH_THIS_PRODUCT_CART_POPUP("And/CartPopup/", "buyWithThisProduct"),
    EMPTY_BASKET("And/cart/", "emptybasket"),
    POPULAR_OFFERS("And/Category/", "popularByCategory"),
    APPROPRIATE_PRODUCTS("", "appropriateProducts"),
    VIEWED_PRODUCTS_CATALOG("And/Main/", "viewedProductsCatalog"),
    VIEWED_PRODUCTS("And/Main/", "viewedProducts"),
    PERSONAL_RECOMMENDATION("And/Main/", "personalRecommendation"),
    VISITOR_INTEREST("And/Main/", "visitorInterest"),
    BESTSELLERS_1("And/Main/", "bestsellers1"),
    BESTSELLERS_2("And/Main/", "bestsellers2"),
    BESTSELLERS_3("And/Main/", "bestsellers3"),
    MAIN_POPULAR_CATEGORIES("And/Main/", "popularCategories"),
    MAIN_LISTING_1("And/Main/", "listing1"),
    MAIN_LISTING_2("And/Main/", "listing2"),
    MAIN_LISTING_3("And/Main/", "listing3"),
    MAIN_LISTING_4("And/Main/", "listing4"),
    MAIN_LISTING_5("And/Main/", "listing5"),
    MAIN_LISTING_6("And/Main/", "listing6"),
    MAIN_LISTING_7("And/Main/", "listing7"),
    MAIN_LISTING_8("And/Main/", "listing8"),
    MAIN_LISTING_9("And/Main/", "listing9"),
    MAIN_LISTING_10("And/Main/", "listing10"),
    MAIN_LISTING_11("And/Main/", "listing11"),
    MAIN_LISTING_12("And/Main/", "listing12"),
    MAIN_LISTING_13("And/Main/", "listing13"),
    MAIN_LISTING_14("And/Main/", "listing14"),
    MAIN_LISTING_15("And/Main/", "listing15"),
    MAIN_LISTING_16("And/Main/", "listing16"),
    MAIN_LISTING_17("And/Main/", "listing17"),
    MAIN_LISTING_18("And/Main/", "listing18"),
    MAIN_LISTING_19("And/Main/", "listing19"),
    MAIN_LISTING_20("And/Main/", "listing20"),
    MAIN_LISTING_21("And/Main/", "listing21"),
    MAIN_LISTING_22("And/Main/", "listing22"),
    MAIN_LISTING_23("And/Main/", "listing23"),
    ALL_COLLECTION("", "collection_kt"),
    UNKNOWN("", "UNKNOWN");

    override fun describeContents(): Int = 0

    /**
     * Only the constant's name is written; id and operation come back from the constant itself on
     * read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<RetailRocketType> {
        /**
         * Throws if the parcel holds null (through !!) or a string that names no constant.
         */
        override fun createFromParcel(parcel: Parcel): RetailRocketType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<RetailRocketType?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Compares raw against each listed id in order. Null and any id without a branch here,
         * e.g. "listing1" or "SimilarForProduct", yield UNKNOWN.
         */
        fun getById(raw: String?): RetailRocketType = when (raw) {
            SIMILAR.id -> SIMILAR
            BUY_WITH_THIS_PRODUCT_CARD.id -> BUY_WITH_THIS_PRODUCT_CARD
            BUY_WITH_THIS_PRODUCT_CART.id -> BUY_WITH_THIS_PRODUCT_CART
            BUY_WITH_THIS_PRODUCT_CART_POPUP.id -> BUY_WITH_THIS_PRODUCT_CART_POPUP
            EMPTY_BASKET.id -> EMPTY_BASKET
            POPULAR_OFFERS.id -> POPULAR_OFFERS
            VIEWED_PRODUCTS.id -> VIEWED_PRODUCTS
            PERSONAL_RECOMMENDATION.id -> PERSONAL_RECOMMENDATION
            VISITOR_INTEREST.id -> VISITOR_INTEREST
            BESTSELLERS_1.id -> BESTSELLERS_1
            BESTSELLERS_2.id -> BESTSELLERS_2
            BESTSELLERS_3.id -> BESTSELLERS_3
            ALL_COLLECTION.id -> ALL_COLLECTION
            else -> UNKNOWN
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RetailRocketType> = Creator()
    }
}
