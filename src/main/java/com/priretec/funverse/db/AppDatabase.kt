package com.priretec.funverse.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.priretec.funverse.MyApplication
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatSummaryBean
import com.priretec.funverse.bean.LongSummaryBean
import com.priretec.funverse.bean.MessageHasLong

/**
 * 本地聊天数据库（文件名 app_database）：聊天消息、总结记录、图像消息、长期记忆、消息长期记忆标记五张表。
 * Room finds the generated AppDatabase_Impl by name. One instance serves the whole process; it is
 * opened on the application context the first time it is asked for, so MyApplication.onCreate
 * must have run by then.
 */
@Database(
    entities = [
        ChatMsgBean::class, ChatSummaryBean::class, ChatImageMsgBean::class,
        LongSummaryBean::class, MessageHasLong::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {
        /** MainActivity uploads the file under this name (getDatabasePath). */
        private const val DB_NAME = "app_database"

        @Volatile
        private var db: AppDatabase? = null

        /**
         * Builds the database on first use. The lock makes concurrent first calls share one
         * instance.
         */
        fun getInstance(): AppDatabase {
            return db ?: synchronized(this) {
                db ?: Room.databaseBuilder(
                    MyApplication.instance.applicationContext,
                    AppDatabase::class.java,
                    DB_NAME
                ).build().also { db = it }
            }
        }

        /** Same instance as getInstance(); the getter is renamed to keep the JVM names apart. */
        @get:JvmName("instance")
        val instance: AppDatabase
            get() = getInstance()
    }
}
