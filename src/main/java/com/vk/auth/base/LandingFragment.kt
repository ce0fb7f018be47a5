/*
 * Gives landing fragments a themed background and looks up their landing image once the view
 * exists, handing it to the image binder.
 */
package com.vk.auth.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.vk.auth.common.R
import com.vk.palette.VkThemeHelperBase

abstract class LandingFragment<P : AuthPresenter<*>> : BaseAuthFragment<P>() {

    private var landImageView: ImageView? = null

    /**
     * Null before onViewCreated, and also when the layout has no landing_image view.
     */
    protected val imageView: ImageView?
        get() = landImageView

    override val backgroundColor: Int
        get() = VkThemeHelperBase.resolveColor(requireContext(), R.attr.vk_landing_background)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        landImageView = view.findViewById(R.id.landing_image)

        // The binder runs only when the image view was found.
        landImageView?.let { imageBinder().bind(it) }
    }
}
