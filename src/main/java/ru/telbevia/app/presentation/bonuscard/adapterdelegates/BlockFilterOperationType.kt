/*
 * Describes a list item with a title and three filter chip selections, and builds the adapter
 * delegate that displays it. Chip clicks set up in the init step go straight to caller callbacks
 * without touching the item. Each bind copies the title and checked flags from the item onto the
 * views, so new chip states reach the screen only through a new item.
 */
package ru.telbevia.app.presentation.bonuscard.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockTransationTypeBinding

/**
 * Implements Diffable so the list can compare items by id. Because the default id is a constant,
 * every instance shares one id unless a caller passes another.
 */
data class BlockFilterOperationType(
    // The layout resource id doubles as the item id.
    override val id: Long = R.layout.block_transation_type.toLong(),
    val title: String = "",
    val isAccrualChipSelected: Boolean,
    val isWriteOffChipSelected: Boolean,
    val isExpirationChipSelected: Boolean,
) : Diffable<Long> {

    companion object {

        /**
         * Returns the built delegate. It accepts only BlockFilterOperationType items and ignores
         * the item provider and position.
         */
        fun createDelegate(
            onAccrualClicked: () -> Unit,
            onWriteOffClicked: () -> Unit,
            onExpirationClicked: () -> Unit,
        ) = DelegateBuilder<BlockFilterOperationType, BlockTransationTypeBinding>(
            { inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean ->
                BlockTransationTypeBinding.inflate(inflater, viewGroup, attachToParent)
            },
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is BlockFilterOperationType }
        ).run {
            init { setupClickListeners(this, onAccrualClicked, onWriteOffClicked, onExpirationClicked) }
            bind { bindItem(this) }
            build()
        }

        private fun setupClickListeners(
            scope: ViewBindingScope<BlockTransationTypeBinding, BlockFilterOperationType>,
            onAccrualClicked: () -> Unit,
            onWriteOffClicked: () -> Unit,
            onExpirationClicked: () -> Unit
        ) {
            scope.binding.apply {
                accrualChip.setOnClickListener {
                    onAccrualClicked()
                }
                writeOffChip.setOnClickListener {
                    onWriteOffClicked()
                }
                expirationChip.setOnClickListener {
                    onExpirationClicked()
                }
            }
        }

        /**
         * Runs on each bind. Setting isChecked from the item overwrites any toggle a chip made on
         * click, so the displayed state follows the model.
         */
        private fun bindItem(scope: ViewBindingScope<BlockTransationTypeBinding, BlockFilterOperationType>) {
            scope.binding.apply {
                scope.item.run {
                    bonusHistoryTitle.text = this.title
                    accrualChip.isChecked = this.isAccrualChipSelected
                    writeOffChip.isChecked = this.isWriteOffChipSelected
                    expirationChip.isChecked = this.isExpirationChipSelected
                }
            }
        }
    }
}
