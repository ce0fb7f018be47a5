package ru.telbevia.app.presentation.ui.profile.settings

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.settings.SettingsPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `SettingsFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SettingsFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SettingsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SettingsFragment>("presenter", null,
            SettingsPresenter::class.java) {
        public override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SettingsPresenter
        }

        public override fun providePresenter(target: SettingsFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
