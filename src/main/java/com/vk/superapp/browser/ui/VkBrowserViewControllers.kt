/*
 * Groups the status and navigation bar controller with the UI commands controller as one value;
 * only code in this module can construct it.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController
import com.vk.superapp.browser.internal.utils.statusbar.StatusNavBarController

class VkBrowserViewControllers internal constructor(
    val statusNavBarController: StatusNavBarController,
    val commandsController: VkUiCommandsController
)
