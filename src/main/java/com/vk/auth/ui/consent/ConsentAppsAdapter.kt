/*
 * Lists consent apps as tappable titles and highlights the ones marked selected. The adapter keeps
 * its own copy of the items, which setItems replaces in full before notifying the whole list. Each
 * holder passes the app it last bound to the shared click callback.
 */
package com.vk.auth.ui.consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.auth.ui.consent.VkConsentScreenContract.ConsentAppUI

internal class ConsentAppsAdapter(
    private val clickListener: (ConsentAppUI) -> Unit
) : RecyclerView.Adapter<ConsentAppsAdapter.ScopeViewHolder>() {

    private val items = mutableListOf<ConsentAppUI>()

    class ScopeViewHolder(parent: ViewGroup, private val clickListener: (ConsentAppUI) -> Unit) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_consent_app_item, parent, false)
    ) {
        private val titleView: TextView = itemView.findViewById(R.id.vk_consent_app_item_title)
        // Stays null until the first bind, so any click before then is ignored instead of calling
        // back.
        private var app: ConsentAppUI? = null

        private fun onItemClick(view: View) {
            app?.let {
                clickListener(it)
            }
        }

        init {
            titleView.setOnClickListener(::onItemClick)
        }

        fun bind(consentAppUi: ConsentAppUI) {
            app = consentAppUi

            titleView.text = consentAppUi.app.title

            // Both branches set the background, because a recycled row would otherwise keep the
            // highlight from an app it showed before.
            if (consentAppUi.isSelected) {
                titleView.setBackgroundResource(R.drawable.vk_consent_app_item_selected_background)
            } else {
                titleView.background = null
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScopeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
        return ScopeViewHolder(parent, clickListener)
    }

    /**
     * The incoming elements are copied, so later changes to the caller's list show up only after
     * another setItems call. A full data-set notification rebinds every visible row.
     */
    fun setItems(scopes: List<ConsentAppUI>) {
        items.clear()
        items.addAll(scopes)
        notifyDataSetChanged()
    }
}
