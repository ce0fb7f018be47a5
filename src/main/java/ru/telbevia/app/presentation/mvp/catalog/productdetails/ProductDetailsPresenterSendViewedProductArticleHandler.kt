package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.domain.models.domain.BaseModel

/** Result handler for sendViewedProductArticle: ignores the result. */
internal object ProductDetailsPresenterSendViewedProductArticleHandler : (BaseModel) -> Unit {
    /**
     * The returned model is never read, and nothing is shown.
     */
    override fun invoke(model: BaseModel) {
        // no-op
    }
}
