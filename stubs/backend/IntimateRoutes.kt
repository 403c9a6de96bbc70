package stubs.backend

import com.alibaba.fastjson.JSONObject
import java.security.SecureRandom
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Stand-in for the backend's intimate-space service and the remote-control status.
 *
 * Rules:
 * - An intimate space joins two users (`intimate_spaces`: `user_id_a`, `user_id_b`, `status` 1).
 * - `POST /mini/intimate/invite` is for members only (an active membership), as the app expects:
 *   others are refused. One with a space already is refused too. It answers an invitation code
 *   (`invitee_code`), the same one until it is used.
 * - The partner uses that code through `POST /mini/remote/verify` (the code box of the remote
 *   screen): [acceptInvite] opens the space between the two and binds them as remote partners.
 * - `GET /mini/intimate/detail` answers the caller's space with its counts, computed from the
 *   connection records (`intimate_connects`), or `id` 0 and `had_space` false.
 * - `GET /mini/remote/status` answers the caller's space and whether the partner is on the relay
 *   stand-in now ([BackendServer.relay]); busy flags stay 0, since nothing here makes anyone busy.
 */
class IntimateRoutes(private val backend: BackendServer) {
    private val store get() = backend.store
    private val random = SecureRandom()

    fun register(r: Router) {
        r.post("/mini/intimate/invite") { call ->
            if (backend.wallet.membership(call.myId) == null) refuse("开通会员后才能邀请搭子")
            if (space(call.myId) != null) refuse("你已经有搭子了")
            val invite = store.table("intimate_invites").firstOrNull { it.num("inviter_id") == call.myId && it.num("status") == 0L }
                ?: store.insert("intimate_invites", jsonOf("inviter_id" to call.myId, "invitee_code" to newCode(), "status" to 0))
            jsonOf("invite_id" to invite.id, "invitee_code" to invite["invitee_code"])
        }
        r.get("/mini/intimate/detail") { call ->
            val space = space(call.myId)
                ?: return@get jsonOf("id" to 0, "had_space" to false, "can_join" to (backend.wallet.membership(call.myId) != null))
            val records = records(space.id)
            val a = space.num("user_id_a")
            val b = space.num("user_id_b")
            space.copy().also {
                it["connect_counts"] = records.size
                it["connect_duration"] = records.sumOf { r -> r.num("connect_duration") }
                it["last_rating"] = records.maxByOrNull { r -> r.id }?.num("rating") ?: 0
                it["days"] = ChronoUnit.DAYS.between(LocalDate.parse((space.getString("created_at") ?: Store.today()).substring(0, 10)), LocalDate.now()) + 1
                it["had_space"] = true
                it["can_join"] = false
                it["member_a"] = backend.wallet.membership(a) != null
                it["member_b"] = backend.wallet.membership(b) != null
                it["user_a"] = user(a)
                it["user_b"] = user(b)
            }
        }
        r.get("/mini/intimate/connect-records") { call ->
            call.page(space(call.myId)?.let { records(it.id).sortedByDescending { r -> r.id }.map { r -> r.copy() } } ?: emptyList())
        }
        r.get("/mini/remote/status") { call ->
            val space = space(call.myId)
            val partner = space?.let { if (it.num("user_id_a") == call.myId) it.num("user_id_b") else it.num("user_id_a") }
                ?: call.me.num("remote_partner").takeIf { it != 0L }
            jsonOf(
                "intimate_space_id" to (space?.id ?: 0),
                "intimate_status" to (space?.num("status") ?: 0),
                "remote_connected" to if (partner != null && backend.relay?.isBound(partner) == true) 1 else 0,
                "remote_busy" to 0,
                "intimate_busy" to 0
            )
        }
    }

    /**
     * Uses an intimate invitation [code] for the caller: opens the space with the inviter and
     * answers the inviter, or null when the code is no open invitation.
     */
    fun acceptInvite(call: Call, code: String): JSONObject? {
        val invite = store.table("intimate_invites").firstOrNull { it.getString("invitee_code") == code && it.num("status") == 0L } ?: return null
        val inviter = store.find("users", invite.num("inviter_id"))?.takeIf { it.num("cancelled") == 0L } ?: return null
        if (inviter.id == call.myId) refuse("不能邀请自己")
        if (space(call.myId) != null) refuse("你已经有搭子了")
        if (space(inviter.id) != null) refuse("对方已经有搭子了")
        store.update(invite, mapOf("status" to 1, "invitee_id" to call.myId))
        store.insert("intimate_spaces", jsonOf("user_id_a" to inviter.id, "user_id_b" to call.myId, "status" to 1))
        return inviter
    }

    private fun space(userId: Long): JSONObject? = store.table("intimate_spaces")
        .firstOrNull { it.num("status") == 1L && (it.num("user_id_a") == userId || it.num("user_id_b") == userId) }

    private fun records(spaceId: Long) = store.rows("intimate_connects") { it.num("intimate_space_id") == spaceId }

    /** `IntimateUser`: the public fields of a user. */
    private fun user(userId: Long): JSONObject = backend.accounts.publicUser(userId)

    private fun newCode(): String {
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..8).map { letters[random.nextInt(letters.length)] }.joinToString("")
            if (store.table("intimate_invites").none { it.getString("invitee_code") == code }) return code
        }
    }
}
