// Stand-in for com.vk.superapp.api.states.VkAuthState of VK SuperApp Kit, which no registry serves: the auth state the API contract signs in with; no VK server here, so none is ever used.
package com.vk.superapp.api.states

class VkAuthState
