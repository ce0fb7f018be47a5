package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers

/**
 * Представляет собой такую лямбду, которая гарантирует
 * вызов только один раз, несмотря на то, что ее звонят
 * несколько раз
 */
interface OneTimeAction<T> {
    /**
     * Implementations run their action on the first call only. The data may be null.
     */
    fun deliver(data: T?)
}
