package com.caltazo.sdkv2

/**
 * Holds the one listener that hears the widget's events; [EyezonSDKActivity] hands each console
 * event of the widget page to it.
 */
class EyezonSDK private constructor() {

    @Volatile
    private var listener: EyezonSDKListener? = null

    fun setListener(listener: EyezonSDKListener?) {
        this.listener = listener
    }

    fun dispatchEvent(eventName: String, event: String) {
        listener?.onEvent(eventName, event)
    }

    companion object {
        private val sdk by lazy { EyezonSDK() }

        @JvmStatic
        fun getInstance(): EyezonSDK = sdk
    }
}
