package ru.telbevia.app.presentation.ui.inspiration.feed

/**
 * [LOADING] - при загрузке данных
 * [SHOW] - при отображении данных
 * [ERROR] - при ошибке загрузки данных
 * [EMPTY] - при пустом списке данных
 */
enum class BottomDetailState {
    /**
     * EMPTY is kept apart from ERROR: an empty list is not a failed load.
     */
    LOADING, SHOW, ERROR, EMPTY
}
