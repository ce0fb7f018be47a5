/*
 * Wraps a lambda as a () -> Unit class; invoking it only calls that lambda.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal class CountdownCallbackAction(private val invokeLambda: () -> Unit) : () -> Unit {
    override fun invoke() {
        invokeLambda()
    }
}
