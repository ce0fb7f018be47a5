package com.vk.superapp.bridges.image

import android.content.Context
import android.widget.ImageView
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.image.VKImageControllerFactory

/**
 * Factory for creating Glide-based image controllers.
 * Implements `VKImageControllerFactory` to provide a custom image controller using Glide
 * that supports additional transformations.
 */
public object GlideSuperappImageControllerFactory : VKImageControllerFactory<ImageView> {

    /**
     * Creates a new `VKImageController` instance backed by Glide for image loading.
     *
     * @param context The context.
     * @return A new instance of `VKImageController` for `ImageView`.
     */
    override fun create(context: Context): VKImageController<ImageView> {
        // Each call builds a new controller. Nothing is cached in this object, so callers never
        // share one controller or its view.
        return GlideSuperappImageController(context)
    }
}
