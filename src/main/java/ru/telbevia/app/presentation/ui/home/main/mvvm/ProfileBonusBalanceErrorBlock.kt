package ru.telbevia.app.presentation.ui.home.main.mvvm

/**
 * Блок обработки ошибок при получении бонусов.
 */
internal class ProfileBonusBalanceErrorBlock(
    private val exception: Throwable,
    private val viewModel: MainViewModel,
) {
    /**
     * Every failure gets the same update, whatever the exception. bonusBalance keeps its previous
     * value.
     */
    suspend operator fun invoke() = with(viewModel) {
        // при любой ошибке отображаем id профиля и снимаем загрузку бонусов
        updateState(
            SetProfileIdWithoutBonus(
                viewModel = viewModel,
            ),
        )
    }
}
