package stubs.backend

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

/**
 * Stand-in for the backend's wallet, shop payments, membership, sign-in and tasks.
 *
 * Balances are never stored: coins, diamonds and call minutes are the sum of the caller's rows
 * in the `ledger` table (`inc_or_dec` 1 adds, 2 takes away), which are also the coin and diamond
 * logs. Rules:
 * - Money purchases (diamond and coin packs, shop orders) only make an unpaid order: there is no
 *   payment service here, so they grant nothing; the order stays "待支付".
 * - Shop order statuses are the ones the order screens read: 0 待支付, 1 待发货, 2 待收货,
 *   4 已完成 (after receipt), 5 已关闭 (after cancelling). A coupon is named by the coupon's own id.
 * - What is bought with diamonds (membership plans, call minutes, the diamond-to-coin exchange)
 *   is taken from the diamond balance; too little is refused with 4002. Coin prices that are too
 *   high for the balance are refused with 4008, as are the unlocks whose screens expect 4008
 *   (summary capacity, chat backgrounds) whatever their currency.
 * - Membership privileges (`chat_daily_give_counts`, `create_digital_num`, ...) are read from the
 *   caller's active membership level.
 * - Sign-in and task rewards are credited from the seeded reward tables, once per day or task.
 * - Energy is ledger currency "energy", each row of a kind (bought, or given to all, VIP or
 *   SVIP); packs are bought with coins or diamonds, which are taken first.
 */
class WalletRoutes(private val backend: BackendServer) {
    private val store get() = backend.store

    fun balance(userId: Long, currency: String): Long = store.table("ledger")
        .filter { it.num("user_id") == userId && it.getString("currency") == currency }
        .sumOf { if (it.num("inc_or_dec") == 1L) it.num("num") else -it.num("num") }

    fun credit(userId: Long, currency: String, amount: Long, useType: Int, relationId: Long? = null) {
        if (amount <= 0) return
        store.insert("ledger", jsonOf(
            "user_id" to userId, "currency" to currency, "inc_or_dec" to 1, "num" to amount,
            "use_type" to useType, "relation_id" to relationId
        ))
    }

    /** Takes [amount] or refuses with [code] (default: 4002 for diamonds, 4008 otherwise). */
    fun debit(userId: Long, currency: String, amount: Long, useType: Int, relationId: Long? = null, code: Int? = null) {
        if (amount <= 0) return
        if (balance(userId, currency) < amount) {
            val message = when (currency) {
                "diamond" -> "钻石余额不足"; "coin" -> "金币余额不足"; "minutes" -> "通话时长余额不足"; "energy" -> "能量余额不足"
                else -> "剩余体验次数不足"
            }
            throw Refusal(code ?: if (currency == "diamond") 4002 else 4008, message)
        }
        store.insert("ledger", jsonOf(
            "user_id" to userId, "currency" to currency, "inc_or_dec" to 2, "num" to amount,
            "use_type" to useType, "relation_id" to relationId
        ))
    }

    /** `DiamondBean` of the user: the diamond balance. */
    fun diamondView(userId: Long): JSONObject {
        val total = balance(userId, "diamond")
        return jsonOf("id" to userId, "user_id" to userId, "total" to total, "net_balance" to total, "presenter_balance" to 0)
    }

    /** `CoinBean` of the user: the coin balance. */
    fun coinView(userId: Long): JSONObject = jsonOf("id" to userId, "total" to balance(userId, "coin").toString())

    /** Adds energy of a [kind] ("buy", "give_all", "give_vip", "give_svip"); [name] is the detail's title. */
    fun creditEnergy(userId: Long, amount: Long, kind: String, name: String, relationId: Long? = null, useType: Int = 11) {
        if (amount <= 0) return
        store.insert("ledger", jsonOf(
            "user_id" to userId, "currency" to "energy", "kind" to kind, "inc_or_dec" to 1, "num" to amount,
            "use_type" to useType, "relation_id" to relationId, "name" to name, "description" to "+$amount"
        ))
    }

    /** `UserBalanceBean`: the energy balance of each kind and in all. */
    fun energyBalance(userId: Long): JSONObject {
        val rows = store.rows("ledger") { it.num("user_id") == userId && it.getString("currency") == "energy" }
        fun net(kind: String) = rows.filter { (it.getString("kind") ?: "buy") == kind }
            .sumOf { if (it.num("inc_or_dec") == 1L) it.num("num") else -it.num("num") }
        return jsonOf(
            "buy_balances" to net("buy"), "total_balances" to balance(userId, "energy"), "give_all_balances" to net("give_all"),
            "give_vip_balances" to net("give_vip"), "give_svip_balances" to net("give_svip")
        )
    }

    /** Grants [days] of membership at [levelId] (reward cards), extending a running one of that level. */
    fun grantMembershipDays(userId: Long, levelId: Long, days: Long) {
        val level = store.find("membership_levels", levelId) ?: return
        val current = membership(userId)?.takeIf { it.num("membership_level_id") == levelId }
        val from = current?.getString("end_at") ?: Store.now()
        val end = LocalDate.parse(from.substring(0, 10)).plusDays(days.coerceAtLeast(1)).toString() + from.substring(10)
        current?.let { store.update(it, mapOf("end_at" to end)) }
            ?: store.insert("memberships", jsonOf(
                "user_id" to userId, "membership_level_id" to levelId, "level" to level["level"],
                "start_at" to Store.now(), "end_at" to end, "status" to 1
            ))
    }

    /** The caller's active membership row, or null. */
    fun membership(userId: Long): JSONObject? = store.table("memberships")
        .filter { it.num("user_id") == userId && (it.getString("end_at") ?: "") > Store.now() }
        .maxByOrNull { it.getString("end_at") ?: "" }

    /** A privilege value of the caller's membership level, or null without membership. */
    fun privilege(userId: Long, code: String): Int? {
        val level = membership(userId)?.let { store.find("membership_levels", it.num("membership_level_id")) } ?: return null
        val privileges = level.getJSONArray("privileges") ?: return null
        return privileges.map { it as JSONObject }.firstOrNull { it.getString("code") == code }
            ?.getJSONObject("pivot")?.getString("value")?.toIntOrNull()
    }

    /** Records that the caller unlocked a thing, paying [price] first; returns the record. */
    fun unlock(call: Call, relationType: Int, relationId: Long, price: Long, currency: String, code: Int? = null): JSONObject {
        findUnlock(call.myId, relationType, relationId)?.let { return it }
        debit(call.myId, currency, price, useType = 20 + relationType, relationId = relationId, code = code)
        return store.insert("unlocks", jsonOf(
            "user_id" to call.myId, "relation_id" to relationId, "relation_type" to relationType,
            "use_coin" to price.toString(), "currency" to currency
        ))
    }

    fun findUnlock(userId: Long, relationType: Int, relationId: Long): JSONObject? = store.table("unlocks")
        .firstOrNull { it.num("user_id") == userId && it.num("relation_type") == relationType.toLong() && it.num("relation_id") == relationId }

    fun register(r: Router) {
        r.get("/mini/user-diamond") { call -> diamondView(call.myId) }
        r.get("/mini/user-volume-pack") { call -> coinView(call.myId) }
        r.get("/mini/account-info") { call -> jsonOf("userVolumePacks" to coinView(call.myId), "userDiamond" to diamondView(call.myId)) }
        // Energy: packs paid in coins (payment_type 1, 4008 when too few) or diamonds (4002).
        r.post("/mini/buy-token-products/{id}") { call ->
            val product = store.find("token_products", call.long("id") ?: 0)?.takeIf { it.num("status") == 1L } ?: refuse("商品不存在", 404)
            debit(call.myId, if (product.num("payment_type") == 2L) "diamond" else "coin", product.num("price"), useType = 11, relationId = product.id)
            creditEnergy(call.myId, product.num("credits"), "buy", "购买${product.getString("name") ?: "能量"}", product.id)
            creditEnergy(call.myId, product.num("save_credits"), "give_all", "购买赠送", product.id)
            val balance = energyBalance(call.myId)
            jsonOf("balances" to balance["total_balances"], "give_balances" to balance["give_all_balances"])
        }
        r.get("/mini/user-balance") { call -> energyBalance(call.myId) }
        r.get("/mini/token-details") { call ->
            call.page(store.rows("ledger") { it.num("user_id") == call.myId && it.getString("currency") == "energy" }
                .sortedByDescending { it.id }.map { row ->
                    jsonOf(
                        "id" to row.id, "user_id" to row["user_id"], "trade_direction" to row["inc_or_dec"], "name" to row["name"],
                        "description" to row["description"], "relation_id" to row["relation_id"], "trade_credits" to row.num("num"),
                        "created_at" to row["created_at"], "updated_at" to row["updated_at"]
                    )
                })
        }
        r.get("/mini/user-diamond-log") { call -> call.page(log(call, "diamond")) }
        r.get("/mini/user-volume-pack-log") { call -> call.page(log(call, "coin")) }
        r.post("/mini/diamond/exchange") { call ->
            val diamonds = call.long("diamond_num", "num")?.takeIf { it > 0 } ?: refuse("请输入兑换数量")
            val rate = store.record("settings").num("diamond_coin_rate").takeIf { it > 0 } ?: 1
            debit(call.myId, "diamond", diamonds, useType = 3)
            credit(call.myId, "coin", diamonds * rate, useType = 3)
            jsonOf("diamond_num" to diamonds, "coin_num" to diamonds * rate)
        }
        // Money purchases: an unpaid order, nothing granted. Request.buyDiamondPackages and
        // buyCoinPackages send a PayInfoBean: the package id as `order_str`, the pay type as `order_id`.
        r.post("/mini/create-diamond-order") { call ->
            val pack = packageOf(call, "diamond_packages", "diamond_package_id", "id", "order_str")
            payOrder(call, "diamond_package", pack.id, pack.getString("discount_price") ?: pack.getString("price"))
        }
        r.post("/mini/create-volume-pack-order") { call ->
            val pack = packageOf(call, "coin_packages", "package_id", "id", "order_str")
            payOrder(call, "coin_package", pack.id, pack.getString("discount_price") ?: pack.getString("price"))
        }
        // Membership: bought with diamonds.
        r.get("/mini/user-membership-level") { call -> membership(call.myId)?.let { membershipView(it) } }
        r.post("/mini/membership-plan-buy/{id}") { call ->
            val planId = call.long("id") ?: refuse("参数错误")
            val level = store.table("membership_levels").firstOrNull { l ->
                (l.getJSONArray("membership_plan") ?: JSONArray()).any { (it as JSONObject).id == planId }
            } ?: refuse("套餐不存在", 404)
            val plan = level.getJSONArray("membership_plan").map { it as JSONObject }.first { it.id == planId }
            debit(call.myId, "diamond", plan.num("diamond_num"), useType = 4, relationId = planId)
            val current = membership(call.myId)?.takeIf { it.num("membership_level_id") == level.id }
            val from = current?.getString("end_at") ?: Store.now()
            val end = LocalDate.parse(from.substring(0, 10)).plusDays(plan.num("duration").coerceAtLeast(1)).toString() + from.substring(10)
            val row = current?.let { store.update(it, mapOf("end_at" to end)) }
                ?: store.insert("memberships", jsonOf(
                    "user_id" to call.myId, "membership_level_id" to level.id, "level" to level["level"],
                    "start_at" to Store.now(), "end_at" to end, "status" to 1
                ))
            membershipView(row)
        }
        // Call minutes: bought with diamonds.
        r.get("/mini/digital/user-video-remaining-time") { call ->
            jsonOf("id" to call.myId, "total_minutes" to balance(call.myId, "minutes"))
        }
        r.post("/mini/buy-call-duration-packages/{id}") { call ->
            val pack = store.find("duration_packages", call.long("id") ?: 0) ?: refuse("套餐不存在", 404)
            debit(call.myId, "diamond", pack.num("coin_num"), useType = 5, relationId = pack.id)
            credit(call.myId, "minutes", pack.num("minutes") + pack.num("activity_minutes"), useType = 5, relationId = pack.id)
            jsonOf("id" to call.myId, "total_minutes" to balance(call.myId, "minutes"))
        }
        // Shop orders: unpaid until a payment service says otherwise, which here never happens.
        r.post("/mini/order/calc") { call -> price(call) }
        r.post("/mini/order/store") { call ->
            val p = price(call)
            val coupon = myCoupon(call)
            val address = call.long("address_id")?.let { store.find("addresses", it) }?.takeIf { it.num("user_id") == call.myId }
                ?: refuse("请选择收货地址")
            val order = store.insert("orders", jsonOf(
                "user_id" to call.myId, "order_no" to orderNo(), "product_id" to call.long("product_id"),
                "quantity" to (call.int("quantity") ?: 1), "coupon_id" to coupon?.num("coupon_id"), "user_coupon_id" to coupon?.id,
                "total_price" to p["total_price"], "discount_amount" to p["discount_amount"],
                "freight_amount" to p["freight_amount"], "actual_amount" to p["actual_amount"],
                "consignee_name" to address["name"], "consignee_phone" to address["phone"],
                "consignee_address" to listOf("province", "city", "district", "detail_addr").mapNotNull { address.getString(it) }.joinToString(" "),
                "status" to STATUS_UNPAID, "pay_status" to 0, "shipping_status" to 0, "received_status" to 0,
                "pay_type" to (call.int("pay_type") ?: 1)
            ))
            coupon?.let { store.update(it, mapOf("status" to 1)) }
            payInfo(order)
        }
        // Tabs of OrderActivity: 0 全部, 1 待支付, 2 待发货, 3 待收货, 4 已完成, 5 售后/关闭.
        r.get("/mini/order") { call ->
            val tab = call.filter("tab_id", "type")?.toLongOrNull()
            call.page(store.rows("orders") { it.num("user_id") == call.myId && (tab == null || inTab(it, tab)) }
                .sortedByDescending { it.id }.map { orderView(it) })
        }
        r.get("/mini/order/{id}") { call -> orderView(myOrder(call)) }
        r.post("/mini/order/payment") { call ->
            val order = myOrder(call)
            if (order.num("status") != STATUS_UNPAID) refuse("订单不可支付")
            payInfo(order)
        }
        r.post("/mini/order/cancel-pay") { call -> orderView(myOrder(call)) }
        r.post("/mini/order/cancel") { call ->
            val order = myOrder(call)
            if (order.num("status") != STATUS_UNPAID) refuse("订单不可取消")
            // The coupon of a cancelled order can be used again.
            order["user_coupon_id"]?.let { id -> store.find("user_coupons", (id as Number).toLong())?.let { store.update(it, mapOf("status" to 0)) } }
            orderView(store.update(order, mapOf("status" to STATUS_CLOSED)))
        }
        r.post("/mini/order/received") { call ->
            val order = myOrder(call)
            if (order.num("status") != STATUS_SHIPPED || order.num("shipping_status") != 1L) refuse("订单尚未发货")
            orderView(store.update(order, mapOf("status" to STATUS_DONE, "received_status" to 1)))
        }
        // Coupons: the caller's coupons are rows of user_coupons; status 0 unused, 1 used.
        // CouponActivity asks by tab (type, or expire in the older API): 1 未使用, 2 已使用, 3 已过期.
        r.get("/mini/coupons") { call ->
            val tab = call.str("expire", "type")?.toLongOrNull()
            fun tabOf(row: JSONObject): Long = when {
                row.num("status") == 1L -> 2
                (row.getString("end_date") ?: "9999") < Store.today() -> 3
                else -> 1
            }
            call.page(store.rows("user_coupons") { it.num("user_id") == call.myId && (tab == null || tabOf(it) == tab) }
                .sortedByDescending { it.id }.map { couponView(it) })
        }
        r.post("/mini/exchange-coupons") { call ->
            val code = call.str("code")?.trim() ?: refuse("请输入兑换码")
            val coupon = store.table("coupons").firstOrNull { it.getString("code") == code } ?: refuse("兑换码无效")
            couponView(giveCoupon(call.myId, coupon) ?: refuse("已兑换过该优惠券"))
        }
        r.post("/mini/receive-coupons") { call ->
            val ids = call.list("coupons_ids", "couponsIds").mapNotNull { it.toLongOrNull() }
            ids.mapNotNull { id -> store.find("coupons", id)?.takeIf { it.num("receivable") == 1L }?.let { giveCoupon(call.myId, it) } }.map { couponView(it) }
        }
        r.get("/mini/coupons-pop-list") { call ->
            store.table("coupons").filter { c -> c.num("receivable") == 1L && store.table("user_coupons").none { it.num("user_id") == call.myId && it.num("coupon_id") == c.id } }
                .map { it.copy().also { c -> c.remove("code") } }
        }
        r.get("/mini/best-coupons") { call ->
            val amount = (call.str("amount") ?: "0").toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
            usableCoupons(call.myId, amount).first.maxByOrNull { couponValue(it) }?.let { row ->
                val c = store.find("coupons", row.num("coupon_id"))
                // coupons_id is the coupon's own id: the app sends it back as coupon_id.
                jsonOf("coupons_id" to row.num("coupon_id"), "name" to c?.get("name"), "discount" to c?.get("value"))
            }
        }
        r.get("/mini/check-user-coupons") { call ->
            val amount = (call.str("total_amount", "amount") ?: "0").toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
            val (ok, notOk) = usableCoupons(call.myId, amount)
            jsonOf("available" to ok.map { couponView(it) }, "notSatisfied" to notOk.map { couponView(it) })
        }
        // Sign-in and tasks
        r.get("/mini/sign-stats") { call -> signStats(call.myId) }
        r.get("/mini/sign-days") { call ->
            val from = call.str("start_date") ?: "0000"
            val to = call.str("end_date") ?: "9999"
            store.rows("signs") { it.num("user_id") == call.myId && (it.getString("sign_date") ?: "") in from..to }.map { it.copy() }
        }
        r.post("/mini/sign-today") { call -> signToday(call) }
        r.get("/mini/default-sign-rewards") { _ ->
            jsonOf("defaultRewardCoin" to (store.table("sign_rewards").minByOrNull { it.num("days") }?.num("reward_value") ?: 0))
        }
        r.get("/mini/tasks") { call ->
            store.table("tasks").sortedBy { it.num("sort") }.map { task ->
                val done = taskRecord(call.myId, task)
                task.copy().also { it["completed_status"] = when { done == null -> 0; done.num("received") == 1L -> 2; else -> 1 } }
            }
        }
        r.post("/mini/tasks-complete/{id}") { call ->
            val task = store.find("tasks", call.long("id") ?: 0) ?: refuse("任务不存在", 404)
            taskRecord(call.myId, task) ?: store.insert("task_records", jsonOf(
                "user_id" to call.myId, "task_id" to task.id, "date" to Store.today(), "received" to 0
            ))
            null
        }
        r.put("/mini/tasks-receive-rewards/{id}") { call ->
            val task = store.find("tasks", call.long("id") ?: 0) ?: refuse("任务不存在", 404)
            val done = taskRecord(call.myId, task) ?: refuse("任务未完成")
            if (done.num("received") == 1L) refuse("奖励已领取")
            store.update(done, mapOf("received" to 1))
            credit(call.myId, if (task.num("reward_type") == 2L) "diamond" else "coin", task.num("reward_value"), useType = 6, relationId = task.id)
            null
        }
    }

    private fun log(call: Call, currency: String): List<JSONObject> {
        val incOrDec = call.filter("type")?.toLongOrNull()
        val useType = call.filter("use_type")?.toLongOrNull()
        val from = call.str("start_date") ?: "0000"
        val to = (call.str("end_date") ?: "9999") + "~"
        return store.rows("ledger") {
            it.num("user_id") == call.myId && it.getString("currency") == currency &&
                (incOrDec == null || it.num("inc_or_dec") == incOrDec) &&
                (useType == null || it.num("use_type") == useType) &&
                (it.getString("created_at") ?: "") in from..to
        }.sortedByDescending { it.id }.map { row ->
            row.pick("id", "relation_id", "inc_or_dec", "use_type", "created_at", "updated_at").also { it["num"] = row.num("num").toString() }
        }
    }

    private fun membershipView(row: JSONObject): JSONObject {
        val o = row.copy()
        o["membership_level"] = store.find("membership_levels", row.num("membership_level_id"))?.copy()?.also { it.remove("membership_plan") }
        return o
    }

    private fun packageOf(call: Call, table: String, vararg keys: String): JSONObject =
        call.long(*keys)?.let { store.find(table, it) } ?: refuse("套餐不存在", 404)

    private fun payOrder(call: Call, kind: String, packageId: Long, amount: String?): JSONObject {
        val order = store.insert("pay_orders", jsonOf(
            "user_id" to call.myId, "kind" to kind, "package_id" to packageId, "order_no" to orderNo(),
            "actual_amount" to amount, "pay_type" to (call.str("pay_type", "order_id") ?: "1"), "status" to 0
        ))
        return payInfo(order)
    }

    /** `PayInfoBean` of an unpaid order: no payment string, since no payment service is here. */
    private fun payInfo(order: JSONObject) = jsonOf(
        "order_id" to order.id.toString(), "order_no" to order["order_no"], "actual_amount" to order["actual_amount"],
        "pay_type" to order["pay_type"]?.toString(), "order_str" to "", "third_order_id" to ""
    )

    private fun orderNo() = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(java.util.Date()) + (store.table("orders").size + store.table("pay_orders").size + 1)

    private fun myOrder(call: Call): JSONObject =
        call.long("id", "order_id")?.let { store.find("orders", it) }?.takeIf { it.num("user_id") == call.myId } ?: refuse("订单不存在", 404)

    /** An order with its product, also as `order_items` (the list and detail show the first). */
    private fun orderView(order: JSONObject): JSONObject {
        val o = order.copy()
        val product = store.find("products", order.num("product_id"))?.copy()
        o["product"] = product
        o["order_items"] = listOfNotNull(product?.copy()?.also { it["quantity"] = order["quantity"] })
        return o
    }

    /** Whether an order belongs to a tab of OrderActivity; 售后/关闭 also holds orders in after-sale. */
    private fun inTab(order: JSONObject, tab: Long): Boolean {
        val status = order.num("status")
        return when (tab) {
            1L -> status == STATUS_UNPAID
            2L -> status == STATUS_PAID
            3L -> status == STATUS_SHIPPED
            4L -> status == STATUS_DONE
            5L -> status == STATUS_CLOSED || order.num("after_apply_status") != 0L || order.num("refund_status") == 3L
            else -> true
        }
    }

    /**
     * The caller's unused coupon row for the `coupon_id` sent, or null when none is sent. The app
     * sends the coupon's own id (`coupon.id`, `coupons_id` of best-coupons), not the row's.
     */
    private fun myCoupon(call: Call): JSONObject? {
        val couponId = call.long("coupon_id") ?: return null
        return store.table("user_coupons").firstOrNull {
            it.num("coupon_id") == couponId && it.num("user_id") == call.myId && it.num("status") == 0L
        } ?: refuse("优惠券不可用")
    }

    /** `OrderPriceBean`: price × quantity, less the caller's coupon if it applies. */
    private fun price(call: Call): JSONObject {
        val product = call.long("product_id")?.let { store.find("products", it) } ?: refuse("商品不存在", 404)
        val quantity = (call.int("quantity") ?: 1).coerceAtLeast(1)
        val total = (product.getString("price") ?: "0").toBigDecimal().multiply(quantity.toBigDecimal())
        var discount = java.math.BigDecimal.ZERO
        myCoupon(call)?.let { mine ->
            val coupon = store.find("coupons", mine.num("coupon_id"))
            val min = (coupon?.getString("min_order_amount") ?: "0").toBigDecimal()
            if (total < min) refuse("未达到优惠券使用门槛")
            discount = (coupon?.getString("value") ?: "0").toBigDecimal().min(total)
        }
        return jsonOf(
            "total_price" to total.setScale(2).toPlainString(), "discount_amount" to discount.setScale(2).toPlainString(),
            "freight_amount" to "0.00", "actual_amount" to total.subtract(discount).setScale(2).toPlainString(),
            "currency_code" to (product.getString("currency_code") ?: "CNY")
        )
    }

    /** The caller's unused coupons, split into those the amount reaches and the others. */
    private fun usableCoupons(userId: Long, amount: java.math.BigDecimal): Pair<List<JSONObject>, List<JSONObject>> =
        store.rows("user_coupons") { it.num("user_id") == userId && it.num("status") == 0L }.partition { row ->
            val min = (store.find("coupons", row.num("coupon_id"))?.getString("min_order_amount") ?: "0").toBigDecimal()
            amount >= min
        }

    private fun couponValue(row: JSONObject) =
        (store.find("coupons", row.num("coupon_id"))?.getString("value") ?: "0").toBigDecimal()

    private fun giveCoupon(userId: Long, coupon: JSONObject): JSONObject? {
        if (store.table("user_coupons").any { it.num("user_id") == userId && it.num("coupon_id") == coupon.id }) return null
        return store.insert("user_coupons", jsonOf(
            "user_id" to userId, "coupon_id" to coupon.id, "code" to coupon["code"], "status" to 0,
            "start_date" to coupon["start_date"], "end_date" to coupon["end_date"]
        ))
    }

    /** `CouponData`: the caller's coupon with the coupon it is (under both names the app reads). */
    private fun couponView(row: JSONObject): JSONObject {
        val coupon = store.find("coupons", row.num("coupon_id"))?.copy()?.also { it.remove("code") }
        return row.copy().also { it["coupon"] = coupon; it["coupons"] = coupon; it["discount"] = coupon?.get("value") }
    }

    private fun signStats(userId: Long): JSONObject {
        val signs = store.rows("signs") { it.num("user_id") == userId }.sortedBy { it.getString("sign_date") }
        val last = signs.lastOrNull()
        val yesterday = LocalDate.now().minusDays(1).toString()
        val current = if (last != null && (last.getString("sign_date") == Store.today() || last.getString("sign_date") == yesterday)) last.num("continuous_days") else 0
        return jsonOf(
            "user_id" to userId, "continuous_days" to current,
            "max_continuous_days" to (signs.maxOfOrNull { it.num("continuous_days") } ?: 0),
            "total_days" to signs.size, "obtain_coin" to signs.sumOf { it.num("reward_value") }, "repair_card" to 0,
            "today_signed" to if (last?.getString("sign_date") == Store.today()) 1 else 0
        )
    }

    private fun signToday(call: Call): JSONObject {
        val stats = signStats(call.myId)
        if (stats.num("today_signed") == 1L) refuse("今日已签到")
        val continuous = stats.num("continuous_days") + 1
        val rewards = store.table("sign_rewards").sortedBy { it.num("days") }
        val day = if (rewards.isEmpty()) 1 else ((continuous - 1) % rewards.size) + 1
        val reward = rewards.firstOrNull { it.num("days") == day }?.num("reward_value") ?: 0
        val row = store.insert("signs", jsonOf(
            "user_id" to call.myId, "sign_date" to Store.today(), "continuous_days" to continuous,
            "reward_value" to reward, "is_repair" to 0
        ))
        credit(call.myId, "coin", reward, useType = 2, relationId = row.id)
        return row.copy()
    }

    /** The caller's record of a task: today's for daily tasks (`type` 1), any for the others. */
    private fun taskRecord(userId: Long, task: JSONObject): JSONObject? = store.table("task_records").firstOrNull {
        it.num("user_id") == userId && it.num("task_id") == task.id && (task.num("type") != 1L || it.getString("date") == Store.today())
    }

    private companion object {
        // Order statuses as OrderAdapter and OrderDetailActivity read them.
        const val STATUS_UNPAID = 0L   // 待支付
        const val STATUS_PAID = 1L     // 待发货
        const val STATUS_SHIPPED = 2L  // 待收货
        const val STATUS_DONE = 4L     // 已完成
        const val STATUS_CLOSED = 5L   // 已关闭
    }
}
