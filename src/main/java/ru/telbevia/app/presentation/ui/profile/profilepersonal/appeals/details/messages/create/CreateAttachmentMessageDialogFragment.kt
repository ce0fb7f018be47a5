/*
 * Shows a bottom sheet with photo, video and document options. Each option first asks for its
 * runtime permissions and, once granted, launches a camera or document picker contract. The picker
 * result is turned into files in a main-thread coroutine and passed to onFilesReceived. That
 * method hands them to the listener from newInstance or to the parent screen's presenter. It then
 * either dismisses the sheet or hides its progress layer, depending on the flag stored in
 * arguments. A failed conversion still reaches onFilesReceived with an empty list, so the sheet is
 * closed or un-blocked even then.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.create

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogFileSelectorBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealFileMessagePresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.resultcontracts.DocumentRequestType
import ru.telbevia.app.presentation.utills.resultcontracts.PictureContractData
import ru.telbevia.app.presentation.utills.resultcontracts.RequestDocumentsContract
import ru.telbevia.app.presentation.utills.resultcontracts.RequestMultiplePhotoContract
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.showShortToast
import timber.log.Timber
import javax.inject.Inject

class CreateAttachmentMessageDialogFragment : MvpBottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: AppealFileMessagePresenter

    /**
     * Assigned in onCreateView; until then the binding getter throws, so hideProgress and the
     * click wiring need the view to exist.
     */
    private var _binding: BottomDialogFileSelectorBinding? = null

    /**
     * Kept only in memory, unlike the flag in arguments.
     */
    private var filesListener: ((List<File>) -> Unit)? = null

    private val binding get() = _binding!!

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogFileSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This button only dismisses the sheet, without delivering any files.
        binding.continueButton.setOnClickListener(::onCancelClick)
        binding.photoOption.setOnClickListener(::onCameraClick)
        binding.videoOption.setOnClickListener(::onVideoClick)
        binding.docOption.setOnClickListener(::onDocumentClick)
    }

    fun hideProgress() {
        binding.progressLayer.hideGone()
    }

    private fun onFilesReceived(files: List<File>) {
        // A dialog the system recreated (the picker open) has lost the listener newInstance set,
        // so the files go to the screen that shows it, as that screen's listener sends them.
        val listener = filesListener ?: when (val parent = parentFragment) {
            is AppealMessagesFragment -> parent.presenter::onFilesSelected
            is AppealDetailsFragmentNew -> parent.presenter::attachFiles
            else -> null
        }
        listener?.invoke(files)
        // With the flag true the sheet closes after every delivery, including an empty one.
        // dismissAllowingStateLoss avoids the state-loss exception when the result arrives after
        // the fragment's state was saved.
        if (isHideAfterReturnFiles) dismissAllowingStateLoss() else hideProgress()
    }

    /**
     * Read from arguments on first use. A missing key or a non-Boolean value, for example from an
     * instance built without newInstance, throws here when the first result arrives. NONE skips
     * locking because only main-thread code reads it.
     */
    private val isHideAfterReturnFiles by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_CUSTOMER_ID)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_CUSTOMER_ID\" from type " +
                    "${Boolean::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * Must stay declared above the launchers below, since their initializers read this array while
     * the fragment is being constructed. On API 33 and up, image-media read replaces
     * write-storage.
     */
    private val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
        )
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Shared by the video and document options. API 33 and up asks only for image-media read;
     * older versions ask for both read and write storage.
     */
    private val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCameraClick(view: View) {
        photoPermissionRequest.launch(cameraPermissions)
    }

    private fun onVideoClick(view: View) {
        videoPermissionRequest.launch(storagePermissions)
    }

    private fun onDocumentClick(view: View) {
        docPermissionRequest.launch(storagePermissions)
    }

    /**
     * These launchers are registered as property initializers, so registration happens during
     * construction, before the fragment is created, as the Activity Result API requires. A denial
     * only shows a toast.
     */
    private val photoPermissionRequest = requestPermissionsForFragment(
        cameraPermissions,
        eventGranted = {
            openCamera.launch(getString(R.string.photo_format_rule))
        },
        eventElse = {
            showShortToast(R.string.request_for_camera_and_storage)
        }
    )

    private val videoPermissionRequest = requestPermissionsForFragment(
        storagePermissions,
        eventGranted = {
            openCameraOrDocument.launch(DocumentRequestType.VIDEO)
        },
        eventElse = {
            showShortToast(R.string.request_for_storage)
        }
    )

    private val docPermissionRequest = requestPermissionsForFragment(
        storagePermissions,
        eventGranted = {
            openCameraOrDocument.launch(DocumentRequestType.DOCUMENTS)
        },
        eventElse = {
            showShortToast(R.string.request_for_storage)
        }
    )

    /**
     * The permission lambdas above reference this only when they run, so declaring it after them
     * works.
     */
    private val openCamera =
        registerForActivityResult(RequestMultiplePhotoContract(), ::onCameraResult)

    private fun onCameraResult(data: PictureContractData) {
        // A new MainScope per result, not bound to the fragment's lifecycle. The handler turns any
        // failure from getFiles or requireContext into an empty delivery plus a debug log.
        with(MainScope()) {
            launch(
                CoroutineExceptionHandler { _, error ->
                    launch(Dispatchers.Main) {
                        onFilesReceived(listOf())
                        Timber.tag(TAG).d(error)
                    }
                } + Dispatchers.Main
            ) {
                onFilesReceived(data.getFiles(requireContext()))
            }
        }
    }

    private val openCameraOrDocument =
        registerForActivityResult(RequestDocumentsContract(), ::onDocumentResult)

    /**
     * Same flow as onCameraResult, for the result of the video and document contract.
     */
    private fun onDocumentResult(data: PictureContractData) {
        with(MainScope()) {
            launch(
                CoroutineExceptionHandler { _, error ->
                    launch(Dispatchers.Main) {
                        onFilesReceived(listOf())
                        Timber.tag(TAG).d(error)
                    }
                } + Dispatchers.Main
            ) {
                onFilesReceived(data.getFiles(requireContext()))
            }
        }
    }

    companion object {
        private const val TAG = "CreateAttachmentMessageDialogFragment.TAG"

        /**
         * Key under which newInstance stores the hide-after-return flag that
         * isHideAfterReturnFiles reads.
         */
        private const val ARG_CUSTOMER_ID = "ARG_CUSTOMER_ID"

        fun newInstance(
            buttonListener: (List<File>) -> Unit,
            isHideAfterReturnFiles: Boolean
        ) = CreateAttachmentMessageDialogFragment().apply {
            // The flag goes into arguments, so it is restored with the fragment, while the
            // listener is only set on this instance.
            arguments = Bundle().apply { putBoolean(ARG_CUSTOMER_ID, isHideAfterReturnFiles) }
            filesListener = buttonListener
        }
    }
}
