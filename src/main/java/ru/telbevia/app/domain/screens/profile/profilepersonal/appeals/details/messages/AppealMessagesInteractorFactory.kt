/*
 * Hands out appeal message interactors keyed by customer and appeal. It reuses one while its weak
 * reference still resolves, and otherwise builds a new one from the factory's shared dependencies.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import java.lang.ref.WeakReference
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class AppealMessagesInteractorFactory(
    private val schedulersProvider: SchedulersProvider,
    private val messagesRepository: MessagesRepository,
    private val analytics: Analytics
) {

    // Interactors are shared per customer and appeal while something still holds them
    private val interactorCache = mutableMapOf<String, WeakReference<AppealMessagesInteractor>>()

    /**
     * Customer id comes first, so customer "7" and appeal "42" give the key "7:42".
     */
    private fun buildCacheKey(appealId: String, customerId: String) = "$customerId:$appealId"

    /**
     * A missing key and a collected referent both give null here, so both cases build a fresh
     * interactor and overwrite the entry under the same key.
     */
    private fun obtainInteractor(appealId: String, customerId: String): AppealMessagesInteractor =
        interactorCache
            .getOrElse(buildCacheKey(appealId, customerId)) { null }
            ?.get()
            ?: AppealMessagesInteractorImpl(
                schedulersProvider,
                messagesRepository,
                appealId,
                customerId,
                analytics
            ).also { interactorCache[buildCacheKey(appealId, customerId)] = WeakReference(it) }

    fun getInteractor(appealId: String, customerId: String): AppealMessagesInteractor =
        obtainInteractor(appealId, customerId)
}
