// Stand-in for SimpleRatingBar's BaseRatingBar (com.willy.ratingbar, JitPack, not served), built on AppCompatRatingBar: whole stars unless android:stepSize says otherwise, a minimum rating, and a listener told the rating that is tapped.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

open class BaseRatingBar : AppCompatRatingBar {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var minimumStars = 0f
    private var onRatingChangeListener: OnRatingChangeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.ratingBarStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs?.getAttributeValue(ANDROID_NAMESPACE, "stepSize") == null) {
            stepSize = 1f
        }
        setOnRatingBarChangeListener { _, rating, fromUser ->
            // A tap below the minimum snaps back up to it, and the listener hears the minimum.
            if (rating < minimumStars) {
                setRating(minimumStars)
            } else {
                onRatingChangeListener?.onRatingChange(this, rating, fromUser)
            }
        }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        onRatingChangeListener = listener
    }

    /** The lowest rating the bar takes; a lower rating already set is raised to it. */
    fun setMinimumStars(minimumStars: Float) {
        this.minimumStars = minimumStars
        if (rating < minimumStars) {
            rating = minimumStars
        }
    }

    private companion object {
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }
}
