package ru.telbevia.landing.view.product

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.landing.databinding.ItemLandingTagBinding
import ru.telbevia.landing.model.TagItem

class TagHolder(private val binding: ItemLandingTagBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TagItem, isSelected: Boolean, onClick: (TagItem) -> Unit) {
        binding.tagText.text = item.name ?: ""
        binding.root.isSelected = isSelected
        // The click guard reads the view's current highlight rather than the value from the last bind.
        binding.root.setOnClickListener {
            if (binding.root.isSelected) return@setOnClickListener
            // The holder highlights itself, because the adapter rebinds only the previously
            // selected position.
            binding.root.isSelected = true
            onClick(item)
        }
    }
}
