/*
 * Describes a serializable response body whose four fields are all optional.
 */
package ru.telbevia.app.data.global.network.responses

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from input decode without error.
 */
@Serializable
data class BaseModelPhoneResponse(
    var remain: Int? = null,
    val code: Int? = null,
    val message:String? = null,
    val phone:String? = null,
)
