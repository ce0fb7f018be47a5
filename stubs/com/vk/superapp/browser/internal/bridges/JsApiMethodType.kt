// Stand-in for com.vk.superapp.browser.internal.bridges.JsApiMethodType of VK SuperApp Kit's
// browser, which no registry serves: the VK Bridge methods the carried code names, each with its
// bridge name; all in the public scope.
package com.vk.superapp.browser.internal.bridges

enum class JsApiMethodType(private val methodName: String, val scope: MethodScope = MethodScope.PUBLIC) {
    ALLOW_NOTIFICATIONS("VKWebAppAllowNotifications"),
    AUTH_BY_EXCHANGE_TOKEN("VKWebAppAuthByExchangeToken"),
    CHECK_SURVEY("VKWebAppCheckSurvey"),
    CONVERSION_HIT("VKWebAppConversionHit"),
    GET_GEODATA("VKWebAppGetGeodata"),
    GET_PHONE_NUMBER("VKWebAppGetPhoneNumber"),
    LEAVE_GROUP("VKWebAppLeaveGroup"),
    OPEN_CODE_READER("VKWebAppOpenCodeReader"),
    OPEN_CONTACTS("VKWebAppOpenContacts"),
    OPEN_PAY_FORM("VKWebAppOpenPayForm"),
    RETARGETING_PIXEL("VKWebAppRetargetingPixel"),
    SHOW_COMMUNITY_WIDGET_PREVIEW_BOX("VKWebAppShowCommunityWidgetPreviewBox"),
    SHOW_NATIVE_ADS("VKWebAppShowNativeAds"),
    SHOW_ORDER_BOX("VKWebAppShowOrderBox"),
    SHOW_REQUEST_BOX("VKWebAppShowRequestBox"),
    SHOW_STORY_BOX("VKWebAppShowStoryBox"),
    SHOW_SUBSCRIPTION_BOX("VKWebAppShowSubscriptionBox"),
    SHOW_SURVEY("VKWebAppShowSurvey"),
    STORAGE_GET("VKWebAppStorageGet"),
    SURVEY_DECLINE("VKWebAppSurveyDecline"),
    TAPTIC_IMPACT_OCCURRED("VKWebAppTapticImpactOccurred"),
    TAPTIC_NOTIFICATION_OCCURRED("VKWebAppTapticNotificationOccurred"),
    TAPTIC_SELECTION_CHANGED("VKWebAppTapticSelectionChanged"),
    VMOJI_UPLOAD_PHOTO("VKWebAppVmojiUploadPhoto");

    fun getMethodName(): String = methodName
}
