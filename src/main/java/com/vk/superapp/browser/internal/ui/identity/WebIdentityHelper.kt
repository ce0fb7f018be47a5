/*
 * Builds the adapter item lists for the identity screens and keeps the selected card for each type
 * in SharedPreferences. The list builders take a WebIdentityContext or WebIdentityCardData and add
 * items in display order. The label helpers map the three type keys "email", "phone" and "address"
 * to string resources and throw for any other key. A selection is stored as an int id under one
 * preference key per type. getSelectedCard reads it back and falls back to the first card when no
 * card has the stored id.
 */
package com.vk.superapp.browser.internal.ui.identity

import android.content.Context
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterApp
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemAddCard
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemButton
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemCard
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemField
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemSelectCard
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterItemTitle
import com.vk.superapp.browser.internal.ui.identity.items.IdentityAdapterLimitText

internal object WebIdentityHelper {

    /**
     * Lists every card of the type, then an add button only while the card data reports the type's
     * limit as not reached.
     */
    fun buildCardItems(identityContext: WebIdentityContext, type: String): List<IdentityAdapterItem> {
        return mutableListOf<IdentityAdapterItem>().apply {
            identityContext.getCards(type).forEach { card ->
                add(IdentityAdapterItemCard(card))
            }
            if (!identityContext.isLimitReached(type)) {
                add(IdentityAdapterItem(IdentityAdapterItem.TYPE_ADD_BUTTON))
            }
        }
    }

    /**
     * Starts with the app item, then adds one row per requested type, in request order. The row
     * shows the selected card, or an add-card prompt when getSelectedCard finds nothing. Because
     * of the fallback, this happens only when the type has no cards at all.
     */
    fun buildSelectionItems(preferences: SharedPreferences, identityContext: WebIdentityContext): List<IdentityAdapterItem> {
        return mutableListOf<IdentityAdapterItem>().apply {
            add(IdentityAdapterApp(identityContext.app))
            identityContext.requestTypes.forEach { type ->
                val card = identityContext.getSelectedCard(preferences, type)
                if (card == null) {
                    add(IdentityAdapterItemAddCard(type))
                } else {
                    add(IdentityAdapterItemSelectCard(card))
                }
            }
        }
    }

    /**
     * The item built with 2 is added both before and after the input fields, enclosing them. The
     * label selector always comes first. An unrecognised type gets only the label field between
     * the two enclosing items, while a recognised one gets its own text or select fields.
     */
    fun buildFieldItems(context: Context, type: String, deleteButton: Boolean): List<IdentityAdapterItem> {
        return mutableListOf<IdentityAdapterItem>().apply {
            add(IdentityAdapterItem(2))

            add(IdentityAdapterItemField(
                "label",
                context.getString(R.string.vk_identity_label),
                IdentityAdapterItem.TYPE_SELECT_FIELD
            ))

            when(type) {
                "email" -> add(IdentityAdapterItemField(
                    "email",
                    context.getString(R.string.vk_email_placeholder),
                    IdentityAdapterItem.TYPE_TEXT_FIELD
                ))
                "phone" -> add(IdentityAdapterItemField(
                    "phone_number",
                    context.getString(R.string.vk_identity_phone),
                    IdentityAdapterItem.TYPE_TEXT_FIELD
                ))
                "address" -> {
                    // An address needs four inputs: country and city are picked from a list, while
                    // street address and postcode are typed in.
                    add(IdentityAdapterItemField(
                        "country",
                        context.getString(R.string.vk_identity_country),
                        IdentityAdapterItem.TYPE_SELECT_FIELD
                    ))
                    add(IdentityAdapterItemField(
                        "city",
                        context.getString(R.string.vk_identity_city),
                        IdentityAdapterItem.TYPE_SELECT_FIELD
                    ))
                    add(IdentityAdapterItemField(
                        "address",
                        context.getString(R.string.vk_identity_address),
                        IdentityAdapterItem.TYPE_TEXT_FIELD
                    ))
                    add(IdentityAdapterItemField(
                        "postcode",
                        context.getString(R.string.vk_identity_post_index),
                        IdentityAdapterItem.TYPE_TEXT_FIELD
                    ))
                }
            }

            add(IdentityAdapterItem(2))

            // The delete button is preceded by a default item. getRemoveLabel throws here for a
            // type other than the three known keys.
            if (deleteButton) {
                add(IdentityAdapterItem())
                add(IdentityAdapterItemButton(
                    getRemoveLabel(context, type),
                    IdentityAdapterItem.TYPE_DELETE_BUTTON
                ))
            }
        }
    }

    /**
     * After the header come three sections in a fixed order: phone, email, address. Each section
     * has a default item, a title, all of its cards, and then either an add button or, once the
     * type's limit is reached, a limit notice.
     */
    fun buildProfileItems(context: Context, cardData: WebIdentityCardData): List<IdentityAdapterItem> {
        return mutableListOf<IdentityAdapterItem>().apply {
            add(IdentityAdapterItem(IdentityAdapterItem.TYPE_HEADER))

            add(IdentityAdapterItem())
            add(IdentityAdapterItemTitle(getTypeLabel(context, "phone")))
            cardData.phones.forEach { card ->
                add(IdentityAdapterItemCard(card))
            }
            add(if (!cardData.isLimitReached("phone")) {
                IdentityAdapterItemButton(
                    "phone",
                    IdentityAdapterItem.TYPE_ADD_BUTTON
                )
            } else {
                IdentityAdapterLimitText("phone")
            })

            add(IdentityAdapterItem())
            add(IdentityAdapterItemTitle(getTypeLabel(context, "email")))
            cardData.emails.forEach { card ->
                add(IdentityAdapterItemCard(card))
            }
            add(if (!cardData.isLimitReached("email")) {
                IdentityAdapterItemButton(
                    "email",
                    IdentityAdapterItem.TYPE_ADD_BUTTON
                )
            } else {
                IdentityAdapterLimitText("email")
            })

            add(IdentityAdapterItem())
            add(IdentityAdapterItemTitle(getTypeLabel(context, "address")))
            cardData.addresses.forEach { card ->
                add(IdentityAdapterItemCard(card))
            }
            add(if (!cardData.isLimitReached("address")) {
                IdentityAdapterItemButton(
                    "address",
                    IdentityAdapterItem.TYPE_ADD_BUTTON
                )
            } else {
                IdentityAdapterLimitText("address")
            })
        }
    }

    /**
     * The colour span runs from the end of the title to the end of the text, so the separator and
     * the subtitle are tinted. For example, "Home" and "Work" give "Home · Work" with the span
     * covering 4 to 11. A null or empty subtitle returns the plain title.
     */
    fun buildSubtitledTitle(context: Context, title: String, subtitle: String?): SpannableString {
        return if (!subtitle.isNullOrEmpty()) {
            SpannableString("$title · $subtitle").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.vk_identity_subtitle)),
                    title.length,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableString(title)
        }
    }

    /**
     * This helper and the three below share one mapping and throw IllegalStateException for any
     * key other than "email", "phone" or "address".
     */
    fun getRemoveLabel(context: Context, type: String): String {
        return when(type) {
            "email" -> context.getString(R.string.vk_identity_remove_email)
            "phone" -> context.getString(R.string.vk_identity_remove_phone)
            "address" -> context.getString(R.string.vk_identity_remove_address)
            else -> throw IllegalStateException("$type not supported" )
        }
    }

    fun getAddLabel(context: Context, type: String): String {
        return when(type) {
            "email" -> context.getString(R.string.vk_identity_add_email)
            "phone" -> context.getString(R.string.vk_identity_add_phone)
            "address" -> context.getString(R.string.vk_identity_add_address)
            else -> throw IllegalStateException("$type not supported" )
        }
    }

    fun getTypeLabel(context: Context, type: String): String {
        return when(type) {
            "email" -> context.getString(R.string.vk_identity_email)
            "phone" -> context.getString(R.string.vk_identity_phone)
            "address" -> context.getString(R.string.vk_identity_address)
            else -> throw IllegalStateException("$type not supported" )
        }
    }

    /**
     * Returns the dative-case form of the type name, taken from separate string resources.
     */
    fun getTypeLabelDative(context: Context, type: String): String {
        return when(type) {
            "email" -> context.getString(R.string.vk_identity_email_dat)
            "phone" -> context.getString(R.string.vk_identity_phone_dat)
            "address" -> context.getString(R.string.vk_identity_address_dat)
            else -> throw IllegalStateException("$type not supported" )
        }
    }

    /**
     * The stored id defaults to 0 when nothing was saved. If no card has that id, the first card
     * of the type is returned. For example, stored id 7 with emails [a (id 3), b (id 5)] yields a.
     * The result is null only for an empty list or an unknown type.
     */
    fun getSelectedCard(preferences: SharedPreferences, cardData: WebIdentityCardData, type: String): WebIdentityCard? {
        return when(type) {
            "email" -> cardData.findEmailById(preferences.getInt("identity_selected_email_id", 0))
                ?: cardData.emails.takeIf { it.isNotEmpty() }?.get(0)
            "phone" -> cardData.findPhoneById(preferences.getInt("identity_selected_phone_id", 0))
                ?: cardData.phones.takeIf { it.isNotEmpty() }?.get(0)
            "address" -> cardData.findAddressById(preferences.getInt("identity_selected_address_id", 0))
                ?: cardData.addresses.takeIf { it.isNotEmpty() }?.get(0)
            else -> null
        }
    }

    /**
     * 0 stands for "no card", whether the type is unknown or has no cards.
     */
    fun getSelectedCardId(preferences: SharedPreferences, cardData: WebIdentityCardData, type: String) =
        getSelectedCard(preferences, cardData, type)?.id ?: 0

    /**
     * The key names must match the ones read in getSelectedCard. Unknown types are ignored.
     * apply() writes to disk asynchronously, and the new value is visible to reads straight away.
     */
    fun saveSelectedId(preferences: SharedPreferences, type: String, id: Int) {
        when(type) {
            "email" -> preferences.edit().putInt("identity_selected_email_id", id).apply()
            "phone" -> preferences.edit().putInt("identity_selected_phone_id", id).apply()
            "address" -> preferences.edit().putInt("identity_selected_address_id", id).apply()
        }
    }

    /**
     * Does nothing when the manager is null, no fragment has the tag, or the fragment is not a
     * DialogFragment.
     */
    fun dismissDialog(fragmentManager: FragmentManager?, dialogTag: String) {
        val fragment = fragmentManager?.findFragmentByTag(dialogTag)
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
    }
}
