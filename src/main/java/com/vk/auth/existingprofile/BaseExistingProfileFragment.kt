/*
 * Drives the shared "existing profile" login screen. onCreate reads the screen data from the
 * arguments before calling the parent, and createPresenter relies on that data being set.
 * onViewCreated looks up the common views, swaps the avatar placeholder for an image controller
 * view and wires both buttons to the presenter. It then lets the subclass find its own views and
 * bind data, and attaches the presenter last. Subclasses supply the layout, extra views, binding
 * and observer cleanup, which onDestroy runs before destroying the presenter.
 */
package com.vk.auth.existingprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.image.VKImageControllerFactory
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.uiImageBridge

internal abstract class BaseExistingProfileFragment :
    LandingFragment<ExistingProfilePresenter>(),
    ExistingProfileView {

    companion object {
        /**
         * Sized for its single entry; the "screen_data" key must match the one read in onCreate.
         */
        fun createArguments(data: VkExistingProfileScreenData) = Bundle(1).apply {
            putParcelable("screen_data",data)
        }
    }

    protected abstract val layoutId: Int

    protected lateinit var avatarController: VKImageController<out View>
    protected lateinit var nameView: TextView
    protected lateinit var loginButton: VkLoadingButton
    protected lateinit var notMyAccountButton: View

    protected lateinit var data: VkExistingProfileScreenData

    protected abstract fun bindData()

    protected abstract fun initViews(view: View, savedInstanceState: Bundle?)

    protected abstract fun releaseObservers()

    override fun createPresenter(savedInstanceState: Bundle?): ExistingProfilePresenter {
        return ExistingProfilePresenter(data)
    }

    override fun setInputLocked(lock: Boolean) {
        // Only the login button is locked here; subclasses lock other inputs through
        // setPasswordLocked.
        loginButton.isEnabled = !lock
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws if the fragment was built without createArguments; data is assigned before
        // super.onCreate so it is ready before createPresenter reads it.
        data = arguments?.getParcelable<VkExistingProfileScreenData>("screen_data")!!
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container, layoutId)
    }

    override fun onDestroy() {
        // Subclass observers are released before the presenter is destroyed.
        releaseObservers()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val phView: VKPlaceholderView = view.findViewById(R.id.existing_profile_avatar_placeholder)
        nameView = view.findViewById(R.id.name)
        notMyAccountButton = view.findViewById(R.id.not_my_account)
        loginButton = view.findViewById(R.id.continue_btn)

        val factory: VKImageControllerFactory<View> = uiImageBridge.imageControllerFactory
        avatarController = factory.create(requireContext())
        // avatarController must exist before bindData, which loads the avatar URL into it.
        phView.replaceWith(avatarController.view)

        loginButton.setOnClickListener { presenter.login() }
        notMyAccountButton.setOnClickListener { presenter.notMyAccount() }

        // Runs before bindData so subclass views, such as the phone number view, are found before
        // they are written.
        initViews(view, savedInstanceState)
        bindData()

        // Attached last because the presenter's attachView calls fillCredentials, clearError and
        // setInputLocked, which all touch the views set up above.
        presenter.attachView(this)
    }

    /**
     * The base screen has no credential fields; the password variant overrides this.
     */
    override fun fillCredentials(login: String, password: String?) {
        // do nothing
    }

    override fun setPasswordLocked(lock: Boolean) {
        // do nothing
    }
}
