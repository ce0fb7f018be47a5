/*
 * Tells Moxy which field of CategoriesFragment holds a presenter and how to fill it.
 * getPresenterFields returns a one-element list holding a PresenterBinder, which creates the
 * instance through the fragment's providePresenter and assigns it in bind.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesPresenter

/**
 * Binds the presenter field of [CategoriesFragment] for Moxy.
 */
class `CategoriesFragment$$PresentersBinder` : moxy.PresenterBinder<CategoriesFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in CategoriesFragment>> {
		val presenters = ArrayList<PresenterField<in CategoriesFragment>>(1)

		run {
			val presenterField = PresenterBinder()
			presenters.add(presenterField)
		}

		return presenters
	}

	/**
	 * Field name, a null tag and the presenter class describe the one presenter this binder
	 * handles.
	 */
	inner class PresenterBinder : PresenterField<CategoriesFragment>(
		"presenter",
		null,
		CategoriesPresenter::class.java
	) {

		override fun bind(target: CategoriesFragment, presenter: MvpPresenter<*>) {
			// The cast throws if Moxy hands over any other presenter type.
			target.presenter = presenter as CategoriesPresenter
		}

		override fun providePresenter(target: CategoriesFragment): MvpPresenter<*> {
			return target.providePresenter()
		}
	}

}
