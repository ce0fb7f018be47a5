/*
 * Base for the app's Moxy fragments: it turns lifecycle callbacks into a fixed chain of
 * overridable hooks, tracks the soft keyboard and reports it both to hooks and as local
 * broadcasts, and resolves the navigation router from the parent fragment or the activity. The
 * keyboard check runs on each global layout while the fragment's root view, kept as contentView
 * from onViewCreated to onDestroyView, is attached to the window. Two performance traces start on
 * attach and stop at first draw. Subscriptions in disposables are dropped with each view, while
 * hidden-state listeners stay until onDestroy.
 */
package ru.telbevia.app.presentation.global.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpAppCompatFragment
import moxy.MvpView
import ru.telbevia.app.domain.global.enums.TransitionType
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.utills.perfmon.FirstDrawListener
import ru.telbevia.app.presentation.utills.perfmon.OnHiddenChangedListener
import ru.telbevia.app.presentation.utills.perfmon.attachTracer
import ru.telbevia.navigation_api.RouterProvider

abstract class BaseFragment : MvpAppCompatFragment(), MvpView {

    open val screenKey: String = ""

    /**
     * Called from onHiddenChanged before the superclass handles it; cleared only in onDestroy, so
     * they outlive view recreation.
     */
    private val hiddenChangedListeners = mutableListOf<OnHiddenChangedListener>()

    /**
     * The same object getDisposables returns; onDestroyView drops its subscriptions with each
     * view.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Started in onAttach with a name built from the concrete class, and stopped by the first-draw
     * callbacks set up in onViewCreated.
     */
    private var drawingStartTrace: Trace? = null
    private var drawingFinishTrace: Trace? = null

    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { handleKeyboardLayout() }
    /**
     * The root view when it is a ViewGroup, else null, in which case no keyboard tracking is set
     * up.
     */
    private var contentView: ViewGroup? = null

    // The layout listener sits on the window's observer, so it is added and removed only while the
    // view is attached; by onDestroyView the view has already left the window.
    private val keyboardAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = v.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        override fun onViewDetachedFromWindow(v: View) = v.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    // Detects the keyboard from the layout height and broadcasts its state
    private fun handleKeyboardLayout() {
        // The gap between the window root and this fragment's view; with the keyboard open it
        // includes the keyboard, e.g. root 2000 px and view 1200 px give 800.
        val screenHeight: Int = contentView!!.rootView.height
        val keypadHeight = screenHeight - contentView!!.height

        val androidPhoneUi =
            activity?.window?.findViewById<View>(android.R.id.content) as View

        // The content frame's top offset is the part of the gap that is not counted as keyboard.
        val topPadding = androidPhoneUi.top

        val localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())

        // Example with top 80: a gap of 80 or less counts as hidden, a gap of 800 as shown with
        // height 720; this runs on every layout pass, so the same state can be reported many
        // times.
        if (keypadHeight <= topPadding) {
            onKeyboardHidden()
            localBroadcastManager.sendBroadcast(Intent(KEYBOARD_WILL_HIDE))
        } else {
            val realKeyboardHeight = keypadHeight - topPadding
            onKeyboardShown(realKeyboardHeight)

            val intent = Intent(KEYBOARD_WILL_SHOW)
            // Receivers read the height in pixels under KEYBOARD_HEIGHT.
            intent.putExtra(KEYBOARD_HEIGHT, realKeyboardHeight)

            localBroadcastManager.sendBroadcast(intent)
        }
    }

    fun addOnHiddenChangedListener(listener: OnHiddenChangedListener) {
        hiddenChangedListeners.add(listener)
    }

    fun removeOnHiddenChangedListener(listener: OnHiddenChangedListener) {
        hiddenChangedListeners.remove(listener)
    }

    /**
     * Reselection repeats the refresh that onViewCreated performs; an override that skips super
     * loses it.
     */
    open fun onTabSelected(tabPos: Int) {
        refreshContent()
    }

    open fun showProgress(show: Boolean) = Unit

    protected open fun refreshContent() = Unit

    open fun onPrepare() = Unit

    protected open fun onKeyboardShown(keyboardHeight: Int) = Unit

    protected open fun onKeyboardHidden() = Unit

    open fun getHeaderIcon(): AppCompatImageView? = null

    protected fun getDisposables() = disposables

    /**
     * The host activity's full-screen progress; only for screens shown inside MainActivity.
     */
    protected fun progress(): MainActivity = requireActivity() as MainActivity

    open fun onViewReady() = Unit

    open fun onViewDestroyed() = Unit

    open fun onShow() = Unit

    open fun notifyHost() = Unit

    open fun onPageAppear() = Unit

    open fun onPageActivated() = Unit

    open fun onPageDeactivated() = Unit

    open fun onPageVisit(isTabBarClicked: Boolean = false) = Unit

    open fun onPageHidden() = Unit

    /**
     * The screen's own tab was tapped again while this screen is on top.
     */
    open fun onTabReselected(isTabBarClicked: Boolean) = Unit

    open fun switchTab(pos: Int, tag: String = "") {}

    /**
     * Public entry to switchTab, which does nothing unless a subclass overrides it.
     */
    fun selectTab(pos: Int, tag: String = "") = switchTab(pos, tag)

    open fun setBottomNavVisibility(show: Boolean) = Unit

    /**
     * This and showBottomNavigation both route to setBottomNavVisibility, so overriding that one
     * hook covers all three calls.
     */
    open fun showTabBar(show: Boolean) = setBottomNavVisibility(show)

    open fun showBottomNavigation(show: Boolean) = setBottomNavVisibility(show)

    open fun refreshSystemBar(show: Boolean) = Unit

    open fun setActive(isActive: Boolean) = Unit

    open fun showPayBar(isShown: Boolean) = Unit

    protected open fun setupInsets() = Unit

    protected open fun initView() = Unit

    open fun init() = Unit

    /**
     * Prefers the parent fragment's router when the parent is a RouterProvider, else the
     * activity's; throws when detached or when neither provides one.
     */
    val router2: Router
        get() = ((parentFragment as? RouterProvider)?.router
            ?: (activity as RouterProvider).router)

    fun navigateTo(screen: Screen) {
        router2.navigateTo(screen)
    }

    /**
     * Unlike router2, yields null when detached or when the activity is not a RouterProvider.
     */
    val activityRouter: Router?
        get() = (activity as? RouterProvider)?.router

    open fun getTransitionType(): TransitionType = TransitionType.HORIZONTAL

    /**
     * Throws unless the direct parent is a BaseFragment, so a top-level fragment with no parent
     * always throws.
     */
    protected val parentBaseFragment: BaseFragment
        get() = parentFragment as? BaseFragment ?: throw IllegalStateException(
            "Parent fragment should be BaseFragment"
        )

    /**
     * Accepts only the two container types; the message names the actual parent class, or null
     * when there is none.
     */
    protected val flowParentFragment: BaseFragment
        get() = when (val parent = parentFragment) {
            is TabContainerFragment -> parent
            is MainFlowFragment -> parent
            else -> throw IllegalStateException(
                "Parent fragment should be TabContainerFragment or MainFlowFragment, " +
                    "current: ${parent?.javaClass?.name}"
            )
        }

    /**
     * The parent's router2, so it resolves one level further up: the grandparent's router when
     * that is a RouterProvider, else the activity's.
     */
    protected val parentRouter: Router
        get() = parentBaseFragment.router2

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Started before any view exists, so the measured span covers view creation up to the
        // first draw callbacks.
        drawingStartTrace = FirebasePerformance.startTrace("onDrawingStart${this::class.simpleName}")
        drawingFinishTrace = FirebasePerformance.startTrace("onDrawingFinish${this::class.simpleName}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        attachTracer()
        // Runs after attachTracer and before any view is created.
        onPrepare()

        // Adds a breadcrumb to the Crashlytics log that accompanies later crash reports.
        FirebaseCrashlytics.getInstance().log("onCreate $this")
    }

    override fun onDestroy() {
        super.onDestroy()

        hiddenChangedListeners.clear()
    }

    /**
     * Clears rather than disposes; the container lives as long as the fragment, so it stays
     * usable for subscriptions added when the view is created again.
     */
    override fun onDestroyView() {
        contentView?.removeOnAttachStateChangeListener(keyboardAttachListener)
        contentView = null
        getDisposables().clear()
        // Runs after subscriptions are cleared but before the superclass tears the view down.
        onViewDestroyed()

        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        hiddenChangedListeners.forEach { it.onHiddenChanged(hidden) }

        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        // Called on every resume, ahead of super.onResume.
        onShow()

        super.onResume()
    }

    override fun onStop() {
        super.onStop()

        // Hides the soft keyboard whenever the fragment stops, using the focused view's window
        // token.
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // At this point the view is not yet in the window, so the layout listener is added once it
        // attaches.
        contentView = view as? ViewGroup
        contentView?.addOnAttachStateChangeListener(keyboardAttachListener)

        FirstDrawListener.attach(view, object : FirstDrawListener.OnFirstDrawCallback {
            override fun onDrawingStarted() {
                getDrawingStartTrace()?.stop()
            }

            override fun onDrawingFinished() {
                getDrawingFinishTrace()?.stop()
            }
        })

        // Hook order subclasses can rely on: insets, view setup, init, content refresh, ready,
        // then the first page visit with isTabBarClicked false.
        setupInsets()
        initView()
        init()
        refreshContent()
        onViewReady()
        onPageVisit()
    }

    fun getDrawingFinishTrace(): Trace? = drawingFinishTrace

    fun getDrawingStartTrace(): Trace? = drawingStartTrace

    abstract fun onBackPressed(): Boolean

    companion object {

        /**
         * Private, so receivers of these local broadcasts must use the same literal action and
         * extra strings.
         */
        private const val KEYBOARD_WILL_SHOW = "KeyboardWillShow"
        private const val KEYBOARD_HEIGHT = "KeyboardHeight"
        private const val KEYBOARD_WILL_HIDE = "KeyboardWillHide"
    }
}

/**
 * The router of the screen's container (see [BaseFragment.router2]). An extension rather than a
 * member, so that a screen may keep its own field named router (MyInfoFragment's injected Screens).
 */
val BaseFragment.router: Router
    get() = router2
