/*
 * Lets Moxy fill and supply the fragment's presenter field. getPresenterFields reports a single
 * field, bind stores the presenter Moxy hands over into fragment.presenter, and providePresenter
 * lets the fragment supply its own injected instance.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset.GoodsInSetPresenter

class `GoodsInSetFragment$$PresentersBinder` : moxy.PresenterBinder<GoodsInSetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GoodsInSetFragment>> {
        val presenters = ArrayList<PresenterField<in GoodsInSetFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * Describes the field tagged "presenter", with a null presenter id and the GoodsInSetPresenter
     * class.
     */
    inner class PresenterBinder : PresenterField<GoodsInSetFragment>(
        "presenter",
        null,
        GoodsInSetPresenter::class.java
    ) {
        override fun bind(target: GoodsInSetFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes a presenter of another type.
            target.presenter = presenter as GoodsInSetPresenter
        }

        override fun providePresenter(target: GoodsInSetFragment): MvpPresenter<*> = target.providePresenter()
    }
}
