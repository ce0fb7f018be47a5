/*
 * Contract for sources that report device identifiers; entries may be null.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import com.yandex.pay.widgets.common.model.DeviceIdType

internal interface IdentifierProvider {

    suspend fun getIdentifiers(): List<DeviceIdType?>
}
