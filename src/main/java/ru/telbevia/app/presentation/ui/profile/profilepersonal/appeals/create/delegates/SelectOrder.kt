/*
 * Builds list rows for choosing an order in an appeal-creation step. Each SelectOrder wraps an
 * order's id, its data and whether it is selected, and delegate() returns the adapter delegate
 * that inflates, binds and wires clicks for those rows. A click only passes the row's data to the
 * caller's callback and changes no selection here, so the caller must supply new SelectOrder items
 * with an updated isSelected for the checkbox to change. Binding fills the order number, price,
 * date, up to two product pictures and a label counting the products beyond those pictures.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates

import android.graphics.drawable.Drawable
import android.view.View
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
import ru.telbevia.app.databinding.ItemAppealOrderSelectorBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.OutPutFormat
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatDateBySelector
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatOrderNumber
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

/**
 * id is the Diffable key, while data-class equality also covers data and isSelected, so a row
 * whose selection alone changed is not equal to its previous item.
 */
data class SelectOrder(
    override val id: SelectOrderStepContract.OrderId,
    val data: SelectOrderStepContract.Item,
    val isSelected: Boolean,
) : Diffable<SelectOrderStepContract.OrderId> {
    companion object {
        // Hides the image view when there is no url; shows a placeholder when loading fails
        private fun loadImageOrHide(view: View, url: String?, imageView: ImageView) {

            // Visibility is set on every call, so a recycled view hidden for an earlier row is
            // shown again when the new row has a url.
            if (url == null) {
                imageView.hideGone()
            } else {
                imageView.show()
            }

            Glide
                .with(view)
                .load(url)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(4.dpToPxByDensity()))
                )
                .listener(
                    object : RequestListener<Drawable> {
                        // Returning true marks the failure as handled by this listener.
                        // CENTER_INSIDE keeps the placeholder icon fitted inside the view rather
                        // than scaled to fill it.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            with(imageView) {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                                setImageResource(R.drawable.ic_empty_product)
                            }
                            return true
                        }

                        // Returning false leaves Glide to put the loaded drawable into the image
                        // view itself.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean = false
                    }
                )
                .into(imageView)
        }

        /**
         * The type check admits only SelectOrder items, and onClick receives the item's data
         * rather than the wrapper.
         */
        fun delegate(onClick: (SelectOrderStepContract.Item) -> Unit) = DelegateBuilder<SelectOrder, ItemAppealOrderSelectorBinding>(
            ItemAppealOrderSelectorBinding::inflate,
            { item, _, _ -> item is SelectOrder }
        ).apply {
            init {
                val binding = this.binding as ItemAppealOrderSelectorBinding
                binding.root.setOnClickListener {
                    // item is read when the click happens, so the callback gets whichever row is
                    // bound to this view at that moment.
                    onClick((item as SelectOrder).data)
                }
            }
            bind {
                val binding = this.binding as ItemAppealOrderSelectorBinding
                val item = this.item as SelectOrder
                val content = item.data
                with(binding) {
                    // The checkbox is set from isSelected on every bind, so a recycled row cannot
                    // keep a check from another order.
                    selector.isChecked = item.isSelected
                    title.text = formatOrderNumber(
                        title.resources,
                        item.id.orderId,
                        item.id.preOrderId
                    )
                    // toInt drops any fraction before Russian number formatting, so an amount of
                    // 1499.9 is shown as 1499.
                    price.text = root.resources.getString(
                        R.string.item_product_price,
                        content.amount.toInt().formatNumberRu()
                    )
                    // Dates in this list always use the short output format.
                    date.text = formatDateBySelector(
                        content.date,
                        dateFormatSelector = { OutPutFormat.SHORT }
                    )
                    // Only the first two icons are used. When an icon is missing, null is passed,
                    // which hides that picture.
                    loadImageOrHide(
                        root,
                        content.productIcons.getOrNull(0)?.toString(),
                        picture0
                    )
                    loadImageOrHide(
                        root,
                        content.productIcons.getOrNull(1)?.toString(),
                        picture1
                    )

                    // Products of the order that have no icon shown
                    val additionalProductsCount =
                        content.productsCount - content.productIcons.size.coerceAtMost(2)
                    // For example, 5 products with 3 icons show 3, as only two icons are shown;
                    // zero or a negative result hides the label.
                    if (additionalProductsCount > 0) {
                        // The label is shown again here because an earlier row may have hidden it
                        // on this recycled view.
                        additional.show()
                        // The count is passed twice: once to pick the plural form and once as the
                        // number in the text.
                        additional.text = root.resources.getQuantityString(
                            R.plurals.create_appeal_select_order_products_count,
                            additionalProductsCount,
                            additionalProductsCount
                        )
                    } else {
                        additional.hideGone()
                    }
                }
            }
        }.build()
    }
}
