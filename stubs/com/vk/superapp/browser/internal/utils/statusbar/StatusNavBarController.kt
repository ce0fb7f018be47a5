// Stand-in for com.vk.superapp.browser.internal.utils.statusbar.StatusNavBarController of VK
// SuperApp Kit, which the repo does not carry: a mini app's status and navigation bar colours.
// Mini apps are not run here; type name only.
package com.vk.superapp.browser.internal.utils.statusbar

class StatusNavBarController
