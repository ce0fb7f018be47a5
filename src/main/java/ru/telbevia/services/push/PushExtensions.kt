/*
 * Lock-guarded collection helpers; forEachSynchronized iterates a snapshot, so callbacks may add
 * items without concurrent-modification errors.
 */
package ru.telbevia.services.push

internal fun <T> MutableCollection<T>.addSynchronized(lock: Any, item: T) {
    synchronized(lock) {
        add(item)
    }
}

internal fun <T> MutableCollection<T>.forEachSynchronized(lock: Any, callback: (T) -> Unit) {
    synchronized(lock) {
        toList().forEach(callback)
    }
}
