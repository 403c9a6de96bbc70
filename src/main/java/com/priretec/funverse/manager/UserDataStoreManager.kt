/*
 * Keeps settings about operation dialogs as JSON values, one set per user, in a store whose name
 * gets the user id added when someone is logged in. Each property delegate picks its store once,
 * when the single instance is built. So after a login or logout, update() must drop the instance
 * for the next get() to bind to the current user.
 */
package com.priretec.funverse.manager

import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.DataStoreTools

/**
 * 用户 jsonProperty（区分用户 ID）
 */
class UserDataStoreManager private constructor() {

    /**
     * Each delegate is built while the instance is constructed and reads UserManager.isLogin at
     * that moment, so its store name stays fixed for this instance.
     */
    var operationDialogShowTimeList by userJsonProperty<HashMap<String, Long>>(
        object : com.alibaba.fastjson.TypeReference<HashMap<String, Long>>() {},
        hashMapOf()
    )

    var operationDialogShowList by userJsonProperty<List<String>>(
        object : com.alibaba.fastjson.TypeReference<List<String>>() {},
        arrayListOf()
    )

    var operationDialogShowPageList by userJsonProperty<HashMap<String, List<String>>>(
        object : com.alibaba.fastjson.TypeReference<HashMap<String, List<String>>>() {},
        hashMapOf()
    )

    /**
     * 用户 jsonProperty（区分用户 ID）
     */
    private fun <T> userJsonProperty(
        type: TypeReference<T>,
        default: T,
        key: String? = null
    ): DataStoreTools.MMKVJsonProperty<T> {
        val userManager = UserManager
        // A logged-in user with id 42 gets the store "AppCommonStore42", while logged-out use goes
        // to "AppCommonStore".
        return if (userManager.isLogin) {
            DataStoreTools.MMKVJsonProperty(
                type,
                default,
                key,
                "AppCommonStore" + userManager.userId
            )
        } else {
            DataStoreTools.MMKVJsonProperty(
                type,
                default,
                key,
                "AppCommonStore"
            )
        }
    }
    private fun <T> userProperty(default: T, key: String? = null): DataStoreTools.MMKVCommonProperty<T> {
        val userManager = UserManager
        return if (userManager.isLogin) {
            DataStoreTools.MMKVCommonProperty(
                default,
                key,
                "AppCommonStore" + userManager.userId
            )
        } else {
            DataStoreTools.MMKVCommonProperty(
                default,
                key,
                "AppCommonStore"
            )
        }
    }

    companion object {
        @Volatile
        private var instance: UserDataStoreManager? = null

        /**
         * The second null test inside the lock keeps two threads that both passed the first test
         * from each building an instance.
         */
        private fun getInstance() = instance ?: synchronized(UserDataStoreManager::class) {
            instance ?: UserDataStoreManager().also { instance = it }
        }

        @Synchronized
        fun get() = getInstance()

        /**
         * The next get() rebuilds the instance and reads the login state again.
         */
        fun update() {
            instance = null
        }
    }
}
