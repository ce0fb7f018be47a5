// Stand-in for com.vk.superapp.browser.internal.bridges.js.JavascriptInterface of VK SuperApp Kit,
// which the repo does not carry: the object a mini app's page reaches the VK Bridge through. Mini
// apps are not run here; type name only.
package com.vk.superapp.browser.internal.bridges.js

internal interface JavascriptInterface
