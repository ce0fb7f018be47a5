/*
 * Answers a web app's geodata request with a JSON event through the bridge. execute picks one of
 * two paths from its data: the "from_vk_pay" string only checks location permissions already held,
 * while any other input is read as JSON, checked for enabled location services and handed to
 * PermissionHelper with callbacks built around this command. requestLocation subscribes to a
 * locationBridge stream and routes each result to onLocationReceived or to sendUnavailable. The
 * fromVkPay field, set on every execute, decides whether "available" is sent as a number or a
 * boolean.
 */
package com.vk.superapp.browser.internal.commands

import android.location.Location
import androidx.fragment.app.Fragment
import com.vk.permission.PermissionHelper
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.locationBridge
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal class VkUiGetGeoCommand(
    private val fragment: Fragment,
    private val appId: Long,
    private val appName: String,
) : VkUiBaseCommand() {

    /**
     * Rewritten at the start of every execute and read later by asynchronous callbacks, so a new
     * execute before a pending location arrives changes the format of the earlier reply.
     */
    private var fromVkPay: Boolean = false

    /**
     * With waitForResult true, getCurrentLocation is used with no timeout argument; otherwise
     * getLocationWithTimeout gets 3000. The !! throws if the fragment has no activity. When
     * compositeDisposable is null, Kotlin skips evaluating the argument of the safe call, so no
     * subscription is made and no reply is sent.
     */
    private fun requestLocation(waitForResult: Boolean) {
        val activity = fragment.activity
        val location = if (waitForResult) {
            locationBridge.getCurrentLocation(activity!!)
        } else locationBridge.getLocationWithTimeout(activity!!, 3000)
        compositeDisposable?.add(location.subscribe(::onLocationReceived, ::handleLocationError))
    }

    /**
     * Any error from the location stream becomes a success event with "available" false or 0, not
     * a failure event.
     */
    private fun handleLocationError(e: Throwable) = sendUnavailable()

    /**
     * A missing, finishing or destroyed activity fails with UNKNOWN_ERROR. Enabled location is
     * requested directly. Otherwise the permission sheet appears only if the server disallows geo
     * or checkForBackgroundWork returns true; when geo is allowed and that check is false, no
     * event is sent.
     */
    private fun showGeoBottomSheet(
        locationEnabled: Boolean,
        geoAllowedFromServer: Boolean,
        waitForResult: Boolean
    ) {
        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            bridge?.sendEventFailed(
                JsApiMethodType.GET_GEODATA,
                VkAppsErrors.Client.UNKNOWN_ERROR
            )
            return
        }

        if (locationEnabled) {
            requestLocation(waitForResult)
        } else if (!geoAllowedFromServer || bridge?.checkForBackgroundWork(JsApiMethodType.GET_GEODATA) == true) {
            uiRouterBridge.showClientPermissionSheet(
                SuperappUiRouterBridge.ClientPermission.Location,
                object : WebAppBottomSheetData.OnClickListener {
                    override fun onClick() {
                        bridge?.sendEventFailed(
                            JsApiMethodType.GET_GEODATA,
                            VkAppsErrors.Client.USER_DENIED
                        )
                        analytics?.logPermissionEvent("get_geodata", "deny")
                    }

                    // Dismissing the sheet counts as consent: it asks for the GEO permission and
                    // logs "allow". If permissionsHandler is null, nothing is asked, logged or
                    // sent.
                    override fun onDismiss() {
                        permissionsHandler?.askPermission(VkUiPermissionsHandler.Permissions.GEO)
                            ?.also {
                                compositeDisposable?.add(it.subscribe(::onAllowGranted, ::handleAllowError))
                                analytics?.logPermissionEvent("get_geodata", "allow")
                            }
                    }

                    override fun onCancel() {
                        bridge?.sendEventFailed(
                            JsApiMethodType.GET_GEODATA,
                            VkAppsErrors.Client.USER_DENIED
                        )
                        analytics?.logPermissionEvent("get_geodata", "deny")
                    }

                    private fun handleAllowError(e: Throwable) {
                        bridge?.sendError(JsApiMethodType.GET_GEODATA, e)
                    }

                    // The granted value is ignored, so the location is requested whatever the
                    // permission result is.
                    private fun onAllowGranted(granted: Boolean?) {
                        requestLocation(waitForResult)
                    }

                })
            analytics?.logPermissionEvent("get_geodata", "show")
        }
    }

    // VK Pay receives numeric flags, other callers receive booleans
    private fun sendUnavailable() {
        if (fromVkPay) {
            bridge?.sendEventSuccess(
                JsApiMethodType.GET_GEODATA,
                JSONObject().apply { put("available", 0) })
        } else {
            bridge?.sendEventSuccess(
                JsApiMethodType.GET_GEODATA,
                JSONObject().apply { put("available", false) })
        }
    }

    /**
     * For example (0.0, 0.0) gives an unavailable reply, while (55.75, 37.61) sends available
     * true, or 1 for VK Pay, plus lat, long and accuracy.
     */
    private fun onLocationReceived(location: Location) {
        // Zero coordinates are reported as unavailable
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            sendUnavailable()
        } else {
            bridge?.sendEventSuccess(
                JsApiMethodType.GET_GEODATA,
                JSONObject().apply {
                    if (fromVkPay) {
                        put("available", 1)
                    } else {
                        put("available", true)
                    }
                    put("lat", location.latitude)
                    put("long", location.longitude)
                    put("accuracy", location.accuracy)
                })
        }
    }

    override fun execute(data: String?) {
        fromVkPay = data == "from_vk_pay"
        // Only data that is not the VK Pay string is parsed as JSON, and invalid JSON throws
        // JSONException. Null data or a missing key gives false, and the VK Pay path always uses
        // the timeout variant.
        val waitForResult: Boolean = data?.takeIf { !fromVkPay }?.let { JSONObject(it).optBoolean("wait_for_result", false) }
            ?: false
        if (fromVkPay) {
            // A missing activity counts as having no permission, so the reply is unavailable.
            val hasFineLocationPermission = fragment.activity?.let {
                PermissionHelper.hasPermissions(it, PermissionHelper.getLocationPermissions())
            } ?: false
            if (hasFineLocationPermission) {
                requestLocation(waitForResult)
            } else sendUnavailable()
        } else {
            val activity = fragment.activity
            if (activity == null) {
                bridge?.sendEventFailed(
                    JsApiMethodType.GET_GEODATA,
                    VkAppsErrors.Client.UNKNOWN_ERROR
                )
            } else {
                // Disabled location services end the request as unavailable before any permission
                // prompt is shown.
                if (!locationBridge.isLocationEnabled(activity)) {
                    sendUnavailable()
                } else {
                    PermissionHelper.requestPermissions(
                        activity,
                        PermissionHelper.getLocationPermissions(),
                        PermissionHelper.getRequiredLocationPermissions(),
                        activity.resources.getString(R.string.vk_apps_location_permission, appName),
                        onPermissionGranted = GeoPermissionCallback(
                            this,
                            PermissionHelper.hasPermissions(
                                activity,
                                PermissionHelper.getLocationPermissions()
                            ), waitForResult
                        ),
                        onPermissionDenied = GeoPermissionDeniedCallback(this)
                    )
                }
            }
        }
    }
}
