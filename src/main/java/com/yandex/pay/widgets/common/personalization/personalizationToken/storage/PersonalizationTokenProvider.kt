/*
 * Contract for looking up the stored long personalization token, which is null when absent.
 */
package com.yandex.pay.widgets.common.personalization.personalizationToken.storage

import com.yandex.pay.core.models.LongPersonalizationToken

internal interface PersonalizationTokenProvider {

    suspend fun getToken(): LongPersonalizationToken?
}
