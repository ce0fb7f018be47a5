/*
 * Shows the details of one customer appeal: a header, the assigned manager's contacts, an
 * exchange-order section and a spare-parts section, plus a messages button. The AppealModel passed
 * in the arguments supplies the appeal id used to build the injection component, and also the
 * toolbar title, creation date, status label and control date. The presenter pushes the network
 * response through applyData, which fills each section in turn. Clicks are routed to the presenter
 * through onClick, or toggle the collapsible sections with a transition and a rotating chevron.
 * The view binding exists only between onCreateView and onDestroyView, and every binding access
 * must fall inside that window.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.FragmentAppealDetailsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.createFormatter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatOrDefault
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToColor
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToDrawable
import ru.telbevia.app.presentation.utills.extension.dialPhone
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.sendEmail
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.app.presentation.utills.extension.setEnabledAndFocusable
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.insets.applyInsets

/**
 * Serves as the Moxy view for AppealDetailsPresenter and as the one click listener shared by the
 * contact, order, section-toggle and add-file controls; onClick tells them apart by view id.
 */
class AppealDetailsFragment : BaseFragment(), AppealDetailsView, View.OnClickListener {

    /**
     * Filled by injectAppealDetails in onCreate; providePresenter hands this same instance to
     * Moxy, so the field must be injected before the presenter is first requested.
     */
    @InjectPresenter
    lateinit var presenter: AppealDetailsPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter below throws if it is
     * read outside that window, for example from a callback that runs after the view is gone.
     */
    private var _binding: FragmentAppealDetailsBinding? = null
    private val binding get() = _binding!!
    /**
     * One AutoTransition instance is reused by every delayed transition on appealMainLayout, both
     * in showError and in the section toggles.
     */
    private val autoTransition by lazy(LazyThreadSafetyMode.NONE) {
        AutoTransition()
    }
    /**
     * The adapters belong to the fragment rather than the view, so after the view is recreated the
     * same instances are attached to the new RecyclerViews.
     */
    private val imagesAdapter by lazy(LazyThreadSafetyMode.NONE) { AppealImagesAdapter() }
    private val exchangeAdapter by lazy(LazyThreadSafetyMode.NONE) { AppealExchangeAdapter() }
    private val exchangeInnerAdapter by lazy(LazyThreadSafetyMode.NONE) { AppealExchangeInnerAdapter() }
    private val partsInnerAdapter by lazy(LazyThreadSafetyMode.NONE) { AppealPartsInnerAdapter() }

    /**
     * Read once from the arguments and cached; it is null when the argument is missing, and each
     * use then falls back to an empty string, a default date text or Color.MAGENTA.
     */
    private val appeal by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<AppealModel?>(
            ARG_APPEAL
        )
    }

    /**
     * These animators produce chevron rotations in degrees and live as long as the fragment. The
     * 180→0 animators run when a section is shown, and the 0→180 animators run when it is hidden.
     */
    private val exchangeCollapseAnimator = ValueAnimator.ofFloat(180f, 0f)
    private val exchangeExpandAnimator = ValueAnimator.ofFloat(0f, 180f)
    private val partsCollapseAnimator = ValueAnimator.ofFloat(180f, 0f)
    private val partsExpandAnimator = ValueAnimator.ofFloat(0f, 180f)

    @ProvidePresenter
    fun providePresenter(): AppealDetailsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace covers component construction and injection together with super.onCreate.
        val trace = FirebasePerformance.startTrace("onCreateAppealDetails")
        // Injection runs before super.onCreate so that the presenter field is already set when the
        // base class starts its lifecycle work. A missing appeal argument yields an empty appeal
        // id here.
        App.appComponent.getAppealDetailsBuilder().setAppealId(
            appeal?.treatmentUIDValue ?: ""
        ).setRouter(
            router2
        ).build().injectAppealDetails(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateAppealDetails")
        // The third argument is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentAppealDetailsBinding.inflate(inflater, container, false)
        val view = binding.root
        trace.stop()
        return view
    }

    /**
     * Toolbar, lists and click listeners are set up in that order, inside one performance trace.
     * The lists and listeners only need a live binding, not any data.
     */
    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initAppealDetails")
        initToolbar()
        setupRecyclerViews()
        bindClickListeners()
        trace.stop()
    }

    override fun setupInsets() {
        // Pads the toolbar by the status-bar inset so its content sits below the system bar.
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun showToast(resId: Int) {
        showShortToast(resId)
    }

    override fun showLoading() {
        binding.progress.show()
    }

    override fun hideLoading() {
        binding.progress.hideGone()
    }

    /**
     * Each view registered here needs a matching id branch in onClick, otherwise its clicks are
     * ignored.
     */
    private fun bindClickListeners() {
        with(binding) {
            emailContact.setOnClickListener(this@AppealDetailsFragment)
            phoneContact.setOnClickListener(this@AppealDetailsFragment)
            orderNumber.setOnClickListener(this@AppealDetailsFragment)
            showExchange.setOnClickListener(this@AppealDetailsFragment)
            showParts.setOnClickListener(this@AppealDetailsFragment)
            addFilesBtn.setOnClickListener(this@AppealDetailsFragment)
        }
    }

    private fun setupRecyclerViews() {
        with(binding) {
            recyclerOrderImages.adapter = imagesAdapter

            recyclerExchange.adapter = exchangeAdapter

            recyclerInnerExchange.adapter = exchangeInnerAdapter
            // Only the two inner lists get 16dp vertical spacing. The decorations are added once
            // per created view, because each view creation brings fresh RecyclerViews.
            recyclerInnerExchange
                .addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimenPixelSizeRes(R.dimen.dimen_16),
                        SpaceItemDecoration.Orientation.VERTICAL
                    )
                )
            recyclerInnerParts.adapter = partsInnerAdapter
            recyclerInnerParts
                .addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimenPixelSizeRes(R.dimen.dimen_16),
                        SpaceItemDecoration.Orientation.VERTICAL
                    )
                )
        }
    }

    private fun initToolbar() {
        // The same formatter shapes both the real creation date and the fallback text. When the
        // date is missing or cannot be formatted, formatOrDefault returns the formatted "invalid
        // date" string.
        val formatter = resources.createFormatter(
            R.string.my_appeals_invalid_create_date
        )
        val defaultDate = formatter(resources.getString(R.string.my_appeals_invalid_date))
        val dateText = formatOrDefault(
                appeal?.treatmentCreatedDateValue,
                defaultDate,
                formatter
            )
        // The title is the localized template filled with treatmentIDValue, and it becomes empty
        // when the argument or the id is missing.
        binding.toolbar.configure(
            appeal
                ?.treatmentIDValue
                ?.let { getString(R.string.appeal_details_title, it) }
                .orEmpty(),
            dateText,
            backButtonListener = {
                onBackPressed()
            }
        )
    }

    /**
     * Header and contacts are always bound. Each sale section is bound only when its list is
     * usable; otherwise the list is passed to setVisibleIfNotEmpty, which decides the group's
     * visibility.
     */
    override fun applyData(model: AppealDetailsResponseNet) {
        with(binding) {
            bindAppealHeader(this, model)
            bindContactInfo(this, model)
            if (model.exchangeSalesList.isNullOrEmpty()) {
                exchangeGroup.setVisibleIfNotEmpty(model.exchangeSalesList)
            } else {
                bindExchangeSales(this, model)
            }
            val spareParts = model.sparePartSalesList
            // Only null is checked here, so an empty list still reaches bindSpareParts. There the
            // headline is skipped, the inner list gets nothing and showPartsGroup is hidden.
            if (spareParts == null) {
                partsGroup.setVisibleIfNotEmpty(model.sparePartSalesList)
            } else {
                bindSpareParts(this, spareParts)
            }
        }
    }

    private fun bindAppealHeader(
        binds: FragmentAppealDetailsBinding,
        model: AppealDetailsResponseNet
    ) {
        with(binds) {
            // The status label and its tint come from the navigation argument, not from the
            // response model.
            statusTitle.text = appeal?.treatmentStatusValue ?: ""
            // The status id's color resource tints the label background; if the argument, the
            // status id or its color is missing, the tint is magenta.
            statusTitle
                .background
                .setTint(
                    appeal
                        ?.treatmentStatusIdValue
                        ?.color
                        ?.let { root.context.getColorFromRes(it) }
                        ?: Color.MAGENTA
                )
            // For a closed appeal, whose status id equals CLOSE_APPEAL_STATUS_ID, the control date
            // is hidden. Otherwise it shows the formatted date, or the "next update" fallback
            // text.
            if (model.treatmentStatusId == CLOSE_APPEAL_STATUS_ID) {
                controlDate.hideGone()
            } else {
                controlDate.show()
                val formatter = resources.createFormatter(
                    R.string.appeal_details_next_update_title
                )
                controlDate.text = formatOrDefault(
                    appeal?.treatmentControlDateValue,
                    formatter(resources.getString(R.string.my_appeals_next_update_title)),
                    formatter
                )
            }
            // The underline spans from index 0 to the full length, so the whole order label looks
            // like a link; onClick opens the order details from it.
            val mySpannable = SpannableString(
                root.context
                .getString(
                    R.string.my_appeals_details_order_number,
                    model.treatmentSalesID
                )
            ).apply { setSpan(UnderlineSpan(), 0, this.length, 0) }
            orderNumber.text = mySpannable
            causeTitle.text = model.treatmentCause

            imagesAdapter.updateAppealLines(model.treatmentList)

            val number = model.treatmentSalesID
            val uuid = model.treatmentSalesUID
            // The order row is shown only when both the sales number and its UID are non-empty;
            // for example, a number with a null UID hides it.
            if (number.isNullOrEmpty() || uuid.isNullOrEmpty()) {
                orderGroup.hideGone()
            } else {
                orderGroup.show()
            }
        }
    }

    private fun bindExchangeSales(
        binds: FragmentAppealDetailsBinding,
        model: AppealDetailsResponseNet
    ) {
        with(binds) {
            val exchangeSales = model.exchangeSalesList

            if (exchangeSales != null) {
                // The exchange details start collapsed on every bind and open only through
                // toggleExchangeSection.
                exchangeContainer.hideGone()
                val paths = exchangeSales.toList()
                paths.last()
                // The outer adapter gets every exchange sale, while the header fields below
                // describe only the first one.
                exchangeAdapter.updateExchanges(paths)
                // The first sale supplies the status text, the delivery date and the date color; a
                // null status falls back to the "invalid status" string.
                orderStatus.text = exchangeSales
                    .firstOrNull()
                    ?.orderStatus
                    ?: resources.getString(R.string.appeal_detail_invalid_status)
                deliveryDate.text = formatOrDefault(
                    exchangeSales
                        .firstOrNull()
                        ?.deliveryDate,
                        resources.getString(R.string.appeal_detail_invalid_date),
                        resources.createFormatter(
                            R.string.appeal_detail_exchange_delivery_date
                        )
                    )
                deliveryDate.setTextColor(
                    requireContext().statusToColor(
                        exchangeSales.firstOrNull()?.orderStatusId
                    )
                )

                val firstLine = exchangeSales.firstOrNull()?.lineListExchange?.firstOrNull()

                val image = firstLine?.urlImage1
                // The status dot and the product image are set only when the first line has a
                // non-empty image URL. Name and article are filled either way.
                if (!image.isNullOrEmpty()) {
                    exchangeImagePoint
                        .setImageResource(
                            statusToDrawable(
                                exchangeSales.firstOrNull()?.orderStatusId
                            )
                        )

                    exchangeInnerImageView.loadProductImage(firstLine?.urlImage1)
                }
                exchangeInnerName.text = firstLine?.itemName
                // A missing item id gives the article template an empty argument instead of null.
                exchangeInnerArticul.text = root.context.getString(
                    R.string.appeal_detail_exchange_articul,
                    firstLine?.itemId.orEmpty()
                )
                val lineExchanges = exchangeSales.firstOrNull()?.lineListExchange?.toList()
                lineExchanges?.lastOrNull()
                // The inner adapter gets all lines of the first sale, or an empty list when that
                // sale or its lines are missing.
                lineExchanges.orEmpty().let(exchangeInnerAdapter::updateLineExchanges)
            }
        }
    }

    private fun bindContactInfo(
        binds: FragmentAppealDetailsBinding,
        model: AppealDetailsResponseNet
    ) {
        with(binds) {
            managerName.text = model.treatmentContactName
            // A non-empty contact name gates the visibility of the name, the header, the
            // headphones icon and both contact buttons. Phone and email are then enabled
            // separately, depending on whether their own values are present.
            managerName.setVisibleOrGone(model.treatmentContactName.isNullOrEmpty().not())
            managerHeader.setVisibleOrGone(model.treatmentContactName.isNullOrEmpty().not())
            headphonesImageView.setVisibleOrGone(model.treatmentContactName.isNullOrEmpty().not())
            phoneContact.setVisibleOrGone(model.treatmentContactName.isNullOrEmpty().not())
            if (model.treatmentContactPhone.isNullOrEmpty().not()) {
                phoneContact.setEnabledAndFocusable(true)
            } else {
                phoneContact.setEnabledAndFocusable(false)
                // When disabled, the button is also tinted gray; the enabled branch does not
                // change the filter.
                phoneContact.setColorFilter(Color.GRAY)
            }
            emailContact.setVisibleOrGone(model.treatmentContactName.isNullOrEmpty().not())
            if (model.treatmentContactMail.isNullOrEmpty().not()) {
                emailContact.setEnabledAndFocusable(true)
            } else {
                emailContact.setEnabledAndFocusable(false)
                emailContact.setColorFilter(Color.GRAY)
            }
            // The status row is visible only when both the name and the status are non-empty.
            managerStatus.setVisibleOrGone(
                model.treatmentContactName.isNullOrEmpty().not() &&
                    model.treatmentContactStatus.isNullOrEmpty().not()
            )
            // The text is cleared first, so any status that matches neither localized string below
            // is left blank.
            managerStatus.text = ""
            // The raw status is compared with localized strings. The "soon available" value is
            // shown as the "available" text in green, and the "not available" value is shown in
            // red.
            if (model.treatmentContactStatus.isNullOrEmpty().not() &&
                model.treatmentContactStatus == managerStatus
                    .context
                    .getString(R.string.appeal_details_soon_available_title)
            ) {
                managerStatus.text =
                    managerStatus.context.getString(R.string.appeal_details_available_title)
                managerStatus.setTextColor(requireContext().getColorFromRes(R.color.green_14AD98))
            } else if (
                model.treatmentContactStatus == managerStatus
                    .context
                    .getString(R.string.appeal_details_not_available_title)
            ) {
                managerStatus.text = model.treatmentContactStatus

                managerStatus
                    .setTextColor(requireContext().getColorFromRes(R.color.red))
                // When a contact day is given, the red text becomes the "will be available"
                // template filled with that day.
                if (model.treatmentContactDay.isNullOrEmpty().not()) {
                    managerStatus.text = managerStatus.context.getString(
                        R.string.appeal_details_will_be_available_title,
                        model.treatmentContactDay
                    )
                    managerStatus.setTextColor(requireContext().getColorFromRes(R.color.red))
                }
            }
            // A closed appeal hides the manager block even when a name exists; otherwise the block
            // follows the name.
            if (model.treatmentStatusId == CLOSE_APPEAL_STATUS_ID) {
                managerInfoGroup.hideGone()
            } else if (model.treatmentContactName.isNullOrEmpty().not()) {
                managerInfoGroup.show()
            } else {
                managerInfoGroup.hideGone()
            }
            // This runs after the name-based visibility above, so isCallAvailable has the final
            // say over the phone button's visibility.
            if (model.isCallAvailable) {
                phoneContact.show()
            } else {
                phoneContact.hideGone()
            }
        }
    }

    private fun bindSpareParts(
        binds: FragmentAppealDetailsBinding,
        models: List<AppealDetailsResponseNet.PartSale>
    ) {
        with(binds) {
            // The parts details also start collapsed and open through toggleSparePartsSection.
            partsContainer.hideGone()
            // The first sale fills the headline: status, formatted delivery date, status color,
            // status dot and its first part line.
            models.firstOrNull()?.let { spareParts ->
                partsStatus.text = spareParts.orderStatus ?: ""
                partsDate.text = formatOrDefault(
                        spareParts.deliveryDate,
                        resources.getString(R.string.appeal_detail_invalid_date),
                        resources.createFormatter(
                            R.string.appeal_detail_exchange_delivery_date
                        )
                    )
                partsDate.setTextColor(
                    requireContext().statusToColor(
                        spareParts.orderStatusId
                    )
                )
                val part = spareParts.lineListSparePart.firstOrNull()
                partsImagePoint
                    .setImageResource(
                        statusToDrawable(
                            spareParts.orderStatusId
                        )
                    )
                partsInnerName.text = part?.detailDescription
                partsInnerArticul.text =
                    resources.getString(R.string.appeal_detail_part_articul, part?.detailId.orEmpty())
                partsInnerDim.text =
                    resources.getString(R.string.appeal_detail_part_dim, part?.detailDim.orEmpty())
                // The quantity is turned into an Int by dropping the fraction, so 2.7 is shown as
                // 2.
                partsInnerCount.text = resources.getString(
                    R.string.appeal_detail_part_qty,
                    part?.detailQty.orZeroFloat().toInt()
                )
            }
            val paths = mutableListOf<List<PartsItem>>()
            models.forEach { paths.add(buildPartsItems(it)) }
            // Example: two sales with 2 and 1 parts flatten to [Title1, Part1a, Part1b, Title2,
            // Part2a], size 5. With MAX_ITEMS = 2 the adapter gets [Part1b, Title2, Part2a]. A
            // single sale with one part gives size 2 and an empty list.
            val parts = paths.flatten()
            // The first items are already shown above the list
            val subList = if (parts.size > MAX_ITEMS) {
                parts.subList(MAX_ITEMS, parts.size)
            } else {
                emptyList()
            }
            partsInnerAdapter.replaceItems(subList)
            // The "show more" control appears only when there is something beyond the headline
            // items.
            if (subList.isNotEmpty()) {
                showPartsGroup.show()
            } else {
                showPartsGroup.hideGone()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The warning is shown with a transition and hidden again after ERROR_DELAY. Each call starts
     * its own timer.
     */
    override fun showError(error: String) {
        with(binding) {
            TransitionManager.beginDelayedTransition(appealMainLayout, autoTransition)
            warningLayout.message.text = error
            warningLayout.root.show()
            // The coroutine is tied to the view lifecycle, so it is cancelled with the view and
            // pauses while the view is below STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(ERROR_DELAY)
                TransitionManager.beginDelayedTransition(appealMainLayout, autoTransition)
                warningLayout.root.hideGone()
            }
        }
    }

    override fun showMessagesButton(
        unReadMessagesCount: Int,
        totalMessageCount: Int,
        readOnly: Boolean
    ) {
        with(binding) {
            openMessagesBtn.setOnClickListener {
                presenter.openChat()
            }
            // The label depends on the counts. A total of 0 gives "send message", 0 unread gives
            // "open messages", and otherwise the count fills the template; for example, 3 unread
            // of 10 shows the template with 3.
            openMessagesBtn.text = resources.let {
                when {
                    totalMessageCount == 0 -> it.getString(R.string.appeal_detail_send_message)
                    unReadMessagesCount == 0 -> it.getString(R.string.appeal_detail_open_messages)
                    else -> it
                        .getString(
                            R.string.appeal_detail_open_messages_template,
                            unReadMessagesCount
                        )
                }
            }
            // In read-only mode the button stays visible only when there is history to read;
            // read-only with no messages hides it.
            openMessagesBtn.visibility =
                if (readOnly && totalMessageCount == 0) View.GONE else View.VISIBLE
            // Read-only mode also hides adding files and the manager card.
            addFilesBtn.visibility = when (readOnly) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            managerCard.visibility = when (readOnly) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    /**
     * A null view or an unregistered id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.emailContact -> onEmailContactClick()
            R.id.phoneContact -> onPhoneContactClick()
            R.id.orderNumber -> onOrderNumberClick()
            R.id.showExchange -> toggleExchangeSection()
            R.id.showParts -> toggleSparePartsSection()
            R.id.addFilesBtn -> presenter.onAddFileClick()
        }
    }

    private fun onEmailContactClick() {
        presenter.openEmail()
    }

    private fun onPhoneContactClick() {
        presenter.onPhoneClick()
    }

    private fun onOrderNumberClick() {
        presenter.openOrderDetails()
    }

    private fun toggleExchangeSection() {
        with(binding) {
            // Visibility decides the direction. Hiding runs the 0→180 chevron animation and sets
            // the "show" title, and showing runs 180→0 and sets the "hide" title; the presenter is
            // told about each change.
            if (exchangeContainer.isVisible()) {
                TransitionManager.beginDelayedTransition(appealMainLayout, autoTransition)
                exchangeContainer.hideGone()
                animateExchangeExpand()
                swipeShowExchangeTitle.text =
                    getString(R.string.appeal_details_show_exchange_swipe_title)
                presenter.onExchangeHidden()
            } else {
                TransitionManager.beginDelayedTransition(appealMainLayout, autoTransition)
                exchangeContainer.show()
                animateExchangeCollapse()
                swipeShowExchangeTitle.text =
                    getString(R.string.appeal_details_hide_exchange_swipe_title)
                presenter.onExchangeShown()
            }
        }
    }

    private fun toggleSparePartsSection() {
        with(binding) {
            // Mirrors the exchange toggle for spare parts, reusing the exchange title strings,
            // without notifying the presenter.
            if (partsContainer.isVisible()) {
                TransitionManager.beginDelayedTransition(appealMainLayout, autoTransition)
                partsContainer.hideGone()
                animatePartsExpand()
                swipeShowPartsTitle.text =
                    getString(R.string.appeal_details_show_exchange_swipe_title)
            } else {
                TransitionManager.beginDelayedTransition(appealMainLayout, autoTransition)
                partsContainer.show()
                animatePartsCollapse()
                swipeShowPartsTitle.text =
                    getString(R.string.appeal_details_hide_exchange_swipe_title)
            }
        }
    }

    /**
     * Rotates the exchange chevron from 180 to 0 degrees; it is called when the exchange section
     * becomes visible.
     */
    private fun animateExchangeCollapse() {
        // Earlier listeners are cleared before one is added per call, so listeners never pile
        // up across repeated toggles.
        exchangeCollapseAnimator.removeAllUpdateListeners()
        exchangeCollapseAnimator.addUpdateListener {
            binding.rotatingChevronExchange.rotation = it.animatedValue as Float
        }
        exchangeCollapseAnimator.start()
    }

    /**
     * Rotates the parts chevron from 180 to 0 degrees, using the same listener-reset pattern as
     * the exchange animator.
     */
    private fun animatePartsCollapse() {
        partsCollapseAnimator.removeAllUpdateListeners()
        partsCollapseAnimator.addUpdateListener {
            binding.rotatingChevronParts.rotation = it.animatedValue as Float
        }
        partsCollapseAnimator.start()
    }

    /**
     * Rotates the exchange chevron from 0 to 180 degrees when the section is hidden.
     */
    private fun animateExchangeExpand() {
        exchangeExpandAnimator.removeAllUpdateListeners()
        exchangeExpandAnimator.addUpdateListener {
            binding.rotatingChevronExchange.rotation = it.animatedValue as Float
        }
        exchangeExpandAnimator.start()
    }

    /**
     * Rotates the parts chevron from 0 to 180 degrees when the section is hidden.
     */
    private fun animatePartsExpand() {
        partsExpandAnimator.removeAllUpdateListeners()
        partsExpandAnimator.addUpdateListener {
            binding.rotatingChevronParts.rotation = it.animatedValue as Float
        }
        partsExpandAnimator.start()
    }

    /**
     * Turns one sale into a title item followed by one item per part line. bindSpareParts flattens
     * these lists in sale order, so the indexes skipped there depend on this layout.
     */
    private fun buildPartsItems(item: AppealDetailsResponseNet.PartSale): List<PartsItem> {
        val title: PartsItem = PartsItem.Title(
            deliveryDate = item.deliveryDate,
            orderStatus = item.orderStatus,
            orderStatusId = item.orderStatusId
        )
        val parts = item.lineListSparePart.map {
            PartsItem.Part(
                detailDescription = it.detailDescription,
                detailId = it.detailId,
                detailDim = it.detailDim,
                detailQty = it.detailQty.orZeroFloat().toInt(),
            )
        }
        return mutableListOf(title).apply { addAll(parts) }
    }

    override fun onResume() {
        super.onResume()
        // The presenter's onStart is called on every resume, so whatever it does is repeated after
        // returning from another screen.
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may outlive it, for example on
        // the back stack.
        _binding = null
    }

    override fun openEmailActivity(email: String) {
        sendEmail(email)
    }

    override fun openPhoneActivity(phone: String) {
        dialPhone(phone)
    }

    override fun showAddFileDialog(appealId: String, customerId: String) {
        TODO("Fragment isn't use")
    }

    /**
     * The tab-bar flag is ignored; every visit is tracked the same way.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackScreen()
    }

    /**
     * File loading reuses the same progress view as general loading.
     */
    override fun hideFileLoading() = hideLoading()

    fun close(): Nothing = TODO("Fragment isn't use")

    companion object {
        // The number of flattened parts items already shown in the headline views, and so skipped
        // by the inner list.
        private const val MAX_ITEMS = 2
        private const val ARG_APPEAL = "ARG_APPEAL"
        // Compared with the response's treatmentStatusId; a match hides the control date and the
        // manager block.
        private const val CLOSE_APPEAL_STATUS_ID = "06"
        // How long the error banner stays up, in milliseconds (3 seconds).
        private const val ERROR_DELAY = 3000L
    }
}
