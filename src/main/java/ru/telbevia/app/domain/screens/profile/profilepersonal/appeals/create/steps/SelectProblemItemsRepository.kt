/*
 * Offers the problems of an already chosen claim reason as the selectable items. Single.just emits
 * them at once without any fetch, and toList builds the list on each call.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemRepository

internal class SelectProblemItemsRepository(
    private val claimReason: SelectClaimStepContract.Item,
) : ItemRepository<String, SelectProblemStepContract.Item> {
    override fun fetchAll(): Single<Collection<SelectProblemStepContract.Item>> {
        return Single.just(claimReason.problem.toList())
    }
}
