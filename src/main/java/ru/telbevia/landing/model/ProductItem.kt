/*
 * Holds the data shown for one product; only id is required, and every other field defaults to
 * null, zero or false.
 */
package ru.telbevia.landing.model

/**
 * quantity and isFavorite are var, so they can change after construction, and such a change also
 * changes equals and hashCode.
 */
data class ProductItem (

	val id : String,
	val name : String? = null,
    val prices : Prices? = null,
    val image : String? = null,
    val rating : Float = 0f,
    val isBestPrice : Boolean? = null,
    val articul : String? = null,
    val tags : List<*>? = null,
    val statusText : String? = null,
    val numberOfReviews : Int? = null,
    val isAvailable : Boolean = false,
    var quantity : Int = 0,
    val discountId : String? = null,
    val categoryId : Int? = null,
    val categoryTitle : String? = null,
    val categoryType : String? = null,
    val bonusesForBuy : Int? = null,
    var isFavorite: Boolean? = null,
    val isInStock: Boolean? = null
) {

    /**
     * Both prices are nullable, so either may be absent.
     */
    data class Prices(

      val new : Int?,
      val old : Int?
    ) {

    }

    data class Tag (

        val text : String?,
        val textColor : String?,
        val bgColor : String?
    ) {

    }
}
