// Stand-in for com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController of VK
// SuperApp Kit, which the repo does not carry: runs a mini app's bridge commands. Mini apps are
// not run here; type name only.
package com.vk.superapp.browser.internal.commands.controller

class VkUiCommandsController
