/*
 * Shows a list of title and subtitle pairs in a RecyclerView. setItems replaces the adapter's own
 * list. Each row inflates the common info layout, and InfoViewHolder copies one item's title and
 * subtitle into that layout's two text views.
 */
package com.vk.auth.loginconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R

internal class VkLoginConfirmationInfoAdapter :
    RecyclerView.Adapter<VkLoginConfirmationInfoAdapter.InfoViewHolder>() {

    private val items = mutableListOf<VkLoginConfirmationContract.InfoItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        return InfoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Copies the given elements instead of keeping the caller's list, so later changes to that
     * list do not show. An empty list clears every row, and notifyDataSetChanged redraws all rows
     * at once.
     */
    fun setItems(infoItems: List<VkLoginConfirmationContract.InfoItem>) {
        items.clear()
        items.addAll(infoItems)
        notifyDataSetChanged()
    }

    class InfoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.vk_common_info_view, parent,
            false
        )
    ) {

        private val titleView: TextView = itemView.findViewById(R.id.vk_auth_login_confirmation_info_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.vk_auth_login_confirmation_info_subtitle)

        fun bind(infoItem: VkLoginConfirmationContract.InfoItem) {
            titleView.text = infoItem.title
            subtitleView.text = infoItem.subtitle
        }
    }
}
