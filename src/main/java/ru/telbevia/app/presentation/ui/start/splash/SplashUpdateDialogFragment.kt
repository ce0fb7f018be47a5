/*
 * Shows a full-screen bottom sheet that recommends an app update, with a title and description
 * taken from its arguments. onCreate injects analytics before anything uses it. onCreateDialog
 * inflates the binding, builds the dialog and wires the buttons through setupContent. The sheet
 * closes either through the close button or by being dragged to the hidden state. Either path
 * reports the close event at most once, guarded by closeAnalyticsPending, and posts an empty
 * result under KEY_CLOSE_UPDATE_FRAGMENT.
 */
package ru.telbevia.app.presentation.ui.start.splash

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import moxy.MvpBottomSheetDialogFragment

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetSplashUpdateBinding
import ru.telbevia.app.presentation.utills.extension.createStoreIntent
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.analytic.update.UpdatePopupType

class SplashUpdateDialogFragment : MvpBottomSheetDialogFragment() {
    private var _binding: BottomSheetSplashUpdateBinding? = null
    private var bottomSheetDialog: Dialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var analytics: Analytics

    /**
     * Null when there are no arguments or no title key. A value of any other type than String
     * throws. The lazy delegate is not synchronized.
     */
    private val title: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_TITLE)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_TITLE\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }
    private val description: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_DESCRIPTION)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_DESCRIPTION\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }

    /**
     * Throws if read before onCreateDialog has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Both close paths share this flag, so the close analytics event fires at most once per
     * fragment instance.
     */
    private var closeAnalyticsPending = true

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        private const val KEY_CLOSE_UPDATE_FRAGMENT = "KEY_CLOSE_UPDATE_FRAGMENT"

        /**
         * Both values are non-null here, so the lazy readers see null only when arguments are
         * absent.
         */
        fun newInstance(title: String, description: String) = SplashUpdateDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_DESCRIPTION to description)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so analytics is set by the time onCreateDialog and
        // setupContent use it.
        App.appComponent.injectSplashUpdateDialogFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog built by the superclass is discarded and replaced by the custom-styled
        // BottomSheetDialog below.
        super.onCreateDialog(savedInstanceState)
        _binding = BottomSheetSplashUpdateBinding.inflate(InflateExtensionsUtils.layoutInflater(requireContext()))
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            // Stretch the sheet to full screen height and open it expanded
            setOnShowListener { di ->
                (di as? BottomSheetDialog)?.findViewById<View?>(R.id.design_bottom_sheet)?.run {
                    this.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    when (this) {
                        is FrameLayout -> BottomSheetBehavior.from(this).run {
                            // A peek height of the full screen height, together with the
                            // MATCH_PARENT height, makes the sheet open full-screen.
                            peekHeight = requireContext().resources.displayMetrics.heightPixels
                            state = BottomSheetBehavior.STATE_EXPANDED
                            // With skipCollapsed, dragging the sheet down goes straight to
                            // STATE_HIDDEN, which the callback below treats as a close.
                            skipCollapsed = true
                            bottomSheetBehavior = this
                            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    // Runs on every state change, but only the hidden state with
                                    // the flag still set reports the close and posts the result.
                                    if (this@run.state == BottomSheetBehavior.STATE_HIDDEN && closeAnalyticsPending) {
                                        closeAnalyticsPending = false
                                        analytics.trackUpdatePopupFormat(UpdatePopupFormat.FULL_SCREEN)
                                        setFragmentResult(KEY_CLOSE_UPDATE_FRAGMENT, bundleOf())
                                    }
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                            })
                        }
                    }
                }
            }
        }
        // setupContent runs each time the dialog is created, so the shown event is tracked again
        // if the dialog is rebuilt.
        bottomSheetDialog?.setContentView(binding.root)
        setupContent()
        return requireNotNull(bottomSheetDialog)
    }

    private fun setupContent() = with(binding) {
        analytics.trackUpdatePopupShown(UpdatePopupType.RECOMMEND, UpdatePopupFormat.FULL_SCREEN)
        titleText.text = title
        descriptionText.text = description
        updateButton.setOnClickListener {
            analytics.trackUpdatePopupClicked(UpdatePopupType.RECOMMEND, UpdatePopupFormat.FULL_SCREEN)
            // Opens the store but leaves the sheet open.
            startActivity(createStoreIntent())
        }
        closeButton.setOnClickListener {
            if (closeAnalyticsPending) {
                closeAnalyticsPending = false
                analytics.trackUpdatePopupFormat(UpdatePopupFormat.FULL_SCREEN)
            }
            // Unlike the hidden-state path, the result is posted even when the flag was already
            // cleared. dismissAllowingStateLoss lets the sheet close even after the fragment's
            // state has been saved.
            setFragmentResult(KEY_CLOSE_UPDATE_FRAGMENT, bundleOf())
            dismissAllowingStateLoss()
        }
    }
}
