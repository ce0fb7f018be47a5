/*
 * Models the cart's sticky header row, which has a select-all checkbox and a delete-selected
 * label, and builds the adapter delegate that displays it. The delegate wires both click callbacks
 * once, when the view is created. On each bind it only refreshes the checkbox state and the
 * label's visibility from the item.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.stickyheader.StickyHeaders
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartCheckDeleteBinding
import ru.telbevia.app.presentation.utills.extension.setOnClickListenerWithoutChangingState
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class CheckAllDeleteCartItem(
    val isAllSelected: Boolean,
    val isDeleteItemVisible: Boolean
) : Diffable<Long>, StickyHeaders.StickyHeaderItem {

    /**
     * The id comes from the layout resource, so every instance has the same id. A new state of
     * this row therefore diffs as an update of the same item.
     */
    override val id = R.layout.item_cart_check_delete.toLong()

    companion object {

        fun createDelegate(
            onSelectAllClicked: () -> Unit,
            onDeleteSelectedClicked: () -> Unit,
        ): AdapterDelegate<Diffable<Long>> {
            // The predicate claims any list item of this type for this delegate.
            val builder = DelegateBuilder<CheckAllDeleteCartItem, ItemCartCheckDeleteBinding>(
                ItemCartCheckDeleteBinding::inflate
            ) { item, _, _ -> item is CheckAllDeleteCartItem }
            builder.stableId { it.id }
            // Click listeners are set once per view holder, so the callbacks must not depend on
            // the bound item.
            builder.init {
                binding.run {
                    selectAllCheckbox.setOnClickListenerWithoutChangingState {
                        onSelectAllClicked()
                    }
                    deleteSelectedTextView.setOnClickListener {
                        onDeleteSelectedClicked()
                    }
                }
            }
            builder.bind {
                binding.run {
                    // The checkbox is reset from the model on every bind, so it shows
                    // isAllSelected rather than the last tap.
                    selectAllCheckbox.isChecked = item.isAllSelected
                    deleteSelectedTextView.apply {
                        // When isDeleteItemVisible is false, the label is hidden with hideGone;
                        // otherwise it is shown.
                        if (item.isDeleteItemVisible) show() else hideGone()
                    }
                }
            }
            return builder.build()
        }
    }
}
