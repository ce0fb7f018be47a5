/*
 * People-search filter model that adds gender, an age range and a relationship to the fields kept
 * by SearchParams. The overrides of g, h and i each call the superclass first and then handle the
 * four added fields, so base state and added state stay in step. copy fills a fresh instance
 * through i. t returns null when g reports nothing set; otherwise it feeds the builder one piece
 * per non-initial filter. equals and hashCode combine the superclass result with the four fields.
 */
package com.vk.search.models

import android.content.Context
import com.vk.core.serialize.Serializer
import com.vk.search.R
import com.vk.superapp.api.dto.common.SearchParams

class VkPeopleSearchParams : SearchParams() {

    var gender: Int = 0
    var ageFrom: Int = 0
    var ageTo: Int = 0
    /**
     * Compared by identity (===) with defaultRelation in g, equals and t, so only that same
     * instance counts as unset.
     */
    var relationship: VkRelation = defaultRelation

    /**
     * True only when the superclass check holds and all four added fields still hold their initial
     * values; t relies on this to return null.
     */
    override fun g(): Boolean =
        super.g() && gender == 0 && ageFrom == 0 && ageTo == 0 && relationship === defaultRelation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass never equals a
        // VkPeopleSearchParams.
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false
        val that = other as VkPeopleSearchParams
        if (gender != that.gender) return false
        if (ageFrom != that.ageFrom) return false
        return if (ageTo != that.ageTo) false else relationship === that.relationship
    }

    override fun h() {
        super.h()
        gender = 0
        ageFrom = 0
        ageTo = 0
        relationship = defaultRelation
    }

    /**
     * Mixes the same four fields that equals compares, using multiplier 31; identical relationship
     * instances give equal hashes, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + gender
        result = 31 * result + ageFrom
        result = 31 * result + ageTo
        result = 31 * result + relationship.hashCode()
        return result
    }

    override fun <T : SearchParams> i(sp: T) {
        super.i(sp)
        // sp must be a VkPeopleSearchParams; any other SearchParams subtype makes this cast throw
        // ClassCastException.
        val params = sp as VkPeopleSearchParams
        gender = params.gender
        ageFrom = params.ageFrom
        ageTo = params.ageTo
        relationship = params.relationship
    }

    fun copy(): VkPeopleSearchParams {
        val params = VkPeopleSearchParams()
        params.i(this)
        return params
    }

    override fun t(context: Context): String? {
        if (g()) return null
        val builder = SearchParams.LocalizedStringBuilder()
        c(builder)
        // Gender codes: 2 is male, 1 is female
        if (gender == 2) {
            builder.a(context.getString(R.string.h))
        } else if (gender == 1) {
            builder.a(context.getString(R.string.g))
        }
        val ageFromStr = context.getString(R.string.vk_from)
        val ageToStr = context.getString(R.string.vk_to)
        // Zero means unset, so an age bound of 0 cannot be expressed; e.g. ageFrom 18 and ageTo 0
        // yield only the "from 18" text.
        if (ageFrom != 0 && ageTo != 0) {
            builder.a("$ageFromStr $ageFrom $ageToStr $ageTo")
        } else if (ageFrom != 0) {
            builder.a("$ageFromStr $ageFrom")
        } else if (ageTo != 0) {
            builder.a("$ageToStr $ageTo")
        }
        if (relationship !== defaultRelation) {
            builder.a(
                relationship.getName(
                    context,
                    gender == 2
                )
            )
        }
        return builder.toString()
    }

    companion object {

        val defaultRelation: VkRelation = VkRelation.none

        @JvmField
        val CREATOR = object : Serializer.Creator<VkPeopleSearchParams?> {

            override fun newArray(size: Int) = arrayOfNulls<VkPeopleSearchParams>(size)

            // Reads nothing from s and returns an instance with all initial values.
            override fun createFromSerializer(s: Serializer) = VkPeopleSearchParams()
        }
    }
}
