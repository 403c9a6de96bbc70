package stubs.backend

import com.alibaba.fastjson.JSONObject
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import org.jcodec.api.awt.AWTSequenceEncoder

/**
 * Stand-in for the backend's AI media services: role modelling (avatar
 * images, "models"), chat pictures, photo videos, the video unlock of a role, and the short-lived
 * keys of the AI model.
 *
 * No image or video model can be had here, so generation is done by these rules:
 * - An image task (a modelling, `image_models`; a chat picture, `ai_image_tasks`) is pending
 *   (status 0) when submitted and finishes on the first read after that (the list, the library or
 *   the task query). The picture is a 256×256 PNG made from the request: the reference image, when
 *   this server holds it, scaled and tinted with a colour taken from the prompt (and style);
 *   otherwise a gradient in the prompt's colours. It is kept like an upload and served under
 *   `/files/`. A modelling whose reference image is not one this server holds fails (status 2,
 *   `fail_reason`); its diamonds are given back.
 * - A modelling costs the settings' `ai_image_generation_diamonds` in diamonds (4002 when too few),
 *   except the first `models_free_times` of each user (`GET /mini/models-free-times`: `total`, and
 *   `useCount` = the user's modellings that did not fail). A chat picture always costs that price.
 * - A photo video (`/mini/ai-video-ns-tasks`, the video model) costs `ugc_photo_video_diamond`
 *   diamonds and finishes on the first read after submission: a two-second MP4 (H.264, encoded
 *   with JCodec) of the task's image, made into a picture as a modelling is (tinted by the
 *   prompt), kept like an upload. A task whose image this server does not hold fails (status -1,
 *   `failure_reason`) and its diamonds are given back. The video library lists finished videos
 *   only. Task status: -1 failed, 0/1 generating, 2 done; `task_done_status` 1 once the app has
 *   shown the result.
 * - The video call of a role is unlocked with `ugc_unlock_video_discount` (when not "0") else
 *   `ugc_unlock_video_diamond` diamonds (4002; free for the role's owner), unless its author turned
 *   video off (`video_disable` 1). `ugc-create-video` starts the video of an unlocked role without
 *   paying again. Either leaves the caller's `video_create_status` at 1 (training): no video model
 *   is here to finish it.
 * - `GET /mini/digital-ai-token` hands out a key for the AI model stand-in, valid for two hours.
 * - A voice clone (the voice-cloning engine; submitted by `POST /mini/digital/voice-clone`, kept
 *   with the voice templates) is generating (`generate_status` 1) until the caller's next read of
 *   their voices (`/mini/digital/voice`), which finishes it (2, generated): its sample
 *   (`voice_file_url`) stays the recording that was uploaded, and it gets a speaker key
 *   (`name_key`). Saving a generated clone's name makes it the user's voice (4).
 */
class MediaRoutes(private val backend: BackendServer) {
    private val store get() = backend.store
    private val wallet get() = backend.wallet
    private val settings get() = store.record("settings")
    private val random = SecureRandom()

    /** Keys of the AI model handed out, with their expiry (ms); read from the model server's threads. */
    private val aiTokens = ConcurrentHashMap<String, Long>()

    /** Whether [key] is an AI key this server handed out and still valid. */
    fun isAiToken(key: String): Boolean = (aiTokens[key] ?: 0L) > System.currentTimeMillis()

    /** The caller's `video_create_status` of a role: their video row, else the role's own value, else 0. */
    fun videoStatus(userId: Long, robot: JSONObject): Int =
        store.table("robot_videos").firstOrNull { it.num("user_id") == userId && it.num("digital_people_id") == robot.id }
            ?.num("status")?.toInt() ?: robot.getInteger("video_create_status") ?: 0

    fun register(r: Router) {
        registerModels(r)
        registerPictures(r)
        registerVideos(r)
        registerVoices(r)
        r.get("/mini/digital-ai-token") { call ->
            val now = System.currentTimeMillis()
            aiTokens.entries.removeIf { it.value <= now }
            val token = "ait-" + ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            aiTokens[token] = now + TOKEN_LIFE_MS
            store.insert("ai_tokens", jsonOf("user_id" to call.myId, "expires_at" to now + TOKEN_LIFE_MS))
            token
        }
    }

    // ---- role modelling ----

    private fun registerModels(r: Router) {
        r.get("/mini/digital/people-avatar") { call -> myModels(call.myId).map { modelView(it) } }
        r.post("/mini/digital/make-people-avatar-by-url") { call ->
            modelView(newModel(call, call.str("url"), call.str("typeTemplateId", "type_template_id")))
        }
        r.post("/mini/digital/new-make-people-avatar") { call ->
            val source = call.uploads.firstOrNull()?.let { backend.keepFile(it) }
            modelView(newModel(call, source, call.str("type_template_id", "typeTemplateId")))
        }
        r.put("/mini/digital/regenerate-people-avatar/{id}") { call ->
            val row = store.find("image_models", call.long("id") ?: 0)?.takeIf { it.num("user_id") == call.myId }
                ?: refuse("形象不存在", 404)
            if (row.num("status") == 0L) refuse("形象生成中，请稍候")
            val prompt = call.str("prompt") ?: row.getString("description") ?: refuse("请输入形象描述")
            val source = call.str("beginUrl") ?: row.getString("source_image_url")
            val paid = charge(call.myId, except = row.id)
            store.update(row, mapOf(
                "description" to prompt, "source_image_url" to source, "status" to 0, "fail_reason" to "",
                "image_2d_url" to "", "paid" to paid, "image_task_id" to nextTaskId()
            ))
            modelView(row)
        }
        r.get("/mini/models") { call ->
            call.page(myModels(call.myId).filter { it.num("status") == 1L }.sortedByDescending { it.id }
                .map { jsonOf("id" to it.id, "image_2d_url" to it["image_2d_url"], "created_at" to it["created_at"]) })
        }
        // Leaving the modelling page without keeping it: its unfinished and failed images go.
        r.delete("/mini/models") { call ->
            store.rows("image_models") { it.num("user_id") == call.myId && it.num("status") != 1L }.forEach { row ->
                if (row.num("status") == 0L) refund(row, "paid")
                store.delete("image_models", row.id)
            }
            null
        }
        r.get("/mini/models-free-times") { call ->
            jsonOf("total" to settings.num("models_free_times"), "useCount" to usedModels(call.myId))
        }
    }

    private fun newModel(call: Call, source: String?, templateId: String?): JSONObject {
        val prompt = call.str("prompt")?.trim() ?: refuse("请输入形象描述")
        val template = templateId?.toLongOrNull()?.let { store.find("type_templates", it) } ?: refuse("请选择风格")
        val paid = charge(call.myId)
        return store.insert("image_models", jsonOf(
            "user_id" to call.myId, "image_task_id" to nextTaskId(), "source_image_url" to (source ?: ""),
            "description" to prompt, "type_template_id" to template.id, "image_2d_url" to "",
            "status" to 0, "fail_reason" to "", "paid" to paid
        ))
    }

    /** Takes the price of a modelling unless it is one of the free ones; returns the diamonds taken. */
    private fun charge(userId: Long, except: Long = 0): Long {
        val free = settings.num("models_free_times")
        if (usedModels(userId, except) < free) return 0
        val price = settings.num("ai_image_generation_diamonds")
        wallet.debit(userId, "diamond", price, useType = 15)
        return price
    }

    private fun usedModels(userId: Long, except: Long = 0): Int =
        store.table("image_models").count { it.num("user_id") == userId && it.num("status") != 2L && it.id != except }

    /** The caller's modellings, oldest first, after finishing the pending ones. */
    private fun myModels(userId: Long): List<JSONObject> {
        val rows = store.rows("image_models") { it.num("user_id") == userId }.sortedBy { it.id }
        rows.filter { it.num("status") == 0L }.forEach { row ->
            val source = row.getString("source_image_url").orEmpty()
            val reference = if (source.isEmpty()) null else backend.fileAt(source)
            if (source.isNotEmpty() && (reference == null || reference.isEmpty())) {
                store.update(row, mapOf("status" to 2, "fail_reason" to "参考图片无法读取，请重新上传"))
                refund(row, "paid")
            } else {
                val style = store.find("type_templates", row.num("type_template_id"))?.getString("wensheng_desc").orEmpty()
                val png = picture(row.getString("description").orEmpty() + "|" + style, reference)
                store.update(row, mapOf("status" to 1, "image_2d_url" to backend.keepFile("model-${row.id}-${row.num("image_task_id")}.png", png)))
            }
        }
        return rows
    }

    /** `RobotImgBean`: the modelling with its task. */
    private fun modelView(row: JSONObject) = jsonOf(
        "id" to row.id, "image_task_id" to row["image_task_id"], "source_image_url" to row["source_image_url"],
        "description" to row["description"], "type_template_id" to row["type_template_id"],
        "image_2d_url" to row.getString("image_2d_url")?.takeIf { it.isNotEmpty() },
        "ai_image_task" to jsonOf("id" to row["image_task_id"], "status" to row.num("status"), "fail_reason" to row["fail_reason"]),
        "created_at" to row["created_at"]
    )

    // ---- chat pictures ----

    private fun registerPictures(r: Router) {
        for (path in listOf("/mini/ai-image-to-image", "/mini/ai-text-to-image")) {
            r.post(path) { call ->
                val prompt = call.str("prompt")?.trim() ?: refuse("请输入图片描述")
                val price = settings.num("ai_image_generation_diamonds")
                wallet.debit(call.myId, "diamond", price, useType = 15)
                val row = store.insert("ai_image_tasks", jsonOf(
                    "user_id" to call.myId, "prompt" to prompt, "image" to (call.str("image") ?: ""),
                    "status" to 0, "image_url" to "", "paid" to price
                ))
                store.update(row, mapOf("task_id" to "img-${row.id}-${nextTaskId()}"))
                pictureView(row)
            }
        }
        r.get("/mini/ai-image-task/{task_id}") { call ->
            val taskId = call.str("task_id") ?: refuse("参数错误")
            val row = store.table("ai_image_tasks").firstOrNull { it.getString("task_id") == taskId && it.num("user_id") == call.myId }
                ?: refuse("任务不存在", 404)
            if (row.num("status") == 0L) {
                // The reference (the role's image) only tints the picture; without it the prompt alone makes it.
                val reference = row.getString("image")?.takeIf { it.isNotEmpty() }?.let { backend.fileAt(it) }
                val png = picture(row.getString("prompt").orEmpty(), reference)
                store.update(row, mapOf("status" to 1, "image_url" to backend.keepFile("picture-${row.id}.png", png)))
            }
            listOf(pictureView(row))
        }
    }

    /** `AiToImageBean`. */
    private fun pictureView(row: JSONObject) =
        jsonOf("task_id" to row["task_id"], "image_url" to row["image_url"], "status" to row.num("status"))

    // ---- photo videos and role videos ----

    private fun registerVideos(r: Router) {
        r.post("/mini/ai-video-ns-tasks") { call ->
            val image = call.str("imageUrl", "image_url") ?: refuse("请选择形象图")
            val prompt = call.str("prompt")?.trim() ?: refuse("请输入动作描述")
            val price = settings.num("ugc_photo_video_diamond")
            wallet.debit(call.myId, "diamond", price, useType = 16)
            val row = store.insert("video_tasks", jsonOf(
                "user_id" to call.myId, "image_url" to image, "prompt" to prompt, "status" to 0, "task_done_status" to 0,
                "video_url" to "", "failure_reason" to "", "business_type" to "photo_video", "paid" to price
            ))
            store.update(row, mapOf("task_id" to "vid-${row.id}-${nextTaskId()}"))
            row.id.toString()
        }
        r.get("/mini/ai-video-ns-tasks") { call ->
            call.page(myVideos(call.myId).filter { it.num("status") == 2L && !it.getString("video_url").isNullOrEmpty() }
                .sortedByDescending { it.id }.map { jsonOf("id" to it.id, "image_url" to it["image_url"], "video_url" to it["video_url"]) })
        }
        r.get("/mini/ai-video-ns-tasks/done-status/{task_done_status}") { call ->
            val wanted = call.long("task_done_status") ?: 0
            myVideos(call.myId).filter { it.num("task_done_status") == wanted }.maxByOrNull { it.id }?.copy()?.also { it.remove("paid") }
        }
        r.post("/mini/digital/ugc-unlock-video") { call ->
            val robot = videoRobot(call)
            val discount = settings.num("ugc_unlock_video_discount")
            val price = if (robot.num("user_id") == call.myId) 0 else discount.takeIf { it > 0 } ?: settings.num("ugc_unlock_video_diamond")
            wallet.unlock(call, VIDEO_UNLOCK, robot.id, price, "diamond")
            startVideo(call, robot, call.str("videoImage", "video_image"))
        }
        r.post("/mini/digital/ugc-create-video") { call ->
            val robot = videoRobot(call)
            if (robot.num("user_id") != call.myId && wallet.findUnlock(call.myId, VIDEO_UNLOCK, robot.id) == null) refuse("请先解锁视频通话")
            startVideo(call, robot, null)
        }
    }

    /** The caller's photo videos, after settling the pending ones (a clip of the image; without the image, failed and paid back). */
    private fun myVideos(userId: Long): List<JSONObject> {
        val rows = store.rows("video_tasks") { it.num("user_id") == userId }
        rows.filter { it.num("status") == 0L || it.num("status") == 1L }.forEach { row ->
            val image = backend.fileAt(row.getString("image_url").orEmpty())?.takeIf { it.isNotEmpty() }
            if (image == null) {
                store.update(row, mapOf("status" to -1, "failure_reason" to "形象图无法读取，钻石已退回"))
                refund(row, "paid")
            } else {
                val mp4 = clip(picture(row.getString("prompt").orEmpty(), image))
                store.update(row, mapOf("status" to 2, "video_url" to backend.keepFile("video-${row.id}.mp4", mp4)))
            }
        }
        return rows
    }

    private fun videoRobot(call: Call): JSONObject {
        val robot = call.long("ugcVideoId", "ugc_video_id", "id")?.let { store.find("robots", it) } ?: refuse("角色不存在", 404)
        if (robot.num("user_id") != call.myId && (robot.num("is_open") != 1L || robot.num("status") != 1L)) refuse("角色不存在", 404)
        if (robot.num("video_disable") == 1L) refuse("作者未开启视频通话功能")
        return robot
    }

    private fun startVideo(call: Call, robot: JSONObject, image: String?): JSONObject {
        val row = store.table("robot_videos").firstOrNull { it.num("user_id") == call.myId && it.num("digital_people_id") == robot.id }
            ?: store.insert("robot_videos", jsonOf("user_id" to call.myId, "digital_people_id" to robot.id))
        store.update(row, mapOf("status" to TRAINING, "image_url" to (image ?: row["image_url"] ?: robot["avatar"] ?: "")))
        return row.copy().also { it["video_create_status"] = TRAINING }
    }

    // ---- voice cloning ----

    private val voices = Resources.families.first { it.path == "/mini/digital/voice" }

    private fun registerVoices(r: Router) {
        r.get(voices.path) { call -> settleClones(call.myId); call.page(Resources.list(store, voices, call)) }
        r.get("${voices.path}/{id}") { call -> settleClones(call.myId); Resources.row(store, voices, call).copy() }
        r.put("${voices.path}/{id}") { call ->
            val row = Resources.edit(store, voices, call)
            if (row.num("generate_status") == CLONE_GENERATED.toLong()) store.update(row, mapOf("generate_status" to CLONE_SAVED))
            row.copy()
        }
    }

    /** Finishes the caller's clones still generating. */
    private fun settleClones(userId: Long) {
        store.rows(voices.table) { it.num("user_id") == userId && it.num("generate_status") == 1L }.forEach { row ->
            store.update(row, mapOf("generate_status" to CLONE_GENERATED, "name_key" to "clone_${row.id}"))
        }
    }

    // ---- shared ----

    /** Gives back the diamonds recorded under [field] of a task that produced nothing. */
    private fun refund(row: JSONObject, field: String) {
        val paid = row.num(field)
        if (paid > 0) {
            wallet.credit(row.num("user_id"), "diamond", paid, useType = 17, relationId = row.id)
            row[field] = 0
        }
    }

    private fun nextTaskId(): Long = 100000L + random.nextInt(900000)

    /** A two-second MP4 of the [png] picture (5 frames a second). */
    private fun clip(png: ByteArray): ByteArray {
        val frame = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_3BYTE_BGR)
        frame.createGraphics().apply { drawImage(ImageIO.read(ByteArrayInputStream(png)), 0, 0, null); dispose() }
        val file = File.createTempFile("stand-in-video", ".mp4")
        try {
            val encoder = AWTSequenceEncoder.createSequenceEncoder(file, 5)
            repeat(10) { encoder.encodeImage(frame) }
            encoder.finish()
            return file.readBytes()
        } finally {
            file.delete()
        }
    }

    /** A 256×256 PNG made from [prompt] and, when given and readable, the [reference] image. */
    private fun picture(prompt: String, reference: ByteArray?): ByteArray {
        val hash = prompt.hashCode()
        val first = Color.getHSBColor(((hash ushr 8) and 0xFFFF) / 65536f, 0.55f, 0.95f)
        val second = Color.getHSBColor((hash and 0xFFFF) / 65536f, 0.65f, 0.55f)
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        try {
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            g.paint = java.awt.GradientPaint(0f, 0f, first, SIZE.toFloat(), SIZE.toFloat(), second)
            g.fillRect(0, 0, SIZE, SIZE)
            val source = reference?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
            if (source != null) {
                // The reference fills the square (cropped to its middle), then the prompt's colour tints it.
                val scale = maxOf(SIZE.toDouble() / source.width, SIZE.toDouble() / source.height)
                val w = (source.width * scale).toInt()
                val h = (source.height * scale).toInt()
                g.drawImage(source, (SIZE - w) / 2, (SIZE - h) / 2, w, h, null)
                g.composite = java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, 0.3f)
                g.color = first
                g.fillRect(0, 0, SIZE, SIZE)
            }
        } finally {
            g.dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private companion object {
        const val SIZE = 256
        const val TOKEN_LIFE_MS = 2 * 60 * 60 * 1000L
        /** `unlocks.relation_type` of a role's video call (1 role, 2 story, 3 summary, 4 background). */
        const val VIDEO_UNLOCK = 5
        /** `video_create_status` while the role's video is being made. */
        const val TRAINING = 1
        /** `generate_status` of a finished clone, and of one the user saved as their voice. */
        const val CLONE_GENERATED = 2
        const val CLONE_SAVED = 4
    }
}
