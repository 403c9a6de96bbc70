package com.priretec.funverse.ui.main

import com.priretec.funverse.bean.MemberInfoBean
import com.priretec.funverse.manager.UserManager

suspend fun MainActivity.updateMember(it: MemberInfoBean) {
    UserManager.updateMemberInfo(it)
}
