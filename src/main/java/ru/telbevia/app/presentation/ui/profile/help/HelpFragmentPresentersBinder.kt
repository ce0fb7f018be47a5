package ru.telbevia.app.presentation.ui.profile.help

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.help.HelpPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `HelpFragment$$PresentersBinder` : moxy.PresenterBinder<HelpFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in HelpFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in HelpFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<HelpFragment>("presenter", null,
            HelpPresenter::class.java) {
        public override fun bind(target: HelpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HelpPresenter
        }

        public override fun providePresenter(target: HelpFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
