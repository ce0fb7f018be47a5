/*
 * Looks up a fragment's NavController and returns null instead of throwing when none is found.
 */
package com.yandex.pay.core.di.viewmodel

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.findNavControllerOrNull(): NavController? {
    return runCatching { findNavController() }.getOrNull()
}
