package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate.AppealRepeatMessagePresenter

/**
 * Tells Moxy which field of the dialog receives AppealRepeatMessagePresenter and how to obtain it.
 */
open class `MessageDeleteOrReSendFragment$$PresentersBinder` : moxy.PresenterBinder<MessageDeleteOrReSendFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MessageDeleteOrReSendFragment>> {
        return mutableListOf<PresenterField<in MessageDeleteOrReSendFragment>>().apply {
            add(PresenterBinder())
        }
    }

    open inner class PresenterBinder : PresenterField<MessageDeleteOrReSendFragment>(
        "presenter",
        null,
        AppealRepeatMessagePresenter::class.java
    ) {

        override fun bind(target: MessageDeleteOrReSendFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AppealRepeatMessagePresenter
        }

        /**
         * Uses the instance injected in onCreate instead of letting Moxy construct one.
         */
        override fun providePresenter(delegateTarget: MessageDeleteOrReSendFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
