// Stand-in for com.vk.superapp.browser.internal.ui.friends.VkUserListAdapter of VK SuperApp Kit, which the repo
// does not carry: the friends picker's list, a plain text row per letter header and per user (its name); a tap on
// a user selects it (several in multi-select mode, where a second tap clears it) and tells the picker.
package com.vk.superapp.browser.internal.ui.friends

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.dto.common.id.UserId
import com.vk.lists.ListDataSet

internal class VkUserListAdapter(
    private val dataSet: ListDataSet<Item>,
    private val onSelectionChanged: (Set<UserId>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isMultiSelect = false

    val selectedIds: MutableSet<UserId> = linkedSetOf()

    init {
        dataSet.onChanged = { notifyDataSetChanged() }
    }

    fun setMultiSelect(isMultiSelect: Boolean) {
        this.isMultiSelect = isMultiSelect
    }

    override fun getItemCount(): Int = dataSet.list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        when (val item = dataSet.list[position]) {
            is LetterItem -> {
                view.text = item.letter.toString()
                view.setOnClickListener(null)
            }
            is UserItem -> {
                val id = item.user.userId
                view.text = item.user.fullName
                view.isSelected = id in selectedIds
                view.setOnClickListener {
                    if (isMultiSelect && id in selectedIds) {
                        selectedIds.remove(id)
                    } else {
                        if (!isMultiSelect) selectedIds.clear()
                        selectedIds.add(id)
                    }
                    notifyItemChanged(holder.bindingAdapterPosition)
                    onSelectionChanged(selectedIds)
                }
            }
        }
    }
}
