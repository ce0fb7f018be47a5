/*
 * Registers one presenter field with Moxy: "presenter" on MyCardsFragment, with a null tag and of
 * type MyCardsPresenter. Moxy gets the instance from the fragment's providePresenter and then
 * passes it to bind.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards.MyCardsPresenter

class `MyCardsFragment$$PresentersBinder` : moxy.PresenterBinder<MyCardsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MyCardsFragment>> {
        val list = ArrayList<PresenterField<in MyCardsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<MyCardsFragment>("presenter", null, MyCardsPresenter::class.java) {
        override fun bind(fragment: MyCardsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field was registered with MyCardsPresenter as its
            // presenter class.
            fragment.presenter = presenter as MyCardsPresenter
        }

        override fun providePresenter(fragment: MyCardsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
