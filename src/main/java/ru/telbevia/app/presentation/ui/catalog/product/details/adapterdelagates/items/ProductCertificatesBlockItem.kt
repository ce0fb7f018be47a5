/*
 * Models the certificates block in the product details list and builds its adapter delegate. The
 * isCertificateRequired flag drives both bind and the click handler. When it is true, the title
 * and showDocumentsImage are visible, the root is clickable, and a tap passes documents to
 * showDocuments. When it is false, those views are gone, taps do nothing, and the subtitle uses
 * the other string resource.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockCertificatesBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductCertificatesBlockItem(
    override val id: Long = 2131558902L,
    val isCertificateRequired: Boolean,
    val documents: List<Any>
) : Diffable<Long> {
    companion object {
        fun createDelegate(showDocuments: (List<Any>) -> Unit) =
            DelegateBuilder<ProductCertificatesBlockItem, ItemKt3BlockCertificatesBinding>(ItemKt3BlockCertificatesBinding::inflate) { item, _, _ ->
                item is ProductCertificatesBlockItem
            }.apply {
                stableId { it.id }
                init {
                    // The documents list opens only when certificates are required
                    binding.root.setOnClickListener {
                        if (item.isCertificateRequired) {
                            showDocuments(item.documents)
                        }
                    }
                }
                bind {
                    with(binding) {
                        val res = if (item.isCertificateRequired) R.string.product_details_cert_confirmed else R.string.product_details_cert_not_require
                        title.setVisibleOrGone(item.isCertificateRequired)
                        showDocumentsImage.setVisibleOrGone(item.isCertificateRequired)
                        // Android's setOnClickListener makes the view clickable, so this line
                        // resets clickability from the flag on every bind.
                        root.isClickable = item.isCertificateRequired
                        subtitle.text = context.getString(res)
                    }
                }
            }.build()
    }
}
