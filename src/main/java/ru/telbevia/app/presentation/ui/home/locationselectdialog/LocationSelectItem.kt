/*
 * Holds one city row of the location picker and builds the adapter delegate that draws it. The
 * delegate takes only LocationSelectItem values and uses id as the stable id. Clicks are wired
 * once in init, and bind sets the name, the region line and the radio state for each item.
 */
package ru.telbevia.app.presentation.ui.home.locationselectdialog

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.LocationSelectItemBinding

/**
 * One city row of the quick city pick. The region line is shown only for search results.
 */
data class LocationSelectItem(
    override val id: Long,
    val name: String,
    val region: String,
    val isFromSearch: Boolean,
    val isSelected: Boolean
) : Diffable<Long> {

    /**
     * Receives the name, id and region of the tapped row.
     */
    interface Listener {
        fun onLocationSelected(name: String, id: Long, region: String?)
    }

    companion object {
        fun adapterDelegate(listener: Listener): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<LocationSelectItem, LocationSelectItemBinding>(
                LocationSelectItemBinding::inflate,
                { item, _, _ -> item is LocationSelectItem }
            )
            builder.stableId { it.id }
            builder.init {
                // Both the row and its radio button report a tap, so a tap on the button itself is
                // not lost.
                binding.root.setOnClickListener {
                    listener.onLocationSelected(item.name, item.id, item.region)
                }
                binding.radioButton.setOnClickListener {
                    listener.onLocationSelected(item.name, item.id, item.region)
                }
            }
            builder.bind {
                binding.cityName.text = item.name
                binding.cityRegion.text = item.region
                // An empty region hides the line even for a search result, so no blank second line
                // is left.
                binding.cityRegion.isVisible = item.isFromSearch && item.region.isNotEmpty()
                // The check comes from isSelected, so the list shows the selection that the item
                // data holds.
                binding.radioButton.isChecked = item.isSelected
            }
            return builder.build()
        }
    }
}
