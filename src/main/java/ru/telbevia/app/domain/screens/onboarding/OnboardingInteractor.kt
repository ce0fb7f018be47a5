package ru.telbevia.app.domain.screens.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.screens.onboarding.OnboardingRepository
import ru.telbevia.app.domain.global.models.OnboardingModel
import timber.log.Timber

class OnboardingInteractor(
    private val repository: OnboardingRepository,
) {

    /**
     * Возвращает список слайдов онбоардинга в Domain-модели [OnboardingModel].
     *
     * Контракт:
     * - сначала пытается загрузить слайды через [OnboardingRepository.fetchRemoteSlides];
     * - если результат равен null или при ошибке возвращает локальные слайды
     *   из [OnboardingRepository.getLocalSlides];
     * - выполнение переносится на [Dispatchers.IO], чтобы не блокировать Main thread.
     */
    suspend fun getOnboardingSlides(): List<OnboardingModel> = withContext(Dispatchers.IO) {
        // If the local fallback itself throws, that exception is not caught here and reaches the
        // caller.
        try {
            val remoteSlides = repository.fetchRemoteSlides()
            remoteSlides ?: repository.getLocalSlides()
        } catch (t: Throwable) {
            // The failure is logged only at debug level, and the caller gets local slides with no
            // sign of the error.
            Timber.d(t)
            repository.getLocalSlides()
        }
    }
}
