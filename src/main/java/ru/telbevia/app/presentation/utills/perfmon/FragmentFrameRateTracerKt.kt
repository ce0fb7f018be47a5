/*
 * Measures rendering performance for each visible period of a BaseFragment by watching its
 * lifecycle. Every ON_START creates a fresh FragmentFrameRateTracer and starts it, and the
 * matching ON_STOP finishes that tracer and drops it, so each start–stop cycle gets its own trace.
 */
package ru.telbevia.app.presentation.utills.perfmon

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ru.telbevia.app.presentation.global.base.BaseFragment

/**
 * Attaches a frame rate tracer to the fragment: tracing runs between ON_START and ON_STOP.
 */
fun BaseFragment.attachTracer() {
    // For a fragment class named ProfileFragment the tag is "traceProfileFragment"; if simpleName
    // is null, the tag becomes "tracenull".
    val tag = "trace" + this::class.simpleName

    var tracer: FragmentFrameRateTracer? = null

    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    tracer = FragmentFrameRateTracer(this@attachTracer.lifecycleScope, tag)
                    tracer?.start(this@attachTracer.context as Activity)
                }
                Lifecycle.Event.ON_STOP -> {
                    // stop2() runs in a coroutine on the fragment's lifecycleScope, so clearing
                    // the reference next does not cancel it.
                    tracer?.stop2()
                    tracer = null
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Stop observing the destroyed fragment so it isn't leaked.
                    this@attachTracer.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    })
}
