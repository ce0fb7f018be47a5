/*
 * Builds a read-only property delegate that creates a view binding from a fragment's root view and
 * ties its lifetime to a lifecycle owner. The owner supplier is chosen once, when the delegate is
 * built. The binding itself is made only on the first read of the property.
 */
package com.yandex.pay.core.mvi.viewmodel

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

private fun viewLifecycleOwner(fragment: Fragment) = fragment.viewLifecycleOwner

private fun dialogViewLifecycleOwner(fragment: Fragment) = fragment.viewLifecycleOwner

private fun asDialogFragment(fragment: Fragment) = fragment as DialogFragment

// A dialog fragment without a view serves as its own lifecycle owner
private fun lifecycleSupplierFor(fragment: Fragment): () -> LifecycleOwner {
    return if (fragment is DialogFragment) {
        if (fragment.view == null) {
            { asDialogFragment(fragment) }
        } else {
            { dialogViewLifecycleOwner(fragment) }
        }
    } else {
        { viewLifecycleOwner(fragment) }
    }
}

internal fun <VB : ViewBinding> Fragment.viewBinding(
    viewBindingProducer: (view: View) -> VB
): ReadOnlyProperty<Fragment, VB> {
    // The choice is fixed here. A dialog fragment with no view at this point keeps using itself as
    // owner, even after its view exists.
    val lifecycleOwnerSupplier = lifecycleSupplierFor(this)
    val bindingSupplier: () -> VB = { createViewBinding(viewBindingProducer, this) }
    return ViewBindingDelegate(lifecycleOwnerSupplier, bindingSupplier)
}

private fun <VB : ViewBinding> createViewBinding(
    viewBindingProducer: (view: View) -> VB,
    fragment: Fragment
): VB {
    // requireView throws when the fragment has no view, so the property must be read only while
    // the view exists.
    val view = fragment.requireView()
    return viewBindingProducer(view)
}
