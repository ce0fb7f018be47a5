/*
 * Given a new appeal id, returns a copy of the captured data carrying that appealId, paired with
 * the captured request unchanged.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal class CreateDraftFunction(
    private val data: CreateAppealData,
    private val request: CreateAppealInteractor.CreateAppealRequest
) : (String) -> Pair<CreateAppealData, CreateAppealInteractor.CreateAppealRequest> {
    override fun invoke(it: String): Pair<CreateAppealData, CreateAppealInteractor.CreateAppealRequest> {
        // The captured data object keeps its old appealId; only the returned copy has the new one.
        return Pair(data.copy(appealId = it), request)
    }
}
