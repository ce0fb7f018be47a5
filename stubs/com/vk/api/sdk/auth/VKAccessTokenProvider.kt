// Stand-in for com.vk.api.sdk.auth.VKAccessTokenProvider of the VK Android SDK core, which no
// registry serves with these members: hands out the signed-in user's token. Only the type the
// carried code names; no VK session is opened here, so none is ever set.
package com.vk.api.sdk.auth

interface VKAccessTokenProvider
