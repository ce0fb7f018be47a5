/*
 * Registers MyInfoFragment's single presenter field with Moxy under the tag "presenter". The
 * fragment's providePresenter returns its Dagger-injected presenter field. bind casts the instance
 * Moxy passes to MyInfoPresenter and writes it into that field.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.MyInfoPresenter

class `MyInfoFragment$$PresentersBinder` : PresenterBinder<MyInfoFragment>() {

	override fun getPresenterFields() =
		arrayListOf(PresenterBinder())

	inner class PresenterBinder : PresenterField<MyInfoFragment>(
		"presenter",
		null,
		MyInfoPresenter::class.java
	) {

		override fun bind(def: MyInfoFragment, presenter: MvpPresenter<*>) {
			def.presenter = presenter as MyInfoPresenter
		}

		override fun providePresenter(def: MyInfoFragment) =
			def.providePresenter()
	}
}
