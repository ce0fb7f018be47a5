/*
 * Shows a web page from the fragment's arguments in a WebView, with a toolbar and control of the
 * parent's bottom navigation bar. onCreate injects the presenter. onViewReady sets up the toolbar
 * and WebView, then asks the presenter to open the URL, and the presenter answers through loadUrl.
 * A page's file upload runs in three steps: onShowFileChooser stores the page's callback and a
 * chooser intent, the permission request starts that chooser only if granted, and onActivityResult
 * answers the callback. The filePathCallback, pendingIntent and filePath fields carry that state
 * between the steps.
 */
package ru.telbevia.app.presentation.ui.urlwebview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.google.firebase.perf.FirebasePerformance
import kotlin.LazyThreadSafetyMode
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentUrlWebBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.urlwebview.UrlWebPresenter
import ru.telbevia.app.presentation.mvp.urlwebview.UrlWebVIew
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.webviewclient.MyWebViewClient
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.insets.applyInsets
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements UrlWebVIew so the presenter can drive loading through loadUrl.
 */
class UrlWebFragment : BaseFragment(), UrlWebVIew {

    /**
     * Assigned by UrlWebFragment$$PresentersBinder.bind, so it must stay non-private.
     */
    @InjectPresenter
    lateinit var presenter: UrlWebPresenter

    /**
     * A missing argument falls back to an empty title, which lets onReceivedTitle use the page's
     * own title instead.
     */
    private val title: String by uiLazy { arguments?.getString(ARG_TITLE) ?: "" }
    private val url: String by uiLazy { arguments?.getString(ARG_URL) ?: "" }
    private val showBar: Boolean by uiLazy { arguments?.getBoolean(ARG_SHOW_BAR).orFalse() }

    // The argument is required and must be stored as a Boolean.
    private val needShowBarAfterReturn: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("DEPRECATION")
        val value = arguments?.get(ARG_NEED_SHOW_BAR_AFTER_RETURN)
        // The first read happens in onDestroyView, so a missing or non-Boolean value fails when
        // the screen is left, not when it opens.
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"" + ARG_NEED_SHOW_BAR_AFTER_RETURN + "\" from type " +
                    Boolean::class.javaObjectType.canonicalName + " was not found"
            )
        }
        value
    }
    /**
     * Holds the camera output path from the latest chooser request. onActivityResult reads it when
     * the result carries no intent, and it stays empty until a camera app has resolved once.
     */
    private var filePath: String = ""

    /**
     * Android 13 and later ask for READ_MEDIA_IMAGES in place of WRITE_EXTERNAL_STORAGE.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    /**
     * The lambdas read filePathCallback and pendingIntent, which are declared below, but they run
     * only after a request, so initialization order does not matter. On denial the callback is
     * answered with null so the page does not keep waiting.
     */
    private val cameraPermissionRequest = requestPermissionsForFragment(
        requested = permissions,
        eventGranted = { pendingIntent?.let { startActivityForResult(it, FILECHOOSER_RESULTCODE) } },
        eventElse = {
            showShortToast(getString(R.string.request_for_camera_and_storage))
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    )
    /**
     * Must be answered exactly once and then cleared. A new chooser request, a permission denial
     * or any activity result does this.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set just before each permission request so the grant handler knows what to launch.
     */
    private var pendingIntent: Intent? = null
    private fun launchPermissionRequest() {
        cameraPermissionRequest.launch(permissions)
    }

    private var binding: FragmentUrlWebBinding? = null
    /**
     * Throws if used before onCreateView.
     */
    private val requireBinding: FragmentUrlWebBinding
        get() = binding!!

    /**
     * Called from the binder's providePresenter, so Moxy uses this injected instance rather than
     * building its own.
     */
    fun providePresenter(): UrlWebPresenter {
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val t = FirebasePerformance.startTrace("onInflateUrlWeb")
        binding = FragmentUrlWebBinding.inflate(inflater, container, false)
        t.stop()
        return requireBinding.root
    }

    /**
     * The bottom nav is shown only when showBar is false. initWebView runs before openUrl, so the
     * clients are set before the presenter triggers loadUrl.
     */
    override fun onViewReady() {
        val t = FirebasePerformance.startTrace("initUrlWeb")
        setBottomNavVisibility(!showBar)
        setupToolbar(title)
        initWebView()
        presenter.openUrl(url)
        t.stop()
    }

    /**
     * Tracks every visit, whatever the value of isTabBarClicked.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackPageView()
    }

    override fun setupInsets() {
        requireBinding.toolbar.applyInsets { type(false, false, true) { padding() } }
        requireBinding.urlWebView.applyInsets { type(false, true) { padding() } }
    }

    /**
     * binding is never cleared, so requireBinding still works here after onDestroyView.
     */
    override fun onDestroy() {
        requireBinding.urlWebView.destroy()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancellations and other request codes answer the callback with an empty array, not null.
        var results = emptyArray<Uri>()
        if (Activity.RESULT_OK == resultCode && requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending page request, a successful chooser result is dropped.
            if (filePathCallback == null) {
                return
            }
            // A camera capture writes to EXTRA_OUTPUT and returns no intent, so the stored
            // filePath becomes the result. A picked file comes back as the intent's data string
            // instead.
            if (null == intent && filePath.isNotEmpty()) {
                results = arrayOf(Uri.parse(filePath))
            } else {
                intent?.dataString?.let { stringData ->
                    if (stringData.isNotEmpty()) results = arrayOf(Uri.parse(stringData))
                }
            }
        }
        // Runs for every request code, so any activity result ends a pending upload.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun setupToolbar(title: String?) {
        // The toolbar's back button goes through the same path as the system back.
        requireBinding.toolbar.configure(title = title, backButtonListener = {
            onBackPressed()
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Enables JavaScript and DOM storage, and allows mixed content in compatibility mode.
        with(requireBinding.urlWebView) {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                blockNetworkImage = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // The loading indicator follows MyWebViewClient's loading state, and its back requests
            // go to the presenter.
            webViewClient = MyWebViewClient(
                activity = requireActivity(),
                progressVisibilityChangeCallback = { isLoading -> requireBinding.loadingProgress.root.setVisibleOrGone(isLoading) },
                toastRequestCallback = { messageToShow -> showShortToast(messageToShow) },
                backCallback = {
                    presenter.onBackPressed()
                }
            )
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathParam: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // A new request first answers the earlier, unfinished one with null.
                    if (filePathCallback != null) {
                        filePathCallback?.onReceiveValue(null)
                    }
                    filePathCallback = filePathParam
                    val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // If no camera app resolves, the capture intent is still offered but has no
                    // output file, and filePath keeps its old value.
                    if (pictureIntent.resolveActivity(this@with.context.packageManager) != null) {
                        val photoFile: File = createImageFile()
                        pictureIntent.putExtra("FilePath", filePath)
                        // This formatted value, not the raw path, is what onActivityResult parses
                        // into the result Uri.
                        filePath = getString(R.string.web_view_file_path, photoFile.absolutePath)
                        // The camera app writes through the app's FileProvider, as it may not open a
                        // file path in the app's folder.
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this@with.context, "ru.telbevia.app.fileprovider", photoFile))
                        pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }
                    var contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    contentSelectionIntent.type = getString(R.string.web_view_category_separator)

                    val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                        putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                        putExtra(Intent.EXTRA_TITLE, getString(R.string.web_view_select_file))
                        // Offers the camera capture next to the document picker in one chooser.
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pictureIntent))
                    }
                    // The chooser is not started here. It is stored and launched by the permission
                    // callback only once the permissions are granted. On denial a toast is
                    // shown, and filePathCallback is answered with null.
                    pendingIntent = chooserIntent
                    launchPermissionRequest()
                    // true tells the WebView this fragment will answer filePathParam later.
                    return true
                }

                override fun onReceivedTitle(view: WebView, newTitle: String) {
                    // A title passed in arguments always wins, and the page title is used only
                    // when that title is empty.
                    setupToolbar(if (this@UrlWebFragment.title.isNotEmpty()) this@UrlWebFragment.title else newTitle)
                }
            }
        }
    }

    override fun setBottomNavVisibility(show: Boolean) {
        // The parent fragment owns the bottom navigation.
        parentBaseFragment.setBottomNavVisibility(show)
    }

    override fun onPause() {
        // Pauses the WebView with the fragment and resumes it after super.onResume.
        requireBinding.urlWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireBinding.urlWebView.onResume()
    }

    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File {
        // The timestamp has one-second resolution, so two captures within the same second get the
        // same file name.
        val imageFileName = getString(R.string.web_view_file_name, SimpleDateFormat("yyyyMMdd_HHmmss", Locale("ru")).format(Date()))
        // With no context the directory is null, and File then uses just the file name as a
        // relative path.
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(storageDir, imageFileName)
    }

    /**
     * Called by the presenter in response to openUrl.
     */
    override fun loadUrl(url: String) {
        requireBinding.urlWebView.loadUrl(url)
    }

    override fun onDestroyView() {
        // Restores the bottom nav as the caller asked when this screen's view goes away.
        setBottomNavVisibility(needShowBarAfterReturn)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val t = FirebasePerformance
            .startTrace("onCreateUrlWeb")
        // Injection runs before super.onCreate, so the presenter already exists for anything that
        // super.onCreate looks up.
        App.appComponent.getWebViewBuilder()
            .setFragment(this)
            .setRouter(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        t.stop()
    }

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_URL = "ARG_URL"
        private const val ARG_SHOW_BAR = "ARG_SHOW_BAR"
        private const val ARG_NEED_SHOW_BAR_AFTER_RETURN = "ARG_NEED_SHOW_BAR_AFTER_RETURN"
        private const val ARG_HIDE_RIGHT_CONTAINER = "ARG_HIDE_RIGHT_CONTAINER"
        /**
         * The request code for the chooser, matched in onActivityResult.
         */
        private const val FILECHOOSER_RESULTCODE = 1

        fun newInstance(
            title: String,
            url: String,
            isShowBar: Boolean,
            isNeedToShowBarAfterReturn: Boolean,
            isHideRightContainer: Boolean,
        ) = UrlWebFragment().apply {
            // Each value stored here is read back by key through the delegated properties above.
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
                putBoolean(ARG_SHOW_BAR, isShowBar)
                putBoolean(ARG_NEED_SHOW_BAR_AFTER_RETURN, isNeedToShowBarAfterReturn)
                putBoolean(ARG_HIDE_RIGHT_CONTAINER, isHideRightContainer)
            }
        }

    }

}
