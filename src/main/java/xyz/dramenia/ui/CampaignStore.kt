/*
 * Keeps the CAMPAIGNS_LIST SQLite table in step with a list of campaign records, and reads stored
 * campaigns back by event name. syncCampaigns takes a snapshot of the stored IDs and deletes the
 * IDs that are not in the incoming list. It then upserts records that carry an event name, changes
 * only the priority of event-less records that already have a row, and finally logs every row left
 * in the table. setAttributes runs on the injected coroutine scope and parses each matching row's
 * CAMPAIGN_DATA JSON into a Campaign for the handler. No transaction wraps the steps, so writes
 * made before a failure stay applied.
 */
package xyz.dramenia.ui

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CampaignStore(
    private val database: ContextService,
    private val logger: EventLogger,
    private val feedbackEventsListener: AnalyticsLogger,
    private val startCampaignJobs: MutableMap<Int, Pair<Job, Job>>,
    private val coroutineScope: CoroutineScope
) {

    // Function to synchronize the campaigns
    fun syncCampaigns(campaignsList: List<CampaignRecord>) {
        // Step 1: Delete campaigns not in the new list
        val currentCampaignIdList = mutableListOf<Int>()
        database.readableDatabase.query(
            "CAMPAIGNS_LIST",
            arrayOf("CAMPAIGN_ID"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // This snapshot is taken before any write, so the check at step 3 sees which rows
                // existed before this sync.
                currentCampaignIdList.add(cursor.getInt(0))
            }
        }
        for (id: Int in currentCampaignIdList) {
            // An ID survives only if some incoming record has it. For example, stored {1, 2, 3}
            // and incoming {2, 4} delete 1 and 3, and an empty incoming list deletes every row.
            if (id !in campaignsList.map { campaign -> campaign.campaignId }) {
                database.writableDatabase.delete(
                    "CAMPAIGNS_LIST",
                    "CAMPAIGN_ID=?",
                    arrayOf(id.toString())
                )
            }
        }
        for (campaign in campaignsList) {
            // Step 2: Insert or replace campaigns
            if (campaign.eventName != null) {
                // Insert
                val contentValuesCampaign = ContentValues().apply {
                    put("CAMPAIGN_ID", campaign.campaignId)
                    put("CAMPAIGN_PRIORITY", campaign.priority)
                    put("CAMPAIGN_EVENT_NAME", campaign.eventName)
                    put("CAMPAIGN_DATA", campaign.data)
                }
                // With CONFLICT_REPLACE, a row that breaks a uniqueness constraint is removed and
                // the new values are inserted, instead of the insert failing.
                database.writableDatabase.insertWithOnConflict(
                    "CAMPAIGNS_LIST",
                    null,
                    contentValuesCampaign,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // Step 3: Update campaign priority if campaign is not contain event
            else {
                // Update
                val contentValuesCampaignPriority = ContentValues().apply {
                    put("CAMPAIGN_PRIORITY", campaign.priority)
                }
                // An event-less record with a new ID gets no row at all. Only a row that existed
                // before the sync has its priority changed, and its stored event name and data are
                // kept.
                if (currentCampaignIdList.contains(campaign.campaignId)) {
                    database.writableDatabase.update(
                        "CAMPAIGNS_LIST",
                        contentValuesCampaignPriority,
                        "CAMPAIGN_ID=?",
                        arrayOf(campaign.campaignId.toString())
                    )
                }
            }
        }
        // Check campaigns list
        val campaignsResultList = mutableListOf<Triple<Int, Int, String?>>()
        database.readableDatabase.query(
            "CAMPAIGNS_LIST",
            arrayOf("CAMPAIGN_ID", "CAMPAIGN_PRIORITY", "CAMPAIGN_EVENT_NAME"),
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // CAMPAIGN_EVENT_NAME can be NULL in the table, so the third value is nullable.
                campaignsResultList.add(
                    Triple(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(2)
                    )
                )
            }
        }
        // One log entry is written per row, so the log shows the table as it stands after this
        // sync.
        for (campaign: Triple<Int, Int, String?> in campaignsResultList) {
            logger.log(
                LogMessage.CAMPAIGN_RESULT,
                campaign.first.toString(),
                campaign.second.toString(),
                campaign.third
            )
        }
    }


    /**
     * Reads the stored campaigns started by [eventName] and hands them to [handler] in the store's
     * scope; none stored gives an empty list.
     */
    fun setAttributes(eventName: String, handler: suspend (List<Campaign>) -> Unit) {
        // The query and the parsing run inside the launched coroutine, on whatever dispatcher the
        // scope uses, and the caller returns at once.
        coroutineScope.launch {
            val campaigns = mutableListOf<Campaign>()
            database.readableDatabase.query(
                "CAMPAIGNS_LIST",
                arrayOf("CAMPAIGN_DATA"),
                "CAMPAIGN_EVENT_NAME=?",
                arrayOf(eventName),
                null,
                null,
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // If any row holds malformed JSON, Gson throws here, the coroutine ends, and
                    // the handler is never called.
                    campaigns.add(Gson().fromJson(cursor.getString(0), Campaign::class.java))
                }
            }
            // The handler is called exactly once for each setAttributes call, even when nothing
            // matched.
            handler(campaigns)
        }
    }
}
