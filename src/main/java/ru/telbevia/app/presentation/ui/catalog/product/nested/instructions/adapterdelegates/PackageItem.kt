/*
 * Models the package-details row of a product's instructions list and supplies its adapter
 * delegate. The delegate matches items by type. On bind it fills the total-weight text and toggles
 * the alert group from the item's two fields.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3CharacteristicsPackageBinding

class PackageItem(
    val isDeliveredDisassembled: Boolean,
    val totalWeight: String?
) : Diffable<String> {

    /**
     * Constant, so every instance reports the same id. The two fields decide equality, not the id.
     */
    override val id: String = "2131558923"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PackageItem -> false
        isDeliveredDisassembled != other.isDeliveredDisassembled -> false
        totalWeight != other.totalWeight -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = isDeliveredDisassembled.hashCode()
        // Combines both fields with the usual 31 multiplier, consistent with equals; a null weight
        // contributes 0.
        result = 31 * result + (totalWeight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PackageItem(isDeliveredDisassembled=$isDeliveredDisassembled, totalWeight=$totalWeight)"

    companion object {
        fun createDelegate() = DelegateBuilder<PackageItem, ItemKt3CharacteristicsPackageBinding>(
            ItemKt3CharacteristicsPackageBinding::inflate
        ) { item, _, _ -> item is PackageItem }.apply {
            bind {
                binding.tvTotalWeight.text =
                    context.getString(R.string.product_characteristics_total_weight, item.totalWeight ?: "")
                // A null weight is formatted as an empty string above. The text view is hidden in
                // that case and for an empty weight, so no blank weight line appears.
                binding.tvTotalWeight.isVisible = !item.totalWeight.isNullOrEmpty()
                binding.gAlert.isVisible = item.isDeliveredDisassembled
            }
        }.build()
    }
}
