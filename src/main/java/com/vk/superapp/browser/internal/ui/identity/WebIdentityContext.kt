/*
 * Bundles one identity request from a mini app (the requested type keys, the user's stored
 * identity cards, the app and a request code) so that it can be written to a Serializer, rebuilt
 * from one, and turned into the JSON answer. The card picked for each type is not held here. It is
 * read from SharedPreferences through WebIdentityHelper, so buildJson always reflects the
 * selection most recently saved there. lastType is the only mutable field, and it is carried
 * through serialization.
 */
package com.vk.superapp.browser.internal.ui.identity

import android.content.SharedPreferences
import com.vk.core.extensions.join
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import org.json.JSONObject

/**
 * requestTypes holds keys such as "email", "phone" or "address". They are stored as one
 * comma-joined string, so a key containing a comma would be split into pieces when the object is
 * read back.
 */
internal class WebIdentityContext(
    val requestTypes: List<String>,
    val identityCard: WebIdentityCardData,
    val app: WebApiApplication,
    val requestCode: Int,
    var lastType: String? = null
) : Serializer.StreamParcelableAdapter() {

    /**
     * The write order is requestCode, types, card data, app, lastType. The Serializer constructor
     * below must read the fields in exactly this order, or every later field is misread.
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(requestCode)
        s.writeString(requestTypes.join(","))
        s.writeStreamParcelable(identityCard)
        s.writeParcelable(app)
        s.writeString(lastType)
    }

    // Named arguments keep the order in which the fields were written
    constructor(s: Serializer) : this(
        requestCode = s.readInt(),
        requestTypes = s.readString()!!.split(","),
        identityCard = s.readStreamParcelable<WebIdentityCardData>(WebIdentityCardData::class.java.classLoader)!!,
        app = s.readParcelable<WebApiApplication>(WebApiApplication::class.java.classLoader)!!,
        lastType = s.readString()
    )

    val appId: Long
        get() = app.id

    /**
     * Returns null when isComplete() reports true. Otherwise the object gets one key per requested
     * type that has a selected card. A type with no card is skipped, and a repeated type just
     * rewrites the same key. For example, types ["email","phone"] with only an email card give
     * {"email": ...}.
     */
    fun buildJson(preferences: SharedPreferences): JSONObject? {
        if (isComplete()) return null

        val result = JSONObject()
        requestTypes.forEach { type ->
            val card = getSelectedCard(preferences, type) ?: return@forEach
            when (card) {
                is WebIdentityEmail -> result.put("email", card.email)
                is WebIdentityPhone -> result.put("phone", card.number)
                is WebIdentityAddress -> {
                    val address = JSONObject()
                    // The card stores country and city as ids. These are resolved to titles
                    // through the card data, and an id with no match throws on the !!.
                    address.put("country", identityCard.findCountryById(card.countryId)!!.title)
                    address.put("city", identityCard.findCityById(card.cityId)!!.title)
                    address.put("specified_address", card.address)

                    // An empty postcode is left out rather than sent as an empty string.
                    if (card.postcode.isNotEmpty()) {
                        address.put("postal_code", card.postcode)
                    }

                    result.put("address", address)
                }
            }
        }
        return result
    }

    /**
     * Thin wrappers pass this context's card data to WebIdentityHelper or WebIdentityCardData, so
     * callers need only the context.
     */
    fun getSelectedCard(preferences: SharedPreferences, type: String): WebIdentityCard? {
        return WebIdentityHelper.getSelectedCard(preferences, identityCard, type)
    }

    fun getCards(type: String): ArrayList<WebIdentityCard> {
        return identityCard.getCards(type)
    }

    fun getSelectedCardId(preferences: SharedPreferences, type: String): Int {
        return WebIdentityHelper.getSelectedCardId(preferences, identityCard, type)
    }

    fun isComplete(): Boolean {
        return identityCard.hasEmptyType(requestTypes)
    }

    fun isLimitReached(type: String): Boolean {
        return identityCard.isLimitReached(type)
    }

    /**
     * CREATOR lets the Serializer rebuild instances through the stream constructor above.
     */
    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebIdentityContext> {
            override fun newArray(size: Int): Array<WebIdentityContext?> = arrayOfNulls(size)
            override fun createFromSerializer(s: Serializer): WebIdentityContext = WebIdentityContext(s)
        }
    }
}
