/*
 * Tests that toJwt copies a decoded sign-in answer into Jwt field by field, nested access and
 * refresh tokens included. They also check that an answer carrying only status maps to an empty
 * message and null tokens.
 */
package ru.telbevia.app.data.global.mappers

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.telbevia.domain.models.data.JwtResponse
import ru.telbevia.domain.models.domain.Jwt

class JwtTokenMapperTest {

    /**
     * ignoreUnknownKeys lets decoding skip any key the response class does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `sign-in answer becomes the tokens the app keeps`() {
        val response = json.decodeFromString<JwtResponse>(
            """{"status":true,"message":"ok","tokens":{
                "accessToken":{"token":"a1","ttl":300,"exp":1700000300},
                "refreshToken":{"token":"r1","ttl":86400,"exp":1700086400}}}"""
        )

        assertEquals(
            Jwt(
                true, "ok",
                Jwt.Tokens(Jwt.Tokens.Token("a1", 300, 1700000300), Jwt.Tokens.Token("r1", 86400, 1700086400))
            ),
            response.toJwt()
        )
    }

    @Test
    fun `refused answer has no tokens and an empty message`() {
        val jwt = json.decodeFromString<JwtResponse>("""{"status":false}""").toJwt()

        assertEquals(false, jwt.status)
        // A missing message becomes an empty string, while missing tokens stay null.
        assertEquals("", jwt.message)
        assertNull(jwt.tokens)
    }
}
