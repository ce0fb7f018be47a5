/*
 * Keeps lists of stream-parcelable objects under string keys in a memory map of soft references,
 * and hands loading and saving to a background scheduler. getCachedObservable answers straight
 * from memory while the referent is alive. Otherwise it runs readCachedList on that scheduler and
 * delivers the result on the Android main thread. put replaces the memory entry at once, then
 * starts writeCachedList in the background and sends any error to ErrorHandler. Both paths share
 * one read-write lock.
 */
package com.vk.common.serialize

import android.os.Handler
import android.os.Looper
import com.vk.core.serialize.Serializer
import errors.ErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

object SerializerCache {

    /**
     * Soft references let the garbage collector drop a list under memory pressure; after that the
     * key counts as a miss until put stores it again.
     */
    private val cache = ConcurrentHashMap<String, SoftReference<List<*>>>()

    private val errorLogger: ErrorLogger = object : ErrorLogger {}

    private val lock = ReentrantReadWriteLock()
    private val mainThreadExecutor = Handler(Looper.getMainLooper())
    /**
     * Resolved on first use, so operationSchedulerProvider must be set before then and is read
     * only once.
     */
    private val executorScheduler: Scheduler by lazy { operationSchedulerProvider() }

    fun <T : Serializer.StreamParcelable> getCachedObservable(key: String): Observable<List<T>> {
        // A hit here returns synchronously and never touches executorScheduler.
        cache[key]?.get()?.let {
            @Suppress("UNCHECKED_CAST")
            return Observable.just(it as List<T>)
        }
        return Observable.fromCallable { readCachedList<T>(key) }
            .subscribeOn(executorScheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun <T : Serializer.StreamParcelable> put(key: String, value: List<T>) {
        val listToCache = ArrayList(value)
        // Stored before the background write starts, so a following getCachedObservable for the
        // same key sees the copied list right away.
        cache[key] = SoftReference(listToCache)
        Single.fromCallable { writeCachedList(key, listToCache) }
            .subscribeOn(executorScheduler)
            .subscribe(::ignoreResult, ErrorHandler(errorLogger))
    }

    private fun <T> getCachedList(key: String): List<T>? {
        val softReference = cache[key]
        softReference?.get()?.let {
            // Only non-empty lists are rewrapped in a fresh SoftReference; an empty list is
            // returned without being stored again.
            if (it.isNotEmpty()) {
                cache[key] = SoftReference(it)
            }
            @Suppress("UNCHECKED_CAST")
            return it as List<T>
        }
        return null
    }

    private fun <T> readCachedList(key: String): List<T> =
        getCachedList<T>(key) ?: lock.read {
            // the helper is never assigned, so this always fails
            throw UninitializedPropertyAccessException("lateinit property helper has not been initialized")
        }

    private fun <T> writeCachedList(key: String, list: ArrayList<T>) {
        lock.write {
            // the helper is never assigned, so this always fails
            throw UninitializedPropertyAccessException("lateinit property helper has not been initialized")
        }
    }

    private fun ignoreResult(anything: Any) {
        // ignore
    }

    lateinit var operationSchedulerProvider: () -> Scheduler

    private fun <T> ReentrantReadWriteLock.read(action: () -> T): T {
        val readLock = readLock()
        readLock.lock()
        return try {
            action()
        } finally {
            readLock.unlock()
        }
    }

    private fun <T> ReentrantReadWriteLock.write(action: () -> T): T {
        val readLock = readLock()
        val writeLock = writeLock()
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold. So this thread's read
        // holds are released first and taken back afterwards, and none are released when it
        // already owns the write lock. Example: two read holds and no write hold give 2 here, then
        // two unlocks, the write lock, and two relocks before the write lock is released.
        val readHoldCount = if (writeHoldCount == 0) readHoldCount else 0
        repeat(readHoldCount) {
            readLock.unlock()
        }
        writeLock.lock()
        try {
            return action()
        } finally {
            repeat(readHoldCount) {
                readLock.lock()
            }
            writeLock.unlock()
        }
    }

    interface ErrorLogger
}
