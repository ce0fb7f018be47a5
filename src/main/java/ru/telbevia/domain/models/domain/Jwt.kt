/*
 * Response holding a status flag, a message and nullable tokens; each token carries its string,
 * ttl and exp.
 */
package ru.telbevia.domain.models.domain

data class Jwt(
    val status: Boolean,
    val message: String,
    val tokens: Tokens?
) {
    data class Tokens(val accessToken: Token, val refreshToken: Token) {
        data class Token(val token: String, val ttl: Int, val exp: Int)}
}
