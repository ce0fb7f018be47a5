/*
 * Carries the data a consent screen needs: an optional client id, the client name and icon URL,
 * optional scopes and the policy links. serializeTo writes these fields to a Serializer stream,
 * and CREATOR reads them back in the same order to rebuild the object. Equality and hashing cover
 * all five fields, so two instances built from the same stream compare equal.
 */
package com.vk.auth.ui.consent

import com.vk.auth.main.TermsLink
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthAppScope

internal class ConsentScreenInfo(
    private val clientId: Int?,
    val clientName: String,
    val clientIconUrl: String,
    val scopeList: List<VkAuthAppScope>?,
    val listOfPolicyLinks: List<TermsLink>
) : Serializer.StreamParcelableAdapter() {
    /**
     * The order and nullability here must match createFromSerializer exactly: a nullable int, two
     * strings, a nullable list and a list. Any mismatch would misread every field that follows.
     */
    override fun serializeTo(serializer: Serializer) {
        serializer.run {
            writeNullableInt(clientId)
            writeString(clientName)
            writeString(clientIconUrl)
            writeNullableList(scopeList)
            writeList(listOfPolicyLinks)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentScreenInfo) return false

        if (clientId != other.clientId) return false
        if (clientName != other.clientName) return false
        if (clientIconUrl != other.clientIconUrl) return false
        // Lists compare element by element. A null scopeList equals only another null, not an
        // empty list.
        if (scopeList != other.scopeList) return false
        if (listOfPolicyLinks != other.listOfPolicyLinks) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing a null clientId gives 0, as the null-safe hashCode does for scopeList below.
        var result = clientId.hashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + clientIconUrl.hashCode()
        result = 31 * result + (scopeList?.hashCode() ?: 0)
        result = 31 * result + listOfPolicyLinks.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConsentScreenInfo(" +
            "clientId=$clientId, " +
            "clientName=$clientName, " +
            "clientIconUrl=$clientIconUrl, " +
            "scopeList=$scopeList, " +
            "listOfPolicyLinks=$listOfPolicyLinks" +
            ")"
    }

    companion object {
        /**
         * Exposes CREATOR as a plain static field rather than through a getter, so Java code can
         * reach it directly.
         */
        @JvmField
        val CREATOR: Serializer.Creator<ConsentScreenInfo> = object : Serializer.Creator<ConsentScreenInfo> {
            override fun createFromSerializer(serializer: Serializer): ConsentScreenInfo {
                return ConsentScreenInfo(
                    clientId = serializer.readNullableInt(),
                    clientName = serializer.readString()!!,
                    clientIconUrl = serializer.readString()!!,
                    scopeList = serializer.readNullableList(VkAuthAppScope::class.java.classLoader),
                    listOfPolicyLinks = serializer.readList(TermsLink::class.java.classLoader)
                )
            }

            // Returns an array of nulls of the requested size for callers that fill it one element
            // at a time.
            override fun newArray(size: Int): Array<ConsentScreenInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
