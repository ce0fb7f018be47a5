/*
 * Holds a loader class that keeps a supplier function for an OkHttp client.
 */
package com.vk.superapp.api

import okhttp3.OkHttpClient

class BaseLoader(private val okhttpClientProvider: () -> OkHttpClient)
