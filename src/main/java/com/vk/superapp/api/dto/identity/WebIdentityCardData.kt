/*
 * Holds a user's phone, email and address cards along with country, city and per-type limit lists,
 * and can be serialized in a fixed order. Cards are reached by the type strings "phone", "email"
 * and "address". getCards returns the stored list itself, so adding, replacing and removing cards
 * all act on the same lists. Unsaved labels are grouped by type once, during construction.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer

data class WebIdentityCardData(
    val phones: MutableList<WebIdentityPhone>,
    val emails: MutableList<WebIdentityEmail>,
    val addresses: MutableList<WebIdentityAddress>,
    val countries: MutableList<WebCountry>,
    val cities: MutableList<WebCity>,
    val limits: MutableList<WebIdentityLimit>
) : Serializer.StreamParcelableAdapter() {
    /**
     * Only init fills this map, so cards added or removed later do not change the labels it holds.
     */
    private val labelsByType = hashMapOf<String, ArrayList<WebIdentityLabel>>()

    /**
     * Reads the lists in the same order that serializeTo writes them; the !! throws if any list
     * reads back as null.
     */
    constructor(s: Serializer) : this(
        s.readArrayList(WebIdentityPhone::class.java.classLoader)!!,
        s.readArrayList(WebIdentityEmail::class.java.classLoader)!!,
        s.readArrayList(WebIdentityAddress::class.java.classLoader)!!,
        s.readArrayList(WebCountry::class.java.classLoader)!!,
        s.readArrayList(WebCity::class.java.classLoader)!!,
        s.readArrayList(WebIdentityLimit::class.java.classLoader)!!
    )

    /**
     * This runs after the constructor properties are assigned, so the card lists are already
     * available here.
     */
    init {
        // Collect the distinct unsaved labels of each card type
        collectLabels("phone")
        collectLabels("email")
        collectLabels("address")
    }

    private fun collectLabels(type: String) {
        val labels = arrayListOf<WebIdentityLabel>()
        getCards(type).forEach {
            val label = it.label
            // indexOf depends on the label's equals, so each label is kept once, in the order it
            // first appears.
            if (label.isUnsaved && labels.indexOf(label) == -1) {
                labels.add(label)
            }
        }
        if (labels.isNotEmpty()) {
            labelsByType[type] = labels
        }
    }

    fun addCard(card: WebIdentityCard) {
        // Finds the last card of the same type with the same id. For example, if the phone ids are
        // [3, 5], adding a phone with id 5 gives index 1; that card is removed and the new one is
        // inserted at 1, so it keeps its place. An unknown type gives -1 and the when below adds
        // nothing.
        val editIndex = card?.let { getCards(card.type).indexOfLast { card.id == it.id } } ?: -1
        if (editIndex != -1) {
            removeCardAt(card.type, editIndex)
        }
        when (card.type) {
            "phone" -> if (editIndex == -1) phones.add(card as WebIdentityPhone) else phones.add(editIndex, card as WebIdentityPhone)
            "email" -> if (editIndex == -1) emails.add(card as WebIdentityEmail) else emails.add(editIndex, card as WebIdentityEmail)
            "address" -> if (editIndex == -1) addresses.add(card as WebIdentityAddress) else addresses.add(editIndex, card as WebIdentityAddress)
        }
    }

    fun findCard(type: String, id: Int): WebIdentityCard? = when (type) {
        "phone" -> findPhoneById(id)
        "email" -> findEmailById(id)
        "address" -> findAddressById(id)
        else -> null
    }

    /**
     * singleOrNull returns null both when nothing matches and when more than one entry matches.
     */
    fun findCountryById(countryId: Int) = countries.singleOrNull { it.id == countryId }

    fun findCityById(cityId: Int) = cities.singleOrNull { it.id == cityId }

    fun findPhoneById(phoneId: Int) = phones.singleOrNull { it.id == phoneId }

    fun findEmailById(emailId: Int) = emails.singleOrNull { it.id == emailId }

    /**
     * Addresses are matched on addressId, not on id.
     */
    fun findAddressById(addressId: Int) = addresses.singleOrNull { it.addressId == addressId }

    /**
     * For known types the cast returns the stored list object, so changes made through it change
     * this data. Any other type gets a new empty list.
     */
    fun getCards(type: String): ArrayList<WebIdentityCard> = when (type) {
        "phone" -> phones as ArrayList<WebIdentityCard>
        "email" -> emails as ArrayList<WebIdentityCard>
        "address" -> addresses as ArrayList<WebIdentityCard>
        else -> arrayListOf()
    }

    /**
     * Types that had no unsaved labels at construction get a new empty list.
     */
    fun getLabels(type: String): ArrayList<WebIdentityLabel> {
        return if (type in labelsByType) {
            labelsByType[type]!!
        } else {
            arrayListOf()
        }
    }

    /**
     * Adds the city only if no equal city is already present.
     */
    fun addCity(city: WebCity) {
        val editIndex = cities.indexOf(city)
        if (editIndex == -1) cities.add(city)
    }

    fun addCountry(country: WebCountry) {
        val editIndex = countries.indexOf(country)
        if (editIndex == -1) countries.add(country)
    }

    fun removeCard(removedUserCard: WebIdentityCard?) {
        if (removedUserCard == null) {
            return
        }
        removeCardAt(removedUserCard.type, getCards(removedUserCard.type).indexOfLast { removedUserCard.id == it.id })
    }

    fun removeCardAt(type: String, index: Int) {
        when (type) {
            "phone" -> phones.removeAt(index)
            "email" -> emails.removeAt(index)
            "address" -> addresses.removeAt(index)
        }
    }

    /**
     * This needs exactly one limit entry for the type, or the !! throws. For example, two phones
     * with a phone maxCount of 2 gives true.
     */
    fun isLimitReached(type: String): Boolean {
        val cards = getCards(type).size
        val limit = limits.singleOrNull { it.type == type }
        return cards >= limit!!.maxCount
    }

    /**
     * Returns true at the first requested phone, email or address type whose list is empty. Other
     * type names are ignored, and an empty request list gives false.
     */
    fun hasEmptyType(requestTypes: List<String>): Boolean {
        for (requestType in requestTypes) {
            // check required data from identity cards, not all
            if (requestType == "phone" && phones.isEmpty() ||
                requestType == "email" && emails.isEmpty() ||
                requestType == "address" && addresses.isEmpty()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The write order must match the read order in the Serializer constructor.
     */
    override fun serializeTo(s: Serializer) {
        s.writeList(phones)
        s.writeList(emails)
        s.writeList(addresses)
        s.writeList(countries)
        s.writeList(cities)
        s.writeList(limits)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field that Java code and the serializer can reach
         * directly.
         */
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityCardData> = object : Serializer.Creator<WebIdentityCardData> {
            override fun createFromSerializer(s: Serializer): WebIdentityCardData {
                return WebIdentityCardData(s)
            }

            override fun newArray(size: Int) = Array<WebIdentityCardData?>(size) { null }
        }
    }
}
