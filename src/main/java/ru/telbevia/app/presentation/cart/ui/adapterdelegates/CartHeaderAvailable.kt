/*
 * Defines the sticky header row for available cart items and builds its adapter delegate. The item
 * carries three flags: the select-all checkbox state, whether deleting is offered, and which of
 * two delete controls to use. Click listeners forward to the callbacks given to createDelegate,
 * and bind applies the flags to the views.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.stickyheader.StickyHeaders
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartHeaderAvailableBinding
import ru.telbevia.app.presentation.utills.extension.setBorderlessRipple
import ru.telbevia.app.presentation.utills.extension.setOnClickListenerWithoutChangingState
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class CartHeaderAvailable(
        val isAllSelected: Boolean,
        val isDeleteItemVisible: Boolean,
        val abNewCart: Boolean
) : Diffable<Long>, StickyHeaders.StickyHeaderItem {
        /**
         * Declared in the body rather than the constructor, so this fixed id is left out of the
         * data class equals and copy; every header shares this one stable id.
         */
        override val id: Long = R.id.cart_header_available.toLong()

        companion object {
                fun createDelegate(
                        onSelectAllClicked: () -> Unit,
                        onDeleteSelectedClicked: () -> Unit
                ): AdapterDelegate<Diffable<*>> {
                        val builder = DelegateBuilder<CartHeaderAvailable, ItemCartHeaderAvailableBinding>(
                                ItemCartHeaderAvailableBinding::inflate
                        ) { item, _, _ -> item is CartHeaderAvailable }
                        // Stable item id for the adapter
                        builder.stableId { it.id }
                        builder.init {
                                with(binding) {
                                        // The checkbox only invokes the callback here; its shown
                                        // state is set from isAllSelected in bind, so the owner
                                        // must supply a new item to change it.
                                        selectAllCheckbox.setOnClickListenerWithoutChangingState { onSelectAllClicked() }
                                        deleteSelectedTextView.setBorderlessRipple()
                                        deleteSelectedTextView.setOnClickListener { onDeleteSelectedClicked() }

                                        deleteButton.setBorderlessRipple()
                                        deleteButton.setOnClickListener { onDeleteSelectedClicked() }
                                }
                        }
                        builder.bind {
                                with(binding) {
                                        selectAllCheckbox.isChecked = item.isAllSelected
                                        // At most one delete control is visible. With
                                        // isDeleteItemVisible true, abNewCart true shows
                                        // deleteButton and false shows deleteSelectedTextView.
                                        // With isDeleteItemVisible false, both are gone.
                                        if (item.isDeleteItemVisible && item.abNewCart) deleteButton.show()
                                        else deleteButton.hideGone()

                                        if (item.isDeleteItemVisible && !item.abNewCart) deleteSelectedTextView.show()
                                        else deleteSelectedTextView.hideGone()
                                }
                        }
                        return builder.build()
                }
        }
}
