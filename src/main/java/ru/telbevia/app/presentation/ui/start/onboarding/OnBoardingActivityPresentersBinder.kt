/*
 * Connects OnboardingPresenter to the activity's presenter field for Moxy. Its single
 * PresenterField names the field "presenter" with a null tag and obtains the instance through the
 * activity's providePresenter, and bind assigns that instance to the field with a cast.
 */
package ru.telbevia.app.presentation.ui.start.onboarding

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.onboarding.OnboardingPresenter

class `OnBoardingActivity$$PresentersBinder` : moxy.PresenterBinder<OnBoardingActivity>() {

    override fun getPresenterFields(): List<PresenterField<in OnBoardingActivity>> =
        arrayListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<OnBoardingActivity>(
        "presenter",
        null,
        OnboardingPresenter::class.java
    ) {
        override fun bind(target: OnBoardingActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnboardingPresenter
        }

        override fun providePresenter(target: OnBoardingActivity) = target.providePresenter()
    }
}
