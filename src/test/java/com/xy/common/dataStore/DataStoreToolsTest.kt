/*
 * Checks the MMKV-backed property delegates by writing through one Settings instance and reading
 * through a fresh one, so the values must come from the store and not from the instance.
 * CacheStore is initialised with the Robolectric application before each test, ahead of any read
 * or write.
 */
package com.xy.common.dataStore

import com.alibaba.fastjson.TypeReference
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The property delegates that the app's settings and session (DataStoreManager) stand on. */
@RunWith(RobolectricTestRunner::class)
class DataStoreToolsTest {

    class Settings {
        var count by DataStoreTools.MMKVCommonProperty(7, "count", "test")
        var name by DataStoreTools.MMKVCommonProperty("", "name", "test")
        var agreed by DataStoreTools.MMKVCommonProperty(false, "agreed", "test")
        /**
         * The TypeReference keeps List<Tag> at runtime, so fastjson rebuilds Tag objects rather
         * than generic maps.
         */
        var tags by DataStoreTools.MMKVJsonProperty(object : TypeReference<List<Tag>?>() {}, emptyList(), "tags", "testJson")
    }

    /**
     * Default values give Tag a no-argument constructor, which fastjson can use when parsing it.
     */
    data class Tag(var id: Int = 0, var name: String = "")

    @Before
    fun init() {
        CacheStore.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesKeepTheirTypeAndDefaultsStandUntilWritten() {
        val settings = Settings()
        assertEquals(7, settings.count)
        assertEquals(false, settings.agreed)
        settings.count = 42
        settings.name = "小明"
        settings.agreed = true
        val again = Settings()
        assertEquals(42, again.count)
        assertEquals("小明", again.name)
        assertEquals(true, again.agreed)
    }

    @Test
    fun jsonValuesComeBackWithTheirElementTypeAndNullFallsBackToDefault() {
        val settings = Settings()
        settings.tags = listOf(Tag(1, "猫"), Tag(2, "dog"))
        assertEquals(listOf(Tag(1, "猫"), Tag(2, "dog")), Settings().tags)
        settings.tags = null
        assertEquals(emptyList<Tag>(), Settings().tags)
    }
}
