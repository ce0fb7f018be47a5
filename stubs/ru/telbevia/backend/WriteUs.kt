// Stands in for the app's own backend, which can't be had: the write-to-us form (its subjects and
// the cities with their stores to name) and the messages customers send through it, kept in order with
// the files uploaded for them.
package ru.telbevia.backend

import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.data.CityNetModel
import ru.telbevia.domain.models.data.ShopSmallNetModel
import ru.telbevia.domain.models.data.WriteUsNetModel

internal class WriteUs(private val seed: Seed) {

    /** messages: the sent forms' fields, in the order they came. */
    val messages = mutableListOf<Map<String, String>>()

    /** files: the uploaded files each message of [messages] was sent with. */
    val files = mutableListOf<List<Uploads.Upload>>()

    /** GET write_us: the subjects, and the shop's city with its stores before the other cities. */
    fun form() = WriteUsNetModel(
        seed.writeUsSubjects,
        listOf(CityNetModel(seed.location.name, seed.location.id.toString(), shops = seed.stores.map { ShopSmallNetModel(it.id, it.name) })) +
            seed.cities.map { CityNetModel(it.name, it.id.toString(), shops = emptyList()) },
    )

    /** POST write_us: keeps the message of a known subject with its sender's name, contacts and text, and the [attached] files. */
    fun send(call: Call, attached: List<Uploads.Upload> = emptyList()): BaseResponse {
        val form = call.form
        if (form["messageSubject"] !in seed.writeUsSubjects) throw HttpFailure(400, "Нет темы ${form["messageSubject"]}")
        listOf("name", "phone", "email", "comment").firstOrNull { form[it].isNullOrBlank() }?.let { throw HttpFailure(400, "Не заполнено поле $it") }
        messages += form
        files += attached
        return BaseResponse(200, "Сообщение №${messages.size} отправлено, мы ответим в течение дня")
    }
}
