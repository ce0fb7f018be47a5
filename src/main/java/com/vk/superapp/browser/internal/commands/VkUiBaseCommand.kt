/*
 * Base for bridge commands: init supplies the bridge and the permissions handler, and subclasses
 * parse input in handleParameters or execute. The activity result and permission result hooks do
 * nothing by default.
 */
package com.vk.superapp.browser.internal.commands

import android.content.Intent
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.BaseEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal abstract class VkUiBaseCommand {

    /**
     * Recomputed on each read from the bridge's presenter view, so it is null until init and
     * whenever any link in that chain is null.
     */
    val compositeDisposable: CompositeDisposable?
        get() = bridge?.presenter?.view?.disposables

    /**
     * Set only through init; subclasses can read it but not reassign it.
     */
    protected var bridge: JsVkBrowserCoreBridge? = null
        private set
    protected var permissionsHandler: VkUiPermissionsHandler? = null
        private set
    var analytics: VkAppsAnalytics? = null

    open fun handleParameters(data: BaseEvent.Parameters) {
        // No-op
    }

    abstract fun execute(data: String? = null)

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No-op
    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // No-op
    }

    protected fun requestPermission(
        permission: VkUiPermissionsHandler.Permissions,
        onResult: (Boolean) -> Unit,
        onCancel: () -> Unit
    ) {
        // When permissionsHandler is null, the safe-call chain yields null and onResult(false)
        // runs at once. Otherwise errors are logged and the subscription is handed to
        // compositeDisposable.
        permissionsHandler?.request(permission)?.F(false)
            ?.doOnError { WebLogger.e(it) }
            ?.z(false)
            ?.doOnSubscribe { compositeDisposable?.b(it) }
            ?.k { onCancel() }
            ?.B({ onResult(it) }, { WebLogger.e(it) })
            ?: onResult(false)
    }

    fun init(bridge: JsVkBrowserCoreBridge, permissionsHandler: VkUiPermissionsHandler) {
        this.bridge = bridge
        this.permissionsHandler = permissionsHandler
    }

}
