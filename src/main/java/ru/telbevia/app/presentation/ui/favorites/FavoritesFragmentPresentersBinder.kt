package ru.telbevia.app.presentation.ui.favorites

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.favorites.FavoritesPresenter

/**
 * Moxy binder for the fragment's presenter field. It hands Moxy the presenter that Dagger injected
 * and assigns it to the presenter property.
 */
public class `FavoritesFragment$$PresentersBinder` : moxy.PresenterBinder<FavoritesFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in FavoritesFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in FavoritesFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<FavoritesFragment>("presenter", null,
            FavoritesPresenter::class.java) {
        public override fun bind(target: FavoritesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FavoritesPresenter
        }

        public override fun providePresenter(target: FavoritesFragment): MvpPresenter<*> =
                target.presenter
    }
}
