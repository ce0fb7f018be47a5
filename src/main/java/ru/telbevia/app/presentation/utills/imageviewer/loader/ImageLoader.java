/*
 * Callback that puts the given image object into the supplied ImageView.
 */
package ru.telbevia.app.presentation.utills.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {

    void loadImage(ImageView imageView, Object image);
}
