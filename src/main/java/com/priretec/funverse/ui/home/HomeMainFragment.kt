/*
 * Loads the recommended robots from the server in pages, puts them into listPGC, and shows them
 * through RobotAdapter in a vertical pager whose selected page decides which videos exist and
 * which one plays. Data enters from loadData, or from the single lookup in scrollToRobot, and then
 * reaches the adapter through notify calls. Each page change, resume or reload calls
 * controlPlayers, which gives each of the three positions around the current page to
 * initAndControlPlayer. listPGC, activePlayers and loadingPositions all use the same adapter
 * positions as keys, so any insert or full reload has to release the players first. The fragment's
 * own lifecycle callbacks pause, rebuild and release the players.
 */
package com.priretec.funverse.ui.home

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.Postcard
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.google.android.exoplayer2.Player
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.FragmentHomeMainBinding
import com.priretec.funverse.databinding.ItemHomeRobotBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.main.tab.TabFragment
import com.priretec.funverse.util.TextUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 首页推荐（首页Tab的第 0 页）：官方数字人竖向翻页，每页播放数字人视频，点「去聊天」进入聊天。
 *
 * 只有当前页和相邻两页持有播放器（[activePlayers]）；只有当前页、且首页Tab正显示本页时才出声播放。
 * 发现页点击某个数字人时，[SharedListViewModel.targetIdNumber] 带来它的编号，本页滚动到它
 * （[scrollToRobot]）。ViewModel 与父页面 [HomeFragment] 共用同一个 [SharedListViewModel]。
 */
class HomeMainFragment : TabFragment<FragmentHomeMainBinding, SharedListViewModel>() {

    /**
     * Runs deferred controlPlayers calls on a later main-loop pass, after the adapter change or
     * setCurrentItem that comes before them. releaseAllPlayers clears every pending callback.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * 推荐列表（官方数字人），与 ViewPager2 的页一一对应。
     */
    val listPGC = mutableListOf<AiRobotBean>()

    /**
     * 正在准备播放器的页；startPlayer 开始时移除。
     */
    val loadingPositions = mutableSetOf<Int>()

    /**
     * 页位置 -> 该页的播放器。
     */
    val activePlayers = mutableMapOf<Int, Player>()

    /**
     * Adapter that reads listPGC directly, so every change to listPGC must be followed by a
     * matching notify call.
     */
    private val robotAdapter = RobotAdapter()
    /**
     * Last page that loaded successfully. A failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var page = 1
    /**
     * Blocks a second request while one is in flight. Both the success and error paths clear it.
     */
    private var isLoading = false
    /**
     * Becomes false once a page comes back with fewer than PAGE_SIZE items. Only a refresh ignores
     * it.
     */
    private var hasMore = true

    /**
     * 从聊天页返回时刷新当前数字人的信息（见 [navigationWithRefresh]）。
     */
    private var refreshOnResume = false

    /**
     * 新手引导的控制器，引导显示时由 [HomeMainResumeListener] 填入。
     */
    private val guideController = Ref.ObjectRef<Controller>()

    override fun getLayoutId(): Int = R.layout.fragment_home_main

    override fun getPageName(): String = "首页推荐"

    override fun initView() {
        super.initView()
        // 与父页面及发现页共用一个 SharedListViewModel，才能收到发现页点击的数字人编号。
        parentFragment?.let {
            viewModel = ViewModelProvider(it)[SharedListViewModel::class.java]
        }
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps one page laid out on each side, which matches the three positions that
        // controlPlayers keeps players for.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = robotAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                controlPlayers(position)
                // 距离末尾 3 页时加载下一页
                if (position >= listPGC.size - PRELOAD_DISTANCE) {
                    // With 10 items, selecting position 7 or later asks for page 2. loadData
                    // itself drops the call if a request is running or hasMore is false.
                    loadData(false)
                }
            }
        })
        // The first load is a refresh, so it starts from page 1, sets up the players afterwards
        // and may show the guide.
        loadData(true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectTargetIds runs only while the view is at least STARTED. It is cancelled
                // when the view stops and started again on the next return to STARTED.
                collectTargetIds(this@HomeMainFragment)
            }
        }
    }

    /**
     * 加载推荐列表；[refresh] 为 true 时从第一页重新加载。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadData(refresh: Boolean) {
        // A refresh may run even when hasMore is false, but never while another request is in
        // flight. A refresh requested during a load-more is dropped, not queued.
        if (isLoading || (!refresh && !hasMore)) return
        isLoading = true
        // Example: after pages 1 and 2 have loaded, page is 2, so a load-more asks for 3 and a
        // refresh asks for 1.
        val nextPage = if (refresh) 1 else page + 1
        Request.getRobotHomeList(page = nextPage, pageSize = PAGE_SIZE).request(
            viewModel,
            error = { isLoading = false }
        ) { list ->
            isLoading = false
            // page advances only here, on success.
            page = nextPage
            val data = list.orEmpty()
            // A full page of 10 means more may follow; 9 or fewer ends paging. An empty refresh
            // also sets hasMore to false.
            hasMore = data.size >= PAGE_SIZE
            if (refresh) {
                // Players are released before the list is replaced, because the keys in
                // activePlayers are positions in the old list.
                releaseAllPlayers()
                listPGC.clear()
                listPGC.addAll(data)
                robotAdapter.notifyDataSetChanged()
            } else if (data.isNotEmpty()) {
                val start = listPGC.size
                listPGC.addAll(data)
                // A ranged insert leaves the pages already bound, and their players, untouched.
                robotAdapter.notifyItemRangeInserted(start, data.size)
            }
            binding.tvEmpty.isVisible = listPGC.isEmpty()
            if (refresh) {
                // Posted so that controlPlayers runs after the pager has rebound to the new data.
                handler.post { controlPlayers(binding.viewPager.currentItem) }
                showGuideIfNeeded()
            }
            // 发现页点过的数字人可能在新加载的数据里
            viewModel.targetIdNumber.value?.let { scrollToRobot(it) }
        }
    }

    /**
     * 滚动到编号为 [idNumber] 的数字人。列表里没有时按编号查询，插到当前页之后再滚动过去。
     */
    fun scrollToRobot(idNumber: String) {
        // Looks in the loaded list first; a match only needs a jump, not a request.
        val index = listPGC.indexOfFirst { it.id_number == idNumber }
        if (index >= 0) {
            // Jumps without smooth scrolling, so only the target page is selected and the pages in
            // between start no players.
            binding.viewPager.setCurrentItem(index, false)
            viewModel.onScrollConsumed()
            return
        }
        // 列表尚未加载时，等 loadData 完成后再处理
        if (isLoading) return
        // The target is marked consumed before the lookup, so a lookup that finds no match is not
        // tried again.
        viewModel.onScrollConsumed()
        Request.getRobotList(keyword = idNumber).request(viewModel) { list ->
            val bean = list?.firstOrNull { it.id_number == idNumber } ?: return@request
            // Inserts right after the current page, or at 0 in an empty list. Example: with
            // current item 4 the robot goes to 5, and the pages after it shift down by one.
            val position = if (listPGC.isEmpty()) 0 else binding.viewPager.currentItem + 1
            listPGC.add(position, bean)
            robotAdapter.notifyItemInserted(position)
            binding.tvEmpty.isVisible = false
            // 插入后位置会变化，旧的播放器全部重建
            releaseAllPlayers()
            binding.viewPager.setCurrentItem(position, false)
            // Posted so the players are rebuilt after the pager has settled on the inserted page.
            handler.post { controlPlayers(binding.viewPager.currentItem) }
        }
    }

    /**
     * 跳转页面，返回本页时刷新当前数字人的信息（聊天后解锁数、简介等可能变化）。
     */
    fun navigationWithRefresh(postcard: Postcard) {
        // Set before navigating; onResume reads it once and clears it.
        refreshOnResume = true
        postcard.navigation(activity)
    }

    /**
     * 为 [position] 页准备播放器并控制播放：已有播放器时只切换播放/暂停；否则创建播放器
     * （startPlayer），页面还没布局好时 startPlayer 会稍后重试，[retry] 为已重试次数。
     */
    fun initAndControlPlayer(position: Int, play: Boolean, retry: Int) {
        // Stops a call that arrives after the view is gone, such as a later retry.
        if (!isAdded || view == null) return
        val item = listPGC.getOrNull(position) ?: return
        val url = item.speak_video_url
        // A page without a video never gets a player.
        if (url.isNullOrEmpty()) return
        val existing = activePlayers[position]
        if (existing != null) {
            // Only the selected page, while the home tab shows this fragment, gets sound and
            // playback. Every other case pauses and mutes, so the neighbouring pages stay ready
            // but silent.
            if (play && position == binding.viewPager.currentItem && isHomeTabActive()) {
                existing.volume = 1.0f
                if (!existing.isPlaying) existing.play()
            } else {
                if (existing.isPlaying) existing.pause()
                existing.volume = 0.0f
            }
            return
        }
        // 同一页只准备一次，重试除外
        if (!loadingPositions.add(position) && retry == 0) return
        startPlayer(this, position, url, retry, item, play)
    }

    /**
     * 当前页播放，相邻页准备好但暂停，更远的页释放播放器。
     */
    private fun controlPlayers(current: Int) {
        // Example: with current 5, players at 3 and 7 are released while 4, 5 and 6 are kept.
        // filter copies the keys first because releasePlayer removes entries from the map.
        activePlayers.keys.filter { Math.abs(it - current) > 1 }.forEach { releasePlayer(it) }
        // Indices outside the list are skipped, such as -1 on the first page or size on the last.
        for (position in (current - 1)..(current + 1)) {
            if (position in listPGC.indices) {
                initAndControlPlayer(position, position == current, 0)
            }
        }
    }

    private fun releasePlayer(position: Int) {
        // Clearing the loading mark as well lets this position be prepared again later.
        activePlayers.remove(position)?.release()
        loadingPositions.remove(position)
    }

    private fun releaseAllPlayers() {
        activePlayers.keys.toList().forEach { releasePlayer(it) }
        // Also drops the posted controlPlayers calls and any other pending handler work.
        handler.removeCallbacksAndMessages(null)
    }

    private fun pauseAllPlayers() {
        // Pauses without muting. The controlPlayers call in onResume later sets the volume again
        // for every page.
        activePlayers.values.forEach { it.pause() }
    }

    /**
     * 本页正显示在首页Tab里（首页Tab的第 0 页）。
     */
    private fun isHomeTabActive(): Boolean {
        val homeBinding = (parentFragment as? HomeFragment)?.binding
        // True only when this fragment is resumed and visible, and the parent is either not a
        // HomeFragment or its pager is on page 0.
        return isResumed && isVisible && (homeBinding == null || homeBinding.vpHomeFragment.currentItem == 0)
    }

    /**
     * 第一次看到推荐列表时的上滑引导，只显示一次。引导关闭后翻到下一页，稍后切到发现页
     * （见 [HomeMainResumeListener]）。
     */
    private fun showGuideIfNeeded() {
        // Needs the fragment to be resumed, at least two pages so there is a next page to swipe
        // to, and no controller stored yet.
        if (!isResumed || listPGC.size < 2 || guideController.element != null) return
        val activity = activity ?: return
        // The label is how NewbieGuide records that this guide has already been shown.
        NewbieGuide.with(activity)
            .setLabel(GUIDE_LABEL)
            .setOnGuideChangedListener(HomeMainResumeListener(guideController, this))
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.view_home_guide)
                    .setEverywhereCancelable(true)
            )
            .show()
    }

    override fun onResume() {
        super.onResume()
        // onResume can run without a view, and binding must not be touched then.
        if (view == null) return
        if (refreshOnResume) {
            refreshOnResume = false
            refreshCurrentRobot()
        }
        // Rebuilds the three nearby players and gives sound back to the current page.
        controlPlayers(binding.viewPager.currentItem)
        showGuideIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        // Pauses everything when leaving; the players themselves are kept.
        pauseAllPlayers()
    }

    override fun onDestroyView() {
        // Players and the guide are removed before the view goes away.
        releaseAllPlayers()
        guideController.element?.remove()
        super.onDestroyView()
    }

    /**
     * 重新获取当前数字人的详情，只更新文字信息，不打断播放。
     */
    private fun refreshCurrentRobot() {
        // The position is captured now, and the response is checked against it when it arrives.
        val position = binding.viewPager.currentItem
        val item = listPGC.getOrNull(position) ?: return
        Request.getRobotDetail(item.id.toString()).request(showToast = false) { bean ->
            if (bean != null && position in listPGC.indices && listPGC[position].id == bean.id) {
                // The result is written only if the same robot is still at that position, so an
                // insert or reload in the meantime leaves the list alone.
                listPGC[position] = bean
                // The payload makes the adapter rebind only the text, leaving the page's player
                // and images as they are.
                robotAdapter.notifyItemChanged(position, PAYLOAD_INFO)
            }
        }
    }

    /**
     * 推荐列表的页：数据就是 [listPGC]。
     */
    inner class RobotAdapter : RecyclerView.Adapter<RobotAdapter.RobotViewHolder>() {

        inner class RobotViewHolder(val binding: ItemHomeRobotBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotViewHolder {
            val binding = ItemHomeRobotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RobotViewHolder(binding)
        }

        override fun getItemCount(): Int = listPGC.size

        override fun onBindViewHolder(holder: RobotViewHolder, position: Int, payloads: MutableList<Any>) {
            // An info payload rebinds only the text fields. Any other payload falls through to the
            // full bind.
            if (payloads.contains(PAYLOAD_INFO)) {
                bindInfo(holder.binding, listPGC[position])
            } else {
                // The base call forwards to the two-argument onBindViewHolder below.
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun onBindViewHolder(holder: RobotViewHolder, position: Int) {
            val item = listPGC[position]
            val binding = holder.binding
            // A full bind resets these view properties, since a recycled holder may still carry
            // values from another page.
            binding.j.visibility = View.VISIBLE
            binding.j.loadImage(item.avatar)
            binding.e.alpha = 1.0f
            bindInfo(binding, item)
            binding.ivAvatar.setSingleClick {
                "/app/AiRobotActivity".withParams("id", item.id).withParams("type", 2).navigation()
            }
            binding.tvChat.setSingleClick {
                // The position is read at click time, because inserts from scrollToRobot can move
                // pages after binding.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    doUnlock(this@HomeMainFragment, listPGC[current], current)
                }
            }
            // 点击画面切换播放/暂停
            binding.u.setSingleClick {
                val current = holder.bindingAdapterPosition
                // A tap on a page without a player is ignored.
                val player = activePlayers[current] ?: return@setSingleClick
                if (player.isPlaying) player.pause() else player.play()
            }
        }

        private fun bindInfo(binding: ItemHomeRobotBinding, item: AiRobotBean) {
            binding.tvName.text = item.name
            // Uses the thumbnail when there is one, and the full avatar otherwise.
            binding.ivAvatar.loadImage(item.avatar_thumb ?: item.avatar)
            binding.tvUnlockNum.text = getString(R.string.home_unlock_num, TextUtils.formatNumber(item.unlock_num))
            binding.b.text = item.introduction
            // The introduction is hidden when it is null or empty.
            binding.b.isVisible = !item.introduction.isNullOrEmpty()
            // Tags ["a","b"] become "#a  #b"; null tags give an empty string.
            binding.tvTags.text = item.tags?.joinToString("  ") { "#$it" } ?: ""
        }

        override fun onViewRecycled(holder: RobotViewHolder) {
            super.onViewRecycled(holder)
            // 回收的页不再显示，释放它的播放器
            activePlayers.entries.firstOrNull { it.value == holder.binding.u.player }?.let {
                releasePlayer(it.key)
            }
            // Detaches the released player from the view.
            holder.binding.u.player = null
        }
    }

    companion object {
        /**
         * Sets both the request size and the threshold that decides hasMore.
         */
        private const val PAGE_SIZE = 10
        private const val PRELOAD_DISTANCE = 3
        /**
         * Payload that marks a text-only rebind in onBindViewHolder.
         */
        private const val PAYLOAD_INFO = "info"
        private const val GUIDE_LABEL = "HomeMainGuide"
    }
}
