/*
 * Binds to another app's service by component and blocks the caller until a value arrives or a
 * deadline passes. waitForService calls bindConnection, which creates or reuses a cached
 * ConnectionInfo for the component, resets its state and calls bindService. The ServiceConnection
 * callbacks pass the binder to the subclass through onBinderReceived and open the latch that the
 * caller awaits. The entries live in a concurrent map shared across threads, and changes to an
 * entry's state and latch are guarded by synchronizing on that entry. Subclasses supply intentName
 * and onBinderReceived, and appContext must be set before any binding or signature lookup.
 */
package com.vk.superapp.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.IBinder

import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.math.max

/**
 * Base class for service connection establishment mechanism
 */
internal abstract class IPCClientBaseProvider<T> {
    open lateinit var appContext: Context

    private val nameComparator = Comparator<String> { o1, o2 -> o1.compareTo(o2) }
    private val componentComparator = Comparator<ComponentName> { o1, o2 ->
        nameComparator.compare(o1?.packageName, o2?.packageName)
    }
    /**
     * One cached ConnectionInfo per component, read by the binder callbacks and by callers on
     * other threads; nothing here removes entries.
     */
    protected val connections = ConcurrentHashMap<ComponentName, ConnectionInfo<T>>()
    private val lock = ReentrantLock()

    /**
     * Exposes the lock to subclasses; nothing in this class acquires it.
     */
    protected val lockProperty get() = lock

    /**
     * Name of the interface you want to receive from the other app
     */
    abstract val intentName: String

    /**
     * Handles the binder received from the other app
     *
     * @param connectionInfo information about the current connection
     * @param service service interface received from the other app
     */
    abstract fun onBinderReceived(connectionInfo: ConnectionInfo<T>?, service: IBinder?)

    /**
     * Milliseconds left before the deadline, clamped at zero: with timeout 5000, a start 1200 ms
     * ago gives 3800, and a start 6000 ms ago gives 0, so await returns at once.
     */
    protected fun getRemainingTime(startTime: Long, timeout: Long) =
        max(timeout - (System.currentTimeMillis() - startTime), 0L)

    protected fun waitForService(component: ComponentName, startTime: Long, timeout: Long): T? {
        var value: T? = null
        // At most three attempts; a failed bind moves to the next attempt through continue, while
        // a latch timeout or interrupt ends the loop with value still null.
        var iteration = 3
        while (value == null && iteration-- > 0) {
            val connectionInfo = bindConnection(component) ?: continue
            value = connectionInfo.value
            if (value != null) {
                break
            }

            val remaining = getRemainingTime(startTime, timeout)

            val receivedInTime = try {
                connectionInfo.latch.await(remaining, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                false
            }

            if (!receivedInTime) {
                break
            }

            // The latch can open without a value, for example when a rebind releases a
            // disconnected entry's old latch, so the map entry is checked and the loop retries
            // while attempts remain.
            value = connectionInfo.value ?: connections[component]?.value
        }

        return value
    }

    /**
     * Signature of this app's own package, first entry only; the package lookup can throw
     * NameNotFoundException.
     */
    protected val appSignature: Signature?
        @Suppress("DEPRECATION")
        @Throws(PackageManager.NameNotFoundException::class)
        get() {
            val packInfo = appContext.packageManager
                .getPackageInfo(appContext.packageName, PackageManager.GET_SIGNATURES)
            return packInfo.signatures.firstOrNull()
        }

    protected fun bindConnection(component: ComponentName): ConnectionInfo<T>? {
        var connectionInfo = connections[component]
        // An entry that already holds a value needs no rebind.
        if (connectionInfo?.value != null) return connectionInfo

        val newLatch = CountDownLatch(1)
        if (connectionInfo == null) {
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // Looks the entry up again at callback time and ignores callbacks for
                    // components missing from the map.
                    val receivedConnection = connections[component] ?: return
                    synchronized(receivedConnection.self) {
                        // waitForService reads the entry's value once the latch opens, so the
                        // result has to be on the entry before countDown runs.
                        onBinderReceived(connectionInfo, service)
                        receivedConnection.state = ConnectionInfo.STATE_CONNECTED
                        receivedConnection.latch.countDown()
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    val receivedConnection = connections[component] ?: return
                    synchronized(receivedConnection.self) {
                        // Clearing the value makes the next bindConnection rebind instead of
                        // returning the stale entry.
                        receivedConnection.value = null
                        receivedConnection.state = ConnectionInfo.STATE_DISCONNECTED
                    }
                }
            }

            connectionInfo = ConnectionInfo(connection = connection, latch = newLatch)
            connections[component] = connectionInfo
        } else {
            synchronized(connectionInfo.self) {
                when (connectionInfo.state) {
                    ConnectionInfo.STATE_INITIALIZE -> {
                        // do nothing - this binder is already trying to connect right now
                    }
                    ConnectionInfo.STATE_CONNECTED -> {
                        // do nothing - this binder has already connected just now
                    }
                    ConnectionInfo.STATE_DISCONNECTED -> {
                        // Releases any thread still waiting on the old latch before a fresh one is
                        // installed for this attempt.
                        connectionInfo.latch.countDown() // remove old lock and create
                        connectionInfo.latch = newLatch
                    }
                    else -> {
                        // do nothing - there was missed new state
                    }
                }
            }
        }

        // Every bind attempt starts from INITIALIZE, including one for an entry marked connected.
        synchronized(connectionInfo.self) {
            connectionInfo.state = ConnectionInfo.STATE_INITIALIZE
        }

        val serviceIntent = Intent(intentName).setComponent(component)

        // A refused bind and a thrown exception both yield null, which waitForService treats as a
        // failed attempt.
        val didBind = try {
            appContext.bindService(serviceIntent, connectionInfo.connection, Context.BIND_AUTO_CREATE)
        } catch (ex: Exception) {
            false
        }

        return if (didBind) connectionInfo else null
    }
}
