/*
 * Holds one service row for a list and builds the adapter delegate that draws it. The delegate
 * claims only ServiceItem entries, loads the icon as SVG, shows the name as title, and passes
 * code, name and link to the caller's click handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.services.adapterdelegates.item

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemServiceBinding
import ru.telbevia.app.presentation.utills.extension.loadSvgImage

data class ServiceItem(
    val code: String,
    val icon: String,
    val name: String,
    val link: String
) : Diffable<Long> {
    /**
     * Identity comes from the name alone, so two services with the same name but different code or
     * link get one id, and distinct names whose hashes collide do too.
     */
    override val id: Long = name.hashCode().toLong()

    companion object {
        fun createDelegate(onClick: (code: String, name: String, link: String) -> Unit): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<ServiceItem, ItemServiceBinding>(ItemServiceBinding::inflate, { item: Diffable<*>, _, _ -> item is ServiceItem })
                .apply {
                    stableId { it.id }
                    bind {
                        (binding as ItemServiceBinding).run {
                            serviceImage.loadSvgImage((item as ServiceItem).icon)
                            serviceTitle.text = (item as ServiceItem).name
                            // the bound item is read at click time, not captured at bind time
                            root.setOnClickListener {
                                val current = item as ServiceItem
                                onClick(current.code, current.name, current.link)
                            }
                        }
                    }
                }
                .build()
    }
}
