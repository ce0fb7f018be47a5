/*
 * Displays a read-only list of permission scopes. Each row shows an optional icon, a title and an
 * optional description. bind shows or hides each optional view on every call, so recycled rows
 * never keep parts of an earlier scope. setScopes swaps in a copied list and redraws everything;
 * rows have no click handling.
 */
package com.vk.auth.ui.consent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.auth.ui.consent.VkConsentScreenContract.ScopeUI
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

internal class ScopesAdapter : RecyclerView.Adapter<ScopesAdapter.ScopeViewHolder>() {

    private val scopes = mutableListOf<ScopeUI>()

    class ScopeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_scope_item, parent, false)
    ) {
        private val iconView: ImageView = itemView.findViewById(R.id.vk_scope_item_icon)
        private val titleView: TextView = itemView.findViewById(R.id.vk_scope_item_title)
        private val descriptionView: TextView = itemView.findViewById(R.id.vk_scope_item_description)

        fun bind(scope: ScopeUI) {
            // Both branches set visibility explicitly, so a row reused from a scope with an icon
            // hides it when the new scope has none.
            if (scope.iconResId == null) {
                iconView.hide()
            } else {
                iconView.show()
                // The non-null assertion relies on the null check just above.
                iconView.setImageResource(scope.iconResId!!)
            }
            titleView.text = scope.title
            // A null description takes the elvis branch and hides the view. Otherwise the view is
            // shown with the text.
            scope.description?.let {
                descriptionView.show()
                descriptionView.text = it
            } ?: descriptionView.hide()
        }
    }

    override fun getItemCount(): Int = scopes.size

    override fun onBindViewHolder(holder: ScopeViewHolder, position: Int) {
        holder.bind(scopes[position]);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
        return ScopeViewHolder(parent)
    }

    /**
     * The incoming elements are copied into the adapter's own list before every row is rebound.
     */
    fun setScopes(scopes: List<ScopeUI>) {
        this.scopes.clear()
        this.scopes.addAll(scopes)
        notifyDataSetChanged()
    }
}
