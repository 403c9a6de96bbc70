package stubs.backend

import com.alibaba.fastjson.JSONObject
import java.security.SecureRandom
import java.util.UUID

/**
 * Stand-in for the backend's account service: codes, register,
 * login, tokens, profile, bound phone and mail box, emergency contact, follows.
 *
 * Rules:
 * - `POST /mini/account/captcha` makes a 6-digit code for the account, valid 10 minutes. There
 *   is no mail here: the code is printed and kept in [outbox] (read it with [lastCode]).
 * - Changing the bound phone or binding a mail box needs a code sent to the new number or mail
 *   box, which no other account may use; login then accepts it too.
 * - Register needs that code, an account not yet taken and a password of 6 or more characters.
 *   The app sends its user-name field as `invite_code`: an existing invitation code binds the
 *   inviter, any other text becomes the nickname.
 * - Login takes the password, or else a code sent to the account; it answers `TokenBean`
 *   (`token`, `user_info`). Later calls carry `Authorization: Bearer <token>` (the header that
 *   the app's HeadInterceptor sets).
 * - A call that needs a token and has none gets 1001; an unknown or logged-out token 1002; a
 *   token older than [tokenLifetimeMillis] 1003; the token of a cancelled account 1004. The app
 *   logs out on all four.
 * - A new follow notifies the followed user (interaction notice 4, see [ContentRoutes]).
 */
class AccountRoutes(private val backend: BackendServer) {
    private class Token(val userId: Long, val issuedAt: Long)
    class SentCode(val code: String, val sentAt: Long)

    private val store get() = backend.store
    private val tokens = HashMap<String, Token>()
    private val random = SecureRandom()

    /** Codes "mailed" by captcha, newest per account (lower case). */
    val outbox: MutableMap<String, SentCode> = java.util.concurrent.ConcurrentHashMap()

    var tokenLifetimeMillis: Long = 7L * 24 * 3600 * 1000
    var codeLifetimeMillis: Long = 10L * 60 * 1000

    /** The code last sent to [account], as the user would read it in the mail. */
    fun lastCode(account: String): String? = outbox[account.trim().lowercase()]?.code

    /** Ends every token of [userId] (logout elsewhere, tests). */
    fun expireTokens(userId: Long) {
        tokens.values.removeIf { it.userId == userId }
    }

    /** Makes the given token count as issued long ago (tests of 1003). */
    fun ageToken(token: String, millis: Long) {
        tokens[token]?.let { tokens[token] = Token(it.userId, it.issuedAt - millis) }
    }

    /** The caller from the Authorization header; refuses with 1001-1004 when [required]. */
    fun authenticate(call: Call, required: Boolean): JSONObject? {
        val token = call.header("Authorization").map { it.trim().removePrefix("Bearer").trim() }
            .firstOrNull { it.isNotEmpty() && it != "null" }
        fun fail(code: Int, message: String): JSONObject? = if (required) throw Refusal(code, message) else null
        if (token == null) return fail(1001, "请先登录")
        val t = tokens[token] ?: return fail(1002, "登录信息无效，请重新登录")
        if (System.currentTimeMillis() - t.issuedAt > tokenLifetimeMillis) {
            tokens.remove(token)
            return fail(1003, "登录已过期，请重新登录")
        }
        val user = store.find("users", t.userId)
        if (user == null || user.num("cancelled") == 1L) return fail(1004, "账号已注销")
        return user
    }

    fun register(r: Router) {
        r.post("/mini/account/captcha", public = true) { call -> sendCode(call) }
        r.post("/mini/account/verify", public = true) { call ->
            checkCode(account(call), code(call), consume = false)
            null
        }
        r.post("/mini/account/register", public = true) { call -> registerAccount(call) }
        r.post("/mini/account/login", public = true) { call -> login(call) }
        r.put("/mini/account/reset", public = true) { call -> resetPassword(call) }
        r.post("/mini/logout") { call ->
            call.header("Authorization").forEach { tokens.remove(it.removePrefix("Bearer").trim()) }
            null
        }
        r.put("/mini/account/cancel") { call ->
            // Tokens stay: any later call with one is answered 1004.
            store.update(call.me, mapOf("cancelled" to 1))
            null
        }
        r.put("/mini/edit-user") { call ->
            val changes = JSONObject()
            // The name shown as `userName` follows the nickname set.
            call.str("wx_nick_name", "name")?.let { changes["wx_nick_name"] = it; changes["userName"] = it }
            call.str("header_pic", "avatar")?.let { changes["header_pic"] = it }
            call.int("gender", "sex")?.let { changes["gender"] = it }
            call.int("age")?.let { changes["age"] = it }
            call.value("preference_tags", "preference")?.let { changes["preference_tags"] = joinIds(it) }
            userInfo(store.update(call.me, changes))
        }
        r.put("/mini/account/choose_is_adult") { call ->
            userInfo(store.update(call.me, mapOf("is_adult" to (call.int("is_adult", "is_grow") ?: 0))))
        }
        r.put("/mini/account/change-teen-status") { call ->
            userInfo(store.update(call.me, mapOf("teen_status" to (call.int("teen_status", "status") ?: 0))))
        }
        r.post("/mini/choose-persona-tags") { call ->
            val tags = call.value("persona_tags_ids", "personaTags") ?: refuse("请选择标签")
            userInfo(store.update(call.me, mapOf("preference_tags" to joinIds(tags))))
        }
        r.post("/mini/account/user-bind") { call -> bindInviter(call) }
        // Bound phone, mail box, emergency contact
        r.put("/mini/account/change-account") { call -> changeAccount(call) }
        r.put("/mini/account/mailbox") { call -> bindMailbox(call) }
        r.get("/mini/account/emergency-contact") { call ->
            store.table("emergency_contacts").firstOrNull { it.num("user_id") == call.myId }?.copy()
        }
        r.post("/mini/account/emergency-contact") { call ->
            val name = call.str("name")?.trim() ?: refuse("请输入联系人姓名")
            val contact = call.str("contact", "phone")?.trim() ?: refuse("请输入联系人电话")
            val changes = mapOf("name" to name, "contact" to contact, "relationship" to (call.str("relationship") ?: ""))
            val row = store.table("emergency_contacts").firstOrNull { it.num("user_id") == call.myId }
            (row?.let { store.update(it, changes) } ?: store.insert("emergency_contacts", JSONObject(changes).also { it["user_id"] = call.myId })).copy()
        }
        r.get("/mini/user-home") { call ->
            val id = call.long("id", "userId") ?: call.myId
            userHome(store.find("users", id)?.takeIf { it.num("cancelled") == 0L } ?: refuse("用户不存在", 404))
        }
        r.get("/mini/admins-info") { call ->
            // The invite page: my code and how many accounts joined with it.
            val me = call.me
            jsonOf(
                "id" to me.id, "header_pic" to me["header_pic"], "phone" to me["phone"], "name" to me["wx_nick_name"],
                "invitation_code" to me["user_invitation_code"], "user_invitation_code" to me["user_invitation_code"],
                "num_total" to store.table("users").count { it.num("invited_by") == me.id },
                "team_users" to store.table("users").count { it.num("invited_by") == me.id },
                "user_invite_num" to store.table("users").count { it.num("invited_by") == me.id },
                "commission_total" to "0.00", "statement_total" to "0.00", "permissions" to emptyList<Any>()
            )
        }
        // Follows
        r.post("/mini/user-follow") { call ->
            val target = call.long("id", "userId") ?: refuse("参数错误")
            if (target == call.myId) refuse("不能关注自己")
            if (store.find("users", target) == null) refuse("用户不存在", 404)
            if (!isFollowing(call.myId, target)) {
                store.insert("follows", jsonOf("follower_id" to call.myId, "followed_id" to target))
                store.notifyUser(target, call.myId, NOTICE_FOLLOW, "user", call.myId, "", call.me.getString("header_pic"))
            }
            null
        }
        // Api declares POST; the club screens send DELETE with the same body.
        for (method in listOf("POST", "DELETE")) {
            r.add(method, "/mini/user-unfollow") { call ->
                val target = call.long("id", "userId") ?: refuse("参数错误")
                store.table("follows").removeIf { it.num("follower_id") == call.myId && it.num("followed_id") == target }
                null
            }
        }
        r.get("/mini/user-is-following") { call ->
            isFollowing(call.long("follower_id") ?: call.myId, call.long("followed_id") ?: 0)
        }
        r.get("/mini/user-is-mutual-follow") { call ->
            val a = call.long("follower_id") ?: call.myId
            val b = call.long("followed_id") ?: 0
            isFollowing(a, b) && isFollowing(b, a)
        }
        r.get("/mini/user-follows") { call ->
            call.page(store.rows("follows") { it.num("follower_id") == call.myId }.sortedByDescending { it.id }
                .map { followRow(it, it.num("followed_id"), call.myId) })
        }
        r.get("/mini/user-funs") { call ->
            call.page(store.rows("follows") { it.num("followed_id") == call.myId }.sortedByDescending { it.id }
                .map { followRow(it, it.num("follower_id"), call.myId) })
        }
    }

    /** The `UserInfo` bean of the app (no password, no account state). */
    fun userInfo(user: JSONObject, token: String? = null): JSONObject {
        val o = user.pick(
            "id", "userName", "wx_nick_name", "header_pic", "gender", "age", "phone", "user_number",
            "user_invitation_code", "preference_tags", "is_adult", "is_admin", "teen_status"
        )
        o.putIfAbsent("userName", user.getString("wx_nick_name") ?: "")
        o.putIfAbsent("preference_tags", "")
        o["token"] = token
        return o
    }

    /** The few fields that other users see (`WxUser`, `UserBean`, `RemoteShareBean.Info`). */
    fun publicUser(userId: Long): JSONObject {
        val u = store.find("users", userId) ?: return jsonOf("id" to userId, "wx_nick_name" to "", "header_pic" to "", "gender" to 0)
        return u.pick("id", "wx_nick_name", "header_pic", "gender")
    }

    fun isFollowing(follower: Long, followed: Long) =
        store.table("follows").any { it.num("follower_id") == follower && it.num("followed_id") == followed }

    /** A follow as the fans and followings lists read it (`MineFollowerBean`, `MineFollowedBean`). */
    private fun followRow(row: JSONObject, other: Long, me: Long): JSONObject {
        val o = row.pick("id", "follower_id", "followed_id", "created_at")
        o["user_id"] = other
        o["is_mutual_follow"] = if (isFollowing(me, other) && isFollowing(other, me)) 1 else 0
        o["follower"] = publicUser(row.num("follower_id"))
        o["followed"] = publicUser(row.num("followed_id"))
        return o
    }

    private fun userHome(user: JSONObject): JSONObject {
        val id = user.id
        val o = user.pick("id", "wx_nick_name", "header_pic", "gender", "user_number")
        o["fans_count"] = store.table("follows").count { it.num("followed_id") == id }
        o["following_count"] = store.table("follows").count { it.num("follower_id") == id }
        val myMoments = store.rows("moments") { it.num("user_id") == id }.map { it.id }.toSet()
        o["like_counts"] = store.table("moment_likes").count { it.num("moment_id") in myMoments }
        return o
    }

    private fun account(call: Call): String =
        call.str("account", "username", "email", "phone")?.trim()?.lowercase() ?: refuse("请输入账号")

    private fun code(call: Call): String = call.str("verification_code", "code") ?: refuse("请输入验证码")

    private fun findUser(account: String): JSONObject? = store.table("users").firstOrNull {
        it.num("cancelled") == 0L && (it.getString("account")?.lowercase() == account || it.getString("phone") == account ||
            it.getString("email")?.lowercase() == account)
    }

    /** Binds a new phone: the code sent to that number, a number no other account uses; answers true. */
    private fun changeAccount(call: Call): Boolean {
        val phone = call.str("account", "phone")?.trim()?.lowercase() ?: refuse("请输入手机号")
        findUser(phone)?.let { if (it.id != call.myId) refuse("该手机号已被其他账号绑定") }
        checkCode(phone, code(call), consume = true)
        store.update(call.me, mapOf("phone" to phone))
        return true
    }

    /** Binds a mail box: the code sent to it, a mail box no other account uses; it can log in afterwards. */
    private fun bindMailbox(call: Call): Any? {
        val email = call.str("email")?.trim()?.lowercase() ?: refuse("请输入邮箱")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) refuse("邮箱格式错误")
        findUser(email)?.let { if (it.id != call.myId) refuse("该邮箱已被其他账号绑定") }
        checkCode(email, code(call), consume = true)
        store.update(call.me, mapOf("email" to email))
        return null
    }

    private fun sendCode(call: Call): Any? {
        val account = account(call)
        val scene = call.str("scene", "type") ?: "1"
        // Scene "2" resets a password: the account must exist.
        if (scene == "2" && findUser(account) == null) refuse("账号不存在")
        val code = (100000 + random.nextInt(900000)).toString()
        outbox[account] = SentCode(code, System.currentTimeMillis())
        System.err.println("[backend] verification code for $account: $code")
        return null
    }

    private fun checkCode(account: String, code: String, consume: Boolean) {
        val sent = outbox[account]
        if (sent == null || sent.code != code.trim()) refuse("验证码错误")
        if (System.currentTimeMillis() - sent.sentAt > codeLifetimeMillis) refuse("验证码已过期")
        if (consume) outbox.remove(account)
    }

    private fun registerAccount(call: Call): Any? {
        val account = account(call)
        val password = call.str("password") ?: refuse("请输入密码")
        if (password.length < 6) refuse("密码至少6位")
        if (findUser(account) != null) refuse("账号已注册")
        checkCode(account, code(call), consume = true)
        val nameOrCode = call.str("invite_code", "invitation_code")
        val inviter = nameOrCode?.let { c -> store.table("users").firstOrNull { it.getString("user_invitation_code") == c } }
        val user = store.insert(
            "users",
            jsonOf(
                "account" to account,
                "password" to password,
                "gender" to 0,
                "preference_tags" to "",
                "is_adult" to 0,
                "is_admin" to 0,
                "teen_status" to 0,
                "cancelled" to 0,
                "invited_by" to inviter?.id,
                "user_invitation_code" to newInvitationCode(),
            )
        )
        user["user_number"] = (100000 + user.id).toString()
        user["wx_nick_name"] = if (inviter == null && nameOrCode != null) nameOrCode else "用户${user["user_number"]}"
        user["userName"] = user["wx_nick_name"]
        if (account.contains('@').not()) user["phone"] = account
        return userInfo(user)
    }

    private fun login(call: Call): JSONObject {
        val account = account(call)
        val password = call.str("password")
        val code = call.str("verification_code", "code")
        val user: JSONObject
        if (password != null) {
            user = findUser(account)?.takeIf { it.getString("password") == password } ?: refuse("账号或密码错误")
        } else if (code != null) {
            user = findUser(account) ?: refuse("账号不存在")
            checkCode(account, code, consume = true)
        } else {
            refuse("请输入密码或验证码")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = Token(user.id, System.currentTimeMillis())
        return jsonOf("token" to token, "user_info" to userInfo(user, token))
    }

    private fun resetPassword(call: Call): Any? {
        val account = account(call)
        val password = call.str("password") ?: refuse("请输入密码")
        call.str("confirm_password")?.let { if (it != password) refuse("两次密码不一致") }
        if (password.length < 6) refuse("密码至少6位")
        val user = findUser(account) ?: refuse("账号不存在")
        checkCode(account, code(call), consume = true)
        store.update(user, mapOf("password" to password))
        expireTokens(user.id)
        return null
    }

    private fun bindInviter(call: Call): Any? {
        val code = call.str("user_invitation_code", "bindCode") ?: refuse("请输入邀请码")
        if (call.me.num("invited_by") != 0L) refuse("已绑定邀请码")
        val inviter = store.table("users").firstOrNull { it.getString("user_invitation_code") == code && it.num("cancelled") == 0L }
            ?: refuse("邀请码不存在")
        if (inviter.id == call.myId) refuse("不能绑定自己的邀请码")
        store.update(call.me, mapOf("invited_by" to inviter.id))
        return null
    }

    private fun newInvitationCode(): String {
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..6).map { letters[random.nextInt(letters.length)] }.joinToString("")
            if (store.table("users").none { it.getString("user_invitation_code") == code }) return code
        }
    }

    private fun joinIds(value: Any): String = when (value) {
        is Collection<*> -> value.joinToString(",")
        else -> value.toString().trim('[', ']').replace("\"", "").replace(" ", "")
    }
}
