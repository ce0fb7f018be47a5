/*
 * Loads the claim subjects offered when creating an appeal and turns the network response into
 * domain items for the claim step. Each item carries its own list of problem items for the next
 * step. fetchAll sends one request built from a default request object and maps its response,
 * subscribing on the IO scheduler. Nothing is cached, so each subscription calls the API again.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create

import io.reactivex.Single
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.appeals.create.GetAppealSubjectContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class SelectClaimStepItemsRepositoryImpl(
        private val apiServiceV2: ApiService,
        private val schedulersProvider: SchedulersProvider
) : SelectClaimStepContract.SelectClaimStepItemsRepository {

    override fun fetchAll(): Single<List<SelectClaimStepContract.Item>> {
        return apiServiceV2.getClaimSubjects(GetAppealSubjectContract.Request())
                .map { mapToDomain(it) }
                .subscribeOn(schedulersProvider.getIoScheduler())
    }

    private fun mapToDomain(response: GetAppealSubjectContract.Response): List<SelectClaimStepContract.Item> {
        return response.subject.map { mapSubject(it) }
    }

    private fun mapSubject(response: GetAppealSubjectContract.Subject): SelectClaimStepContract.Item {
        return SelectClaimStepContract.Item(
                id = response.subjectId,
                name = response.name,
                needItem = response.needItem,
                needTreatment = response.needTreatment ?: true,
                problem = response.problem.map(createProblemMapper(response))
        )
    }

    private fun createProblemMapper(subject: GetAppealSubjectContract.Subject): (GetAppealSubjectContract.Problem) -> SelectProblemStepContract.Item =
            { response ->
                SelectProblemStepContract.Item(
                        id = response.problemTypeId,
                        problemName = response.problemName,
                        needAttachment = response.needAttachment,
                        attachmentHelpHtml = response.attachmentHelpHtml,
                        needItem = subject.needItem
                )
            }
}
