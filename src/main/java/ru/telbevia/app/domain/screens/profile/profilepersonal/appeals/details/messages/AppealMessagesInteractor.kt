/*
 * Joins the observer, processor and editor contracts into one appeal messages interactor type.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

interface AppealMessagesInteractor : MessageObserver, MessageProcessor, MessageEditor
