/*
 * Loads the issue points for the place-selection step of appeal creation and maps each one to a
 * domain item holding only its id and name. The request goes out on the IO scheduler at
 * subscription time, and every subscription repeats it. Items keep the order of the response list.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create

import io.reactivex.Single
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.appeals.create.GetIssuePointsContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class SelectPlaceItemsRepositoryImpl(
        private val apiServiceV2: ApiService,
        private val schedulersProvider: SchedulersProvider
) : SelectPlaceStepContract.SelectPlaceItemsRepository {

    override fun loadItems(): Single<List<SelectPlaceStepContract.Item>> {
        return apiServiceV2.getIssuePoints(GetIssuePointsContract.Request())
                .map { mapToDomain(it) }
                .subscribeOn(schedulersProvider.getIoScheduler())
    }

    private fun mapToDomain(response: GetIssuePointsContract.Response): List<SelectPlaceStepContract.Item> {
        return response.issuePoints.map { mapIssuePoint(it) }
    }

    private fun mapIssuePoint(response: GetIssuePointsContract.IssuePoint): SelectPlaceStepContract.Item {
        return SelectPlaceStepContract.Item(
                id = response.issuePointId,
                name = response.name
        )
    }
}
