/*
 * Represents one name/value product attribute as a list row and supplies the adapter delegate that
 * inflates the attribute layout and fills both text views. The item's id is its name, so
 * attributes that share a name share an id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemKt3AttributeBinding

class ProductAttributeItem(
    private val name: String,
    private val value: String?
) : Diffable<String> {

    override val id: String = name

    fun getName() = name
    fun getValue() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAttributeItem) return false

        // Both name and value must match; a null value equals only another null.
        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductAttributeItem(name=$name, value=$value)"
    }

    companion object {
        fun createDelegate() = DelegateBuilder<ProductAttributeItem, ItemKt3AttributeBinding>(
            ItemKt3AttributeBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductAttributeItem }
        ).let { builder ->
            builder.bind {
                with(binding) {
                    // The texts are set in a runnable posted to the root view, so they appear
                    // after the current bind returns rather than during it.
                    root.post {
                        nameView.text = item.getName()
                        // A null value becomes an empty string, which clears any text left from a
                        // recycled row.
                        valueView.text = item.getValue() ?: ""
                    }
                }
            }
            builder.build()
        }
    }
}
