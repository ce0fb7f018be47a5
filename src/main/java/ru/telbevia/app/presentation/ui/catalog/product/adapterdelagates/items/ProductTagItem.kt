/*
 * Models one product tag row for a diff-aware list and builds the adapter delegate that shows it.
 * createDelegate hands a DelegateBuilder four function objects (an inflater, a type check, an id
 * selector and a binder) plus an init block that wires clicks. The binder paints the name and card
 * from colour strings and shows a tinted gift icon only for promo-enabled tags of one type.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductTagBinding

data class ProductTagItem(
    val tagId: Long,
    val name: String,
    val textColor: String,
    val bgColor: String,
    val message: String,
    val type: String?,
    val isPromoEnabled: Boolean
) : Diffable<Long> {

    /**
     * The diff id is the tag id alone, so two items with equal tagId share an id even when their
     * name or colours differ.
     */
    override val id: Long = tagId

    companion object {
        fun createDelegate(
            onTagClick: (ProductTagItem) -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductTagItem, ItemProductTagBinding>(
                TagInflater,
                TagPredicate
            )
            // Stable ids reuse the same tagId-based id that diffing uses.
            builder.stableId(TagIdSelector)
            builder.init {
                // The lambda reads item when the click happens, so the callback gets whatever item
                // the scope holds at that moment.
                binding.root.setOnClickListener {
                    onTagClick(item)
                }
            }
            builder.bind(TagBinder)
            return builder.build()
        }

        private object TagInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemProductTagBinding> {
            override fun invoke(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                attachToRoot: Boolean
            ): ItemProductTagBinding = ItemProductTagBinding.inflate(inflater, parent, attachToRoot)
        }

        /**
         * Only the runtime type decides the match; items and index are ignored.
         */
        private object TagPredicate : Function3<Diffable<*>, ItemProvider<*>, Int, Boolean> {
            override fun invoke(
                item: Diffable<*>,
                items: ItemProvider<*>,
                index: Int
            ): Boolean = item is ProductTagItem
        }

        private object TagIdSelector : Function1<Diffable<Long>, Long> {
            override fun invoke(item: Diffable<Long>): Long = item.id
        }

        private object TagBinder : Function1<ViewBindingScope<ItemProductTagBinding, ProductTagItem>, Unit> {
            override fun invoke(scope: ViewBindingScope<ItemProductTagBinding, ProductTagItem>) {
                with(scope.views) {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, such as an empty one. The parsed value is reused for the icon tint.
                    val textColorParsed = Color.parseColor(scope.item.textColor)
                    nameText.text = scope.item.name
                    nameText.setTextColor(textColorParsed)
                    tagCard.setCardBackgroundColor(Color.parseColor(scope.item.bgColor))
                    // A null type, any other type or a disabled promo all take the branch that
                    // hides the icon.
                    if (scope.item.isPromoEnabled && scope.item.type == "abc") {
                        // Gift icon tinted with the tag's text colour
                        AppCompatResources.getDrawable(scope.context, R.drawable.ic_gift_24)
                            ?.let { origin ->
                                DrawableCompat.wrap(origin).mutate().let { wrappedDrawable ->
                                    wrappedDrawable.setTint(textColorParsed)
                                    // The drawable was mutated before tinting, so this tint does
                                    // not reach other users of the same resource.
                                    ivIcon.apply {
                                        visibility = View.VISIBLE
                                        setImageDrawable(wrappedDrawable)
                                    }
                                }
                            }
                    } else {
                        // Hiding explicitly matters because a recycled view may still show the
                        // icon from an earlier binding.
                        ivIcon.visibility = View.GONE
                    }
                }

            }
        }
    }
}
