// Stand-in for com.vk.auth.multiaccount.AdapterCallback of VK SuperApp Kit's auth UI, which no registry
// serves: the multi-account list's callback that its swipe helper is given; the helper only keeps it
// and the kit's account list is not opened here, so it names no member.
package com.vk.auth.multiaccount

interface AdapterCallback
