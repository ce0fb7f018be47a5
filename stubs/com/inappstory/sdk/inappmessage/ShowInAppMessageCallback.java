// Stand-in for InAppStory's ShowInAppMessageCallback (com.inappstory.sdk, not served): told when an in-app message is shown.
package com.inappstory.sdk.inappmessage;

public interface ShowInAppMessageCallback {
    void showInAppMessage(InAppMessageData data);
}
