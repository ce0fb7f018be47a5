// Stand-in for InAppStory's InAppMessageWidgetCallback (com.inappstory.sdk, not served): told when a widget in an in-app message is used, with its event and values.
package com.inappstory.sdk.inappmessage;

import java.util.Map;

public interface InAppMessageWidgetCallback {
    void inAppMessageWidget(InAppMessageData data, String widgetEventName, Map<String, String> widgetData);
}
