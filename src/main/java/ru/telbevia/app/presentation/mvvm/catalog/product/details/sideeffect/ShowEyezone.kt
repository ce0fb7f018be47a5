package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import com.caltazo.sdkv2.EyezonSDKData

/**
 * The connected Eyezone session data to start the stream with.
 */
data class ShowEyezone(val data: EyezonSDKData) : SideEffect()
