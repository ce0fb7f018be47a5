/*
 * Converts a JWT response into the domain Jwt: a null message becomes empty, and tokens stay null
 * when absent; otherwise the access and refresh tokens are copied field by field.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.JwtResponse
import ru.telbevia.domain.models.domain.Jwt

public fun JwtResponse.toJwt(): Jwt =
    Jwt(
        status,
        message.orEmpty(),
        tokens?.let {
            Jwt.Tokens(
                Jwt.Tokens.Token(it.accessToken.token, it.accessToken.ttl, it.accessToken.exp),
                Jwt.Tokens.Token(it.refreshToken.token, it.refreshToken.ttl, it.refreshToken.exp)
            )
        }
    )
