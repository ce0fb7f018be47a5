/*
 * Describes one product card in an inspiration detail bottom list and builds the adapter delegate
 * that renders it. The delegate inflates the card binding, loads the product image, and marks
 * selection through the card's stroke width and colour. Clicks pass the product of the item bound
 * at that moment to the supplied callback. Equality and hashing cover id, selection and product,
 * while the change payload reacts only to image, articul or selection.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.InspirationBottomItemProductListBinding
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.domain.models.domain.InspirationProduct

class InspirationsBottomDetailProductListItem(
    override val id: Long,
    val selected: Boolean,
    val product: InspirationProduct,
) : Diffable<Long> {

    // The other item's product is the payload when image, articul or selection changed
    override fun getChangePayload(other: Diffable<*>): Any? {
        // A payload is produced only for another item of this class with the same id, so it is the
        // same row in a new state.
        if (other is InspirationsBottomDetailProductListItem && other.id == id) {
            if (
                other.product.image != this.product.image ||
                other.product.articul != this.product.articul ||
                other.selected != this.selected
            ) {
                return other.product
            }
        }
        // Other types, other ids, or changes outside image, articul and selection go to the
        // Diffable default.
        return super.getChangePayload(other)
    }

    companion object {

        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun createDelegate(
            onClickCard: (InspirationProduct) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            // The predicate ignores its other two arguments and accepts any item of this class.
            return DelegateBuilder<InspirationsBottomDetailProductListItem, InspirationBottomItemProductListBinding>(
                InspirationBottomItemProductListBinding::inflate
            ) { item, _, _ -> item is InspirationsBottomDetailProductListItem }.run {

                stableId { it.id }

                init {
                    // The listener is set once per holder, and item is read when the click
                    // happens, so a recycled card reports its current product.
                    this.binding.root.setOnClickListener {
                        onClickCard(item.product)
                    }
                }

                bind {
                    val binding = this.binding
                    val item = this.item

                    binding.imgImage.loadForDraw(item.product.image) {
                        crossfade(true)
                        // Hardware bitmaps are turned off for this load. The shimmer shows while
                        // loading, and the error drawable shows if loading fails.
                        allowHardware(false)
                        error(R.drawable.error_img_loading)
                        placeholder(createShimmerDrawable())
                    }

                    val context = binding.root.context

                    // Both branches set the stroke because views are recycled; without the else
                    // branch, a card that was once selected would keep its thick black border.
                    if (item.selected) {
                        binding.root.strokeWidth = context.getDimenPixelSize(R.dimen.dimen_2)
                        binding.root.strokeColor =
                            context.getColorFromRes(R.color.ui_primary_black)
                    } else {
                        binding.root.strokeWidth = context.getDimenPixelSize(R.dimen.dimen_1)
                        binding.root.strokeColor =
                            context.getColorFromRes(R.color.gray_F5F5F5)
                    }
                }

                callback {
                    setOnViewAttachedToWindow { provider, holder ->
                        provider.get(holder.bindingAdapterPosition)
                    }
                }

                build()
            }
        }
    }

    /**
     * Selection takes part in equality, so toggling it makes the old and new items unequal and
     * causes a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspirationsBottomDetailProductListItem) return false

        if (id != other.id) return false
        if (selected != other.selected) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 mix over the same three fields that equals compares.
        var result = id.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "InspirationsBottomDetailProductListItem(" +
                "id=$id, " +
                "isSelected=$selected, " +
                "product=$product" +
                ")"
    }

}
