/*
 * Holds the values for one plus-service promo shield row and builds the adapter delegate that
 * shows it. The delegate inflates the row binding and uses the item id as its stable id. In init
 * it sets a click listener that reports the group count test and the promo. In bind it fills the
 * title and description and chooses an icon from iconType.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.compose.runtime.internal.StabilityInferred
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockPlusServicePromoShieldBinding
import ru.telbevia.domain.models.domain.Product

@StabilityInferred(parameters = 0)
class ProductPlusServicePromoShield(
    val title: String,
    val subtitle: String,
    val iconType: String?,
    val groupsCount: Int,
    val promo: Product.Promo
) : Diffable<Long> {

    // The layout resource id serves as the stable item id
    private val itemId: Long = R.layout.item_kt3_block_plus_service_promo_shield.toLong()

    /**
     * Every instance returns this same value, so any two shields in one list have equal ids.
     */
    override val id: Long
        get() = itemId

    /**
     * Compares all five constructor values. The id is left out because it is the same for every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPlusServicePromoShield) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (iconType != other.iconType) return false
        if (groupsCount != other.groupsCount) return false
        if (promo != other.promo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        // A null iconType adds 0 to the hash, so two items with null iconType hash alike, as
        // equals requires.
        result = 31 * result + (iconType?.hashCode() ?: 0)
        result = 31 * result + groupsCount.hashCode()
        result = 31 * result + promo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductPlusServicePromoShield(title=$title, subtitle=$subtitle, iconType=$iconType, " +
            "groupsCount=$groupsCount, promo=$promo)"
    }

    companion object {

        fun createDelegate(
            onClick: (openPlusDialog: Boolean, promo: Product.Promo) -> Unit
        ): AdapterDelegate<*> {
            val builder = DelegateBuilder<ProductPlusServicePromoShield, ItemKt3BlockPlusServicePromoShieldBinding>(
                ItemKt3BlockPlusServicePromoShieldBinding::inflate,
                { item, _, _ -> item is ProductPlusServicePromoShield }
            )
            builder.stableId {
                it.id
            }
            builder.init {
                // The lambda reads item when the click happens. openPlusDialog is true only when
                // there are more than two groups: 3 gives true, 2 gives false.
                binding.root.setOnClickListener {
                    onClick(item.groupsCount > 2, item.promo)
                }
            }
            builder.bind {
                binding.run {
                    shieldTitle.text = item.title
                    shieldDescription.text = item.subtitle

                    // Only ASM gives the drill icon. DLV, any other string and null all give the
                    // truck icon.
                    val icon = when (item.iconType) {
                        IconTypes.DLV.value -> R.drawable.ic_delivery_truck_new
                        IconTypes.ASM.value -> R.drawable.ic_assembly_drill
                        else -> R.drawable.ic_delivery_truck_new
                    }

                    serviceIcon.setImageResource(icon)
                }
            }
            return builder.build()
        }

        /**
         * Each value string equals its constant's name, and bind compares it against iconType.
         */
        enum class IconTypes(val value: String) {
            DLV("DLV"), ASM("ASM")
        }
    }
}
