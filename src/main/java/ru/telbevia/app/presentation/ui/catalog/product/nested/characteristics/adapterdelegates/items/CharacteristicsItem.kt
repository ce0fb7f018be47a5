/*
 * Represents one title and value row of a product's characteristics and supplies the list delegate
 * that draws it. The delegate inflates ItemProductCharacteristicsBinding, accepts only
 * CharacteristicsItem instances and copies both texts into their views on bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemProductCharacteristicsBinding

data class CharacteristicsItem(
    private val title: String,
    private val value: CharSequence,
) : Diffable<String> {
    /**
     * The id joins title and value with a colon, so rows with equal text share an id; for example,
     * title Color and value Red give Color:Red.
     */
    override val id: String = "$title:$value"

    fun getTitle(): String {
        return title
    }

    fun getValue(): CharSequence {
        return value
    }

    companion object {
        fun createDelegate() =
            DelegateBuilder<CharacteristicsItem, ItemProductCharacteristicsBinding>(
                ItemProductCharacteristicsBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is CharacteristicsItem },
            ).apply {
                bind {
                    binding.title.text = item.getTitle()
                    binding.value.text = item.getValue()
                }
            }.build()
    }
}
