/*
 * Tells Moxy how to fill the fragment's presenter. A single field binder for presenterImpl, with
 * no tag, takes its instance from providePresenter and writes the bound presenter back into that
 * field.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail.ConfirmEmailMyInfoPresenter

class `ConfirmEmailMyInfoFragment$$PresentersBinder` : PresenterBinder<ConfirmEmailMyInfoFragment>() {

	override fun getPresenterFields() =
		arrayListOf(PresenterImplBinder())

	inner class PresenterImplBinder : PresenterField<ConfirmEmailMyInfoFragment>(
		"presenterImpl",
		null, 
		ConfirmEmailMyInfoPresenter::class.java
	) {
		
		override fun bind(def: ConfirmEmailMyInfoFragment, presenter: MvpPresenter<*>) {
			// Throws ClassCastException if any other presenter type is passed.
			def.presenterImpl = presenter as ConfirmEmailMyInfoPresenter
		}

		override fun providePresenter(def: ConfirmEmailMyInfoFragment) =
			def.providePresenter()
	}
}
