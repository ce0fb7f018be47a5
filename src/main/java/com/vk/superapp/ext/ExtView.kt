package com.vk.superapp.ext

import android.view.View
import android.view.ViewGroup

/**
 * Removes a receiver view from its parent if the receiver actually had one.
 */
fun View.detachFromParent(): Boolean =
    parent?.let { (it as ViewGroup).removeView(this) } != null
