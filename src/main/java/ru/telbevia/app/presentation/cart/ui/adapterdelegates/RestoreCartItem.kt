/*
 * Holds one cart product's data and builds the list delegate that shows it as a row with restore,
 * remove and add-to-favorites actions. The delegate formats a title from a string resource with
 * the product name in bold black, then forwards the bound item to whichever of the three callbacks
 * matches the tapped button. The id is the Diffable key, while equals and hashCode cover every
 * constructor field, so two rows with the same id can still differ in content.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import androidx.transition.TransitionManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRestoreProductBinding
import ru.telbevia.app.presentation.utills.extension.highlightSubstring
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone

/**
 * Most fields are private and exposed only through the getters below, except id and name, which
 * are public properties.
 */
class RestoreCartItem(
    override val id: Long,
    private val articul: String,
    private val productId: String,
    val name: String,
    private val isFavorite: Boolean,
    private val quantity: Int,
    private val type: String,
    private val categoryId: String,
    private val categoryTitle: String,
    private val categoryType: String,
    private val oldPrice: Int,
    private val newPrice: Int,
    private val isAvailable: Boolean
) : Diffable<Long> {

    fun getArticul() = articul
    fun getProductId() = productId
    fun isFavorite() = isFavorite
    fun getQuantity() = quantity
    fun getType() = type
    fun getCategoryId() = categoryId
    fun getCategoryTitle() = categoryTitle
    fun getCategoryType() = categoryType
    fun getOldPrice() = oldPrice
    fun getNewPrice() = newPrice
    fun isAvailable() = isAvailable

    companion object {
        /**
         * The callbacks are supplied by the caller; this delegate only passes the tapped item to
         * them and performs no cart or favorites work itself.
         */
        fun delegate(
            addToFavorite: (RestoreCartItem) -> Unit,
            restoreItem: (RestoreCartItem) -> Unit,
            removeItem: (RestoreCartItem) -> Unit
        ) = DelegateBuilder<RestoreCartItem, ItemRestoreProductBinding>(
            ItemRestoreProductBinding::inflate
        ) { item, _, _ -> item is RestoreCartItem }.apply {
            bind {
                binding.restoreProductTitle.text = context.getString(
                    R.string.order_registration_product_restore_title,
                    item.name
                )
                // Runs after the title text is set, because it styles the name inside that already
                // formatted text.
                binding.restoreProductTitle.highlightSubstring(
                    item.name,
                    R.color.black,
                    bold = true
                )

                // The favorites button and its divider are shown only for items not yet favorited,
                // so an item whose isFavorite is true never offers the action.
                binding.toFavorites.setVisibleOrGone(!item.isFavorite)
                binding.dividerVertical.setVisibleOrGone(!item.isFavorite)

                binding.restoreProduct.setOnClickListener {
                    restoreItem(item)
                }
                binding.removeProduct.setOnClickListener {
                    removeItem(item)
                }
                // Hiding the button changes only the view, not the item, so a later bind of an
                // item whose isFavorite is still false shows the button again.
                binding.toFavorites.setOnClickListener {
                    if (!item.isFavorite) {
                        addToFavorite(item)
                    }
                    // Called before the two visibility changes so the row animates their removal
                    // instead of jumping.
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.toFavorites.hideGone()
                    binding.dividerVertical.hideGone()
                }
            }
        }.build()
    }

    /**
     * Compares all thirteen constructor properties in turn and returns false at the first one that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestoreCartItem) return false

        other as RestoreCartItem

        if (id != other.id) return false
        if (articul != other.articul) return false
        if (productId != other.productId) return false
        if (name != other.name) return false
        if (isFavorite != other.isFavorite) return false
        if (quantity != other.quantity) return false
        if (type != other.type) return false
        if (categoryId != other.categoryId) return false
        if (categoryTitle != other.categoryTitle) return false
        if (categoryType != other.categoryType) return false
        if (oldPrice != other.oldPrice) return false
        if (newPrice != other.newPrice) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    /**
     * Combines the same thirteen properties that equals compares, each step multiplying by 31, so
     * equal items always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + articul.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + categoryType.hashCode()
        result = 31 * result + oldPrice.hashCode()
        result = 31 * result + newPrice.hashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    /**
     * Lists every property in constructor order.
     */
    override fun toString(): String =
        "RestoreCartItem(id=$id, articul=$articul, productId=$productId, name=$name, isFavorite=$isFavorite" +
            ", quantity=$quantity, type=$type, categoryId=$categoryId, categoryTitle=$categoryTitle" +
            ", categoryType=$categoryType, oldPrice=$oldPrice, newPrice=$newPrice, isAvailable=$isAvailable)"
}
