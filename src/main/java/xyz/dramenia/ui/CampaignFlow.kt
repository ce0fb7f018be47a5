/*
 * Runs a campaign's page flow. It holds the items of the page on screen, re-checks SHOW transforms
 * when a field changes, and on a button press picks a TRANSITION transform that opens a URL, loads
 * another page or ends the campaign. setItems takes each new page's items and first copies the old
 * page's field states into previousFields, a list shared by every CampaignFlow instance, so
 * conditions can still see earlier answers; reset clears that list. setState sends buttons to
 * navigation and every other item to applyShowTransforms. Results go out through the
 * PagesCallback, and scrolling only works once bindState has supplied a ScrollState.
 */
package xyz.dramenia.ui

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.ScrollState

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.FieldResult
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.PageType
import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformAction
import feedback.shared.sdk.api.network.entities.TransformData
import feedback.shared.sdk.api.network.entities.TransformRule
import feedback.shared.sdk.api.network.entities.TransformType

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * campaignProperties is mutable because a URL or DEEPLINK transition copies into it every
 * globalProperties entry whose key it lacks, so the caller's map changes too.
 */
class CampaignFlow(
    private val currentCampaignInfo: CampaignInfo,
    private val campaignPages: CampaignPages,
    private val pageResultListener: PagesCallback,
    private val compositeDisposable: CompositeDisposable,
    private val currentActivityHelper: ActivityHelper,
    private val globalProperties: Map<String, String>,
    private val campaignProperties: MutableMap<String, String>,
    internal val coroutineScope: CoroutineScope
) : ScrollController {

    /**
     * Stays null until bindState runs; until then every scroll request here does nothing.
     */
    private var scrollState: ScrollState? = null
    /**
     * Holds the current page's items, plus the privacy item once one has been registered.
     */
    private val fields: ArrayList<FieldComposable> = arrayListOf()
    private var privacyField: FieldComposable? = null
    /**
     * Set only when setItems handles a REGULAR page, and sent with every PageResult built
     * afterwards.
     */
    private var allRequiredFilled: Boolean = false
    /**
     * Stays 0 unless a URL or DEEPLINK transition sets it to 1; reset sends it in the languageId
     * slot.
     */
    private var elapsedSeconds = 0

    /**
     * Scrolls relative to the current position: with value 300 and item 50 it scrolls to 350. The
     * trailing let turns the launched Job into Unit.
     */
    override fun scrollTo(item: Int): Unit = coroutineScope.launch {
        scrollState?.let {
            it.scrollTo(it.value+item)
        }
    }.let {}

    override fun bindState(scrollState: ScrollState) {
        this.scrollState = scrollState
    }

    /**
     * Only input items with at least one value become FieldResults, so an answer left empty is
     * absent from the result rather than sent as empty.
     */
    private fun buildPageResult(taskEnd: Int, languageId: Int): PageResult {
        val fieldResult =
            fields.filter {
                // Display-only items and the button never carry answers, so they are dropped
                // before collecting.
                it.content.itemType !in listOf(
                    ScreenItemType.Privacy,
                    ScreenItemType.Image,
                    ScreenItemType.Text,
                    ScreenItemType.Header,
                    ScreenItemType.Button)
            }.toList().fold(

                arrayListOf<FieldResult>()
            ) { fieldResultList, field ->
                if (field.result.values.isNotEmpty()) {
                    fieldResultList.add(
                        FieldResult.fromFeedbackFieldResult(field.result)
                    )
                }
                fieldResultList
            }

        // The page id is read at build time, so this must run before the current page changes.
        return PageResult(

            this@CampaignFlow.campaignPages.currentPage().id,
            taskEnd,
            fieldResult,
            languageId,
            allRequiredFilled
        )
    }

    /**
     * Recomputes filled from the transforms that target this field; onScenario is passed down to
     * isValid and fires for each condition that gets checked.
     */
    private fun evaluateField(field: FieldComposable, onScenario: ((matched:Boolean, scenarioId: String)-> Unit)? = null){
        val previousValid = field.filled
        field.filled = isValid(field, onScenario)
        // With an email reply channel, the privacy item simply mirrors the email field's filled
        // flag.
        if (field.content.itemType == ScreenItemType.Email && privacyField?.content?.fieldPrivacy?.transformType == ReplyChannel.Email) {
            privacyField?.filled = field.filled
        }
        // Only a change from filled to unfilled cascades, so fields that depend on this one are
        // re-checked too. This can recurse through chains of SHOW transforms.
        if (previousValid && !field.filled) {
            applyShowTransforms(field)
        }
    }

    /**
     * Finds SHOW transforms with a condition on this field's title and re-checks each target
     * field, matched by title against the transform's value.
     */
    private fun applyShowTransforms(field: FieldComposable) {
        val transforms = getTransforms()
        transforms
            .filter { it.to.action == TransformAction.SHOW }
            .filter { transform ->
                transform.scenarios.any { scenario ->
                    scenario.conditions
                        .map { it.from.field }
                        .contains(field.content.title)
                }
            }
            .forEach { transform ->
                val dependentField = fields.firstOrNull { it.content.title == transform.to.value }
                // A target title with no field on the current page is skipped.
                dependentField?.let { dependent ->
                    when (dependent.content.itemType) {
                        ScreenItemType.Button -> updateFieldValue(dependent)
                        else -> evaluateField(dependent) { matched, scenarioId ->
                            if (matched) {
                                // Keeps scenarioIds free of duplicates. Because the callback fires
                                // per condition, the last call for a scenario decides whether its
                                // id stays.
                                if (!field.result.scenarioIds.contains(scenarioId)) {
                                    field.result.scenarioIds.add(scenarioId)
                                }
                            } else {
                                field.result.scenarioIds.remove(scenarioId)
                            }
                        }
                    }
                }
            }
        // The listener is told about the change even when no transform matched.
        pageResultListener.onPageChanged(field)
    }

    /**
     * A campaign with no transforms yields an empty array, so every lookup below finds nothing.
     */
    private fun getTransforms(): Array<Transform> = currentCampaignInfo.transforms?.toTypedArray() ?: arrayOf()
    private fun updateFieldValue(field: FieldComposable){
        field.filled = isValid(field)
    }

    /**
     * A condition with no transform data never matches. strictMatch only matters for UNFILLED.
     */
    private fun pairMatches(pair: Pair<FieldItemsState, TransformData?>, strictMatch: Boolean): Boolean {
        val transformData = pair.second ?: return false
        val fieldItemState = pair.first
        return when (transformData.rule) {
            // Order does not matter but duplicates do: value [b, a] matches values [a, b], while
            // [a, a] does not match [a].
            TransformRule.EQUAL -> transformData.value.toTypedArray().sortedArray() contentEquals fieldItemState.values.toTypedArray().sortedArray()
            TransformRule.FILLED -> fieldItemState.values.isNotEmpty()
            // True if any expected value is present: [x, a] against [a] matches. An empty expected
            // list never matches.
            TransformRule.CONTAIN -> transformData.value.any()  { fieldItemState.values.contains(it)}
            // Without strictMatch an empty field never matches UNFILLED, so from isValid, which
            // passes false by default, UNFILLED conditions always fail.
            TransformRule.UNFILLED -> strictMatch && fieldItemState.values.isEmpty()
            else -> false
        }
    }

    /**
     * A field counts as filled when some scenario of some targeting transform has all its
     * condition pairs matching. A field with no targeting transforms is never filled.
     */
    private fun isValid(field: FieldComposable, onScenario: ((matched: Boolean, scenarioId: String) -> Unit)? = null, strictMatch: Boolean = false): Boolean {
        return getTransforms().findTransformsFor(field)
            .map { transform ->
                val list = previousFields.union(fields.toFieldItems()).toList()
                transform.getScenariosFor(list)
                    .map { scenario ->

                        // Stops at the first condition that does not match
                        scenario.getConditionPairs(list)
                            .all { pair ->
                                val match = pairMatches(pair, strictMatch)
                                // The callback runs before the result is known to the outer any,
                                // so it fires for every scenario that gets checked, not only the
                                // first that matches.
                                onScenario?.invoke(match, scenario.id)
                                match
                            }
                    }
                    .contains(true)
            }
            .contains(true)
    }

    /**
     * Sends a final PageResult with taskEnd 1, then clears the shared history of earlier pages.
     */
    override fun reset() {
        pageResultListener.onPageLoaded(
            "",
            buildPageResult(
                taskEnd = 1,
                languageId = elapsedSeconds
            )
        )
        // previousFields lives in the companion object, so this clears it for every instance.
        previousFields.clear()
    }

    /**
     * A list containing a privacy item only registers that item; the rest of that list is ignored
     * and the current items stay.
     */
    override fun setItems(fields: List<FieldComposable>) {

        // The first privacy item found picks which branch runs.
        val privacyItem = fields.firstOrNull { it.content.itemType == ScreenItemType.Privacy }
        if (privacyItem == null) {
            // Save current fields as previous before updating
            previousFields.addAll(this.fields.toFieldItems())

            // Always replace the field list when new items are set
            this.fields.clear()
            // Items added here are not re-read from the caller, so later changes to the passed
            // list have no effect.
            this.fields.addAll(fields)

            // Ensure privacy field is included if defined
            val privacy = privacyField
            // Keeps the registered privacy item on every later page.
            if (privacy != null && !this.fields.contains(privacy)) {
                this.fields.add(privacy)
            }
            // Each SHOW target of type BUTTON or FIELD is re-checked against the current answers,
            // so its filled flag reflects the new page at once.
            val transforms = getTransforms()
            // Re-evaluate all fields that are targets of SHOW transforms
            this.fields.forEach { field ->
                val needsEvaluation = transforms.any { tr ->
                    tr.to.action == TransformAction.SHOW &&
                    (tr.to.type == TransformType.BUTTON || tr.to.type == TransformType.FIELD) &&
                    tr.to.value == field.content.title
                }
                if (needsEvaluation) {
                    // Buttons are re-checked directly, without the cascade that evaluateField can
                    // start.
                    if (field.content.itemType == ScreenItemType.Button) {
                        updateFieldValue(field)
                    } else {
                        evaluateField(field)
                    }
                }
            }


            // Scrolls to the first item's vertical offset; this reads the passed list, not
            // this.fields.
            coroutineScope.launch {
                scrollState?.let {
                        val posY:Int = fields.first().offset.y.toInt()
                        it.scrollTo(posY)

                }
            }

            when (campaignPages.currentPage().type) {
                // On a REGULAR page, press the button automatically when no input field is filled
                PageType.REGULAR -> {
                    // Despite the name, this keeps every input item whether or not it is marked
                    // required.
                    val requiredFields = this.fields
                        .filter { field ->
                            field.content.itemType !in setOf(
                                ScreenItemType.Privacy,
                                ScreenItemType.Image,
                                ScreenItemType.Text,
                                ScreenItemType.Header,
                                ScreenItemType.Button)
                        }
                    // With three input items and none filled this is true. With no input items it
                    // is false, so a page of only text and a button is not pressed automatically.
                    val isEmptyRequiredFilled =
                        if (requiredFields.isEmpty()) false
                        else requiredFields.filter { it.filled }.isEmpty()

                    // The first button is pressed through setState, so navigation runs as if the
                    // user had tapped it.
                    if (isEmptyRequiredFilled) {
                        allRequiredFilled = true
                        this.fields
                            .firstOrNull { field -> field.content.itemType == ScreenItemType.Button  }
                            ?.let(::setState)
                    } else {
                        allRequiredFilled = false
                    }
                }

                PageType.LAST -> {

                    // Autoclose only starts when no required item is filled yet without values,
                    // the same check a button press uses.
                    if (! this.fields.any { field ->
                            field.content.requirement?.isRequired == true &&
                                    field.filled &&
                                    field.result.values.isEmpty()
                        }) {
                        val delay = currentCampaignInfo.autoclose?.toInt()

                        // A missing, zero or negative autoclose value means the page stays open.
                        if (delay != null && delay > 0) {
                            // The timer goes into compositeDisposable, so disposing it cancels the
                            // pending close.
                            compositeDisposable.add(Completable.timer(delay.toLong(), TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    FinishCampaign(this)
                                })


                        }
                    }

                }

                else -> {}
            }


        } else {

            // Keeping the privacy item in a field lets the next setItems add it back after
            // replacing the list.
            privacyField = privacyItem
            // Copies the email field's current filled flag so the privacy item starts in step with
            // it.
            if (privacyItem.content.fieldPrivacy?.transformType == ReplyChannel.Email) {
                this.fields.firstOrNull { it.content.itemType == ScreenItemType.Email }?.let {
                    privacyItem.filled = it.filled

                }
            }
            // The contains check stops the privacy item from being added twice when it is
            // registered again.
            if (!this.fields.contains(privacyItem)) this.fields.add(privacyItem)
        }
    }

    /**
     * A button press triggers navigation; any other item only re-runs the SHOW transforms that
     * depend on it.
     */
    override fun setState(fromField: FieldComposable) {
        when (fromField.content.itemType) {
            ScreenItemType.Button -> {
                // True when some required item is filled yet has no values; this blocks
                // navigation.
                val isEmpty = fields
                    .filter { it.content.requirement?.isRequired == true }
                    .any { requiredField -> requiredField.filled && requiredField.result.values.isEmpty() }

                // A required, filled field without values stops navigation; showError gets true
                // exactly for those empty fields.
                if (isEmpty) {
                    fields.forEach { requiredField ->
                        if(requiredField.content.requirement?.isRequired == true && requiredField.filled)
                            requiredField.showError(requiredField.result.values.isEmpty())
                    }

                    // Scroll to the first focused required field
                    val focusedField = fields.firstOrNull { requiredField ->
                        requiredField.content.requirement?.isRequired == true && requiredField.focused
                    }
                    // With no required item focused, nothing scrolls.
                    if (focusedField != null) {
                        coroutineScope.launch {
                            scrollState?.scrollTo(focusedField.offset.y.toInt())
                        }
                    }


                    // Returns without notifying the listener, so the page stays as it is.
                    return
                }

                val page = campaignPages.currentPage()
                // Only TRANSITION transforms with a condition on the current page id are
                // candidates.
                val list = getTransforms()
                    .filter { it.to.action == TransformAction.TRANSITION }
                    .filter { transform ->
                        transform.scenarios.any { scenario ->
                            scenario.conditions
                                .map { it.from.page }
                                .contains(page.id)
                        }
                    }


                // The first candidate in TransformComparator order whose scenario matches wins, so
                // that ordering sets the priority.
                val transition = list
                    .sortedWith(TransformComparator())
                    .firstOrNull { transform ->
                        val knownFields = previousFields.union(fields.toFieldItems()).toList()
                        // A scenario is kept when every condition field is known, or when at least
                        // one condition has no field.
                        transform.scenarios
                            .filter {
                                val list = knownFields.map { it.key }
                                val from = it.conditions
                                    .map {it.from.field }
                                    from.all { it != null && list.contains(it) } || it.conditions.any { it.from.field == null  }
                            }
                            .any { scenario ->
                                val conditionPairs = scenario.conditions.mapNotNull { map ->
                                    if (map.transformData == null) {
                                        // A condition without transform data becomes an empty
                                        // UNFILLED pair, which matches under strict checking, so
                                        // such conditions always pass.
                                        FieldItemsState("", ScreenItemType.Comment) to (TransformData(
                                            rule = TransformRule.UNFILLED,
                                            value = emptyList()
                                        ))
                                    } else {
                                        // Conditions naming an unknown field are dropped; a
                                        // scenario left with no pairs passes, since all() is true
                                        // on an empty list.
                                        knownFields.firstOrNull { it.key == map.from.field }?.let { state -> state to map.transformData }
                                    }
                                }

                                // Strict matching lets UNFILLED conditions match empty fields
                                // here, unlike in isValid.
                                conditionPairs.all { pair -> pairMatches(pair, true) }
                           }
                    }
                if (transition != null) {

                    // The target type decides whether to leave the app, load a page or do nothing.
                    when (transition.to.type) {
                        TransformType.URL, TransformType.DEEPLINK -> {

                            try {
                                val uri =
                                    Uri.parse(transition.to.value)
                                val newBuilder = uri.buildUpon()
                                transition.to.queryParams?.apply {
                                    // Device parameters are appended before the user properties.
                                    with(DeviceQueryParams) { newBuilder.appendDeviceParams(system.toTypedArray()) }

                                    // Campaign values take priority; global ones only fill in
                                    // missing keys.
                                    globalProperties.forEach { (key, value) ->
                                        if (!campaignProperties.containsKey(key)) {
                                            campaignProperties[key] = value
                                        }
                                    }


                                        user.toTypedArray().forEach {
                                            // A user parameter with no property value is still
                                            // sent, as "nodata".
                                            val text = campaignProperties[it]?: "nodata"
                                            newBuilder.appendQueryParameter(it, text)
                                        }


                                }

                                val newUri = newBuilder.build()
                                // If the activity is no longer held, no intent is started, but the
                                // campaign still ends below.
                                val activity = currentActivityHelper.activityRef.get()
                                if (activity != null) {
                                    activity.startActivity(Intent(Intent.ACTION_VIEW, newUri))
                                }
                            } catch (e: Exception) {
                                // A parse or launch error is only printed; the campaign still
                                // ends.
                                e.printStackTrace()
                            }
                            elapsedSeconds = 1
                            // The campaign ends whether or not the link opened.
                            FinishCampaign(this)

                        }

                        TransformType.PAGE -> {
                        // On the LAST page, a PAGE transition ends the campaign instead of loading
                        // the target.
                        if (campaignPages.currentPage().type == PageType.LAST) {
                                FinishCampaign(this)
                            } else {
                                // The transform's value is passed as the id of the page to load.
                                pageResultListener.onPageLoaded(
                                    transition.to.value,
                                    buildPageResult(0, 0)
                                )
                            }
                        }

                        else -> {

                        }
                    }

                } else {

                    // With no matching transition, the LAST page ends the campaign.
                    if (campaignPages.currentPage().type == PageType.LAST) {
                        FinishCampaign(this)
                        return
                    }

                    // An empty page id is sent with the result, leaving the choice of the next
                    // page to the listener.
                    pageResultListener.onPageLoaded(
                        "",
                        buildPageResult(0, 0)
                    )
                }

            }
            else -> {
                // Any non-button change re-checks its dependents and notifies the listener.
                applyShowTransforms(fromField)
            }
        }
    }

    companion object {
        /**
         * Grows with each setItems call that replaces the page and is emptied only by reset.
         */
        private val previousFields = arrayListOf<FieldItemsState>()
        /**
         * Ending a campaign is reported only through the listener's onError.
         */
        private fun FinishCampaign(x: CampaignFlow) {
            x.pageResultListener.onError()
        }
    }
}
