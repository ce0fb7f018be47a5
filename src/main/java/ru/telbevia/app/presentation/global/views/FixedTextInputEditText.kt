/*
 * Edit text that, below Android P, reads its hint straight from TextView's private mHint field and
 * uses the normal getter if reflection throws. It also calls an optional callback on the IME next
 * action before the default handling.
 */
package ru.telbevia.app.presentation.global.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

class FixedTextInputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

  // Reads the hint straight from TextView's private field
  private fun getSuperHintHack(): CharSequence? {

    val cls = TextView::class.java
    val field = cls.getDeclaredField("mHint")
    field.isAccessible = true
    val superHint = field.get(this)

    // Returns null when the field holds anything other than a CharSequence.
    return if (superHint is CharSequence) superHint else null
  }

  override fun getHint(): CharSequence? {
    // From P on the regular getter is used; reflection runs only on older versions.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) super.getHint()
    else try {
      getSuperHintHack()

    } catch (e: Exception) {
      super.getHint()
    }
  }

  /**
   * No callback runs until setOnNextClickListener sets one, and a later call replaces it.
   */
  private var nextClickListener: (() -> Unit)? = null

  override fun onEditorAction(actionCode: Int) {

    if (actionCode == EditorInfo.IME_ACTION_NEXT) {
      nextClickListener?.invoke()
    }

    // The default handling still runs after the callback, so the usual editor action behavior is
    // kept.
    super.onEditorAction(actionCode)
  }

  fun setOnNextClickListener(listener: () -> Unit) {
    nextClickListener = listener
  }
}
