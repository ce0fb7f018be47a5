/*
 * Models one certificate row in the product details list and builds its adapter delegate. Bind
 * shows the article and name, and a tap hands the item's url to the openLink callback supplied by
 * the caller.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemKt3CertificateBinding

data class ProductCertificateItem(
    override val id: Long,
    val article: String,
    val name: String,
    val url: String
) : Diffable<Long> {

    companion object {
        fun createDelegate(openLink: (String) -> Unit) =
            DelegateBuilder<ProductCertificateItem, ItemKt3CertificateBinding>(ItemKt3CertificateBinding::inflate) { item, _, _ ->
                item is ProductCertificateItem
            }.apply {
                // The adapter's stable id comes straight from the id field, so two rows with the
                // same id are treated as the same item.
                stableId { it.id }
                init {
                    // The listener is attached once in init and reads item only when tapped.
                    binding.root.setOnClickListener {
                        openLink(item.url)
                    }
                }
                bind {
                    binding.articleTextView.text = item.article
                    binding.titleTextView.text = item.name
                }
            }.build()
    }
}
