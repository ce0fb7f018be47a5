/*
 * Holds one process-wide instance built from a bridge, an optional presenter, a CSRF token and a
 * state map. The shown code can create and clear the instance but does not expose it.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.VkUiView

internal class JsOpenExternalLinkRepository(
    private val bridge: JsVkBrowserCoreBridge,
    private val presenter: VkUiView.Presenter?,
    private val csrfToken: String,
    private val stateDescription: Map<String, Any>
) {
    companion object {
        /**
         * Volatile so the unlocked null check in initInstance sees writes made under the lock.
         */
        @Volatile
        private var instance: JsOpenExternalLinkRepository? = null

        /**
         * Both methods lock the companion object, so clearing and creating cannot interleave.
         */
        @Synchronized
        fun clearInstance() {
            instance = null
        }

        fun initInstance(
            bridge: JsVkBrowserCoreBridge,
            presenter: VkUiView.Presenter?,
            csrfToken: String,
            stateDescription: Map<String, Any>
        ) {
            // Double-checked creation: while an instance exists, later calls are ignored even with
            // different arguments, so clearInstance must run first to replace it.
            if (instance == null) {
                synchronized(JsOpenExternalLinkRepository) {
                    if (instance == null) {
                        instance = JsOpenExternalLinkRepository(
                            bridge,
                            presenter,
                            csrfToken,
                            stateDescription
                        )
                    }
                }
            }
        }
    }

}
