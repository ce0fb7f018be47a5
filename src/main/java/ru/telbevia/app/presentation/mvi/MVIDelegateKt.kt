package ru.telbevia.app.presentation.mvi

// Создаёт делегат для MVI вью моделей с начальным состоянием
fun <UiState : Any, UiAction : Any, SideEffect : Any> create(
    initialUiState: UiState
): MVI<UiState, UiAction, SideEffect> =
    MVIDelegate(initialUiState)
