/*
 * Holds the outcome of an email creation request: a status flag, an optional reason and optional
 * suggested strings, compared and hashed by all three values.
 */
package com.vk.superapp.api.dto.email

class EmailCreationResponse(
    val status: Boolean,
    val reason: String?,
    val suggestions: List<String>?
) {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailCreationResponse) return false

        if (status != other.status) return false
        if (reason != other.reason) return false
        if (suggestions != other.suggestions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (status) 1 else 0
        // reason is nullable, but Kotlin's Any?.hashCode() gives 0 for null, so this does not
        // throw.
        result = 31 * result + reason.hashCode()
        result = 31 * result + (suggestions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmailCreationResponse(status=$status, reason=$reason, suggestions=$suggestions)"
    }
}
