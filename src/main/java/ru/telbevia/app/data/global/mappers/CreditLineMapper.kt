/*
 * Builds the domain CreditLine from the network CreditLineResponse field by field, copying code
 * and url and rebuilding the nested params and their goods.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.responses.CreditLineResponse
import ru.telbevia.domain.models.domain.CreditLine

class CreditLineMapper {
    fun map(response: CreditLineResponse): CreditLine {
        return CreditLine(
            code = response.code,
            url = response.url,
            params = response.params?.run {
                CreditLine.Params(
                    goods = goods?.map {
                        CreditLine.Params.Good(
                            goodCode = it.goodCode,
                            name = it.name,
                            price = it.price,
                            count = it.count
                        )
                    },
                    orderId = orderId,
                    fio = fio,
                    tel = tel,
                    mail = mail,
                    site = site,
                    siteName = siteName,
                    shopName = shopName,
                    discount = discount.toDouble(),
                    signingKD = signingKD,
                    elm = elm,
                    autostart = autostart,
                    URLSuccess = URLSuccess
                )
            }
        )
    }
}
