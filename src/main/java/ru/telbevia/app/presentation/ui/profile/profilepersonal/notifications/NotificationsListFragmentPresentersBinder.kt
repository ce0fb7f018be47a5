/*
 * Registers NotificationsListFragment's one presenter field with Moxy, tagged "presenter" and
 * typed to NotificationsListPresenter. getPresenterFields returns a freshly built single-element
 * list on each call. The inner PresenterBinder gets its instance from the fragment's
 * providePresenter and writes the bound one into the fragment.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `NotificationsListFragment$$PresentersBinder` : moxy.PresenterBinder<NotificationsListFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in NotificationsListFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in NotificationsListFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<NotificationsListFragment>("presenter", null,
            NotificationsListPresenter::class.java) {
        public override fun bind(target: NotificationsListFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any presenter that is not a
            // NotificationsListPresenter.
            target.presenter = presenter as NotificationsListPresenter
        }

        public override fun providePresenter(target: NotificationsListFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
