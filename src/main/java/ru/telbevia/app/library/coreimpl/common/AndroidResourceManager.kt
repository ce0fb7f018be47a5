package ru.telbevia.app.library.coreimpl.common

import android.content.Context
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.core_ui.getColorFromRes

/**
 * Реализация используемая для доступа к ресурсам ОС Android.
 *
 * @property context контекст
 */
class AndroidResourceManager(private val context: Context) :
	ResourceManager {

	/**
	 * Возвращает строку из локализованного файла по номеру ресурса.
	 *
	 * @param resId номер ресурса
	 *
	 * @return локализованная строка
	 */
	override fun getString(resId: Int): String {
		return context.getString(resId)
	}

	/**
	 * Возвращает строку из локализованного файла по номеру ресурса с учётом аргументов.
	 *
	 * @param resId номер ресурса
	 *
	 * @return локализованная строка
	 */
	override fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
		// The spread operator passes each element as its own format argument instead of one array
		// argument.
		return context.getString(resId, *formatArgs)
	}

	/**
	 * @param resId номер ресурса с множественным числом
	 * @param count число
	 * @return строку из файла ресурсов в зависимости от числа
	 */
	override fun getQuantityString(resId: Int, count: Int): String {
		// count is passed twice: once to choose the plural form and once as the format argument,
		// so "%d items" with 5 becomes "5 items".
		return context.resources.getQuantityString(resId, count, count)
	}

	override fun getColor(resId: Int): Int {
		return context.getColorFromRes(resId)
	}

	override fun getContext(): Context {
		return context
	}
}
