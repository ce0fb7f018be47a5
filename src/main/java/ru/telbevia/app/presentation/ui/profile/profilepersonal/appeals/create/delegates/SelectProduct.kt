/*
 * Describes one selectable product row in the appeal product list and builds the adapter delegate
 * that renders it. The id feeds Diffable so list diffing matches rows by product. createDelegate
 * inflates the item binding and wires a whole-row click that hands the Item to the caller. Each
 * bind fills the checkbox, quantity, title, formatted price and a rounded product image, and shows
 * a placeholder when the image fails to load.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemAppealProductSelectorBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract.Item
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract.ProductId
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.formatNumberRu

/**
 * isSelected is kept beside data so the same Item can be shown checked or unchecked; as a data
 * class, a change in it alone makes two rows compare unequal.
 */
data class SelectProduct(
    override val id: ProductId,
    val data: Item,
    val isSelected: Boolean
) : Diffable<ProductId> {

    companion object {
        /**
         * The predicate given to the builder accepts an item only when it is a SelectProduct.
         */
        fun createDelegate(
            onClick: (Item) -> Unit
        ) = DelegateBuilder<SelectProduct, ItemAppealProductSelectorBinding>(
            ItemAppealProductSelectorBinding::inflate
        ) { item, _, _ ->
            item is SelectProduct
        }.apply {
            init {
                // item is read when the click happens, so the callback gets the Item of the row
                // bound at that moment.
                binding.root.setOnClickListener {
                    onClick(item.data)
                }

                // The checkbox itself ignores taps, so they reach the root listener and its
                // checked state changes only through isSelected in bind.
                binding.selector.isClickable = false
            }

            bind {
                val resources = binding.root.resources

                binding.selector.isChecked = item.isSelected

                binding.amount.text = resources.getString(
                    R.string.quantity_in_shop,
                    item.data.quantity
                )

                binding.title.text = item.data.title

                binding.price.text = resources.getString(
                    R.string.order_detail_product_price,
                    item.data.price.formatNumberRu()
                )

                // The image is center-cropped and then rounded with a 4 dp radius converted to
                // pixels for the screen density.
                Glide
                    .with(binding.root)
                    .load(item.data.productIcon)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(4.dpToPxByDensity())
                            )
                    )
                    .listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.picture.run {
                                    // CENTER_INSIDE keeps the placeholder icon whole instead of
                                    // cropping it like a photo.
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                                    setImageResource(R.drawable.ic_empty_product)
                                }

                                // Returning true marks the failure as handled, so Glide does not
                                // apply its own error drawable to the view.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ) = false
                        }
                    )
                    .into(binding.picture)
            }
        }.build()
    }
}
