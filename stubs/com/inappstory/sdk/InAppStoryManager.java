// Stand-in for InAppStory's InAppStoryManager (com.inappstory.sdk, JitPack, not served): there are no stories or in-app messages to show here; it holds the callbacks the app sets and opens no reader.
package com.inappstory.sdk;

import androidx.fragment.app.FragmentManager;

import com.inappstory.sdk.inappmessage.CloseInAppMessageCallback;
import com.inappstory.sdk.inappmessage.InAppMessageOpenSettings;
import com.inappstory.sdk.inappmessage.InAppMessageScreenActions;
import com.inappstory.sdk.inappmessage.InAppMessageWidgetCallback;
import com.inappstory.sdk.inappmessage.ShowInAppMessageCallback;
import com.inappstory.sdk.stories.outercallbacks.common.reader.CallToActionCallback;
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseStoryCallback;
import com.inappstory.sdk.stories.outercallbacks.common.reader.ShowSlideCallback;
import com.inappstory.sdk.stories.outercallbacks.common.reader.ShowStoryCallback;

public class InAppStoryManager {

    private static final InAppStoryManager INSTANCE = new InAppStoryManager();

    private ShowStoryCallback showStoryCallback;
    private ShowSlideCallback showSlideCallback;
    private CallToActionCallback callToActionCallback;
    private CloseStoryCallback closeStoryCallback;
    private ShowInAppMessageCallback showInAppMessageCallback;
    private CloseInAppMessageCallback closeInAppMessageCallback;
    private InAppMessageWidgetCallback inAppMessageWidgetCallback;

    private InAppStoryManager() {
    }

    public static InAppStoryManager getInstance() {
        return INSTANCE;
    }

    /** No reader is ever open, so there is nothing to close. */
    public static void closeStoryReader() {
    }

    public void setShowStoryCallback(ShowStoryCallback callback) {
        showStoryCallback = callback;
    }

    public void setShowSlideCallback(ShowSlideCallback callback) {
        showSlideCallback = callback;
    }

    public void setCallToActionCallback(CallToActionCallback callback) {
        callToActionCallback = callback;
    }

    public void setCloseStoryCallback(CloseStoryCallback callback) {
        closeStoryCallback = callback;
    }

    public void setShowInAppMessageCallback(ShowInAppMessageCallback callback) {
        showInAppMessageCallback = callback;
    }

    public void setCloseInAppMessageCallback(CloseInAppMessageCallback callback) {
        closeInAppMessageCallback = callback;
    }

    public void setInAppMessageWidgetCallback(InAppMessageWidgetCallback callback) {
        inAppMessageWidgetCallback = callback;
    }

    /** There is no in-app message for any event, so the reader reports that it could not open. */
    public void showInAppMessage(InAppMessageOpenSettings settings, FragmentManager fragmentManager,
                                 int containerId, InAppMessageScreenActions screenActions) {
        if (screenActions != null) {
            screenActions.readerOpenError("No in-app message for event " + settings.getEvent());
        }
    }
}
