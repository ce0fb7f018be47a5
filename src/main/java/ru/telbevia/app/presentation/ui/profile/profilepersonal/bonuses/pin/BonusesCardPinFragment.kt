/*
 * Screen where the user enters a four-digit PIN to confirm a bonus card, looked up by phone number
 * or card number. Input goes to the Moxy presenter, and the presenter drives the view back through
 * the BonusesCardPinView methods. A three-minute countdown runs while the code is valid. When it
 * ends, the countdown text is swapped for a resend button. The timer is built in initTimer and
 * started in startTimer, and it is cancelled when the view is destroyed.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.pin

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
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
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin.BonusesCardPinPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin.BonusesCardPinView
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.show

class BonusesCardPinFragment : BaseFragment(), BonusesCardPinView {
    /**
     * Always consumes the back press and lets the presenter decide where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }
    companion object {
        private const val ARG_PHONE_OR_CARD = "ARG_PHONE_OR_CARD"
        private const val ARG_IS_PHONE = "ARG_IS_PHONE"

        fun newInstance(phoneOrCard: String, isPhone: Boolean) = BonusesCardPinFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PHONE_OR_CARD, phoneOrCard)
                putBoolean(ARG_IS_PHONE, isPhone)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: BonusesCardPinPresenter

    private var binding: PinFragmentBinding? = null
    /**
     * Falls back to an empty string when the argument is missing, so the presenter then receives
     * "".
     */
    private val phoneOrCard by uiLazy {
        requireArguments().getString(ARG_PHONE_OR_CARD) ?: ""
    }
    private val isPhone by uiLazy {
        requireArguments().getBoolean(ARG_IS_PHONE, false)
    }
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field is already set when Moxy
        // calls providePresenter.
        val trace = FirebasePerformance.startTrace("onCreateBonusesCardPin")
        App.appComponent
            .getBonusesCardBuilder()
            .setFragment(this)
            .setRouter(router2)
            .build().apply {
                injectBonusesCardPin(this@BonusesCardPinFragment)
            }
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateBonusesCardPin")
        binding = PinFragmentBinding.inflate(inflater, container, false)
        val view = binding!!.root
        trace.stop()

        return view
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancelling the timer first stops onTick or onFinish from touching views after the
        // binding is released.
        timer?.cancel()
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        val trace = FirebasePerformance.startTrace("initBonusesCardPin")
        initToolbar()
        initTimer()
        initRepeatButton()
        initPinInput()
        // initTimer runs first, so its block is queued before this one and timer is assigned
        // before startTimer calls timer?.start().
        startTimer()
        trace.stop()
    }

    private fun initToolbar() = with(binding!!.toolbar) {
        configure(
            title = "Подтверждение",
            backButtonListener = ::onBackPressed
        )
    }

    override fun showError(msg: String) { showShortToast(msg) }

    override fun showProgress(){
        binding!!.progressBarBtn.show()
    }

    override fun hideProgress() {
        binding!!.progressBarBtn.hideGone()
    }

    private fun initTimer() {
        lifecycleScope.launchWhenStarted {
            // Captures the binding once, so the timer callbacks use the views that existed when
            // the timer was created.
            val viewBinding = binding!!
            viewBinding.pinView.setAnimationEnable(true)
            // Counts down 180000 ms (three minutes) with one tick per second.
            timer = object : CountDownTimer(180000L, 1000L){
                override fun onFinish() {
                    viewBinding.textTimer.hideGone()
                    viewBinding.sendRepeatBtn.show()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates: 179500 ms left gives 179, which picks the plural
                    // form and fills the text.
                    val str = resources.getQuantityString(
                        R.plurals.number_of_seconds, (millisUntilFinished / 1000).toInt(),
                        (millisUntilFinished / 1000).toInt()
                    )
                    viewBinding.textTimer.text = getString(R.string.bonus_pin_text_timer, str)
                }
            }
        }
    }

    private fun initRepeatButton() = binding!!.sendRepeatBtn.setOnClickListener {
        onRepeatClick(it)
    }

    private fun initPinInput() = with(binding!!.pinView) {
        // The subscription goes into the base fragment's disposables. Only a text length of
        // exactly 4 triggers a check, so shorter or cleared input does nothing.
        getDisposables() += RxTextView.textChanges(this).subscribeBy {
            when(it.length) {
                4 -> {
                    hideKeyboardFromFragment()
                    when {
                        // isPhone decides whether phoneOrCard is sent to the presenter as a phone
                        // number or as a card number.
                        isPhone -> presenter.setPinPhone(text.toString(), phoneOrCard)
                        else -> presenter.setPinCard(text.toString(), phoneOrCard)
                    }
                }
            }
        }
    }

    private fun onRepeatClick(view: View) {
        presenter.onSendRepeatClicked(phoneOrCard, isPhone)
    }

    /**
     * This is also a view method, so the presenter can call it again. Each call clears the PIN,
     * refocuses the field and restarts the countdown from the full three minutes.
     */
    override fun startTimer() {
        lifecycleScope.launchWhenStarted {
            // Clearing emits an empty text, which has length 0, so it does not trigger a PIN
            // check.
            binding!!.pinView.text?.clear()
            binding!!.pinView.requestFocus()
            showKeyboardFromFragment()
            binding!!.textTimer.show()
            // makeInvisible hides the button while keeping its layout space, unlike hideGone.
            binding!!.sendRepeatBtn.makeInvisible()
            timer?.start()
        }
    }

    override fun stopTimer() { timer?.cancel() }

    @ProvidePresenter
    fun providePresenter(): BonusesCardPinPresenter = presenter
}
