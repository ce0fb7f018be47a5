/*
 * Supplies the set of device identifiers through a suspending call.
 */
package com.yandex.pay.widgets.common.personalization.identificators

import com.yandex.pay.widgets.common.model.DeviceIdType

internal interface IdentifiersRepository {

    suspend fun getIds(): Set<DeviceIdType>
}
