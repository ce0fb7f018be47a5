/*
 * Runs a camera barcode scanner, passes each decoded code to ScannerViewModel and reacts to the
 * search states it emits. onCreate injects dependencies, builds the layout, sets the orientation,
 * adds the scanner view and starts collecting state. onResume registers the result handler and
 * starts the camera, and later lifecycle callbacks stop it. A scan calls handleScanResult, which
 * forwards the format, text and calling screen to the view model. Success sends the result through
 * the router and closes the screen. Error states show a toast or a dialog that can resume the
 * preview.
 */
package ru.telbevia.app.presentation.ui.scanner

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.ScannerResultModel
import ru.telbevia.app.databinding.ActivityScannerBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel.ScannerSearchState
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel.ScannerSearchState.ConnectionError
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel.ScannerSearchState.GeneralError
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel.ScannerSearchState.Loading
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel.ScannerSearchState.ProductNotFoundError
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel.ScannerSearchState.Resume
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel.ScannerSearchState.Success
import ru.telbevia.app.presentation.utills.CommonUtils
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.repeatOnStarted
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets

class ScannerActivity : BaseActivity() {

    private var _binding: ActivityScannerBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every use must come after that point.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ScannerViewModel.ScannerViewModelFactory.Factory

    /**
     * The factory must be injected before this delegate is first read. onCreate injects it before
     * calling trackScreenOpened.
     */
    private val viewModel: ScannerViewModel by viewModels { viewModelFactory.create() }

    /**
     * The same handler instance goes to setResultHandler in onResume and to resumeCameraPreview,
     * so every scan ends in handleScanResult.
     */
    private val resultHandler = ZXingScannerView.ResultHandler(::handleScanResult)

    /**
     * Anonymous subclass that only swaps in a custom viewfinder: laser on, border alpha zero, red
     * border colour and a mask colour from resources.
     */
    private val scannerView: ZXingScannerView by uiLazy {
        object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder =
                ViewFinderView(context).apply {
                    setLaserEnabled(true)
                    setBorderAlpha(0F)
                    setBorderColor(Color.RED)
                    setMaskColor(resources.getColor(R.color.color_alpha))
                }
        }
    }

    /**
     * Cannot be dismissed by touching outside it. It is shown for Loading and dismissed by every
     * other state.
     */
    private val progressDialog by uiLazy {
        ProgressDialog(this, R.style.CianDialogMobile).apply {
            setMessage(getString(R.string.please_wait))
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before anything can
        // touch viewModel.
        App.appComponent.injectScannerActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)
        _binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the navigation bar inset so the content is not drawn under it.
        binding.root.applyInsets {
            type(navigationBars = true) { padding() }
        }

        viewModel.trackScreenOpened()
        // Order matters. Each of these calls reads the binding assigned above, and observeUiState
        // comes last so states arrive only after the scanner view is in place.
        setupToolbar()
        setupOrientation()
        setupScanner()
        observeUiState()
    }

    /**
     * The camera is stopped in onPause, onStop and onDestroy alike. Only onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        scannerView.stopCameraPreview()
        scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered before the camera starts, so decoded frames have somewhere to
        // go.
        scannerView.setResultHandler(resultHandler)
        scannerView.startCamera()
    }

    override fun onStop() {
        super.onStop()
        scannerView.stopCameraPreview()
        scannerView.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        scannerView.stopCameraPreview()
        scannerView.stopCamera()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun returnProductResult(resultProduct: ScannerResultModel) {
        // Hands the scanned result back under the ARG_ARTICUL key, then closes the scanner.
        router.sendResult(ARG_ARTICUL, resultProduct)
        finish()
    }

    private fun setupOrientation() {
        // If the intent has no orientation extra, it defaults to VERTICAL_ORIENTATION (1).
        val currentOrientation = intent.getIntExtra(ORIENTATION_STATUS, VERTICAL_ORIENTATION)
        // Only tablets follow the orientation passed in. On phones the orientation is always
        // NOSENSOR.
        if (resources.getBoolean(R.bool.isTablet)) {
            with(binding) {
                // Tablets show the toolbar title on one line: each newline becomes a space.
                toolbarTitle.text = toolbarTitle.text.toString().replace("\n", " ")
            }
            // NOSENSOR is set first and stays for any value not listed below. For example, 5 keeps
            // NOSENSOR, 1 gives portrait and 0 gives landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
            when (currentOrientation) {
                VERTICAL_ORIENTATION -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                HORIZONTAL_ORIENTATION -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // The values 8 and 9 are assigned to requestedOrientation exactly as they were
                // received.
                REVERSE_LANDSCAPE_ORIENTATION -> requestedOrientation = REVERSE_LANDSCAPE_ORIENTATION
                REVERSE_LANDSCAPE_ORIENTATION_2 -> requestedOrientation = REVERSE_LANDSCAPE_ORIENTATION_2
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        }
    }

    private fun setupScanner() {
        scannerView.setAutoFocus(true)
        // Only these three formats are decoded. Other barcode types never reach handleScanResult.
        scannerView.setFormats(
            listOf(
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_13,
                BarcodeFormat.QR_CODE,
            ),
        )
        binding.contentFrame.addView(scannerView)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white)?.apply {
            setColorFilter(ContextCompat.getColor(this@ScannerActivity, R.color.color_white), PorterDuff.Mode.SRC_ATOP)
        }
        supportActionBar?.apply {
            setHomeAsUpIndicator(drawable)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun observeUiState() {
        repeatOnStarted {
            // collectLatest drops work on an older state when a newer one arrives. handleUiState
            // does not suspend, so each state is handled in full.
            viewModel.state.collectLatest { newState ->
                handleUiState(newState)
            }
        }
    }

    private fun handleUiState(uiState: ScannerSearchState) {
        // Every branch except Loading dismisses the progress dialog first.
        when (uiState) {
            is Success -> {
                hideProgress()
                returnProductResult(uiState.result)
            }
            Loading -> showProgress()
            ConnectionError -> {
                hideProgress()
                showConnectionError()
            }
            ProductNotFoundError -> {
                hideProgress()
                showProductNotFoundDialog()
            }
            GeneralError -> {
                hideProgress()
                // A general error only shows a toast and resumes scanning at once, with no dialog
                // to confirm.
                showProductNotFound()
            }
            Resume -> {
                hideProgress()
                resumeScanning()
            }
        }
    }

    private fun showProgress() {
        progressDialog.show()
    }

    private fun hideProgress() {
        progressDialog.dismiss()
    }

    private fun showProductNotFound() {
        CommonUtils.showToastFromResource(this, R.string.scanner_product_not_found)
        resumeScanning()
    }

    /**
     * The title and message default to empty. The positive button resumes scanning and the
     * negative button closes the activity.
     */
    private fun showAlertDialog(
        titleText: String = "",
        messageText: String = "",
        positiveButtonText: String,
        negativeButtonText: String,
    ) {
        AlertDialogHelper(this, titleText, false, messageText, false).apply {
            setPositiveButton(positiveButtonText) { resumeScanning() }
            setNegativeButton(negativeButtonText) { finish() }
        }.create().show()
    }

    private fun showConnectionError() {
        showAlertDialog(
            titleText = getString(R.string.no_connection),
            positiveButtonText = getString(R.string.restart_connection),
            negativeButtonText = getString(R.string.dialog_cancel),
        )
    }

    private fun showProductNotFoundDialog() {
        showAlertDialog(
            titleText = getString(R.string.scanner_dialog_product_not_found),
            positiveButtonText = getString(R.string.scanner_dialog_scan),
            negativeButtonText = getString(R.string.scanner_dialog_close),
        )
    }

    private fun resumeScanning() {
        // Passes the shared handler again, so the next decoded frame is delivered to
        // handleScanResult.
        scannerView.resumeCameraPreview(resultHandler)
    }

    private fun handleScanResult(result: Result) {
        // A missing extra falls back to PageType.Main. A string that names no PageType constant
        // makes valueOf throw. createIntent stores lastScreen.name, so names it writes always
        // match a constant.
        val lastScreenType = intent.getStringExtra(ARG_LAST_SCREEN)
            ?.let { PageType.valueOf(it) }
            ?: PageType.Main

        viewModel.onBarcodeScanned(
            barcodeFormat = result.barcodeFormat,
            scannedText = result.text,
            lastScreen = lastScreenType,
        )
    }

    companion object {
        /**
         * These intent keys are shared by createIntent and the readers in setupOrientation and
         * handleScanResult.
         */
        private const val ORIENTATION_STATUS = "ORIENTATION_STATUS"
        private const val VERTICAL_ORIENTATION = 1
        private const val HORIZONTAL_ORIENTATION = 0
        private const val REVERSE_LANDSCAPE_ORIENTATION = 8
        private const val REVERSE_LANDSCAPE_ORIENTATION_2 = 9
        private const val ARG_LAST_SCREEN = "ARG_LAST_SCREEN"
        private const val ARG_ARTICUL = "ARG_ARTICUL"

        /**
         * Builds the launch intent. The orientation is read back by setupOrientation and the page
         * name by handleScanResult.
         */
        fun createIntent(
            context: Context,
            orientation: Int,
            lastScreen: PageType,
        ): Intent = Intent(context, ScannerActivity::class.java).apply {
            putExtra(ORIENTATION_STATUS, orientation)
            putExtra(ARG_LAST_SCREEN, lastScreen.name)
        }
    }
}
