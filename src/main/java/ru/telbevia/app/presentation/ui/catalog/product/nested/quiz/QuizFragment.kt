/*
 * A fragment shows one quiz as a RecyclerView of question, answer and user-answer items, drawn
 * from a view model's state flow. newInstance stores the quiz id and name in arguments, and
 * onCreate uses the id to build the injection component before super.onCreate. That injection
 * supplies the factory the view model is built from. Answer taps, the result and back buttons, the
 * close menu item and the system back press are each turned into an action for handleAction.
 * Loading or Content states are rendered, and ShowError side effects become toasts.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentQuizBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizContract.Action
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizContract.ScreenState
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizContract.SideEffect
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizViewModel
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.answer.AnswerItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.question.QuestionItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.result.UsersAnswersItem
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.insets.applyInsets

class QuizFragment : BaseFragment() {

    companion object {

        private const val ARG_QUIZ_ID = "ARG_QUIZ_ID"
        private const val ARG_QUIZ_NAME = "ARG_QUIZ_NAME"

        /**
         * Sets both arguments that quizId and quizName require; a fragment made any other way
         * throws when either is first read.
         */
        fun newInstance(quizId: Int, quizName: String) = QuizFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_QUIZ_ID, quizId)
                putString(ARG_QUIZ_NAME, quizName)
            }
        }
    }

    /**
     * Filled by inject in onCreate; it must be set before viewModel is first touched, or the
     * lateinit access throws.
     */
    @Inject lateinit var factory: QuizViewModel.QuizViewModelFactory.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentQuizBinding? = null
    /**
     * Read lazily because resources need an attached context; these offsets are used only by the
     * item decoration.
     */
    private val dimen12: Int by lazy {
        resources.getDimenPixelSizeRes(R.dimen.dimen_12)
    }
    private val dimen16: Int by lazy {
        resources.getDimenPixelSizeRes(R.dimen.dimen_16)
    }
    private val dimen20: Int by lazy {
        resources.getDimenPixelSizeRes(R.dimen.dimen_20)
    }
    /**
     * Reads the argument once and throws IllegalArgumentException if it is missing or not an Int.
     */
    private val quizId: Int by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_QUIZ_ID)
        if (value !is Int) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_QUIZ_ID\" from type ${Int::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }
    /**
     * An empty name passes this check; setupToolbar then skips setting the title.
     */
    private val quizName: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_QUIZ_NAME)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_QUIZ_NAME\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }
    private val binding: FragmentQuizBinding get() = _binding!!

    /**
     * The factory lambda runs on first access, which happens only after onCreate has injected the
     * factory.
     */
    private val viewModel: QuizViewModel by viewModels { factory.build() }
    /**
     * Built with the fragment, so it outlives each view; the answer delegate sends the tapped
     * position as ChooseAnswer.
     */
    private val delegationAdapter = asyncListDifferDelegationAdapter(
        QuestionItem.createDelegate(),
        AnswerItem.createDelegate { position -> viewModel.handleAction(Action.ChooseAnswer(position)) },
        UsersAnswersItem.delegate()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields are ready when restored state is handled;
        // reading quizId here also fails early on missing arguments.
        App.appComponent
            .getQuizBuilder()
            .setRouter(router)
            .setQuizId(quizId)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentQuizBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter so it no longer holds the destroyed RecyclerView.
        binding.rvItems.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupToolbar()
        observeState()
    }

    private fun observeState() {
        // Collects from CREATED onward, so the screen keeps rendering while the view exists but is
        // stopped.
        viewModel.state.collectOnLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { state ->
            renderScreenState(state)
        }
        viewModel.sideEffects.collectOnLifecycle(viewLifecycleOwner) { sideEffect ->
            when (sideEffect) {
                is SideEffect.ShowError -> showShortToast(sideEffect.message)
            }
        }
    }

    private fun setupRecycler() = with(binding) {
        rvItems.adapter = delegationAdapter
        rvItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Position 0 gets a 20-unit bottom gap and every other item gets 12, so the
                // question stands apart from the answers; every item gets 16 on both sides.
                val itemPosition = parent.getChildAdapterPosition(view)
                outRect.right = dimen16
                outRect.left = dimen16
                if (itemPosition == 0) outRect.bottom = dimen20
                else outRect.bottom = dimen12
            }
        })
        // The main button asks for the result, and both back controls request the previous
        // question.
        btnMainAction.setOnClickListener { viewModel.handleAction(Action.ShowResult) }
        btnBackAction.setOnClickListener { viewModel.handleAction(Action.PreviousQuestion) }
        tvBackAction.setOnClickListener { viewModel.handleAction(Action.PreviousQuestion) }
    }

    private fun renderScreenState(screenState: ScreenState) {
        when (screenState) {
            is ScreenState.Loading -> {
                binding.incProgress.root.show()
                binding.rvItems.hideGone()
            }
            is ScreenState.Content -> {
                // A null title leaves the current toolbar title in place, for example the quiz
                // name set in setupToolbar.
                screenState.title?.let { binding.tlToolbar.configure(it) }
                binding.incProgress.root.hideGone()
                binding.rvItems.show()
                // Items that are not Diffable are dropped silently before diffing.
                delegationAdapter.submitList(screenState.items.filterIsInstance<Diffable<*>>())
                // Visibility of the result button and the back group follows the state's flags,
                // and hidden ones take no space.
                binding.btnMainAction.setVisibleOrGone(screenState.showResultBtn)
                binding.gBackAction.setVisibleOrGone(screenState.showPreviousQuestionBtn)
            }
        }
    }

    private fun setupToolbar() {
        quizName.takeIf { it.isNotEmpty() }?.let { quizName ->
            binding.tlToolbar.configure(quizName)
        }
        binding.tlToolbar.inflateMenu(R.menu.close_window)
        // Consumes only the close item, which sends Exit; any other item returns false.
        binding.tlToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_close -> {
                    viewModel.handleAction(Action.Exit)
                    true
                }
                else -> false
            }
        }
    }

    override fun setupInsets() {
        // Adds the status bar inset as toolbar padding so the toolbar content sits below it.
        binding.tlToolbar.applyInsets {
            type(statusBars = true) { padding() }
        }
    }

    /**
     * Always consumes the back press and leaves leaving the screen to the view model's Exit
     * handling.
     */
    override fun onBackPressed(): Boolean = true.also { viewModel.handleAction(Action.Exit) }
}
