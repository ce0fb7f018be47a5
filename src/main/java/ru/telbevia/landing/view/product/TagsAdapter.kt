/*
 * Shows a list of tags where one is highlighted, tracked by position rather than by item. When a
 * tag is clicked, the adapter records that holder's position and rebinds the previously selected
 * row so it loses its highlight. It then passes the tag to onClick.
 */
package ru.telbevia.landing.view.product

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ItemLandingTagBinding
import ru.telbevia.landing.model.TagItem

class TagsAdapter(private val onClick: (TagItem) -> Unit) : ListAdapter<TagItem, TagHolder>(TagDiff()) {

    /**
     * Starts at 0, so the first tag is highlighted before any click.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagHolder(ItemLandingTagBinding.inflate(parent.context.inflater(), parent, false))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val isSelected = selectedPosition == position
        holder.bind(getItem(position), isSelected) {
            val previousSelected = selectedPosition
            // Falls back to the first tag when the holder has no adapter position
            selectedPosition = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: 0
            // Only the old row is rebound, because TagHolder has already highlighted the clicked
            // view before this lambda runs.
            notifyItemChanged(previousSelected)
            onClick(it)
        }
    }

    companion object
}
