// Stand-in for com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityListContractView of
// VK SuperApp Kit, which the repo does not carry: the screen that lists a VK user's identity cards
// (phones, e-mails, addresses) for a mini app. Nobody is signed in to VK here; type name only.
package com.vk.superapp.browser.internal.ui.identity.fragments

internal interface VkIdentityListContractView
