package ru.telbevia.app.library.coreimpl.common

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Realisation used to provide Schedulers from different sources. */
class SchedulersProvider {

	fun getIoScheduler(): Scheduler = Schedulers.io()

	/**
	 * Main work posts to the Android main thread, while io uses RxJava's shared io pool.
	 */
	fun getMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

}
