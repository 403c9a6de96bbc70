package stubs.backend

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

/**
 * Stand-in for the backend's site inbox and promotion codes.
 *
 * Rules:
 * - Letters are sent from the seeded `site_outbox` (`user_id` 0 for everyone, else one user) once
 *   their `sending_time` has come; each user's copy (`site_inbox`) keeps its own read and receive
 *   state. `inbox_type` 1 is text, 2 carries `rewards` (`type` 1 coins, 2 energy, 3 diamonds,
 *   4/5 days of the lowest/highest membership level; `value` the amount).
 * - `receive_status`: 0 not yet received, 1 received, 2 text letter, 3 expired (the app swaps 2
 *   and 3 when it reads them). A reward is received once, before `receive_expire`; receiving
 *   credits it to the ledger and answers `[{type, quantity}]`. Opening a letter marks it read.
 * - A promotion code (`promotions`) is valid between `start_at` and `end_at`, once per user; it
 *   grants its `rewards` (`reward_type` as above, `quantity`).
 */
class InboxRoutes(private val backend: BackendServer) {
    private val store get() = backend.store
    private val wallet get() = backend.wallet

    fun register(r: Router) {
        r.get("/mini/site-inbox") { call ->
            call.page(letters(call.myId).sortedWith(compareByDescending<JSONObject> { it.getString("sending_time") ?: "" }.thenByDescending { it.id }).map { view(it) })
        }
        r.get("/mini/site-inbox/{id}") { call ->
            val letter = letter(call)
            view(store.update(letter, mapOf("read_status" to 1)))
        }
        r.post("/mini/site-inbox-read-all") { call ->
            letters(call.myId).forEach { if (it.num("read_status") == 0L) store.update(it, mapOf("read_status" to 1)) }
            null
        }
        r.post("/mini/site-inbox-receive-reward/{id}") { call ->
            val letter = letter(call)
            when (status(letter)) {
                1 -> refuse("奖励已领取")
                2 -> refuse("该信件没有奖励")
                3 -> refuse("奖励已过期")
            }
            receive(call.myId, letter)
        }
        r.post("/mini/site-inbox-receive-all") { call ->
            val claimable = letters(call.myId).filter { status(it) == 0 }
            if (claimable.isEmpty()) refuse("暂无待领取奖励")
            claimable.flatMap { receive(call.myId, it) }
                .groupBy { it.getIntValue("type") }
                .map { (type, items) -> jsonOf("type" to type, "quantity" to items.sumOf { it.getIntValue("quantity") }) }
        }
        r.post("/mini/promotion-claim") { call ->
            val code = call.str("code")?.trim() ?: refuse("请输入兑换码")
            val promotion = store.table("promotions").firstOrNull { it.getString("code").equals(code, ignoreCase = true) }
                ?: refuse("兑换码不存在，请核对后重新输入")
            val now = Store.now()
            if ((promotion.getString("start_at") ?: "") > now) refuse("活动尚未开始")
            if ((promotion.getString("end_at") ?: "9999") < now) refuse("兑换码已过期")
            if (store.table("promotion_claims").any { it.num("user_id") == call.myId && it.num("promotion_id") == promotion.id }) refuse("你已经兑换过了")
            val claim = store.insert("promotion_claims", jsonOf("user_id" to call.myId, "promotion_id" to promotion.id))
            val rewards = (promotion.getJSONArray("rewards") ?: JSONArray()).map { it as JSONObject }.mapIndexed { i, reward ->
                grant(call.myId, reward.getIntValue("reward_type"), reward.num("quantity"), 13, claim.id, "兑换码奖励")
                jsonOf("grant_id" to claim.id * 100 + i, "reward_type" to reward["reward_type"], "quantity" to reward["quantity"], "expire_at" to reward["expire_at"])
            }
            jsonOf("activity_id" to promotion["activity_id"], "claim_id" to claim.id, "rewards" to rewards)
        }
    }

    /** The user's letters, after delivering the outbox letters whose time has come. */
    private fun letters(userId: Long): List<JSONObject> {
        val now = Store.now()
        val inbox = store.table("site_inbox")
        for (out in store.table("site_outbox")) {
            if ((out.num("user_id") != 0L && out.num("user_id") != userId) || (out.getString("sending_time") ?: "") > now) continue
            if (inbox.any { it.num("user_id") == userId && it.num("site_outbox_id") == out.id }) continue
            store.insert("site_inbox", jsonOf(
                "site_outbox_id" to out.id, "user_id" to userId, "title" to out["title"], "content" to out["content"],
                "inbox_type" to out["inbox_type"], "rewards" to out["rewards"], "source" to out["source"],
                "sending_time" to out["sending_time"], "receive_expire" to out["receive_expire"], "storage_expire" to out["storage_expire"],
                "read_status" to 0, "receive_status" to 0, "clean_status" to 0
            ))
        }
        return store.rows("site_inbox") { it.num("user_id") == userId && (it.getString("storage_expire") ?: "9999") > now }
    }

    private fun letter(call: Call): JSONObject =
        letters(call.myId).firstOrNull { it.id == (call.long("id") ?: 0) } ?: refuse("信件不存在", 404)

    /** The receive status as the backend answers it (see the class comment). */
    private fun status(letter: JSONObject): Int = when {
        letter.num("inbox_type") == 1L || (letter.getJSONArray("rewards")?.isEmpty() ?: true) -> 2
        letter.num("receive_status") == 1L -> 1
        (letter.getString("receive_expire") ?: "9999") < Store.now() -> 3
        else -> 0
    }

    private fun view(letter: JSONObject): JSONObject = letter.copy().also { it["receive_status"] = status(letter) }

    private fun receive(userId: Long, letter: JSONObject): List<JSONObject> {
        store.update(letter, mapOf("receive_status" to 1, "read_status" to 1))
        return (letter.getJSONArray("rewards") ?: JSONArray()).map { it as JSONObject }.map { reward ->
            val type = reward.getIntValue("type")
            grant(userId, type, reward.num("value"), 12, letter.id, "站内信奖励")
            jsonOf("type" to type, "quantity" to reward.num("value"))
        }
    }

    /** Credits one reward: 1 coins, 2 energy, 3 diamonds, 4/5 membership days; others are only recorded. */
    private fun grant(userId: Long, type: Int, amount: Long, useType: Int, relationId: Long, name: String) {
        when (type) {
            1 -> wallet.credit(userId, "coin", amount, useType, relationId)
            2 -> wallet.creditEnergy(userId, amount, "give_all", name, relationId, useType)
            3 -> wallet.credit(userId, "diamond", amount, useType, relationId)
            4, 5 -> {
                val levels = store.table("membership_levels").sortedBy { it.num("level") }
                (if (type == 4) levels.firstOrNull() else levels.lastOrNull())?.let { wallet.grantMembershipDays(userId, it.id, amount) }
            }
            else -> store.insert("reward_grants", jsonOf("user_id" to userId, "type" to type, "amount" to amount, "relation_id" to relationId))
        }
    }
}
