package ru.telbevia.backend

import kotlinx.serialization.json.Json
import ru.telbevia.app.data.global.network.model.push.DeleteInfoRequest
import ru.telbevia.app.data.global.network.model.push.DeviceInfoRequest
import ru.telbevia.app.data.global.network.model.push.RegisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenByPhoneBffRequest
import ru.telbevia.app.data.global.network.model.push.UpdatePushStatusBffNetModel
import ru.telbevia.app.data.global.network.model.push.UpdatePushStatusNetModel
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.domain.models.data.PushStatusResponse
import java.net.URI
import java.net.URLDecoder
import java.time.ZonedDateTime

/**
 * Links and pushes: the universal links of the site resolved to the app's screens, the devices whose
 * push tokens are registered (api device-info and the BFF's notification/v1/device) and the delivery
 * statuses the app reports for the pushes it received.
 */
internal class Push(private val catalog: Catalog, private val json: Json) {

    /** device-info: the legacy registrations by device id. */
    val devices = LinkedHashMap<String, DeviceInfoRequest>()

    /** notification/v1/device: the BFF's registrations by device uid. */
    val bffDevices = LinkedHashMap<String, RegisterPushTokenBffRequest>()

    /** Push id to the statuses reported for it, in order (both services). */
    val statuses = LinkedHashMap<String, MutableList<String>>()

    /**
     * ul: the screen a site link names: /product/{id}, /catalog/{category id}, /search?query=…, /basket,
     * /personal[/…]; a product or category the catalog lacks, or any other path, is not found.
     */
    fun universalLink(url: String?): DeeplinkNetModel {
        val uri = runCatching { URI(url.orEmpty()) }.getOrNull() ?: throw HttpFailure(400, "Некорректная ссылка")
        val segments = uri.path.orEmpty().split('/').filter { it.isNotEmpty() }
        val query = uri.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        return when (segments.firstOrNull()) {
            "product" -> catalog.product(segments.getOrNull(1), null).let {
                DeeplinkNetModel("ItemDetails", DeeplinkNetModel.DeeplinkData(articul = it.articul, productId = it.id))
            }
            "catalog" -> (catalog.category(segments.getOrNull(1)) ?: throw HttpFailure(404, "Категория не найдена")).let {
                DeeplinkNetModel("ProductList", DeeplinkNetModel.DeeplinkData(id = it.id, name = it.name))
            }
            "search" -> DeeplinkNetModel("SearchByText", DeeplinkNetModel.DeeplinkData(query = query["query"].orEmpty()))
            "basket" -> DeeplinkNetModel("Cart")
            "personal" -> DeeplinkNetModel(if (segments.getOrNull(1) == "orders") "OrdersList" else "ProfileInfo")
            else -> throw HttpFailure(404, "Страница не найдена")
        }
    }

    fun register(call: Call) {
        val request = json.decodeFromString(DeviceInfoRequest.serializer(), call.body)
        devices[request.deviceId] = request
    }

    fun unregister(call: Call) {
        val request = json.decodeFromString(DeleteInfoRequest.serializer(), call.body)
        if (devices[request.deviceId]?.pushToken == request.pushToken) devices.remove(request.deviceId)
    }

    fun registerBff(call: Call) {
        val request = json.decodeFromString(RegisterPushTokenBffRequest.serializer(), call.body)
        bffDevices[request.deviceUid] = request
    }

    fun unregisterBff(call: Call) {
        val request = json.decodeFromString(UnregisterPushTokenBffRequest.serializer(), call.body)
        if (bffDevices[request.deviceUid]?.pushToken == request.pushToken) bffDevices.remove(request.deviceUid)
    }

    /** notification/v1/device/delete: drops the BFF's registrations of the phone given (a deleted account's devices). */
    fun unregisterPhone(call: Call) {
        val phone = json.decodeFromString(UnregisterPushTokenByPhoneBffRequest.serializer(), call.body).phone ?: throw HttpFailure(400, "Не указан телефон")
        bffDevices.values.removeAll { it.phone == phone }
    }

    fun status(call: Call) {
        val request = json.decodeFromString(UpdatePushStatusNetModel.serializer(), call.body)
        statuses.getOrPut(request.id ?: "nd") { mutableListOf() } += request.status.orEmpty()
    }

    fun statusBff(call: Call): PushStatusResponse {
        val request = json.decodeFromString(UpdatePushStatusBffNetModel.serializer(), call.body)
        statuses.getOrPut(request.notificationId ?: "nd") { mutableListOf() } += request.deliveryStatus.orEmpty()
        return PushStatusResponse(PushStatusResponse.Result(ZonedDateTime.now().toString(), 200, "OK", null))
    }
}
