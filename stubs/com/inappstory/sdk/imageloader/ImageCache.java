// Stand-in for InAppStory's image cache (com.inappstory.sdk, not served): images are cached by the served Coil loader that ImageLoader uses, so this holds nothing.
package com.inappstory.sdk.imageloader;

public final class ImageCache {
}
