/*
 * Reads the session dependencies and the config from the activity's launch intent as Parcelable
 * extras, and fails fast when either one is absent.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.base.core.models.config.BaseConfig

internal class ConfigDataIntentParser(private val activity: Activity) {

    /**
     * When the extra is missing, a null result turns into an IllegalStateException with "no data
     * provided", so callers never see null.
     */
    fun getInternalSessionDependencies(): InternalSessionDependencies =
        activity.intent.getParcelableExtra<InternalSessionDependencies>(
            "bolt_internal_dependencies_extra_key"
        ) ?: error("no data provided")

    fun getConfig(): BaseConfig =
        activity.intent.getParcelableExtra<BaseConfig>("config_extra_key") ?: error("no data provided")
}
