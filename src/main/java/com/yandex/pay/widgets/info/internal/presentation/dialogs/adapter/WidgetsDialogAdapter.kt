/*
 * Combines seven delegates into one list adapter for the widget dialogs, and both header delegates
 * receive the same close callback.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter

import com.yandex.pay.core.adapterdelegates.ListDelegationAdapter

internal class WidgetsDialogAdapter(
    onClose: () -> Unit,
) : ListDelegationAdapter<List<Any>>(
    itemShimmerDelegate(),
    headerShimmerDelegate(onClose),
    headerDelegate(onClose),
    cashbackDelegate(),
    stepsDelegate(),
    splitPlanDelegate(),
    credlimDelegate()
)
