/*
 * Pushes each appeal map into a BehaviorSubject, which replays the latest map to new subscribers;
 * invoke lets the emitter be passed as a plain function.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import io.reactivex.subjects.BehaviorSubject

internal class AppealsEmitter(
    private val subject: BehaviorSubject<Map<String, String>>
) : (Map<String, String>) -> Unit {
    fun emitAppeals(appeals: Map<String, String>) {
        subject.onNext(appeals)
    }

    override fun invoke(p0: Map<String, String>) {
        emitAppeals(p0)
    }
}
