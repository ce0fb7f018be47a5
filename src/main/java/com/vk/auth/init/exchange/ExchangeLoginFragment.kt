/*
 * Runs the exchange-token login screen on top of the shared profile carousel and forwards each
 * button press to ExchangeLoginPresenter. The presenter pushes account lists into showUsers, which
 * retitles the primary button, and calls setLocked, which extends the base locking to this
 * screen's extra buttons. A settings mode turns the carousel's configuring flag on and off and
 * swaps which buttons show, with a fade. The lateinit views and termsController are assigned in
 * onViewCreated, so setLocked, the settings toggles and onDestroyView must not run before it.
 */
package com.vk.auth.init.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.vk.auth.common.R
import com.vk.auth.init.carousel.BaseProfileCarouselFragment
import com.vk.auth.terms.TermsControllerNew
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setVisible
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.UserItem

/**
 * Screen of auth with exchange token
 */
internal open class ExchangeLoginFragment : BaseProfileCarouselFragment<ExchangeLoginPresenter>(), ExchangeLoginView {

    private lateinit var useAnotherAccountButton: View
    /**
     * Nullable and always used with safe calls, so the code also works with a layout that has no
     * sign-up view.
     */
    private var signUpButton: View? = null
    private lateinit var settingsButton: View
    private lateinit var settingsDoneButton: View
    /**
     * A ConstraintLayout Group, so one visibility call shows or hides every view it references at
     * once.
     */
    private lateinit var disabledSettingsButtons: Group
    private lateinit var legalNotesView: TextView

    private lateinit var termsController: TermsControllerNew

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.START_PROCEED_AS

    override fun createPresenter(savedInstanceState: Bundle?) =
        ExchangeLoginPresenter(savedInstanceState)

    override fun attachView() {
        presenter.attachView(this)
    }

    /**
     * Without a primary button there is nothing to label, so the method returns early.
     */
    override fun showUsers(users: List<UserItem>, currentIndex: Int) {
        val vkAuthPrimaryButton = primaryButton ?: return

        // The index is only read when there are two or more users. With three users and
        // currentIndex 1, the label uses users[1].name. An empty or single-user list takes the
        // generic string.
        vkAuthPrimaryButton.text = if (users.size > 1) {
            getString(R.string.g, users[currentIndex].name)
        } else {
            getString(R.string.f)
        }
    }

    override fun setLocked(isLocked: Boolean) {
        // The base class locks its own controls first; these lines add the buttons this screen
        // owns.
        super.setLocked(isLocked)
        val isUnlocked = !isLocked
        useAnotherAccountButton.isEnabled = isUnlocked
        signUpButton?.isEnabled = isUnlocked
        settingsButton.isEnabled = isUnlocked
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.u, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        useAnotherAccountButton = view.findViewById(R.id.A1)
        useAnotherAccountButton.setClickListener { presenter.onLoginClick() }

        signUpButton = view.findViewById(R.id.V0)
        signUpButton?.setClickListener { presenter.onSignUpClick() }

        settingsButton = view.findViewById(R.id.e1)
        settingsButton.setOnClickListener { onSettingsClick(it) }

        settingsDoneButton = view.findViewById(R.id.f1)
        settingsDoneButton.setOnClickListener { onSettingsDoneClick(it) }

        disabledSettingsButtons = view.findViewById(R.id.M)
        legalNotesView = view.findViewById(R.id.b0)

        // The title is copied from the primary button's text at this moment, or is empty if there
        // is no button. Later relabels by showUsers do not reach the controller.
        termsController = TermsControllerNew(
            presenter = presenter,
            textView = legalNotesView,
            title = primaryButton?.text?.toString().orEmpty()
        )

        // Looked up as nullable, so a layout without this view simply gets no action.
        view.findViewById<View?>(R.id.B0)?.setClickListener {
            presenter.onAuthLibActionClick()
        }
    }

    override fun onDestroyView() {
        // The controller is released while its text view still exists, before the base class tears
        // down the view.
        termsController.unbind()
        super.onDestroyView()
    }

    private fun onSettingsClick(view: View) {
        enterSettingsMode()
    }

    private fun onSettingsDoneClick(view: View) {
        exitSettingsMode()
    }

    /**
     * Mirrors enterSettingsMode. beginDelayedTransition records the current state, so it must come
     * before the visibility changes below for them to fade.
     */
    protected open fun exitSettingsMode() {
        val transition = TransitionSet()
            .addTransition(Fade())
            .excludeTarget(userCarousel, true)
            .excludeChildren(userCarousel, true)
        TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
        userCarousel.isConfiguring = false
        disabledSettingsButtons.setVisible()
        settingsDoneButton.setGone()
    }

    protected open fun enterSettingsMode() {
        val transition = TransitionSet()
            .addTransition(Fade())
            .excludeTarget(userCarousel, true)
            .excludeChildren(userCarousel, true)
        TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
        userCarousel.isConfiguring = true
        // The disabled buttons are made invisible, while the done button is made gone on exit. The
        // two calls hide views in different ways.
        disabledSettingsButtons.setInvisible()
        settingsDoneButton.setVisible()
    }

}
