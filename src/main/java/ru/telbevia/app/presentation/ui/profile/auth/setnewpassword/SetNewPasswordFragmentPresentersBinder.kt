package ru.telbevia.app.presentation.ui.profile.auth.setnewpassword

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword.SetNewPasswordPresenter

/**
 * Tells Moxy which field of the screen receives SetNewPasswordPresenter and how to obtain it.
 */
open class `SetNewPasswordFragment$$PresentersBinder` : moxy.PresenterBinder<SetNewPasswordFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SetNewPasswordFragment>> {
        return mutableListOf<PresenterField<in SetNewPasswordFragment>>().apply {
            add(PresenterBinder())
        }
    }

    open inner class PresenterBinder : PresenterField<SetNewPasswordFragment>(
        "presenter",
        null,
        SetNewPasswordPresenter::class.java
    ) {

        override fun bind(target: SetNewPasswordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SetNewPasswordPresenter
        }

        /**
         * Uses the instance injected in onCreate instead of letting Moxy construct one.
         */
        override fun providePresenter(delegateTarget: SetNewPasswordFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
