/*
 * Looks up and creates email addresses for a username through the API bridge, using a fixed access
 * token. The latest response for each username is kept in an LRU cache of 20 entries.
 */
package com.vk.auth.email

import androidx.collection.LruCache
import com.vk.registration.funnels.trackApiErrorsSingle
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.bridges.apiBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class VkEnterEmailModel(
    private val accessToken: String
) {

    private var cache = LruCache<String, EmailCreationResponse>(20)

    fun getEmailCreation(username: String): Single<EmailCreationResponse> {
        // A cache hit skips the network call; a miss goes to fetchEmailCreation, which stores the
        // response under the username once the lambda passed to n runs.
        val cached = cache[username]
        return if (cached != null) {
            Single.just(cached).w(AndroidSchedulers.mainThread())
        } else {
            fetchEmailCreation(username)
        }
    }

    fun createEmail(username: String, adsAcceptance: Boolean): Single<EmailCreationResponse> {
        // The creation response replaces any cached entry under the same username, so a later
        // getEmailCreation returns it without a request.
        return apiBridge.email
            .createEmail(username, adsAcceptance, accessToken)
            .n { cacheAdsResponse(username, it) }
    }

    private fun fetchEmailCreation(username: String): Single<EmailCreationResponse> {
        return apiBridge.email
            .getEmailCreation(username, accessToken)
            .trackApiErrorsSingle()
            .n { cacheUsernameResponse(username, it) }
    }

    private fun cacheUsernameResponse(username: String, emailCreation: EmailCreationResponse) {
        cache.put(username, emailCreation)
    }

    private fun cacheAdsResponse(username: String, emailCreation: EmailCreationResponse) {
        cache.put(username, emailCreation)
    }

}
