/*
 * Collects the contact details for a feedback message, with up to five attached files, and sends
 * them through the presenter. The view binding is created in onCreateView and cleared in
 * onDestroyView; onViewReady runs the init steps that wire the toolbar, phone mask, tabs, field
 * validation, file list and send button. Field changes feed a combined Rx stream, and checkbox
 * changes feed a listener; both call updateSendButton, which enables sending only when every field
 * is filled, the phone mask is valid and the policy box is checked. Picked files pass through
 * onActivityResult, are checked and uploaded by the presenter, and come back through applyFile
 * into the adapter.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.userdata

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentWriteUsUserDataBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.writeus.userdata.WriteUsUserDataPresenter
import ru.telbevia.app.presentation.mvp.profile.writeus.userdata.WriteUsUserDataView
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentBottomFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentSheetCallback
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.checkDocumentsAndUpload
import ru.telbevia.app.presentation.utills.extension.checkPhotosAndUpload
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.toMultipartPart
import ru.telbevia.app.presentation.utills.extension.toggleTransition
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.filters.addLetterFilter
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.app.presentation.utills.filters.phoneNumberText
import ru.telbevia.app.presentation.utills.filters.setNameInputType
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setTextSafely
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.UniqueFileHolderModel
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class WriteUsUserDataFragment : BaseFragment(), WriteUsUserDataView, ConsentSheetCallback {

    /**
     * Holds the binding only while the view exists; it is null before onCreateView and after
     * onDestroyView.
     */
    private var binding: FragmentWriteUsUserDataBinding? = null

    private val autoTransition by lazy(LazyThreadSafetyMode.NONE) { AutoTransition() }
    /**
     * Lazy so the adapter is built on first use; its add-file row opens the attach dialog.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AdapterObjectFiles(addNewFileClickListener = {
            showAttachOptions()
        })
    }

    /**
     * Last state handed to toggleTransition, which returns the new state, so the button is updated
     * against what it currently shows.
     */
    private var sendButtonEnabled: Boolean = false
    /**
     * Set by the phone mask listener and read by both validity checks; it is not an Rx source, so
     * a change in validity alone does not recompute the send button state.
     */
    private var phoneValid: Boolean = false

    /**
     * Arguments are read lazily from the bundle; a missing or null value becomes an empty string.
     */
    private val messageSubject by uiLazy { requireArguments().getString(ARG_MESSAGE_SUBJECT).orEmpty() }
    private val cityId by uiLazy { requireArguments().getString(ARG_CITY_SHOP_ID).orEmpty() }
    private val shop by uiLazy { requireArguments().getString(ARG_SHOP).orEmpty() }
    private val articul by uiLazy { requireArguments().getString(ARG_ARTICUL).orEmpty() }
    private val orderNumber by uiLazy { requireArguments().getString(ARG_ORDER_NUMBER).orEmpty() }

    /**
     * Property initializers run in declaration order at construction, so these arrays must stay
     * above the permission requests that use them. From API 33 (TIRAMISU) media-image read access
     * replaces external storage access.
     */
    private val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    private val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * On grant opens the EasyImage chooser with gallery; if any requested permission is refused, a
     * toast is shown instead.
     */
    private val photoRequestPermission = requestPermissionsForFragment(
        requested = cameraPermissions,
        eventGranted = {
            EasyImage.openChooserWithGallery(this, getString(R.string.photo_format_rule), 0)
        },
        eventElse = { showShortToast(R.string.request_for_camera_and_storage) }
    )

    private val docRequestPermission = requestPermissionsForFragment(
        requested = storagePermissions,
        eventGranted = {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "application/*"
                startActivityForResult(this, PICK_DOCUMENT_FILE_REQUEST_CODE)
            }
        },
        eventElse = { showShortToast(R.string.request_for_storage) }
    )

    /**
     * Throws if called while no view exists, for example from the delayed hide in showError after
     * the view is gone.
     */
    private fun requireBinding(): FragmentWriteUsUserDataBinding = binding!!

    /**
     * Rewrites a field only when it needs normalizing; writing the field emits another text
     * change, and since the normalized text no longer matches, the second pass leaves it alone and
     * the loop stops.
     */
    private fun FragmentWriteUsUserDataBinding.fillFields(name: String, comment: String) {
        if (name.isBlankOrHasDoubleSpace()) {
            inputName.setTextSafely(name.normalized(), true)
        }

        if (comment.isBlankOrHasDoubleSpace()) {
            inputComment.setTextSafely(comment.normalized(), true)
        }
    }

    /**
     * Drops leading whitespace and collapses every run of two or more whitespace characters into
     * one space, e.g. "  Ivan   Petrov  " becomes "Ivan Petrov ". Trailing whitespace is kept,
     * shortened to a single space.
     */
    private fun String.normalized(): String =
        trimStart().replace(Regex("\\s{2,}"), " ")

    /**
     * True when the text starts with whitespace or contains two whitespace characters in a row; an
     * empty string gives false.
     */
    private fun String.isBlankOrHasDoubleSpace(): Boolean =
        firstOrNull()?.isWhitespace() == true ||
                Regex("\\s{2,}").containsMatchIn(this)

    private fun showAttachOptions() {
        // Refuses a further attachment once the adapter holds exactly ALLOWED_FILES_COUNT files.
        if (adapter.getFileCount() == ALLOWED_FILES_COUNT) {
            showShortToast("Максимальное количество файлов - 5")
            return
        }
        val items = arrayOf(
            "Фото(png, jpeg)",
            "Документ(pdf, doc, docx)"
        )
        AlertDialog.Builder(requireContext())
            .apply {
                setTitle("Сфотографируйте, или выберите фото или документ с реквизитами")
                // Item 0 is the photo option; any other index starts the document flow.
                setItems(items) { _, which ->
                    if (which == 0) {
                        launchPhotoPermission()
                    } else {
                        launchDocumentPermission()
                    }
                }
            }
            .show()
    }

    /**
     * RxTextView emits each field's current text on subscription, so combineLatest yields a first
     * result right away and again on every edit to any field.
     */
    private fun FragmentWriteUsUserDataBinding.initFieldsObserver() {
        inputName.addLetterFilter().setNameInputType()
        val nameObserver = RxTextView.textChanges(inputName)

        val phoneObserver = RxTextView.textChanges(inputPhone)

        val emailObserver = RxTextView.textChanges(inputEmail)

        val commentObserver = RxTextView.textChanges(inputComment)

        Observables.combineLatest(
            nameObserver,
            phoneObserver,
            emailObserver,
            commentObserver
        ) { name, _, email, comment ->
            fillFields(name.toString(), comment.toString())
            // The phone text itself is ignored here; the phone counts only through phoneValid.
            name.isNotBlank() && email.isNotBlank() && comment.isNotBlank() && phoneValid
        }.subscribeBy { updateSendButton(it) }
            .addTo(disposables)

        // The checkbox is not part of the Rx stream, so toggling it recomputes validity from the
        // current field texts. Only checking it, not unchecking, is reported to the presenter.
        policyCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.trackFormView()
            }

            val allFieldsValid =
                inputName.getTextString().isNotBlank() &&
                        phoneValid &&
                        inputEmail.getTextString().isNotBlank() &&
                        inputComment.getTextString().isNotBlank()
            updateSendButton(allFieldsValid)
        }
    }

    private fun FragmentWriteUsUserDataBinding.initListeners() {
        privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        // Clicks on links go to the presenter; a click elsewhere on the text toggles the checkbox.
        privacyPolicyTextView.makeLinksClickable(
            onLinkClick = { url -> presenter.handleLinkClick(url) },
            onClick = { requireBinding().policyCheckBox.performClick() }
        )
        sendFeedBack.setOnClickListener {
            // Name, email and comment are trimmed before sending, while validation only checks
            // that they are not blank.
            val name = inputName.getTextString().trim()
            val phoneEncoded = inputPhone.phoneNumberText()
            val email = inputEmail.getTextString().trim()
            val comment = inputComment.getTextString().trim()
            // Tab 0 means email; every other tab position means phone.
            val contactType = if (communicationTypeTabLayout.selectedTabPosition == 0)
                CONTACT_TYPE_EMAIL else
                CONTACT_TYPE_PHONE
            val privacyPolicyConsent = policyCheckBox.isChecked
            // Keys are built from the position in the copied list, e.g. files with ids a and b
            // give {"files[0]" to a, "files[1]" to b}.
            val files = adapter.copyFiles()
                .mapIndexed { index, file ->
                    "files[$index]" to file.id
                }.toMap()

            // The mask state and consent flag are passed along with the field values.
            presenter.sendFeedback(
                name = name,
                phone = phoneEncoded,
                email = email,
                comment = comment,
                communicationChannel = contactType,
                messageSubject = messageSubject,
                city = cityId,
                shop = shop,
                orderNumber = orderNumber,
                articul = articul,
                maskFilled = phoneValid,
                privacyChecked = privacyPolicyConsent,
                files = files
            )
        }
    }

    override fun showConsentBottomSheetFragment() {
        ConsentBottomFragment.newInstance().show(
            childFragmentManager,
            ConsentBottomFragment::class.simpleName
        )
    }

    /**
     * Called before initFieldsObserver, so this listener is attached before the Rx text watchers.
     */
    private fun FragmentWriteUsUserDataBinding.initPhoneInput() {
        inputPhone.applyRuPhoneNumberListener(
            valueListener = { _, _, valid -> phoneValid = valid }
        )
    }

    private fun FragmentWriteUsUserDataBinding.fillProfile() {
        // Joins first and last name with one space; the normalizer in fillFields only trims
        // leading and doubled whitespace.
        inputName.setText("${profileGlobal.name} ${profileGlobal.lastName}")
        inputEmail.setText(profileGlobal.email)
        inputPhone.setText(profileGlobal.phone)
    }

    private fun FragmentWriteUsUserDataBinding.initRecyclerView() {
        recyclerFiles.adapter = adapter
        // Nested scrolling is turned off so the list scrolls together with its parent layout.
        recyclerFiles.isNestedScrollingEnabled = false
        recyclerFiles.addItemDecoration(
            DividerItemDecoration(
                context = requireContext(),
                drawableResId = R.drawable.divider_item_color,
                margin = 16
            )
        )
    }

    private fun FragmentWriteUsUserDataBinding.initTabs() {
        // Reaches into the TabLayout's first child as the tab strip and sets side margins on its
        // second tab; this needs at least two tabs.
        val tabStrip = communicationTypeTabLayout.getChildAt(0) as ViewGroup
        val tabLayoutParams = tabStrip.getChildAt(1).layoutParams as ViewGroup.MarginLayoutParams
        tabLayoutParams.rightMargin = resources.getDimenPixelSizeRes(R.dimen.dimen_4)
        tabLayoutParams.leftMargin = resources.getDimenPixelSizeRes(R.dimen.dimen_4)
        communicationTypeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reports the same email/phone value that the send click derives from the selected
                // position.
                presenter.trackContactMethod(
                    if (tab?.position == 0) CONTACT_TYPE_EMAIL
                    else CONTACT_TYPE_PHONE
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun FragmentWriteUsUserDataBinding.initToolbar() {
        toolbar.configure(
            title = "Ваши данные",
            backButtonVisible = true,
            backButtonListener = { onBackPressed() }
        )
    }

    private fun FragmentWriteUsUserDataBinding.initMenu() {
        // Inflates the menu only when the toolbar has none, so a repeated call does not add the
        // items twice.
        if (toolbar.menu.size() <= 0) {
            toolbar.inflateMenu(R.menu.write_us)
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_close -> {
                        // Shows the progress state before handing the close action to the
                        // presenter.
                        toggleProgress(show = true)
                        presenter.onBackPressed()
                        true
                    }

                    else -> false
                }
            }
        }
    }

    private fun uploadFile(file: File) {
        // The file is converted to a multipart part and passed with the original file to the
        // presenter, whose result arrives later in applyFile.
        presenter.uploadFile(file.toMultipartPart(), file)
    }

    private fun launchDocumentPermission() {
        docRequestPermission.launch(storagePermissions)
    }

    private fun launchPhotoPermission() {
        photoRequestPermission.launch(cameraPermissions)
    }

    /**
     * Both the Rx stream and the checkbox listener end here, and the checkbox is read again, so
     * both sources require consent.
     */
    private fun updateSendButton(allFieldsValid: Boolean) {
        requireBinding().run {
            sendButtonEnabled = sendFeedBack.toggleTransition(
                allFieldsValid && policyCheckBox.isChecked,
                sendButtonEnabled
            )
        }
    }

    @InjectPresenter
    lateinit var presenter: WriteUsUserDataPresenter

    /**
     * Returns the presenter field as it stands; no new instance is created here.
     */
    @ProvidePresenter
    fun providePresenter(): WriteUsUserDataPresenter {
        return presenter
    }

    /**
     * After consent in the bottom sheet, the presenter is asked to open a fixed page through
     * handleLinkClick.
     */
    override fun onConsentConfirmed() {
        presenter.handleLinkClick(
            "https://shop.example/services/perechen_tretikh_storon/"
        )
    }

    override fun showError(message: String) {
        // The warning is shown at once and hidden after 3000 ms. The coroutine is tied to the view
        // lifecycle, so it is cancelled with the view and pauses while the view is below STARTED.
        requireBinding().let { binding ->
            TransitionManager.beginDelayedTransition(binding.rootLayout, autoTransition)
            binding.warningLayout.message.text = message
            binding.warningLayout.root.show()

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                TransitionManager.beginDelayedTransition(binding.rootLayout, autoTransition)
                binding.warningLayout.root.hideGone()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateWriteUsUserData")
        // Injection runs before super.onCreate, so the fields marked @Inject are set before the
        // base class's own create logic runs.
        App.appComponent
            .getWriteUsUserDataBuilder()
            .setRouter(router2)
            .setFragment(this)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateWriteUsUserData")
        binding = FragmentWriteUsUserDataBinding.inflate(inflater, container, false)
        trace.stop()
        // Returns the root of the binding just created.
        return requireBinding().root
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initWriteUsUserData")
        // The order matters: the phone listener is set before the field observer, and the recycler
        // view gets the adapter before anything adds files.
        requireBinding().run {
            initToolbar()
            initMenu()
            initPhoneInput()
            initTabs()
            initFieldsObserver()
            initRecyclerView()
            initListeners()
            // Prefills name, email and phone only for a logged-in user; the prefilled text passes
            // through the same validation stream as typed text.
            if (preferenceStorage.isLogged) {
                fillProfile()
            }
        }
        trace.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so nothing touches views after they are gone.
        binding = null
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackPageShown()
    }

    override fun openLinkInBrowser(link: String) {
        openUrl(link)
    }

    override fun setupInsets() {
        requireBinding().rootLayout
            .applyInsets {
                type(true, true, true) {
                    padding()
                }
            }
    }

    override fun showLoading() {
        requireBinding().run {
            // While loading, the adapter gets the loading state, the button text is cleared and
            // the button is disabled; hideLoading reverses each step.
            adapter.setLoading(true)
            progress.show()
            sendFeedBack.clearText()
            sendFeedBack.disable()
        }
    }

    override fun hideLoading() {
        requireBinding().run {
            adapter.setLoading(false)
            progress.hideGone()
            sendFeedBack.text = "Продолжить"
            sendFeedBack.enable()
        }
    }

    override fun applyFile(model: UniqueFileHolderModel) {
        // Called by the presenter after an upload; the adapter count then counts toward the
        // five-file limit.
        adapter.addFile(model)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled; cancelled pickers fall through with nothing done.
        if (resultCode == Activity.RESULT_OK) {
            EasyImage.handleActivityResult(
                requestCode, resultCode, data, activity,
                object : DefaultCallback() {
                    override fun onCanceled(imageSource: EasyImage.ImageSource?, source: Int) {
                        Timber.d("Image(s) pick is canceled. ImageSource: $imageSource")
                        super.onCanceled(imageSource, source)
                    }

                    override fun onImagePickerError(
                        e: Exception?,
                        source: EasyImage.ImageSource?,
                        type: Int
                    ) {
                        Timber.d("Image(s) pick error: ${e?.message}")
                        showShortToast("Не удалось загрузить файл")
                        super.onImagePickerError(e, source, type)
                    }

                    override fun onImagesPicked(
                        imageFiles: MutableList<File>,
                        source: EasyImage.ImageSource?,
                        type: Int
                    ) {
                        Timber.d("ImagesList: ${imageFiles.size}")
                        // The request code decides the check: documents for
                        // PICK_DOCUMENT_FILE_REQUEST_CODE, photos for PICK_FILES_REQUEST_CODE, and
                        // a "format not supported" toast for any other code.
                        when (requestCode) {
                            PICK_DOCUMENT_FILE_REQUEST_CODE -> {
                                this@WriteUsUserDataFragment.checkDocumentsAndUpload(imageFiles, ::uploadFile)
                            }

                            PICK_FILES_REQUEST_CODE -> {
                                this@WriteUsUserDataFragment.checkPhotosAndUpload(imageFiles, ::uploadFile)
                            }

                            else -> {
                                showShortToast(getString(R.string.file_not_support_format))
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Always consumes the back press and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun toggleProgress(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }

    @Inject
    lateinit var profileGlobal: ProfileGlobal

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    companion object {
        /**
         * Request codes that tell picker results apart in onActivityResult.
         */
        private const val PICK_FILES_REQUEST_CODE = 37740
        private const val PICK_DOCUMENT_FILE_REQUEST_CODE = 2924
        /**
         * Upper bound checked in showAttachOptions before a new attachment may be picked.
         */
        private const val ALLOWED_FILES_COUNT = 5
        /**
         * Values sent as the communication channel and reported when a tab is selected.
         */
        private const val CONTACT_TYPE_EMAIL = "email"
        private const val CONTACT_TYPE_PHONE = "phone"

        private const val ARG_CITY_SHOP_ID = "ARG_CITY_SHOP_ID"
        private const val ARG_SHOP = "ARG_SHOP"
        private const val ARG_ORDER_NUMBER = "ARG_ORDER_NUMBER"
        private const val ARG_ARTICUL = "ARG_ARTICUL"
        private const val ARG_MESSAGE_SUBJECT = "ARG_MESSAGE_SUBJECT"

        /**
         * Order number and articul may be null; the fragment reads them back as empty strings.
         */
        fun newInstance(
            cityId: String,
            shop: String,
            orderNumber: String?,
            articul: String?,
            messageSubject: String
        ): WriteUsUserDataFragment =
            WriteUsUserDataFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CITY_SHOP_ID, cityId)
                    putString(ARG_SHOP, shop)
                    putString(ARG_ORDER_NUMBER, orderNumber)
                    putString(ARG_ARTICUL, articul)
                    putString(ARG_MESSAGE_SUBJECT, messageSubject)
                }
            }
    }
}
