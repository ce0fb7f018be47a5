package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

/**
 * Sealed, so a when over actions must cover all four cases; ID and T are covariant, so these
 * actions fit wherever a supertype action is expected.
 */
sealed class Action<out ID, out T : IdentifiableItem<ID>> {

    /**
     * Клик по конкртеному айтему из списка
     *
     * @param item нажатый айтем
     */
    data class ClickOnItem<out ID, out T : IdentifiableItem<ID>>(
        val item: IdentifiableItem<ID>
    ) : Action<ID, T>()

    /**
     * Сбросить все введенные данные и закрыть
     */
    class Cancel<out ID, out T : IdentifiableItem<ID>> : Action<ID, T>()

    /**
     * Переход на следующий шаг
     */
    class Next<out ID, out T : IdentifiableItem<ID>> : Action<ID, T>()

    /**
     * Отметить/снять отметку всеми айтемами
     * @param selected флаг, указывающий, нужно отметить все или снять выделение
     */
    class SelectAll<out ID, out T : IdentifiableItem<ID>>(
        val selected: Boolean
    ) : Action<ID, T>()
}
