// Stand-in for InAppStory's ContentData (com.inappstory.sdk, JitPack, not served): what a reader shows, a story slide or an in-app message.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public interface ContentData {
}
