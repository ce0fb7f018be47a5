/*
 * Provides WorkManager through WorkManager.getInstance with the graph's Context; the binding is
 * unscoped, so each injection calls getInstance again.
 */
package ru.telbevia.app.di.global.modules

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides

@Module
class WorkManagerModule {
    @Provides
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
}
