/*
 * Keeps the current user and their member data in memory and in one CacheStore, and loads the
 * stored JSON on the first read of each. The userInfo getter is the source for the id, token,
 * name, login state and avatar. Updates replace the memory cache and write JSON back to the store.
 * Logout removes both stored entries and clears both caches, so the next read falls back to a new
 * UserInfo().
 */
package com.priretec.funverse.manager

import com.xmxyxl.funverse.R
import com.xy.common.dataStore.CacheStore
import com.priretec.funverse.bean.MemberInfoBean
import com.priretec.funverse.bean.UserInfo
import com.alibaba.fastjson.JSON
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

object UserManager {

    private const val USER_INFO: String = "UserInfo"
    private const val MEMBER_INFO: String = "MemberInfo"

    var cacheUserInfo: UserInfo? = null
    var cacheMemberInfo: MemberInfoBean? = null

    /**
     * The store is opened on first use, and it holds both the user JSON and the member JSON under
     * different keys.
     */
    private val dataStore by lazy {
        createUserInfoStore()
    }

    @JvmStatic
    fun createUserInfoStore(): CacheStore {
        return CacheStore.getCacheStoreWithKey(USER_INFO)
    }

    /**
     * Fetches the user's page (as the me page does) and lays its profile fields over the held
     * user, whose token and the rest stay; calls back with that user, or null when none came.
     */
    fun requestUserInfo(saveUserInfo: Boolean = true, callBack: ((user: UserInfo?) -> Unit)? = null) {
        Request.userDetail(userId).request(showToast = false, onError = { callBack?.invoke(null) }) { detail ->
            val user = detail?.let {
                // A null gender from the page becomes 0, and getMineAvatar maps 0 to the boy
                // avatar.
                userInfo.copy(wx_nick_name = it.wx_nick_name, header_pic = it.header_pic, gender = it.gender ?: 0, user_number = it.user_number)
            }
            if (saveUserInfo) updateUserInfo(user)
            callBack?.invoke(user)
        }
    }

    @get:Synchronized
    val memberInfo: MemberInfoBean?
        get() {
            // Once the member is cached, the store is not read again until logout clears the cache
            // or updateMemberInfo replaces it, and a missing entry leaves null.
            if (cacheMemberInfo != null) return cacheMemberInfo
            val memberInfoString = dataStore.readString(MEMBER_INFO)
            if (memberInfoString != null) JSON.parseObject(memberInfoString, MemberInfoBean::class.java)
                ?.let {
                    cacheMemberInfo = it
                }
            return cacheMemberInfo
        }
    @get:Synchronized
    val userInfo: UserInfo
        get() {
            if (cacheUserInfo != null) return cacheUserInfo!!
            val userInfoString = dataStore.readString(USER_INFO)
            if (userInfoString != null) JSON.parseObject(userInfoString, UserInfo::class.java)?.let {
                cacheUserInfo = it
            }
            // The getter never returns null: with nothing stored, a default UserInfo() is cached
            // and returned, and isLogin then depends on that object's id.
            if (cacheUserInfo == null) {
                cacheUserInfo = UserInfo()
            }
            return cacheUserInfo!!
        }

    fun getMineAvatar(): Int {
        return when (userInfo.gender) {
            1 -> {
                R.drawable.mine_avatar_boy
            }
            2 -> {
                R.drawable.mine_avatar_girl
            }
            else -> {
                R.drawable.mine_avatar_boy
            }
        }
    }

    fun getPrivilegeValue(code: String): String? {
        val memberInfo = UserManager.memberInfo
        // Returns the value of the first privilege whose code matches, or null when the member
        // info, level, privilege list, match or pivot is missing.
        return memberInfo?.membership_level?.privileges?.find { it?.code == code }?.pivot?.value
    }

    val userId: String
        @JvmName("userIdValue") get() = UserManager.userInfo.id.toString()

    /**
     * The same id as [userId], for the callers that call it as a function.
     */
    fun getUserId(): String = userId

    @Suppress("unused")
    val userName: String
        get() = UserManager.userInfo.userName

    /**
     * A token abc yields "Bearer abc".
     */
    val userToken: String
        get() = "Bearer ${UserManager.userInfo.token}"

    val isLogin: Boolean
        /**
         * Logged in means any id other than 0.
         */
        @JvmName("isLoginValue") get() = UserManager.userInfo.id != 0.toLong()

    /**
     * The same test as [isLogin], for the callers that call it as a function.
     */
    fun isLogin(): Boolean = isLogin

    fun logout(){
        dataStore.remove(USER_INFO)
        dataStore.remove(MEMBER_INFO)
        cacheUserInfo = null
        cacheMemberInfo = null
    }

    fun updateMemberInfo(member: MemberInfoBean?) {
        if (member == null) return
        cacheMemberInfo = member
        dataStore.write(MEMBER_INFO, JSON.toJSONString(member))
    }

    fun updateUserInfo(user: UserInfo?) {
        if (user == null) return
        cacheUserInfo = user
        // A user with id 0 is cached, so isLogin becomes false, but it is not written to the
        // store, so after a restart the user stored earlier is read back.
        if (cacheUserInfo?.id == 0.toLong()) {
            return
        }
        dataStore.write(USER_INFO, JSON.toJSONString(user))
    }

}
