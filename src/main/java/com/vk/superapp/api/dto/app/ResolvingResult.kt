/*
 * Holds an application, its embedded URL and a group id, and compares by value. equals and
 * hashCode both use all three fields, so equal results also hash alike.
 */
package com.vk.superapp.api.dto.app

class ResolvingResult(
    val app: WebApiApplication,
    val embeddedUrl: WebAppEmbeddedUrl,
    val groupId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolvingResult) return false
        if (app != other.app) return false
        if (embeddedUrl != other.embeddedUrl) return false
        if (groupId != other.groupId) return false
        return true
    }

    /**
     * Combines the field hashes in declaration order, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + embeddedUrl.hashCode()
        result = 31 * result + groupId.hashCode()
        return result
    }

    override fun toString(): String = "ResolvingResult(app=$app, embeddedUrl=$embeddedUrl, groupId=$groupId)"
}
