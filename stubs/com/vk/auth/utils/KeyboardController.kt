// Stand-in for com.vk.auth.utils.KeyboardController of VK SuperApp Kit's auth UI, which no registry
// serves: it keeps the observers it is given; nothing here watches the soft keyboard, so it is
// never shown and none is told.
package com.vk.auth.utils

object KeyboardController {

    interface Observer {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden()
    }

    private val observers = LinkedHashSet<Observer>()

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun isKeyboardVisible(): Boolean = false

    fun keyboardHeight(): Int = 0
}
