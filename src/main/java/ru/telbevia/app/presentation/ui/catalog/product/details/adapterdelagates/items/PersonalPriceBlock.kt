/*
 * Models the variants of a personal price block as a closed set. Four classes carry display
 * strings, and three of them also carry an icon resource id. Two data-free singleton objects
 * complete the set. Each class compares by value over all its fields, so instances built from
 * equal values are equal and hash alike. Because the type is sealed, a `when` over it can cover
 * every variant without an else branch.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

sealed class PersonalPriceBlock {

    /**
     * A Discount equals another only when price, info and rightIconResId all match.
     */
    class Discount(val price: String, val info: String, val rightIconResId: Int) : PersonalPriceBlock() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Discount) return false

            if (price != other.price) return false
            if (info != other.info) return false
            if (rightIconResId != other.rightIconResId) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the same fields equals checks, in declaration order with multiplier 31, so
            // equal instances always produce equal hashes.
            var result = price.hashCode()
            result = 31 * result + info.hashCode()
            result = 31 * result + rightIconResId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Discount(price=$price, info=$info, rightIconResId=$rightIconResId)"
        }
    }

    class NoBonus(val info: String, val rightIconResId: Int) : PersonalPriceBlock() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoBonus) return false

            if (info != other.info) return false
            if (rightIconResId != other.rightIconResId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = info.hashCode()
            result = 31 * result + rightIconResId.hashCode()
            return result
        }

        override fun toString(): String {
            return "NoBonus(info=$info, rightIconResId=$rightIconResId)"
        }
    }

    /**
     * This is the only class with no icon id; equality and hash depend on info alone.
     */
    class NoLoyaltyCard(val info: String) : PersonalPriceBlock() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoLoyaltyCard) return false

            if (info != other.info) return false

            return true
        }

        override fun hashCode(): Int {
            return info.hashCode()
        }

        override fun toString(): String {
            return "NoLoyaltyCard(info=$info)"
        }
    }

    class NoAuthorization(val info: String, val rightIconResId: Int) : PersonalPriceBlock() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoAuthorization) return false

            if (info != other.info) return false
            if (rightIconResId != other.rightIconResId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = info.hashCode()
            result = 31 * result + rightIconResId.hashCode()
            return result
        }

        override fun toString(): String {
            return "NoAuthorization(info=$info, rightIconResId=$rightIconResId)"
        }
    }

    /**
     * BestPrice and NotAvailable are objects with identity equality, so each has a single shared
     * instance and needs no field comparison.
     */
    object BestPrice : PersonalPriceBlock()

    object NotAvailable : PersonalPriceBlock()

}
