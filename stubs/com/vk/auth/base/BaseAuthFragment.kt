// Stand-in for com.vk.auth.base.BaseAuthFragment of VK SuperApp Kit's auth UI, which no registry serves:
// a plain Fragment base of the kit's auth screens with the members the carried screens override or call
// (the screen's presenter, made by the screen when it is created; its view inflated from the screen's
// layout; the screen's background colour, the binder of its landing image, its lock of the inputs and
// its stat screen, none); the kit's landing frame with its continue button is not built here, so there
// is no continue button; the kit's screens are not opened here, so no sign-in runs.
package com.vk.auth.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vk.auth.ui.VkLoadingButton
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class BaseAuthFragment<P : AuthPresenter<*>> : Fragment(), AuthView {

    protected lateinit var presenter: P

    protected var continueButton: VkLoadingButton? = null

    open val backgroundColor: Int
        get() = Color.TRANSPARENT

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter(savedInstanceState)
    }

    protected fun createLandingView(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int): View =
        inflater.inflate(layoutId, container, false)

    open fun setUiLocked(lock: Boolean) = Unit

    open fun getEventScreen(): SchemeStatSak.EventScreen? = null

    /** Binds the screen's image: none is set here, so the layout's own stays. */
    fun imageBinder(): ImageBinder = ImageBinder()

    class ImageBinder {
        fun bind(imageView: ImageView) = Unit
    }
}
