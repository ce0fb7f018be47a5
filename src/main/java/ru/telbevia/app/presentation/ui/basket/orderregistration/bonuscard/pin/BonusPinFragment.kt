/*
 * Confirmation-code screen for bonus card, phone and card flows. onCreate reads the options that
 * newInstance packed into the arguments, then builds the injection component with the router and
 * bonus values. init watches the code field; once four characters are typed, it hides the keyboard
 * and passes the code to one of three presenter calls chosen by isPhone and
 * creditCardRegistration. The presenter then drives the screen through the view callbacks: timer
 * start, stop and text, progress, and error text with a red underline. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.PinFragmentBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin.BonusPinPresenter
import ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin.BonusPinView
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show

class BonusPinFragment : BaseFragment(), BonusPinView {

    private var binding: PinFragmentBinding? = null
    /**
     * Throws if called while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private fun getBinding(): PinFragmentBinding = binding!!

    private var bonusCardConfirmation: Boolean = false
    private var allowedPayWithBonus: Boolean = false
    private var bonusesForBuy: Int = 0
    private var maxSumForBonusPay: Double = 0.0
    private var creditCardRegistration: Boolean = false
    private var phoneOrCard: String = ""
    private var isPhone: Boolean = true
    private var writeOffQuantity = 0

    @InjectPresenter
    lateinit var presenter: BonusPinPresenter

    companion object {
        fun newInstance(
            phoneOrCard: String,
            haveCoupon: Boolean,
            isPhone: Boolean,
            writeOffQuantity: Int,
            bonusesForBuy: Int,
            maxSumForBonusPay: Double,
            creditCardRegistration: Boolean,
            isBonusConfirmation: Boolean
        ): BonusPinFragment {
            // The values travel in the fragment arguments, and onCreate reads them back under the
            // same keys.
            return BonusPinFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PHONE_OR_CARD", phoneOrCard)
                    putBoolean("HAVE_COUPON", haveCoupon)
                    putBoolean("IS_PHONE", isPhone)
                    putInt("BONUSES_QUANTITY", writeOffQuantity)
                    putBoolean("CREDIT_CARD_REGISTRATION", creditCardRegistration)
                    putInt("BONUSES_FOR_BUY", bonusesForBuy)
                    putDouble("MAX_SUM_FOR_BONUS_PAY", maxSumForBonusPay)
                    putBoolean("BONUS_CARD_CONFIRMATION", isBonusConfirmation)
                }
            }
        }
    }

    /**
     * Click to button Send
     */
    private fun onSendClick(view: View) {
        // Asks for a new code; creditCardRegistration is passed as the card flag.
        presenter.resendCode(
            phoneOrCard = phoneOrCard,
            isPhone = isPhone,
            isCard = creditCardRegistration
        )
    }

    private fun initToolbar() {
        getBinding().toolbar.configure(
            title = resources.getString(R.string.confirm_title),
            backButtonVisible = true,
            backButtonListener = { presenter.goBack() }
        )
    }

    /**
     * Настраиваем отображение меню
     */
    private fun initMenu() {
        getBinding().toolbar.apply {
            // Inflates the close menu and sets its listener only when the toolbar has no items
            // yet, so a repeated call does not add duplicate items.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener(this@BonusPinFragment::onMenuItemSelected)
            }
        }
    }

    /**
     * Нажатие на кнопку меню
     * @param item элемент меню
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                // The close action does not leave the screen; it hands control to
                // presenter.showPinForm.
                presenter.showPinForm()
                true
            }
            else -> false
        }
    }

    override fun showRetryLoading() {
        getBinding().progressBarBtn.show()
    }

    override fun hideRetryLoading() {
        getBinding().progressBarBtn.makeInvisible()
    }

    override fun init() {
        // Firebase Performance traces time this setup; each is stopped at the end of its method.
        val trace = FirebasePerformance.startTrace("initBonusPin")
        initToolbar()
        initMenu()

        getBinding().apply {
            sendRepeatBtn.setOnClickListener { onSendClick(it) }

            // The subscription is kept in getDisposables(). RxTextView.textChanges also emits the
            // current text as soon as it subscribes.
            getDisposables().plusAssign(
                RxTextView.textChanges(pinView)
                    .subscribeBy(onNext = {
                        if (it.length == 4) {
                            hideKeyboardFromFragment()

                            // The phone-plus-card case must be checked first, or the plain isPhone
                            // branch would catch it.
                            if (isPhone && creditCardRegistration) {
                                presenter.confirmPhoneForCard(pinView.getTextString(), phoneOrCard)
                            } else if (isPhone) {
                                presenter.setPinPhone(pinView.text.toString(), phoneOrCard, bonusCardConfirmation)
                            } else {
                                // The card path sends writeOffQuantity, read from
                                // BONUSES_QUANTITY.
                                presenter.setPinCard(pinView.text.toString(), phoneOrCard, writeOffQuantity)
                            }
                        } else {
                            // Any edit that does not complete a code undoes what showError set:
                            // the message is hidden and the line goes back to gray.
                            textInvalidCode.hideGone()
                            pinView.setLineColor(requireContext().getColorFromRes(R.color.gray_c0c0c0))
                        }
                    })
            )
        }
        trace.stop()
    }

    /**
     * The error stays visible until the next text change of under four characters.
     */
    override fun showError(msg: String) {
        getBinding().apply {
            textInvalidCode.text = msg
            textInvalidCode.show()
            pinView.setLineColor(requireContext().getColorFromRes(R.color.red_hoff))
        }
    }

    override fun hideProgress() {
        getBinding().progressBinding.root.hideGone()
    }

    fun onTimerExpired() {
        this.stopTimer()
    }

    override fun showProgress() {
        getBinding().progressBinding.root.show()
    }

    /**
     * Always consumes the back press; what happens next is up to presenter.onBackPressed.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateBonusPin")
        // Arguments are read before the component is built, because the builder needs
        // allowedPayWithBonus, bonusesForBuy and maxSumForBonusPay.
        arguments?.apply {
            // The HAVE_COUPON flag is stored as allowedPayWithBonus and defaults to false.
            allowedPayWithBonus = getBoolean("HAVE_COUPON", false)
            // When arguments exist but lack this key, isPhone becomes false and overrides the
            // field's true default.
            isPhone = getBoolean("IS_PHONE")
            bonusesForBuy = getInt("BONUSES_FOR_BUY")
            maxSumForBonusPay = getDouble("MAX_SUM_FOR_BONUS_PAY")
            creditCardRegistration = getBoolean("CREDIT_CARD_REGISTRATION")
            writeOffQuantity = getInt("BONUSES_QUANTITY")
            bonusCardConfirmation = getBoolean("BONUS_CARD_CONFIRMATION")
        }

        // Injection happens before super.onCreate, since providePresenter returns this injected
        // presenter field.
        App.appComponent.bonusPinComponentBuilder()
            .router(router)
            .allowedPayWithBonus(allowedPayWithBonus)
            .bonusesForBuy(bonusesForBuy)
            .maxSumForBonusPay(maxSumForBonusPay)
            .build()
            .inject(this)

        // A missing phone or card value becomes an empty string rather than null.
        phoneOrCard = arguments?.getString("ARG_PHONE_OR_CARD").orEmpty()
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateBonusPin")
        binding = PinFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        val root = getBinding().root
        trace.stop()
        return root
    }

    override fun onDestroy() {
        // Reports the screen as closed and lets the presenter release its resources before the
        // fragment finishes destroying.
        presenter.trackScreenClosed()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; any getBinding call after this point
        // throws.
        binding = null
    }

    override fun resetStackProfileTab() {
        (requireActivity() as MainActivity).resetStackProfileTab()
    }

    /**
     * Clearing the text emits an empty value to the textChanges subscription, which also resets
     * any error styling. The field then takes focus with the keyboard open, the timer text appears
     * and the resend button is hidden until stopTimer.
     */
    override fun startTimer() {
        getBinding().apply {
            pinView.apply {
                setAnimationEnable(true)

                text?.clear()

                requestFocus()
            }
            showKeyboardFromFragment()

            textTimer.show()

            sendRepeatBtn.hideGone()
        }
    }

    /**
     * Reverses startTimer's visibility: the timer text is hidden and the resend button shown.
     * onTimerExpired calls this as well.
     */
    override fun stopTimer() {
        getBinding().apply {
            textTimer.hideGone()
            sendRepeatBtn.show()
        }
    }

    /**
     * Shows the text exactly as the presenter formatted it.
     */
    override fun updateTimer(timeText: String) {
        getBinding().textTimer.text = timeText
    }

    @ProvidePresenter
    fun providePresenter(): BonusPinPresenter = presenter
}
