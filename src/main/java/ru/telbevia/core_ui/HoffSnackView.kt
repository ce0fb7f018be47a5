/*
 * Renders a dismissible message bar: inflates its layout, reads XML attributes straight into
 * backing fields, then renders everything in updateUi, which each public property setter calls
 * again. updateUi applies one of two color themes, title and subtitle text, the start icon loaded
 * through Coil, close-icon visibility and subtitle underline. show() sets the texts, fades the
 * container in and can post hideRunnable for auto-dismiss; clicks on the container or close icon
 * remove that runnable before fading out and calling their listener.
 */
package ru.telbevia.core_ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest

class HoffSnackView constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayoutCompat(context, attrs) {

    // Поля для управления UI элементами
    private var container: ConstraintLayout? = null
    /**
     * Looked up once in initViews; every use goes through ?., so an id missing from the layout
     * just leaves that part untouched.
     */
    private var titleView: AppCompatTextView? = null
    private var subtitleView: AppCompatTextView? = null
    private var startIconView: AppCompatImageView? = null
    private var closeIconView: AppCompatImageView? = null

    // Свойства, управляющие состоянием UI
    private var _hoffTheme: Int = 0
    /**
     * Backing fields are written directly while reading attributes so the setters' updateUi runs
     * only once, at the end of initViews.
     */
    private var _hoffTitle: CharSequence? = ""
    private var _hoffSubtitle: String = "" // Нельзя null
    private var _linkEnabled: Boolean = false
    private var _iconEnabled: Boolean = true
    private var _iconCloseEnabled: Boolean = true
    private var _startIconDrawableId: Int = -1

    /**
     * Every setter re-runs all of updateUi, including a new Coil request, so setting several
     * properties repeats that work each time.
     */
    var hoffTheme: Int
        get() = _hoffTheme
        set(value) { _hoffTheme = value; updateUi() }
    var hoffTitle: CharSequence?
        get() = _hoffTitle
        set(value) { _hoffTitle = value; updateUi() }
    var hoffSubtitle: String
        get() = _hoffSubtitle
        set(value) { _hoffSubtitle = value; updateUi() }
    var linkEnabled: Boolean
        get() = _linkEnabled
        set(value) { _linkEnabled = value; updateUi() }
    var iconEnabled: Boolean
        get() = _iconEnabled
        set(value) { _iconEnabled = value; updateUi() }
    var iconCloseEnabled: Boolean
        get() = _iconCloseEnabled
        set(value) { _iconCloseEnabled = value; updateUi() }
    var startIconDrawableId: Int
        get() = _startIconDrawableId
        set(value) { _startIconDrawableId = value; updateUi() }
    /**
     * Plain property with no updateUi call: a new value shows only at the next render. When
     * non-null it replaces startIconDrawableId as the icon source and the start icon is left
     * untinted.
     */
    var imageSource: Any? = null
    private var closeClickListener: (() -> Unit)? = null
    private var linkClickListener: (() -> Unit)? = null

    /**
     * The XML subtitle, kept apart so show() without a subtitle restores it even after setSubtitle
     * changed hoffSubtitle.
     */
    private var defaultSubtitle: String = ""

    /**
     * Posted on the container by show(duration); because it runs dismiss, the close listener also
     * fires for timed hides.
     */
    private val hideRunnable = Runnable {
        dismiss()
    }

    init {
        initViews(attrs, 0)
    }

    private fun initViews(attrs: AttributeSet?, defStyle: Int) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.b, this, true)
        container = rootView.findViewById(R.id.q)
        titleView = rootView.findViewById(R.id.v)
        subtitleView = rootView.findViewById(R.id.t)
        startIconView = rootView.findViewById(R.id.e)
        closeIconView = rootView.findViewById(R.id.b)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.m, defStyle, 0)
            _hoffTheme = typedArray.getInt(R.styleable.m_o, 0)
            _hoffTitle = typedArray.getText(R.styleable.m_p)
            defaultSubtitle = typedArray.getString(R.styleable.m_n) ?: ""
            _hoffSubtitle = typedArray.getString(R.styleable.m_n) ?: ""
            _linkEnabled = typedArray.getBoolean(R.styleable.m_s, false)
            _iconEnabled = typedArray.getBoolean(R.styleable.m_r, true)
            _iconCloseEnabled = typedArray.getBoolean(R.styleable.m_q, true)
            _startIconDrawableId = typedArray.getResourceId(R.styleable.m_t, R.drawable.e)
            // The TypedArray must be recycled after the last read.
            typedArray.recycle()
        }

        container?.setOnClickListener { onLinkClicked(it) }
        closeIconView?.setOnClickListener { onCloseClicked(it) }

        updateUi()
    }

    /**
     * Removes any pending auto-hide first so a timed dismiss cannot run later and call the close
     * listener after this manual close.
     */
    private fun onLinkClicked(view: View) {
        container?.removeCallbacks(hideRunnable)
        container?.fadeOutGone()
        linkClickListener?.invoke()
    }

    private fun onCloseClicked(view: View) {
        container?.removeCallbacks(hideRunnable)
        container?.fadeOutGone()
        closeClickListener?.invoke()
    }

    private fun updateUi() {
        // Only themes 0 and 1 are styled; any other value keeps whatever background and colors
        // were applied before.
        when (hoffTheme) {
            0 -> {
                container?.setBackgroundResource(R.drawable.a)
                titleView?.setTextColor(context.getColorFromRes(R.color.v))
                subtitleView?.setTextColor(context.getColorFromRes(R.color.v))
                startIconView?.imageTintList = if (imageSource == null) {
                    ColorStateList.valueOf(context.getColorFromRes(R.color.v))
                } else null
                closeIconView?.imageTintList =
                    ColorStateList.valueOf(context.getColorFromRes(R.color.v))
            }
            1 -> {
                container?.setBackgroundResource(R.drawable.b)
                titleView?.setTextColor(context.getColorFromRes(R.color.t))
                subtitleView?.setTextColor(context.getColorFromRes(R.color.t))
                startIconView?.imageTintList = if (imageSource == null) {
                    ColorStateList.valueOf(context.getColorFromRes(R.color.b))
                } else null
                closeIconView?.imageTintList =
                    ColorStateList.valueOf(context.getColorFromRes(R.color.b))
            }
        }

        if (hoffTitle.isNullOrEmpty()) {
            titleView?.text = ""
        } else {
            titleView?.text = hoffTitle
        }

        if (hoffSubtitle.isNotNullOrEmpty()) {
            subtitleView?.show()
            subtitleView?.text = hoffSubtitle
        } else {
           subtitleView?.hideGone()
           subtitleView?.text = ""
        }

        if (iconEnabled) {
            startIconView?.show()

            // A non-null imageSource is loaded at a fixed size from a dimension resource, with an
            // error drawable if loading fails; otherwise the resource id itself goes through Coil,
            // so the icon is set asynchronously either way.
            if (imageSource != null) {
                startIconView?.let { iconView ->
                    val imageLoader = Coil.imageLoader(iconView.context)
                    val request = ImageRequest.Builder(iconView.context)
                        .data(imageSource)
                        .target(iconView)
                        .apply {
                            size((resources.getDimensionPixelSize(R.dimen.i)))
                            error(R.drawable.c)
                        }.build()

                        imageLoader.enqueue(request)
                }
            } else {
                startIconView?.let { iconView ->
                    val imageLoader = Coil.imageLoader(iconView.context)
                    val request = ImageRequest.Builder(iconView.context)
                        .data(startIconDrawableId)
                        .target(iconView)
                        .build()
                    imageLoader.enqueue(request)
                }
            }

        } else {
            startIconView?.hideGone()
        }

        if (iconCloseEnabled) {
            closeIconView?.show()
        } else {
            closeIconView?.hideGone()
        }

        subtitleView?.paint?.isUnderlineText = linkEnabled

        this.invalidate()
    }

    fun show(
        duration: Long? = null,
        title: CharSequence? = null,
        subtitle: String? = null,
    ) {
        // Title falls back to the current title, subtitle to the XML default rather than the
        // current one; each setter triggers its own updateUi.
        setTitle(title ?: hoffTitle ?: "")
        setSubtitle(subtitle ?: defaultSubtitle)

        container?.fadeIn()

        // A null duration posts nothing and leaves any timer from an earlier call pending;
        // otherwise the earlier timer is removed first, so repeated calls restart it.
        duration?.let {
            container?.let {
                it.removeCallbacks(hideRunnable)
                it.postDelayed(hideRunnable, duration)
            }
        }
    }

    /**
     * Leaves any posted hideRunnable in place, so a timer from show() can still run this again
     * later.
     */
    fun dismiss() {
        container?.hideWithFade()
        closeClickListener?.invoke()
    }

    /**
     * Replaces any earlier listener; only one close and one link listener are kept.
     */
    fun setOnCloseClickListener(listener: () -> Unit) {
        closeClickListener = listener
    }

    fun setOnLinkClickListener(listener: () -> Unit) {
        linkClickListener = listener
    }

    fun setTitle(text: CharSequence) {
        hoffTitle = text
    }

    fun setSubtitle(text: String) {
        hoffSubtitle = text
    }

    companion object
}
