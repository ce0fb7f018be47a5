package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `StoragePassFragment$$PresentersBinder` : moxy.PresenterBinder<StoragePassFragment>() {
    /**
     * Each call returns a new list holding only the presenter field.
     */
    public override fun getPresenterFields(): List<PresenterField<in StoragePassFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in StoragePassFragment>>(field0)
    }

    /**
     * Tagged "presenter". Its providePresenter returns StoragePassFragment.providePresenter(),
     * which is the Dagger-built presenterImpl.
     */
    public inner class PresenterBinder : PresenterField<StoragePassFragment>("presenter", null,
            StoragePassPresenter::class.java) {
        public override fun bind(target: StoragePassFragment, presenter: MvpPresenter<*>) {
            // Writes into the separate presenter field, which the listeners in onViewReady use.
            // The cast throws ClassCastException for any type other than StoragePassPresenter.
            target.presenter = presenter as StoragePassPresenter
        }

        public override fun providePresenter(target: StoragePassFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
