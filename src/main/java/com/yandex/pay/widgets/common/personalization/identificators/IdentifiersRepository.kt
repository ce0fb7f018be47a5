package com.yandex.pay.widgets.common.personalization.identificators

import com.yandex.pay.widgets.common.model.DeviceIdType

interface IdentifiersRepository {

    /**
     * Returns the identifiers gathered from every provider, with duplicates removed.
     */
    suspend fun getIds(): Set<DeviceIdType>
}
