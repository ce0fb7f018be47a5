/*
 * Wraps a VK fast login button so that an outside click listener hears every tap before the VK
 * button handles it. The init block adds the VK button first, then a plain view constrained to the
 * same four edges. Because that view is added second, it lies on top and receives the touches. Its
 * click goes to onClick, which calls the stored listener and then performClick on the VK button.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.ui.fastloginbutton.VkFastLoginButton

/**
 * Кнопка VK, поверх которой лежит прозрачный оверлей: он перехватывает клики,
 * передаёт их внешнему слушателю и затем нажимает саму кнопку VK
 */
class VkFastLoginButtonWrapper
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

        private var userClickListener: OnClickListener? = null

        private val vkFastLoginButton by lazy {
            VkFastLoginButton(context).apply {
                // Given a generated id because the overlay's four constraints refer to it; without
                // an id they would have nothing to anchor to.
                id = generateViewId()
            }
        }
        private val vkFastLoginButtonOverlay by lazy {
            View(context)
        }

        // Coordinates of the latest touch on the overlay, -1 until the first one.
        private var lastTouchX: Float = -1f
        private var lastTouchY: Float = -1f

        init {
            addView(
                vkFastLoginButton,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
            val overlayLayoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                LayoutParams.MATCH_CONSTRAINT,
            ).apply {
                topToTop = vkFastLoginButton.id
                startToStart = vkFastLoginButton.id
                endToEnd = vkFastLoginButton.id
                bottomToBottom = vkFastLoginButton.id
            }
            addView(
                vkFastLoginButtonOverlay,
                overlayLayoutParams,
            )

            vkFastLoginButtonOverlay.setOnClickListener(this)
            vkFastLoginButtonOverlay.setOnTouchListener { v, event ->
                lastTouchX = event.x
                lastTouchY = event.y
                // Returning false leaves the event unconsumed, so the overlay's click listener
                // still fires.
                false
            }
        }

        override fun onClick(v: View) {
            // The listener receives the overlay view, not this wrapper.
            userClickListener?.onClick(v)
            vkFastLoginButton.performClick()
        }

        override fun setOnClickListener(l: OnClickListener?) {
            // Only stores the listener, so taps reach it through the overlay and onClick rather
            // than through the layout itself.
            userClickListener = l
        }
    }
