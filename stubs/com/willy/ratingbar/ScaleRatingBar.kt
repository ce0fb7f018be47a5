// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar, JitPack, not served): the rating bar the layouts use; it behaves as BaseRatingBar.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet

open class ScaleRatingBar : BaseRatingBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
