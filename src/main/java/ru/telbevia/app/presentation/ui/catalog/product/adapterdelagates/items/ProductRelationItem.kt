package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductRelationKt3Binding

data class ProductRelationItem(
    val name: String,
    val value: String,
    val filter: String,
    val isGoodsInSet: Boolean,
    val haveDescription: Boolean?,
    val deliveryBlock: Boolean?
) : Diffable<String> {

    /**
     * Identity is the name alone, so rows with equal names count as the same item when diffing,
     * even if value or filter differ.
     */
    override val id: String = name

    companion object {

        fun createDelegate(onClick: (ProductRelationItem) -> Unit): AdapterDelegate<Diffable<String>> {
            val builder = DelegateBuilder<ProductRelationItem, Diffable<String>, ItemProductRelationKt3Binding>(
                ItemProductRelationKt3Binding::inflate
            ) { item, _, _ -> item is ProductRelationItem }

            builder.onCreate {
                binding.root.setOnClickListener {
                    // payload is read when the click happens, not when the listener is set, so the
                    // single listener reports whichever item is bound at that time.
                    onClick(payload)
                }
            }

            builder.onBind {
                // Show "name: value" when a value is present, otherwise only the name
                if (payload.value.isNotEmpty()) {
                    binding.textView.text = context.getString(
                        R.string.product_details_binding_item,
                        payload.name,
                        payload.value
                    )
                } else {
                    binding.textView.text = payload.name
                }
            }

            return builder.build()
        }
    }
}
