/*
 * Card-payment screen for one order. In onCreate it reads the payment URL, order info, order model
 * and flags from its arguments, injects its dependencies, and passes the order to initHolder in
 * domain form. init builds the toolbar, the order summary, the required-field markers and the
 * masked card inputs, then wires a reactive check that enables the pay button. A click hands the
 * raw field texts to presenter.openPaymentPage. A countdown, started when the presenter calls
 * startCountDownTimer, reports the time left back to the presenter and leaves the screen when it
 * runs out.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.rxbinding2.widget.RxTextView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentOrderPayWithCardBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.OrderPayWithCardPresenter
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.OrderPayWithCardView
import ru.telbevia.app.presentation.utills.extension.appendSuffix
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.setEnabledState
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

class OrderPayWithCardFragment : BaseFragment(), OrderPayWithCardView {

    private var viewBinding: FragmentOrderPayWithCardBinding? = null

    @Inject
    lateinit var initHolder: InitHolder

    @Inject
    lateinit var byOneClickUiModelMapper: ByOneClickUiModelMapper

    @InjectPresenter
    lateinit var presenter: OrderPayWithCardPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private var cardNumberWatcher: MaskedTextChangedListener? = null
    private var validityWatcher: MaskedTextChangedListener? = null

    private var orderInfo: ByOneClickUiModel? = null
    private var orderModel: BaseOrderUiModel? = null
    private var cardNumberValid = false
    private var cardValidityValid = false

    private var orderPayButtonEnabled = false

    private var orderTimer: CountDownTimer? = null

    private var timerTotalMillis: Long = 0L
    private var timerIntervalMillis: Long = 0L

    private var showBar = true

    private val pricesAdapter: AdapterPricesPayment by lazyOf(AdapterPricesPayment())

    private var paymentUrl: String = ""

    /**
     * Throws if called before onCreateView or after onDestroyView, because viewBinding only holds
     * a value between those two calls.
     */
    private fun getViewBinding(): FragmentOrderPayWithCardBinding = viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateOrderPayWithCard")
        // Arguments are read before injection because orderModel is passed into the component
        // builder.
        arguments?.let {
            paymentUrl = it.getString(PAYMENT_URL, "")
            orderInfo = it.getParcelable(ORDER_INFO)
            orderModel = it.getParcelable(ORDER_MODEL)
            showBar = it.getBoolean(SHOW_BAR, true)
        }
        App.appComponent.getOrderPayWithCardBuilder()
            .fragment(this)
            .router(router2)
            .orderModel(orderModel)
            .build().inject(this)
        // Set only after inject, because the presenter field is filled there. A missing PHONE
        // argument becomes an empty string.
        arguments?.let { presenter.returnTag = it.getString(PHONE).orEmpty() }

        // Injection comes before super.onCreate so that providePresenter, which just returns the
        // injected field, has a value when Moxy asks for the presenter.
        super.onCreate(savedInstanceState)
        // The total countdown length comes from the order's leftTime through the presenter. A null
        // orderInfo passes null here.
        timerTotalMillis = presenter.toTimeoutMillis(orderInfo?.availablePayment?.leftTime)
        timerIntervalMillis = presenter.getTickMillis()
        // Nothing is stored when initHolder.init is null. A null orderInfo stores null as
        // orderForPay.
        initHolder.init?.orderForPay = orderInfo?.let { byOneClickUiModelMapper.toDomain(it) }
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateOrderPayWithCard")
        viewBinding = FragmentOrderPayWithCardBinding.inflate(inflater, container, false)
        val root = getViewBinding().root
        trace.stop()
        return root
    }


    /**
     * setupCardInputs must run before setupFormValidation. Its mask watchers are registered first,
     * so on each edit they update cardNumberValid and cardValidityValid before the combined check
     * reads those flags.
     */
    override fun init() {
        val trace = FirebasePerformance.startTrace("initOrderPayWithCard")
        showProgress(false)
        initToolbar()
        initOrderDetails()
        markRequiredTitles()
        setupCardInputs()
        setupFormValidation()
        setupOrderButtonClick()
        trace.stop()
    }

    private fun initOrderDetails() {
        val binding = getViewBinding()
        val recycler = binding.recyclerTotalPrice
        // Turning off nested scrolling lets the price list scroll with the surrounding layout
        // instead of on its own.
        recycler.isNestedScrollingEnabled = false
        recycler.adapter = pricesAdapter
        orderInfo?.let { orderInfo ->
            binding.orderNumberText.text =
                getString(R.string.order_pay_card_order_number, orderInfo.id)
            orderInfo.prices?.let { price ->
                binding.orderPayTotalCostText.text = getString(
                    R.string.item_product_price,
                    price.result.formatNumberRu()
                )
            }
            pricesAdapter.submitList(orderInfo.costInfo)
        }
        // Visibility follows costInfo even when orderInfo is null, in which case null is passed.
        recycler.setVisibleIfNotEmpty(orderInfo?.costInfo)
        // Without this movement method, links in the privacy-policy text would not react to taps.
        binding.orderPayPrivacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun startCountDownTimer() {
        getViewBinding().orderPayTimerText.show()
        // The timer is created only once, so repeated calls reuse it. Calling start again restarts
        // it from the full timerTotalMillis, not from the last reported time.
        if (orderTimer == null) {
            orderTimer = object : CountDownTimer(timerTotalMillis, timerIntervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                    presenter.setLeftTime(millisUntilFinished)
                    // The milliseconds are converted to whole seconds. For example, 125000 ms
                    // becomes 125 s, which is shown as "02:05".
                    val formatElapsedTime = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                    getViewBinding().orderPayTimerText.text =
                        getString(R.string.order_pay_card_order_timer, formatElapsedTime)
                }

                override fun onFinish() {
                    // When time runs out, the screen takes the same path as a back press, which
                    // goes through the presenter.
                    onBackPressed()
                }
            }
        }

        orderTimer?.start()
    }

    private fun initToolbar() {
        val bar = getViewBinding().toolbar
        bar.configure(
            title = getString(R.string.order_pay_card_title),
            backButtonListener = { onBackPressed() },
            customNavIcon = R.drawable.ic_close_window
        )
    }

    private fun setupCardInputs() {
        val binding = getViewBinding()

        // maskFilled is true only once all 16 digits are present. The spaces are inserted by the
        // mask, not typed.
        cardNumberWatcher = MaskedTextChangedListener(
            format = "[0000] [0000] [0000] [0000]",
            field = binding.inputClientCardNumber,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    cardNumberValid = maskFilled
                }
            }
        )

        // Four digits with a fixed slash inserted between the two pairs. The flag becomes true
        // only when all four digits are entered.
        validityWatcher = MaskedTextChangedListener(
            format = "[00]{/}[00]",
            field = binding.inputCardValidity,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    cardValidityValid = maskFilled
                }
            }
        )

        // Each watcher is also the focus listener, so the mask can react to focus changes as well
        // as to typing.
        binding.inputClientCardNumber.addTextChangedListener(cardNumberWatcher)
        binding.inputClientCardNumber.onFocusChangeListener = cardNumberWatcher
        binding.inputCardValidity.addTextChangedListener(validityWatcher)
        binding.inputCardValidity.onFocusChangeListener = validityWatcher

        // AllCaps turns the cardholder name into upper case as it is typed.
        binding.inputClientName.filters = arrayOf(InputFilter.AllCaps())
    }

    private fun markRequiredTitles() {
        val binding = getViewBinding()
        // Adds a red asterisk to the titles of the four required fields.
        binding.inputClientCardNumberTitle.appendSuffix(
            suffix = "*",
            color = R.color.red
        )
        binding.inputClientNameTitle.appendSuffix(
            suffix = "*",
            color = R.color.red
        )
        binding.inputCardValidityTitle.appendSuffix(
            suffix = "*",
            color = R.color.red
        )
        binding.inputCvcTitle.appendSuffix(
            suffix = "*",
            color = R.color.red
        )
    }

    // The pay button is enabled only while every card field holds a complete value
    private fun setupFormValidation() {
        val binding = getViewBinding()
        // combineLatest emits only after all four sources have emitted, and RxTextView emits the
        // current text on subscribe, so the button state is set right away. The number and
        // validity texts are not read: the flags from the mask listeners decide those two fields.
        // The CVC must be exactly 3 characters long.
        disposables +=
            Observable.combineLatest(
                RxTextView.textChanges(binding.inputClientCardNumber),
                RxTextView.textChanges(binding.inputClientName),
                RxTextView.textChanges(binding.inputCardValidity),
                RxTextView.textChanges(binding.inputCvc),
                Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>
                { number, name, validity, cvc ->
                    name.isNotBlank() && cvc.length == 3 && cardNumberValid && cardValidityValid
                })
                .subscribeBy {
                    updateOrderPayButton(it)
                }
    }

    private fun updateOrderPayButton(allFieldsValid: Boolean) {
        // setEnabledState is given the previous state, and its result is stored here for the next
        // call.
        orderPayButtonEnabled =
            getViewBinding().orderPayButton.setEnabledState(allFieldsValid, orderPayButtonEnabled)
    }

    private fun setupOrderButtonClick() {
        // The texts are read at click time in their masked form, so the card number contains
        // spaces and the validity contains the slash.
        getViewBinding().orderPayButton.setOnClickListener {
            presenter.openPaymentPage(
                modelOrderInfo = orderInfo,
                paymentUrl = paymentUrl,
                cardNumber = getViewBinding().inputClientCardNumber.text.toString(),
                name = getViewBinding().inputClientName.text.toString(),
                validity = getViewBinding().inputCardValidity.text.toString(),
                cvc = getViewBinding().inputCvc.text.toString()
            )
        }
    }

    override fun showProgress(show: Boolean) {
        progress().setProgressVisible(show)
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks the back press as handled, and the presenter decides where to go.
        return true
    }

    override fun onStop() {
        // Cancelling here stops ticks that would otherwise update views while the screen is not
        // visible.
        orderTimer?.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the fragment stops holding the destroyed views.
        // Later calls to getViewBinding would throw.
        this.viewBinding = null
    }

    /**
     * Argument keys read in onCreate. ORDER_INFO and ORDER_MODEL hold Parcelables, and the other
     * keys hold strings or a boolean.
     */
    companion object {
        const val PAYMENT_URL = "PAYMENT_URL"
        const val ORDER_INFO = "ORDER_INFO"
        const val ORDER_MODEL = "ORDER_MODEL"
        const val SHOW_BAR = "SHOW_BAR"
        const val PHONE = "PHONE"
    }
}
