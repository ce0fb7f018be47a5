/*
 * Fetches the Huawei open advertising id through reflection. If the class is absent or any step
 * throws, the result is an empty list instead of an error.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import android.content.Context
import com.yandex.pay.widgets.common.model.DeviceIdType

internal class OpenIdProvider(
    private val context: Context
) : IdentifierProvider {

    override suspend fun getIdentifiers(): List<DeviceIdType?> {
        return try {
            // The Huawei advertising id client is resolved via reflection
            val clsAdvIdClient = context.classLoader
                .loadClass("com.huawei.hms.ads.identifier.AdvertisingIdClient")
            // The static getAdvertisingIdInfo(Context) is invoked below with a null receiver.
            val mtdGetAdvertisingIdInfo = clsAdvIdClient.getDeclaredMethod(
                "getAdvertisingIdInfo",
                Context::class.java,
            )
            val advIdInfo = mtdGetAdvertisingIdInfo.invoke(null, context)
            val mtdGetId = advIdInfo.javaClass.getDeclaredMethod("getId")
            // A null id makes this cast throw, which also ends in the empty list.
            val openId = mtdGetId.invoke(advIdInfo) as String

            listOf(DeviceIdType.Oaid(openId))
        } catch (error: Throwable) {
            emptyList()
        }
    }

    private companion object
}
