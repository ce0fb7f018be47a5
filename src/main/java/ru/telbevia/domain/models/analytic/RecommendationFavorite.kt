/*
 * Holds one snapshot of recommendation-block and item details along with an isRemove flag, as a
 * class with only read-only properties and hand-written value semantics. Equality, hashing and the
 * text form each cover all sixteen constructor properties in declaration order, so two instances
 * built from the same values behave as the same key in maps and sets. A property added to the
 * constructor must be added to all three methods, or equals and hashCode stop agreeing.
 */
package ru.telbevia.domain.models.analytic

class RecommendationFavorite(
    val blockId: String,
    val blockName: String,
    val blockType: String,
    val lastScreen: String,
    val itemId: String?,
    val itemName: String,
    val itemPrice: Int,
    val itemDiscount: Int,
    val itemRating: Float,
    val reviewsAmount: String?,
    val categoryId: String?,
    val categoryName: String?,
    val categoryType: Boolean?,
    val typeGoods: String,
    val unavailableProduct: Boolean,
    val isRemove: Boolean
) {
    /**
     * Returns true for the same reference and false for any other type, then stops at the first
     * property that differs; nullable properties compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendationFavorite) return false

        if (blockId != other.blockId) return false
        if (blockName != other.blockName) return false
        if (blockType != other.blockType) return false
        if (lastScreen != other.lastScreen) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (itemPrice != other.itemPrice) return false
        if (itemDiscount != other.itemDiscount) return false
        // Float.compare is used instead of != so that a NaN rating equals another NaN and 0.0f
        // differs from -0.0f, matching how Float.hashCode treats them; with != two NaN ratings
        // would make otherwise identical objects unequal.
        if (java.lang.Float.compare(itemRating, other.itemRating) != 0) return false
        if (reviewsAmount != other.reviewsAmount) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (categoryType != other.categoryType) return false
        if (typeGoods != other.typeGoods) return false
        if (unavailableProduct != other.unavailableProduct) return false
        if (isRemove != other.isRemove) return false

        return true
    }

    /**
     * Folds each property into the result by multiplying by 31 and adding its hash, in the same
     * order equals checks them; a null nullable property adds 0.
     */
    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + blockName.hashCode()
        result = 31 * result + blockType.hashCode()
        result = 31 * result + lastScreen.hashCode()
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + itemName.hashCode()
        result = 31 * result + itemPrice.hashCode()
        result = 31 * result + itemDiscount.hashCode()
        result = 31 * result + itemRating.hashCode()
        result = 31 * result + (reviewsAmount?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (categoryType?.hashCode() ?: 0)
        result = 31 * result + typeGoods.hashCode()
        result = 31 * result + unavailableProduct.hashCode()
        result = 31 * result + isRemove.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecommendationFavorite(blockId=$blockId, blockName=$blockName, blockType=$blockType, lastScreen=$lastScreen, itemId=$itemId, itemName=$itemName, itemPrice=$itemPrice, itemDiscount=$itemDiscount, itemRating=$itemRating, reviewsAmount=$reviewsAmount, categoryId=$categoryId, categoryName=$categoryName, categoryType=$categoryType, typeGoods=$typeGoods, unavailableProduct=$unavailableProduct, isRemove=$isRemove)"
    }
}
