/*
 * Builds the identity selection screen: a header about the app, then one row per identity type. A
 * type row either shows a chosen card or offers to add one. WebIdentityHelper.buildSelectionItems
 * builds the rows once, at construction, from the stored preferences and the context. View type 3
 * is built in code as an IdentityHeaderView. Other view types are inflated using the view type as
 * the layout resource. Both kinds of type row report a tap through clickIdentity with the context
 * and that row's identity type string, so the callback receives no card id.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.setOnClick
import com.vk.core.preference.Preference
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext
import com.vk.superapp.browser.internal.ui.identity.WebIdentityHelper
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterApp
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemAddCard
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemSelectCard
import com.vk.superapp.browser.internal.ui.identity.views.IdentityHeaderView

internal class IdentityContextAdapter(
    private val identityContext: WebIdentityContext,
    private val clickIdentity: (WebIdentityContext, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computed once. Later changes to preferences or to the context's cards do not reach this list
     * unless a new adapter is made.
     */
    private val items = WebIdentityHelper.buildSelectionItems(
        Preference.getPreferences(),
        identityContext
    )

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        // This when has no else branch, so a holder of any other class is left as created.
        when (holder) {
            is HeaderHolder -> holder.bind(data as IdentityAdapterApp)
            is AddCardHolder -> holder.bind((data as IdentityAdapterItemAddCard).type)
            is SelectCardHolder -> holder.bind((data as IdentityAdapterItemSelectCard).card)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Header with the app info
            3 -> {
                // Created without a parent, so no layout params come from inflation. Setting them
                // here makes the header span the full width and wrap its height.
                val view = IdentityHeaderView(parent.context)
                view.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                HeaderHolder(view)
            }
            IdentityAdapterItem.selectCardViewType -> {
                // As with the add-card type, the view type doubles as the layout resource to
                // inflate.
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                SelectCardHolder(view)
            }
            IdentityAdapterItem.addCardViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                AddCardHolder(view)
            }
            else -> throw IllegalStateException("unsupported this viewType")
        }

    inner class SelectCardHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView = view.findViewById<TextView>(R.id.m0)
        private val selectedView = view.findViewById<TextView>(R.id.g0)

        init {
            // The tinted icon goes in the right-hand compound slot and is set once per holder,
            // because it never changes with the bound card.
            selectedView.setCompoundDrawablesWithIntrinsicBounds(
                null, null, VkThemeHelperBase.getDrawableTintedWithAttr(
                    selectedView.context,
                    R.drawable.D,
                    R.attr.r
                ), null
            )

            view.setOnClick {
                // Only the card's type is passed on, not its id, so the callback works per
                // identity type.
                val item = items[adapterPosition] as IdentityAdapterItemSelectCard
                clickIdentity(identityContext, item.card.type)
            }
        }

        fun bind(identityCard: WebIdentityCard) {
            // The row title is the label for the type. The card's own title and subtitle are
            // merged into the second line.
            titleView.text = WebIdentityHelper.getTypeLabel(titleView.context, identityCard.type)
            selectedView.text = WebIdentityHelper.buildSubtitledTitle(
                selectedView.context,
                identityCard.title,
                identityCard.subtitle
            )
        }
    }

    inner class AddCardHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView = view.findViewById<TextView>(R.id.m0)
        private val addView = view.findViewById<TextView>(R.id.b)

        init {
            // The add icon takes the left-hand compound slot, opposite the select row's icon, and
            // is also set once per holder.
            addView.setCompoundDrawablesWithIntrinsicBounds(
                VkThemeHelperBase.getDrawableTintedWithAttr(
                    titleView.context,
                    R.drawable.s,
                    R.attr.a
                ), null, null, null
            )

            view.setOnClick {
                val item = items[adapterPosition] as IdentityAdapterItemAddCard
                // This goes through the same callback as a select tap. The receiver gets only the
                // type and cannot tell an add tap from a select tap.
                clickIdentity(identityContext, item.type)
            }
        }

        fun bind(type: String) {
            titleView.text = WebIdentityHelper.getTypeLabel(titleView.context, type)
            addView.text = WebIdentityHelper.getAddLabel(addView.context, type)
        }
    }


    private inner class HeaderHolder(view: IdentityHeaderView) : RecyclerView.ViewHolder(view) {
        fun bind(item: IdentityAdapterApp) {
            (itemView as IdentityHeaderView).run {
                bind(item.app)
                // isComplete is read on every bind, so rebinding the header reflects the context's
                // completeness at that moment.
                if (identityContext.isComplete) {
                    setMessage(R.string.K1)
                } else {
                    setMessage(R.string.P0)
                }
            }
        }
    }
}
