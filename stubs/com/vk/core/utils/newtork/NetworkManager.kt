// Stand-in for com.vk.core.utils.newtork.NetworkManager of VK core's network utilities, which no
// registry serves: whether the device has a network, read once from the app's connectivity
// service (no context given here: taken as available).
package com.vk.core.utils.newtork

import android.content.Context
import android.net.ConnectivityManager

object NetworkManager {

    private var connectivity: ConnectivityManager? = null

    fun init(context: Context) {
        connectivity = context.getSystemService(ConnectivityManager::class.java)
    }

    fun isNetworkAvailable(): Boolean = connectivity?.let { it.activeNetwork != null } ?: true
}
