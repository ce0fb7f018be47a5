/*
 * Connects WriteUsUserDataFragment to Moxy's presenter handling through one field binder. Moxy
 * gets the binder from getPresenterFields, asks it for a presenter and then binds that presenter
 * into the fragment.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.userdata

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.writeus.userdata.WriteUsUserDataPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `WriteUsUserDataFragment$$PresentersBinder` : moxy.PresenterBinder<WriteUsUserDataFragment>() {
    /**
     * Moxy reads this list to learn which presenter fields the fragment has. The fragment has one
     * presenter field, so the list has one binder.
     */
    public override fun getPresenterFields(): List<PresenterField<in WriteUsUserDataFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in WriteUsUserDataFragment>>(field0)
    }

    /**
     * The tag names the fragment's field, and the class tells Moxy which presenter type belongs to
     * it.
     */
    public inner class PresenterBinder : PresenterField<WriteUsUserDataFragment>("presenter", null,
            WriteUsUserDataPresenter::class.java) {
        public override fun bind(target: WriteUsUserDataFragment, presenter: MvpPresenter<*>) {
            // The cast works only if providePresenter returned a WriteUsUserDataPresenter. Any
            // other type throws ClassCastException here.
            target.presenter = presenter as WriteUsUserDataPresenter
        }

        public override fun providePresenter(target: WriteUsUserDataFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
