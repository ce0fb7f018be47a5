/*
 * Exposes CreateAppealInteractor.merge as a function from appeal data to a pair of data and
 * CreateAppealRequest, leaving all work to the interactor.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal class ComputeRequestFunction(
    private val interactor: CreateAppealInteractor
) : (CreateAppealData) -> Pair<CreateAppealData, CreateAppealInteractor.CreateAppealRequest> {
    override fun invoke(p0: CreateAppealData): Pair<CreateAppealData, CreateAppealInteractor.CreateAppealRequest> {
        return interactor.merge(p0)
    }
}
