package ru.telbevia.landing.view.product

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.landing.model.TagItem

/**
 * Tags are the same item when their ids match; their content when the whole tag is equal.
 */
class TagDiff : DiffUtil.ItemCallback<TagItem>() {
    override fun areItemsTheSame(oldItem: TagItem, newItem: TagItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TagItem, newItem: TagItem): Boolean = oldItem == newItem
}
