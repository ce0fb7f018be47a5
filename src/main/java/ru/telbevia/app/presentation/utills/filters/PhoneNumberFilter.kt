/*
 * Formats phone-number input in an EditText against a character mask, acting as its InputFilter.
 * Each edit goes through a chain of checks: edits the filter made itself pass through,
 * multi-character inserts are treated as a paste and reformatted by valueApplier, the first input
 * into an empty field may be swapped for a detected prefix, and anything else is checked as
 * typing. Corrections are not made inside filter but posted to the editor and written with
 * setText, while the updating flag is set.
 */
package ru.telbevia.app.presentation.utills.filters

import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import java.lang.ref.WeakReference
import ru.telbevia.app.presentation.utills.filters.utils.FilterChain
import ru.telbevia.app.presentation.utills.filters.utils.FilterChainContext
import ru.telbevia.app.presentation.utills.filters.utils.FilterChainLinkResult
import ru.telbevia.app.presentation.utills.filters.utils.FilterChainLinkResult.Covered
import ru.telbevia.app.presentation.utills.filters.utils.FilterChainLinkResult.TryNext
import ru.telbevia.app.presentation.utills.filters.utils.charsToBuilder
import ru.telbevia.app.presentation.utills.filters.utils.extractMaskedChars
import ru.telbevia.app.presentation.utills.filters.utils.isMaskChar
import ru.telbevia.app.presentation.utills.filters.utils.matchesMaskAt

/**
 * onValueListener receives the text as shown, the characters in placeholder positions, and whether
 * every placeholder is filled; updateEditorListener gets true before and false after each posted
 * rewrite.
 */
class PhoneNumberFilter(
    editText: EditText,
    private val mask: CharSequence,
    private val valueApplier: (String) -> String?,
    private val prefixDetector: (CharSequence?) -> CharSequence?,
    private val onValueListener: (String, String, Boolean) -> Unit,
    private val updateEditorListener: ((Boolean) -> Unit)?
) : InputFilter {

    /**
     * Weak so the filter does not keep the view alive; once it is collected, updateEditor does
     * nothing.
     */
    private val editTextRef = WeakReference(editText)

    // Set while the filter itself rewrites the editor text, so that its own changes pass through untouched
    private var updating = false

    private val maskSymbolCount by lazy {
        mask.count { isMaskChar(it) }
    }

    /**
     * Each link either answers with Covered or passes the edit on with TryNext; the updating check
     * is listed before the others.
     */
    private val filterChain = FilterChain(
        null,
        { if (updating) Covered(null) else TryNext },
        ::processPasting,
        ::processPrefix,
        ::processTyping,
    )

    // Literal mask characters that follow the entered text, up to the next placeholder
    private fun extractFixedChars(newDest: List<Char>): List<Char> {
        return ArrayList<Char>().apply {
            var cursor = 0
            var checkComplete = false
            mask.forEach { char ->
                val fixedChar = if (checkComplete.not() && newDest.getOrNull(cursor) == null) {
                    if (isMaskChar(char)) {
                        checkComplete = true
                        null
                    } else {
                        char
                    }
                } else {
                    null
                }
                cursor++
                if (fixedChar != null) {
                    add(fixedChar)
                }
            }
        }
    }

    // Leading characters of the text that fit the mask, stopping at the first one that does not
    private fun extractMatchingChars(newDest: List<Char>): List<Char> {
        return ArrayList<Char>().apply {
            var index = 0
            var completed = false
            mask.forEach { _ ->
                var char: Char? = null
                if (completed.not()) {
                    // The first mismatch, or the end of the text, sets completed, so later
                    // characters are dropped even if they would match; the walk never goes past
                    // the mask length.
                    char = newDest.getOrNull(index)?.takeIf { matchesMaskAt(mask, it, index) }
                    completed = char == null
                }
                index++
                if (char != null) {
                    add(char)
                }
            }
        }
    }

    /**
     * After valid typing, appends any literals that follow so the user never types separators,
     * leaving the cursor at the end.
     */
    private fun applyCorrectSymbol(newDest: List<Char>) {
        val fixedDiff = extractFixedChars(newDest)
        if (fixedDiff.isNotEmpty()) {
            val buff = (newDest + fixedDiff).charsToBuilder()
            updateEditor { editText ->
                val position = buff.length
                editText.setText(buff)
                editText.setSelection(position)
            }
        }
    }

    private fun applyDeleting(newDest: List<Char>) {
        val buff = (extractMatchingChars(newDest)).charsToBuilder()
        updateEditor { editText ->
            val position = buff.length
            editText.setText(buff)
            editText.setSelection(position)
        }
    }

    /**
     * Works from the text before the edit plus the whole source, not newDest. If that with the
     * literals is valid, it is written; otherwise the previous non-empty text is restored with the
     * cursor kept, or an empty field gets only the literals.
     */
    private fun applyNotCorrectSymbol(dest: CharSequence?, source: CharSequence) {
        val originDestList = dest?.toList() ?: emptyList()
        val fixedDiff = extractFixedChars(originDestList)
        val sourceList = source.toList()
        val buffer = (originDestList + fixedDiff + sourceList).charsToBuilder()
        when {
            isValidInput(buffer) -> {
                updateEditor { editText ->
                    val length = buffer.length
                    editText.setText(buffer)
                    editText.setSelection(length)
                }
            }

            dest.isNullOrEmpty().not() -> {
                updateEditor { editText ->
                    val index = editText.selectionStart
                    editText.setText(dest)
                    editText.setSelection(index)
                }
            }

            else -> {
                val fixedBuilder = fixedDiff.charsToBuilder()
                updateEditor { editText ->
                    val value = fixedBuilder
                    val length = value.length
                    editText.setText(value)
                    editText.setSelection(length)
                }
            }
        }
    }

    private fun pastePhoneNumber(source: CharSequence?) {
        val normalizeNumber = PhoneNumberUtils.normalizeNumber(source.toString())
        // A null result from valueApplier leaves the field unchanged and reports nothing; a
        // successful paste is reported as complete.
        valueApplier(normalizeNumber)?.also { filterValue ->
            updateEditor { editText ->
                editText.setText(filterValue)
                editText.setSelection(filterValue.length)
            }
            extractMaskedChars(mask, filterValue).let { unmaskedValueBuilder ->
                onValueListener(
                    filterValue,
                    unmaskedValueBuilder.charsToBuilder().toString(),
                    true
                )
            }
        }
    }

    private fun hasInvalidSymbols(source: CharSequence?, start: Int = 0): Boolean {
        // Null or empty input has no invalid symbols; start shifts the mask position checked,
        // though isValidInput always checks from position 0.
        return source.isNullOrEmpty().not() && source!!
            .mapIndexed { index, symbol ->
                matchesMaskAt(mask, symbol, index + start)
            }.any { isValid ->
                isValid.not()
            }
    }

    private fun isValidInput(source: CharSequence?): Boolean {
        return !hasInvalidSymbols(source)
    }

    private fun processPasting(context: FilterChainContext): FilterChainLinkResult = with(context) {
        // Inserting more than one character counts as a paste; the raw input is dropped and the
        // formatted number arrives through the posted update.
        if (end - start > 1) {
            pastePhoneNumber(source)
            Covered("")
        } else TryNext
    }

    private fun processPrefix(context: FilterChainContext): FilterChainLinkResult = with(context) {
        // Only for the first input into an empty field: a non-empty detected prefix replaces what
        // was typed.
        if (dest.isNullOrEmpty()) {
            prefixDetector(source)
                .takeIf { it.isNullOrEmpty().not() }
                ?.let { Covered(it) }
                ?: TryNext
        } else TryNext
    }

    private fun processTyping(context: FilterChainContext): FilterChainLinkResult = with(context) {
        val isDeleting = end - start == 0
        val filteredSource = this
            .source
            ?.filterIndexed { index, _ -> index in start until end }
            ?.toList()
            ?: emptyList()
        val filteredDestination = this
            .dest
            ?.filterIndexed { index, _ -> index !in dstart until dend }
            ?.toList()
            ?: emptyList()
        // Builds the text as it would be after the edit: dest without dstart until dend, with the
        // inserted range placed at dstart. E.g. dest "12", dstart=dend=1, source "3" gives "132".
        val newDest = filteredDestination.toMutableList().apply {
            addAll(dstart, filteredSource)
        }
        val maskedBuffer = newDest.charsToBuilder()
        val unmaskedValueList = extractMaskedChars(mask, maskedBuffer)
        val isComplete = maskSymbolCount == unmaskedValueList.size
        val isDestValidInput = isValidInput(maskedBuffer)
        val destString = maskedBuffer.toString()
        val maskString = unmaskedValueList.charsToBuilder().toString()
        // Reported before validity is decided, so listeners also see edits that are then rejected.
        onValueListener(destString, maskString, isComplete)
        if (isDestValidInput) {
            if (!isDeleting) {
                applyCorrectSymbol(newDest)
            }
            Covered(null)
        } else {
            when (isDeleting) {
                false -> applyNotCorrectSymbol(dest, source ?: StringBuilder())
                true -> applyDeleting(newDest)
            }
            Covered("")
        }
    }

    private fun updateEditor(callback: (EditText) -> Unit) {
        // Runs the change on a later pass of the view's queue, not inside filter. runCatching
        // keeps a failing callback from skipping the reset, which is posted again so it runs after
        // setText and the filter pass that setText triggers.
        editTextRef.get()?.let { editText ->
            editText.post {
                runCatching {
                    updateEditorListener?.invoke(true)
                    updating = true
                    callback(editText)
                }
                editText.post {
                    updating = false
                    updateEditorListener?.invoke(false)
                }
            }
        }
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The result follows the InputFilter contract: null keeps the input as typed, any other
        // text replaces it.
        return filterChain.filter(source, start, end, dest, dstart, dend)
    }
}
