/*
 * Provides the select-all toggle row for the product-selection list and the delegate that renders
 * it. The checked state shown comes from isSelected. Each user toggle reports the new state
 * through the callback and leaves the item, whose fields are read-only, unchanged.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemAppealSelectAllBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract

data class SelectAll(
    override val id: SelectProductsStepContract.ProductId = SelectProductsStepContract.ProductId("", "", ""),
    val isSelected: Boolean = false
) : Diffable<SelectProductsStepContract.ProductId> {

    companion object {
        fun createDelegate(onClick: (state: Boolean) -> Unit): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<SelectAll, ItemAppealSelectAllBinding>(
                ItemAppealSelectAllBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SelectAll },
            ).apply {
                init {
                    // CompoundButton also fires this when isChecked is set in code, so bind
                    // detaches it while applying the bound state.
                    binding.selector.setOnCheckedChangeListener { _, isChecked ->
                        onClick.invoke(isChecked)
                    }
                }
                bind {
                    // Removing the listener first keeps the bound state from being reported as a
                    // user toggle. For example, binding isSelected true onto an unchecked box
                    // would otherwise call onClick(true).
                    binding.selector.setOnCheckedChangeListener(null)
                    binding.selector.isChecked = item.isSelected
                    // Reattaching after the state is set lets later taps reach the callback again,
                    // and this replaces the listener set in init.
                    binding.selector.setOnCheckedChangeListener { _, isChecked ->
                        onClick.invoke(isChecked)
                    }
                }
            }.build()
        }
    }
}
