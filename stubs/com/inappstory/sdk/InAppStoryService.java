// Stand-in for InAppStory's InAppStoryService (com.inappstory.sdk, not served): the SDK's shared state; here only the image cache the goods widget passes to ImageLoader.
package com.inappstory.sdk;

import com.inappstory.sdk.imageloader.ImageCache;

public class InAppStoryService {

    private static final InAppStoryService INSTANCE = new InAppStoryService();

    private final ImageCache fastCache = new ImageCache();

    public static InAppStoryService getInstance() {
        return INSTANCE;
    }

    public ImageCache getFastCache() {
        return fastCache;
    }
}
