package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for Qiniu object storage (upload tokens and form uploads), which cannot be had here:
 * the backend hands out upload tokens (`GET /mini/qiniu-token`) and takes the uploads itself, as
 * a multipart `POST /` on its own address, the upload host that `manager/QiniuManager.kt` uses.
 *
 * The account is the seed's `qiniu` record (`access_key`, `secret_key`, `bucket`, `expires` in
 * seconds); the secret key never leaves the backend.
 *
 * Rules, as the storage service has them:
 * - A token is `<access key>:<sign>:<policy>`: the policy is the URL-safe Base64 of
 *   `{"scope":"<bucket>","deadline":<unix seconds>}`, the sign the URL-safe Base64 of its
 *   HMAC-SHA1 under the secret key. The Qiniu SDK reads the policy (non-empty scope, non-zero
 *   deadline) before uploading.
 * - An upload (fields `token`, `key`, `file`) is refused with HTTP 401 `{"error":"bad token"}`
 *   when the token is not one this account signed, `{"error":"expired token"}` after the deadline,
 *   and 400 without a file; the key must lie in the scope (`bucket` or `bucket:key`); without a
 *   key the file's hash is the key.
 * - An accepted upload is kept in the store under its key and answered with HTTP 200
 *   `{"key","hash","url"}` and an `X-Reqid` header; `hash` is the service's etag (Base64 of
 *   0x16 + SHA-1 for up to 4 MB, 0x96 + SHA-1 of the block SHA-1s above that); `url` is where
 *   this server serves the file.
 */
class Qiniu(private val account: JSONObject) {
    private val accessKey get() = account.getString("access_key")?.takeIf { it.isNotBlank() } ?: "stand-in-ak"
    private val secretKey get() = account.getString("secret_key")?.takeIf { it.isNotBlank() } ?: "stand-in-sk"
    val bucket: String get() = account.getString("bucket")?.takeIf { it.isNotBlank() } ?: "stand-in-bucket"
    private val expires: Long get() = account.getLong("expires")?.takeIf { it > 0 } ?: 3600L

    /** A new upload token for the bucket, valid for [expires] seconds. */
    fun uploadToken(): String {
        val policy = jsonOf("scope" to bucket, "deadline" to System.currentTimeMillis() / 1000 + expires)
        val encoded = b64(JSON.toJSONString(policy).toByteArray(Charsets.UTF_8))
        return "$accessKey:${sign(encoded)}:$encoded"
    }

    /** The outcome of an upload: [status] and the JSON body of the answer. */
    class Result(val status: Int, val body: JSONObject)

    /** Checks the upload against its token; on success keeps the file through [keep] (key, bytes → URL). */
    fun upload(fields: JSONObject, uploads: List<Upload>, keep: (String, Upload) -> String): Result {
        val token = fields.getString("token") ?: return error(401, "token not specified")
        val parts = token.split(':')
        if (parts.size != 3 || parts[0] != accessKey || parts[1] != sign(parts[2])) return error(401, "bad token")
        val policy = runCatching { JSON.parseObject(String(Base64.getUrlDecoder().decode(parts[2]), Charsets.UTF_8)) }.getOrNull()
            ?: return error(401, "bad token")
        if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) return error(401, "expired token")
        val file = uploads.firstOrNull { it.name == "file" } ?: uploads.firstOrNull() ?: return error(400, "file not specified")
        val scope = policy.getString("scope") ?: ""
        val scopeBucket = scope.substringBefore(':')
        if (scopeBucket != bucket) return error(401, "bad token")
        val hash = etag(file.bytes)
        val key = fields.getString("key")?.takeIf { it.isNotEmpty() } ?: hash
        if (scope.contains(':') && scope.substringAfter(':') != key) return error(403, "key doesn't match with scope")
        val url = keep(key, file)
        return Result(200, jsonOf("key" to key, "hash" to hash, "url" to url))
    }

    private fun error(status: Int, message: String) = Result(status, jsonOf("error" to message))

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        return b64(mac.doFinal(data.toByteArray(Charsets.UTF_8)))
    }

    companion object {
        private const val BLOCK = 4 * 1024 * 1024

        fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().encodeToString(bytes)

        /** The storage service's etag of [bytes]. */
        fun etag(bytes: ByteArray): String {
            fun sha1(b: ByteArray, from: Int = 0, to: Int = b.size): ByteArray =
                MessageDigest.getInstance("SHA-1").also { it.update(b, from, to - from) }.digest()
            if (bytes.size <= BLOCK) return b64(byteArrayOf(0x16) + sha1(bytes))
            val blocks = (bytes.indices step BLOCK).map { sha1(bytes, it, minOf(bytes.size, it + BLOCK)) }
            return b64(byteArrayOf(0x96.toByte()) + sha1(blocks.fold(ByteArray(0)) { acc, b -> acc + b }))
        }
    }
}
