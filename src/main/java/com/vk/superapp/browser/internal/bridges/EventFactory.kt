/*
 * Builds the client error responses that bridges send to web apps, each tagged with the request id
 * the bridge holds for the event and carrying one typed reason. Paired builders take either a
 * BaseWebBridge or a VkBrowser and differ only in where the request id is read. unknownError maps
 * API exceptions to the more specific reasons. parseParams and reportActionCantUseInBackground
 * also send what they build: they wrap the response through an ErrorCreator and hand it to
 * bridge.sendErrorEvent.
 */
package com.vk.superapp.browser.internal.bridges

import com.google.gson.Gson
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.events.EventNames

internal object EventFactory {

    /**
     * One shared parser used by parseParams; each call deserializes into whichever parameter class
     * the caller passes.
     */
    private val gson = Gson()

    /**
     * The description is passed through unchanged and may be null, which gives a lost-connection
     * reason with no text.
     */
    fun connectionLost(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String?
    ) = Responses.ClientError(
        requestId = bridge.getRequestId(event),
        errorData = Responses.ClientError.ErrorData.ReasonConnectionLostValue(
            Responses.ReasonConnectionLost(errorDescription = description)
        )
    )

    /**
     * Same response as connectionLost, except that the request id comes from a VkBrowser instead
     * of a bridge.
     */
    fun connectionLostForBrowser(
        event: EventNames,
        bridge: VkBrowser,
        description: String?
    ) = Responses.ClientError(
        requestId = bridge.getRequestId(event),
        errorData = Responses.ClientError.ErrorData.ReasonConnectionLostValue(
            Responses.ReasonConnectionLost(errorDescription = description)
        )
    )

    fun userDenied(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String? = null
    ) = Responses.ClientError(
        requestId = bridge.getRequestId(event),
        errorData = Responses.ClientError.ErrorData.ReasonUserDeniedValue(
            Responses.ReasonUserDenied(errorDescription = description)
        )
    )

    /**
     * Browser counterpart of userDenied, used by unknownErrorForBrowser.
     */
    fun userDeniedForBrowser(
        event: EventNames,
        bridge: VkBrowser,
        description: String? = null
    ) = Responses.ClientError(
        requestId = bridge.getRequestId(event),
        errorData = Responses.ClientError.ErrorData.ReasonUserDeniedValue(
            Responses.ReasonUserDenied(errorDescription = description)
        )
    )

    fun invalidParams(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String? = null
    ) = Responses.ClientError(
        requestId = bridge.getRequestId(event),
        errorData = Responses.ClientError.ErrorData.ReasonInvalidParamsValue(
            Responses.ReasonInvalidParams(errorDescription = description)
        )
    )

    /**
     * Unlike the builders above, it carries no description. reportActionCantUseInBackground sends
     * it.
     */
    fun actionCantUseInBackground(event: EventNames, bridge: BaseWebBridge) =
        Responses.ClientError(
            requestId = bridge.getRequestId(event),
            errorData = Responses.ClientError.ErrorData.ReasonActionCantUseInBackgroundValue(
                Responses.ReasonActionCantUseInBackground()
            )
        )

    fun unsupportedPlatform(event: EventNames, bridge: BaseWebBridge) =
        Responses.ClientError(
            requestId = bridge.getRequestId(event),
            errorData = Responses.ClientError.ErrorData.ReasonUnsupportedPlatformValue(
                Responses.ReasonUnsupportedPlatform()
            )
        )

    fun accessDenied(
        event: EventNames,
        bridge: BaseWebBridge,
        description: String? = null
    ) = Responses.ClientError(
        requestId = bridge.getRequestId(event),
        errorData = Responses.ClientError.ErrorData.ReasonAccessDeniedValue(
            Responses.ReasonAccessDenied(errorDescription = description)
        )
    )

    /**
     * Classifies a failure. An API exception whose g() value counts as connection lost or user
     * denied gets that reason, and anything else becomes an unknown error. Connection lost is
     * checked first, so it wins if both checks would match. Only API exceptions supply a
     * description (from i()). A plain RuntimeException, for example, yields an unknown error with
     * a null description.
     */
    fun unknownError(event: EventNames, bridge: BaseWebBridge, e: Throwable): Responses.ClientError {
        val isApiError = e is VKApiExecutionException
        if (isApiError && VkAppsErrors.isConnectionLostError((e as VKApiExecutionException).g()))
            return connectionLost(event, bridge, e.i())

        if (isApiError && VkAppsErrors.isUserDeniedError((e as VKApiExecutionException).g()))
            return userDenied(event, bridge, e.i())

        // Reached by every non-API throwable and by API exceptions that match neither special
        // case.
        return Responses.ClientError(
            requestId = bridge.getRequestId(event),
            errorData = Responses.ClientError.ErrorData.ReasonUnknownErrorValue(
                Responses.ReasonUnknownError(
                    errorDescription = if (isApiError) (e as VKApiExecutionException).i() else null
                )
            )
        )
    }

    /**
     * Mirror of unknownError that routes to the browser builders, so every branch reads its
     * request id from the VkBrowser.
     */
    fun unknownErrorForBrowser(event: EventNames, bridge: VkBrowser, e: Throwable): Responses.ClientError {
        val isApiError = e is VKApiExecutionException
        if (isApiError && VkAppsErrors.isConnectionLostError((e as VKApiExecutionException).g()))
            return connectionLostForBrowser(event, bridge, e.i())

        if (isApiError && VkAppsErrors.isUserDeniedError((e as VKApiExecutionException).g()))
            return userDeniedForBrowser(event, bridge, e.i())

        return Responses.ClientError(
            requestId = bridge.getRequestId(event),
            errorData = Responses.ClientError.ErrorData.ReasonUnknownErrorValue(
                Responses.ReasonUnknownError(
                    errorDescription = if (isApiError) (e as VKApiExecutionException).i() else null
                )
            )
        )
    }

    /**
     * Deserializes the raw JSON parameters into paramClass. On null data or any parse exception,
     * it sends an invalid-params error through createError and returns null. Callers therefore
     * only need to stop when the result is null, because the error has already been reported.
     */
    fun <T : BaseEvent.Parameters> parseParams(
        data: String?,
        paramClass: Class<T>,
        event: EventNames,
        bridge: BaseWebBridge,
        createError: ErrorCreator
    ): T? {
        try {
            // Null input is reported the same way as malformed JSON instead of being handed to
            // Gson.
            if (data == null) {
                bridge.sendErrorEvent(event, createError.createErrorEvent(invalidParams(event, bridge)))
                return null
            }

            return gson.fromJson(data, paramClass)
        } catch (ex: Exception) {
            // Catches any Exception thrown while parsing, so malformed JSON never reaches the
            // caller. Execution then falls through to return null.
            bridge.sendErrorEvent(event, createError.createErrorEvent(invalidParams(event, bridge)))
        }

        return null
    }

    /**
     * Builds and immediately sends the background-restriction error. It returns nothing, so the
     * caller decides separately whether to abort.
     */
    fun reportActionCantUseInBackground(
        event: EventNames,
        bridge: BaseWebBridge,
        createError: ErrorCreator
    ) {
        bridge.sendErrorEvent(event, createError.createErrorEvent(actionCantUseInBackground(event, bridge)))
    }
}
