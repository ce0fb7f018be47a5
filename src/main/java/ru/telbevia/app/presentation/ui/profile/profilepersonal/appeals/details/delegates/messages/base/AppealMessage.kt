/*
 * Common type for appeal chat items, making each one diffable with String ids.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

interface AppealMessage: Diffable<String>
