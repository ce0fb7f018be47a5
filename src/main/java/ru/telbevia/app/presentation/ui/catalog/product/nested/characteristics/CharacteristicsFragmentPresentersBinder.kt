/*
 * Lets Moxy fill the fragment's presenter field: it declares one untagged field named presenter,
 * creates the instance through the fragment's providePresenter, and writes the result back into
 * the field.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter

class `CharacteristicsFragment$$PresentersBinder` : moxy.PresenterBinder<CharacteristicsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in CharacteristicsFragment>> {
		return mutableListOf(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<CharacteristicsFragment>(
		"presenter",
		null,
		CharacteristicsPresenter::class.java
	) {

		override fun bind(
			fragment: CharacteristicsFragment,
			presenter: MvpPresenter<*>?,
		) {
			// The cast throws ClassCastException if Moxy passes any other presenter type.
			fragment.presenter = presenter as CharacteristicsPresenter
		}

		override fun providePresenter(fragment: CharacteristicsFragment): MvpPresenter<*> {
			return fragment.providePresenter()
		}
	}
}
