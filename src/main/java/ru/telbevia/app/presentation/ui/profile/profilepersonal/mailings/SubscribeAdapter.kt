/*
 * Lists mailing subscriptions as rows with a title, an optional description and a switch. Each
 * switch toggle is reported to the caller as the subscription id with 1 for on and 0 for off. The
 * adapter reads directly from the ArrayList it was given, so the caller must notify it after
 * changing that list.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import ru.telbevia.app.databinding.ItemSubscribeBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.setTextOrGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.ProfileGlobal.Subscribe

class SubscribeAdapter(
    private val list: ArrayList<Subscribe>,
    private val onSubscribeCheckedListener: (id: String, isActive: Byte) -> Unit
) : RecyclerView.Adapter<SubscribeAdapter.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(list[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        return ViewHolder(
            ItemSubscribeBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

    }

    inner class ViewHolder(
        private val binding: ItemSubscribeBinding
    ) : BaseViewHolder<Subscribe>(binding.root) {

        override fun bind(item: Subscribe) = with(binding) {
            titleTextView.text = item.title
            descriptionTextView.text = item.description
            descriptionTextView.setTextOrGone(item.description)

            // The old listener is removed before isChecked is set, so a recycled row does not
            // report the previous item's id while its state is restored. The new listener is
            // attached afterwards and reads the switch's current state.
            switchButton.setOnCheckedChangeListener(null)
            switchButton.isChecked = item.active == 1
            switchButton.setOnCheckedChangeListener { _, _ ->
                onSubscribeCheckedListener(item.id, if (switchButton.isChecked) 1 else 0)
            }
        }
    }
}
