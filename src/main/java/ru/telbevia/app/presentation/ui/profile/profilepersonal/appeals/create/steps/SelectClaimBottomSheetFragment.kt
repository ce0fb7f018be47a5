/*
 * A bottom-sheet dialog step that lists claim options as radio rows and passes the user's choice
 * to a Moxy presenter, which drives the sheet back through showItems, loading and error callbacks.
 * Dagger injection in onCreate runs before super.onCreate, so the injected presenter is already
 * set when Moxy calls providePresenter. showItems maps (item, selected) pairs through
 * contentBuilder into RadioItems and submits them to a diffing adapter. The view binding lives
 * only between onCreateView and onDestroyView. Analytics events go out on view setup, back/exit
 * taps, category clicks and dismissal.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField
import ru.telbevia.app.databinding.BottomAppealCreateStepBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectClaimDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectClaimDialogPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.ItemContentBuilder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates.RadioItem
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

class SelectClaimBottomSheetFragment : BaseStepFragment(), SelectClaimDialogContract.View {

    companion object {
        /**
         * The flag is stored in the fragment arguments under "ARG_IS_SINGLE", so it survives the
         * system recreating the fragment.
         */
        fun newInstance(runAsSingleStep: Boolean) =
            SelectClaimBottomSheetFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean("ARG_IS_SINGLE", runAsSingleStep)
                }
            }
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Dagger fills this field, and providePresenter hands the same instance to Moxy, so Moxy never
     * builds its own presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectClaimDialogPresenter

    /**
     * Lazy, so it is first built after injection has set presenter and analytics. A row click
     * reports the item to the presenter first and then logs the claim category.
     */
    private val adapter by lazy {
        asyncListDifferDelegationAdapter(
            RadioItem.createDelegate(
                onClick = { item: SelectClaimStepContract.Item ->
                    presenter.onItemSelected(item)
                    analytics.trackClaim(EventField.ClickChooseAppealCategory.CATEGORY.CLAIM.value)
                }
            )
        )
    }

    private var binding: BottomAppealCreateStepBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so presenter callbacks that reach
     * it outside that window crash.
     */
    private val requireBinding: BottomAppealCreateStepBinding
        get() = binding!!

    /**
     * Each pair becomes one RadioItem whose id is idProvider(item.id) and whose data is the item
     * itself. For example, three pairs where only the second is true yield three rows with only
     * the second checked.
     */
    private val contentBuilder by lazy {
        ItemContentBuilder<List<Pair<SelectClaimStepContract.Item, Boolean>>, String> { state, idProvider ->
            state.map { (item, selected) ->
                RadioItem(
                    id = idProvider(item.id),
                    isSelected = selected,
                    title = item.name,
                    data = item
                )
            }
        }
    }

    private fun initViews() = with(requireBinding) {
        analytics.trackScreenSwitch(EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.CLAIM.value)
        commitButtonViewDelegate.connectWithoutProvider(
            view = saveButton,
            presenter = presenter,
        )
        backButtonViewDelegate.bindButtons(
            back = closeIcon,
            exit = exitIcon,
            presenter = presenter,
            listener = {
                analytics.trackScreen(
                    screenName = EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.CLAIM
                )
            }
        )
        // makeInvisible keeps the close icon's layout space, so the header does not shift between
        // single-step and multi-step runs.
        if (!this@SelectClaimBottomSheetFragment.runAsSingleStep) {
            closeIcon.makeInvisible()
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The check runs only when the scroll state changes, so isDraggable is recomputed as a
            // scroll starts or settles, not on every scrolled pixel. If the layout manager is not
            // a LinearLayoutManager, the flag is left as it was.
            items.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The sheet can only be dragged while the list is scrolled to its top
                        (recyclerView.layoutManager as? LinearLayoutManager)?.also { layoutManager ->
                            this@apply.isDraggable = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                        }
                    }
                }
            )
        }
        items.also { recycler ->
            recycler.isNestedScrollingEnabled = false
            recycler.adapter = adapter
        }
        title.text = getString(R.string.create_appeal_claim_title)
    }

    @ProvidePresenter
    internal fun providePresenter(): SelectClaimDialogPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent
            .getCreateAppealStepBuilder()
            .setRouter(router)
            .setLocalRouter(createRouter())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is inflated without the container; the dialog attaches the returned view
        // itself.
        binding = BottomAppealCreateStepBinding.inflate(
            InflateExtensionsUtils.layoutInflater(requireContext())
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, and any later requireBinding access throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun showItems(items: List<Pair<SelectClaimStepContract.Item, Boolean>>) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Only Diffable entries reach the adapter; any builder output that is not Diffable is
        // dropped without notice.
        adapter.submitList(contentBuilder.build(items).filterIsInstance<Diffable<*>>())
    }

    override fun hideConfirmButton() {
        // Along with hiding the save button, the list gets a white background, which keeps the
        // area under the rows consistent once the button is gone.
        requireBinding.saveButton.hideGone()
        requireBinding.items.setBackgroundResource(R.color.white_FFFFFF)
    }

    override fun showLoading() {
        requireBinding.progress.show()
    }

    override fun hideLoading() {
        requireBinding.progress.hideGone()
    }

    override fun showError(message: String) {
        showShortToast(message)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The presenter is told to exit before the base cancel handling runs. This covers back
        // presses and outside taps that cancel the sheet.
        presenter.onExit()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including one that follows onCancel, so the dismiss event is
        // sent after the presenter's exit handling.
        super.onDismiss(dialog)
        analytics.trackDismissOnce(
            screenName = EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.CLAIM,
        )
    }
}
