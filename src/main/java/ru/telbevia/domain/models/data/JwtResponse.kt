/*
 * Models a serializable reply with a status flag, an optional message, and optional access and
 * refresh tokens.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * The null defaults let kotlinx.serialization accept payloads that omit message or tokens.
 */
@Serializable
data class JwtResponse(
    val status: Boolean,
    val message: String? = null,
    val tokens: Tokens? = null
) {
	@Serializable
	data class Tokens(
		val accessToken: Token,
		val refreshToken: Token
	) {
		@Serializable
		data class Token(
			val token: String,
			val ttl: Int,
			val exp: Int
		)
	}
}
