// Stand-in for InAppStory's ImageLoader (com.inappstory.sdk, not served): loads an image into an ImageView with the served Coil loader.
package com.inappstory.sdk.imageloader;

import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the image at path (a URL or a file) into the view; placeholderId -1 means no placeholder. */
    public void displayImage(String path, int placeholderId, ImageView imageView, ImageCache cache) {
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext())
                .data(path)
                .target(imageView);
        if (placeholderId != -1) {
            request.placeholder(placeholderId);
        }
        Coil.imageLoader(imageView.getContext()).enqueue(request.build());
    }
}
