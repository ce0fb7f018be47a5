/*
 * Lets one thread block until another thread supplies a response body for a request id. A caller
 * registers the id with addAwaitRequest, and then awaitResponse waits on that id's Condition.
 * provideResponse stores the body and content type and signals that Condition, and
 * removeAwaitRequest drops both entries. All map access happens under one ReentrantLock.
 */
package com.vk.superapp.browser.internal.utils.proxy

import com.vk.superapp.bridges.js.proxy.JsProxyDataHolder
import com.vk.superapp.core.utils.WebLogger
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class WebAjaxBodyHolder : JsProxyDataHolder {

    private val conditions: MutableMap<String, Condition> = HashMap()
    private val bodies: MutableMap<String, Pair<String, String>> = HashMap()
    private val lock = ReentrantLock()
    override var deviceInfo: String = ""

    override fun removeAwaitRequest(requestId: String) {
        lock.withLock {
            bodies.remove(requestId)
            conditions.remove(requestId)?.signal()
        }
    }

    override fun provideResponse(
        requestId: String,
        body: String,
        contentType: String
    ) {
        lock.withLock {
            // The body is stored before the signal because the woken waiter rechecks bodies and
            // would otherwise wait again.
            bodies[requestId] = body to contentType
            conditions[requestId]?.signal()
        }
    }

    override fun addAwaitRequest(requestId: String) {
        lock.withLock {
            lock.newCondition().let { condition -> conditions[requestId] = condition }
        }
    }

    override fun awaitResponse(requestId: String): Pair<String, String>? {
        lock.withLock {
            // Without a prior addAwaitRequest there is nothing to wait on, so null is returned at
            // once.
            val condition = conditions[requestId] ?: return null
            try {
                var counter = 0
                while (!bodies.containsKey(requestId)) {
                    if (counter >= UNLOCK_RETRY_COUNT) {
                        WebLogger.logError("Missed body for - $requestId")
                        //catch missed body
                        break
                    }
                    // await releases the lock while waiting so provideResponse can store the body.
                    // At most 10 waits of up to 300 ms each means a missing body gives up after
                    // roughly 3 seconds and returns null.
                    condition.await(UNLOCK_DELAY_MS, TimeUnit.MILLISECONDS)
                    counter++
                }
                return bodies[requestId]
            } finally {
                condition.signal()
            }
        }
    }

    fun provideDeviceInfo(info: String) {
        this.deviceInfo = info
    }

    companion object {

        private const val UNLOCK_RETRY_COUNT = 10
        private const val UNLOCK_DELAY_MS = 300L
    }
}
