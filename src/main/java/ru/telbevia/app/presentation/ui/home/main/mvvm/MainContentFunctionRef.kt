package ru.telbevia.app.presentation.ui.home.main.mvvm

/**
 * Hands each page request straight to viewModel.getMainContent and holds no state of its own.
 */
internal class MainContentFunctionRef(
    private val viewModel: MainViewModel,
) {
    // ссылочная функция на получение main контента
    suspend fun getMainContent(page: Int) = viewModel.getMainContent(page)
}
