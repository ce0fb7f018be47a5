/*
 * A row for a downloadable instruction: the item holds a link and a size label, and its delegate
 * shows the size and passes the link to onClick when the download button is tapped.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemInstructionBinding

data class ProductCharacteristicsInstructionItem(
    val link: String,
    val size: String
) : Diffable<String> {

    /**
     * Identity is the link alone, so items with the same link but different sizes share one id.
     */
    override val id: String = link

    companion object {

        fun createDelegate(onClick: (String) -> Unit): AdapterDelegate<Diffable<String>> {

            return DelegateBuilder<ProductCharacteristicsInstructionItem, ItemInstructionBinding>(ItemInstructionBinding::inflate) { item, _, _ ->
                item is ProductCharacteristicsInstructionItem
            }.run {

                init {
                    // The lambda reads item.link at click time instead of capturing a link here.
                    binding.btnDownload.setOnClickListener { onClick.invoke(item.link) }
                }

                bind {
                    binding.fileSizeTextView.setText(item.size)
                }

                build()
            }
        }
    }
}
