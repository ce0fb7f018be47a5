// Stand-in for InAppStory's InAppMessageOpenSettings (com.inappstory.sdk, not served): which in-app message to open, by the event it belongs to.
package com.inappstory.sdk.inappmessage;

public class InAppMessageOpenSettings {

    private String event;
    private boolean showOnlyIfLoaded;

    public InAppMessageOpenSettings event(String event) {
        this.event = event;
        return this;
    }

    public InAppMessageOpenSettings showOnlyIfLoaded(boolean showOnlyIfLoaded) {
        this.showOnlyIfLoaded = showOnlyIfLoaded;
        return this;
    }

    public String getEvent() {
        return event;
    }
}
