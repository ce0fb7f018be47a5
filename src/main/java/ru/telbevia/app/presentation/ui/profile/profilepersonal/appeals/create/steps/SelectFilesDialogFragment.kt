/*
 * A bottom sheet that lets the user attach photos, videos or documents. Each option first asks for
 * runtime permissions, then opens either the EasyImage camera-or-gallery chooser or a system
 * content picker. The picker's result comes back through onActivityResult. There, display names
 * are read from the returned content URIs, and EasyImage turns the result into local files. The
 * files are paired with those names by index, passed to the presenter, and the sheet closes.
 * onCreate must inject the presenter, built with routers from the parent fragment or the activity,
 * before Moxy sets up presenters.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogFileSelectorBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectFilesDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectFilesDialogPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.navigation_api.RouterProvider
import timber.log.Timber

class SelectFilesDialogFragment : MvpBottomSheetDialogFragment(), SelectFilesDialogContract.View {
    /**
     * Non-null only between onCreateView and onDestroyView, and the !! in onViewCreated relies on
     * that window.
     */
    private var binding: BottomDialogFileSelectorBinding? = null

    /**
     * Dagger sets this in onCreate, and providePresenter then hands the same instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectFilesDialogPresenter

    private val disposables = CompositeDisposable()

    companion object {
        fun create(): SelectFilesDialogFragment = SelectFilesDialogFragment()
    }

    /**
     * On API 33 and above, media-image access replaces the legacy external-storage permission.
     */
    private val cameraPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        else arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val storagePermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
        else arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    // Display name of the content behind the URI; empty when it cannot be resolved
    private fun getFileName(uri: Uri?): String {
        // Every failure ends as "": a null URI returns "" directly, a missing context or resolver
        // yields null, and any exception from the query or row read is caught.
        val fileName = runCatching {
            val cursor = context?.contentResolver?.query(uri ?: return@runCatching "", null, null, null, null)
                ?: return@runCatching null
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // use closes the cursor even if reading throws, and only the first row's name is
            // taken.
            val name = cursor.use {
                it.moveToFirst()
                it.getString(nameIndex)
            }
            name
        }.getOrNull()
        return fileName ?: ""
    }

    /**
     * On grant, opens EasyImage's chooser with gallery, passing type 0. On denial, only a toast is
     * shown.
     */
    private val photoPermissionLauncher = requestPermissionsForFragment(
        cameraPermissions,
        {
            EasyImage.openChooserWithGallery(
                this@SelectFilesDialogFragment,
                getString(R.string.photo_format_rule),
                0
            )
        },
        { showShortToast(R.string.request_for_camera_and_storage) }
    )

    /**
     * The video and document pickers both use request code 2924, which onImagesPicked accepts for
     * submission.
     */
    private val videoPermissionLauncher = requestPermissionsForFragment(
        requested = storagePermissions,
        eventGranted = {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "video/*"
            startActivityForResult(intent, 2924)
        },
        eventElse = {
            showShortToast(R.string.request_for_storage)
        }
    )

    private val docPermissionLauncher = requestPermissionsForFragment(
        requested = storagePermissions,
        eventGranted = {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/*"
            startActivityForResult(intent, 2924)
        },
        eventElse = {
            showShortToast(R.string.request_for_storage)
        }
    )

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely, and EasyImage is not called.
        if (resultCode == Activity.RESULT_OK) {
            // A multi-select result carries its URIs in clipData, otherwise the single data URI is
            // used. A null intent gives null, so names becomes empty.
            val uris: List<Uri?>? = data?.run {
                clipData?.run {
                    (0 until itemCount).map { getItemAt(it).uri }
                }
                    ?: listOf(this.data)
            }
            // Names are resolved before EasyImage runs, in the same order as the clip items, so
            // they can be matched to files by index.
            val names: List<String> = uris?.map(::getFileName).orEmpty()
            EasyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                activity,
                object : DefaultCallback() {
                    override fun onImagePickerError(
                        e: Exception?,
                        source: EasyImage.ImageSource?,
                        type: Int
                    ) {
                        Timber.d("Image(s) pick error: ${e?.message}")
                        super.onImagePickerError(e, source, type)
                    }

                    override fun onImagesPicked(
                        imageFiles: List<File>,
                        source: EasyImage.ImageSource?,
                        type: Int
                    ) {
                        // Example: with 3 files and 2 resolved names, the third file is paired
                        // with null.
                        val list = imageFiles.mapIndexed { index, file ->
                            file to names.getOrNull(index)
                        }
                        Timber.d("ImagesList: ${list.joinToString("\n") { "${it.second} to ${it.first}" }}")
                        when (requestCode) {
                            // Every file here is non-null, so no pair is dropped. The mapping only
                            // replaces a null name with "", and any other request code submits
                            // nothing.
                            2924, 6924, 37740 -> submitFiles(
                                list.mapNotNull { pair -> pair.first?.let { file -> file to (pair.second ?: "") } }
                            )
                            else -> Unit
                        }
                    }

                    override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                        Timber.d("Image(s) pick is canceled. ImageSource: $source")
                        super.onCanceled(source, type)
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because Moxy asks providePresenter for the lateinit
        // presenter while the fragment is being created.
        App.appComponent
            .getCreateAppealStepBuilder()
            .setRouter(getRouter())
            .setLocalRouter(stepsRouter)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun getRouter(): Router {
        val parentRouter = (parentFragment as? RouterProvider)?.router
        // Uses the parent fragment's router first. If there is none, it casts the activity, which
        // throws when the activity is not a RouterProvider.
        return parentRouter ?: (activity as RouterProvider).router
    }

    /**
     * Each access builds a new StepsRouterImpl on the current parentFragmentManager.
     */
    private val stepsRouter: AppealsCreateDialogContract.Router
        get() = StepsRouterImpl(parentFragmentManager)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogFileSelectorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes any pending subscriptions but keeps the container usable if the view is
        // recreated.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // The continue button only dismisses the sheet and does not submit anything.
            continueButton.setOnClickListener(::onCancelClicked)
            photoOption.setOnClickListener(::onPhotoClicked)
            videoOption.setOnClickListener(::onVideoClicked)
            docOption.setOnClickListener(::onDocClicked)
        }
    }

    private fun onCancelClicked(view: View): Unit = dismiss()

    private fun onPhotoClicked(view: View): Unit = launchPhotoPicker()

    private fun onVideoClicked(view: View): Unit = launchVideoPicker()

    private fun onDocClicked(view: View): Unit = launchDocPicker()

    /**
     * The files go to the presenter before the sheet closes, so dismissal follows every successful
     * pick.
     */
    private fun submitFiles(files: List<Pair<File, String>>) {
        presenter.addFiles(files = files)
        dismiss()
    }

    private fun launchDocPicker() = docPermissionLauncher.launch(storagePermissions)

    /**
     * Passes the same permission array the launcher was created with.
     */
    private fun launchPhotoPicker() = photoPermissionLauncher.launch(cameraPermissions)

    private fun launchVideoPicker() = videoPermissionLauncher.launch(storagePermissions)

    @ProvidePresenter
    fun providePresenter(): SelectFilesDialogPresenter = presenter
}
