/*
 * Keeps a newest-first stack of weakly held objects, with index 0 as the top, and each operation
 * drops the cleared references it walks past before it reaches its result.
 */
package com.vk.superapp.core.utils.collections

import java.lang.ref.WeakReference
import java.util.ArrayList

class WeakStack<T> {

    private var references = ArrayList<WeakReference<T>>()

    fun peek(): T? {
        val iterator = references.iterator()

        while (iterator.hasNext()) {
            val reference = iterator.next().get()
            if (reference != null) return reference
            iterator.remove()
        }

        return null
    }

    fun push(obj: T) {
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next().get()
            if (reference == null) {
                iterator.remove()
                continue
            }

            // For [a, cleared, b], push(b) drops the cleared entry and the old b, leaving [a],
            // then inserts b to give [b, a]; only the first equal entry is removed.
            if (obj == reference) {
                iterator.remove()
                break
            }
        }

        references.add(0, WeakReference(obj))
    }

    fun remove(obj: T) {
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next().get()
            if (reference == null) {
                iterator.remove()
                continue
            }

            if (obj == reference) {
                iterator.remove()
                break
            }
        }
    }
}
