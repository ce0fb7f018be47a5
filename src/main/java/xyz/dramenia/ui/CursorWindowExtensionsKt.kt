/*
 * Replaces a cursor's window with one of 10 MiB. From Android P the size goes to the constructor;
 * earlier versions first set a hidden static size field by reflection. The cast throws if the
 * cursor is not an AbstractWindowedCursor.
 */
package xyz.dramenia.ui

import android.annotation.SuppressLint
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.CursorWindow
import android.os.Build
import java.lang.reflect.Field

@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun Cursor.enlargeWindowSize() {
    val window: CursorWindow = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            CursorWindow("", 10L * 1024 * 1024)
        }
        else -> {
            run {
                // hidden static field holding the window size
                val field: Field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
                field.isAccessible = true
                // The field is static, so later windows in the process also get this size.
                field.set(null, 10 * 1024 * 1024)
                CursorWindow("")
            }
        }
    }
    (this as AbstractWindowedCursor).apply {
        setWindow(window)
    }
}
