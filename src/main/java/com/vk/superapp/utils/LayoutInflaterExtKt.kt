/*
 * Keeps the inflater if its theme has superapp attributes, else clones it onto styledContext.
 */
package com.vk.superapp.utils

import android.view.LayoutInflater
import com.vk.superapp.ext.hasSuperappAttr

internal val LayoutInflater.styledInflater: LayoutInflater
    get() = if (context.theme.hasSuperappAttr()) this else cloneInContext(context.styledContext)
