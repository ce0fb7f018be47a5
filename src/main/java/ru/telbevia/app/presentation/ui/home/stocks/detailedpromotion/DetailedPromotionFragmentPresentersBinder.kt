/*
 * Tells Moxy that DetailedPromotionFragment has one presenter field named "presenter", with a null
 * tag. The instance comes from the fragment's providePresenter, and bind casts it and assigns it
 * back to that field.
 */
package ru.telbevia.app.presentation.ui.home.stocks.detailedpromotion

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion.DetailedPromotionPresenter

class `DetailedPromotionFragment$$PresentersBinder` : moxy.PresenterBinder<DetailedPromotionFragment>() {
	
	override fun getPresenterFields() = listOf(PresenterBinder())
	
	inner class PresenterBinder : PresenterField<DetailedPromotionFragment>(
		"presenter",
		null,
		DetailedPromotionPresenter::class.java
	) {
		override fun bind(target: DetailedPromotionFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as DetailedPromotionPresenter
		}
		
		override fun providePresenter(target: DetailedPromotionFragment) =
			target.providePresenter()
	}
	
}
