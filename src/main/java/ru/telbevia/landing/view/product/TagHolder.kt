package ru.telbevia.landing.view.product

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.landing.databinding.ItemLandingTagBinding
import ru.telbevia.landing.model.TagItem

class TagHolder(private val binding: ItemLandingTagBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TagItem, isSelected: Boolean, onClick: (TagItem) -> Unit) {
        binding.tagText.text = item.name ?: ""
        binding.root.isSelected = isSelected
        // isSelected is captured at bind time. The click guard therefore reflects the last bind,
        // not the current highlight.
        binding.root.setOnClickListener {
            if (isSelected) return@setOnClickListener
            // The holder highlights itself, because the adapter rebinds only the previously
            // selected position.
            binding.root.isSelected = true
            onClick(item)
        }
    }
}
