// Stand-in for com.vk.superapp.SuperappBrowserCore of VK SuperApp Kit, which no registry serves:
// the mini-app browser's entry point and the app context it is set up with. Mini apps are not
// run here, so it is never set up (its context is never set).
package com.vk.superapp

import android.content.Context

object SuperappBrowserCore {
    lateinit var context: Context
}
