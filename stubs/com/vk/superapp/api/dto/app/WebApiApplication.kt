// Stand-in for com.vk.superapp.api.dto.app.WebApiApplication of VK SuperApp Kit, which no registry
// serves: a mini app's record. The carried code here only passes it along.
package com.vk.superapp.api.dto.app

class WebApiApplication
