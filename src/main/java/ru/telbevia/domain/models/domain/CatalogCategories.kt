package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CatalogCategories(val categoryName: String) : Parcelable {
    CATEGORIES("Каталог"),
    ROOMS("Комнаты");

    companion object {

        /**
         * Finds the enum value with the given ordinal.
         *
         * @throws IllegalArgumentException
         * @param ordinal of desired enum value
         * @return enum based on ordinal
         */
        fun get(ordinal: Int): CatalogCategories {
            // Matches declaration order, so reordering constants remaps every ordinal.
            val result = CatalogCategories.values().find { category ->
                category.ordinal == ordinal
            }
            // Any ordinal outside 0..1, negative included, throws rather than returning null.
            return result ?: throw IllegalArgumentException(EXCEPTION_MESSAGE)
        }

        /**
         * Raw string without trimIndent keeps its line breaks and indentation.
         */
        private const val EXCEPTION_MESSAGE = """
            IllegalArgumentException throws because of unexpected ordinal value
            for get method in CatalogCategories enum. It can happened when you
            add extra tab for CategoriesFragment ViewPager.
        """
    }

    fun isRooms(): Boolean = this == ROOMS
}
