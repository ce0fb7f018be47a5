package xyz.dramenia.ui

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's database: CAMPAIGNS_LIST keeps the server's campaigns (id, priority, the event that
 * starts it, the campaign's JSON).
 */
class ContextService(context: Context) : SQLiteOpenHelper(context, "feedback_sdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE CAMPAIGNS_LIST (CAMPAIGN_ID INTEGER PRIMARY KEY, CAMPAIGN_PRIORITY INTEGER, " +
                "CAMPAIGN_EVENT_NAME TEXT, CAMPAIGN_DATA TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS CAMPAIGNS_LIST")
        onCreate(db)
    }
}
