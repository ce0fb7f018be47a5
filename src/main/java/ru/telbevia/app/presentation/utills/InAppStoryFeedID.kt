/*
 * Maps lowercase Russian category names to fixed Latin slugs that findSlug looks up.
 */
package ru.telbevia.app.presentation.utills

object InAppStoryFeedID {

    /**
     * Keys must stay lowercase, because lookups lowercase the input before matching.
     */
    private val categorySlugs = mapOf(
        "кровати и матрасы" to "krovati-i-matrasy",
        "диваны и кресла" to "divany-i-kresla",
        "шкафы и стеллажи" to "shkafy-i-stellazhi",
        "гардеробные системы" to "garderobnye-sistemy",
        "кухонные гарнитуры" to "kuhonnye-garnitury",
        "столы и стулья" to "stoly-i-stulia",
        "текстиль" to "tekstil",
        "освещение" to "osveshtenie",
        "ковры" to "kovry",
        "хранение и порядок" to "hranenie-i-poriadok",
        "тумбы и комоды" to "tumby-i-komody",
        "посуда" to "posuda",
        "декор для дома" to "dekor-dlia-doma",
        "аксессуары для ванной" to "aksessuary-dlia-vannoj",
        "хозяйственные товары" to "hoztovary",
        "сад и дача" to "sad-i-dacha",
        "мебель для гостиных" to "mebel-dlia-gostinyh",
        "мебель для детской" to "mebel-dlia-detskoj",
        "мебель для прихожей" to "mebel-dlia-prihozhej",
        "мебель для офиса" to "mebel-dlia-ofisa",
        "мебель для ванной" to "mebel-dlia-vannoj",
        "бытовая техника" to "bytovaia-tehnika",
    )

    /**
     * Kotlin's lowercase is locale-independent, and the match must be exact. Names with extra
     * spaces, or names not in the map, return null.
     */
    fun findSlug(key: String): String? {
        return categorySlugs[key.lowercase()]
    }
}
