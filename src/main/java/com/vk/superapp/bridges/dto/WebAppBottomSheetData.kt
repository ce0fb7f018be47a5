/*
 * Describes a web app bottom sheet: an optional tag, icon sources, title, message, up to three
 * titled buttons and a cancel listener. The constructor is private, so instances come only from
 * Builder. Builder's chained setters fill its private fields, and build copies them into a new
 * object. Any field never set stays null.
 */
package com.vk.superapp.bridges.dto

import android.graphics.drawable.Drawable

/**
 * Every property is nullable, so a sheet built without calling any setter has only null
 * properties.
 */
class WebAppBottomSheetData private constructor(
    val tag: String?,
    val icon: Drawable?,
    val iconRes: Int?,
    val iconUrl: String?,
    val isCircle: Boolean?,
    val title: CharSequence?,
    val message: CharSequence?,
    val button1: WebAppBottomSheetButtonInfo?,
    val button2: WebAppBottomSheetButtonInfo?,
    val button3: WebAppBottomSheetButtonInfo?,
    val cancelListener: OnCancelListener?
) {

    interface OnClickListener {
        fun onClick()
        fun onDismiss()
        fun onCancel()
    }

    /**
     * Pairs a required button title with the listener for that button. As a data class, two infos
     * with equal title and listener compare equal.
     */
    data class WebAppBottomSheetButtonInfo(
        val title: CharSequence,
        val clickListener: OnButtonClickedListener,
    )

    interface OnButtonClickedListener {
        fun onClick()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    /**
     * Each setter returns this Builder through apply, so calls can be chained. Calling a setter
     * again overwrites the earlier value.
     */
    class Builder {
        private var tag: String? = null
        private var icon: Drawable? = null
        private var iconRes: Int? = null
        private var iconUrl: String? = null
        private var isCircle : Boolean? = null
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var button1: WebAppBottomSheetButtonInfo? = null
        private var button2: WebAppBottomSheetButtonInfo? = null
        private var button3: WebAppBottomSheetButtonInfo? = null
        private var cancelListener: OnCancelListener? = null


        fun setTag(tag: String) = apply {
            this.tag = tag
        }

        fun setIconRes(iconRes: Int) = apply {
            this.iconRes = iconRes
        }

        /**
         * Sets the URL and the circle flag together, so a later call replaces both, even with
         * nulls.
         */
        fun setIconUrl(iconUrl: String?,isCircle: Boolean?) = apply {
            this.iconUrl = iconUrl
            this.isCircle = isCircle
        }

        fun setTitle(title: CharSequence?) = apply {
            this.title = title
        }

        fun setMessage(message: CharSequence?) = apply {
            this.message = message
        }

        /**
         * Wraps the title and listener into a WebAppBottomSheetButtonInfo for the first slot;
         * setButton2 and setButton3 do the same for their slots.
         */
        fun setButton1(
            title: CharSequence,
            listener: OnButtonClickedListener
        ) = apply {
            this.button1 = WebAppBottomSheetButtonInfo(title, listener)
        }

        fun setButton2(
            title: CharSequence,
            listener: OnButtonClickedListener
        ) = apply {
            this.button2 = WebAppBottomSheetButtonInfo(title, listener)
        }

        fun setButton3(
            title: CharSequence,
            listener: OnButtonClickedListener
        ) = apply {
            this.button3 = WebAppBottomSheetButtonInfo(title, listener)
        }

        fun setCancelListener(onCancelListener: OnCancelListener?) = apply {
            this.cancelListener = onCancelListener
        }

        /**
         * Reads the current fields without clearing them, so build can be called again to get
         * another sheet with the same values. Setter calls made after a build do not change sheets
         * already built.
         */
        fun build(): WebAppBottomSheetData {
            return WebAppBottomSheetData(
                tag = tag,
                icon = icon,
                iconRes = iconRes,
                iconUrl = iconUrl,
                isCircle = isCircle,
                title = title,
                message = message,
                button1 = button1,
                button2 = button2,
                button3 = button3,
                cancelListener = cancelListener
            )
        }
    }

}
