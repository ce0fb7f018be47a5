/*
 * Shows the cards of one identity type from a WebIdentityContext, and can also show an add-button
 * row, then reports taps through the selectCard callback. The item list is built once, at
 * construction, by WebIdentityHelper.buildCardItems. Each item's viewType picks its holder class
 * and is also passed as the layout resource to inflate. A card tap passes that card's id, and an
 * add-button tap passes null. Only rows whose card id equals selectedId show the check icon.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.setOnClick
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext
import com.vk.superapp.browser.internal.ui.identity.WebIdentityHelper
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemCard
import com.vk.superapp.utils.DrawableHelper

internal class IdentityAdapter(
    private val identityContext: WebIdentityContext,
    private val type: String,
    private val selectedId: Int,
    private val selectCard: (String, cardId: Int?, identityContext: WebIdentityContext) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor arguments, and nothing in this class rebuilds it, so a
     * changed context or type needs a new adapter.
     */
    private val items: List<IdentityAdapterItem> =
        WebIdentityHelper.buildCardItems(identityContext, type)

    private fun isSelected(id: Int): Boolean = selectedId == id

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Dispatches on the holder's class rather than on the item's type. Any other holder class is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is ButtonHolder -> holder.bind()
        is Holder -> holder.bind(items[position] as IdentityAdapterItemCard)
        else -> {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            IdentityAdapterItem.buttonViewType -> {
                // The view type value is itself the layout resource inflated here, so the item
                // view types must be valid layout ids.
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                ButtonHolder(view)
            }
            IdentityAdapterItem.cardViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                Holder(view)
            }
            else -> throw IllegalStateException("unsupported this viewType")
        }

    inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The label depends only on the adapter's type, so every button row shows the same text.
         */
        fun bind() {
            (itemView as TextView).text = WebIdentityHelper.getAddLabel(itemView.context, type)
        }

        init {
            // A null card id is what tells the callback this was the add row and not an existing
            // card.
            itemView.setOnClick {
                selectCard(type, null, identityContext)
            }
        }
    }


    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView = view.findViewById<TextView>(R.id.m0)
        private val subtitleView = view.findViewById<TextView>(R.id.k0)
        private val checkView = view.findViewById<ImageView>(R.id.h)

        init {
            // Tinted once per holder because the icon never depends on the bound item. bind only
            // toggles its visibility.
            checkView.setImageDrawable(
                DrawableHelper.getTintedDrawable(
                    itemView.context, R.drawable.B, R.color.c
                )
            )
            itemView.setOnClick {
                // Reads the item at the holder's current adapter position when tapped, instead of
                // keeping the item from bind.
                val item = items[adapterPosition] as IdentityAdapterItemCard
                selectCard(type, item.card.id, identityContext)
            }
        }

        fun bind(item: IdentityAdapterItemCard) {
            titleView.text = item.card.title
            subtitleView.text = item.card.subtitle

            // GONE rather than INVISIBLE, so rows that are not selected give up the icon's space.
            if (isSelected(item.card.id)) {
                checkView.visibility = View.VISIBLE
            } else {
                checkView.visibility = View.GONE
            }
        }
    }
}
