// Stand-in for com.vk.api.external.exceptions.VKWebAuthException of the VK Android SDK, which the repo
// does not carry: the OAuth host's error, with its HTTP code, error and description. No VK server
// here, so none is thrown.
package com.vk.api.external.exceptions

import com.vk.api.sdk.exceptions.VKApiException

class VKWebAuthException(val httpCode: Int, val error: String?, val errorDescription: String?) :
    VKApiException(errorDescription)
