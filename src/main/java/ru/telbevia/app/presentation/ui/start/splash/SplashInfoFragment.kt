/*
 * Shows a full-screen informational popup built from a PopupNotificationBlock passed in the
 * arguments: an image, a title, a description, an optional link button and an optional close
 * button. Each displayed value is read lazily from the parcelled model and becomes an empty string
 * when the model or the field is missing. onViewReady logs the popup, binds the content and then
 * attaches the click listeners. The link button opens its URL through an ACTION_VIEW intent. The
 * close button hides the content, shows a progress view and passes true to router2 under
 * KEY_CLOSE_INFO_FRAGMENT.
 */
package ru.telbevia.app.presentation.ui.start.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSplashInfoBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.orTrue
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.PopupNotification.PopupNotificationBlock

class SplashInfoFragment : BaseFragment() {

    companion object {

        private const val ARG_POPUP_BLOCK = "ARG_POPUP_BLOCK"
        fun newInstance(model: PopupNotificationBlock): SplashInfoFragment {
            val fragment = SplashInfoFragment()
            val bundle = Bundle().apply { putParcelable(ARG_POPUP_BLOCK, model) }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentSplashInfoBinding? = null
    private val popupModel: PopupNotificationBlock? by uiLazy {
        // requireArguments throws if the fragment has no arguments. A value of another Parcelable
        // type casts to null, which leaves every derived field at its fallback.
        requireArguments().getParcelable<Parcelable>(ARG_POPUP_BLOCK) as? PopupNotificationBlock
    }
    private val title: String by uiLazy { popupModel?.title.orEmpty() }
    private val description: String by uiLazy { popupModel?.description.orEmpty() }
    private val imageLink: String by uiLazy { popupModel?.image.orEmpty() }
    /**
     * orTrue decides canClose when the model or its flag is null.
     */
    private val canClose: Boolean by uiLazy { popupModel?.canClose.orTrue() }
    private val buttonText: String by uiLazy { popupModel?.buttonBlock?.text.orEmpty() }
    private val buttonLink: String by uiLazy { popupModel?.buttonBlock?.link.orEmpty() }

    private fun setupClickListeners() = with(binding) {
        openLinkButton.setOnClickListener(::onOpenLinkClick)
        closeScreenButton.setOnClickListener(::onCloseClick)
    }

    private fun onOpenLinkClick(view: android.view.View) {
        openLink()
    }

    private fun onCloseClick(view: android.view.View) {
        closeInfo()
    }

    private fun bindContent() = with(binding) {
        // Width is the screen width minus 32, and height is that width divided by 1.2, truncated.
        // Example: if getScreenWidth gives 1080, the image is requested at 1048 by 873 (1048 / 1.2
        // = 873.33).
        val imageWidth = Utils.getScreenWidth(context) - 32
        Glide.with(image.context)
            .asDrawable()
            .override(imageWidth, (imageWidth / 1.2).toInt())
            .load(imageLink)
            .into(image)
        // An empty buttonLink hides the link button, so openLink is reached only with a non-empty
        // link.
        openLinkButton.setVisibleOrGone(buttonLink.isNotEmpty())
        closeScreenButton.setVisibleOrGone(canClose)
        titleText.text = title
        descriptionText.text = description
        // Falls back to the go_to_shopping string when the model has no button text.
        openLinkButton.text =
            buttonText.ifEmpty { getString(R.string.go_to_shopping) }
    }

    private fun openLink() {
        analytics.splashInfoButtonClick(title, canClose)
        // Only ActivityNotFoundException is caught. The click has already been tracked whether or
        // not an app opens the link.
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink)).run(::startActivity)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; the screen stays as it is.
        }
    }

    private fun closeInfo() {
        analytics.splashInfoClose()
        with(binding) {
            // The content is swapped for the progress view before the result is sent, so the
            // screen shows progress rather than the popup once the close is reported.
            containerSplashContent.hideGone()
            containerProgress.show()
        }
        router2.sendResult(
            "KEY_CLOSE_INFO_FRAGMENT",
            true
        )
    }

    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    override fun onViewReady() {
        // Tracked before binding, together with whether the link button will be shown.
        analytics.trackPopupWithButton(
            title,
            canClose,
            buttonLink.isNotEmpty()
        )
        bindContent()
        setupClickListeners()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        analytics.trackPageIncrement(PageType.SplashInfo, true)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so analytics is set before any later callback reads
        // it.
        App.appComponent.injectSplashInfoFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSplashInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
