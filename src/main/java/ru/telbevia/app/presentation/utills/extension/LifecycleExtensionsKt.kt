/*
 * Runs coroutine blocks tied to a lifecycle. The repeat helpers restart the block each time the
 * owner reaches the given state and cancel it when the owner falls below that state.
 * launchOnViewLifecycle runs its block only once.
 */
package ru.telbevia.app.presentation.utills.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This reads viewLifecycleOwner, so it must be called while the fragment has a view, between
 * onCreateView and onDestroyView.
 */
fun Fragment.repeatOnViewLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) = viewLifecycleOwner.repeatOnLifecycleScope(state, block)

fun LifecycleOwner.repeatOnLifecycleScope(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch {
    // This call suspends until the owner is destroyed, and the returned Job can end the repetition
    // early.
    repeatOnLifecycle(state, block)
}

fun Fragment.repeatOnViewStarted(
    block: suspend CoroutineScope.() -> Unit
) = repeatOnViewLifecycle(Lifecycle.State.STARTED, block)

fun FragmentActivity.repeatOnStarted(
    block: suspend CoroutineScope.() -> Unit
) = repeatOnLifecycleScope(Lifecycle.State.STARTED, block)

/**
 * Launches the block in the view's lifecycle scope, so it is cancelled with the view.
 */
fun Fragment.launchOnViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)
