/*
 * Turns an incoming link's query parameters, or a push's JSON payload, into a flat string map of
 * attribution keys such as pid, af_channel and c. handleUtmParams is the entry point: it returns
 * an empty map for a null uri, and otherwise picks one of three builders by DeepLinkHostType.
 * Those builders cover universal-link UTM mapping, one-link parameters, and the JSON in the "data"
 * query parameter for deeplinks and pushes. Each call builds a new map, so no state is shared
 * between calls. Missing values fall back to fixed words such as "direct", "referral", "none" or
 * "nd".
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.net.Uri
import com.google.gson.Gson
import ru.telbevia.app.presentation.utills.extension.orFalse

object DeeplinkUtmParamsParser {
    const val C_KEY = "c"
    private const val NAME_KEY = "name"
    private const val ARTICUL_KEY = "articul"
    private const val DATA_KEY = "data"
    private const val ARTICUL_OFFER = "Товарное предложение"

    const val PID_KEY = "pid"
    private const val REENGAGEMENT_KEY = "af_reengagement_window"
    private const val REDIRECT_KEY = "af_redirect"
    private const val SUB2_KEY = "af_sub2"
    private const val SUB1_KEY = "af_sub1"
    private const val AD_KEY = "af_ad"
    private const val ADSET_KEY = "af_adset"
    const val CHANNEL_KEY = "af_channel"

    const val URL_PARAMS_KEY = "url_params"
    const val UTM_CAMPAIGN_KEY = "utm_campaign"
    const val UTM_MEDIUM_KEY = "utm_medium"
    const val UTM_SOURCE_KEY = "utm_source"
    private const val UTM_TERM_KEY = "utm_term"
    private const val UTM_CONTENT_KEY = "utm_content"
    private const val RETARGETING_KEY = "is_retargeting"

    private const val YANDEX_DIRECT = "yandex.direct"
    private const val WEB_BANNER_HOFF = "web_banner_hoff"
    private const val DIRECT = "direct"
    private const val HOFF = "hoff"
    private const val RUBBLES = "rubbles"
    private const val PUSH  = "push"
    private const val NO_DATA = "nd"
    private const val NONE = "none"
    private const val ORGANIC = "organic"
    private const val REFERRAL = "referral"

    /**
     * Hosts that mark a deeplink or push as a push. handlePushUtmParams matches them by exact
     * equality against uri.host.
     */
    private val PUSH_DEEPLINK_ORGANICS: List<String> = listOf(
        "hoff",
        "basket",
        "product",
        "favorites",
        "catalog",
        "room",
        "subcategories",
        "room",
        "search",
        "main",
        "personal",
        "bonuscards",
        "discounts",
        "actions",
    )

    /**
     * Substrings looked for inside the referrer. For universal links, a referrer containing any of
     * them gets the channel "organic".
     */
    private val ORGANICS: List<String> = listOf(
        "google",
        "yandex",
    )


    private fun handleUtmFromDeeplinkAndPush(uri: Uri): HashMap<String, String> {
        // runCatching turns an exception from getQueryParameter into null, for example on a
        // non-hierarchical URI. handlePushUtmParams then treats that null as missing JSON.
        val data = runCatching { uri.getQueryParameter(DATA_KEY) }.getOrNull()
        val host = uri.host
        return handlePushUtmParams(data, host)
    }

    /**
     * Обработка параметров UTM-меток для UL-ссылок
     * uri - Ссылка на лэндинг
     * referrer - Наименование приложения, откуда зашли на сайт
     */
    private fun handleUtmParamsForUrl(
        uri: Uri,
        referrer: String?,
    ): HashMap<String, String> {
        val decodedUtmParams = HashMap<String, String>()

        // Only the pid value is rewritten for yandex.direct. The raw parameter is checked again
        // further down.
        val utmSource = uri.getQueryParameter(UTM_SOURCE_KEY).let {
            if (it == YANDEX_DIRECT) "yandexdirect_int" else it
        }

        //initial params on base universal link
        decodedUtmParams[PID_KEY] = utmSource ?: referrer ?: DIRECT
        decodedUtmParams[RETARGETING_KEY] = "true"
        // Channel order: a non-empty utm_medium wins. Otherwise a referrer containing "google" or
        // "yandex" gives "organic", any other non-empty referrer gives "referral", and a null or
        // empty referrer gives "none". For example, referrer "ru.yandex.searchplugin" with no
        // utm_medium gives "organic".
        decodedUtmParams[CHANNEL_KEY] = if (uri.getQueryParameter(UTM_MEDIUM_KEY)?.isNotEmpty().orFalse()) {
            uri.getQueryParameter(UTM_MEDIUM_KEY).orEmpty()
        } else if (referrer != null && ORGANICS.any { referrer.contains(it) }) {
            ORGANIC
        } else if (referrer?.isNotEmpty().orFalse()) {
            REFERRAL
        } else {
            NONE
        }

        //getting params from utm
        uri.getQueryParameter(UTM_CAMPAIGN_KEY)?.let {
            decodedUtmParams[C_KEY] = it
        }
        uri.getQueryParameter(UTM_TERM_KEY)?.let {
            decodedUtmParams[ADSET_KEY] = it
        }
        uri.getQueryParameter(UTM_CONTENT_KEY)?.let {
            decodedUtmParams[AD_KEY] = it
        }

        decodedUtmParams[SUB1_KEY] = "website"
        decodedUtmParams[SUB2_KEY] = uri.toString()

        //initial params for yandex.direct
        if (uri.getQueryParameter(UTM_SOURCE_KEY) == YANDEX_DIRECT) {
            decodedUtmParams[REDIRECT_KEY] = "false"
            decodedUtmParams[REENGAGEMENT_KEY] = "7d"
        }

        return decodedUtmParams
    }

    /**
     * Обработка utm параметров для push
     * pushUtmParams - utm параметры для push уведомлений
     * pid - для push-нотификации всегда равен "rubbles", во всех остальных случаях "nd".
     */
    fun handlePushUtmParams(pushUtmParams: String?, host: String?): HashMap<String, String> {
        // Any Gson failure, such as a null, malformed or non-object payload, leaves mapUtm null.
        // pid and channel are still written, and c falls back to "nd".
        val newUtmParams = hashMapOf<String, String>()
        val isPushDeeplink = PUSH_DEEPLINK_ORGANICS.any { it == host }
        val mapUtm =  runCatching {
            Gson().fromJson(pushUtmParams, Map::class.java) as? Map<*, *>
        }.getOrNull()
        val nameProduct = mapUtm?.get(NAME_KEY) as? String
        // Gson parses JSON numbers as Double, so a numeric articul fails the String cast and
        // counts as missing.
        val sku = mapUtm?.get(ARTICUL_KEY) as? String

        // pid and channel depend only on the host. Host "basket" gives "rubbles" and "push"; a
        // null or unlisted host gives "nd" for both.
        newUtmParams[PID_KEY] = if (isPushDeeplink) RUBBLES else NO_DATA
        newUtmParams[CHANNEL_KEY] = if (isPushDeeplink) PUSH else NO_DATA
        // A non-empty name wins. Otherwise a non-empty articul gives the fixed offer label, and
        // otherwise "nd". For {"name":"","articul":"A1"}, c is the offer label.
        newUtmParams[C_KEY] = nameProduct?.ifEmpty {
            if(sku.isNullOrEmpty()) NO_DATA else ARTICUL_OFFER
        } ?: if (sku.isNullOrEmpty()) NO_DATA else ARTICUL_OFFER

        return newUtmParams
    }

    private fun handleUtmForOneLink(uri: Uri, referrer: String?): HashMap<String, String> {
        val newUtmParams = hashMapOf<String, String>()

        // Only null pid and channel are replaced. Empty strings from the link are kept as they
        // are, unlike campaign below, where an empty value also becomes "nd".
        var pid: String? = uri.getQueryParameter(PID_KEY)
        var channel: String? = uri.getQueryParameter(CHANNEL_KEY)
        val campaign: String? = uri.getQueryParameter(C_KEY)

        if (pid == null) {
            pid = referrer ?: DIRECT
        }
        newUtmParams[PID_KEY] = pid

        // A non-empty referrer containing "hoff" gives "web_banner_hoff", any other non-empty
        // referrer gives "referral", and a null or empty one gives "nd".
        if (channel == null) {
            channel = if (referrer?.isNotEmpty().orFalse()) {
                if (referrer?.contains(HOFF).orFalse()) {
                    WEB_BANNER_HOFF
                } else {
                    REFERRAL
                }
            } else {
                NO_DATA
            }
        }
        newUtmParams[CHANNEL_KEY] = channel

        newUtmParams[C_KEY] =
            if (campaign.isNullOrEmpty()) {
                NO_DATA
            } else {
                campaign
            }

        return newUtmParams
    }

    fun handleUtmParams(uri: Uri?, referrer: String?, from: DeepLinkHostType): HashMap<String, String> {
        if (uri == null) return hashMapOf()

        return when (from) {
            DeepLinkHostType.FROM_UL -> handleUtmParamsForUrl(uri, referrer)
            DeepLinkHostType.FROM_ONELINK -> handleUtmForOneLink(uri, referrer)
            // Deeplinks and pushes share one path that reads only the "data" parameter and the
            // host; the referrer is ignored.
            DeepLinkHostType.FROM_DEEPLINK,
            DeepLinkHostType.FROM_PUSH -> handleUtmFromDeeplinkAndPush(uri)
        }
    }
}
