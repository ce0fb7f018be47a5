package ru.telbevia.app.presentation.utills.updateprofiletracker

import io.reactivex.subjects.PublishSubject
import ru.telbevia.app.domain.global.models.UpdatedProfileModel

/**
 * Трекинг для отслеживания обновлений профиля.
 */
class UpdateProfileTracking {
    /**
     * PublishSubject does not replay, so an update published while nobody is subscribed is lost.
     */
    val updates: PublishSubject<UpdatedProfileModel> = PublishSubject.create()

    fun publish(updatedProfileModel: UpdatedProfileModel) {
        updates.onNext(updatedProfileModel)
    }
}
