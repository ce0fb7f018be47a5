/*
 * Holds one sort-option row and builds the adapter delegate that draws it. The delegate accepts
 * only SortItem, uses id as the stable id, sets the click listener once in init and fills the text
 * and checkbox in bind.
 */
package ru.telbevia.app.presentation.ui.catalog.products.sort

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemSortBinding
import ru.telbevia.domain.models.domain.SortParams

/**
 * Класс для строк выбора типов сортировки
 * @param id - id
 * @param isChecked - выбран ли этот тип сортировки
 * @param sortParamValue - значение параметра который относиться к сортировке
 */
data class SortItem(
    override val id: Long,
    val isChecked: Boolean,
    val sortParamValue: SortParams
) : Diffable<Long> {
    companion object {
        fun createAdapterDelegate(
            onSortValueClick: (SortParams) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<SortItem, ItemSortBinding>(
                ItemSortBinding::inflate,
                { item, _, _ -> item is SortItem }
            )
            builder.stableId { it.id }
            builder.init {
                // item is read at click time, not when the listener is set, so a reused row
                // reports its currently bound value.
                binding.root.setOnClickListener { onSortValueClick(item.sortParamValue) }
            }
            builder.bind {
                binding.sortNameText.text = item.sortParamValue.sortText
                binding.checkBox.isChecked = item.isChecked
            }
            return builder.build()
        }
    }
}
