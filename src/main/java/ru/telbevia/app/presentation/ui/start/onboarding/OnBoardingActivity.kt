/*
 * Runs the first-launch slide sequence. The presenter supplies slides through updateSlides, which
 * builds the pager, button handlers and page callback, and clickNext decides whether to advance,
 * ask for a permission or finish. Notification slides send the Next press through the presenter,
 * and the view callbacks showNotificationsPrompt and showNotificationsEnabled continue the flow.
 * Geolocation slides ask for location once, guarded by locationRequested, while autoAdvance
 * records whether the answer should end onboarding or move one page on. currentPosition lets
 * notifyPageSelected tell forward from backward moves for analytics.
 */
package ru.telbevia.app.presentation.ui.start.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import kotlin.math.abs
import moxy.presenter.InjectPresenter
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ActivityOnBoardingBinding
import ru.telbevia.app.domain.global.models.OnboardingModel
import ru.telbevia.app.domain.global.models.UsageRequestType
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.mvp.onboarding.OnboardingPresenter
import ru.telbevia.app.presentation.mvp.onboarding.OnboardingView
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.areAllChannelsEnabledForActivity
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForActivity
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.OnBoardingAction
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets
import ru.telbevia.services.push.PushWrapper

class OnBoardingActivity : BaseActivity(), OnboardingView {
    private var _binding: ActivityOnBoardingBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = requireNotNull(_binding)

    @InjectPresenter
    lateinit var presenter: OnboardingPresenter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Both outcomes end in clickNext(true), which advances only while the pager still shows the
     * notification slide; a denial also shows a toast and refreshes the push token.
     */
    private val notificationPermissionLauncher = requestPermissionsForActivity(
        notificationPermissions,
        eventGranted = {
            analytics.trackAnswer(EventValue.Answer.YES)
            clickNext(true)
        },
        eventElse = {
            this.showShortToast(R.string.turn_notification_permission_denial_error)
            analytics.trackAnswer(EventValue.Answer.NO)
            PushWrapper.actualizeToken(PushWrapper.TriggeredBy.ONBOARDING_NOTIFICATION_SLIDE)
            clickNext(true)
        }
    )
    /**
     * Kept as a Lazy so the controller is looked up from window only on first use, after the
     * window exists.
     */
    private val insetsControllerLazy =
        lazy { WindowCompat.getInsetsController(window, window.decorView) }
    private val insetsController: WindowInsetsControllerCompat? by insetsControllerLazy

    /**
     * Registered while the activity is constructed, because the activity result API requires
     * registration before the activity starts.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    /**
     * Set before the first location request, so geolocation is asked at most once per activity
     * instance.
     */
    private var locationRequested = false
    /**
     * True means the location answer finishes onboarding; false means it moves to the next slide.
     */
    private var autoAdvance = true
    /**
     * -1 means no page has been selected yet, so the first selection tracks no NEXT or SHOW.
     */
    private var currentPosition = -1
    private var slides: List<OnboardingModel> = emptyList()

    private fun finishOnboarding() {
        // currentPosition is zero-based, so the reported slide number is one higher.
        analytics.trackOnBoardingAction(currentPosition + 1, OnBoardingAction.FINAL)
        // Cleared before leaving, so onboarding is not shown again on later launches.
        preferenceStorage.isFirstLaunch = false
        val i = Intent(this, MainActivity::class.java)
        startActivity(i)
        finish()
    }

    private fun requestLocationPermission() {
        locationRequested = true
        // When the permission is already granted, no dialog is shown and the flow continues at
        // once, as if the user had answered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            if (autoAdvance) {
                finishOnboarding()
            } else {
                // checkGeoPermission=true makes clickNext advance only if the pager still shows
                // the geolocation slide.
                clickNext(false, true)
            }
        } else {
            analytics.trackPaymentErrorShown()
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (!granted) {
            // Only a denial is stored; a grant leaves the stored flag as it was.
            preferenceStorage.onboardingGeoDenied = true
        }

        val answer =
            if (granted) EventValue.Answer.YES else EventValue.Answer.NO
        analytics.trackAnswerOnEntry(answer, true)

        if (autoAdvance) {
            finishOnboarding()
        } else {
            clickNext(false, true)
        }
    }

    companion object {
        private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun showNotificationsPrompt() {
        // POST_NOTIFICATIONS is requested at runtime only from API 33 (TIRAMISU); on older
        // versions the slide just advances.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            analytics.trackNotificationPermissionRequest()
            notificationPermissionLauncher.launch(notificationPermissions)
        } else {
            clickNext(true)
        }
    }

    override fun showNotificationsEnabled() {
        clickNext(true)
    }

    override fun clickNext(
        checkNotifPermission: Boolean,
        checkGeoPermission: Boolean
    ) {
        val viewPager = binding.layoutOnboarding.viewPager
        // With no adapter, lastIndex is -1, so any position counts as the last page.
        val lastIndex = (viewPager.adapter?.itemCount ?: 0) - 1
        val currentSlide = slides.getOrNull(viewPager.currentItem)
        // When a permission flag is set, the call is dropped unless the shown slide matches that
        // permission type, so a late answer after a swipe does nothing; for example,
        // clickNext(true) on a geolocation slide returns at once.
        if (checkNotifPermission && currentSlide?.usageRequestType != UsageRequestType.NOTIFICATION.value ||
            checkGeoPermission && currentSlide?.usageRequestType != UsageRequestType.GEOLOCATION.value
        ) return

        if (viewPager.currentItem < lastIndex) {
            // An unasked geolocation slide keeps the page and requests permission with
            // autoAdvance=false; the answer comes back as clickNext(false, true), which then
            // advances because locationRequested is now true.
            if (currentSlide?.usageRequestType == UsageRequestType.GEOLOCATION.value) {
                if (!locationRequested) {
                    autoAdvance = false
                    requestLocationPermission()
                } else {
                    viewPager.currentItem++
                }
            } else {
                viewPager.currentItem++
            }
        } else {
            // NEXT is tracked here for the last page, because no page change follows that would
            // track it.
            analytics.trackOnBoardingAction(
                number = viewPager.currentItem + 1,
                action = OnBoardingAction.NEXT
            )
            // An unasked geolocation slide on the last page asks first, with autoAdvance=true, so
            // the answer finishes onboarding.
            if (!locationRequested && currentSlide?.usageRequestType == UsageRequestType.GEOLOCATION.value) {
                autoAdvance = true
                requestLocationPermission()
            } else {
                finishOnboarding()
            }
        }
    }

    fun providePresenter(): OnboardingPresenter = presenter

    override fun updateSlides(slides: List<OnboardingModel>) {
        this.slides = slides

        // START is tracked only when there is at least one slide.
        if (slides.isNotEmpty()) trackStart()

        insetsController?.isAppearanceLightStatusBars = true
        with(binding.layoutOnboarding) {
            root.show()

            viewPager.adapter = OnBoardingAdapter(screenWidth = Utils.getScreenWidth(this@OnBoardingActivity), screenHeight = Utils.getScreenHeight(this@OnBoardingActivity), slides = slides)

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The slide's own button text is used, or the default title when it is null.
                    nextButton.text =
                        slides[position].buttonText
                            ?: getString(R.string.onboarding_next_button_title)
                    notifyPageSelected(position)
                }
            })

            // Position is the page's offset from the centred page in page widths. Pages in between
            // are shifted back by that offset so they stay in place and fade; for example,
            // position 0.25 gives alpha 0.75. Pages at one width or more are pushed away and
            // hidden.
            viewPager.setPageTransformer { page, position ->
                page.translationX = when {
                    position <= -1f || position >= 1f -> page.width * position
                    position == 0f -> page.width * position
                    else -> page.width * -position
                }
                page.alpha = when {
                    position <= -1f || position >= 1f -> 0f
                    position == 0f -> 1f
                    else -> 1f - abs(position)
                }
            }

            nextButton.setOnClickListener {
                val currentSlide = slides.getOrNull(viewPager.currentItem)
                // Notification slides pass the current all-channels-enabled state to the presenter
                // instead of advancing here.
                if (currentSlide?.usageRequestType == UsageRequestType.NOTIFICATION.value) {
                    presenter.checkNotificationsState(this@OnBoardingActivity.areAllChannelsEnabledForActivity())
                } else {
                    clickNext(false)
                }
            }
            // Skip tracks the visible slide number and ends onboarding from any page.
            skipButton.setOnClickListener {
                analytics.trackOnBoardingAction(
                    number = viewPager.currentItem + 1,
                    action = OnBoardingAction.SKIP
                )
                finishOnboarding()
            }

            pageIndicator.attachTo(viewPager)
        }
    }

    private fun notifyPageSelected(position: Int) {
        val pagesAmount = position + 1
        // Selecting the same page again tracks nothing.
        if (currentPosition != position) {
            // On a forward move by swipe or button, NEXT is tracked for the page that was left,
            // and that page's permission step runs, because a swipe bypasses the Next button.
            if (currentPosition < position && currentPosition != -1) {
                analytics.trackOnBoardingAction(
                    number = currentPosition + 1,
                    action = OnBoardingAction.NEXT
                )
                val currentSlide = slides.getOrNull(currentPosition)
                when (currentSlide?.usageRequestType) {
                    UsageRequestType.NOTIFICATION.value -> presenter.checkNotificationsState(this.areAllChannelsEnabledForActivity())
                    UsageRequestType.GEOLOCATION.value -> {
                        // After a swipe past an unasked geolocation slide, the later answer calls
                        // clickNext(false, true), which returns because the pager now shows a
                        // different slide.
                        if (!locationRequested) {
                            autoAdvance = false
                            requestLocationPermission()
                        }
                    }
                }
                analytics.trackOnBoardingAction(
                    number = pagesAmount,
                    action = OnBoardingAction.SHOW
                )
            } else if (currentPosition > position) {
                // position + 2 is the one-based number of the page left after stepping back by
                // one; for example, going from index 2 to 1 reports page 3.
                analytics.trackOnBoardingAction(
                    number = position + 2,
                    action = OnBoardingAction.PREVIOUS
                )
                analytics.trackOnBoardingAction(
                    number = pagesAmount,
                    action = OnBoardingAction.SHOW
                )
            }
        }
        currentPosition = position
    }

    private fun trackStart() {
        analytics.trackOnBoardingAction(
            number = 1,
            action = OnBoardingAction.START
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analytics is set before anything in the base
        // setup or later callbacks reads it.
        App.appComponent.injectOnBoardingActivity(this)
        super.onCreate(savedInstanceState)
        _binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root gets padding for the navigation bar, and the Next button gets a margin for the
        // status bar.
        binding.root.applyInsets {
            type(navigationBars = true) {
                padding()
            }
        }
        with(binding.layoutOnboarding.nextButton) {
            this.applyInsets {
                type(statusBars = true) {
                    margin()
                }
            }
        }
        analytics.trackPageIncrement(PageType.OnBoarding, false)
    }
}
