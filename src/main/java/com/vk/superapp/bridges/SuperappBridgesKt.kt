/*
 * Holds the process-wide registry of bridge implementations in private lateinit top-level
 * variables. Each variable is installed by a matching public setter and read through a matching
 * public property. The host must call a setter before its property is first read, because reading
 * an unset lateinit variable throws UninitializedPropertyAccessException. Setters simply
 * overwrite, so a later call replaces the earlier implementation for all later reads. Six bridges
 * (benchmark, browser features, notification, proxy, VKC features and voice assistant) have
 * nullable properties that always return null and have no setter. JvmName makes Java callers see
 * these members on a class named SuperappBridgesKt.
 */
@file:JvmName("SuperappBridgesKt")

package com.vk.superapp.bridges

import com.vk.superapp.bridges.features.SuperappBrowserFeaturesBridge
import com.vk.superapp.bridges.features.SuperappVKCFeaturesBridge
import com.vk.superapp.bridges.features.SuperappVoiceAssistantBridge
import com.vk.superapp.bridges.internal.SuperappInternalUiBridge

/**
 * Backing slot for the account manager bridge. Only setAccountManagerBridge writes it, and nothing
 * resets it afterwards.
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
 * A computed getter, not a stored copy. Each read fetches the current backing value, so it
 * reflects the latest setter call and throws if no setter call has happened yet.
 */
public val accountManagerBridge: SuperappAccountManagerBridge get() = superappAccountManagerBridge

public val adBridge: SuperappAdBridge get() = superappAdBridge

public val analyticsBridge: SuperappAnalyticsBridge get() = superappAnalytics

public val apiBridge: SuperappApiBridge get() = superappApi

public val authBridge: SuperappAuthBridge get() = superappAuth

/**
 * Always null, with no backing variable or setter, so callers must handle a missing bridge.
 */
public val benchmarkBridge: SuperappBenchmarkBridge? get() = null

public val browserFeaturesBridge: SuperappBrowserFeaturesBridge? get() = null

public val googlePayTapAndPayBridge: SuperappGooglePayTapAndPayBridge get() =
    superappGooglePayTapAndPayBridge

public val googlePayTransactionsBridge: SuperappGooglePayTransactionsBridge get() =
    superappGooglePayTransactionsBridge

/**
 * Reads superappImage, whose name differs from both this property and its setter; a rename must
 * keep all three in step.
 */
public val uiImageBridge: SuperappUiImageBridge get() = superappImage

public val internalUiBridge: SuperappInternalUiBridge get() = superappInternalUi

public val linksBridge: SuperappLinksBridge get() = superappLinksBridge

public val locationBridge: SuperappLocationBridge get() = superappLocationBridge

public val lottieBridge: SuperappLottieBridge get() = superappLottieBridge

public val notificationBridge: SuperappNotificationBridge? get() = null

public val proxyBridge: SuperappProxyBridge? get() = null

public val purchasesBridge: SuperappPurchasesBridge get() = superappPurchasesBridge

public val shortcutBridge: SuperappShortcutBridge get() = superappShortcutBridge

public val svgQrBridge: SuperappSvgQrBridge get() = superappSvgQrBridge

/**
 * Reads superappUi, which only setUiDesignBridge writes.
 */
public val uiDesignBridge: SuperappUiDesignBridge get() = superappUi

public val uiRouterBridge: SuperappUiRouterBridge get() = superappUiRouter

public val vKCFeaturesBridge: SuperappVKCFeaturesBridge? get() = null

public val voiceAssistantBridge: SuperappVoiceAssistantBridge? get() = null

/**
 * Performs no validation or synchronization. A repeated call replaces the previous bridge for
 * every later read.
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
    // Stores into superappImage, the variable that uiImageBridge reads.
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

/**
 * The last setter. Together the seventeen setters cover every lateinit variable declared above,
 * one each.
 */
public fun setUiRouterBridge(uiRouterBridge: SuperappUiRouterBridge): Unit {
    superappUiRouter = uiRouterBridge
}
