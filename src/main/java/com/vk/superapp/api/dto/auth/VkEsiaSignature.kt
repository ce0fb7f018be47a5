/*
 * Groups the timestamp, scope, state and secret strings of a signature as a value type, with
 * equality and hashing written by hand over all four fields in declaration order.
 */
package com.vk.superapp.api.dto.auth

class VkEsiaSignature(
        val timestamp: String,
        val scope: String,
        val state: String,
        val secret: String
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VkEsiaSignature -> false
            timestamp != other.timestamp -> false
            scope != other.scope -> false
            state != other.state -> false
            secret != other.secret -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        // Each step multiplies the running result by 31 before adding the next field's hash, so
        // field order changes the result.
        result = 31 * result + scope.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + secret.hashCode()
        return result
    }

    override fun toString(): String {
        return "VkEsiaSignature(timestamp=$timestamp, scope=$scope, state=$state, secret=$secret)"
    }


}
