/*
 * Caches a component from the given factory behind a weak reference: get returns the same instance
 * while something else still holds it, and a freshly built one after it is collected.
 */
package ru.telbevia.app.di.global

import java.lang.ref.WeakReference

class LazySubcomponentHolderDelegate<COMPONENT: Any> (
    private val componentFactory: () -> COMPONENT
) {

    // Weak reference so the component can be collected when nobody holds it anymore
    private var reference: WeakReference<COMPONENT>? = null

    private val getOrCreate: COMPONENT
        get() {
            // One lock covers both the lookup and the creation, so concurrent first calls build
            // only one component.
            val component: COMPONENT? = synchronized(this) {
                reference?.get()
                    ?: componentFactory().also {
                        reference = WeakReference(it)
                    }
            }
            return checkNotNull(component) {
                "Component holder with component factory $componentFactory is not initialized"
            }
        }

    val get: COMPONENT
        get() = getOrCreate

}
