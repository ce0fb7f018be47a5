/*
 * Holds one component's binding state: the latch a waiting caller blocks on, the ServiceConnection
 * given to bindService, a lifecycle state and the received value.
 */
package com.vk.superapp.ipc

import android.content.ServiceConnection

import java.util.concurrent.CountDownLatch

internal class ConnectionInfo<T> (
    var latch: CountDownLatch,
    val connection: ServiceConnection
) {
    companion object {
        const val STATE_INITIALIZE = 0
        const val STATE_CONNECTED = 1
        const val STATE_DISCONNECTED = 2
    }

    val self = this
    var state = STATE_INITIALIZE
    var value: T? = null
}
