// Stand-in for InAppStory's InAppMessageScreenActions (com.inappstory.sdk, not served): what became of a request to open an in-app message.
package com.inappstory.sdk.inappmessage;

public interface InAppMessageScreenActions {

    void readerIsOpened();

    void readerIsClosed();

    void readerOpenError(String reason);
}
