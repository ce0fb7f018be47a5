/*
 * Unchecked exception carrying a web app's placeholder info; only this module can construct it.
 */
package com.vk.superapp.browser.error

import com.vk.superapp.api.dto.app.WebAppPlaceholderInfo

public class ApplicationNotAvailableException internal constructor(public val placeholderInfo: WebAppPlaceholderInfo) : RuntimeException()
