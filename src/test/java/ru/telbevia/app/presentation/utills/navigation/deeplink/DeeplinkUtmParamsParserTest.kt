/*
 * Calls DeeplinkUtmParamsParser.handleUtmParams with a parsed Uri, a referrer and the link's
 * source type, and checks the map of attribution keys it returns. A universal link takes its
 * source, medium and campaign from the utm query parameters, with the source normalised. Without a
 * medium, the referrer and the link type decide the channel. A push link names its screen by host
 * and carries a JSON data parameter. A link the parser does not recognise maps each of the three
 * keys to nd.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkUtmParamsParser.CHANNEL_KEY
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkUtmParamsParser.C_KEY
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkUtmParamsParser.PID_KEY

/** The attribution a link carries into the app, by where the link came from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkUtmParamsParserTest {

    private fun parse(link: String, referrer: String?, from: DeepLinkHostType) =
        DeeplinkUtmParamsParser.handleUtmParams(Uri.parse(link), referrer, from)

    @Test
    fun `a universal link takes its source, medium and campaign from the utm marks`() {
        val link = "https://store.example/catalog/?utm_source=yandex.direct&utm_medium=cpc&utm_campaign=sale"

        val params = parse(link, null, DeepLinkHostType.FROM_UL)

        // The dot is dropped from the source and _int is appended.
        assertEquals("yandexdirect_int", params[PID_KEY])
        assertEquals("cpc", params[CHANNEL_KEY])
        assertEquals("sale", params[C_KEY])
        // The whole link is kept under af_sub2, and a seven-day re-engagement window is added.
        assertEquals(link, params["af_sub2"])
        assertEquals("7d", params["af_reengagement_window"])
    }

    @Test
    fun `without a medium the referrer decides the channel`() {
        val link = "https://store.example/catalog/"

        // One app package as referrer counts as organic and another as referral; with no referrer
        // the channel is none and the source is direct.
        assertEquals("organic", parse(link, "com.google.android.gm", DeepLinkHostType.FROM_UL)[CHANNEL_KEY])
        assertEquals("referral", parse(link, "ru.mail.mailapp", DeepLinkHostType.FROM_UL)[CHANNEL_KEY])
        assertEquals("none", parse(link, null, DeepLinkHostType.FROM_UL)[CHANNEL_KEY])
        assertEquals("direct", parse(link, null, DeepLinkHostType.FROM_UL)[PID_KEY])
        // For a FROM_ONELINK link, a referrer host gives its own channel, and with no referrer the
        // campaign is nd.
        assertEquals("web_banner_hoff", parse(link, "hoff.ru", DeepLinkHostType.FROM_ONELINK)[CHANNEL_KEY])
        assertEquals("nd", parse(link, null, DeepLinkHostType.FROM_ONELINK)[C_KEY])
    }

    @Test
    fun `a push link to a known screen is counted as the push campaign it names`() {
        // Encoded so the JSON's quotes and braces survive inside the query; the product host is
        // the known screen.
        val product = Uri.encode("""{"name":"","articul":"123"}""")

        val push = parse("app://product?data=$product", null, DeepLinkHostType.FROM_PUSH)
        val unknown = parse("app://elsewhere?data=not-json", null, DeepLinkHostType.FROM_DEEPLINK)

        // A push to that screen is counted under a fixed source and the push channel, with the
        // campaign name for product offers.
        assertEquals(mapOf(PID_KEY to "rubbles", CHANNEL_KEY to "push", C_KEY to "Товарное предложение"), push)
        // An unknown host whose data is not JSON must still give a full map, not fail.
        assertEquals(mapOf(PID_KEY to "nd", CHANNEL_KEY to "nd", C_KEY to "nd"), unknown)
    }
}
