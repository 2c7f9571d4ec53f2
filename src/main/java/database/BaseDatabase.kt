/*
 * The base of the app's Room databases (OnlineNoticeDB): it opens the database its configuration
 * names through the configured SQLite helper at version 1, and clearAllTables empties every table
 * of the database but SQLite's and Room's own.
 */
package database

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class BaseDatabase : RoomDatabase() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                })
                .build()
        )

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        val tables = ArrayList<String>()
        db.query(
            "SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name NOT LIKE ? AND name != ?",
            arrayOf<Any?>("table", "sqlite_%", "room_%", "android_metadata")
        ).use { cursor ->
            while (cursor.moveToNext()) tables.add(cursor.getString(0))
        }
        tables.forEach { db.execSQL("DELETE FROM `$it`") }
    }
}
