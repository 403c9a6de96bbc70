/*
 * Drives a sign-in calendar and a streak panel from server data. The init block starts three
 * requests; when the reward list answers, refreshSignedList fetches the signed days, and that
 * reply rebuilds the day list as either a seven-day week strip or a full month grid, depending on
 * isLimitArea. The generators read shared state: signedDates, the dated reward sets and
 * signRewardDefault. A successful signIn refreshes the status, the panel and the rewards, and the
 * reward refresh cascades into a new calendar build.
 */
package com.priretec.funverse.ui.sign

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.AdInfoBean
import com.priretec.funverse.bean.DayItem
import com.priretec.funverse.bean.NewSignStatusBean
import com.priretec.funverse.bean.SignRewardBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

class SignCoinViewModel(application: Application) : MBBaseViewModel(application) {

    private val prefs: SharedPreferences =
        application.getSharedPreferences("signin_prefs", Context.MODE_PRIVATE)

    /**
     * ISO yyyy-MM-dd, used both to parse date_gift and sign_date and to format the query bounds
     * sent to signDays.
     */
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Month shown in month mode; in week mode refreshSignedList resets it to the current month.
     */
    private val _yearMonth = MutableLiveData(YearMonth.now())
    val yearMonth: LiveData<YearMonth> = _yearMonth

    private val _days = MutableLiveData<List<DayItem>>()
    private val _status = MutableLiveData<SignStatusWrapper>()

    val days: LiveData<List<DayItem>> = _days
    val status: LiveData<SignStatusWrapper> = _status

    /**
     * Replaced as a whole by each non-null signDays reply, never merged.
     */
    private val signedDates = mutableSetOf<LocalDate>()

    /**
     * Kept in step with rewordsDate, which holds the same rewards' dates for a quick contains
     * check before the bean is searched.
     */
    private val rewordsData = mutableSetOf<SignRewardBean>()
    private val rewordsDate = mutableSetOf<LocalDate>()

    /**
     * True selects the seven-day week strip and false the full month grid; it starts true, so the
     * first build is a week.
     */
    private val _isLimitArea = MutableLiveData(true)
    val isLimitArea: LiveData<Boolean> = _isLimitArea

    /**
     * Becomes true when today appears in a week-mode signDays reply or signToday succeeds; signIn
     * only sends while it is false.
     */
    private val _isSign = MutableLiveData(false)
    val isSign: LiveData<Boolean> = _isSign

    /**
     * 连续签到面板的数据：签到统计、默认奖励和各天奖励，由 refreshNewSignStatus 从三个接口拼成。
     * Null until the three answers have arrived.
     */
    private val _newSignStatus = MutableLiveData<NewSignStatusBean?>()
    val newSignStatus: LiveData<NewSignStatusBean?> = _newSignStatus

    /**
     * 看视频奖励的广告位信息（奖励金币数、今日剩余次数），场景 type "1"。Stays null when the request
     * fails, and the screens then show their fallback amount.
     */
    private val _adInfo = MutableLiveData<AdInfoBean?>()
    val adInfo: LiveData<AdInfoBean?> = _adInfo

    /**
     * Coin amount stamped on every cell's reward bean; stays 3 until the signRewardDefault reply
     * arrives, and falls back to 3 when that reply is null.
     */
    private var signRewardDefault = 3

    /**
     * The calendar is first built only after signReward answers, because its callback calls
     * refreshSignedList.
     */
    init {
        refreshSignedDefault()
        refreshSignStatus()
        refreshSignRewards()
    }

    private fun generateDays() {
        val ym = _yearMonth.value ?: return
        val today = LocalDate.now()
        val first = ym.atDay(1)
        val last = ym.atEndOfMonth()
        // 以周日为每周第一天，补齐月初前的空白格
        val offset = (first.dayOfWeek.value % 7)
        val result = mutableListOf<DayItem>()

        repeat(offset) {
            result.add(
                DayItem(
                    date = null,
                    isCurrentMonth = false,
                    isLimit = false,
                    isToday = false,
                    isFuture = false,
                    isReward = null,
                    isSigned = false
                )
            )
        }

        var date = first
        while (!date.isAfter(last)) {
            val isToday = date == today
            val isSigned = signedDates.contains(date)
            val isFuture = date.isAfter(today)
            val item = if (rewordsDate.contains(date)) {
                val signRewordBean = rewordsData.firstOrNull {
                    LocalDate.parse(it.date_gift, formatter) == date
                }
                // Sets the default on the shared bean held in rewordsData, so the value also
                // persists there.
                signRewordBean?.default_value = signRewardDefault
                signRewordBean
            } else {
                SignRewardBean().also {
                    it.default_value = signRewardDefault
                }
            }
            result.add(
                DayItem(
                    date = date,
                    isCurrentMonth = true,
                    isLimit = false,
                    isToday = isToday,
                    isFuture = isFuture,
                    isReward = item,
                    isSigned = isSigned
                )
            )
            date = date.plusDays(1)
        }
        // Week mode here keeps only the first seven cells, meaning the blanks plus the opening
        // days of the month.
        if (_isLimitArea.value == true) {
            _days.value = result.slice(0..6)
        } else {
            _days.value = result
        }
    }

    private fun generateWeekDays() {
        val weekDates = getCurrentWeekDates()
        val result = weekDates.map { date ->
            val isToday = date == LocalDate.now()
            val isSigned = signedDates.contains(date)
            val isFuture = date.isAfter(LocalDate.now())
            val item = if (rewordsDate.contains(date)) {
                val signRewordBean = rewordsData.firstOrNull {
                    LocalDate.parse(it.date_gift, formatter) == date
                }
                signRewordBean?.default_value = signRewardDefault
                signRewordBean
            } else {
                SignRewardBean().apply {
                    default_value = signRewardDefault
                }
            }
            DayItem(
                date = date,
                isCurrentMonth = true,
                isLimit = true,
                isToday = isToday,
                isFuture = isFuture,
                isReward = item,
                isSigned = isSigned,
            )
        }
        _days.value = result
    }

    private fun loadSignedDates() {
        val saved = prefs.getStringSet("signed_dates", emptySet()) ?: emptySet()
        signedDates.clear()
        saved.forEach {
            signedDates.add(LocalDate.parse(it, formatter))
        }
    }

    private fun refreshSignRewards() {
        Request.signReward().request { list ->
            // Only rewards given on a date mark calendar cells; rewards by streak day (days, read
            // by the sign dialog) have no date_gift.
            val dated = list?.filter { reward -> !reward.date_gift.isNullOrEmpty() }
            if (!dated.isNullOrEmpty()) {
                rewordsData.clear()
                rewordsData.addAll(dated)
                rewordsDate.clear()
                rewordsDate.addAll(dated.map { reward ->
                    LocalDate.parse(reward.date_gift, formatter)
                })
            }
            // Runs even on an empty reply, so the calendar is rebuilt with whatever reward sets
            // are held.
            refreshSignedList()
        }
    }

    private fun refreshSignStatus() {
        Request.signStatus().request { signStatusBean ->
            if (signStatusBean != null) {
                _status.value = SignStatusWrapper(signStatusBean)
            }
        }
    }

    private fun refreshSignedDefault() {
        Request.signRewardDefault().request {
            this.signRewardDefault = it?.defaultRewardCoin ?: 3
        }
    }

    private fun saveSignedDates() {
        val editor = prefs.edit()
        editor.putStringSet("signed_dates", signedDates.map { it.format(formatter) }.toSet())
        editor.apply()
    }

    fun getCurrentWeekDates(): List<LocalDate> {
        val today = LocalDate.now()
        val weekFields = WeekFields.of(Locale.getDefault())
        val firstDayOfWeek: DayOfWeek = weekFields.firstDayOfWeek
        // Weeks always start on Sunday here; on a Wednesday this gives the previous Sunday, and
        // the list runs Sunday to Saturday.
        val startOfWeek = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        return (0..6).map { startOfWeek.plusDays(it.toLong()) }
    }

    /**
     * In week mode the month change is undone, because refreshSignedList resets the month to now.
     */
    fun nextMonth() {
        _yearMonth.value = _yearMonth.value?.plusMonths(1)
        refreshSignedList()
    }

    fun prevMonth() {
        _yearMonth.value = _yearMonth.value?.minusMonths(1)
        refreshSignedList()
    }

    fun refreshSignedList() {
        if (_isLimitArea.value == true) {
            // Week mode always queries the current month, widened to cover every day of this
            // week.
            _yearMonth.value = YearMonth.now()
            val ym = _yearMonth.value!!
            val week = getCurrentWeekDates()
            // If this week's Sunday falls on the 28th of the previous month, the query starts on
            // that 28th and ends at this month's last day.
            val firstDay = minOf(ym.atDay(1), week.first())
            val lastDay = maxOf(ym.atEndOfMonth(), week.last())
            Request.signDays(
                firstDay.format(formatter),
                lastDay.format(formatter)
            ).request {
                // A null reply leaves signedDates, isSign and the day list unchanged.
                if (it != null) {
                    signedDates.clear()
                    signedDates.addAll(it.map { day ->
                        LocalDate.parse(day.sign_date, formatter)
                    }.toSet())
                    _isSign.value = signedDates.any { it == LocalDate.now() }
                    generateWeekDays()
                }
            }
        } else {
            // Only month mode leaves isSign untouched.
            val ym = _yearMonth.value ?: return
            val firstDay = ym.atDay(1)
            val lastDay = ym.atEndOfMonth()
            Request.signDays(
                firstDay.format(formatter),
                lastDay.format(formatter)
            ).request {
                if (it != null) {
                    signedDates.clear()
                    signedDates.addAll(it.map { day ->
                        LocalDate.parse(day.sign_date, formatter)
                    }.toSet())
                    generateDays()
                }
            }
        }
    }

    /**
     * 设置是否只显示周历，status 为空时在周历与月历之间切换
     */
    fun resetArea(status: Boolean? = null) {
        // Only flips or sets the flag; the days are rebuilt by the next refreshSignedList. The !!
        // holds because the LiveData starts with true and is only set from non-null values.
        _isLimitArea.value = status ?: !_isLimitArea.value!!
    }

    fun signIn() {
        if (_isSign.value == false) {
            // The loading dialog is shown for this request and closed when it ends, also on a
            // refusal (a loading shown by hand here stayed open, and backing out of it closed the
            // page).
            Request.signToday().request(this, showLoading = true) {
                // The reward refresh calls refreshSignedList in its callback, so the calendar
                // redraws with today signed.
                _isSign.value = true
                refreshSignStatus()
                refreshNewSignStatus()
                refreshSignRewards()
            }
        }
    }

    /**
     * 刷新连续签到面板：依次取签到统计、默认奖励、签到奖励，拼成 [NewSignStatusBean] 发给 newSignStatus；
     * 同时刷新看视频奖励的广告位信息。A step that answers without data still goes on, so a missing part
     * only falls back to the screens' defaults; a refused step ends the chain.
     */
    fun refreshNewSignStatus() {
        // The three requests run one after another, not in parallel, and the panel value is
        // published only from the innermost callback.
        Request.signStatus().request { stats ->
            Request.signRewardDefault().request { defaults ->
                Request.signReward().request { rewards ->
                    _newSignStatus.value = NewSignStatusBean(
                        defaultRewards = NewSignStatusBean.DefaultRewards(defaults?.defaultRewardCoin),
                        lastSignDay = null,
                        signRewards = rewards?.map {
                            NewSignStatusBean.SignReward(
                                created_at = it.created_at,
                                date_gift = it.date_gift,
                                days = it.days,
                                id = it.id,
                                name = it.name,
                                reward_value = it.reward_value?.toString(),
                                type = it.type,
                                updated_at = it.updated_at
                            )
                        },
                        userSignStats = stats?.let {
                            NewSignStatusBean.UserSignStats(
                                continuous_days = it.continuous_days,
                                created_at = it.created_at,
                                id = it.id,
                                max_continuous_days = it.max_continuous_days,
                                obtain_coin = it.obtain_coin,
                                repair_card = it.repair_card,
                                total_days = it.total_days,
                                updated_at = it.updated_at,
                                user_id = it.user_id
                            )
                        }
                    )
                }
            }
        }
        // Fetched in the background: a failure leaves adInfo null without a toast.
        Request.getAdPlacement("1").request(showToast = false) {
            // This request starts at once and does not wait for the three-step chain above.
            _adInfo.value = it
        }
    }
}
