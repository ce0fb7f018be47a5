// Stand-in for com.vk.superapp.api.core.WebPersistentRequest of VK SuperApp Kit, which no registry
// serves: an API request kept to be sent later (its method and params). Only the constructor the
// carried code calls.
package com.vk.superapp.api.core

class WebPersistentRequest(val method: String, val params: Map<String, String>)
