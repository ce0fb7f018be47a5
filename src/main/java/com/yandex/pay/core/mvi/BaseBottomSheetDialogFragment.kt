/*
 * Base bottom sheet that links a screen to a store-hosting view model. After the view is created,
 * it passes render and sideEffect to observe. Subclasses supply the view model and override either
 * callback; both do nothing by default.
 */
package com.yandex.pay.core.mvi

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.core.mvi.components.observe

public abstract class BaseBottomSheetDialogFragment<STATE : Any, SIDE_EFFECT : Any> : BottomSheetDialogFragment {

    public constructor() : super()

    public constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    protected abstract fun getStoreHostViewModel(): BaseStoreHostViewModel<STATE, SIDE_EFFECT>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getStoreHostViewModel runs on every view creation, so it should return the same view
        // model each time rather than building a new one.
        getStoreHostViewModel().observe(
            viewLifecycleOwner,
            onState = ::render,
            onSideEffect = ::sideEffect
        )
    }

    protected open fun render(state: STATE) = Unit

    protected open fun sideEffect(sideEffect: SIDE_EFFECT) = Unit
}
