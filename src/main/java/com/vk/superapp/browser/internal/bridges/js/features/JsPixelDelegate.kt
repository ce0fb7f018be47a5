/*
 * Sends an advertising pixel hit, either retargeting or conversion, that a web app requests, and
 * reports the outcome back through the bridge. trackPixel is the entry point from any thread: it
 * records analytics, checks shouldHandleMethod, then hops to the UI thread for sendPixel.
 * sendPixel needs a presenter view, builds the request with createRequest from the JSON payload,
 * and subscribes, binding the subscription to the view's lifetime. The two factory functions fix
 * the pixel type and the method type that every reply uses.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.annotation.AnyThread
import androidx.annotation.UiThread

import com.vk.core.extensions.optFloatOrNull
import com.vk.core.extensions.optLongOrNull
import com.vk.core.extensions.optStringOrNull
import com.vk.superapp.api.contract.SuperappApi.Advertisement
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.utils.disposeWith
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils

import io.reactivex.rxjava3.core.Observable

import org.json.JSONObject

/**
 * The constructor is private so that each pixel type is always paired with its matching method
 * type through the factories.
 */
internal class JsPixelDelegate private constructor(
    private val bridge: JsVkBrowserBridge,
    private val pixelType: PixelType,
    private val apiMethodType: JsApiMethodType
) {

    companion object {
        fun conversionPixel(bridge: JsVkBrowserBridge) = JsPixelDelegate(
            bridge,
            PixelType.CONVERSION,
            JsApiMethodType.CONVERSION_HIT
        )

        fun retargetingPixel(bridge: JsVkBrowserBridge) = JsPixelDelegate(
            bridge,
            PixelType.RETARGETING,
            JsApiMethodType.RETARGETING_PIXEL
        )
    }

    @UiThread
    private fun createRequest(data: String?): Observable<Boolean> {
        // Malformed JSON or a missing pixel_code throws here; sendPixel turns that into
        // INVALID_PARAMS.
        val json = JSONObject(data)
        val pixelCode = json.getString("pixel_code")
        // Uses the current app's default start params when the presenter has none; both may be
        // null.
        val startParam = bridge.getPresenter()?.getStartParams() ?: bridge.getPresenter()?.getCurrentApp()?.getDefaultStartParams()
        val appId = bridge.getPresenter()?.getAppId()
        val params =
            Advertisement.BasePixelParams(pixelCode, startParam, appId)

        return when (pixelType) {
            PixelType.RETARGETING -> {
                // event uses plain optString, so a missing key gives a non-null default, while the
                // fields below become null when absent.
                val event = json.optString("event")
                val targetGroupId =
                    json.optLongOrNull("target_group_id")
                val priceListId = json.optLongOrNull("price_list_id")
                val productsEvent = json.optStringOrNull("products_event")
                val productsParams = json.optStringOrNull("products_params")
                val pixelParams =
                    Advertisement.RetargetingHitParams(
                        params,
                        event,
                        targetGroupId,
                        priceListId,
                        productsEvent,
                        productsParams
                    )
                apiBridge.getAdvertisementApi().sendRetargetingHit(pixelParams)
            }
            PixelType.CONVERSION -> {
                val conversionEvent = json.optStringOrNull("conversion_event")
                val conversionValue =
                    json.optFloatOrNull("conversion_value")
                val pixelParams =
                    Advertisement.ConversionHitParams(params, conversionEvent, conversionValue)
                apiBridge.getAdvertisementApi().sendConversionHit(pixelParams)
            }
        }
    }

    @UiThread
    private fun sendPixel(data: String?) {
        val view = bridge.getPresenter()?.view
        if (view == null) {
            // Without a view there is nothing to bind the subscription to, so the call fails at
            // once.
            bridge.sendEventFailed(apiMethodType, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }

        // Only errors thrown while building the Observable are caught here; errors emitted later
        // go to the subscribe error handler.
        val observable = try {
            createRequest(data)
        } catch (t: Throwable) {
            bridge.sendEventFailed(apiMethodType, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }

        observable
            .subscribe(
                { sent ->
                    if (sent) {
                        // Success is passed to checkForBackgroundWork with the bridge's standard
                        // success result, not sent directly.
                        bridge.checkForBackgroundWork(
                            apiMethodType,
                            BaseWebBridge.getSuccessResult()
                        )
                    } else {
                        bridge.sendEventFailed(
                            apiMethodType,
                            VkAppsErrors.Client.UNKNOWN_ERROR
                        )
                    }
                },
                { e ->
                    bridge.handleRequestError(apiMethodType, e)
                }
            )
            .disposeWith(view)
    }

    @AnyThread
    fun trackPixel(data: String?) {
        bridge.getPresenter()?.getAppAnalytics()?.trackMethodCall(apiMethodType.getMethodName())
        if (!bridge.shouldHandleMethod(apiMethodType, data)) return
        // createRequest and sendPixel are marked UiThread, so the work is posted there after the
        // checks run on the calling thread.
        ThreadUtils.runOnUiThread {
            sendPixel(data)
        }
    }

    private enum class PixelType {
        RETARGETING,
        CONVERSION
    }

}
