/*
 * Serves tc6 values per token. a() checks the ex5 instance, builds a key with buildCacheKey, and
 * answers from the shared static cacheKey store when the stored entry passes its g() check.
 * Otherwise it hands the key, a fetch step and a result step to the static coalescer. The fetch
 * step opens a yn4 session through createSession, which adds it to sessions, and removes it once
 * the session replies. The result step stores a usable fetched value in both cacheKey and the
 * per-instance cache map, or falls back to the earlier entry when the fetch fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class CacheRequestHandler extends rc6 {
    /**
     * Static, so every handler instance shares one store. a() looks up with c(key), and the result
     * step passes fetched values to b(key, fetched, true).
     */
    public static final dr cacheKey = new dr.b(tc6.class).c("v1").a();
    public final List<yn4> sessions = new ArrayList<>();
    // 按token缓存
    public final Map<String, tc6> cache = new ConcurrentHashMap<>();
    /**
     * Static like cacheKey, so fetches from all handlers pass through the same v95 instance.
     */
    public static final v95 coalescer = new v95();
    /**
     * When null or empty, getTokenArray and getTokenList use za0.a() instead.
     */
    public String[] tokens;

    public static void clearCache() {
        cacheKey.e();
        cacheKey.d();
    }

    /**
     * Reports each outcome through callback.a(status, meta, value): a rejected instance, a cache
     * hit, a fetch result, or an exception thrown while coalescer.b runs.
     */
    @Override
    public void a(ab0 context, ex5 instance, rc6.Writer2 callback) {
        //有了实例后再执行
        if (instance == null || !instance.c()) {
            // A null instance, or one whose c() is false, is rejected before any key is built or
            // any cache is touched.
            callback.a(yo4.l("invalid token"), null, null);
            return;
        }
        oy5 fetchMeta = new oy5(null);
        fetchMeta.c();
        String token = instance.b();
        String key = buildCacheKey(context, token);
        dr.c cached = cacheKey.c(key);

        tc6 value = ((cached instanceof tc6) ? (tc6) cached : null);
        // A hit needs both a tc6 entry and a true g(). An entry failing g() is kept in value so
        // the result step can fall back to it.
        if (value != null && value.g()) {
            fetchMeta.a();
            cache.put(key, value);
            callback.a(yo4.w(), fetchMeta, value);
            return;
        }
        // Runs before the fetch with the effective token array: the stored tokens or the za0.a()
        // fallback.
        jy0.b(getTokenArray());
        // Only exceptions thrown synchronously inside coalescer.b reach this catch. Anything
        // raised after coalescer.b has returned does not.
        try {
            coalescer.b(key,
                new v95.b() {
                    @Override
                    public void a(v95.c completion) {
                        // Each fetch opens a new session. releaseSession in the listener takes it
                        // out of sessions again, so the list holds the sessions whose reply has
                        // not arrived yet.
                        final yn4 session = createSession(context, instance);
                        session.h(true, new yn4.w() {
                            @Override
                            public void a(yo4 status, oy5 meta, JSONObject body) {
                                releaseSession(CacheRequestHandler.this, session);
                                // The three parts of the reply travel to the result step in one
                                // FetchResult through completion.complete.
                                FetchResult res = new FetchResult(null);
                                FetchResult.setStatus(res, status);
                                FetchResult.setBody(res, body);
                                FetchResult.setMeta(res, meta);
                                completion.complete(res);
                            }
                        });
                    }
                },
                new v95.c() {
                    public void onResult(FetchResult finalResult) {
                        yo4 finalStatus = FetchResult.getStatus(finalResult);
                        oy5 finalMeta = FetchResult.getMeta(finalResult);
                        JSONObject json = FetchResult.getBody(finalResult);
                        // A reply counts as fetched only with a non-null status whose q() is true
                        // and a non-null body. tc6.e(json) then builds the value.
                        if (finalStatus != null && finalStatus.q() && json != null) {
                            final tc6 fetched = tc6.e(json);
                            // A parsed value failing g() is not stored. The caller gets a yo4.u
                            // error whose text includes the original status, and no value.
                            if (fetched.g()) {
                                dr store = getCacheKey();
                                store.b(key, fetched, true);
                                Map<String, tc6> cacheMap = getCache(CacheRequestHandler.this);
                                cacheMap.put(key, fetched);
                                callback.a(finalStatus, finalMeta, fetched);
                            } else {
                                yo4 error = yo4.u("origin response:" + finalStatus);
                                callback.a(error, finalMeta, null);
                            }
                        } else {
                            // On a failed fetch with an earlier entry (one that failed g()), that
                            // entry is returned with a yo4.w status whose c field records the
                            // origin status. Without an earlier entry, the origin status goes
                            // through unchanged with a null value.
                            resetOriginState(CacheRequestHandler.this);
                            if (value != null) {
                                Map<String, tc6> cacheMap = getCache(CacheRequestHandler.this);
                                cacheMap.put(key, value);
                                yo4 success = yo4.w();
                                success.c = "origin response:" + finalStatus;
                                callback.a(success, finalMeta, value);
                            } else {
                                callback.a(finalStatus, finalMeta, null);
                            }
                        }
                    }

                    // Casts to FetchResult; any other object passed here throws
                    // ClassCastException.
                    @Override
                    public void complete(Object result) {
                        onResult((FetchResult) result);
                    }
                });
        } catch (Exception ex) {
            // The callback receives a yo4.t status built from the exception's toString, and no
            // meta or value.
            callback.a(yo4.t(ex.toString()), null, null);
        }
    }

    /**
     * Mutable holder that carries status, body and meta from the session listener to the result
     * step. Each static setter returns the value it stored.
     */
    public static class FetchResult {
        public yo4 status;
        public JSONObject body;
        public oy5 meta;

        /**
         * The ConverterBase argument is ignored; a() passes null.
         */
        public FetchResult(ConverterBase converterBase) {
            this();
        }

        public FetchResult() {
        }

        public static yo4 getStatus(FetchResult result) {
            return result.status;
        }

        public static yo4 setStatus(FetchResult result, yo4 status) {
            result.status = status;
            return status;
        }

        public static JSONObject getBody(FetchResult result) {
            return result.body;
        }

        public static JSONObject setBody(FetchResult result, JSONObject body) {
            result.body = body;
            return body;
        }

        public static oy5 getMeta(FetchResult result) {
            return result.meta;
        }

        public static oy5 setMeta(FetchResult result, oy5 meta) {
            result.meta = meta;
            return meta;
        }
    }

    /**
     * A null context is replaced by a fresh ab0.b().u() before the session is built. Every created
     * session is appended to sessions and stays there until removeSession or releaseSession
     * removes it.
     */
    public final yn4 createSession(ab0 context, ex5 token) {
        List<String> keys = getTokenList();
        if (context == null) {
            context = new ab0.b().u();
        }
        yn4 session = new yn4(context, ny5.a(), keys, "unknown", null, token);
        this.sessions.add(session);
        return session;
    }

    public final void removeSession(yn4 session) {
        this.sessions.remove(session);
    }

    /**
     * Returns the stored array itself, not a copy, when it holds at least one element.
     */
    public final String[] getTokenArray() {
        if (this.tokens == null || this.tokens.length <= 0) {
            return za0.a();
        }
        return this.tokens;
    }

    /**
     * Stored tokens come back as a new modifiable ArrayList. The fallback is an Arrays.asList
     * view, which is fixed-size, so add or remove on it throws UnsupportedOperationException.
     */
    public List<String> getTokenList() {
        if (this.tokens != null && this.tokens.length > 0) {
            List<String> list = new ArrayList<>();
            Collections.addAll(list, this.tokens);
            return list;
        }
        return Arrays.asList(za0.a());
    }

    /**
     * Builds the input as each non-empty token followed by a colon, then the token, then ':' plus
     * context.m when a context is given, and passes it to ez5.b. For tokens {"a", "", "b"}, token
     * "t" and context.m "x", ez5.b gets "a:b:t:x". When mm2.a(keys) is true, the raw token is
     * returned without the context part and without ez5.b.
     */
    public final String buildCacheKey(ab0 context, String token) {
        String key = token;
        if (context != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(token);
            stringBuilder.append(":");
            stringBuilder.append(context.m);
            key = stringBuilder.toString();
        }
        StringBuilder sb = new StringBuilder();
        List<String> keys = getTokenList();
        if (mm2.a(keys)) {
            return token;
        }
        for (String part : keys) {
            if (part != null && !part.isEmpty()) {
                sb.append(part);
                sb.append(":");
            }
        }
        return ez5.b(sb + key);
    }

    /**
     * Returns null and reads nothing from handler. The failure branch in a() ignores the result.
     */
    public static hk1 resetOriginState(CacheRequestHandler handler) {
        return null;
    }

    /**
     * Static access paths for the anonymous classes in a(); each forwards to the matching field or
     * instance method.
     */
    public static Map<String, tc6> getCache(CacheRequestHandler handler) {
        return handler.cache;
    }

    public static dr getCacheKey() {
        return cacheKey;
    }

    public static void releaseSession(CacheRequestHandler handler, yn4 session) {
        handler.removeSession(session);
    }

    public static yn4 createSessionFor(CacheRequestHandler handler, ab0 context, ex5 token) {
        return handler.createSession(context, token);
    }
}
