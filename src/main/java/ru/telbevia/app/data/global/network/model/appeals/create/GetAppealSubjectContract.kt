/*
 * Serializable shapes for the appeal-subject call: an empty Request, and a Response listing
 * Subjects, each holding its Problem types.
 */
package ru.telbevia.app.data.global.network.model.appeals.create

import kotlinx.serialization.Serializable

interface GetAppealSubjectContract {

    @Serializable
    class Request

    @Serializable
    data class Response(
        val subject: List<Subject>
    )

    /**
     * An absent needTreatment decodes as true, while an explicit JSON null stays null.
     */
    @Serializable
    data class Subject(
        val subjectId: String,
        val name: String,
        val needItem: Boolean,
        val needTreatment: Boolean?=true,
        val problem: List<Problem>
    )

    @Serializable
    data class Problem(
        val problemTypeId: String,
        val problemName: String,
        val needAttachment: Boolean,
        val attachmentHelpHtml: String
    )

}
