/*
 * Shows the cancellation reasons as a RecyclerView list and hands every row the same listener, so
 * taps and comment edits reach one owner. DiffUtil compares each submitted list with the previous
 * one. Binding only passes the row's CancellationReasonUi to the holder.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemCancellationCauseBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.viewholders.CancellationCauseViewHolder
import ru.telbevia.core_ui.inflater

class CancellationCausesAdapter(
    private val listener: CancellationCauseViewHolder.Listener,
) : ListAdapter<CancellationReasonUi, CancellationCauseViewHolder>(
    diffCallback
) {

    private companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CancellationReasonUi>() {
            // Identity includes isSelected as well as id. Toggling a reason's selection therefore
            // counts as removing one item and inserting another, not as a change to the same row.
            override fun areItemsTheSame(
                oldItem: CancellationReasonUi,
                newItem: CancellationReasonUi
            ): Boolean = oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected

            override fun areContentsTheSame(
                oldItem: CancellationReasonUi,
                newItem: CancellationReasonUi
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: CancellationCauseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancellationCauseViewHolder {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val binding = ItemCancellationCauseBinding.inflate(parent.inflater(), parent, false)
        return CancellationCauseViewHolder(binding, listener)
    }
}
