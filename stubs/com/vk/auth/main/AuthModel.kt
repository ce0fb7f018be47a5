// Stand-in for com.vk.auth.main.AuthModel of VK SuperApp Kit's auth, which no registry serves: the
// client's auth model, here only the e-mail ads consent states the carried e-mail helper reads; the
// kit's sign-in does not run here.
package com.vk.auth.main

interface AuthModel {
    enum class EmailAdsAcceptance { UNKNOWN, NOT_ACCEPTED, ACCEPTED }
}
