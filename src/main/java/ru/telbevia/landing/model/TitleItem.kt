/*
 * A title block with an alignment and a non-null title and subtitle.
 */
package ru.telbevia.landing.model

data class TitleItem(

	val align: AlignKey,
	val title: String,
	val subtitle: String,
) {

}
