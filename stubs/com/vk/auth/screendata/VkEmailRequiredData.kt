// Stand-in for com.vk.auth.screendata.VkEmailRequiredData of VK SuperApp Kit's auth UI, which no registry
// serves: the e-mail sign-up screen's data, here the ads consent states it shows; the kit's sign-up does
// not run here, so none is made.
package com.vk.auth.screendata

class VkEmailRequiredData {
    enum class AdsAcceptance { ACCEPTED, NOT_ACCEPTED, HIDE }
}
