/*
 * Extends VKMethodCall with a removal flag, a token and a secret, copied from the Builder when the
 * call is built. The builder setters return the builder so calls can be chained, and c() creates
 * the call.
 */
package com.vk.api.external

import com.vk.api.sdk.VKMethodCall

open class InternalMethodCall(builder: Builder) : VKMethodCall(builder) {

    /**
     * These values are copied once, so later changes to the builder do not reach an existing call.
     */
    val isRemove: Boolean = builder.isRemove
    val token: String? = builder.token
    val secret: String? = builder.secret

    open class Builder : VKMethodCall.Builder() {

        var isRemove: Boolean = false
            /**
             * With private setters, code outside the builder changes these values only through the
             * set methods.
             */
            private set
        var token: String? = null
            private set
        var secret: String? = null
            private set

        open fun setUrl(url: String?): Builder {
            // Passes the url to the superclass's r() but returns this Builder type, so these
            // setters stay available in a chain.
            super.r(url)
            return this
        }

        open fun setToken(token: String?): Builder {
            this.token = token
            return this
        }

        open fun setRemove(remove: Boolean): Builder {
            this.isRemove = remove
            return this
        }

        open fun setSecret(secret: String?): Builder {
            this.secret = secret
            return this
        }

        override fun c(): InternalMethodCall {
            return InternalMethodCall(this)
        }
    }
}
