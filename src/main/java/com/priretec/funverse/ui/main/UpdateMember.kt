/*
 * Hands the member info straight to UserManager.updateMemberInfo inside a coroutine.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.bean.MemberInfoBean
import com.priretec.funverse.manager.UserManager

suspend fun MainActivity.updateMember(memberInfo: MemberInfoBean) {
    UserManager.updateMemberInfo(memberInfo)
}
