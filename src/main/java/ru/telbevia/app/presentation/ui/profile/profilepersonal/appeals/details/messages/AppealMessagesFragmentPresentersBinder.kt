/*
 * Maps AppealMessagesFragment's presenter property to Moxy with one descriptor typed
 * AppealMessagesPresenter. The instance is taken from the fragment and assigned in bind.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `AppealMessagesFragment$$PresentersBinder` : moxy.PresenterBinder<AppealMessagesFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in AppealMessagesFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in AppealMessagesFragment>>(field0)
    }

    /**
     * The tag "presenter" and the class AppealMessagesPresenter identify the field to Moxy; the
     * second argument is passed as null.
     */
    public inner class PresenterBinder : PresenterField<AppealMessagesFragment>("presenter", null,
            AppealMessagesPresenter::class.java) {
        public override fun bind(target: AppealMessagesFragment, presenter: MvpPresenter<*>) {
            // Any other presenter type fails this cast.
            target.presenter = presenter as AppealMessagesPresenter
        }

        /**
         * Forwards to the fragment's providePresenter and returns its result unchanged.
         */
        public override fun providePresenter(target: AppealMessagesFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
