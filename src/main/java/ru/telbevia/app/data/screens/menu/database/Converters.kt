/*
 * Room type converters that turn menu, banner and promo value objects, id lists and filter maps
 * into JSON text columns and back. They use the default kotlinx Json configuration. Each serialize
 * method pairs with a deserialize method for the same type. Room picks the right one by parameter
 * and return type once MenuDatabase registers this class.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telbevia.domain.models.domain.Menu.BannerItem
import ru.telbevia.domain.models.domain.Menu.MenuItem
import ru.telbevia.domain.models.domain.Menu.MenuPromo.MenuPromoItem

class Converters {
    /**
     * This is the default Json instance, so unknown keys in stored text make decoding throw.
     * Stored JSON must therefore match the current class shapes.
     */
    private val json = Json

    @TypeConverter
    fun serializeTitle(title: MenuItem.Title): String {
        return json.encodeToString(MenuItem.Title.serializer(), title)
    }

    @TypeConverter
    fun serializeAd(ad: BannerItem.Ad): String {
        return json.encodeToString(BannerItem.Ad.serializer(), ad)
    }

    @TypeConverter
    fun serializeBannerImage(image: BannerItem.BannerImage?): String {
        // A null image is written as the JSON literal null rather than SQL NULL, so this column
        // always holds text.
        return json.encodeToString(image)
    }

    @TypeConverter
    fun serializeImage(image: MenuItem.Image?): String? {
        // Unlike the banner image, a null here becomes SQL NULL, which deserializeImage turns back
        // into null.
        return image?.let { json.encodeToString(MenuItem.Image.serializer(), it) }
    }

    @TypeConverter
    fun serializePromoImage(image: MenuPromoItem.PromoImage?): String {
        return json.encodeToString(image)
    }

    @TypeConverter
    fun serializeIds(list: List<Long>): String {
        return json.encodeToString(list)
    }

    @TypeConverter
    fun serializeFilters(map: HashMap<String, String>?): String? {
        return map?.let { json.encodeToString(it) }
    }

    @TypeConverter
    fun deserializeTitle(titleString: String): MenuItem.Title {
        return json.decodeFromString(MenuItem.Title.serializer(), titleString)
    }

    @TypeConverter
    fun deserializeAd(adString: String): BannerItem.Ad {
        return json.decodeFromString(BannerItem.Ad.serializer(), adString)
    }

    @TypeConverter
    fun deserializeBannerImage(image: String): BannerItem.BannerImage {
        return json.decodeFromString(image)
    }

    @TypeConverter
    fun deserializeImage(imageString: String?): MenuItem.Image? {
        return imageString?.let { json.decodeFromString(it) }
    }

    @TypeConverter
    fun deserializePromoImage(image: String): MenuPromoItem.PromoImage {
        return json.decodeFromString(image)
    }

    @TypeConverter
    fun deserializeIds(listString: String?): List<Long>? {
        // A NULL column gives a null list, while stored text "[1,2]" gives listOf(1L, 2L).
        return listString?.let { json.decodeFromString(listString) }
    }

    @TypeConverter
    fun deserializeFilters(mapString: String?): HashMap<String, String>? {
        return mapString?.let { json.decodeFromString(mapString) }
    }
}
