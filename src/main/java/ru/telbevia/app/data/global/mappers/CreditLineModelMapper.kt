/*
 * Turns a domain CreditLine back into a CreditLineResponse, mirroring CreditLineMapper with the
 * same nested params and goods; null params and null goods stay null.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.responses.CreditLineResponse
import ru.telbevia.domain.models.domain.CreditLine

fun toCreditLineResponse(model: CreditLine): CreditLineResponse = with(model) {
    CreditLineResponse(
        code,
        url,
        params = params?.run {
            CreditLineResponse.Params(
                goods = goods?.map {
                    CreditLineResponse.Params.Good(
                        goodCode = it.goodCode,
                        name = it.name,
                        price = it.price,
                        count = it.count
                    )
                },
                orderId,
                fio,
                tel,
                mail,
                site,
                siteName,
                shopName,
                discount,
                signingKD,
                elm,
                autostart,
                URLSuccess
            )
        }
    )
}
