// Stand-in for com.vk.superapp.core.perf.BrowserPerfState of VK SuperApp Kit, which no registry
// serves: the loading state of a mini app's page as the kit measures it (loaded, then finished as
// a success or with an error code and message), kept in memory; nothing is reported.
package com.vk.superapp.core.perf

class BrowserPerfState {

    private var loaded = false
    private var succeeded = false
    private var failed = false
    private var finished = false
    var errorCode: Int? = null
        private set
    var errorMessage: String? = null
        private set

    fun isLoaded(): Boolean = loaded

    fun setLoaded() {
        loaded = true
    }

    fun isSucceeded(): Boolean = succeeded

    fun setSuccess() {
        succeeded = true
    }

    fun isFailed(): Boolean = failed

    fun setError(code: Int, message: String?) {
        failed = true
        errorCode = code
        errorMessage = message
    }

    fun isFinished(): Boolean = finished

    fun finish() {
        finished = true
    }
}
