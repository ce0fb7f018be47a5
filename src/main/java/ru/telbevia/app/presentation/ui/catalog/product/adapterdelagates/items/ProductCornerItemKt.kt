@file:JvmName("ProductCornerItemKt")

package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

/**
 * Splits the text into two lines of similar length: words from the start go to the
 * first line, words from the end go to the second one. Text with fewer than two words
 * of at least three characters is returned unchanged.
 */
fun balanceTwoLines(input: String): String {
    val array = input.split(" ")
    val filter = array
        .filter { it.length >=3 }

    // Empty input splits into one empty word, so it is returned as is.
    if (filter.size < 2){
        return input
    }

    val first = StringBuilder()
    val last = StringBuilder()

    var i = 0
    var j = array.size-1

    // One word per pass, so i and j never cross; ties go to the first line. "aaa bbb ccc" gives
    // "aaa bbb \nccc ".
    array.forEach {word ->
        when {
            first.length <= last.length -> {
                first.append(array[i])
                first.append(" ")
                i ++
            }
            first.length > last.length -> {
                last.insert(0, " ")
                last.insert(0, array[j])
                j --
            }
        }
    }

    first.append("\n")
    first.append(last)

    return first.toString()
}
