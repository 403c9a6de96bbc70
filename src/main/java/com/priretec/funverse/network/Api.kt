/*
 * Declares the app's HTTP endpoints as a Retrofit service: each method's annotations give the
 * verb, the path and how its arguments map onto path segments, query pairs or the body, and
 * Retrofit builds the implementation at runtime. Every method is suspend, so calls run inside
 * coroutines. For a 2xx reply, the registered converter decodes the body into MBResponse of the
 * named type, except in the last five methods, which return the raw ResponseBody. The interface
 * holds no state and enforces no order between calls. Every fixed path starts with a slash, so
 * each one resolves from the base URL's host root rather than below any base path.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AccountSubBean
import com.priretec.funverse.bean.ActivityBean
import com.priretec.funverse.bean.ActivityPopBean
import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.bean.AdminInfoBean
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.AiRobotCosplayBean
import com.priretec.funverse.bean.AiRobotLibraryPicBean
import com.priretec.funverse.bean.AiRobotLibraryVideoBean
import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.bean.AiTagBean
import com.priretec.funverse.bean.AiToImageBean
import com.priretec.funverse.bean.AllDigitalPromptBean
import com.priretec.funverse.bean.AppUpdateBean
import com.priretec.funverse.bean.ArticleBean
import com.priretec.funverse.bean.BannerBean
import com.priretec.funverse.bean.BestCouponBean
import com.priretec.funverse.bean.CategoryBean
import com.priretec.funverse.bean.ChatSessionBean
import com.priretec.funverse.bean.ChatSessionLogResponse
import com.priretec.funverse.bean.ClubMessageNumBean
import com.priretec.funverse.bean.ClubSessionBean
import com.priretec.funverse.bean.CoinBean
import com.priretec.funverse.bean.CoinDiamondLogBean
import com.priretec.funverse.bean.CoinPackBean
import com.priretec.funverse.bean.CouponData
import com.priretec.funverse.bean.CouponListBean
import com.priretec.funverse.bean.DailyChatCountsBean
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.bean.DeviceDetailBean
import com.priretec.funverse.bean.DeviceTypeBean
import com.priretec.funverse.bean.DialogMessageBean
import com.priretec.funverse.bean.DiamondBean
import com.priretec.funverse.bean.DiamondPackagesBean
import com.priretec.funverse.bean.DurationBean
import com.priretec.funverse.bean.DurationPackBean
import com.priretec.funverse.bean.IDCardInfoBean
import com.priretec.funverse.bean.JpushRecallBean
import com.priretec.funverse.bean.ManufactureBean
import com.priretec.funverse.bean.MemberInfoBean
import com.priretec.funverse.bean.MemberLevelBean
import com.priretec.funverse.bean.MessageSessionBean
import com.priretec.funverse.bean.MineFollowedBean
import com.priretec.funverse.bean.MineFollowerBean
import com.priretec.funverse.bean.MinePfreferenceBean
import com.priretec.funverse.bean.MineSettingBean
import com.priretec.funverse.bean.ModelFreeTimeBean
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.bean.NFCBindBean
import com.priretec.funverse.bean.NoticeBean
import com.priretec.funverse.bean.OrderBean
import com.priretec.funverse.bean.OrderPriceBean
import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.bean.PayTypeBean
import com.priretec.funverse.bean.PlotBean
import com.priretec.funverse.bean.PlotDetailBean
import com.priretec.funverse.bean.PlotExperienceBean
import com.priretec.funverse.bean.PlotTypeBean
import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.bean.PromptDailyBean
import com.priretec.funverse.bean.QiniuTokenBean
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.bean.RobotGifBean
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.bean.RobotTypeBean
import com.priretec.funverse.bean.SensitiveWordsBean
import com.priretec.funverse.bean.SignRewardBean
import com.priretec.funverse.bean.SignRewardDefaultBean
import com.priretec.funverse.bean.SignStatusBean
import com.priretec.funverse.bean.SignTodayBean
import com.priretec.funverse.bean.StoryPlotBean
import com.priretec.funverse.bean.SummaryConfigBean
import com.priretec.funverse.bean.SysConfigBean
import com.priretec.funverse.bean.TaskBean
import com.priretec.funverse.bean.TokenBean
import com.priretec.funverse.bean.UnReadNumBean
import com.priretec.funverse.bean.UnlockStatus
import com.priretec.funverse.bean.UserDetailBean
import com.priretec.funverse.bean.VideoBean
import com.priretec.funverse.bean.VideoDoneBean
import com.priretec.funverse.bean.VideoSessionBean
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.bean.VolumeLogTypeBean

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Retrofit reads each method's annotations on first use unless eager validation is switched on
 * when the service is created, so a malformed declaration here fails only when that method is
 * first called, not at startup. For these suspend methods, a reply outside 2xx is thrown as an
 * HttpException rather than returned, and a failed connection surfaces as an IOException.
 */
interface Api {

    @POST("/mini/account/register")
    suspend fun registerAccount(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/account/login")
    suspend fun login(@Body map: HashMap<String, Any>): MBResponse<TokenBean>

    @POST("/mini/account/captcha")
    suspend fun getAccountCode(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/account/verify")
    suspend fun verifyCode(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/account/reset")
    suspend fun forgetPassword(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/account/user-bind")
    suspend fun bindInviteCode(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/account/app-upgrades")
    suspend fun getAppUpdate(): MBResponse<AppUpdateBean>

    /**
     * The Kotlin parameter is named type, but it goes on the wire as category_id; getArticle below
     * uses the same mapping.
     */
    @GET("/mini/banner")
    suspend fun getBanner(@Query("category_id") type: String): MBResponse<List<BannerBean>>

    /**
     * The Kotlin default fills show_content with "1", so a call that passes only the category
     * still sends it: getArticle("5") requests /mini/article?category_id=5&show_content=1.
     */
    @GET("/mini/article")
    suspend fun getArticle(
        @Query("category_id") type: String,
        @Query("show_content") show: String = "1"
    ): MBResponse<List<ArticleBean>>

    @GET("/mini/settings")
    suspend fun getConfig(): MBResponse<SysConfigBean>

    @GET("/mini/notifications")
    suspend fun getNotice(): MBResponse<List<NoticeBean>>

    @GET("/mini/digital-people-plot-type")
    suspend fun getPlotType(): MBResponse<List<PlotTypeBean>>

    @GET("/mini/digital-people-plot")
    suspend fun getPlotList(
        @Query("page") page: String?,
        @Query("plot_type_id") plotTypeId: String?
    ): MBResponse<List<PlotBean>>


    /**
     * The id goes into the path and plot_type_id into the query. Although one id is requested, the
     * payload is typed as a list of PlotDetailBean, the same type getRandomPlotDetail returns.
     */
    @GET("/mini/digital-people-plot/{id}")
    suspend fun getPlotDetail(
        @Path("id") id: String?,
        @Query("plot_type_id") plotTypeId: String?
    ): MBResponse<List<PlotDetailBean>>

    @GET("/mini/digital-people-plot-random")
    suspend fun getRandomPlotDetail(): MBResponse<List<PlotDetailBean>>

    @GET("/mini/experience-wallet")
    suspend fun getPlotExperience(): MBResponse<PlotExperienceBean>

    /**
     * payment_type is a non-null Int and is always sent as its decimal text, while page may be
     * null and is then dropped from the query.
     */
    @GET("/mini/digital-people-gif")
    suspend fun getRobotGif(
        @Query("payment_type") paymentType: Int,
        @Query("page") page: String?
    ): MBResponse<List<RobotGifBean>>

    /**
     * Combines a path id with a body map: the id picks the target in the URL, and the map carries
     * the rest of the request.
     */
    @POST("/mini/digital/people-send-gif/{id}")
    suspend fun sendRobotGif(
        @Path("id") id: String, @Body map: HashMap<String, Any>
    ): MBResponse<Any>

    @GET("/mini/digital/story-plot")
    suspend fun getStoryPlot(): MBResponse<List<StoryPlotBean>>

    /**
     * The three filters default to null and are therefore omitted unless given: getStoryList("1")
     * requests ?page=1, and getStoryList("1", sex = 2) adds &sex=2.
     */
    @GET("/mini/digital/story-sys")
    suspend fun getStoryList(
        @Query("page") page: String?,
        @Query("sex") sex: Int? = null,
        @Query("plot_ids") plotIds: String? = null,
        @Query("keyword") keyword: String? = null
    ): MBResponse<List<AiStoryBean>>

    @GET("/mini/digital/story-sys/{id}")
    suspend fun getStoryDetail(@Path("id") id: String): MBResponse<AiStoryBean>

    @GET("/mini/digital/sys-tags")
    suspend fun getTagList(): MBResponse<List<AiTagBean>>

    @POST("/mini/exchange-coupons")
    suspend fun exchangeCoupons(@Body map: HashMap<String, Any>): MBResponse<Any>

    /**
     * Both query values are nullable and dropped when null; an Int such as expire = 1 is sent as
     * the text "1".
     */
    @GET("/mini/coupons")
    suspend fun getCoupons(
        @Query("page") page: String?,
        @Query("expire") expire: Int?
    ): MBResponse<List<CouponData>>

    /**
     * This map allows null values, unlike most body maps here. Whether a null entry is written as
     * a JSON null or left out depends on the converter's settings, not on this declaration.
     */
    @POST("/mini/comment")
    suspend fun commitComment(@Body map: HashMap<String, Any?>): MBResponse<RobotCommentBean>

    @DELETE("/mini/comment/{id}")
    suspend fun deleteComment(@Path("id") id: String): MBResponse<Any>

    /**
     * commentable_type may be null and is then left out, but commentable_id and root_id are
     * non-null and always appear in the query, so every caller must supply both.
     */
    @GET("/mini/comment")
    suspend fun getComment(
        @Query("commentable_type") type: Int?,
        @Query("commentable_id") id: String,
        @Query("root_id") rootId: String,
        @Query("page") page: String?
    ): MBResponse<List<RobotCommentBean>>

    /**
     * Unlike getComment, which pages by number, this sends a last_id value next to the path id. A
     * null commentId drops that pair, so the request carries only the path id.
     */
    @GET("/mini/more-comment/{id}")
    suspend fun getMoreComment(
        @Path("id") id: String,
        @Query("last_id") commentId: String?
    ): MBResponse<List<RobotCommentBean>>


    @GET("/mini/notifications-pop")
    suspend fun getDailyDialog(): MBResponse<List<DialogMessageBean>>

    @GET("/mini/coupons-pop-list")
    suspend fun getPopCoupons(): MBResponse<Any>


    @POST("/mini/like-comment/{id}")
    suspend fun likeComment(@Path("id") id: String): MBResponse<Any>


    @POST("/mini/chat-session")
    suspend fun chatSession(@Body map: HashMap<String, Any>): MBResponse<ChatSessionBean>

    @POST("/mini/video-session")
    suspend fun chatVideo(@Body map: HashMap<String, Any>): MBResponse<VideoSessionBean>

    @GET("/mini/video")
    suspend fun getVideo(): MBResponse<List<VideoBean>>

    @GET("/mini/digital/voice")
    suspend fun getVoiceCloneList(): MBResponse<List<VoiceCloneBean>>

    @GET("/mini/digital/voice/{id}")
    suspend fun getVoiceCloneDetail(@Path("id") id: String): MBResponse<VoiceCloneBean>

    /**
     * PUT on the same /mini/digital/voice/{id} path that getVoiceCloneDetail reads and
     * deleteVoiceCloneDetail removes; the three differ only by verb and, here, by the body map.
     */
    @PUT("/mini/digital/voice/{id}")
    suspend fun updateVoiceCloneDetail(
        @Path("id") id: String,
        @Body map: HashMap<String, Any?>
    ): MBResponse<Any>

    @DELETE("/mini/digital/voice/{id}")
    suspend fun deleteVoiceCloneDetail(@Path("id") id: String): MBResponse<Any>

    @Multipart
    @POST("/mini/digital/voice-clone")
    suspend fun voiceClone(
        @Part audio: MultipartBody.Part
    ): MBResponse<VoiceCloneBean>

    @GET("/mini/digital/voice-templates")
    suspend fun getVoiceList(
        @Query("platform") platform: List<Int>
    ): MBResponse<List<VoiceBean>>


    @PUT("/mini/account/push-cid")
    suspend fun jpushCid(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/jpush-digital-recall")
    suspend fun getJpushRecall(): MBResponse<List<JpushRecallBean>>

    @POST("/mini/logout")
    suspend fun logout(): MBResponse<Any>

    @PUT("/mini/account/cancel")
    suspend fun deleteAccount(): MBResponse<Any>

    @PUT("/mini/account/choose_is_adult")
    suspend fun chooseAdult(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/account/change-teen-status")
    suspend fun chooseTeen(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/account/sensitive-words")
    suspend fun getSensitiveWords(): MBResponse<SensitiveWordsBean>

    @POST("/mini/account/add-live-time")
    suspend fun liveTime(): MBResponse<Any>

    @POST("/mini/app/upload-error-log")
    suspend fun uploadErrorLog(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/edit-user")
    suspend fun updateUser(@Body map: HashMap<String, Any?>): MBResponse<Any>

    @POST("/mini/user-follow")
    suspend fun getFollow(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/user-unfollow")
    suspend fun getUnFollow(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/user-is-following")
    suspend fun getIsFollow(
        @Query("follower_id") followerId: String,
        @Query("followed_id") followedId: String
    ): MBResponse<Boolean>

    /**
     * Sends the same two query values as getIsFollow, but to the mutual-follow path. follower_id
     * and followed_id are distinct fields, so swapping the arguments asks about the opposite
     * direction.
     */
    @GET("/mini/user-is-mutual-follow")
    suspend fun getIsAllFollow(
        @Query("follower_id") followerId: String,
        @Query("followed_id") followedId: String
    ): MBResponse<Boolean>

    @GET("/mini/user-follows")
    suspend fun getMineFollow(@Query("page") page: String?): MBResponse<List<MineFollowedBean>>

    @GET("/mini/user-funs")
    suspend fun getUserFuns(@Query("page") page: String?): MBResponse<List<MineFollowerBean>>

    @GET("/mini/device-type")
    suspend fun deviceTypeList(): MBResponse<List<DeviceTypeBean>>

    @GET("/mini/device")
    suspend fun deviceList(): MBResponse<List<DeviceBean>>

    /**
     * Both model_number and id are non-null and always sent as query pairs. The result is a single
     * DeviceBean, while deviceList at the bare collection path returns a list.
     */
    @GET("/mini/device-show")
    suspend fun deviceDetail(
        @Query("model_number") modelNumber: String, @Query("id") id: String
    ): MBResponse<DeviceBean>

    /**
     * type becomes a path segment, so "2" requests /mini/my-device/2. Path values are
     * percent-encoded, so a slash inside the value stays within that one segment.
     */
    @GET("/mini/my-device/{type}")
    suspend fun deviceDetailList(@Path("type") type: String): MBResponse<List<DeviceDetailBean>>

    @POST("/mini/connect-device")
    suspend fun connectDevice(@Body map: HashMap<String, Any?>): MBResponse<Any>

    @POST("/mini/connect-device-report")
    suspend fun deviceLiveTime(@Body map: HashMap<String, Any>): MBResponse<Any>

    /**
     * Declared as MutableList, so the caller can change the returned list in place without copying
     * it; getActivityPop and getAddress are declared the same way.
     */
    @GET("/mini/activity")
    suspend fun getActivity(): MBResponse<MutableList<ActivityBean>>

    @GET("/mini/activity/{id}")
    suspend fun getActivityDetail(@Path("id") id: String): MBResponse<ActivityBean>

    @GET("/mini/activity-pop")
    suspend fun getActivityPop(@Query("pop_up") popUp: String): MBResponse<MutableList<ActivityPopBean>>

    @GET("/mini/user-diamond")
    suspend fun diamondNum(): MBResponse<DiamondBean>

    @GET("/mini/diamond-packages")
    suspend fun diamondPackages(): MBResponse<List<DiamondPackagesBean>>

    @GET("/mini/diamond-log-types")
    suspend fun diamondLogTypes(): MBResponse<List<VolumeLogTypeBean>>

    /**
     * All five filters are nullable, and each null one is dropped: page "1" and type 2 with
     * nothing else requests ?page=1&type=2. The date strings are sent exactly as given, with no
     * formatting applied here.
     */
    @GET("/mini/user-diamond-log")
    suspend fun diamondLog(
        @Query("page") page: String?,
        @Query("type") type: Int?,
        @Query("use_type") useType: Int?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): MBResponse<List<CoinDiamondLogBean>>

    @GET("/mini/tasks")
    suspend fun tasks(): MBResponse<List<TaskBean>>

    @PUT("/mini/tasks-receive-rewards/{id}")
    suspend fun receiveTasks(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/tasks-complete/{id}")
    suspend fun completeTasks(@Path("id") id: String): MBResponse<Any>


    @GET("/mini/user-volume-pack")
    suspend fun coinNum(): MBResponse<CoinBean>

    @GET("/mini/volume-pack-packages")
    suspend fun coinPackages(): MBResponse<List<CoinPackBean>>

    @GET("/mini/volume-log-types")
    suspend fun volumeLogTypes(): MBResponse<List<VolumeLogTypeBean>>

    /**
     * Takes the same five query fields and returns the same CoinDiamondLogBean payload as
     * diamondLog; only the path differs, so the same filter values can be passed to either.
     */
    @GET("/mini/user-volume-pack-log")
    suspend fun coinLog(
        @Query("page") page: String?,
        @Query("type") type: Int?,
        @Query("use_type") useType: Int?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): MBResponse<List<CoinDiamondLogBean>>

    /**
     * A POST whose only input is the diamond_num query value, with an empty body, so the amount
     * travels in the URL: num "100" posts to /mini/diamond/exchange?diamond_num=100.
     */
    @POST("/mini/diamond/exchange")
    suspend fun diamondExchange(@Query("diamond_num") num: String): MBResponse<Any>

    /**
     * Unlike the log queries, start_date and end_date are non-null here and so are always sent;
     * only page can be dropped.
     */
    @GET("/mini/account-sub")
    suspend fun accountSub(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("page") page: String?
    ): MBResponse<List<AccountSubBean>>

    @GET("/mini/unread-num")
    suspend fun unreadNotice(): MBResponse<UnReadNumBean>

    /**
     * type fills the path segment of a body-less PUT, so the URL alone decides which notifications
     * are marked.
     */
    @PUT("/mini/user-notifications-mark-read/{type}")
    suspend fun readClubSession(@Path("type") type: String): MBResponse<Any>

    /**
     * Three non-null filters are always sent alongside an optional page. None has a default, so
     * every caller supplies all three.
     */
    @GET("/mini/user-notifications")
    suspend fun clubSessionList(
        @Query("page") page: String?,
        @Query("target_type") targetType: String,
        @Query("actions") actions: String,
        @Query("from_type") fromType: String
    ): MBResponse<List<ClubSessionBean>>

    @GET("/mini/user-notifications-num")
    suspend fun clubSessionNum(): MBResponse<ClubMessageNumBean>

    @GET("/mini/user-home")
    suspend fun userDetail(@Query("id") id: String): MBResponse<UserDetailBean>

    @GET("/mini/remote/share")
    suspend fun remoteShare(): MBResponse<RemoteShareBean>

    @POST("/mini/remote/verify")
    suspend fun remoteVerify(@Body map: HashMap<String, Any>): MBResponse<RemoteShareBean>

    @POST("/mini/moments")
    suspend fun sendMoments(@Body map: HashMap<String, Any>): MBResponse<Any>


    @POST("/mini/ripple")
    suspend fun addRipple(@Body map: HashMap<String, Any>?): MBResponse<Any>

    /**
     * The bracketed names are passed as written, and Retrofit percent-encodes the brackets on the
     * wire. Each list repeats its name once per element, and a null list or null order value is
     * left out. For example, page "1" with configKeys listOf("a", "b") yields page=1 plus two
     * config_key_arr[] pairs, one for "a" and one for "b".
     */
    @GET("/mini/ripple")
    suspend fun getRippleList(
        @Query("page") page: String?,
        @Query("order[0][field]") orderField: String? = null,
        @Query("order[0][order]") orderOrder: String? = null,
        // 标签筛选
        @Query("config_key_arr[]") configKeys: List<String>? = null,
        @Query("device_ids[]") deviceIds: List<Long>? = null,
        // 时长筛选
        @Query("duration[]") duration: List<String>? = null
    ): MBResponse<List<RippleData>>

    @GET("/mini/ripple/{id}")
    suspend fun getRipple(@Path("id") id: String): MBResponse<RippleData>

    /**
     * A PUT carrying neither body nor query: the ripple id in the path is the only input, and
     * Retrofit supplies an empty body.
     */
    @PUT("/mini/ripple/{id}")
    suspend fun updateRipple(@Path("id") id: String): MBResponse<Any>

    @DELETE("/mini/ripple/{id}")
    suspend fun deleteRipple(@Path("id") id: String): MBResponse<Any>

    @GET("/mini/like-ripple")
    suspend fun likeRippleList(@Query("page") page: String?): MBResponse<List<RippleData>>

    @GET("/mini/my-ripple")
    suspend fun myRippleList(@Query("page") page: String?): MBResponse<List<RippleData>>

    /**
     * Liking, unliking, collecting and uncollecting use four separate POST paths rather than one
     * toggle, so the caller picks the path from the state it currently holds.
     */
    @POST("/mini/like-ripple/{id}")
    suspend fun likeRipple(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/cancel-like-ripple/{id}")
    suspend fun cancelLikeRipple(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/collect-ripple/{id}")
    suspend fun collectRipple(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/cancel-collect-ripple/{id}")
    suspend fun cancelCollectRipple(@Path("id") id: String): MBResponse<Any>

    @GET("/mini/collect-ripple")
    suspend fun collectRippleList(@Query("page") page: String?): MBResponse<List<RippleData>>

    /**
     * The payload type is String rather than a bean, so the envelope's data has to convert to a
     * plain string value.
     */
    @POST("/mini/device-command")
    suspend fun deviceCommand(@Body map: HashMap<String, Any>): MBResponse<String>

    @GET("/mini/my-manufacturer-device")
    suspend fun deviceMine(): MBResponse<List<DeviceBean>>

    /**
     * The code goes into the URL path, not into a body; deviceFind below takes a code in the same
     * path form.
     */
    @POST("/mini/bind-manufacturer-device/{code}")
    suspend fun deviceBind(@Path("code") code: String): MBResponse<Any>


    @GET("/mini/search-manufacturer-device/{code}")
    suspend fun deviceFind(@Path("code") code: String): MBResponse<ManufactureBean>

    @GET("/mini/user-nfc-status")
    suspend fun nfcBindStatus(@Query("connect_code") code: String): MBResponse<NFCBindBean>

    @POST("/mini/user-nfc")
    suspend fun nfcBind(@Body map: HashMap<String, Any>): MBResponse<Any>

    @HTTP(method = "DELETE", path = "/mini/unbind-device/{id}", hasBody = true)
    suspend fun nfcUnBind(
        @Path("id") id: String, @Body map: HashMap<String, Any>
    ): MBResponse<Any>

    @DELETE("/mini/del-manufacturer-device/{id}")
    suspend fun nfcUnDelete(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/moments-like/{id}")
    suspend fun superMoment(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/moments-collect/{id}")
    suspend fun collectMoment(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/account/report-sensitive-words")
    suspend fun reportSensitiveWords(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/account/report-sensitive-images")
    suspend fun reportSensitiveImages(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/models-free-times")
    suspend fun modelFreeTime(): MBResponse<ModelFreeTimeBean>

    /**
     * The sort argument goes out under the query name order. Both values are optional and dropped
     * when null.
     */
    @GET("/mini/product-category")
    suspend fun getProductCategory(
        @Query("page") page: String?,
        @Query("order") sort: String?
    ): MBResponse<List<CategoryBean>>

    /**
     * gender and categoryId default to null and are omitted unless passed, so getProduct("1")
     * requests only ?page=1.
     */
    @GET("/mini/product")
    suspend fun getProduct(
        @Query("page") page: String?,
        @Query("gender") gender: Int? = null,
        @Query("category_id") categoryId: String? = null
    ): MBResponse<List<ProductBean>>

    @GET("/mini/product/{id}")
    suspend fun getProductDetail(@Path("id") productId: String): MBResponse<ProductBean>

    @GET("/mini/qiniu-token")
    suspend fun getQiniuToken(): MBResponse<QiniuTokenBean>


    /**
     * The score is sent as query text, and the answer's payload is a plain String rather than a
     * bean.
     */
    @GET("/mini/digital-score-prompt-words")
    suspend fun getRobotLuckyWord(@Query("score") score: String): MBResponse<String>

    @POST("/mini/digital/chat_num")
    suspend fun chatNum(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/digital-session-log")
    suspend fun reportAiChat(@Body map: HashMap<String, Any>): MBResponse<Any>

    /**
     * Reads the same /mini/digital-session-log path that reportAiChat posts to, filtered by the
     * digital_id query value.
     */
    @GET("/mini/digital-session-log")
    suspend fun getAiChat(@Query("digital_id") id: String): MBResponse<ChatSessionLogResponse>

    @PUT("/mini/digital-session-log/{id}")
    suspend fun editAiChat(
        @Path("id") id: String, @Body map: HashMap<String, Any>
    ): MBResponse<Any>

    @DELETE("/mini/digital-session-log/{id}")
    suspend fun deleteAiChat(@Path("id") id: String): MBResponse<Any>

    @GET("/mini/digital-ai-token")
    suspend fun chatToken(): MBResponse<String>

    @GET("/mini/chat-session")
    suspend fun chatSessionList(@Query("page") page: String?): MBResponse<List<MessageSessionBean>>

    @DELETE("/mini/chat-session/{sessionId}")
    suspend fun deleteSession(@Path("sessionId") sessionId: String): MBResponse<Any>

    /**
     * is_top travels as a query value on a PUT with no body, so the session id and that flag make
     * up the whole request. isTop is a String, so the caller passes the exact text to send.
     */
    @PUT("/mini/chat-session-top/{sessionId}")
    suspend fun chatSessionTop(
        @Path("sessionId") sessionId: String, @Query("is_top") isTop: String
    ): MBResponse<Any>

    @GET("/mini/chat-session/{id}")
    suspend fun getChatSession(@Path("id") id: String): MBResponse<ChatSessionBean>

    /**
     * A PUT to the collection path with no id, unlike deleteSession and getChatSession. The
     * session is not named in the URL, so anything identifying it can only travel in the map.
     */
    @PUT("/mini/chat-session")
    suspend fun updateChatSession(@Body map: HashMap<String, Any?>): MBResponse<Any>

    /**
     * The same /mini/daily_chat_counts path is POSTed here with a map and read by GET in
     * getDailyChatCounts; both return DailyChatCountsBean.
     */
    @POST("/mini/daily_chat_counts")
    suspend fun dailyChatCounts(@Body map: HashMap<String, Any?>): MBResponse<DailyChatCountsBean>

    /**
     * A RequestBody argument bypasses the converter: Retrofit sends it unchanged, with the media
     * type it was built with, so the caller decides both the encoding and the content type.
     */
    @POST("/mini/chat/records")
    suspend fun chatDBSession(@Body body: RequestBody): MBResponse<Any>

    @GET("/mini/daily_chat_counts")
    suspend fun getDailyChatCounts(): MBResponse<DailyChatCountsBean>


    /**
     * All three values are nullable and each is omitted when null; with only page "1" set, the
     * query is ?page=1.
     */
    @GET("/mini/digital/people-my")
    suspend fun getMyRobot(
        @Query("is_open") isOpen: Int?,
        @Query("is_allow") isAllow: Int?,
        @Query("page") page: String?
    ): MBResponse<List<AiRobotBean>>

    @GET("/mini/digital/user-unlock-status")
    suspend fun getUnlockList(
        @Query("page") page: String?, @Query("relation_type") type: Int?
    ): MBResponse<List<UnlockStatus>>

    @GET("/mini/digital-collect-index")
    suspend fun getCollectRobot(
        @Query("page") page: String?
    ): MBResponse<List<AiRobotBean>>

    @POST("/mini/digital-collect/{id}")
    suspend fun collectRobot(@Path("id") id: String): MBResponse<Any>

    @PUT("/mini/cancel-digital-collect/{id}")
    suspend fun cancelCollectRobot(@Path("id") id: String): MBResponse<Any>

    /**
     * Every filter here is non-null and always sent, whereas getNewRobotList below takes nullable
     * filters that drop out. To leave a filter unset in this call, the caller still has to pass
     * some string.
     */
    @GET("/mini/digital/people-hot")
    suspend fun getHotRobotList(
        @Query("sex") sex: String,
        @Query("digital_type_id") type: String,
        @Query("keyword") keyword: String,
        @Query("page") page: String?
    ): MBResponse<List<AiRobotBean>>

    @GET("/mini/digital/people-lats-new")
    suspend fun getNewRobotList(
        @Query("sex") sex: String?,
        @Query("digital_type_id") type: String?,
        @Query("keyword") keyword: String?,
        @Query("page") page: String?
    ): MBResponse<List<AiRobotBean>>

    @GET("/mini/digital/people-avatar")
    suspend fun getRobotImg(): MBResponse<List<RobotImgBean>>

    @POST("/mini/digital/new-make-people-avatar")
    suspend fun createRobotImg(@Body body: RequestBody): MBResponse<Any>

    /**
     * DELETE on /mini/models with no id in the URL, whereas deleteModels below targets
     * /mini/models/{ids}.
     */
    @DELETE("/mini/models")
    suspend fun deleteRobotImage(): MBResponse<Any>

    @PUT("/mini/digital/regenerate-people-avatar/{id}")
    suspend fun reCreateRobotImage(
        @Path("id") id: String, @Body map: HashMap<String, Any>
    ): MBResponse<Any>

    @GET("/mini/digital-type")
    suspend fun getRobotType(): MBResponse<List<RobotTypeBean>>

    /**
     * Seven query values, six of them non-null and therefore always present; only page is
     * optional. getRobotHomeList shares five of the required values and page, and swaps
     * ai_prompt_type for is_all_index.
     */
    @GET("/mini/digital/people-sys")
    suspend fun getRobotList(
        @Query("sex") sex: String,
        @Query("digital_type_id") type: String,
        @Query("keyword") keyword: String,
        @Query("tag_keyword") tagKeyword: String,
        @Query("user_id") userId: String,
        @Query("ai_prompt_type") aiPromptType: String,
        @Query("page") page: String?
    ): MBResponse<List<AiRobotBean>>

    @GET("/mini/digital/people-index")
    suspend fun getRobotHomeList(
        @Query("is_all_index") all: String,
        @Query("sex") sex: String,
        @Query("digital_type_id") type: String,
        @Query("keyword") keyword: String,
        @Query("tag_keyword") tagKeyword: String,
        @Query("user_id") userId: String,
        @Query("page") page: String?
    ): MBResponse<List<AiRobotBean>>

    @GET("/mini/digital/people-sys/{id}")
    suspend fun getRobotDetail(@Path("id") robotId: String): MBResponse<AiRobotBean>

    @GET("/mini/digital/people-user")
    suspend fun getOpenRobot(@Query("id_number") idNumber: String): MBResponse<AiRobotBean>

    @POST("/mini/digital/people-person-new")
    suspend fun createRobot(@Body map: HashMap<String, Any?>): MBResponse<AiRobotBean>

    @DELETE("/mini/digital/people-person/{id}")
    suspend fun deleteRobot(@Path("id") id: String): MBResponse<Any>

    @PUT("/mini/digital/people-person/{id}")
    suspend fun updateRobot(
        @Path("id") id: String, @Body map: HashMap<String, Any?>
    ): MBResponse<Any>

    @PUT("/mini/digital/new-people-score/{id}")
    suspend fun updateRobotScore(
        @Path("id") id: String, @Body map: HashMap<String, Any?>
    ): MBResponse<Any>

    @PUT("/mini/digital/people-person-top-avatar/{id}")
    suspend fun updateRobotAvatar(
        @Path("id") id: String, @Body map: HashMap<String, Any?>
    ): MBResponse<Any>

    @POST("/mini/digital/ugc-create-video")
    suspend fun unlockRobotCreate(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/digital/ugc-unlock-video")
    suspend fun unlockRobotVideo(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/digital/people-unlock/{id}")
    suspend fun unlockRobot(@Path("id") id: String): MBResponse<Any>

    @PUT("/mini/digital/people-open-status")
    suspend fun openMyRobot(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/digital/people-set-top/{id}")
    suspend fun topMyRobot(@Path("id") id: String): MBResponse<Any>

    @GET("/mini/digital/summary-config")
    suspend fun getSummaryConfig(
        @Query("digital_id") digitalId: String
    ): MBResponse<List<SummaryConfigBean>>

    @PUT("/mini/digital/use-summary-config")
    suspend fun useSummaryConfig(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/digital/unlock-summary-config")
    suspend fun unlockSummaryConfig(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/digital/story-unlock/{id}")
    suspend fun unlockStory(@Path("id") id: String): MBResponse<Any>

    /**
     * Like createRobotImg, this takes a caller-built RequestBody that is sent unchanged. The
     * payload comes back as a plain String, as it does for uploadImageCheck.
     */
    @POST("/mini/upload-image")
    suspend fun uploadImage(@Body body: RequestBody): MBResponse<String>

    @POST("/mini/digital/check-people-avatar")
    suspend fun uploadImageCheck(@Body body: RequestBody): MBResponse<String>

    @POST("/mini/digital/make-people-avatar-by-url")
    suspend fun uploadImageAi(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/authentication/info")
    suspend fun ocrIDCardInfo(): MBResponse<IDCardInfoBean>

    @POST("/mini/authentication/ocr")
    suspend fun ocrIDCard(@Body map: HashMap<String, Any>): MBResponse<IDCardInfoBean>

    @POST("/mini/authentication-new")
    suspend fun authIDCard(@Body map: HashMap<String, Any>): MBResponse<IDCardInfoBean>

    /**
     * tabId is a nullable Int, dropped when null and otherwise sent as decimal text next to the
     * optional page.
     */
    @GET("/mini/order")
    suspend fun getOrders(
        @Query("page") page: String?, @Query("tab_id") tabId: Int?
    ): MBResponse<List<OrderBean>>

    @GET("/mini/order/{id}")
    suspend fun getOrderDetail(@Path("id") id: String?): MBResponse<OrderBean>

    @GET("/mini/moments/{id}")
    suspend fun getMomentDetail(@Path("id") id: String): MBResponse<MomentBean>

    /**
     * Eight query values, all but page non-null, so every filter is always in the URL. A caller
     * that wants to ignore one still has to pass a string for it.
     */
    @GET("/mini/moments")
    suspend fun getMoments(
        @Query("page") page: String?,
        @Query("relation_type") relationType: String,
        @Query("my_focus") myFocus: String,
        @Query("hot_list") hotList: String,
        @Query("my_moment") myMoment: String,
        @Query("my_like") myLike: String,
        @Query("my_collection") myCollection: String,
        @Query("user_id") userId: String
    ): MBResponse<List<MomentBean>>

    @DELETE("/mini/moments/{id}")
    suspend fun deleteMoment(@Path("id") id: String): MBResponse<Any>

    @GET("/mini/get-all-digital-prompt/{digitalId}")
    suspend fun getAllDigitalPrompt(@Path("digitalId") digitalId: String): MBResponse<AllDigitalPromptBean>

    @PUT("/mini/set-all-digital-prompt")
    suspend fun setAllDigitalPrompt(@Body map: HashMap<String, Any>): MBResponse<Any>

    @PUT("/mini/set-session-digital-prompt")
    suspend fun setSessionDigitalPrompt(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/prompts/daily")
    suspend fun promptDaily(@Body map: HashMap<String, Any?>): MBResponse<PromptDailyBean>

    @POST("/mini/ai-text-to-image")
    suspend fun getAiTextToImage(@Body map: HashMap<String, Any?>): MBResponse<AiToImageBean>

    @POST("/mini/ai-image-to-image")
    suspend fun getAiImageToImage(@Body map: HashMap<String, Any?>): MBResponse<AiToImageBean>

    @GET("/mini/type-template")
    suspend fun getTemplate(@Query("type") type: String): MBResponse<List<AiStyleBean>>

    @GET("/mini/ai-image-task/{task_id}")
    suspend fun getAiImageTask(@Path("task_id") task_id: String): MBResponse<List<AiToImageBean>>

    @POST("/mini/feedback")
    suspend fun feedback(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/digital/add_tts_num")
    suspend fun reportTTSNum(): MBResponse<Any>

    @GET("/mini/article/{id}")
    suspend fun getArticleDetail(@Path("id") id: String): MBResponse<ArticleBean>

    /**
     * The Int status is written into the path as decimal text, so status 1 requests
     * /mini/ai-video-ns-tasks/done-status/1.
     */
    @GET("/mini/ai-video-ns-tasks/done-status/{task_done_status}")
    suspend fun getVideoTaskDoneStatus(@Path("task_done_status") status: Int): MBResponse<VideoDoneBean>

    @GET("/mini/digital-people-cosplay")
    suspend fun getCosplayBgList(@Query("digital_people_id") digitalPeopleId: String): MBResponse<List<AiRobotCosplayBean>>

    @POST("/mini/people-cosplay-unlock/{id}")
    suspend fun unlockCosplayBg(
        @Path("id") id: String, @Body map: HashMap<String, Any>
    ): MBResponse<Any>


    /**
     * calcOrder returns an OrderPriceBean, while submitOrder and payOrder return PayInfoBean. All
     * three post a map to sibling /mini/order paths, and no client-side state links one call to
     * the next.
     */
    @POST("/mini/order/calc")
    suspend fun calcOrder(@Body map: HashMap<String, Any>): MBResponse<OrderPriceBean>

    @POST("/mini/order/store")
    suspend fun submitOrder(@Body map: HashMap<String, Any>): MBResponse<PayInfoBean>

    @POST("/mini/order/payment")
    suspend fun payOrder(@Body map: HashMap<String, Any>): MBResponse<PayInfoBean>

    @POST("/mini/order/received")
    suspend fun receivedOrder(@Body map: HashMap<String, Any>): MBResponse<Any>

    @POST("/mini/order/cancel")
    suspend fun cancelOrder(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/payment-methods")
    suspend fun getPayType(): MBResponse<List<PayTypeBean>>

    @POST("/mini/order/cancel-pay")
    suspend fun cancelPayOrder(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/user-membership-level")
    suspend fun getMemberInfo(): MBResponse<MemberInfoBean>

    @GET("/mini/membership-level")
    suspend fun getMemberLevel(): MBResponse<List<MemberLevelBean>>

    /**
     * A POST with only a path id and an empty body, so the item being bought is chosen by that id
     * alone; buyDurationPackages below has the same shape.
     */
    @POST("/mini/membership-plan-buy/{id}")
    suspend fun getMemberCharge(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/buy-call-duration-packages/{id}")
    suspend fun buyDurationPackages(@Path("id") id: String): MBResponse<Any>

    @GET("/mini/user-address")
    suspend fun getAddress(): MBResponse<MutableList<AddressBean>>

    @POST("/mini/user-address")
    suspend fun addAddress(@Body map: HashMap<String, Any?>?): MBResponse<Any>

    @PUT("/mini/user-address/{id}")
    suspend fun updateAddress(
        @Path("id") id: String, @Body map: HashMap<String, Any?>?
    ): MBResponse<Any>

    @DELETE("/mini/user-address/{id}")
    suspend fun deleteAddress(@Path("id") id: String): MBResponse<Any>

    @GET("/mini/sign-stats")
    suspend fun signStatus(): MBResponse<SignStatusBean>

    /**
     * Both dates may be null and are then dropped from the query; when given, they are sent
     * exactly as passed.
     */
    @GET("/mini/sign-days")
    suspend fun signDays(
        @Query("start_date") startDate: String?, @Query("end_date") endDate: String?
    ): MBResponse<List<SignTodayBean>>

    @POST("/mini/sign-today")
    suspend fun signToday(): MBResponse<SignTodayBean>

    @GET("/mini/sign-rewards")
    suspend fun signReward(): MBResponse<List<SignRewardBean>>

    @GET("/mini/default-sign-rewards")
    suspend fun signRewardDefault(): MBResponse<SignRewardDefaultBean>

    @GET("/mini/user-settings")
    suspend fun mineSetting(): MBResponse<List<MineSettingBean>>

    @GET("/mini/user-settings/{id}")
    suspend fun mineSettingDetail(@Path("id") id: String): MBResponse<MineSettingBean>

    @DELETE("/mini/user-settings/{id}")
    suspend fun deleteSettingDetail(@Path("id") id: String): MBResponse<Any>

    @PUT("/mini/user-settings/{id}")
    suspend fun editSettingDetail(
        @Path("id") id: String, @Body map: HashMap<String, Any?>
    ): MBResponse<Any>

    @POST("/mini/user-settings")
    suspend fun addMineSetting(@Body map: HashMap<String, Any?>): MBResponse<Any>

    @GET("/mini/digital-persona-dimensions")
    suspend fun minePreference(): MBResponse<List<MinePfreferenceBean>>

    @POST("/mini/choose-persona-tags")
    suspend fun chooseMinePreference(@Body map: HashMap<String, Any>): MBResponse<Any>

    @GET("/mini/call-duration-packages")
    suspend fun durationPackages(): MBResponse<List<DurationPackBean>>

    @GET("/mini/digital/user-video-remaining-time")
    suspend fun durationTime(): MBResponse<DurationBean>

    @GET("/mini/digital-check-can-use")
    suspend fun checkChat(): MBResponse<Any>

    /**
     * coupons_id defaults to "0", so bestCoupons("99.00") sends ?amount=99.00&coupons_id=0. The
     * amount is text and is sent without any formatting.
     */
    @GET("/mini/best-coupons")
    suspend fun bestCoupons(
        @Query("amount") amount: String, @Query("coupons_id") couponsId: String = "0"
    ): MBResponse<BestCouponBean>

    @GET("/mini/check-user-coupons")
    suspend fun checkCoupons(@Query("total_amount") amount: String): MBResponse<CouponListBean>

    @GET("/mini/admins-info")
    suspend fun adminInfo(): MBResponse<AdminInfoBean>

    @POST("/mini/receive-coupons")
    suspend fun receiveCoupons(@Body map: HashMap<String, Any>): MBResponse<Any>

    /**
     * Closing is a body-less PUT and charging a body-less POST on the same session id. Charging
     * answers with a VideoSessionBean, the same type chatVideo returns.
     */
    @PUT("/mini/video-session-close/{id}")
    suspend fun closeChatVideo(@Path("id") id: String): MBResponse<Any>

    @POST("/mini/charging-video-session/{id}")
    suspend fun chargeChatVideo(@Path("id") id: String): MBResponse<VideoSessionBean>

    @POST("/mini/create-volume-pack-order")
    suspend fun buyCoinPackages(@Body map: HashMap<String, Any>): MBResponse<PayInfoBean>

    @POST("/mini/create-diamond-order")
    suspend fun buyDiamondPackages(@Body map: HashMap<String, Any>): MBResponse<PayInfoBean>

    /**
     * Each map entry becomes one query pair: its key is used as written, and its value is turned
     * into text by Retrofit's string conversion, which is toString for plain values.
     */
    @GET("/mini/ai-video-ns-tasks")
    suspend fun getVideoTasks(
        @QueryMap map: HashMap<String, Any>? = null
    ): MBResponse<List<AiRobotLibraryVideoBean>>

    /**
     * ids is a single path segment, and Retrofit percent-encodes a slash inside it, so several ids
     * have to be combined into a form that stays within that one segment.
     */
    @DELETE("/mini/ai-video-ns-tasks/{ids}")
    suspend fun deleteVideoTasks(@Path("ids") ids: String): MBResponse<Any>

    @PUT("/mini/ai-video-ns-tasks/{id}")
    suspend fun updateVideoTask(
        @Path("id") id: String, @Body map: HashMap<String, Any?>
    ): MBResponse<Any>

    /**
     * Posts the task map and gets back a plain String payload rather than a bean.
     */
    @POST("/mini/ai-video-ns-tasks")
    suspend fun createVideoTask(@Body map: HashMap<String, Any?>): MBResponse<String>

    /**
     * The query map works as in getVideoTasks, with each entry becoming one query pair on the
     * /mini/models path.
     */
    @GET("/mini/models")
    suspend fun getModels(
        @QueryMap map: HashMap<String, Any>? = null
    ): MBResponse<List<AiRobotLibraryPicBean>>

    @DELETE("/mini/models/{ids}")
    suspend fun deleteModels(@Path("ids") ids: String): MBResponse<Any>

    @GET
    suspend fun <T> getRequest(
        @Url url: String, @QueryMap queryMap: HashMap<String, Any>? = null
    ): MBResponse<T>

    /**
     * The POST counterpart of getRequest: the url is used the same way, and the optional map
     * becomes the body through the converter.
     */
    @POST
    suspend fun <T> postRequest(
        @Url url: String, @Body bodyMap: HashMap<String, Any>? = null
    ): MBResponse<T>

    /**
     * The generic calls of the Request builders (see RequestBuilder.kt). The url comes with its
     * path values and, for GET, its query string already in place; the body is built and typed by
     * the builder; the answer comes back unread, for the builder to decode the envelope into the
     * data type it names (a type variable in a return type, as in getRequest, reaches the
     * converter unresolved, so the converter could not do it).
     */
    @GET
    suspend fun getRequestBody(@Url url: String): ResponseBody

    @POST
    suspend fun postRequestBody(@Url url: String, @Body body: RequestBody): ResponseBody

    /**
     * Same shape as postRequestBody but with PUT. A non-2xx status raises HttpException instead of
     * returning, so the body of an error reply is reachable only through that exception.
     */
    @PUT
    suspend fun putRequestBody(@Url url: String, @Body body: RequestBody): ResponseBody

    /**
     * This overload sends no body; the one below takes one, and Kotlin chooses between them by the
     * argument list.
     */
    @DELETE
    suspend fun deleteRequestBody(@Url url: String): ResponseBody

    /**
     * DELETE with a body, as /mini/unbind-device/{id} above.
     */
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteRequestBody(@Url url: String, @Body body: RequestBody): ResponseBody

}
