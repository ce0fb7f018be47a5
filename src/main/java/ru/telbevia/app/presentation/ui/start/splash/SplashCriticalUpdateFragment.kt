/*
 * Shows a full-screen critical update screen with a title, a description, an update button that
 * opens the store and an optional bonus card button. newInstance packs the three strings into the
 * fragment arguments. Lazy properties read them back on first use, and onViewReady binds them into
 * the view binding created in onCreateView. The update click logs an analytics event before
 * starting the store intent, and the bonus card click opens BarCodeDialogFragment in the child
 * fragment manager. The binding exists only from onCreateView to onDestroyView.
 */
package ru.telbevia.app.presentation.ui.start.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSplashUpdateBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment
import ru.telbevia.app.presentation.utills.extension.createStoreIntent
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.analytic.update.UpdatePopupType
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets

class SplashCriticalUpdateFragment : BaseFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        private const val BONUS_CARD = "BONUS_CARD"

        /**
         * A null cardNumber is stored as a null entry, so bonusCardArg later reads null and the
         * bonus card button is hidden.
         */
        fun newInstance(title: String, description: String, cardNumber: String?): SplashCriticalUpdateFragment {
            val fragment = SplashCriticalUpdateFragment()
            val bundle = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                putString(BONUS_CARD, cardNumber)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var analytics: Analytics
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after its
     * view is destroyed; read through binding.
     */
    private var _binding: FragmentSplashUpdateBinding? = null

    // Argument values must be strings when present
    private val titleArg: String? by lazy(LazyThreadSafetyMode.NONE) {
        // With no arguments bundle the value is null, so the property is null. A non-String value
        // under the key throws on first read, not when the fragment is created. NONE mode does no
        // locking, so first access from two threads at once could compute the value twice.
        val value = arguments?.get(ARG_TITLE)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_TITLE\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }
    private val descriptionArg: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_DESCRIPTION)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_DESCRIPTION\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }
    private val bonusCardArg: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(BONUS_CARD)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$BONUS_CARD\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }

    /**
     * Logs the click as a critical full-screen update popup before starting the intent built by
     * createStoreIntent.
     */
    private fun onUpdateClick(view: View) {
        analytics.trackUpdatePopupClicked(UpdatePopupType.CRITICAL, UpdatePopupFormat.FULL_SCREEN)
        startActivity(createStoreIntent())
    }

    private fun onBonusCardClick(view: View) {
        showBarCodeDialog()
    }

    /**
     * Does nothing when bonusCard is null. An empty string is not null and would still open the
     * dialog, but onViewReady hides the button in that case.
     */
    private fun showBarCodeDialog() {
        bonusCard?.let {
            BarCodeDialogFragment
                .newInstance(it)
                .show(childFragmentManager, BarCodeDialogFragment::class.simpleName)
        }
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val bonusCard: String? get() = bonusCardArg
    private val description: String? get() = descriptionArg
    private val title: String? get() = titleArg

    override fun onViewReady() {
        super.onViewReady()
        // The shown event is tracked each time onViewReady runs.
        analytics.trackUpdatePopupShown(UpdatePopupType.CRITICAL, UpdatePopupFormat.FULL_SCREEN)
        with(binding) {
            titleText.text = title
            descriptionText.text = description
            updateButton.setOnClickListener(::onUpdateClick)
            // Example: cardNumber "" or null makes isNullOrEmpty true, so the bonus card button is
            // hidden; "123" shows it.
            bonusCardButton.isVisible = bonusCard.isNullOrEmpty().not()
            bonusCardButton.setOnClickListener(::onBonusCardClick)
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        analytics.trackPageIncrement(
            PageType.UpdateFullscreen,
            true
        )
    }

    override fun setupInsets() {
        // Only the bonus card button takes the navigation bar inset, as padding.
        binding.bonusCardButton.applyInsets { type(navigationBars = true) { padding() } }
    }

    override fun onBackPressed(): Boolean {
        // Returns false to the base class for every back press.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so analytics is set before any later callback reads
        // it.
        App.appComponent.injectSplashCriticalUpdateFragment(this)
        super.onCreate(savedInstanceState)
        // Both the navigation bar and the status bar of the hosting activity are painted red_hoff;
        // the suppression covers the deprecated statusBarColor setter.
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.red_hoff)
        @Suppress("DEPRECATION")
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.red_hoff)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSplashUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
