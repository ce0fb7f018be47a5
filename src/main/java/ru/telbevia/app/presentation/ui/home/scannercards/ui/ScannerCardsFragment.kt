/*
 * Shows a camera barcode scanner inside the fragment's layout and passes a 13-character scan to
 * the presenter. Any other result shows a toast and scanning continues. initView builds the
 * scanner view and adds it to contentFrame. onResume attaches this fragment as the result handler
 * and starts the camera, and onPause stops it again. While the scanner is set up, the screen
 * orientation is locked. On tablets, the orientation passed to newInstance replaces that lock when
 * it matches one of four fixed orientations.
 */
package ru.telbevia.app.presentation.ui.home.scannercards.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import com.google.zxing.Result
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentScannerCardsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.home.scannercards.mvp.ScannerCardsPresenter
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.showShortToast

class ScannerCardsFragment : BaseFragment(), ZXingScannerView.ResultHandler {

    companion object {
        private const val STATUS_SCREEN = "ORIENTATION_STATUS"

        // Получение экземпляра фрагмента
        fun newInstance(statusOrientationScreen: Int) = ScannerCardsFragment().apply {
            // orientationStatus reads this value back lazily under the same key.
            arguments = Bundle().apply { putInt(STATUS_SCREEN, statusOrientationScreen) }
        }

    }

    // Получение статуса ориентации
    private val orientationStatus: Int? by uiLazy { arguments?.getInt(STATUS_SCREEN) }

    @InjectPresenter
    lateinit var presenter: ScannerCardsPresenter

    /**
     * Created in setupScanner, so the lifecycle calls below do nothing while it is null. It is
     * cleared in onDestroyView together with the binding.
     */
    private var scannerView: ZXingScannerView? = null

    private var _binding: FragmentScannerCardsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun initView() {
        // The trace covers only toolbar setup and scanner creation, and it is stopped before the
        // method returns.
        val trace = FirebasePerformance.startTrace("initScannerCards")
        binding.toolbar.configure(
            title = getString(R.string.scan_card_title),
            backButtonListener = { onBackPressed() }
        )
        setupScanner()
        trace.stop()
    }

    override fun handleResult(rawResult: Result?) {
        // A null result becomes the string "null" here, which is 4 characters long and so goes to
        // the error branch.
        val code = rawResult.toString()
        // Example: a 13-character code goes to the presenter, while a 12-character one brings up
        // the toast and a new scan attempt.
        if (code.length == 13) {
            presenter.notifyProfileUpdated()
            presenter.returnCardNumber(code)
        } else {
            // Resuming the preview with this fragment as handler lets the scanner deliver the next
            // decoded frame.
            restartScanning()
            showShortToast(getString(R.string.scanner_cards_screen_error_card_code_must_consist_thirteen_digits))
        }
    }

    @ProvidePresenter
    fun createPresenter(): ScannerCardsPresenter {
        return presenter
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateScannerCards")
        // Dependencies are injected before super.onCreate so they are in place before the base
        // class's creation code runs.
        App.appComponent.getScannerCardsBuilder()
            .setRouter(router2).build().inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateScannerCards")
        _binding = FragmentScannerCardsBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both view references here keeps the fragment from holding on to the destroyed
        // view hierarchy.
        scannerView = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The preview is stopped before the camera is released.
        scannerView?.stopCameraPreview()
        scannerView?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set on every resume, before the camera starts, so results reach this
        // fragment.
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
    }

    private fun restartScanning() {
        scannerView?.resumeCameraPreview(this)
    }

    // Создание экземпляра сканера
    private fun setupScanner() {
        // An anonymous subclass supplies its own viewfinder: the laser line is on, the border is
        // fully transparent and the mask color comes from the color_alpha resource.
        scannerView = object : ZXingScannerView(requireContext()) {
            override fun createViewFinderView(context: Context): IViewFinder {
                val viewFinderView = ViewFinderView(context)
                viewFinderView.setLaserEnabled(true)
                viewFinderView.setBorderAlpha(0f)
                viewFinderView.setBorderColor(Color.RED)
                viewFinderView.setMaskColor(requireContext().getColorFromRes(R.color.color_alpha))
                return viewFinderView
            }
        }.apply {
            setAutoFocus(true)
        }
        // Phones always keep the NOSENSOR lock. Tablets also get it first, and keep it only when
        // orientationStatus matches none of the four cases below.
        if (!resources.getBoolean(R.bool.isTablet)) requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        else {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
            when (orientationStatus) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }

                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
        }
        // The scanner appears on screen only once it is added to contentFrame, after the
        // orientation has been set.
        binding.contentFrame.addView(scannerView)
    }

}
