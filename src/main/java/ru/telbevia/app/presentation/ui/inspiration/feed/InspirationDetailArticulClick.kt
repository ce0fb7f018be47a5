package ru.telbevia.app.presentation.ui.inspiration.feed

/**
 * [Function1] для клика на артикул товара со страницы вдохновений
 */
object InspirationDetailArticulClick : Function1<String, Unit> {

    /**
     * Ignores the articul, so invoking it has no effect.
     */
    override fun invoke(articul: String) {
        // Nothing
    }
}
