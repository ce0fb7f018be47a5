/*
 * Renders a loading row: binding true hands true to setVisibleOrGone and turns on indeterminate
 * spinning, while binding false hands false and turns it off.
 */
package ru.telbevia.app.presentation.global.adapters.viewholders

import ru.telbevia.app.databinding.ItemProgressBinding
import ru.telbevia.core_ui.setVisibleOrGone

class ProgressHolder(private val binding: ItemProgressBinding) : BaseViewHolder<Boolean>(binding.root) {
    override fun setItem(item: Boolean) {
        setLoading(item)
    }
    private fun setLoading(item: Boolean) {
        binding.progress.setVisibleOrGone(item)
        binding.progress.isIndeterminate = item
    }
}
