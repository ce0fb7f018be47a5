/*
 * Turns each way the app can be opened into one pending Deeplink and reports every launch to
 * analytics. Links arrive through parseDeeplink, pushes through parsePush, and notification-open
 * broadcasts through parseRubblesOpenApp and parseExponeaOpenApp. Each entry point classifies its
 * source, extracts a screen name and a JSON payload, and passes them to firebaseInit or an init
 * overload. These pick a DeeplinkParser from the parsers array and store its result through
 * setDeeplink, where it waits until openDeeplink receives a fragment. Short links and universal
 * links resolve asynchronously and report back through the event callback, while
 * sessionTypeFromPush carries a push flag from an open-app broadcast to the next parseDeeplink
 * call.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.time.ZoneOffset
import java.time.ZonedDateTime

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.json.JSONObject

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.model.Attr
import ru.telbevia.app.domain.global.enums.PushStatus
import ru.telbevia.app.domain.global.enums.PushStatusBff
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.domain.global.models.PushMessageDataModel
import ru.telbevia.app.domain.useCase.link.GetFullLinkUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.utills.AppStartManager
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkActionsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkAfterFurnitureBuyParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkAppealDetailsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkAtmosphereParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkAuthParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkBasketParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkBeforeFurnitureBuyParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkBonusParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkCardsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkCartUnpaidNotificationParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkCatalogParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkCollectionParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkDeliveryParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkDiscountsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkFavoritesParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkFeedbackParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkKitchenPlainingOnlineParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkKitchenPlainingParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkMainParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkMyOrdersParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkMyQuestionsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkOrderDetailsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkOrderEvaluateParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkProductParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkProfileInfoParamsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkProfileInfoParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkPvzParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkRecentParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkRoomSubcategoriesParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkSearchBarcodeParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkSearchParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkServicesParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkShopParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkShopsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkSubEmailParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkSubSMSParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkSubcategoriesParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkSubscriptionsParser
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkWebParser
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.SessionType

import timber.log.Timber

/**
 * Keeps at most one pending deeplink, and every successful parse replaces it. The two link use
 * cases resolve short and universal links, and the two push status use cases mark pushes as read.
 * preferenceStorage deduplicates pushes by send time and supplies the login and onboarding flags.
 * analytics, appStartManager and profileGlobal feed the launch report built in setupAnalytics.
 */
class DeeplinkService(
    private val getUniversalLink: GetUniversalLinkUseCase,
    private val getFullLinkUseCase: GetFullLinkUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    private val analytics: Analytics,
    private val appStartManager: AppStartManager,
    private val pushStatusUseCase: PushStatusUseCaseImpl,
    private val pushStatusBffUseCase: PushStatusUseCaseBffImpl,
    private val profileGlobal: ProfileGlobal
) {
    /**
     * The destination waiting to be opened; null means nothing is pending. openDeeplink clears it
     * only when its needClearAfterOpen is true, and the model-based init clears it before parsing.
     */
    private var deeplink: Deeplink? = null
    /**
     * Last fragment given to setTabFragment; setDeeplink copies it into every deeplink stored
     * afterwards.
     */
    private var tabFragment: MainFlowFragment? = null
    /**
     * Lookups use firstOrNull or find, so order matters: when two parsers share a screen or
     * screenUL value, the earlier one wins. The string init matches on screen, firebaseInit
     * matches on screenUL, and the model init matches on either.
     */
    private val parsers: Array<DeeplinkParser> = arrayOf(
        DeeplinkMainParser(),
        DeeplinkCartUnpaidNotificationParser(),
        DeeplinkBasketParser(),
        DeeplinkProductParser(),
        DeeplinkWebParser(),
        DeeplinkActionsParser(),
        DeeplinkDiscountsParser(),
        DeeplinkCatalogParser(),
        DeeplinkCollectionParser(),
        DeeplinkAtmosphereParser(),
        DeeplinkFavoritesParser(),
        DeeplinkShopsParser(),
        DeeplinkSubcategoriesParser(),
        DeeplinkRoomSubcategoriesParser(),
        DeeplinkSearchParser(),
        DeeplinkSearchBarcodeParser(),
        DeeplinkProfileInfoParser(),
        DeeplinkBonusParser(),
        DeeplinkCardsParser(),
        DeeplinkSubSMSParser(),
        DeeplinkSubEmailParser(),
        DeeplinkProfileInfoParamsParser(),
        DeeplinkMyOrdersParser(),
        DeeplinkOrderDetailsParser(),
        DeeplinkPvzParser(),
        DeeplinkDeliveryParser(),
        DeeplinkKitchenPlainingOnlineParser(),
        DeeplinkKitchenPlainingParser(),
        DeeplinkAfterFurnitureBuyParser(),
        DeeplinkBeforeFurnitureBuyParser(),
        DeeplinkServicesParser(),
        DeeplinkFeedbackParser(),
        DeeplinkMyQuestionsParser(),
        DeeplinkSubscriptionsParser(),
        DeeplinkShopParser(),
        DeeplinkRecentParser(),
        DeeplinkAuthParser(),
        DeeplinkOrderEvaluateParser(),
        DeeplinkAppealDetailsParser(),
    )
    /**
     * Holds the Rx subscriptions that resolve short links in parseDeeplink.
     */
    private var disposable = CompositeDisposable()
    /**
     * Set to PUSH_NOTIFICATION by the open-app broadcast handlers. parseDeeplink reads it to label
     * the session and resets it to null on its null-URI path and on its non-universal-link paths.
     */
    private var sessionTypeFromPush: SessionType? = null

    /**
     * Routes pushes from the "service" source. The screen is matched against each parser's
     * screenUL, with both sides lowercased in the default locale. A missing screen, an unknown
     * screen or a parser returning null stores a DeeplinkMainTab that still gets the caller's
     * needClearAfterOpen. Medium and campaign are always reported as null from here.
     */
    private fun firebaseInit(
        screen: String?,
        json: String = "",
        needClearAfterOpen: Boolean = false,
        source: String,
        sessionType: SessionType,
        isShortcut: Boolean? = null
    ) {
        var screenValue = "Main"
        if (screen != null) {
            val parser = parsers.firstOrNull {
                it.screenUL.lowercase() == screen.lowercase()
            }
            if (parser != null) {
                screenValue = parser.screenUL
                // apply returns its non-null receiver, so the elvis branch runs only when parse
                // returns null.
                parser.parse(json)?.apply {
                    this.needClearAfterOpen = needClearAfterOpen
                    setDeeplink(this)
                } ?: setDeeplink(DeeplinkMainTab().apply { this.needClearAfterOpen = needClearAfterOpen })
            } else {
                setDeeplink(DeeplinkMainTab().apply { this.needClearAfterOpen = needClearAfterOpen })
            }
        } else {
            setDeeplink(DeeplinkMainTab().apply { this.needClearAfterOpen = needClearAfterOpen })
        }
        // screenValue is the matched parser's screenUL even when its parse returned null and the
        // main tab was stored instead; it stays "Main" only when no parser matched.
        setupAnalytics(
            isShortcut = isShortcut,
            screenValue,
            sessionType = sessionType,
            source = source,
            medium = null,
            campaign = null
        )
    }

    /**
     * Handles universal links: the link text goes to getUniversalLink, and the returned model goes
     * through the model-based init together with the uri for UTM tracking. The call returns at
     * once, all work happens in the launched coroutine, and each outcome ends with
     * CheckAppVersion.
     */
    private fun getLink(
        uri: Uri,
        url: String,
        referrer: String? = null,
        isShortcut: Boolean? = null,
        event: ((DeeplinkEventType) -> Unit)? = null
    ) {
        Timber.tag("DeeplinkService/Parse").d("uri: $uri, url: $url")
        // recipeId and recipeUri are only logged, except that recipeId becomes the order id below.
        val recipeId = uri.lastPathSegment
        val recipeUri = uri
            .buildUpon()
            .appendPath(recipeId)
            .build()
        Timber.tag(TAG).e("recipeId $recipeId recipeUri $recipeUri")
        Timber.tag(TAG).e("App link $url uri $uri")
        // A new scope is created for each call. Because of SupervisorJob, a failing child does not
        // cancel the scope, so the exception handler can still launch on it to deliver the events.
        val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Any exception from getUniversalLink or init lands here and produces Error followed by
        // CheckAppVersion on the main thread, so the caller gets CheckAppVersion on failure as
        // well as on success.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            ioScope.launch(Dispatchers.Main) {
                event?.invoke(DeeplinkEventType.Error(exception))
                event?.invoke(DeeplinkEventType.CheckAppVersion)
            }
        }
        ioScope.launch(exceptionHandler + Dispatchers.Main) {
            val deeplinkModel = getUniversalLink.getUniversalLink(url)
            Timber.tag(TAG).e("DEEPLINK_DATA $deeplinkModel")
            // When any path segment equals "order", the last segment becomes the order id.
            // Example: the path /personal/order/12345 contains "order" and has lastPathSegment
            // "12345", so init routes to ORDER_DETAIL_SCREEN with "12345". A path ending in
            // "order" gives the id "order".
            val orderDetailId = when {
                uri.pathSegments.contains(ORDER_DETAIL_PATH) -> {
                    recipeId
                }
                else -> {
                    ""
                }
            }
            init(
                deeplinkModel,
                true,
                referrer,
                uri,
                orderDetailId.orEmpty(),
                isShortcut
            )
            // Sent only after init has stored the deeplink, so a listener already sees the new
            // state.
            event?.invoke(DeeplinkEventType.CheckAppVersion)
        }
    }

    //Parsing push messages and deeplink
    fun parseDeeplink(
        deeplinkURI: Uri?,
        dataString: String? = null,
        isShortcut: Boolean? = null,
        referrer: String? = null,
        event: ((DeeplinkEventType) -> Unit)? = null
    ) {
        // Classifies a non-null URI by its source and either resolves it remotely (short links and
        // universal links) or extracts the screen and JSON locally and calls the string init; a
        // null URI is a plain app launch. Results reach the caller only through the event
        // callback, and most paths end by invoking CheckAppVersion, either directly or when the
        // async work finishes.
        Timber.tag("DeeplinkService/Parse").d("deeplinkURI: $deeplinkURI, dataString: $dataString")
        if (deeplinkURI != null) {
            // Short links on l.telbevia.ru are resolved through the Location header of the getFullLink
            // response, then parsed again from the start with the resolved URL. This check must
            // stay ahead of the HOST_HOFF test below, because "l.telbevia.ru" also contains "telbevia.ru".
            // Without a dataString the short link falls through to normal classification.
            if (deeplinkURI.host?.contains(SHORT_HOST_HOFF)
                    .booleanOrFalse() && !dataString.isNullOrEmpty()
            ) {
                // The request runs on the io scheduler and its result is handled on the main
                // thread. A blank header and a failed request both produce Error and then
                // CheckAppVersion, and they leave the pending deeplink untouched.
                disposable += getFullLinkUseCase
                    .getFullLink(dataString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = { response ->
                            val locationHeader: String? = response.headers().get("location")
                            if (!locationHeader.isNullOrBlank())
                                parseDeeplink(
                                    Uri.parse(locationHeader),
                                    locationHeader,
                                    isShortcut,
                                    referrer,
                                    event
                                )
                            else {
                                event?.invoke(
                                    DeeplinkEventType.Error(
                                        Throwable(
                                            "cant parse ${deeplinkURI.host}"
                                        )
                                    )
                                )
                                event?.invoke(DeeplinkEventType.CheckAppVersion)
                            }
                        },
                        onError = {
                            event?.invoke(DeeplinkEventType.Error(it))
                            event?.invoke(DeeplinkEventType.CheckAppVersion)
                        }
                    )
                // Stops the synchronous path, so nothing is classified or stored for the short
                // link itself.
                return
            }

            val type: DeepLinkHostType = when {
                isOneLinkUri(deeplinkURI, referrer) -> DeepLinkHostType.FROM_ONELINK
                deeplinkURI.host != null && deeplinkURI.scheme == KEY_HOFF -> DeepLinkHostType.FROM_DEEPLINK
                deeplinkURI.isHierarchical
                        && deeplinkURI.host?.contains(HOST_HOFF).booleanOrFalse() ->
                    if (deeplinkURI.scheme?.startsWith(HTTP_SCHEME).booleanOrFalse())
                        DeepLinkHostType.FROM_UL
                    else
                        DeepLinkHostType.FROM_PUSH

                else -> DeepLinkHostType.FROM_PUSH
            }

            val isFromOneLink: Boolean = type == DeepLinkHostType.FROM_ONELINK

            val isFromDeeplink: Boolean = type == DeepLinkHostType.FROM_DEEPLINK

            val isFromUL: Boolean = type == DeepLinkHostType.FROM_UL

            // json, uri and hostValue start from the incoming link; only the OneLink branch swaps
            // uri and hostValue for the embedded deep link.
            var error: Exception? = null
            var json: String? = ""
            var uri = deeplinkURI
            var hostValue = deeplinkURI.host

            if (!isFromUL) {
                try {
                    if (!isFromOneLink) {
                        // For FROM_DEEPLINK the raw data query value is used as it is; it may be
                        // null, and that becomes "" at the init call.
                        json = if (!isFromDeeplink) {
                            // For FROM_PUSH the attributes query value is decoded as Attr and
                            // encoded again. Without the parameter attr is null and the encoded
                            // text is the JSON literal null. An invalid value throws, and the
                            // catch below then leaves json empty.
                            val urlParams = uri.getQueryParameter("attributes")
                            val attr = urlParams?.let { Json.decodeFromString(Attr.serializer().nullable, urlParams) }
                            Json.encodeToString(Attr.serializer().nullable, attr)
                        } else
                            deeplinkURI.getQueryParameter(KEY_DATA)
                    } else {
                        // The embedded link comes from deep_link_value, or from af_dp when that is
                        // absent, and it replaces uri so that the screen is built from it.
                        val deepLinkValue = deeplinkURI.getQueryParameter(KEY_ONELINK_DEEPLINK_DATA_2)
                        val deepLinkData = deepLinkValue ?: deeplinkURI.getQueryParameter(KEY_ONELINK_DEEPLINK_DATA_1)
                        uri = Uri.parse(deepLinkData)
                        json = deeplinkURI.toString().substringAfter(KEY_ONELINK_DEEPLINK_DATA_2)
                        val decodedParams = Uri.decode(json)
                        val start = decodedParams.indexOf('{')
                        val end = decodedParams.indexOf('}', start)
                        // Only the JSON object between the braces is kept
                        if (start != -1 && end != -1) {
                            try {
                                json = decodedParams.substring(start, end + 1)
                            } catch (e: IndexOutOfBoundsException) {
                                Timber.d(e)
                                json = deeplinkURI.getQueryParameter(KEY_DATA)
                            }
                        }
                        // Uses the host of the embedded link, so for a OneLink the screen comes
                        // from the wrapped deep link and not from the OneLink host.
                        hostValue = uri.host
                    }
                } catch (e: Exception) {
                    // Any extraction failure is kept only for the log below; processing continues
                    // with empty json.
                    error = e
                    json = ""
                }
            } else {
                try {
                    // getLink returns as soon as its coroutine is launched, so this catch covers
                    // only the synchronous setup. Failures during the request go to getLink's
                    // exception handler.
                    getLink(deeplinkURI, dataString ?: "", referrer = referrer, isShortcut = isShortcut, event = event)
                } catch (e: Exception) {
                    error = e
                }
            }
            error?.let { exception ->
                Timber.e(exception.localizedMessage)
            }
            // Universal links stop here; their deeplink and analytics come from the model-based
            // init inside getLink.
            if (!isFromUL) {
                Timber.tag(TAG)
                    .i("host ${hostValue}, json $json")

                // Priority runs from a shortcut, to a pending push flag, to the link type.
                // FROM_PUSH without the flag ends as NONE.
                val sessionType = when {
                    isShortcut == true -> {
                        SessionType.DIRECT
                    }
                    sessionTypeFromPush == SessionType.PUSH_NOTIFICATION -> {
                        SessionType.PUSH_NOTIFICATION
                    }
                    isFromDeeplink -> {
                        SessionType.DEEPLINK
                    }
                    isFromOneLink -> {
                        SessionType.URL
                    }
                    else -> {
                        SessionType.NONE
                    }
                }

                // Cleared so that a later link is not reported as a push session.
                sessionTypeFromPush = null

                val trackParams =
                    DeeplinkUtmParamsParser.handleUtmParams(
                        uri = deeplinkURI,
                        referrer = referrer,
                        from = type
                    )

                val screenValue = when {
                    isFromDeeplink || isFromOneLink -> {
                        val builder = StringBuilder(hostValue ?: "")
                        val pathSegments = uri.pathSegments
                        if (!pathSegments.isNullOrEmpty()) {
                            builder.append("/")
                            builder.append(uri.pathSegments.joinToString(separator = "/"))
                        }
                        builder.toString()
                    }
                    else -> {
                        hostValue ?: ""
                    }
                }

                init(
                    screenValue,
                    json = json ?: "",
                    needClearAfterOpen = true,
                    source = trackParams["pid"],
                    medium = trackParams["af_channel"],
                    campaign = trackParams["c"],
                    sessionType = sessionType,
                    isShortcut = isShortcut
                )
                // Sent after init has stored any deeplink.
                event?.invoke(DeeplinkEventType.CheckAppVersion)
            }
        } else {
            // A broadcast handler has already labelled this launch as a push, so no init or
            // analytics run here and the flag is consumed.
            if (sessionTypeFromPush == SessionType.PUSH_NOTIFICATION) {
                sessionTypeFromPush = null
                event?.invoke(DeeplinkEventType.CheckAppVersion)
            } else {
                // Handles a plain launch: DIRECT without a shortcut makes init skip the parser
                // lookup. Only analytics with screen "Main" are sent, and any pending deeplink
                // stays.
                init(
                    "Main".lowercase(),
                    needClearAfterOpen = true,
                    source = null,
                    medium = null,
                    campaign = null,
                    sessionType = SessionType.DIRECT
                )
                event?.invoke(DeeplinkEventType.CheckAppVersion)
            }
        }
    }

    /**
     * Reads the send time and the data JSON, marks the push read on two backends concurrently and
     * tracks the click. Only after that does it compare the send time with the stored one. A
     * repeated push therefore triggers the status updates and tracking again, but routing happens
     * once per send time.
     */
    private fun parseFirebasePush(
        extras: Bundle,
        referrer: String?,
    ) {
        // 0 when the extra is missing.
        val lastPushTime: Long = extras.getLong(KEY_SEND_TIME)

        var parsedPushData: PushMessageDataModel? = null
        var screen: String? = null
        var json = ""

        // SupervisorJob lets each status update fail on its own without cancelling the other.
        val ioScopePushParse = CoroutineScope(Dispatchers.Default + SupervisorJob())
        // Gson returns null for a missing data extra, and that is turned into JsonSyntaxException.
        // The status updates and tracking are then skipped and screen stays null. A new send time
        // still leads to firebaseInit, which stores the main tab.
        try {
            //parse push notification data
            parsedPushData = Gson().fromJson(extras.getString(KEY_DATA), PushMessageDataModel::class.java)
                ?: throw JsonSyntaxException("Empty push data")
            screen = parsedPushData.screen
            // The dictionary is serialized back to text; this is the payload the matched parser
            // receives.
            json = Gson().toJson(parsedPushData.dictionary)

            //write push service status for old back
            val oldServiceExceptionHandler = CoroutineExceptionHandler { _, exception ->
                ioScopePushParse.launch(Dispatchers.Main) {
                    // The custom key records which backend the reported exception came from.
                    val firebase = FirebaseCrashlytics.getInstance()
                    firebase.setCustomKey("push_status_error", "service: old_service")
                    firebase.recordException(exception)
                }
            }
            ioScopePushParse.launch(oldServiceExceptionHandler + Dispatchers.Default) {
                pushStatusUseCase.updateStatus(
                    status = PushStatus.READ.statusName,
                    pushId = parsedPushData.id ?: "nd"
                )
            }

            //write push service status for bff back
            val bffServiceExceptionHandler = CoroutineExceptionHandler { _, exception ->
                ioScopePushParse.launch(Dispatchers.Main) {
                    val firebase = FirebaseCrashlytics.getInstance()
                    firebase.setCustomKey("push_status_error", "service: bff_service")
                    firebase.recordException(exception)
                }
            }
            ioScopePushParse.launch(bffServiceExceptionHandler + Dispatchers.Default) {
                // statusDT is the current UTC time as ISO-8601 text ending in Z.
                pushStatusBffUseCase.updateStatus(
                    status = PushStatusBff.READ.statusName,
                    pushId = parsedPushData.id ?: "nd",
                    statusDT = ZonedDateTime.now(ZoneOffset.UTC).toString()
                )
            }

            with(Rubbles) {
                // runCatching keeps a tracking failure from aborting the parse; logResultError
                // receives the Result.
                runCatching {
                    trackClickedPush(parsedPushData, timestamp = lastPushTime)
                }
                    .let { logResultError(it) }
            }
        } catch (e: JsonSyntaxException) {
            Timber
                .tag("DeeplinkService/parseFirebasePush")
                .e("Invalid json in push, message: ${e.message}, cause=${e.cause}")
        }

        // Deduplicates by send time: extras with the same send time as the last handled push are
        // not routed again.
        if (preferenceStorage.lastPushTime != lastPushTime) {
            preferenceStorage.lastPushTime = lastPushTime
            val url = parsedPushData?.data?.url
            // runCatching turns a parse failure into null, which, like a missing url, falls back
            // to firebaseInit with the push's screen.
            val uri = url?.let {
                runCatching {
                    Uri.parse(url)
                }.getOrNull()
            }
            if (uri != null) {
                handleMarketPush(uri, referrer)
            } else {
                firebaseInit(
                    screen = screen,
                    json = json,
                    needClearAfterOpen = true,
                    source = "firebase",
                    sessionType = SessionType.PUSH_NOTIFICATION
                )
            }
        }
    }

    /**
     * Routes a push URL by scheme. https links that pass isOneLinkUri go through parseDeeplink,
     * and other https links open the web parser with {"link": url}. hoff links also go through
     * parseDeeplink. Anything else, http included, opens the main parser's screen. parseDeeplink
     * is called without an event callback, so these paths report no events, and the session type
     * follows parseDeeplink's own rules.
     */
    private fun handleMarketPush(uri: Uri, referrer: String?) {
        when (uri.scheme) {
            HTTPS_SCHEME -> {
                if (isOneLinkUri(uri, referrer)) {
                    parseDeeplink(
                        deeplinkURI = uri,
                        dataString = uri.toString(),
                        isShortcut = false,
                        referrer = referrer
                    )
                } else {
                    firebaseInit(
                        screen = DeeplinkWebParser().screenUL,
                        json = JSONObject().put("link", uri.toString()).toString(),
                        needClearAfterOpen = true,
                        source = "firebase",
                        sessionType = SessionType.PUSH_NOTIFICATION
                    )
                }
            }
            KEY_HOFF -> parseDeeplink(uri, isShortcut = false)
            else -> firebaseInit(
                screen = DeeplinkMainParser().screenUL,
                json = "",
                needClearAfterOpen = true,
                source = "firebase",
                sessionType = SessionType.PUSH_NOTIFICATION
            )
        }
    }

    /**
     * "source" defaults to "xnpe_platform" when absent, and only "service" goes to
     * parseFirebasePush. Other sources carry the screen and data directly; getString with a
     * default yields "" for a missing or null value. The string init matches the screen against
     * parser.screen, while firebaseInit uses screenUL.
     */
    fun parsePush(extras: Bundle, referrer: String?) {
        when (extras.getString("source", "xnpe_platform")) {
            "service" -> parseFirebasePush(extras = extras, referrer)
            else -> {
                val lastPushTime: Long = extras.getLong(KEY_SEND_TIME, 0L)
                val screen = extras.getString(KEY_SCREEN, "")
                val json = extras.getString(KEY_DATA, "")
                Timber.tag(TAG).e("PUSH_DATA screen $screen json $json")
                // UTM values come from the push payload and screen here, not from a URI.
                val trackParams = DeeplinkUtmParamsParser.handlePushUtmParams(json, screen)
                // Applies the same send-time check as the firebase path; only the UTM parsing
                // above runs for a repeated push.
                if (preferenceStorage.lastPushTime != lastPushTime) {
                    preferenceStorage.lastPushTime = lastPushTime
                    init(screen,
                        json = json,
                        needClearAfterOpen = true,
                        trackParams["pid"],
                        trackParams["af_channel"],
                        trackParams["c"],
                        sessionType = SessionType.PUSH_NOTIFICATION
                    )
                }
            }
        }
    }

    /**
     * Reads NotificationCustomData, using the typed getter on API 33 and above. PUSH_CLICKED sets
     * the push flag and opens the main screen with the UTM values. PUSH_DEEPLINK_CLICKED only sets
     * the flag, so the following parseDeeplink labels its session as a push. Any other action
     * changes nothing.
     */
    fun parseRubblesOpenApp(intent: Intent?) {
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && intent != null)
            intent.getSerializableExtra("NotificationCustomData", HashMap::class.java) as HashMap<String, Any?>?
        else
            @Suppress("Deprecation")
            intent?.getSerializableExtra("NotificationCustomData") as? HashMap<String, Any?>

        val params = runCatching {
            val json = data?.get("url_params") as? String
            // Gson returns null for null input, so a missing url_params yields null params rather
            // than an exception. A cast or syntax failure is caught by runCatching and also gives
            // null, leaving every UTM value null.
            Gson().fromJson(json, Map::class.java) as Map<String, Any?>?
        }.getOrNull()

        when (intent?.action) {
            "ru.telbevia.app.action.PUSH_CLICKED" -> {
                sessionTypeFromPush = SessionType.PUSH_NOTIFICATION
                val source = params?.get("utm_source") as? String
                val medium = params?.get("utm_medium") as? String
                val campaign = params?.get("utm_campaign") as? String
                // PUSH_NOTIFICATION is not DIRECT, so init looks up a parser whose screen is
                // "main"; with none matching, a DeeplinkMainTab is stored.
                init(
                    screen = "Main".lowercase(),
                    source = source,
                    medium = medium,
                    campaign = campaign,
                    needClearAfterOpen = true,
                    sessionType = SessionType.PUSH_NOTIFICATION,
                )

            }
            "ru.telbevia.app.action.PUSH_DEEPLINK_CLICKED" -> {
                sessionTypeFromPush = SessionType.PUSH_NOTIFICATION
            }
        }
    }

    fun parseExponeaOpenApp(intent: Intent?) {
        // Same reading as parseRubblesOpenApp, for the open-app broadcasts of the Exponea SDK.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && intent != null)
            intent.getSerializableExtra("NotificationCustomData", HashMap::class.java) as HashMap<String, Any?>?
        else
            @Suppress("Deprecation")
            intent?.getSerializableExtra("NotificationCustomData") as? HashMap<String, Any?>

        val params = runCatching {
            val json = data?.get("url_params") as? String
            Gson().fromJson(json, Map::class.java) as Map<String, Any?>?
        }.getOrNull()

        // Only the action prefix differs from parseRubblesOpenApp; both actions set the same push
        // flag.
        when (intent?.action) {
            "com.exponea.sdk.action.PUSH_CLICKED" -> {
                sessionTypeFromPush = SessionType.PUSH_NOTIFICATION
                init(
                    screen = "Main".lowercase(),
                    source = params?.get("utm_source") as? String,
                    medium = params?.get("utm_medium") as? String,
                    campaign = params?.get("utm_campaign") as? String,
                    needClearAfterOpen = true,
                    sessionType = SessionType.PUSH_NOTIFICATION,
                )
            }
            "com.exponea.sdk.action.PUSH_DEEPLINK_CLICKED" -> {
                sessionTypeFromPush = SessionType.PUSH_NOTIFICATION
            }
        }
    }

    /**
     * Skips the parser lookup for DIRECT sessions unless the launch came from a shortcut, but
     * analytics run in every case. Example: screen "Catalog" with a parser whose screen lowercases
     * to "catalog" stores that parser's result and reports its screenUL. An unmatched screen
     * stores a DeeplinkMainTab and reports "Main".
     */
    private fun init(
        screen: String,
        json: String = "",
        needClearAfterOpen: Boolean = false,
        source: String?,
        medium: String?,
        campaign: String?,
        sessionType: SessionType,
        isShortcut: Boolean? = null
    ) {
        var screenValue = "Main"
        // Direct launches open no deeplink unless they come from a shortcut
        if (sessionType != SessionType.DIRECT || isShortcut == true) {
            val parser = parsers.firstOrNull {
                // Matches parser.screen and the screen, both lowercased with the app locale.
                // Fallback main tabs here keep their own needClearAfterOpen.
                it.screen.lowercase(App.instance.getLocaleOrDefault()) == screen.lowercase(App.instance.getLocaleOrDefault())
            }
            if (parser != null) {
                screenValue = parser.screenUL
                parser.parse(json)?.apply {
                    this.needClearAfterOpen = needClearAfterOpen
                    setDeeplink(this)
                } ?: setDeeplink(DeeplinkMainTab())
            } else {
                setDeeplink(DeeplinkMainTab())
            }
        }
        setupAnalytics(isShortcut, screenValue, sessionType, source, medium, campaign)
    }

    /**
     * Copies the current tabFragment into the new deeplink; passing null clears the pending one.
     */
    private fun setDeeplink(value: Deeplink?) {
        value?.tabFragment = tabFragment
        deeplink = value
    }

    /*--------------setup analytics---------------*/

    private fun setupAnalytics(
        isShortcut: Boolean? = null,
        openScreen: String,
        sessionType: SessionType,
        source: String?,
        medium: String?,
        campaign: String?
    ) {
        // Logged in means any stored status other than the NOT_LOGIN value.
        val isLoggedIn = preferenceStorage.userLoggedStatus != UserLoggedEnum.NOT_LOGIN.value
        // Cold or warm start comes from appStartManager at the moment of reporting.
        val isColdStart = appStartManager.appStartType == AppStartManager.AppStartType.COLD_START
        analytics.apply {
            trackShortcut(isShortcut)
            trackOpenScreen(openScreen)
            trackSessionType(sessionType.value)
            trackPid(source)
            trackChannelKey(medium)
            trackCampaign(campaign)
            trackStatusType(preferenceStorage.userLoggedStatus ?: UserLoggedEnum.NOT_LOGIN.value)
            // Right after onboarding, trackAppOpen is skipped once and the flag is cleared, so the
            // next report includes it. All other fields are still tracked.
            if (!preferenceStorage.isJustFromOnboarding) {
                trackAppOpen(isLoggedIn, isColdStart, profileGlobal.id)
            } else {
                preferenceStorage.isJustFromOnboarding = false
            }
        }
    }

    fun hasDeeplink(): Boolean = deeplink != null

    /**
     * Takes a model fetched elsewhere: it clears any pending deeplink, parses the model and
     * returns whether a deeplink is now stored. No uri is passed, so no analytics are sent.
     */
    fun universalLink(model: DeeplinkNetModel, needClearAfterOpen: Boolean = false): Boolean =
        init(model, needClearAfterOpen)

    /**
     * Has no effect when nothing is pending.
     */
    fun setNeedClearAfterOpen(needClearAfterOpen: Boolean) {
        deeplink?.needClearAfterOpen = needClearAfterOpen
    }

    /**
     * Returns true whenever a deeplink was pending, even if it stays. A deeplink with
     * needClearAfterOpen false remains and is opened again on the next call.
     */
    fun openDeeplink(fragment: BaseFragment): Boolean {
        deeplink?.let {
            it.open(fragment)
            if (it.needClearAfterOpen) {
                deeplink = null
            }
            return true
        } ?: return false
    }

    /**
     * Clearing first means that a model with no matching parser, or one whose parse returns null,
     * leaves nothing pending and returns false.
     */
    private fun init(
        model: DeeplinkNetModel,
        needClearAfterOpen: Boolean = false,
        referrer: String? = null,
        uri: Uri? = null,
        orderId: String = "",
        isShortcut: Boolean? = null
    ): Boolean {
        Timber.tag("DeeplinkService/Parse")
            .d("model: $model, uri: $uri, orderId: $orderId")
        setDeeplink(null)
        // A non-empty order id overrides the model's screen with ORDER_DETAIL_SCREEN.
        val screen = if (orderId.isNotEmpty()) ORDER_DETAIL_SCREEN else model.screen
        // Uses an exact, case-sensitive comparison with either parser field.
        val parser = parsers.find { it.screen == screen || it.screenUL == screen }
        if (parser != null) {
            // DeeplinkOrderDetailsParser always gets parseOrder, even when model.screen selected
            // it with an empty orderId. apply receives the result of whichever branch ran.
            if (parser is DeeplinkOrderDetailsParser) {
                parser.parseOrder(orderId)
            } else {
                parser.parse(model.data)
            }.apply {
                if (this != null) {
                    this.needClearAfterOpen = needClearAfterOpen
                    setDeeplink(this)
                }
            }
        }
        // Analytics run only when a uri is given, so universalLink never reports.
        uri?.let {
            val trackParams = DeeplinkUtmParamsParser.handleUtmParams(
                uri = uri,
                referrer = referrer,
                from = DeepLinkHostType.FROM_UL
            )
            // openScreen is model.screen even when the order id forced another parser.
            setupAnalytics(
                isShortcut = isShortcut.booleanOrFalse(),
                openScreen = model.screen,
                sessionType = if (isShortcut != null && isShortcut.booleanOrFalse()) {
                    SessionType.DIRECT
                } else {
                    SessionType.URL
                },
                source = trackParams["pid"],
                medium = trackParams["af_channel"],
                campaign = trackParams["c"],
            )
        }

        return deeplink != null
    }

    /**
     * Also updates the pending deeplink, so a deeplink parsed before the fragment existed still
     * gets it.
     */
    fun setTabFragment(tabFragment: MainFlowFragment) {
        this.tabFragment = tabFragment
        deeplink?.tabFragment = tabFragment
    }

    companion object {
        private const val SHORT_HOST_HOFF = "l.telbevia.ru"
        /**
         * Host checks use contains, so subdomains of this host match as well.
         */
        private const val HOST_HOFF = "telbevia.ru"
        private const val KEY_HOFF = "hoff"
        private const val KEY_ONELINK = "onelink"
        private const val KEY_ONELINK_DEEPLINK_DATA_1 = "af_dp"
        private const val KEY_ONELINK_DEEPLINK_DATA_2 = "deep_link_value"
        private const val KEY_DATA = "data"
        /**
         * Send-time extra used to deduplicate pushes.
         */
        private const val KEY_SEND_TIME = "google.sent_time"
        private const val HTTPS_SCHEME = "https"
        private const val HTTP_SCHEME = "http"
        private const val KEY_SCREEN = "screen"
        private const val ORDER_DETAIL_SCREEN = "personal/orders/order"
        /**
         * A path segment equal to this value routes a universal link to ORDER_DETAIL_SCREEN.
         */
        private const val ORDER_DETAIL_PATH = "order"
        private const val TAG = "DeeplinkHelper"

        fun isOneLinkUri(uri: Uri, referrer: String?): Boolean {
            val host = uri.host ?: return false
            return host.contains(KEY_ONELINK)
                || referrer?.contains(KEY_ONELINK).booleanOrFalse()
                || uri.getQueryParameter(KEY_ONELINK_DEEPLINK_DATA_2).isNotNullOrEmpty()
        }
    }
}
