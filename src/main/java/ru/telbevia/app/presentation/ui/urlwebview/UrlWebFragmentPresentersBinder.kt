/*
 * Tells Moxy how to fill UrlWebFragment's presenter field. getPresenterFields lists one field,
 * bind assigns the presenter to the fragment, and providePresenter hands over the fragment's own
 * injected instance.
 */
package ru.telbevia.app.presentation.ui.urlwebview

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.urlwebview.UrlWebPresenter
import java.util.ArrayList

class `UrlWebFragment$$PresentersBinder` : moxy.PresenterBinder<UrlWebFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in UrlWebFragment>> {
        val presenters = ArrayList<PresenterField<in UrlWebFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<UrlWebFragment>(
            "presenter",
            null,
            UrlWebPresenter::class.java
        ) {
        override fun bind(
            target: UrlWebFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy supplies a presenter of another type.
            target.presenter = presenter as UrlWebPresenter
        }

        override fun providePresenter(target: UrlWebFragment): MvpPresenter<*> {
            // Returns the Dagger-injected presenter instead of letting Moxy create one.
            return target.providePresenter()
        }
    }
}
