// Stand-in for com.vk.superapp.browser.internal.utils.proxy.WebProxyDelegate of VK SuperApp Kit,
// which the repo does not carry: what a mini app's WebView client offers to proxy its page's
// requests; type name only.
package com.vk.superapp.browser.internal.utils.proxy

internal interface WebProxyDelegate
