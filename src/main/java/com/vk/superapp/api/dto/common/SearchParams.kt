/*
 * Holds a search location as country and city ids plus the objects they came from, for subclasses
 * to extend. The setters keep each id in step with its object, using 0 for null, while isEmpty,
 * equals and hashCode look only at the ids. appendLocation feeds the names into
 * LocalizedStringBuilder.
 */
package com.vk.superapp.api.dto.common

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.dto.identity.WebCountry
import kotlin.text.StringsKt

abstract class SearchParams : Serializer.StreamParcelableAdapter() {
    var cityId = 0
        private set
    var countryId = 0
        private set

    var city: WebCity? = null
        private set

    /**
     * No public getter; only serializeTo, appendLocation and copyFrom read it.
     */
    private var country: WebCountry? = null

    open val isEmpty: Boolean
        get() = countryId == 0 && cityId == 0

    /**
     * The order is countryId, cityId, country, city, and reading back must follow the same order.
     */
    override fun serializeTo(dest: Serializer) {
        dest.writeInt(countryId)
        dest.writeInt(cityId)
        dest.writeParcelable(country)
        dest.writeParcelable(city)
    }

    fun setCity(city: WebCity?) {
        // A city with id 42 gives cityId 42; null gives 0.
        cityId = (city?.id) ?: 0
        this.city = city
    }

    fun setCountry(country: WebCountry?) {
        countryId = (country?.id) ?: 0
        this.country = country
    }

    open fun clear() {
        setCity(null)
        setCountry(null)
    }

    /**
     * Country comes first, so with both set the text reads name, then title; a null part is
     * skipped.
     */
    fun appendLocation(builder: LocalizedStringBuilder) {
        country?.let { builder.appendSeparated(it.name) }
        city?.let { builder.appendSeparated(it.title) }
    }

    /**
     * Assigns the fields directly instead of through the setters, so the ids and objects of sp are
     * taken exactly as stored.
     */
    open fun <T : SearchParams> copyFrom(sp: T) {
        countryId = sp.countryId
        cityId = sp.cityId
        country = sp.country
        city = sp.city
    }

    // Only the ids take part in equality, not the country and city objects.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParams) return false
        return countryId == other.countryId && cityId == other.cityId
    }

    override fun hashCode(): Int {
        var result = countryId
        result = 31 * result + cityId
        return result
    }

    companion object

    // Joins the appended parts with ", ".
    class LocalizedStringBuilder {
        private val buffer = StringBuilder()

        /**
         * Only the first value goes through StringsKt.r; each later one follows ", " unchanged.
         */
        fun appendSeparated(value: String) {
            if (buffer.isEmpty()) buffer.append(StringsKt.r(value)) else buffer.append(", ").append(value)
        }

        fun appendCapitalized(value: String) {
            if (buffer.isEmpty()) buffer.append(StringsKt.r(value)) else buffer.append(", ")
                .append(StringsKt.x(value))
        }

        override fun toString(): String {
            return buffer.toString()
        }
    }
}
