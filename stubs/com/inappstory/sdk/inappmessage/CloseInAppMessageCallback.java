// Stand-in for InAppStory's CloseInAppMessageCallback (com.inappstory.sdk, not served): told when an in-app message is closed.
package com.inappstory.sdk.inappmessage;

public interface CloseInAppMessageCallback {
    void closeInAppMessage(InAppMessageData data);
}
