/*
 * Exercises the discover area of the home screen with a logged-in account. homePage builds
 * MainActivity, clicks a HomeFragment tab and returns the child fragment of the wanted type once
 * it has a view. The tests then drive the robot lists, the sex filter, search and its history, the
 * hot, new, group and default lists, and the user's own robots. Data arrives from the test backend
 * asynchronously, so the checks read visible text through texts and poll with waitFor. The Before
 * and After hooks swap in a plain refresh header for each test and put the app's header back.
 */
package com.priretec.funverse.ui.discover

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.airobot.AiRobotActivity
import com.priretec.funverse.ui.dialog.FilterSexDialog
import com.priretec.funverse.ui.home.HomeFragment
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Discover robots — the home screen's discover and my-robot pages, the lists they open, search. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appHeader() = WalletSteps.useAppRefreshHeader()

    /** Logs in as [account], lands on the main screen and clicks the home page's tab [tab]. */
    private inline fun <reified T : Fragment> homePage(account: String, tab: Int): Pair<MainActivity, T> {
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn(account, account.substringBefore('@') + "1234")).setup().get()
        val home = main.getCurrentFragment() as HomeFragment
        home.requireView().findViewById<View>(tab).performClick()
        // The reified type lets the check match the page class. The page must have a view because
        // the tests call requireView on it.
        assertTrue(waitFor { home.childFragmentManager.fragments.any { it is T && it.view != null } })
        // single fails if the tab click left more than one page of that type.
        return main to home.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Types [word] into the search field and clicks search, as a user does (a moment after the last click). */
    private fun SearchActivity.searchFor(word: String) {
        findViewById<EditText>(R.id.etSearch).setText(word)
        // Advancing the main looper clock by a second spaces this click from the previous search
        // click. One test runs several searches back to back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(R.id.tvSearch).performClick()
    }

    /**
     * The result is waitFor's boolean, true once every given name is among the texts under view,
     * which callers pass to assertTrue.
     */
    private fun shows(view: View, vararg names: String) = waitFor { texts(view).containsAll(names.toList()) }

    @Test
    fun discoverPageListsRobotsAndFiltersThemBySex() {
        val (_, discover) = homePage<DiscoverFragment>("demo@example.com", R.id.tvDiscovery)
        val page = discover.requireView()
        // The message lists the texts found, so a failure shows what the page actually held.
        assertTrue(texts(page).toString(), shows(page, "晴川", "星野", "阿岚", "木木", "陪伴"))

        page.findViewById<View>(R.id.ivFilter).performClick()
        // The filter opens as a child of the discover page, so it is looked up in that fragment's
        // manager.
        assertTrue(waitFor { discover.childFragmentManager.fragments.any { it is FilterSexDialog } })
        val filter = discover.childFragmentManager.fragments.filterIsInstance<FilterSexDialog>().single()
        // Choosing tvSexType1 and confirming must leave 星野 and 木木 listed and drop 晴川.
        filter.click(R.id.tvSexType1)
        filter.click(R.id.btnConfirm)
        val list = page.findViewById<View>(R.id.rvRobot)
        assertTrue(texts(list).toString(), waitFor { texts(list).containsAll(listOf("星野", "木木")) && "晴川" !in texts(list) })
    }

    @Test
    fun aRobotPickedOnTheDiscoverPageIsShownOnTheHomeFeed() {
        val (main, discover) = homePage<DiscoverFragment>("demo@example.com", R.id.tvDiscovery)
        val list = discover.requireView().findViewById<RecyclerView>(R.id.rvRobot)
        assertTrue(shows(list, "星野"))
        val home = main.getCurrentFragment() as HomeFragment
        val pager = home.requireView().findViewById<ViewPager2>(R.id.vpHomeFragment)
        // The discover page is pager item 1. Picking a robot must switch the pager to item 0, the
        // home feed.
        assertEquals(1, pager.currentItem)
        // The row is found by its text, because the position of 星野 among the laid-out children is
        // not fixed.
        val index = (0 until list.childCount).first { "星野" in texts(list.getChildAt(it)) }
        list.getChildAt(index).performClick()
        assertTrue(waitFor { pager.currentItem == 0 })
    }

    @Test
    fun searchFindsRobotsKeepsHistoryAndRefusesAnEmptyWord() {
        val (_, discover) = homePage<DiscoverFragment>("demo@example.com", R.id.tvDiscovery)
        discover.requireView().findViewById<View>(R.id.tvSearch).performClick()
        val search = startedScreen(SearchActivity::class.java)

        // A blank word is refused with a toast and is not kept, since the history holds only 星野
        // after the next search.
        search.searchFor(" ")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        search.searchFor("星野")
        val results = search.findViewById<View>(R.id.recyclerView)
        assertTrue(texts(search.findViewById(android.R.id.content)).toString(), waitFor { "星野" in texts(results) && "晴川" !in texts(results) })
        // The search history store receives the word only after a search that is not refused.
        assertEquals(listOf("星野"), DataStoreManager.searchHistory)

        search.searchFor("没有这个名字")
        assertTrue(waitFor { search.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE })
        val history = search.findViewById<RecyclerView>(R.id.rvHistory)
        // Newest first: the later word comes before 星野, and the word is kept even though it found
        // nothing.
        assertEquals(listOf("没有这个名字", "星野"), texts(history))

        // In edit mode a tap on a word deletes it.
        search.findViewById<View>(R.id.tvDeleteMode).performClick()
        // After switching to delete mode the test waits for a holder at position 0, the newest
        // word, before tapping it.
        assertTrue(waitFor { history.findViewHolderForAdapterPosition(0) != null })
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("星野"), DataStoreManager.searchHistory)
        // Both the stored history and the shown list must drop the tapped word.
        assertTrue(waitFor { texts(history) == listOf("星野") })
    }

    @Test
    fun hotAndNewListsOpenFromTheDiscoverPage() {
        val (_, discover) = homePage<DiscoverFragment>("demo@example.com", R.id.tvDiscovery)
        discover.requireView().findViewById<View>(R.id.tvHotMore).performClick()
        val hot = startedScreen(HotRobotActivity::class.java)
        // The hot list shows its title together with robots loaded from the backend.
        assertTrue(shows(hot.findViewById(android.R.id.content), "热门数字人", "晴川", "木木"))

        // The same discover view is reused, since the hot screen was started over it rather than
        // replacing it.
        discover.requireView().findViewById<View>(R.id.tvNew).performClick()
        val latest = startedScreen(NewRobotActivity::class.java)
        assertTrue(shows(latest.findViewById(android.R.id.content), "最新", "晴川", "阿岚"))
    }

    @Test
    fun groupAndAllListsFilterByTheirParameters() {
        // The group list receives ai_prompt_type 2 and the title through route parameters. It must
        // list robots of that type, such as 阿岚, and leave out 晴川.
        logIn("demo@example.com", "demo1234")
        "/app/GroupRobotActivity".withParams("ai_prompt_type", "2").withParams("title", "运动专属").navigation()
        val group = startedScreen(GroupRobotActivity::class.java)
        val groupView = group.findViewById<View>(android.R.id.content)
        assertTrue(shows(groupView, "运动专属", "阿岚"))
        assertFalse(texts(groupView).contains("晴川"))

        "/app/DefaultActivity".navigation()
        val all = startedScreen(DefaultRobotActivity::class.java)
        val list = all.findViewById<View>(R.id.recyclerView)
        assertTrue(shows(all.findViewById(R.id.rvType), "全部", "学习"))
        assertTrue(shows(list, "晴川", "星野"))
        val types = all.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvType)
        // The type at position 2 must narrow the list so that it keeps 星野 and drops 晴川.
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(texts(list).toString(), waitFor { texts(list).contains("星野") && "晴川" !in texts(list) })
    }

    @Test
    fun myRobotCardOpensTheRobotAndCreatingKeepsToTheLimit() {
        val (_, mine) = homePage<MyRobotFragment>("demo@example.com", R.id.tvMine)
        val page = mine.requireView()
        assertTrue(shows(page, "小橘"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        // The card's detail button starts AiRobotActivity with id 5 and type 1 for the user's own
        // robot 小橘.
        page.findViewById<View>(R.id.tvDetail).performClick()
        val detail = app.nextStartedActivity
        assertEquals(AiRobotActivity::class.java.name, detail.component!!.className)
        assertEquals("5", detail.extras!!.get("id").toString())
        assertEquals("1", detail.extras!!.get("type").toString())

        // The add entry after the robots: 1 robot of the 3 allowed (settings ugc_create_max).
        val robots = page.findViewById<RecyclerView>(R.id.rvMyRobot)
        // Position 1 is the add entry after the single robot. With 1 of 3 allowed, it opens the
        // create screen.
        robots.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("com.priretec.funverse.ui.airobot.CreateRobotActivity", nextScreenName())

        // Lowering ugc_create_max to 1 in the backend settings and fetching the config again puts
        // the one existing robot at the limit.
        standIns.backend.store.record("settings")["ugc_create_max"] = 1
        InitManager.getConfig()
        assertTrue(waitFor { DataStoreManager.globalConfig.ugc_create_max == 1 })
        // The clock moves a second before the add entry is clicked again, spacing it from the
        // earlier click as searchFor does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        robots.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "您已达创建上限!" })
        // At the limit the click shows only the toast, and no create screen is started.
        assertEquals(null, nextScreenName(2))
    }

    @Test
    fun myRobotPageShowsTheUsersOwnRobotsOrNone() {
        val (_, mine) = homePage<MyRobotFragment>("demo@example.com", R.id.tvMine)
        assertTrue(shows(mine.requireView().findViewById(R.id.llRobotCard), "小橘", "只属于我的小猫伙伴。"))

        // moon has no robots, so its page must show the empty view and hide the card. A second
        // MainActivity is built in the same test for that account.
        val (_, none) = homePage<MyRobotFragment>("moon@example.com", R.id.tvMine)
        assertTrue(waitFor { none.requireView().findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE })
        assertEquals(View.GONE, none.requireView().findViewById<View>(R.id.llRobotCard).visibility)
    }
}
