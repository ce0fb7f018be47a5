/*
 * Serializable open base class with a numeric code and a message; both have defaults, so a decoded
 * payload may omit either.
 */
package ru.telbevia.domain.models.domain

import kotlinx.serialization.Serializable

@Serializable
open class BaseModel(
    val code: Int = 0,
    val message: String = ""
)
