/*
 * Shows the confirmation screen after feedback is sent. It picks the title, image, subtitle and
 * toolbar text from a FeedbackType name stored in the arguments under "from", plus an optional map
 * of overrides. newInstance writes both arguments. init reads them back to fill the content,
 * configure the toolbar and set up the button. Both the toolbar close item and the main button end
 * in onBackPressed, which exits through the router. In onCreate, dependencies are injected from
 * the reviews-and-questions component before the base class runs.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentQuestionSuccessBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.insets.applyInsets

class QuestionSuccessFragment : BaseFragment() {


    @Inject
    lateinit var analytics: Analytics

    private var binding: FragmentQuestionSuccessBinding? = null
    /**
     * Valid only between onCreateView and the end of the view's life; outside that window the !!
     * throws.
     */
    private val bnd: FragmentQuestionSuccessBinding get() = binding!!

    /**
     * Computed once and cached. From API 33 it uses the typed getSerializable overload; below that
     * it uses the untyped one. If the stored value is missing or is not a HashMap, the safe cast
     * yields null.
     */
    private val additionalParams: HashMap<String, Any>? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_ADDITIONAL_PARAMS, HashMap::class.java) as? HashMap<String, Any>
            } else {
                it.getSerializable(ARG_ADDITIONAL_PARAMS) as? HashMap<String, Any>
            }
        }
    }


    private fun bindFeedbackContent() {
        // Without a "from" argument the layout keeps its inflated defaults. A name that matches no
        // FeedbackType makes valueOf throw IllegalArgumentException.
        arguments?.getString("from")?.let {
            bnd.apply {
                when (FeedbackType.valueOf(it)) {
                    FeedbackType.QUESTION -> {
                        successAnswerTitle.text = getString(R.string.question_success_title)
                        successImage.setImageResource(R.drawable.ic_answer_success)
                        successAnswerSubtitle.text = getString(R.string.question_success_subtitle)
                    }

                    // Both review-reply types share the same title, star image and subtitle.
                    FeedbackType.REVIEW_ANSWER, FeedbackType.REVIEW_COMMENT_ANSWER -> {
                        successAnswerTitle.text = getString(R.string.answer_success_title)
                        successImage.setImageResource(R.drawable.ic_star_shining)
                        successAnswerSubtitle.text = getString(R.string.review_comment_success_subtitle)
                    }

                    FeedbackType.REVIEW -> {
                        successAnswerTitle.text = getString(R.string.review_success_title)
                        successImage.setImageResource(R.drawable.ic_star_shining)
                        successAnswerSubtitle.text = getString(R.string.review_success_subtitle_new)
                    }
                    else -> {
                        successAnswerTitle.text = getString(R.string.answer_success_title)
                        successImage.setImageResource(R.drawable.ic_answer_success)
                        successAnswerSubtitle.text = getString(R.string.answer_success_subtitle)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        // Precedence is: a String under "ARG_TOOLBAR_TITLE" in the map, then a title chosen by
        // feedback type, then an empty string. For example, a map holding "ARG_TOOLBAR_TITLE" to 5
        // fails the String cast, so the type-based title is used instead.
        val title = additionalParams?.get("ARG_TOOLBAR_TITLE")?.let {
            it as? String
        } ?: arguments?.getString("from")?.let {
            when (FeedbackType.valueOf(it)) {
                FeedbackType.REVIEW -> getString(R.string.success_review_toolbar_title)
                FeedbackType.REVIEW_ANSWER -> getString(R.string.success_review_answer_toolbar_title)
                FeedbackType.REVIEW_COMMENT_ANSWER -> getString(R.string.success_review_comment_toolbar_title)
                FeedbackType.QUESTION -> getString(R.string.success_question_toolbar_title)
                else -> getString(R.string.success_answer_toolbar_title)
            }
        } ?: ""
        // Null when the map is absent or the value is not a String.
        val subtitle =
            additionalParams?.get("ARG_TOOLBAR_SUBTITLE")?.let { it as? String }
        // The back button is hidden, so the close menu item inflated next is the toolbar's way
        // out.
        bnd.toolbar.configure(title, subtitle, true, backButtonVisible = false)
        bnd.toolbar.inflateMenu(R.menu.close_window)

        bnd.toolbar.setOnMenuItemClickListener(::onToolbarMenuItemClick)
    }


    /**
     * Only action_close is handled. Returning false for other items leaves them unconsumed.
     */
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    private fun setupAnswerButton() {
        // The button text is replaced only when the map supplies a String under "ARG_BTN_TEXT";
        // otherwise the layout text stays.
        additionalParams?.get("ARG_BTN_TEXT")?.let { it as? String }
            ?.let { bnd.successAnswerBtn.text = it }
        bnd.successAnswerBtn.setOnClickListener(::onAnswerButtonClick)
    }

    private fun onAnswerButtonClick(view: View) {
        onBackPressed()
    }

    override fun init() {
        super.init()
        // Content, toolbar and button setup all read bnd, so init must run after onCreateView.
        bindFeedbackContent()
        setupToolbar()
        setupAnswerButton()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // Every visit is reported as a QuestionSuccess page view, whatever isTabBarClicked is.
        analytics.trackPageView(PageType.QuestionSuccess, true)
    }


    override fun setupInsets() {
        bnd.toolbar.run {
            applyInsets {
                type(statusBars = true) {
                    padding()
                }
            }
        }
    }

    /**
     * Shared exit path for the system back key, the toolbar close item and the main button; it
     * always reports the event as handled.
     */
    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val myCustomTrace = FirebasePerformance.startTrace("onCreateQuestions")
        // Injection must come before super.onCreate so that analytics is set before the base
        // class's creation logic runs.
        App.appComponent
            .getReviewsAndQuestionsBuilder()
            .setRouter(router)
            .setFragment(this)
            .build()
            .injectQuestionSuccess(this)
        super.onCreate(savedInstanceState)
        myCustomTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionSuccessBinding.inflate(inflater, container, false)
        return bnd.root
    }

    companion object {
        private const val ARG_ADDITIONAL_PARAMS = "ARG_ADDITIONAL_PARAMS"
        fun newInstance(
            from: FeedbackType,
            map: HashMap<String, Any>?
        ) =
            QuestionSuccessFragment().apply {
                // FeedbackType is stored as its name and parsed back with valueOf. A null map is
                // stored as null, which leaves additionalParams null.
                arguments = bundleOf("from" to from.name, ARG_ADDITIONAL_PARAMS to map)
            }
    }

}
