package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal suspend fun fetchDataBody(model: ProductDetailsViewModel) {
    model.loadingState.start()

    val p = model.loadProduct()

    // the blocks load independently; one failing does not cancel the others
    supervisorScope {
        launch { fetchRecommendations(model, p) }
        launch { fetchRelated(model) }
        launch { fetchBlocks(model, p) }
    }

    // supervisorScope returns only after all three launches finish, so these run once every block
    // has settled.
    model.onFetchFinished()
    model.applyProduct(p)
}
