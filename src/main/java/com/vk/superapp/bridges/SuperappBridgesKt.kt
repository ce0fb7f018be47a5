@file:JvmName("SuperappBridgesKt")

package com.vk.superapp.bridges

import com.vk.superapp.bridges.features.SuperappBrowserFeaturesBridge
import com.vk.superapp.bridges.features.SuperappVKCFeaturesBridge
import com.vk.superapp.bridges.features.SuperappVoiceAssistantBridge
import com.vk.superapp.bridges.internal.SuperappInternalUiBridge

/**
 * Each bridge is a lateinit field filled by its setter. Reading a getter before its setter has run
 * throws UninitializedPropertyAccessException.
 */
private lateinit var superappAccountManagerBridge: SuperappAccountManagerBridge

private lateinit var superappAdBridge: SuperappAdBridge

private lateinit var superappAnalytics: SuperappAnalyticsBridge

private lateinit var superappApi: SuperappApiBridge

private lateinit var superappAuth: SuperappAuthBridge

private lateinit var superappGooglePayTapAndPayBridge: SuperappGooglePayTapAndPayBridge

private lateinit var superappGooglePayTransactionsBridge: SuperappGooglePayTransactionsBridge

private lateinit var superappImage: SuperappUiImageBridge

private lateinit var superappInternalUi: SuperappInternalUiBridge

private lateinit var superappLinksBridge: SuperappLinksBridge

private lateinit var superappLocationBridge: SuperappLocationBridge

private lateinit var superappLottieBridge: SuperappLottieBridge

private lateinit var superappPurchasesBridge: SuperappPurchasesBridge

private lateinit var superappShortcutBridge: SuperappShortcutBridge

private lateinit var superappSvgQrBridge: SuperappSvgQrBridge

private lateinit var superappUi: SuperappUiDesignBridge

private lateinit var superappUiRouter: SuperappUiRouterBridge

/**
 * Getters return exactly what was last set. No stub is substituted here, not even
 * SuperappAdBridgeStub for the ad bridge.
 */
public fun getAccountManagerBridge(): SuperappAccountManagerBridge = superappAccountManagerBridge

public fun getAdBridge(): SuperappAdBridge = superappAdBridge

public fun getAnalyticsBridge(): SuperappAnalyticsBridge = superappAnalytics

public fun getApiBridge(): SuperappApiBridge = superappApi

public fun getAuthBridge(): SuperappAuthBridge = superappAuth

/**
 * These nullable getters always return null and have no setter, so callers must handle null.
 */
public fun getBenchmarkBridge(): SuperappBenchmarkBridge? = null

public fun getBrowserFeaturesBridge(): SuperappBrowserFeaturesBridge? = null

public fun getGooglePayTapAndPayBridge(): SuperappGooglePayTapAndPayBridge =
    superappGooglePayTapAndPayBridge

public fun getGooglePayTransactionsBridge(): SuperappGooglePayTransactionsBridge =
    superappGooglePayTransactionsBridge

public fun getUiImageBridge(): SuperappUiImageBridge = superappImage

public fun getInternalUiBridge(): SuperappInternalUiBridge = superappInternalUi

public fun getLinksBridge(): SuperappLinksBridge = superappLinksBridge

public fun getLocationBridge(): SuperappLocationBridge = superappLocationBridge

/**
 * Always null, like the benchmark and browser getters.
 */
public fun getNotificationBridge(): SuperappNotificationBridge? = null

public fun getProxyBridge(): SuperappProxyBridge? = null

public fun getPurchasesBridge(): SuperappPurchasesBridge = superappPurchasesBridge

public fun getShortcutBridge(): SuperappShortcutBridge = superappShortcutBridge

public fun getSvgQrBridge(): SuperappSvgQrBridge = superappSvgQrBridge

public fun getUiDesignBridge(): SuperappUiDesignBridge = superappUi

public fun getUiRouterBridge(): SuperappUiRouterBridge = superappUiRouter

/**
 * Always null. Callers must handle the missing bridge.
 */
public fun getVKCFeaturesBridge(): SuperappVKCFeaturesBridge? = null

public fun getVoiceAssistantBridge(): SuperappVoiceAssistantBridge? = null

/**
 * Plain assignment. A later call replaces the bridge for every subsequent getter call.
 */
public fun setAccountManagerBridge(accountManagerBridge: SuperappAccountManagerBridge): Unit {
    superappAccountManagerBridge = accountManagerBridge
}

public fun setAdBridge(adBridge: SuperappAdBridge): Unit {
    superappAdBridge = adBridge
}

public fun setAnalyticsBridge(analyticsBridge: SuperappAnalyticsBridge): Unit {
    superappAnalytics = analyticsBridge
}

public fun setApiBridge(apiBridge: SuperappApiBridge): Unit {
    superappApi = apiBridge
}

public fun setAuthBridge(authBridge: SuperappAuthBridge): Unit {
    superappAuth = authBridge
}

public fun setGooglePayTapAndPayBridge(googlePayTapAndPayBridge: SuperappGooglePayTapAndPayBridge): Unit {
    superappGooglePayTapAndPayBridge = googlePayTapAndPayBridge
}

public fun setGooglePayTransactionsBridge(googlePayTransactionsBridge: SuperappGooglePayTransactionsBridge):
        Unit {
    superappGooglePayTransactionsBridge = googlePayTransactionsBridge
}

public fun setUiImageBridge(uiImageBridge: SuperappUiImageBridge): Unit {
    superappImage = uiImageBridge
}

public fun setInternalUiBridge(internalUiBridge: SuperappInternalUiBridge): Unit {
    superappInternalUi = internalUiBridge
}

public fun setLinksBridge(linksBridge: SuperappLinksBridge): Unit {
    superappLinksBridge = linksBridge
}

public fun setLocationBridge(locationBridge: SuperappLocationBridge): Unit {
    superappLocationBridge = locationBridge
}

public fun setLottieBridge(lottieBridge: SuperappLottieBridge): Unit {
    superappLottieBridge = lottieBridge
}

public fun setPurchasesBridge(purchasesBridge: SuperappPurchasesBridge): Unit {
    superappPurchasesBridge = purchasesBridge
}

public fun setShortcutBridge(shortcutBridge: SuperappShortcutBridge): Unit {
    superappShortcutBridge = shortcutBridge
}

public fun setSvgQrBridge(svgQrBridge: SuperappSvgQrBridge): Unit {
    superappSvgQrBridge = svgQrBridge
}

public fun setUiDesignBridge(uiDesignBridge: SuperappUiDesignBridge): Unit {
    superappUi = uiDesignBridge
}

public fun setUiRouterBridge(uiRouterBridge: SuperappUiRouterBridge): Unit {
    superappUiRouter = uiRouterBridge
}
