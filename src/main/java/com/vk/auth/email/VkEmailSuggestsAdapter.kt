/*
 * Shows email suggestions in a RecyclerView while all the data stays in the presenter. The adapter
 * asks the presenter for the count and hands each holder to it for binding through the
 * SuggestViewItem interface. Taps go back to the presenter by position.
 */
package com.vk.auth.email

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R

class VkEmailSuggestsAdapter(
    private val presenter: VkEnterEmailContract.Presenter
) : RecyclerView.Adapter<VkEmailSuggestsAdapter.VkEmailSuggestHolder>() {

    override fun getItemCount(): Int = presenter.getSuggestCount()

    override fun onBindViewHolder(holder: VkEmailSuggestHolder, position: Int) {
        presenter.bindSuggestItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VkEmailSuggestHolder {
        return VkEmailSuggestHolder(parent, presenter::onSuggestItemClick)
    }

    class VkEmailSuggestHolder(
        parent: ViewGroup,
        onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(parent.inflateItemView(R.layout.M)),
        VkEnterEmailContract.SuggestViewItem {

        private val textView: TextView = itemView.findViewById(R.id.c2)

        init {
            // The holder reads adapterPosition at click time, so a tap maps to the row's current
            // index, not the index it had when it was bound.
            itemView.setOnClickListener {
                onClick(adapterPosition)
            }
        }

        override fun bind(suggestItem: VkEnterEmailContract.SuggestItem) {
            textView.text = suggestItem.suggest
        }

        companion object {
            private fun ViewGroup.inflateItemView(@LayoutRes layoutId: Int): View {
                // attachToRoot is false because RecyclerView attaches item views itself; parent is
                // still passed so the layout params come from it.
                return LayoutInflater.from(context).inflate(layoutId, this, false)
            }
        }
    }
}
