/*
 * Loads every item of one kind as a single untyped result.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import io.reactivex.Single

fun interface ItemRepository<ID, T : IdentifiableItem<ID>> {
    fun fetchAll(): Single<*>
}
