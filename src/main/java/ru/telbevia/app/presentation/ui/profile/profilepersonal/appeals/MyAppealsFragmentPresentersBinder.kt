/*
 * Lets Moxy fill the fragment's presenter field. It reports one field named presenter: its
 * provider returns the fragment's injected instance, and its bind step casts that instance and
 * assigns it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.MyAppealsPresenter

class `MyAppealsFragment$$PresentersBinder` : moxy.PresenterBinder<MyAppealsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MyAppealsFragment>> {
        val presenterFields = ArrayList<PresenterField<in MyAppealsFragment>>(1)
        val presenterField: PresenterField<in MyAppealsFragment> = PresenterBinder()
        presenterFields.add(presenterField)
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<MyAppealsFragment>("presenter", null, MyAppealsPresenter::class.java) {
        override fun bind(target: MyAppealsFragment, presenter: MvpPresenter<*>?) {
            // Throws ClassCastException if Moxy passes in a presenter of any other type.
            target.presenter = (presenter as MyAppealsPresenter)
        }

        override fun providePresenter(`object`: MyAppealsFragment): MvpPresenter<*> {
            return `object`.providePresenter()
        }
    }
}
