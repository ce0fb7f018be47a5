/*
 * Base for image controllers that creates the view through the subclass's initImageView only when
 * view is first read, then returns that same instance.
 */
package com.vk.core.ui.image

import android.content.Context
import android.view.View
import com.vk.core.util.lazyUnsafe

abstract class VKBaseImageController<V : View>(
    private val context: Context
) : VKImageController<V> {

    private val lazyView: Lazy<V> = lazyUnsafe { initImageView() }

    override val view: V
        get() = lazyView.value

    protected val viewContext: Context
        get() = context

    protected abstract fun initImageView(): V
}
