/*
 * Chooses which campaign to start by ranking campaigns by ascending priority and testing each
 * one's trigger attributes against the values from the ValuesProvider. Non-LIST rules are checked
 * locally through ruleMatches and its range helpers, and the first passing candidate without a
 * LIST rule is taken. Candidates with LIST rules are gathered and sent together in one
 * checkAttributes request, whose answer can replace the local pick. The outcome, selected or not,
 * is written to the EventLogger.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.AttributeRule
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CheckAttributesResponse
import feedback.shared.sdk.api.network.entities.TargetingAttribute
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  Get list of campaigns, feedback attributes and network api interface to filter the campaign by priority and attributes
 */
class CampaignSelector(
    private val campaigns: List<Campaign>,
    private val feedbackAttributes: ValuesProvider,
    private val networkApi: FeedbackApiClient,
    private val logEvents: EventLogger
) {

    /**
     *  Return the first campaign, ordered by priority, that matches the given attributes
     */
    suspend fun selectCampaign(): Campaign? {

        var result: Campaign? = null

        var errorEnum = LogMessage.CAMPAIGN_START_ATTRIBUTES_NOT_VALID
        var targetingValue = ""

        // Shared across all LIST candidates: ids accumulate, and attribute values with the same
        // name from later candidates overwrite earlier ones.
        val listAttrCampaignIds = mutableListOf<Int>()
        val listAttrNameValues: MutableMap<String, String> = mutableMapOf()

        val attributes = feedbackAttributes.values

        // Lower priority values come first, so the loop stops at the best-ranked local match.
        for (candidate in campaigns.sortedWith(CampaignPriorityComparator())) {
            val targeting = candidate.campaignInfo.targeting
            val trigger = targeting.trigger
            val triggerAttributes = trigger?.attributes ?: listOf()
            val triggerValue = trigger?.value ?: ""

            // A campaign needing more attributes than were supplied cannot match them all, so it
            // is skipped before any name checks.
            if (triggerAttributes.size > attributes.size)
                continue

            // Reaching here with no supplied attributes means the trigger also has none, because
            // any trigger attribute would have been skipped above.
            if(attributes.size == 0) {
                result = candidate
                break
            }

            if(triggerAttributes.isEmpty()) {
                result = candidate
                break
            }

            // Every trigger attribute name must be supplied; a missing one rejects the candidate
            // without evaluating its rules.
            val areAttributesMatching = triggerAttributes
                .map{ attributes.containsKey(it.attributeName) }.all { it }
            if(!areAttributesMatching) continue

            // LIST rules are excluded here because ruleMatches returns false for them; they are
            // settled by the server below.
            val areRulesMatching = triggerAttributes
                .filter{ it.rule != AttributeRule.LIST }
                .map{ ruleMatches(it, attributes) }.all { it }
            if(!areRulesMatching) continue

            val list = triggerAttributes
                .filter{ it.rule == AttributeRule.LIST }

            // A LIST candidate is not chosen locally, and the loop keeps going, so targetingValue
            // ends up holding the last collected candidate's trigger value.
            if(list.isNotEmpty()) {
                listAttrNameValues.putAll(
                    list.map {
                        Pair(it.attributeName, attributes[it.attributeName].toString())
                    }.toMap())
                listAttrCampaignIds.add(candidate.campaignId)
                targetingValue = triggerValue
            }
            else {
                result = candidate
                break
            }
        }

        // This runs even when the loop already picked a non-LIST candidate; a positive answer then
        // replaces that pick, while a negative one keeps it.
        if(listAttrCampaignIds.isNotEmpty()) {
            // A failed request leaves this default, so checkAttributes is false and the not-valid
            // event is logged.
            var response = CheckAttributesResponse(0, false)
            try {
                response = networkApi.checkAttributes(listAttrCampaignIds,
                    listAttrNameValues.map { Pair(it.key,it.value) })
            }
            catch (e: Exception) {
                logEvents.log(errorEnum, targetingValue)
            }
            if(!response.checkAttributes)
                logEvents.log(errorEnum, targetingValue)
            else
                result = campaigns.find { it.campaignId == response.campaignId }
        }

        if(result == null)
            logEvents.log(LogMessage.CAMPAIGN_CANDIDATE_NOT_SELECTED)
        else
            logEvents.log(LogMessage.CAMPAIGN_CANDIDATE_SELECTED, result.campaignId.toString())

        return result
    }

    /**
     * Check post attribute correspondence
     */
    private fun ruleMatches(targetingAttribute: TargetingAttribute, values: Map<String, Any>): Boolean {

        return try {
            when(targetingAttribute.rule) {
                // Compares string forms, so an Int value 5 matches a target value of "5".
                AttributeRule.EQUAL -> {
                    val value = values[targetingAttribute.attributeName]
                    value != null &&
                            targetingAttribute.value == value.toString()
                }
                // Only String values can match, by case-insensitive substring.
                AttributeRule.CONTAIN -> {
                    val value = values[targetingAttribute.attributeName]
                    return value is String &&
                            value.contains(targetingAttribute.value.toString(), ignoreCase = true)
                }
                AttributeRule.NUMBER_RANGE -> numberRangeMatches(targetingAttribute, values)
                AttributeRule.DATE_RANGE -> dateRangeMatches(targetingAttribute, values)
                AttributeRule.LIST -> false
            }
        } catch (e: Exception) {
            // Unparsable bounds or other errors in the helpers count as no match.
            false
        }
    }

    /**
     * Check number attribute value in border
     */
    private fun numberRangeMatches(targetingAttr: TargetingAttribute, values: Map<String, Any>): Boolean {
        val valueFrom = targetingAttr.valueFrom
        val valueTo = targetingAttr.valueTo
        // Bounds are inclusive and optional; with valueFrom "10" and valueTo "20", an Int 15
        // becomes 15.0 and passes both checks. Only Float, Double, Int and Long count as numbers;
        // a missing or non-numeric value fails.
        return (valueFrom == null
                || valueFrom.toDouble() <= (values[targetingAttr.attributeName]?.let {
            when (it) {
                is Float -> it.toDouble()
                is Double -> it
                is Int -> it.toDouble()
                is Long -> it.toDouble()
                else -> return false
            }
        } ?: return false) ) &&
                (valueTo == null
                        || valueTo.toDouble() >= ((values[targetingAttr.attributeName]?.let {
                    // With only an upper bound, a non-numeric value maps to Double.MAX_VALUE so
                    // the comparison fails for any ordinary bound.
                    when (it) {
                        is Float -> it.toDouble()
                        is Double -> it
                        is Int -> it.toDouble()
                        is Long -> it.toDouble()
                        else -> Double.MAX_VALUE
                    }
                } ?: return false)) )
    }


    /**
     * Check date attribute value in border
     */
    private fun dateRangeMatches(targetingAttr: TargetingAttribute, values: Map<String, Any>): Boolean {
        val valueFrom = targetingAttr.valueFrom
        val valueTo = targetingAttr.valueTo
        // The value must be a java.util.Date. Bounds parse to midnight, so a value later on the
        // valueTo day is past the bound and fails.
        return (valueFrom == null
                || parseDate(valueFrom) <= (values[targetingAttr.attributeName]
            ?.let { (it as? Date) ?: return false } ?: return false) ) &&
                (valueTo == null
                        || parseDate(valueTo) >= (values[targetingAttr.attributeName]
                    ?.let { (it as? Date) ?: return false } ?: return false))
    }


    /**
     * Malformed text makes parse throw, which ruleMatches turns into false.
     */
    private fun parseDate(value: String): Date =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(value) ?: throw Exception("Bad string data")


    /**
     *  Orders campaigns by ascending priority
     */
    class CampaignPriorityComparator : Comparator<Campaign> {

        override fun compare(firstCampaign: Campaign, secondCampaign: Campaign): Int {
            // Ascending order: a campaign with priority 1 sorts before one with priority 2.
            return compareValues(firstCampaign.priority, secondCampaign.priority)
        }

    }

}
