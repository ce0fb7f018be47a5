// Stand-in for InAppStory's InAppMessageData (com.inappstory.sdk, not served): one in-app message.
package com.inappstory.sdk.inappmessage;

import com.inappstory.sdk.stories.outercallbacks.common.reader.ContentData;

public interface InAppMessageData extends ContentData {

    int id();

    String title();
}
