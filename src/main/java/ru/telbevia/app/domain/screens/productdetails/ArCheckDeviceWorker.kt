/*
 * A background WorkManager job that asks ARCore whether the device supports AR. It reports the
 * answer as a boolean under the key ar_is_supported_device in its output data.
 */
package ru.telbevia.app.domain.screens.productdetails

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.ar.core.ArCoreApk

class ArCheckDeviceWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        val availabilityResponse = ArCoreApk.getInstance().checkAvailability(context)

        // A transient answer means ARCore is still determining availability, so the job retries
        // instead of recording a premature result.
        if (availabilityResponse.isTransient) {
            return Result.retry()
        }

        return Result.success(workDataOf("ar_is_supported_device" to availabilityResponse.isSupported))
    }

    companion object
}
