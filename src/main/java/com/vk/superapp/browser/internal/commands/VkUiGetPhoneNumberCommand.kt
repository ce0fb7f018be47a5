/*
 * Returns the user's phone number and its signature to a web app. execute stores the app id from
 * its data and calls the base requestPermission for PHONE, passing requestPhone as the callback
 * that takes a Boolean and a lambda that reports USER_DENIED. requestPhone either fetches the
 * number at once or, when checkForBackgroundWork agrees, shows an allow/deny sheet whose allow
 * button asks for the permission and then fetches. fetchPhoneNumber calls getSignedPhone with the
 * stored appId and turns the result into a success event or an error.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.superapp.api.dto.account.AccountSignedResponse
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal class VkUiGetPhoneNumberCommand(
    private val fragment: Fragment,
) : VkUiBaseCommand() {

    /**
     * Set by execute and read by fetchPhoneNumber, possibly after an asynchronous prompt, so a
     * later execute replaces the id that a pending fetch uses.
     */
    private var appId: Long = 0L

    /**
     * Nothing happens without an activity. When phoneAllowedFromServer is false and the background
     * check is not true, no sheet appears and no event is sent.
     */
    private fun requestPhone(phoneAllowedFromServer: Boolean) {
        fragment.activity?.also {
            if (phoneAllowedFromServer) {
                fetchPhoneNumber()
            } else if (bridge?.checkForBackgroundWork(JsApiMethodType.GET_PHONE_NUMBER) == true) {
                val bottomSheet = WebAppBottomSheetData.Builder()
                    .setIconRes(R.drawable.vk_apps_phone_icon)
                    .setTitle(it.getString(R.string.vk_apps_phone_request_title))
                    .setMessage(it.getString(R.string.vk_apps_phone_request_subtitle))
                    .setButton1(
                        it.getString(R.string.vk_apps_access_allow),
                        object : WebAppBottomSheetData.OnButtonClickedListener {
                            override fun onClick() {
                                // The granted value passed to onPhonePermissionGranted is ignored,
                                // and the number is fetched whenever the permission stream emits.
                                // A null permissionsHandler skips both the request and the "allow"
                                // log.
                                permissionsHandler?.askPermission(VkUiPermissionsHandler.Permissions.PHONE)
                                    ?.also {
                                        compositeDisposable?.add(
                                            it.subscribe(
                                                ::onPhonePermissionGranted,
                                                ::onAllowError
                                            )
                                        )
                                        analytics?.logPermissionEvent("get_phone_number", "allow")
                                    }
                            }

                            private fun onPhonePermissionGranted(granted: Boolean) {
                                fetchPhoneNumber()
                            }

                            private fun onAllowError(e: Throwable) {
                                bridge?.sendError(JsApiMethodType.GET_PHONE_NUMBER, e)
                            }

                        })
                    .setButton2(
                        it.getString(R.string.vk_apps_access_disallow),
                        object : WebAppBottomSheetData.OnButtonClickedListener {
                            override fun onClick() {
                                bridge?.sendEventFailed(
                                    JsApiMethodType.GET_PHONE_NUMBER,
                                    VkAppsErrors.Client.USER_DENIED
                                )
                                analytics?.logPermissionEvent("get_phone_number", "deny")
                            }
                        })
                    .setCancelListener(object : WebAppBottomSheetData.OnCancelListener {
                        override fun onCancel() {
                            bridge?.sendEventFailed(
                                JsApiMethodType.GET_PHONE_NUMBER,
                                VkAppsErrors.Client.USER_DENIED
                            )
                            analytics?.logPermissionEvent("get_phone_number", "deny")
                        }
                    })
                uiRouterBridge.showBottomSheet(bottomSheet.build())
                analytics?.logPermissionEvent("get_phone_number", "show")
            }
        }
    }

    private fun fetchPhoneNumber() {
        // With a null compositeDisposable the safe call skips its argument, so getSignedPhone is
        // never subscribed.
        compositeDisposable?.add(
            apiBridge.account.getSignedPhone(appId).subscribe(
                ::onPhoneNumberReceived,
                ::onPhoneError
            )
        )
    }

    private fun onPhoneNumberReceived(signedResponse: AccountSignedResponse) {
        // The reply carries the server's "sign" next to "phone_number".
        bridge?.sendEventSuccess(JsApiMethodType.GET_PHONE_NUMBER, JSONObject().apply {
            put("sign", signedResponse.sign)
            put("phone_number", signedResponse.phoneNumber)
        })
    }

    private fun onPhoneError(throwable: Throwable) {
        bridge?.sendError(JsApiMethodType.GET_PHONE_NUMBER, throwable)
    }

    override fun execute(data: String?) {
        // data must be a decimal app id: "123" gives 123, null gives 0, and non-numeric text
        // throws NumberFormatException before any prompt.
        appId = data?.toLong() ?: 0L
        requestPermission(
            VkUiPermissionsHandler.Permissions.PHONE,
            ::requestPhone,
            {
                // Runs when requestPermission takes its denial path and reports USER_DENIED.
                bridge?.sendEventFailed(
                    JsApiMethodType.GET_PHONE_NUMBER,
                    VkAppsErrors.Client.USER_DENIED
                )
            }
        )
    }
}
