/*
 * Suspends while reading the message summary stored for robot ID "117" through the AppDatabase
 * singleton's message DAO.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.db.AppDatabase

suspend fun uploadDatabaseTask() {
    val dao = AppDatabase.instance.messageDao()
    val summary = dao.getSummaryByRobotId("117")
}
