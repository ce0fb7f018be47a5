/*
 * Models one payment-method row in a checkout list and builds the adapter delegate that draws it.
 * The delegate shows the radio state, icon, name and description on every row, and opens extra
 * panels only for the checked method: a Halva installment schedule, a Yandex Split info widget, a
 * SberSplit month selector with dates, or, for "jurPerson", a nested list of company fields, a
 * file attachment and company-name suggestions. Click listeners are set in init and read `item`
 * when they fire. bind rewrites all view state on each call and builds the nested adapters again
 * from the item's props. Each item instance owns its lazily created services and SberSplit dates
 * adapter, which both bind and the month radio listener use.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.WidgetType
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutPaymentMethodBinding
import ru.telbevia.app.domain.global.models.EntitySuggestion
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.halva.HalvaPaymentService
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit.SberSplitService
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit.SpanningLinearLayoutManager
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit.mapToDatesItems
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.LegalProfileCardUi
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.utils.ItemsIdGenerator
import java.math.BigDecimal
import java.util.EnumSet

/**
 * Row data for one payment method. The `var` constructor properties take part in the generated
 * equals and hashCode, so mutating `props` or the error flags changes how the item compares during
 * diffing. The body properties below are not part of equals or copy, so each copied item gets its
 * own services and adapter.
 */
@StabilityInferred(parameters = 0)
data class PaymentMethodItem(
    override val id: Long,
    val paymentId: String,
    val name: String,
    val description: String,
    var props: List<OrderRegistrationUiModel.Props>?,
    val legalProfileCard: LegalProfileCardUi?,
    val type: String,
    val receiptType: String,
    val isCheckedPayTypeRadio: Boolean,
    val totalPrice: Int,
    val companyNameSuggestions: List<EntitySuggestion>?,
    val companyNameError: Boolean,
    var isFullDataError: Boolean = false,
    var companyDetailError: Boolean = false
) : Diffable<Long> {
    /**
     * Created on first use with this item's `totalPrice`. A copy with a different price gets a new
     * instance rather than an updated one.
     */
    private val halvaPaymentService by lazy { HalvaPaymentService().apply { setPrice(totalPrice) } }
    private val sberSplitService by lazy { SberSplitService().apply { setPrice(totalPrice) } }
    /**
     * Belongs to the item, not the view holder. bind attaches it to the dates recycler, and
     * bindSberSplitData submits the dates for the chosen period into it.
     */
    private val sberSplitDatesAdapter by lazy {
        asyncListDifferDelegationAdapter(
            SberSplitDatesItem.createDelegate()
        )
    }

    /**
     * Returns the new item's suggestions as the payload when either the suggestions or the props
     * differ. This happens even when only the props changed, for example new props with the same
     * suggestions list. If the new suggestions are null, null is returned as the payload. In every
     * other case the decision is left to the Diffable default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        if (other is PaymentMethodItem) {
            if (other.companyNameSuggestions != companyNameSuggestions || other.props != props) {
                return other.companyNameSuggestions
            }
        }
        return super.getChangePayload(other)
    }

    companion object {
        /**
         * A left-to-right linear gradient between two green colours. bind builds a new one for the
         * SberSplit highlighted line each time that block is bound.
         */
        private fun createGradientDrawable(context: Context): GradientDrawable {
            return GradientDrawable().apply {
                colors = intArrayOf(
                    ContextCompat.getColor(
                        context,
                        R.color.green_35DE66
                    ), ContextCompat.getColor(context, R.color.green_CDEFE4)
                )
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
        }

        /**
         * `first` throws NoSuchElementException when no prop has code "company", and that includes
         * null props. Since createPaymentAdapter calls this, the attachments branch requires that
         * prop to be present.
         */
        private fun findCompanyProps(props: List<OrderRegistrationUiModel.Props>?): OrderRegistrationUiModel.Props {
            return (props ?: emptyList()).first { it.code == "company" }
        }

        /**
         * Same contract as findCompanyProps: the props must contain an entry with code
         * "company_details", or the call throws.
         */
        private fun findCompanyDetailsProps(props: List<OrderRegistrationUiModel.Props>?): OrderRegistrationUiModel.Props {
            return (props ?: emptyList()).first {
                it.code == "company_details"
            }
        }

        /**
         * Everything except the two company entries. createPaymentAdapter turns these into plain
         * text fields.
         */
        private fun filterOutCompanyProps(props: List<OrderRegistrationUiModel.Props>?): List<OrderRegistrationUiModel.Props> {
            return (props ?: emptyList()).filter { it.code != "company_details" && it.code != "company" }
        }

        /**
         * Pairs each installment amount with the payment date at the same index. The date list is
         * fetched again for every element and must be at least as long as the amount list, or
         * indexing throws. Each call uses a fresh id generator.
         */
        private fun buildHalvaPartItems(
            paymentService: HalvaPaymentService,
            datePattern: String
        ): List<HalvaPartPaymentItem> {
            val idGenerator = ItemsIdGenerator()
            return paymentService.getInstallmentAmounts().mapIndexed { index, amount ->
                HalvaPartPaymentItem(
                    id = idGenerator.nextId(),
                    position = index,
                    price = amount,
                    date = paymentService.getPaymentDates(datePattern)[index]
                )
            }
        }

        /**
         * Maps the payment type string to an icon. Unknown types fall back to the cash icon. The
         * card types share one icon, as do the Google Pay variants and the Samsung Pay variants.
         */
        private fun getPaymentIcon(type: String): Int {
            return when (type) {
                "sberCard" -> R.drawable.ic_pay_bankcard
                "bankCard" -> R.drawable.ic_pay_bankcard
                "credit" -> R.drawable.ic_pay_credit
                "sberCredit" -> R.drawable.ic_sber_credit
                "jurPerson" -> R.drawable.ic_pay_cashless
                "yandexPay" -> R.drawable.ic_ya_pay_24
                "yandexSplit" -> R.drawable.ic_ya_split_24
                "googlePay", "googlePay_cb", "googlePay_sb" -> R.drawable.ic_pay_google
                "halva" -> R.drawable.ic_pay_halva
                "samsungPay" -> R.drawable.ic_pay_samsung
                "samsungPay_cb" -> R.drawable.ic_pay_samsung
                "samsungPay_sb" -> R.drawable.ic_pay_samsung
                "qrCode" -> R.drawable.ic_pay_sbp
                "sberSplit" -> R.drawable.ic_sber_split_24
                "sberPay" -> R.drawable.ic_sber_pay_24
                else -> R.drawable.ic_pay_cash
            }
        }

        /**
         * Builds the nested "jurPerson" form. The company field always comes first and the
         * attachment item always comes last. The other prop fields appear between them only when
         * the company value is empty and there is no company-name error. Example: company empty,
         * no error, props [company, company_details, inn] gives [company, inn, file]. If the
         * company value is "X", the result is [company, file].
         */
        private fun createPaymentAdapter(
            props: List<OrderRegistrationUiModel.Props>?,
            legalProfileCard: LegalProfileCardUi?,
            companyNameError: Boolean,
            isFullDataError: Boolean,
            companyDetailError: Boolean,
            onAddFileClicked: () -> Unit,
            onRemoveFileClicked: (String) -> Unit,
            onCompanyNameChanged: (String) -> Unit,
            clickOnLinks: (typeLink: String) -> Unit,
            updateProps: (textFieldType: DataTextFieldItem.TextFieldType, code: String, value: String) -> Unit,
            onTypedInField: (code: String) -> Unit,
            setArrayProps: (String) -> Unit,
            removeProps: (String) -> Unit
        ): RecyclerView.Adapter<*> {
            val idGenerator = ItemsIdGenerator()
            return asyncListDifferDelegationAdapter(
                PaymentAttachmentItem.delegate(
                    onAddFileClicked = onAddFileClicked,
                    onRemoveFileClicked = onRemoveFileClicked,
                    onUrlClick = clickOnLinks
                ),
                DataTextFieldItem.delegate(
                    setArrayProps, removeProps, onTypedInField, updateProps, onCompanyNameChanged
                )
            ).apply {
                // Both lookups throw if their code is missing. `hasData` decides whether the extra
                // fields are shown and whether the company field can be marked as an error.
                val companyProps = findCompanyProps(props)
                val hasData = companyProps.value.isNotNullOrEmpty()
                val companyDetailsProps = findCompanyDetailsProps(props)
                // The file error shows only when "company_details" is required and either no file
                // name is stored or `companyDetailError` is set.
                val fileItem = PaymentAttachmentItem(
                    id = idGenerator.nextId(),
                    fileId = legalProfileCard?.fileId ?: "",
                    fileName = legalProfileCard?.originalFileName ?: "",
                    showNoSuggestionsError = companyNameError,
                    showError = companyDetailsProps.required &&
                            ((legalProfileCard?.originalFileName.isNullOrEmpty()) || companyDetailError)
                )
                // The company field is marked as an error only when it already has a value and the
                // full-data error flag is set.
                val companyItem = DataTextFieldItem(
                    id = idGenerator.nextId(),
                    type = DataTextFieldItem.TextFieldType.Company(companyProps.type),
                    hint = companyProps.name,
                    code = companyProps.code,
                    mask = null,
                    required = companyProps.required,
                    length = companyProps.length,
                    value = companyProps.value,
                    isError = hasData && isFullDataError
                )
                val fields = mutableListOf<Diffable<*>>()
                if (!hasData && !companyNameError) {
                    val filteredProps = filterOutCompanyProps(props)
                    val mappedFields = filteredProps.map {
                        // A value counts as complete when it is non-empty and, if a length is set,
                        // exactly that long. For example, length 10 with value "123" is
                        // incomplete.
                        val valueComplete = it.value.isNotEmpty()
                                && (it.length == null || it.length == it.value.length)
                        // Complete values never show an error. Incomplete ones show an error only
                        // when the full-data flag is set and the field is required.
                        val fieldError = isFullDataError && it.required

                        DataTextFieldItem(
                            id = idGenerator.nextId(),
                            type = DataTextFieldItem.TextFieldType.Field(it.type),
                            hint = it.name,
                            code = it.code,
                            mask = null,
                            required = it.required,
                            length = it.length,
                            value = it.value,
                            isError = if (valueComplete) {
                                false
                            } else {
                                fieldError
                            }
                        )
                    }
                    fields.addAll(mappedFields)
                }
                // Inserting at index 0 puts the company field ahead of any prop fields added
                // above.
                fields.add(0, companyItem)
                fields.add(fileItem)
                submitItems(fields)
            }
        }

        /**
         * Wraps each suggestion in a SuggestionItem with a fresh id. Null suggestions submit an
         * empty list.
         */
        private fun createSuggestionAdapter(
            suggestions: List<EntitySuggestion>?,
            onClickSuggestion: (suggestion: EntitySuggestion) -> Unit
        ): RecyclerView.Adapter<*> {
            val idGenerator = ItemsIdGenerator()
            return asyncListDifferDelegationAdapter(SuggestionItem.createDelegate(onClickSuggestion))
                .apply { submitItems((suggestions ?: emptyList()).map { SuggestionItem(idGenerator.nextId(), it) }) }
        }

        /**
         * Card types show the cards container whether or not they are checked, and never show the
         * description text.
         */
        private fun isCardPayment(type: String): Boolean = type in listOf("bankCard", "sberCard")

        private fun isHalvaChecked(itemType: String, isChecked: Boolean): Boolean =
            itemType == "halva" && isChecked

        /**
         * Attachments appear only for a checked "jurPerson" row whose props are non-empty.
         * Non-empty alone does not ensure the company codes exist.
         */
        private fun shouldShowAttachments(
            isChecked: Boolean,
            type: String,
            props: List<OrderRegistrationUiModel.Props>?
        ): Boolean = isChecked && type == "jurPerson" && !props.isNullOrEmpty()

        private fun isSberSplitChecked(itemType: String, isChecked: Boolean): Boolean =
            itemType == "sberSplit" && isChecked

        private fun isYandexSplitChecked(itemType: String, isChecked: Boolean): Boolean =
            itemType == "yandexSplit" && isChecked

        /**
         * Fills the SberSplit block for one period. It writes the total amount, the commission
         * truncated to Int, and the per-installment amount, then replaces the dates in the item's
         * own dates adapter. It is called from bind for two months and from the month radio
         * listener for the other choices.
         */
        private fun bindSberSplitData(
            binding: ItemCheckoutPaymentMethodBinding,
            splitData: SberSplitService.SberSplitData,
            context: Context,
            item: PaymentMethodItem
        ) {
            binding.sberSplitBlock.finalPriceTextView.text = context.getString(
                R.string.item_product_price,
                item.sberSplitService.getTotalAmount(splitData).formatNumberRu()
            )
            binding.sberSplitBlock.commissionTextView.text = context.getString(
                R.string.checkout_sber_split_commission,
                item.sberSplitService.getCommission(splitData).toInt().formatNumberRu()
            )
            binding.sberSplitBlock.splitPriceTextView.text = context.getString(
                R.string.checkout_sber_split_price,
                item.sberSplitService.getInstallmentAmount(splitData).formatNumberRu()
            )
            item.sberSplitDatesAdapter.submitItems(
                mapToDatesItems(item.sberSplitService.getPaymentDates(splitData))
            )
        }

        // Main function to create the delegate
        fun createDelegate(
            showSplitDiscount: Boolean,
            onSelect: (String, String) -> Unit,
            showHalvaInfoDialog: (List<HalvaPartPaymentItem>, Int) -> Unit,
            setArrayProps: (String) -> Unit,
            removeProps: (String) -> Unit,
            onAddFileClicked: () -> Unit,
            onRemoveFileClicked: (String) -> Unit,
            onCompanyNameChanged: (String) -> Unit,
            onClickSuggestion: (suggestion: EntitySuggestion) -> Unit,
            clickOnLinks: (typeOnLink: String) -> Unit,
            updateProps: (textFieldType: DataTextFieldItem.TextFieldType, code: String, value: String) -> Unit,
            onTypedInField: (code: String) -> Unit,
        ): AdapterDelegate<Diffable<*>> = DelegateBuilder<PaymentMethodItem, ItemCheckoutPaymentMethodBinding>(
            ItemCheckoutPaymentMethodBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is PaymentMethodItem }
        ).apply {
            // Stable ids come from the item's own `id`.
            stableId { it.id }
            init {
                // Tapping the row reports its paymentId and receiptType only when it is not
                // already selected, so repeated taps on the checked row do nothing.
                binding.root.setOnClickListener {
                    if (!item.isCheckedPayTypeRadio) {
                        onSelect(
                            item.paymentId, item.receiptType
                        )
                    }
                }
                // Recomputes the SberSplit figures whenever the selected period changes. An
                // unknown checked id falls through the `when` and changes nothing.
                binding.sberSplitBlock.monthRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        binding.sberSplitBlock.twoMonthButton.id ->
                            bindSberSplitData(
                                binding,
                                SberSplitService.SberSplitData.TwoMonth,
                                context,
                                item
                            )

                        binding.sberSplitBlock.fourMonthButton.id ->
                            bindSberSplitData(
                                binding,
                                SberSplitService.SberSplitData.FourMonth,
                                context,
                                item
                            )

                        binding.sberSplitBlock.sixMonthButton.id ->
                            bindSberSplitData(
                                binding,
                                SberSplitService.SberSplitData.SixMonth,
                                context,
                                item
                            )
                    }
                }
            }

            bind {
                // Set radio button state
                binding.payTypeRadio.isChecked = item.isCheckedPayTypeRadio
                // The radio tint follows the selection: red when checked, grey otherwise.
                binding.payTypeRadio.buttonTintList =
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        if (item.isCheckedPayTypeRadio) R.color.red_hoff else R.color.gray_dadada
                    )

                // Set visibility for description text and card container
                binding.payTypeDescText.setVisibleOrGone(
                    item.isCheckedPayTypeRadio && !isCardPayment(
                        item.type
                    )
                )
                // Card types show their container regardless of the selection.
                binding.payTypeCardsContainer.setVisibleOrGone(isCardPayment(item.type))

                //Yandex Split
                with(binding) {
                    // With the split discount enabled, a Yandex Split row shows the discount label
                    // and drops the " - оплата частями" suffix from its name. Every other row
                    // shows the full name and hides the label, which clears the state a reused
                    // view may carry.
                    if (item.type == "yandexSplit" && showSplitDiscount) {
                        splitDiscountLabel.isVisible = true
                        payTypeNameText.text = item.name.replace(" - оплата частями", "")
                    } else {
                        splitDiscountLabel.isVisible = false
                        payTypeNameText.text = item.name
                    }
                }

                // For "sberPay", a blank description falls back to a string resource. Every other
                // type shows the description as given.
                if (item.type == "sberPay") {
                    val description = item.description.ifBlank { null }
                    binding.payTypeDescText.text = description
                        ?: context.getString(R.string.checkout_sber_pay_description)
                } else {
                    binding.payTypeDescText.text = item.description
                }

                // Set payment icon
                binding.payTypeImage.setImageDrawable(
                    context.getDrawableCompat(
                        getPaymentIcon(item.type)
                    )
                )

                // Handle Halva section visibility and content
                val halvaChecked = isHalvaChecked(item.type, item.isCheckedPayTypeRadio)
                // The Halva block is shown or hidden on every bind, so a recycled view never keeps
                // it open for another method.
                binding.halvaDetailsBlock.setVisibleOrGone(halvaChecked)
                if (halvaChecked) {
                    // The total shown here comes from the Halva service, which was seeded with
                    // `totalPrice`.
                    binding.halvaDetailsLayout.totalPriceText.text = context.getString(
                        R.string.item_product_price,
                        item.halvaPaymentService.getPrice().formatNumberRu()
                    )
                    // A new adapter and item list are built on every bind, using the short "d MMM"
                    // pattern for the row dates.
                    val adapter =
                        asyncListDifferDelegationAdapter(HalvaPartPaymentItem.create(true))
                    val items = buildHalvaPartItems(item.halvaPaymentService, "d MMM")
                    adapter.submitItems(items)
                    binding.halvaDetailsLayout.halvaRecycler.adapter = adapter
                    // Decorations stay on the recycler across rebinds, so the spacing is added once
                    if (binding.halvaDetailsLayout.halvaRecycler.itemDecorationCount == 0) {
                        // The 8 is scaled by screen density. For example, a density of 2.0 gives
                        // 16 pixels.
                        binding.halvaDetailsLayout.halvaRecycler.addItemDecoration(
                            SpaceItemDecoration(
                                (8 * Utils.getDensity()).toInt(),
                                SpaceItemDecoration.Orientation.HORIZONTAL
                            )
                        )
                    }
                    // The dialog gets a separate list built at click time with the longer "d MMMM"
                    // pattern, along with the item's total price.
                    binding.halvaDetailsLayout.aboutPaymentsButton.setOnClickListener {
                        showHalvaInfoDialog(
                            buildHalvaPartItems(item.halvaPaymentService, "d MMMM"),
                            item.totalPrice
                        )
                    }
                }

                val yandexSplitChecked =
                    isYandexSplitChecked(item.type, item.isCheckedPayTypeRadio)
                // The container is hidden on every bind. The checked branch below does not change
                // this visibility.
                binding.yandexSplitContainer.setVisibleOrGone(false)
                if (yandexSplitChecked) {
                    binding.discountNextStepTextView.setVisibleOrGone(showSplitDiscount)
                    with(binding.infoWidget) {
                        // The widget gets the total price as a BigDecimal sum, is limited to the
                        // split type, and uses the light theme.
                        setSum(BigDecimal(item.totalPrice))
                        setTypes(EnumSet.of(WidgetType.SPLIT))
                        setTheme(WidgetTheme.LIGHT)
                    }
                }

                // Handle SberSplit section visibility and content
                val sberSplitChecked = isSberSplitChecked(item.type, item.isCheckedPayTypeRadio)
                with(binding) {
                    // Both SberSplit views are hidden at the start of every bind. The checked
                    // branch below fills the block's contents without changing this visibility.
                    sberSplitBlock.root.setVisibleOrGone(false)
                    sberSplitDescriptionTextView.setVisibleOrGone(false)
                }

                if (sberSplitChecked) {
                    binding.sberSplitBlock.highlightedLineView.background =
                        createGradientDrawable(context)
                    binding.sberSplitBlock.datesRecyclerView.apply {
                        // A new layout manager is set on every bind. The adapter is the item's
                        // own, so dates submitted earlier for this item remain.
                        layoutManager = SpanningLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        adapter = item.sberSplitDatesAdapter
                    }
                    // RadioGroup.check does nothing when the id is already checked, so the
                    // listener does not always fire. That is why bindSberSplitData is also called
                    // directly below.
                    binding.sberSplitBlock.monthRadioGroup.check(
                        binding.sberSplitBlock.twoMonthButton.id
                    )
                    // Resets the figures to the two-month period on every bind, matching the radio
                    // selection forced just above.
                    bindSberSplitData(
                        binding,
                        SberSplitService.SberSplitData.TwoMonth,
                        context,
                        item
                    )
                }

                // Handle payment attachments section
                val attachmentsVisible =
                    shouldShowAttachments(item.isCheckedPayTypeRadio, item.type, item.props)
                // The attachments container follows the same checked-"jurPerson" rule on every
                // bind.
                binding.paymentAttachmentsContainer.setVisibleOrGone(attachmentsVisible)
                if (attachmentsVisible) {
                    // The nested form adapter is rebuilt from the item's props and error flags on
                    // each bind. No adapter state carries over.
                    binding.paymentAttachmentsRecycler.adapter = createPaymentAdapter(
                        props = item.props,
                        legalProfileCard = item.legalProfileCard,
                        companyNameError = item.companyNameError,
                        isFullDataError = item.isFullDataError,
                        companyDetailError = item.companyDetailError,
                        onAddFileClicked = onAddFileClicked,
                        onRemoveFileClicked = onRemoveFileClicked,
                        onCompanyNameChanged = onCompanyNameChanged,
                        clickOnLinks = clickOnLinks,
                        updateProps = updateProps,
                        onTypedInField = onTypedInField,
                        setArrayProps = setArrayProps,
                        removeProps = removeProps
                    )
                    // Handle suggestions
                    val suggestions = item.companyNameSuggestions
                    // The suggestions container is shown only when suggestions exist. Its
                    // visibility is set only inside the attachments branch.
                    binding.suggestionsContainer.setVisibleOrGone(!suggestions.isNullOrEmpty())
                    binding.recyclerSuggestions.adapter =
                        createSuggestionAdapter(suggestions, onClickSuggestion)
                }
            }
            callback {
                // Clears focus when a row leaves the window, so a focused view inside it does not
                // keep focus after detaching.
                setOnViewDetachedFromWindow { _: ItemProvider<*>, viewHolder ->
                    if (viewHolder.itemView.hasFocus()) {
                        viewHolder.itemView.clearFocus()
                    }
                }
            }
        }.build()
    }
}
