/*
 * Runs as a WorkManager job that asks ARCore whether this device supports AR. It reports the
 * answer as a boolean output under KEY_IS_SUPPORTED_DEVICE.
 */
package ru.telbevia.app.domain.screens.catalog.product.details

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.ar.core.ArCoreApk

class ArCheckDeviceWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        val availability = ArCoreApk.getInstance().checkAvailability(context)
        // A transient availability is not a final answer yet, so retry makes WorkManager run the
        // job again instead of reporting it.
        if (availability.isTransient) {
            return Result.retry()
        }
        return Result.success(
            workDataOf(KEY_IS_SUPPORTED_DEVICE to availability.isSupported)
        )
    }

    companion object {
        const val KEY_IS_SUPPORTED_DEVICE = "ar_is_supported_device"
    }
}
