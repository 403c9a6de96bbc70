/*
 * Builds the request descriptions for the app's server calls: each member pairs a fixed path, all
 * starting with /mini/, with a typed response. requestType<T> reads one object and
 * requestListType<T> reads a list; getRippleList's declared return type shows that a list arrives
 * as NamedRequest<List<T>>. Calling a member sends nothing. It only captures its arguments in the
 * lambda and in the argument text, and the request goes out when the caller runs the result.
 * Arguments travel as map entries, as path placeholders, as a body string sent with the
 * application/json type, or as multipart parts for files. Request keeps no state of its own, so
 * members may be called in any order.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AccountInfoBean
import com.priretec.funverse.bean.AccountSubBean
import com.priretec.funverse.bean.ActivityBean
import com.priretec.funverse.bean.ActivityPopBean
import com.priretec.funverse.bean.AdInfoBean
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
import com.priretec.funverse.bean.BuyTokenProductBean
import com.priretec.funverse.bean.CategoryBean
import com.priretec.funverse.bean.ChatPluginBean
import com.priretec.funverse.bean.ChatPluginTypeBean
import com.priretec.funverse.bean.ChatSessionBean
import com.priretec.funverse.bean.ChatSessionLogResponse
import com.priretec.funverse.bean.ClubMessageNumBean
import com.priretec.funverse.bean.ClubSessionBean
import com.priretec.funverse.bean.CoinBean
import com.priretec.funverse.bean.CoinDiamondLogBean
import com.priretec.funverse.bean.CoinPackBean
import com.priretec.funverse.bean.CountryCodeBean
import com.priretec.funverse.bean.CouponData
import com.priretec.funverse.bean.CouponListBean
import com.priretec.funverse.bean.DailyChatCountsBean
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.bean.DeviceDetailBean
import com.priretec.funverse.bean.DeviceTypeBean
import com.priretec.funverse.bean.DialogMessageBean
import com.priretec.funverse.bean.DiamondBean
import com.priretec.funverse.bean.DiamondPackagesBean
import com.priretec.funverse.bean.DigitalQuickSelectPlugBean
import com.priretec.funverse.bean.DurationBean
import com.priretec.funverse.bean.DurationPackBean
import com.priretec.funverse.bean.EmergencyContactBean
import com.priretec.funverse.bean.IDCardInfoBean
import com.priretec.funverse.bean.InchChallengeBean
import com.priretec.funverse.bean.IntimateConnectRecord
import com.priretec.funverse.bean.IntimateDetailBean
import com.priretec.funverse.bean.IntimateInviteBean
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
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.bean.NFCBindBean
import com.priretec.funverse.bean.NoticeBean
import com.priretec.funverse.bean.OrderBean
import com.priretec.funverse.bean.OrderPriceBean
import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.bean.PayTypeBean
import com.priretec.funverse.bean.PlotBean
import com.priretec.funverse.bean.PlotDetailBean
import com.priretec.funverse.bean.PlotExperienceBean
import com.priretec.funverse.bean.PlotRippleBean
import com.priretec.funverse.bean.PlotStartBean
import com.priretec.funverse.bean.PlotTypeBean
import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.bean.PromotionClaimBean
import com.priretec.funverse.bean.PromptDailyBean
import com.priretec.funverse.bean.QiniuTokenBean
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.bean.RemoteStatusBean
import com.priretec.funverse.bean.RingHealthRecordBean
import com.priretec.funverse.bean.RingSleepRecordBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.bean.RippleVideoBean
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.bean.RobotGifBean
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.bean.RobotTypeBean
import com.priretec.funverse.bean.SaveVoiceHistoryParam
import com.priretec.funverse.bean.SensitiveWordsBean
import com.priretec.funverse.bean.SignRewardBean
import com.priretec.funverse.bean.SignRewardDefaultBean
import com.priretec.funverse.bean.SignStatusBean
import com.priretec.funverse.bean.SignTodayBean
import com.priretec.funverse.bean.SiteInboxBean
import com.priretec.funverse.bean.SiteInboxReceiveRewardBean
import com.priretec.funverse.bean.StoryPlotBean
import com.priretec.funverse.bean.SummaryConfigBean
import com.priretec.funverse.bean.SysConfigBean
import com.priretec.funverse.bean.TaskBean
import com.priretec.funverse.bean.TokenBean
import com.priretec.funverse.bean.TokenDetailBean
import com.priretec.funverse.bean.TokenProductBean
import com.priretec.funverse.bean.UnReadNumBean
import com.priretec.funverse.bean.UnlockStatus
import com.priretec.funverse.bean.UserBalanceBean
import com.priretec.funverse.bean.UserDetailBean
import com.priretec.funverse.bean.UserRingDeviceBean
import com.priretec.funverse.bean.VideoBean
import com.priretec.funverse.bean.VideoDoneBean
import com.priretec.funverse.bean.VideoSessionBean
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.bean.VoicePlatformBean
import com.priretec.funverse.bean.VolumeLogTypeBean
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each member builds a NamedRequest from a path, a text of the arguments, and a lambda that sets
 * up the actual request. Most send a map body, fill path placeholders, or set an explicit method.
 * The DSL (requestType, requestListType, url, body, map, placeholder, httpMethod) is in
 * RequestBuilder.kt: each call goes out through the generic @Url calls of [Api]. Callers run a
 * builder with `.request(...)` (ext/CoroutineScopeExt.kt) or, inside a coroutine, `.invoke()`.
 */
object Request {
    /**
     * 登录
     */
    fun login(account: String?, password: String?, code: String?) = NamedRequest("/mini/account/login", "account=$account, password=$password, code=$code") {
        // Sends the account under the key username, next to password and code. The argument text
        // is built with string templates, so a null argument shows as the word null there:
        // login(null, "p", "1") gives "account=null, password=p, code=1".
        requestType<TokenBean>(this) {
            url("/mini/account/login")
            body(map { "password" to password;"username" to account;"code" to code })
        }
    }

    /**
     * Sets no body, placeholder or httpMethod, so the builder's own defaults pick the method. The
     * empty argument text matches the fact that logging out takes no inputs.
     */
    fun logout() = NamedRequest("/mini/logout", "") {
        requestType<Any>(this) {
            url("/mini/logout")
        }
    }

    /**
     * 获取验证码
     */
    fun getAccountCode(account: String?, type: String?) = NamedRequest("/mini/account/captcha", "account=$account, type=$type") {
        // type and account go out under their own names. The result is typed Any rather than a
        // bean, so the only thing a caller reads from it is whether it succeeded.
        requestType<Any>(this) {
            url("/mini/account/captcha")
            body(map { "type" to type;"account" to account })
        }
    }

    /**
     * 注册
     */
    fun registerAccount(account: String?, password: String?, code: String?, inviteCode: String?) = NamedRequest("/mini/account/register", "account=$account, password=$password, code=$code, inviteCode=$inviteCode") {
        // inviteCode is sent under the snake_case key invite_code, while the account is renamed to
        // username as in login. The argument text lists all four inputs in parameter order.
        requestType<Any>(this) {
            url("/mini/account/register")
            body(
                map {
                    "username" to account;"password" to password;"code" to code;"invite_code" to inviteCode
                }
            )
        }
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(account: String?, password: String?, code: String?) = NamedRequest("/mini/account/reset", "account=$account, password=$password, code=$code") {
        // Uses the same three body keys as login (username, password, code) but sends them to the
        // reset path. It does not send the type key that the captcha and verify calls carry.
        requestType<Any>(this) {
            url("/mini/account/reset")
            body(
                map {
                    "username" to account;"password" to password;"code" to code
                }
            )
        }
    }

    /**
     * 验证码验证
     */
    fun verifyCode(account: String?, code: String?, type: String?) = NamedRequest("/mini/account/verify", "account=$account, code=$code, type=$type") {
        // Carries the same type key as getAccountCode, next to username and code. This lets the
        // server match the check to the kind of code that was requested.
        requestType<Any>(this) {
            url("/mini/account/verify")
            body(
                map {
                    "type" to type;"username" to account;"code" to code
                }
            )
        }
    }

    fun accountSub(startDate: String?, endDate: String?, page: Int = 1, pageSize: Int = 10) = NamedRequest("/mini/account-sub", "startDate=$startDate, endDate=$endDate, page=$page, pageSize=$pageSize") {
        // Paged list where page defaults to 1 and pageSize to 10. startDate and endDate pass
        // through as the caller's strings, with no format check before they go in the map.
        requestListType<AccountSubBean>(this) {
            url("/mini/account-sub")
            body(
                map {
                    "startDate" to startDate
                    "endDate" to endDate
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getMoments(page: Int = 1, pageSize:Int = 10, type: String = "0",focus: String="0",hot:String="0",moment:String="0", like:String="0", collection:String="0",userId:String="0") = NamedRequest("/mini/moments", "page=$page, pageSize=$pageSize, type=$type, focus=$focus, hot=$hot, moment=$moment, like=$like, collection=$collection, userId=$userId") {
        // Every filter flag is a String defaulting to "0". A call with no arguments therefore
        // sends type, focus, hot, moment, like, collection and userId all as "0", together with
        // page 1 and pageSize 10.
        requestListType<MomentBean>(this) {
            url("/mini/moments")
            body(
                map {
                    "type" to type
                    "focus" to focus
                    "hot" to hot
                    "moment" to moment
                    "like" to like
                    "page" to page
                    "collection" to collection
                    "pageSize" to pageSize
                    "userId" to userId
                }
            )
        }
    }

    fun sendMoments(title: String?, content: String?, images: List<String>?, relationType: String? = "0",relationId:String?="0") = NamedRequest("/mini/moments", "title=$title, content=$content, relationType=$relationType, relationId=$relationId") {
        // relationType and relationId default to "0". images goes into the map as a List and does
        // not appear in the argument text.
        requestType<Any>(this) {
            url("/mini/moments")
            // The explicit POST is what separates posting a moment from getMoments, which uses the
            // same /mini/moments path without setting a method.
            httpMethod(Method.POST)
            body(
                map {
                    "title" to title
                    "content" to content
                    "images" to images
                    "relationType" to relationType
                    "relationId" to relationId
                }
            )
        }
    }

    fun getMomentDetail(id: String?) = NamedRequest("/mini/moments/{id}", "id=$id") {
        // The {id} token in the url is filled from the placeholder block. The NamedRequest name
        // keeps the template text /mini/moments/{id}, not the filled path, so every detail request
        // shares one name.
        requestType<MomentBean>(this) {
            url("/mini/moments/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun getTemplate(type: String? = "1") = NamedRequest("/mini/type-template", "type=$type") {
        // type defaults to "1". Passing null explicitly overrides that default, and null is then
        // what goes into the map.
        requestListType<AiStyleBean>(this) {
            url("/mini/type-template")
            body(
                map {
                    "type" to type
                }
            )
        }
    }

    fun deleteMoment(id: String?) = NamedRequest("/mini/moments/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/moments/{id}")
            // DELETE on the same templated path that getMomentDetail reads. The method alone
            // decides between reading the moment and removing it.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    fun superMoment(id: String?) = NamedRequest("/mini/moments-like/{id}", "id=$id") {
        // Only the path carries the moment id. No body or method is set, and the answer is typed
        // Any.
        requestType<Any>(this) {
            url("/mini/moments-like/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun collectMoment(id: String?) = NamedRequest("/mini/moments-collect/{id}", "id=$id") {
        // Same id-in-path shape as superMoment, on the moments-collect path; the answer carries no
        // bean.
        requestType<Any>(this) {
            url("/mini/moments-collect/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun getComment(type:Int?=1,id: String?,rootId:String?,page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/comment", "type=$type, id=$id, rootId=$rootId, page=$page, pageSize=$pageSize") {
        // Pages RobotCommentBean items with type defaulting to 1. id and rootId come before the
        // defaulted paging parameters but have no defaults themselves, so a caller must pass them,
        // even as null.
        requestListType<RobotCommentBean>(this) {
            url("/mini/comment")
            body(
                map {
                    "type" to type
                    "id" to id
                    "rootId" to rootId
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun likeComment(id: String?) = NamedRequest("/mini/like-comment/{id}", "id=$id") {
        // The comment id fills the path and the answer is typed Any.
        requestType<Any>(this) {
            url("/mini/like-comment/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    //rootId 顶层回复为0
    fun commitComment(parentId: String?, commentableType: Int?=1, commentableId:String?, content:String?, replyUserId:String?, rootId:String?="0") = NamedRequest("/mini/comment", "parentId=$parentId, commentableId=$commentableId, content=$content, replyUserId=$replyUserId") {
        // commentableType defaults to 1, the same default as getComment's type. The answer is
        // parsed as a RobotCommentBean. The argument text leaves out commentableType and rootId.
        requestType<RobotCommentBean>(this) {
            url("/mini/comment")
            httpMethod(Method.POST)
            body(
                map {
                    "parentId" to parentId
                    "commentableType" to commentableType
                    "commentableId" to commentableId
                    "content" to content
                    "replyUserId" to replyUserId
                    "rootId" to rootId
                }
            )
        }
    }

    fun getMoreComment(id: String?, commentId:String?) = NamedRequest("/mini/more-comment/{id}", "id=$id, commentId=$commentId") {
        // Mixes both input styles: the id fills the {id} path token while commentId goes in the
        // map body. The result is a list of RobotCommentBean, like getComment.
        requestListType<RobotCommentBean>(this) {
            url("/mini/more-comment/{id}")
            body(
                map {
                    "commentId" to commentId
                }
            )
            placeholder {
                "id" to id
            }
        }
    }

    fun deleteComment(id: String?) = NamedRequest("/mini/comment/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/comment/{id}")
            // DELETE with the comment id in the path, the same form deleteMoment uses for moments.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    /**
     * Unlike the expression-bodied members, this one prepares values before building the request.
     * They are fixed when getRippleList is called, and the lambda only reads them when the request
     * is run.
     */
    fun getRippleList(page: Int = 1, pageSize:Int = 10,order:List<Map<String, String>>?=null,configKeys: List<String>? = null, deviceIds: List<Long>? = null, duration: List<Long?>? = null): NamedRequest<List<RippleData>> {
        // The paging map uses current, not page, as its key. For example, page 2 with pageSize 10
        // becomes current=2 and pageSize=10. The other ripple lists send page instead.
        val params = mutableMapOf<String, Any>()
        params["current"] = page
        params["pageSize"] = pageSize
        // Serialized once here, so the lambda captures this text rather than the mutable map.
        val jsonString = params.toJsonString()
        // 只取第一条排序规则
        val firstOrder = order?.firstOrNull()
        // A missing field or order key yields null, and so does a null or empty order list. For
        // example, [{field=createdAt, order=desc}, {field=id, order=asc}] gives orderField
        // createdAt and orderDirection desc, and the second rule is dropped.
        val orderField = firstOrder?.get("field")
        val orderDirection = firstOrder?.get("order")
        // mapNotNull drops null entries before the values are turned into text, so [30, null, 60]
        // becomes ["30", "60"]. A null duration list stays null.
        val durationValues = duration?.mapNotNull { it?.toString() }
        // The argument text names only page and pageSize, although order, configKeys, deviceIds
        // and duration also shape the request.
        return NamedRequest("/mini/ripple", "page=$page, pageSize=$pageSize") {
            requestListType<RippleData>(this) {
                url("/mini/ripple")
                body {
                    // The body block combines the prebuilt paging JSON with the separate sort
                    // field, direction, config keys, device ids and duration values.
                    body(jsonString,"application/json")
                    field(orderField)
                    method(orderDirection)
                    configKeys(configKeys)
                    deviceIds(deviceIds)
                    duration(durationValues)
                }
            }
        }
    }

    fun myRippleList(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/my-ripple", "page=$page, pageSize=$pageSize") {
        // Sends page and pageSize under those names, like the other paged lists here.
        // getRippleList is the exception, renaming page to current.
        requestListType<RippleData>(this) {
            url("/mini/my-ripple")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    /**
     * The whole RippleData becomes the body through handleObj with the application/json type. Its
     * toJsonString text serves as the argument text, or "" when that text is null.
     */
    fun addRipple(rippleData: RippleData) = NamedRequest("/mini/ripple", rippleData.toJsonString() ?: "") {
        requestType<Any>(this) {
            url("/mini/ripple")
            httpMethod(Method.POST)
            body(handleObj(rippleData),"application/json")
        }
    }

    fun getRipple(id: String?) = NamedRequest("/mini/ripple/{id}", "id=$id") {
        // The id fills the path and the answer is parsed as one RippleData, the element type the
        // ripple lists return.
        requestType<RippleData>(this) {
            url("/mini/ripple/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun updateRipple(id: String?) = NamedRequest("/mini/ripple/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/ripple/{id}")
            httpMethod(Method.PUT)
            placeholder {
                "id" to id
            }
        }
    }

    fun deleteRipple(id: String?) = NamedRequest("/mini/ripple/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/ripple/{id}")
            // DELETE on the same {id} path that getRipple reads and updateRipple PUTs to. The
            // method alone chooses the action.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    fun likeRipple(id: String?) = NamedRequest("/mini/like-ripple/{id}", "id=$id") {
        // Liking and cancelling use two separate paths, this one and cancel-like-ripple, rather
        // than one path with different methods.
        requestType<Any>(this) {
            url("/mini/like-ripple/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun collectRippleList(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/collect-ripple", "page=$page, pageSize=$pageSize") {
        // Lists on /mini/collect-ripple. collectRipple uses the same prefix plus an id segment,
        // and the absence of that segment is what makes this call a list.
        requestListType<RippleData>(this) {
            url("/mini/collect-ripple")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun collectRipple(id: String?) = NamedRequest("/mini/collect-ripple/{id}", "id=$id") {
        // Id-in-path collect. It is undone by cancelCollectRipple, not by a DELETE on this path.
        requestType<Any>(this) {
            url("/mini/collect-ripple/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun cancelCollectRipple(id: String?) = NamedRequest("/mini/cancel-collect-ripple/{id}", "id=$id") {
        // Mirror of collectRipple on its own cancel path, with the id in the path and no body.
        requestType<Any>(this) {
            url("/mini/cancel-collect-ripple/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun cancelLikeRipple(id: String?) = NamedRequest("/mini/cancel-like-ripple/{id}", "id=$id") {
        // Mirror of likeRipple on its own cancel path, with the id in the path and no body.
        requestType<Any>(this) {
            url("/mini/cancel-like-ripple/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun getChatSession(id: String) = NamedRequest("/mini/chat-session/{id}", "id=$id") {
        // id is a non-null String here, unlike most id parameters in this object, so a caller must
        // supply an actual value.
        requestType<ChatSessionBean>(this) {
            url("/mini/chat-session/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun updateChatSession(content: String, digitalId: String) = NamedRequest("/mini/chat-session", "content=$content, digitalId=$digitalId") {
        requestType<Any>(this) {
            url("/mini/chat-session")
            // PUT to the same path that chatSession POSTs to and chatSessionList reads without a
            // method. The method is what separates the three calls.
            httpMethod(Method.PUT)
            body(
                map {
                    "digitalId" to digitalId
                    "content" to content
                }
            )
        }
    }

    //未读数量
    fun unreadNotice() = NamedRequest("/mini/unread-num", "") {
        // No inputs. The answer is parsed as UnReadNumBean.
        requestType<UnReadNumBean>(this) {
            url("/mini/unread-num")
        }
    }

    //通知列表
    val notice get() = NamedRequest("/mini/notifications", "") {
        // notice is a property with a custom getter, so each read of Request.notice builds a new
        // NamedRequest and nothing is cached.
        requestListType<NoticeBean>(this) {
            url("/mini/notifications")
        }
    }

    fun clubSessionList(page: Int = 1, pageSize:Int = 10, targetType: String? , actions: String?, fromType: String?) = NamedRequest("/mini/user-notifications", "page=$page, pageSize=$pageSize, targetType=$targetType, actions=$actions, fromType=$fromType") {
        // targetType, actions and fromType have no defaults, so every caller must pass them, even
        // as null. page and pageSize still default to 1 and 10.
        requestListType<ClubSessionBean>(this) {
            url("/mini/user-notifications")
            body(
                map {
                    "targetType" to targetType
                    "actions" to actions
                    "fromType" to fromType
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun clubSessionNum() = NamedRequest("/mini/user-notifications-num", "") {
        requestType<ClubMessageNumBean>(this) {
            url("/mini/user-notifications-num")
            // One of the few reads that sets GET explicitly; most other reads here leave the
            // method to the builder's default.
            httpMethod(Method.GET)
        }
    }

    fun readClubSession(type: String?) = NamedRequest("/mini/user-notifications-mark-read/{type}", "type=$type") {
        // type fills the path, so marking messages as read is scoped by that type value, not by a
        // message id.
        requestType<Any>(this) {
            url("/mini/user-notifications-mark-read/{type}")
            placeholder {
                "type" to type
            }
        }
    }

    //关注
    fun getFollow(id: String?) = NamedRequest("/mini/user-follow", "id=$id") {
        // id goes out under the key userId. getUnFollow sends the same key to the unfollow path
        // with DELETE.
        requestType<Any>(this) {
            url("/mini/user-follow")
            body(
                map {
                    "userId" to id
                }
            )
        }
    }

    fun getIsFollow(followerId: String?, followedId: String?) = NamedRequest("/mini/user-is-following", "followerId=$followerId, followedId=$followedId") {
        // The answer is typed Boolean. Both ids go in the body, and either may be null.
        requestType<Boolean>(this) {
            url("/mini/user-is-following")
            body(
                map {
                    "followerId" to followerId
                    "followedId" to followedId
                }
            )
        }
    }

    fun getIsAllFollow(followerId: String?, followedId: String?) = NamedRequest("/mini/user-is-mutual-follow", "followerId=$followerId, followedId=$followedId") {
        // Same inputs and Boolean answer as getIsFollow, sent to the mutual-follow path instead.
        requestType<Boolean>(this) {
            url("/mini/user-is-mutual-follow")
            body(
                map {
                    "followerId" to followerId
                    "followedId" to followedId
                }
            )
        }
    }

    //取消关注
    fun getUnFollow(id: String?) = NamedRequest("/mini/user-unfollow", "id=$id") {
        requestType<Any>(this) {
            url("/mini/user-unfollow")
            // A DELETE that carries the userId in a map body. Most other deletes in this object
            // put the id in the path instead.
            httpMethod(Method.DELETE)
            body(
                map{
                    "userId" to id
                }
            )
        }
    }

    fun getMineFollow(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/user-follows", "page=$page, pageSize=$pageSize") {
        // Pages the followed users as MineFollowedBean with the usual page and pageSize keys.
        requestListType<MineFollowedBean>(this) {
            url("/mini/user-follows")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getMineFans(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/user-funs", "page=$page, pageSize=$pageSize") {
        // Parsed as MineFollowerBean, a different bean from getMineFollow's MineFollowedBean,
        // although both send the same paging keys.
        requestListType<MineFollowerBean>(this) {
            url("/mini/user-funs")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    //系统配置
    val config get() = NamedRequest("/mini/settings", "") {
        // Another getter property, so each read of Request.config builds a fresh request for the
        // SysConfigBean.
        requestType<SysConfigBean>(this) {
            url("/mini/settings")
        }
    }

    fun chatSessionList(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/chat-session", "page=$page, pageSize=$pageSize") {
        // Paged list of MessageSessionBean. It reads from the same path that chatSession POSTs to
        // and updateChatSession PUTs to.
        requestListType<MessageSessionBean>(this) {
            url("/mini/chat-session")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun chatSession(content: String?="", digitalId: String?) = NamedRequest("/mini/chat-session", "content=$content, digitalId=$digitalId") {
        // content defaults to "", while digitalId has no default. The reply is a ChatSessionBean,
        // the same type getChatSession returns.
        requestType<ChatSessionBean>(this) {
            url("/mini/chat-session")
            httpMethod(Method.POST)
            body(
                map {
                    "content" to content
                    "digitalId" to digitalId
                }
            )
        }
    }

    fun chatSessionTop(sessionId: String, isTop: String) = NamedRequest("/mini/chat-session-top/{sessionId}", "sessionId=$sessionId, isTop=$isTop") {
        requestType<Any>(this) {
            url("/mini/chat-session-top/{sessionId}")
            // sessionId fills the path and isTop goes in the body. isTop is a String, so the
            // caller chooses its exact text.
            placeholder {
                "sessionId" to sessionId
            }
            body(
                map {
                    "isTop" to isTop
                }
            )
        }
    }

    fun deleteSession(sessionId: String) = NamedRequest("/mini/chat-session/{sessionId}", "sessionId=$sessionId") {
        requestType<Any>(this) {
            url("/mini/chat-session/{sessionId}")
            httpMethod(Method.DELETE)
            // The placeholder key must match the token written in the url, which is sessionId here
            // rather than id.
            placeholder {
                "sessionId" to sessionId
            }
        }
    }

    fun getHotRobotList(sex: String? = "0", type: String? = "0", keyword: String? = "", page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/digital/people-hot", "sex=$sex, type=$type, keyword=$keyword, page=$page, pageSize=$pageSize") {
        // sex and type default to "0" and keyword to "". The result is a page of AiRobotBean.
        requestListType<AiRobotBean>(this) {
            url("/mini/digital/people-hot")
            body(
                map{
                    "sex" to sex
                    "type" to type
                    "keyword" to keyword
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getNewRobotList(sex: String? = "0", type: String? = "0", keyword: String? = "", page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/digital/people-lats-new", "sex=$sex, type=$type, keyword=$keyword, page=$page, pageSize=$pageSize") {
        // Same five keys and defaults as getHotRobotList; only the path differs.
        requestListType<AiRobotBean>(this) {
            url("/mini/digital/people-lats-new")
            body(
                map{
                    "sex" to sex
                    "type" to type
                    "keyword" to keyword
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getRobotList(sex: String? = "0", type: String? = "0", keyword: String? = "",tagKeyword: String? = "",userId: String? = "",aiPromptType: String? = "", page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/digital/people-sys", "sex=$sex, type=$type, keyword=$keyword, tagKeyword=$tagKeyword, userId=$userId, aiPromptType=$aiPromptType, page=$page, pageSize=$pageSize") {
        // Extends the hot and new lists' keys with tagKeyword, userId and aiPromptType, each
        // defaulting to "".
        requestListType<AiRobotBean>(this) {
            url("/mini/digital/people-sys")
            body(
                map{
                    "sex" to sex
                    "type" to type
                    "keyword" to keyword
                    "tagKeyword" to tagKeyword
                    "userId" to userId
                    "aiPromptType" to aiPromptType
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getRobotDetail(id: String?) = NamedRequest("/mini/digital/people-sys/{id}", "id=$id") {
        // The detail path shares its people-sys prefix with getRobotList, with the id appended
        // through the placeholder.
        requestType<AiRobotBean>(this) {
            url("/mini/digital/people-sys/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun getRobotHomeList(sex: String? = "0", type: String? = "0", keyword: String? = "",tagKeyword: String? = "",userId: String? = "", page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/digital/people-index", "sex=$sex, type=$type, keyword=$keyword, tagKeyword=$tagKeyword, userId=$userId, page=$page, pageSize=$pageSize") {
        // Same keys and defaults as getRobotList, except that aiPromptType is not sent.
        requestListType<AiRobotBean>(this) {
            url("/mini/digital/people-index")
            body(
                map{
                    "sex" to sex
                    "type" to type
                    "keyword" to keyword
                    "tagKeyword" to tagKeyword
                    "userId" to userId
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getStoryDetail(id: String?) = NamedRequest("/mini/digital/story-sys/{id}", "id=$id") {
        // The story id fills the path, and the answer is parsed as one AiStoryBean.
        requestType<AiStoryBean>(this) {
            url("/mini/digital/story-sys/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun getStoryList(page: Int?, pageSize: Int = 10, sex: Int?=null, plotIds: List<Long>?=null,keyword:String?=null) = NamedRequest("/mini/digital/story-sys", "page=$page, pageSize=$pageSize, sex=$sex, keyword=$keyword") {
        // page is Int? with no default, so it must be passed, even as null. sex and plotIds
        // default to null, and plotIds goes in the map as a List of Long. The argument text leaves
        // out plotIds.
        requestListType<AiStoryBean>(this) {
            url("/mini/digital/story-sys")
            body(
                map{
                    "sex" to sex
                    "plotIds" to plotIds
                    "keyword" to keyword
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getStoryPlot() = NamedRequest("/mini/digital/story-plot", "") {
        // No inputs. The answer is the list of StoryPlotBean.
        requestListType<StoryPlotBean>(this) {
            url("/mini/digital/story-plot")
        }
    }

    fun getTagList() = NamedRequest("/mini/digital/sys-tags", "") {
        // No inputs. The answer is a list of AiTagBean.
        requestListType<AiTagBean>(this) {
            url("/mini/digital/sys-tags")
        }
    }

    fun getCollectRobot(page: Int?, pageSize:Int = 10) = NamedRequest("/mini/digital-collect-index", "page=$page, pageSize=$pageSize") {
        // page has no default here, unlike most paged calls, while pageSize still defaults to 10.
        requestListType<AiRobotBean>(this) {
            url("/mini/digital-collect-index")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun collectRobot(id: String?) = NamedRequest("/mini/digital-collect/{id}", "id=$id") {
        // Id-in-path collect, undone by cancelCollectRobot on its own path.
        requestType<Any>(this) {
            url("/mini/digital-collect/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun cancelCollectRobot(id: String?) = NamedRequest("/mini/cancel-digital-collect/{id}", "id=$id") {
        // Mirror of collectRobot with the id in the path and no body.
        requestType<Any>(this) {
            url("/mini/cancel-digital-collect/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    /**
     * Maps parameters onto server keys: relation becomes personalityRelationship, prologue becomes
     * firstExchange and score becomes scorePrompt. Seven character keys are read out of other,
     * each null when absent: other = {character=calm} sends character calm and the other six as
     * null. The argument text carries only name, sex, templateId and voiceId.
     */
    fun createRobot(
        advanced: String?,
        name: String?,
        sex: String?,
        avatar: String?,
        templateId: String?,
        voiceId: Long?,
        relation: String?,
        prologue: String?,
        isOpen: String?,
        intro: String?,
        desc: String?,
        tags: List<String>?,
        personaTags: List<String>?,
        score: String?,
        other: Map<String, String>? = null,
        scorePromptWords: List<Map<String, String>>? = null
    ) = NamedRequest("/mini/digital/people-person-new", "name=$name, sex=$sex, templateId=$templateId, voiceId=$voiceId") {
        // The answer is parsed as AiRobotBean. updateRobot sends nearly the same map but reads
        // Any.
        requestType<AiRobotBean>(this) {
            url("/mini/digital/people-person-new")
            body(
                map {
                    "advanced" to advanced
                    "name" to name
                    "sex" to sex
                    "avatar" to avatar
                    "templateId" to templateId
                    "voiceId" to voiceId
                    "tags" to tags
                    "personaTags" to personaTags
                    "personalityRelationship" to relation
                    "firstExchange" to prologue
                    "isOpen" to isOpen
                    "desc" to desc
                    "intro" to intro
                    "character" to other?.get("character")
                    "characterReplyMode" to other?.get("characterReplyMode")
                    "characterMode" to other?.get("characterMode")
                    "characterTemplateType" to other?.get("characterTemplateType")
                    "characterSimple" to other?.get("characterSimple")
                    "characterJudge" to other?.get("characterJudge")
                    "characterAdvanced" to other?.get("characterAdvanced")
                    "scorePrompt" to score
                    "scorePromptWords" to scorePromptWords
                }
            )
        }
    }

    fun getRobotType() = NamedRequest("/mini/digital-type", "") {
        // No inputs. The answer is a list of RobotTypeBean.
        requestListType<RobotTypeBean>(this) {
            url("/mini/digital-type")
        }
    }

    fun deleteRobot(id: String?) = NamedRequest("/mini/digital/people-person/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/digital/people-person/{id}")
            // DELETE on people-person/{id}, the path updateRobot PUTs to. Creation goes to the
            // separate people-person-new path.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    val robotImg get() = NamedRequest("/mini/digital/people-avatar", "") {
        // Getter property, so every read builds a new request for the avatar list.
        requestListType<RobotImgBean>(this) {
            url("/mini/digital/people-avatar")
        }
    }

    /**
     * Multipart upload of the file plus two text parts, with templateId sent as type_template_id.
     * file may be null, and the argument text then reads file=null.
     */
    fun createRobotImg(file: File?,prompt: String ,templateId: String) = NamedRequest("/mini/digital/new-make-people-avatar", "file=${file?.absolutePath}, templateId=$templateId, prompt=$prompt") {
        requestType<Any>(this) {
            url("/mini/digital/new-make-people-avatar")
            body {
                file(file)
                part("type_template_id", templateId)
                part("prompt", prompt)
            }
        }
    }

    fun uploadImageAi(imageUrl: String?,typeTemplateId: String?,prompt: String?) = NamedRequest("/mini/digital/make-people-avatar-by-url", "imageUrl=$imageUrl, typeTemplateId=$typeTemplateId, prompt=$prompt") {
        // URL-based counterpart of createRobotImg. imageUrl goes as url and the template id as
        // typeTemplateId in camelCase, unlike the multipart part name type_template_id.
        requestType<Any>(this) {
            url("/mini/digital/make-people-avatar-by-url")
            body(
                map{
                    "url" to imageUrl
                    "typeTemplateId" to typeTemplateId
                    "prompt" to prompt
                }
            )
        }
    }

    fun reCreateRobotImage(id: String?,url: String? = "",type: String? = "",prompt: String? = "") = NamedRequest("/mini/digital/regenerate-people-avatar/{id}", "id=$id") {
        // id fills the path while the other three values go in the map. url, type and prompt
        // default to "", and the argument text carries only id.
        requestType<Any>(this) {
            url("/mini/digital/regenerate-people-avatar/{id}")
            body(
                map{
                    "beginUrl" to url
                    "endUrl" to type
                    "prompt" to prompt
                }
            )
            placeholder {
                "id" to id
            }
        }
    }

    fun deleteRobotImage() = NamedRequest("/mini/models", "") {
        requestType<Any>(this) {
            url("/mini/models")
            httpMethod(Method.DELETE)
        }
    }

    fun getModels(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/models", "page=$page, pageSize=$pageSize") {
        // Lists on /mini/models. deleteModels DELETEs on the same prefix with ids in the path.
        requestListType<AiRobotLibraryPicBean>(this) {
            url("/mini/models")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getVideoTasks(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/ai-video-ns-tasks", "page=$page, pageSize=$pageSize") {
        // Pages on the same path that createVideoTask POSTs to. This call sets no method.
        requestListType<AiRobotLibraryVideoBean>(this) {
            url("/mini/ai-video-ns-tasks")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    /**
     * gender and isHistory default to 0, and platform defaults to an empty list, which renders as
     * [] in the argument text.
     */
    fun getVoiceList(gender: Int? = 0, isHistory: Int? = 0, platform: List<Int>? = emptyList()) = NamedRequest("/mini/digital/voice-templates", "gender=$gender, isHistory=$isHistory, platform=$platform") {
        requestListType<VoiceBean>(this) {
            url("/mini/digital/voice-templates")
            body(
                map{
                    "gender" to gender
                    "isHistory" to isHistory
                    "platform" to platform
                }
            )
        }
    }

    fun voiceClone(file: File): NamedRequest<VoiceCloneBean> {
        val requestFile = RequestBody.create("audio/*".toMediaTypeOrNull(), file)
        // The form field is named audio, and the file's own name is sent as the filename.
        val part = MultipartBody.Part.createFormData("audio", file.name, requestFile)
        // Only the file name goes into the argument text, not the path or the size.
        return NamedRequest("/mini/digital/voice-clone", file.name) {
            requestType<VoiceCloneBean>(this) {
                url("/mini/digital/voice-clone")
                // The prebuilt part is handed over whole, so the field name, filename and type set
                // above are what the server sees.
                body {
                    body(part)
                }
            }
        }
    }

    fun deviceTypeList() = NamedRequest("/mini/device-type", "") {
        // No inputs. The answer is a list of DeviceTypeBean.
        requestListType<DeviceTypeBean>(this) {
            url("/mini/device-type")
        }
    }

    /**
     * Every parameter defaults to null, including id, which fills the path token. isPublic goes
     * out under the key public, and the argument text uses that key name too.
     */
    fun updateVoiceCloneDetail(id: String? = null,name:String?=null,desc:String?=null,isPublic: Int?=null) = NamedRequest("/mini/digital/voice/{id}", "id=$id, name=$name, desc=$desc, public=$isPublic") {
        requestType<Any>(this) {
            url("/mini/digital/voice/{id}")
            httpMethod(Method.PUT)
            placeholder {
                "id" to id
            }
            body(
                map {
                    "name" to name
                    "desc" to desc
                    "public" to isPublic
                }
            )
        }
    }

    fun deleteVoiceCloneDetail(id: String? = null) = NamedRequest("/mini/digital/voice/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/digital/voice/{id}")
            // DELETE on the same {id} path that updateVoiceCloneDetail PUTs to and
            // getVoiceCloneDetail reads.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    fun getVoiceCloneList() = NamedRequest("/mini/digital/voice", "") {
        // No inputs. The answer is a list of VoiceCloneBean, the bean voiceClone returns.
        requestListType<VoiceCloneBean>(this) {
            url("/mini/digital/voice")
        }
    }

    fun getVoiceCloneDetail(id: String? = null) = NamedRequest("/mini/digital/voice/{id}", "id=$id") {
        // Reads one clone on the shared {id} path without setting a method.
        requestType<VoiceCloneBean>(this) {
            url("/mini/digital/voice/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    val video get() = NamedRequest("/mini/video", "") {
        // Getter property that builds a fresh list request for VideoBean on each read.
        requestListType<VideoBean>(this) {
            url("/mini/video")
        }
    }

    fun unlockRobot(id: String?) = NamedRequest("/mini/digital/people-unlock/{id}", "id=$id") {
        // The robot id fills the path and the answer is typed Any.
        requestType<Any>(this) {
            url("/mini/digital/people-unlock/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun unlockRobotCreate(id: String?) = NamedRequest("/mini/digital/ugc-create-video", "id=$id") {
        // The argument is sent in the body as ugcVideoId, not as a path id, even though the
        // parameter is named id.
        requestType<Any>(this) {
            url("/mini/digital/ugc-create-video")
            body(
                map {
                    "ugcVideoId" to id
                }
            )
        }
    }

    fun unlockRobotVideo(id: String?,videoImage: String?) = NamedRequest("/mini/digital/ugc-unlock-video", "id=$id, videoImage=$videoImage") {
        // Sends the same ugcVideoId key as unlockRobotCreate, plus videoImage, to the unlock-video
        // path.
        requestType<Any>(this) {
            url("/mini/digital/ugc-unlock-video")
            body(
                map {
                    "ugcVideoId" to id
                    "videoImage" to videoImage
                }
            )
        }
    }

    //ai 绘图  文生图
    fun getAiTextToImage(prompt: String,image: String) = NamedRequest("/mini/ai-text-to-image", "prompt=$prompt, image=$image") {
        requestType<AiToImageBean>(this) {
            url("/mini/ai-text-to-image")
            body(
                map {
                    "prompt" to prompt
                }
            )
        }
    }

    //ai 绘图  图生图
    fun getAiImageToImage(prompt: String,image: String) = NamedRequest("/mini/ai-image-to-image", "prompt=$prompt, image=$image") {
        // Sends both prompt and image. It shares the AiToImageBean answer type with the text-only
        // call.
        requestType<AiToImageBean>(this) {
            url("/mini/ai-image-to-image")
            body(
                map {
                    "prompt" to prompt
                    "image" to image
                }
            )
        }
    }

    //ai 绘图  查询任务id
    fun getAiImageTask(taskId: String) = NamedRequest("/mini/ai-image-task/{task_id}", "taskId=$taskId") {
        // Parsed as a list of AiToImageBean even though one task id is asked for. The path token
        // is task_id, so the placeholder key is task_id rather than taskId.
        requestListType<AiToImageBean>(this) {
            url("/mini/ai-image-task/{task_id}")
            placeholder {
                "task_id" to taskId
            }
        }
    }

    /**
     * status is an Int placed straight into the path token, so the default 0 yields
     * .../done-status/0.
     */
    fun getVideoTaskDoneStatus(status: Int=0) = NamedRequest("/mini/ai-video-ns-tasks/done-status/{task_done_status}", "status=$status") {
        requestType<VideoDoneBean>(this) {
            url("/mini/ai-video-ns-tasks/done-status/{task_done_status}")
            placeholder {
                "task_done_status" to status
            }
        }
    }

    fun createVideoTask(imageUrl: String?,prompt: String?) = NamedRequest("/mini/ai-video-ns-tasks", "imageUrl=$imageUrl, prompt=$prompt") {
        // POSTs to the path that getVideoTasks lists from. The answer is typed String, not a bean.
        requestType<String>(this) {
            url("/mini/ai-video-ns-tasks")
            httpMethod(Method.POST)
            body(
                map {
                    "imageUrl" to imageUrl
                    "prompt" to prompt
                }
            )
        }
    }

    /**
     * id fills the path while status goes in the body as videoCallStatus. No method is set here.
     */
    fun updateVideoTask(id: String?,status: Int?) = NamedRequest("/mini/ai-video-ns-tasks/{id}", "id=$id, status=$status") {
        requestType<Any>(this) {
            url("/mini/ai-video-ns-tasks/{id}")
            placeholder {
                "id" to id
            }
            body(
                map {
                    "videoCallStatus" to status
                }
            )
        }
    }

    fun deleteVideoTasks(ids: String) = NamedRequest("/mini/ai-video-ns-tasks/{ids}", "ids=$ids") {
        requestType<Any>(this) {
            url("/mini/ai-video-ns-tasks/{ids}")
            httpMethod(Method.DELETE)
            // ids is a single String placed in the path as is, so how several ids are joined is
            // the caller's choice.
            placeholder {
                "ids" to ids
            }
        }
    }

    fun getRobotLuckyWord(score: String?) = NamedRequest("/mini/digital-score-prompt-words", "score=$score") {
        // The answer is typed String. score is a String as well, so the caller decides its format.
        requestType<String>(this) {
            url("/mini/digital-score-prompt-words")
            body(
                map{
                    "score" to score
                }
            )
        }
    }

    /**
     * avatar is sent as top_move_avatar, and the argument text uses that key name too.
     */
    fun updateRobotVideo(id: String?,avatar: String?) = NamedRequest("/mini/digital/people-person-top-avatar/{id}", "id=$id, top_move_avatar=$avatar") {
        requestType<Any>(this) {
            url("/mini/digital/people-person-top-avatar/{id}")
            placeholder {
                "id" to id
            }
            body(
                map {
                    "top_move_avatar" to avatar
                }
            )
        }
    }

    /**
     * id fills the path while score is sent as is_custom_score.
     */
    fun updateRobotScore(id: String?,score: Int?) = NamedRequest("/mini/digital/new-people-score/{id}", "id=$id, score=$score") {
        requestType<Any>(this) {
            url("/mini/digital/new-people-score/{id}")
            placeholder {
                "id" to id
            }
            body(
                map {
                    "is_custom_score" to score
                }
            )
        }
    }

    fun getSummaryConfig(digitalId: String) = NamedRequest("/mini/digital/summary-config", "digitalId=$digitalId") {
        // Returns a list of SummaryConfigBean for one digitalId.
        requestListType<SummaryConfigBean>(this) {
            url("/mini/digital/summary-config")
            body(
                map {
                    "digitalId" to digitalId
                }
            )
        }
    }

    fun unlockSummaryConfig(id: String,digitalId: String) = NamedRequest("/mini/digital/unlock-summary-config", "id=$id, digitalId=$digitalId") {
        requestType<Any>(this) {
            url("/mini/digital/unlock-summary-config")
            // Same id and digitalId body as useSummaryConfig; only the path tells unlocking apart
            // from using.
            body(
                map {
                    "id" to id
                    "digitalId" to digitalId
                }
            )
        }
    }

    fun useSummaryConfig(id: String,digitalId: String) = NamedRequest("/mini/digital/use-summary-config", "id=$id, digitalId=$digitalId") {
        requestType<Any>(this) {
            url("/mini/digital/use-summary-config")
            // Same body as unlockSummaryConfig, sent to the use path.
            body(
                map {
                    "id" to id
                    "digitalId" to digitalId
                }
            )
        }
    }

    fun getCosplayBgList(digitalPeopleId: String) = NamedRequest("/mini/digital-people-cosplay", "digitalPeopleId=$digitalPeopleId") {
        // Returns a list of AiRobotCosplayBean for one digitalPeopleId.
        requestListType<AiRobotCosplayBean>(this) {
            url("/mini/digital-people-cosplay")
            body(
                map{
                    "digitalPeopleId" to digitalPeopleId
                }
            )
        }
    }

    fun unlockCosplayBg(id: String, digitalPeopleId: String,unlockValue: String) = NamedRequest("/mini/people-cosplay-unlock/{id}", "id=$id, digitalPeopleId=$digitalPeopleId, unlockValue=$unlockValue") {
        requestType<Any>(this) {
            url("/mini/people-cosplay-unlock/{id}")
            // id fills the path while digitalPeopleId and unlockValue go in the body. unlockValue
            // is a String.
            placeholder {
                "id" to id
            }
            body(
                map {
                    "digitalPeopleId" to digitalPeopleId
                    "unlockValue" to unlockValue
                }
            )
        }
    }

    val jpushRecall get() = NamedRequest("/mini/jpush-digital-recall", "") {
        // Getter property that builds a fresh list request for JpushRecallBean on each read.
        requestListType<JpushRecallBean>(this) {
            url("/mini/jpush-digital-recall")
        }
    }

    fun sendRobotGif(robotId: String = "",gifId: String = "",num: String = "") = NamedRequest("/mini/digital/people-send-gif/{id}", "robotId=$robotId, gifId=$gifId, num=$num") {
        requestType<Any>(this) {
            url("/mini/digital/people-send-gif/{id}")
            // robotId fills the {id} token, and gifId and num go in the body as giftId and
            // giftNum. All three parameters default to empty strings.
            placeholder {
                "id" to robotId
            }
            body(map{
                "giftId" to gifId
                "giftNum" to num
            })
        }
    }

    fun deleteModels(ids: String) = NamedRequest("/mini/models/{ids}", "ids=$ids") {
        requestType<Any>(this) {
            url("/mini/models/{ids}")
            // DELETE with ids as one string in the path, on the same prefix that getModels lists.
            httpMethod(Method.DELETE)
            placeholder {
                "ids" to ids
            }
        }
    }

    fun reportTTSNum() = NamedRequest("/mini/digital/add_tts_num", "") {
        // No body or argument text. The call only reports that it happened.
        requestType<Any>(this) {
            url("/mini/digital/add_tts_num")
        }
    }

    /**
     * number is a String while both counts are Ints. All four values go in the map under their
     * parameter names.
     */
    fun chatNum(number:String, id: String, outputCount:Int,inputCount:Int) = NamedRequest("/mini/digital/chat_num", "number=$number, id=$id, outputCount=$outputCount, inputCount=$inputCount") {
        requestType<Any>(this) {
            url("/mini/digital/chat_num")
            body(map{
                    "number" to number
                    "id" to id
                    "outputCount" to outputCount
                    "inputCount" to inputCount
                })
        }
    }

    //用户主页详情
    fun userDetail(id: String?) = NamedRequest("/mini/user-home", "id=$id") {
        // id goes in the body as userId. The answer is a UserDetailBean.
        requestType<UserDetailBean>(this) {
            url("/mini/user-home")
            body(
                map{
                    "userId" to id
                }
            )
        }
    }

    /**
     * All five parameters default to null. The map lambda names all five keys on every call, so
     * how null values are treated is decided by map.
     */
    fun updateUser(name: String? = null, avatar: String? = null, sex: Int? = null, age: Int? = null, preference: String? = null) = NamedRequest("/mini/edit-user", "name=$name, avatar=$avatar, sex=$sex, age=$age, preference=$preference") {
        requestType<Any>(this) {
            url("/mini/edit-user")
            body(
                map {
                    "name" to name
                    "avatar" to avatar
                    "sex" to sex
                    "age" to age
                    "preference" to preference
                }
            )
        }
    }

    fun likeRippleList(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/like-ripple", "page=$page, pageSize=$pageSize") {
        // Pages liked ripples with page and pageSize.
        requestListType<RippleData>(this) {
            url("/mini/like-ripple")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    /**
     * isOpen and isAllow default to null. page and pageSize default to 1 and 10.
     */
    fun getMyRobot(isOpen: Int? = null,isAllow: Int? = null, page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/digital/people-my", "isOpen=$isOpen, isAllow=$isAllow, page=$page, pageSize=$pageSize") {
        requestListType<AiRobotBean>(this) {
            url("/mini/digital/people-my")
            body(
                map{
                    "isOpen" to isOpen
                    "isAllow" to isAllow
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun topMyRobot(id: String?) = NamedRequest("/mini/digital/people-set-top/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/digital/people-set-top/{id}")
            // The robot id fills the path and no body is sent.
            placeholder {
                "id" to id
            }
        }
    }

    /**
     * id is sent as digital_id. Both parameters have defaults: id "" and status 0.
     */
    fun openMyRobot(id: String = "",status: Int = 0) = NamedRequest("/mini/digital/people-open-status", "id=$id, status=$status") {
        requestType<Any>(this) {
            url("/mini/digital/people-open-status")
            body(
                map{
                    "digital_id" to id
                    "status" to status
                }
            )
        }
    }

    //钻石-兑换
    fun diamondExchange(num: String?) = NamedRequest("/mini/diamond/exchange", "num=$num") {
        // num is a String? and is passed as is.
        requestType<Any>(this) {
            url("/mini/diamond/exchange")
            body(map {
                "num" to num
            })
        }
    }

    //钻石-流水
    fun diamondLog(page: Int = 1, pageSize:Int = 10, type: Int?, useType: Int?=null, startDate: String?=null, endDate: String?=null) = NamedRequest("/mini/user-diamond-log", "page=$page, pageSize=$pageSize, type=$type, useType=$useType, startDate=$startDate, endDate=$endDate") {
        // type has no default and must be passed, even as null. The CoinDiamondLogBean answer is
        // shared with coinLog.
        requestListType<CoinDiamondLogBean>(this) {
            url("/mini/user-diamond-log")
            body(
                map{
                    "type" to type
                    "useType" to useType
                    "startDate" to startDate
                    "endDate" to endDate
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    //钻石-类型
    fun diamondLogTypes() = NamedRequest("/mini/diamond-log-types", "") {
        // Parsed as VolumeLogTypeBean, the same bean volumeLogTypes uses for coins.
        requestListType<VolumeLogTypeBean>(this) {
            url("/mini/diamond-log-types")
        }
    }

    fun diamondNum() = NamedRequest("/mini/user-diamond", "") {
        // No inputs. The answer is a single DiamondBean.
        requestType<DiamondBean>(this) {
            url("/mini/user-diamond")
        }
    }

    //钻石-充值-套餐
    fun diamondPackages() = NamedRequest("/mini/diamond-packages", "") {
        // No inputs. The answer is a list of DiamondPackagesBean.
        requestListType<DiamondPackagesBean>(this) {
            url("/mini/diamond-packages")
        }
    }

    //购买钻石
    fun buyDiamondPackages(id: String?,payType:String?) = NamedRequest("/mini/create-diamond-order", "id=$id, payType=$payType") {
        requestType<PayInfoBean>(this) {
            url("/mini/create-diamond-order")
            // The body is a PayInfoBean built from id and payType and sent through handleObj as
            // JSON. The answer is parsed into a PayInfoBean as well.
            body(handleObj(PayInfoBean(id,payType)),"application/json")
        }
    }

    //购物地址-更新
    fun updateAddress(addressBean: AddressBean?) = NamedRequest("/mini/user-address/{id}", addressBean.toJsonString() ?: "") {
        // The whole AddressBean is the JSON body, and its id fills the path. A null bean gives a
        // null path id. When toJsonString yields null, the argument text is "".
        requestType<Any>(this) {
            url("/mini/user-address/{id}")
            httpMethod(Method.PUT)
            body(handleObj(addressBean),"application/json")
            placeholder {
                "id" to addressBean?.id
            }
        }
    }

    //购物地址-创建
    fun addAddress(addressBean: AddressBean?) = NamedRequest("/mini/user-address", addressBean.toJsonString() ?: "") {
        // POST of the same JSON bean to the collection path, without the id segment updateAddress
        // uses.
        requestType<Any>(this) {
            url("/mini/user-address")
            httpMethod(Method.POST)
            body(handleObj(addressBean),"application/json")
        }
    }

    //购物地址-列表
    fun getAddress() = NamedRequest("/mini/user-address", "") {
        // No inputs. The answer is a list of AddressBean.
        requestListType<AddressBean>(this) {
            url("/mini/user-address")
        }
    }

    //购物地址-删除
    fun deleteAddress(id: Long?) = NamedRequest("/mini/user-address/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/user-address/{id}")
            // id is a Long? here, unlike most String ids, and it fills the path.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    //金币-流水
    fun coinLog(page: Int = 1, pageSize:Int = 10, type: Int? ,useType: Int? = null,startDate: String? = null,endDate: String? = null) = NamedRequest("/mini/user-volume-pack-log", "page=$page, pageSize=$pageSize, type=$type, useType=$useType, startDate=$startDate, endDate=$endDate") {
        // Same keys and answer bean as diamondLog, on the volume-pack log path.
        requestListType<CoinDiamondLogBean>(this) {
            url("/mini/user-volume-pack-log")
            body(
                map{
                    "type" to type
                    "useType" to useType
                    "startDate" to startDate
                    "endDate" to endDate
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    //金币-类型
    fun volumeLogTypes() = NamedRequest("/mini/volume-log-types", "") {
        // No inputs. The answer is a list of VolumeLogTypeBean.
        requestListType<VolumeLogTypeBean>(this) {
            url("/mini/volume-log-types")
        }
    }

    fun coinNum() = NamedRequest("/mini/user-volume-pack", "") {
        // No inputs. The answer is a single CoinBean.
        requestType<CoinBean>(this) {
            url("/mini/user-volume-pack")
        }
    }

    //金币-充值-套餐
    fun coinPackages() = NamedRequest("/mini/volume-pack-packages", "") {
        // No inputs. The answer is a list of CoinPackBean.
        requestListType<CoinPackBean>(this) {
            url("/mini/volume-pack-packages")
        }
    }

    //购买金币
    fun buyCoinPackages(id: String?,payType:String?) = NamedRequest("/mini/create-volume-pack-order", "id=$id, payType=$payType") {
        requestType<PayInfoBean>(this) {
            url("/mini/create-volume-pack-order")
            // Same PayInfoBean body and answer as buyDiamondPackages; only the path differs.
            body(handleObj(PayInfoBean(id,payType)),"application/json")
        }
    }

    fun buyDurationPackages(id: String?) = NamedRequest("/mini/buy-call-duration-packages/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/buy-call-duration-packages/{id}")
            // The package id fills the path and no body is sent.
            placeholder {
                "id" to id
            }
        }
    }

    fun deviceList() = NamedRequest("/mini/device", "") {
        // No inputs. The answer is a list of DeviceBean.
        requestListType<DeviceBean>(this) {
            url("/mini/device")
        }
    }

    fun deviceDetail(modelNumber: String?,id: String?) = NamedRequest("/mini/device-show", "modelNumber=$modelNumber, id=$id") {
        // The answer is one DeviceBean, the bean deviceList returns in a list. Both modelNumber
        // and id go in the body.
        requestType<DeviceBean>(this) {
            url("/mini/device-show")
            body(
                map{
                    "modelNumber" to modelNumber
                    "id" to id
                }
            )
        }
    }

    fun deviceDetailList(type: String? = null) = NamedRequest("/mini/my-device/{type}", "type=$type") {
        // type defaults to null and fills the path token.
        requestListType<DeviceDetailBean>(this) {
            url("/mini/my-device/{type}")
            placeholder {
                "type" to type
            }
        }
    }

    fun deviceCommand(vibrate: String? = "0",suck: String? = "0",stretch: String? = "0",deviceType: String? = "",type: Int? = 1) = NamedRequest("/mini/device-command", "vibrate=$vibrate, suck=$suck, stretch=$stretch, deviceType=$deviceType, type=$type") {
        // vibrate, suck, stretch and type pass through toString, so the map holds text for them:
        // type 1 becomes "1", and a null value becomes the text "null". deviceType is put in as
        // is. The answer is typed String.
        requestType<String>(this) {
            url("/mini/device-command")
            body(
                map{
                    "vibrate" to vibrate.toString()
                    "suck" to suck.toString()
                    "stretch" to stretch.toString()
                    "deviceType" to deviceType
                    "type" to type.toString()
                }
            )
        }
    }

    fun deviceLiveTime(number:String) = NamedRequest("/mini/connect-device-report", "number=$number") {
        // number is a String sent under its own name.
        requestType<Any>(this) {
            url("/mini/connect-device-report")
            body(
                map{
                    "number" to number
                }
            )
        }
    }

    fun connectDevice(model: String?,mac: String?,name: String?) = NamedRequest("/mini/connect-device", "model=$model, mac=$mac, name=$name") {
        // Sends mac under the key mac. connectRingDevice sends its address as macAddr instead.
        requestType<Any>(this) {
            url("/mini/connect-device")
            body(
                map{
                    "model" to model
                    "mac" to mac
                    "name" to name
                }
            )
        }
    }

    fun deviceMine() = NamedRequest("/mini/my-manufacturer-device", "") {
        // No inputs. The answer is a list of DeviceBean.
        requestListType<DeviceBean>(this) {
            url("/mini/my-manufacturer-device")
        }
    }

    fun deviceBind(code: String) = NamedRequest("/mini/bind-manufacturer-device/{code}", "code=$code") {
        requestType<Any>(this) {
            url("/mini/bind-manufacturer-device/{code}")
            // The code fills the path, so this call needs no body.
            placeholder {
                "code" to code
            }
        }
    }

    fun deviceFind(code: String) = NamedRequest("/mini/search-manufacturer-device/{code}", "code=$code") {
        // Same code-in-path form as deviceBind. The answer is a ManufactureBean.
        requestType<ManufactureBean>(this) {
            url("/mini/search-manufacturer-device/{code}")
            placeholder {
                "code" to code
            }
        }
    }

    fun nfcUnDelete(id: String) = NamedRequest("/mini/del-manufacturer-device/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/del-manufacturer-device/{id}")
            // The id fills the path and no method is set.
            placeholder {
                "id" to id
            }
        }
    }

    fun nfcUnBind(id: String,type:String) = NamedRequest("/mini/unbind-device/{id}", "id=$id, type=$type") {
        requestType<Any>(this) {
            url("/mini/unbind-device/{id}")
            // id fills the path while type goes in the body as bind_type.
            placeholder {
                "id" to id
            }
            body(map {
                "bind_type" to type
            })
        }
    }

    fun nfcBindStatus(code: String?) = NamedRequest("/mini/user-nfc-status", "code=$code") {
        // code goes in the body as connectCode, the same key nfcBind uses.
        requestType<NFCBindBean>(this) {
            url("/mini/user-nfc-status")
            body(
                map{
                    "connectCode" to code
                }
            )
        }
    }

    fun nfcBind(connectCode: String,name: String,digitalId: String) = NamedRequest("/mini/user-nfc", "connectCode=$connectCode, name=$name, digitalId=$digitalId") {
        requestType<Any>(this) {
            url("/mini/user-nfc")
            // Sends connectCode, name and digitalId under their own names.
            body(
                map{
                    "connectCode" to connectCode
                    "name" to name
                    "digitalId" to digitalId
                }
            )
        }
    }

    fun mineSetting() = NamedRequest("/mini/user-settings", "") {
        // No inputs. The answer is a list of MineSettingBean.
        requestListType<MineSettingBean>(this) {
            url("/mini/user-settings")
        }
    }

    fun mineSettingDetail(id: String?) = NamedRequest("/mini/user-settings/{id}", "id=$id") {
        // Reads one setting on the same {id} path that editMineSetting PUTs to and
        // deleteSettingDetail deletes.
        requestType<MineSettingBean>(this) {
            url("/mini/user-settings/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun editMineSetting(id: String?,title: String?,name: String?,hobby: String?,gender: Int?) = NamedRequest("/mini/user-settings/{id}", "id=$id, title=$title, name=$name, hobby=$hobby, gender=$gender") {
        requestType<Any>(this) {
            url("/mini/user-settings/{id}")
            // PUT is set explicitly. The path is shared with the detail read.
            httpMethod(Method.PUT)
            placeholder {
                "id" to id
            }
            // name is sent as the bean's name. The id appears only in the path, not in the
            // bean.
            body(handleObj(MineSettingBean(title=title, name = name, hobby = hobby, gender=gender)),"application/json")
        }
    }

    fun addMineSetting(title: String?,name: String?,hobby: String?,gender: Int?) = NamedRequest("/mini/user-settings", "title=$title, name=$name, hobby=$hobby, gender=$gender") {
        requestType<Any>(this) {
            url("/mini/user-settings")
            httpMethod(Method.POST)
            // Builds the same MineSettingBean as editMineSetting but POSTs it to the collection
            // path with no id.
            body(handleObj(MineSettingBean(title=title, name = name, hobby = hobby, gender=gender)),"application/json")
        }
    }

    fun deleteSettingDetail(id: String?) = NamedRequest("/mini/user-settings/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/user-settings/{id}")
            // DELETE on the shared user-settings {id} path.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    fun minePreference() = NamedRequest("/mini/digital-persona-dimensions", "") {
        // No inputs. The answer is a list of MinePfreferenceBean.
        requestListType<MinePfreferenceBean>(this) {
            url("/mini/digital-persona-dimensions")
        }
    }

    /**
     * tag is sent as personaTags. The argument text is empty even though a tag is passed.
     */
    fun chooseMinePreference(tag: String?) = NamedRequest("/mini/choose-persona-tags", "") {
        requestType<Any>(this) {
            url("/mini/choose-persona-tags")
            body(
                map{
                    "personaTags" to tag
                }
            )
        }
    }

    //图片上传
    fun uploadImage(file: File?,check: Boolean=false,checkMap: Map<String, String>? = null,skipTort: Int = 0) = NamedRequest(if(check) "/mini/digital/check-people-avatar" else "/mini/upload-image", "file=${file?.name}, check=$check, skipTort=$skipTort") {
        requestType<String>(this) {
            // check picks both the name and the url with the same condition, so they match: true
            // goes to check-people-avatar and false to upload-image. The answer is typed String.
            url(if(check) "/mini/digital/check-people-avatar" else "/mini/upload-image")
            body {
                file(file)
                // skipTort defaults to 0.
                skipTort(skipTort)
                // checkMap values are read by key, and a missing key or a null map gives null. For
                // example, checkMap {step=2, prompt=hi} sends step 2 and prompt hi, and null for
                // original and person. img_url feeds original.
                step(checkMap?.get("step"))
                original(checkMap?.get("img_url"))
                prompt(checkMap?.get("prompt"))
                person(checkMap?.get("person"))
            }
        }
    }

    /**
     * payType, addressId and email default to null. email is left out of the argument text. The
     * answer is a PayInfoBean.
     */
    fun payOrder(orderId: String?,payType: String? = null,addressId: String? = null,email: String? = null) = NamedRequest("/mini/order/payment", "orderId=$orderId, payType=$payType, addressId=$addressId") {
        requestType<PayInfoBean>(this) {
            url("/mini/order/payment")
            body(map {
                "orderId" to orderId
                "payType" to payType
                "addressId" to addressId
                "email" to email
            })
        }
    }

    //确认收货
    fun receivedOrder(id: String?) = NamedRequest("/mini/order/received", "id=$id") {
        requestType<Any>(this) {
            url("/mini/order/received")
            // id goes in the body as orderId.
            body(
                map{
                    "orderId" to id
                }
            )
        }
    }

    val popCoupons get() = NamedRequest("/mini/coupons-pop-list", "") {
        // Getter property whose answer is typed Any, so the coupon list is not parsed into a bean.
        requestType<Any>(this) {
            url("/mini/coupons-pop-list")
        }
    }

    fun chooseAdult(adult:Int) = NamedRequest("/mini/account/choose_is_adult", "adult=$adult") {
        requestType<Any>(this) {
            url("/mini/account/choose_is_adult")
            // adult is sent as is_grow.
            body(
                map{
                    "is_grow" to adult
                }
            )
        }
    }

    fun chooseTeen(teen:Int) = NamedRequest("/mini/account/change-teen-status", "teen=$teen") {
        requestType<Any>(this) {
            url("/mini/account/change-teen-status")
            // teen is sent as status.
            body(
                map{
                    "status" to teen
                }
            )
        }
    }

    //提交订单
    fun submitOrder(productId: String?,quantity: String?,couponId: String?,addressId: String?,payType: String?,email: String?=null) = NamedRequest("/mini/order/store", "productId=$productId, quantity=$quantity, couponId=$couponId, addressId=$addressId, payType=$payType") {
        // Six keys, with quantity as a String. email defaults to null and is left out of the
        // argument text. The answer is a PayInfoBean, as with payOrder.
        requestType<PayInfoBean>(this) {
            url("/mini/order/store")
            body(map {
                "productId" to productId
                "quantity" to quantity
                "couponId" to couponId
                "addressId" to addressId
                "payType" to payType
                "email" to email
            })
        }
    }

    //取消支付
    fun cancelPayOrder(id: String?) = NamedRequest("/mini/order/cancel-pay", "id=$id") {
        requestType<Any>(this) {
            url("/mini/order/cancel-pay")
            // id goes in the body as orderId.
            body(
                map{
                    "orderId" to id
                }
            )
        }
    }

    //取消
    fun cancelOrder(id: String?) = NamedRequest("/mini/order/cancel", "id=$id") {
        requestType<Any>(this) {
            url("/mini/order/cancel")
            // Same orderId body as cancelPayOrder; the path decides which cancellation is done.
            body(
                map{
                    "orderId" to id
                }
            )
        }
    }

    //计算价格
    fun calcOrder(productId: String?,quantity: String?,couponId: String?) = NamedRequest("/mini/order/calc", "productId=$productId, quantity=$quantity, couponId=$couponId") {
        // Same productId, quantity and couponId keys as submitOrder, without address, payType and
        // email. The answer is an OrderPriceBean.
        requestType<OrderPriceBean>(this) {
            url("/mini/order/calc")
            body(
                map{
                    "productId" to productId
                    "quantity" to quantity
                    "couponId" to couponId
                }
            )
        }
    }

    /**
     * couponsIds goes in the body as a list.
     */
    fun receiveCoupons(couponsIds: List<String>?) = NamedRequest("/mini/receive-coupons", "couponsIds=$couponsIds") {
        requestType<Any>(this) {
            url("/mini/receive-coupons")
            body(
                map{
                    "couponsIds" to couponsIds
                }
            )
        }
    }

    //优惠券兑换
    fun exchangeCoupons(code: String?) = NamedRequest("/mini/exchange-coupons", "code=$code") {
        requestType<Any>(this) {
            url("/mini/exchange-coupons")
            // The code goes in the body under code.
            body(
                map{
                    "code" to code
                }
            )
        }
    }

    //最佳优惠券
    fun bestCoupons(amount: String?, couponsId: String? = "0") = NamedRequest("/mini/best-coupons", "amount=$amount, couponsId=$couponsId") {
        // couponsId defaults to "0". amount is a String. The answer is a BestCouponBean.
        requestType<BestCouponBean>(this) {
            url("/mini/best-coupons")
            body(
                map{
                    "amount" to amount
                    "couponsId" to couponsId
                }
            )
        }
    }

    fun bindInviteCode(code: String?) = NamedRequest("/mini/account/user-bind", "code=$code") {
        requestType<Any>(this) {
            url("/mini/account/user-bind")
            // code is sent as bindCode.
            body(
                map{
                    "bindCode" to code
                }
            )
        }
    }

    fun signDays(startDate: String?, endDate: String?) = NamedRequest("/mini/sign-days", "startDate=$startDate, endDate=$endDate") {
        // The answer is a list of SignTodayBean for the date range.
        requestListType<SignTodayBean>(this) {
            url("/mini/sign-days")
            body(
                map{
                    "startDate" to startDate
                    "endDate" to endDate
                }
            )
        }
    }

    fun signStatus() = NamedRequest("/mini/sign-stats", "") {
        // No inputs. The answer is a SignStatusBean.
        requestType<SignStatusBean>(this) {
            url("/mini/sign-stats")
        }
    }

    fun signToday() = NamedRequest("/mini/sign-today", "") {
        // A single SignTodayBean, the element type that signDays lists.
        requestType<SignTodayBean>(this) {
            url("/mini/sign-today")
        }
    }

    fun signRewardDefault() = NamedRequest("/mini/default-sign-rewards", "") {
        // No inputs. The answer is a SignRewardDefaultBean.
        requestType<SignRewardDefaultBean>(this) {
            url("/mini/default-sign-rewards")
        }
    }

    fun signReward() = NamedRequest("/mini/sign-rewards", "") {
        // No inputs. The answer is a list of SignRewardBean.
        requestListType<SignRewardBean>(this) {
            url("/mini/sign-rewards")
        }
    }

    /**
     * type has no default and must be passed, even as null. The items are parsed as CouponData.
     */
    fun getCoupons(page: Int = 1, pageSize:Int = 10,type:Int?) = NamedRequest("/mini/coupons", "page=$page, pageSize=$pageSize, type=$type") {
        requestListType<CouponData>(this) {
            url("/mini/coupons")
            body(
                map{
                    "type" to type
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun checkCoupons(amount: String?) = NamedRequest("/mini/check-user-coupons", "amount=$amount") {
        // The answer is a CouponListBean, not a paged list.
        requestType<CouponListBean>(this) {
            url("/mini/check-user-coupons")
            body(
                map{
                    "amount" to amount
                }
            )
        }
    }

    fun getProductCategory(page: Int = 1, pageSize:Int = 10) = NamedRequest("/mini/product-category", "page=$page, pageSize=$pageSize") {
        // Pages CategoryBean items with page and pageSize.
        requestListType<CategoryBean>(this) {
            url("/mini/product-category")
            body(
                map{
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    /**
     * gender and categoryId default to null. The map still names both keys.
     */
    fun getProduct(page: Int = 1, pageSize:Int = 10,gender: Int? = null,categoryId: String? = null) = NamedRequest("/mini/product", "page=$page, pageSize=$pageSize, gender=$gender, categoryId=$categoryId") {
        requestListType<ProductBean>(this) {
            url("/mini/product")
            body(
                map{
                    "gender" to gender
                    "categoryId" to categoryId
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun getProductDetail(id: String?) = NamedRequest("/mini/product/{id}", "id=$id") {
        // The product id fills the path.
        requestType<ProductBean>(this) {
            url("/mini/product/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    fun getOrderDetail(id: String?) = NamedRequest("/mini/order/{id}", "id=$id") {
        // The order id fills the path. The answer is the OrderBean that getOrders lists.
        requestType<OrderBean>(this) {
            url("/mini/order/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    /**
     * type has no default, so a caller must pass it, even as null.
     */
    fun getOrders(page: Int = 1, pageSize:Int = 10,type: Int?) = NamedRequest("/mini/order", "page=$page, pageSize=$pageSize, type=$type") {
        requestListType<OrderBean>(this) {
            url("/mini/order")
            body(
                map{
                    "type" to type
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    fun adminInfo() = NamedRequest("/mini/admins-info", "") {
        // No inputs. The answer is an AdminInfoBean.
        requestType<AdminInfoBean>(this) {
            url("/mini/admins-info")
        }
    }

    fun getMemberLevel() = NamedRequest("/mini/membership-level", "") {
        // No inputs. The answer is a list of MemberLevelBean.
        requestListType<MemberLevelBean>(this) {
            url("/mini/membership-level")
        }
    }

    fun getMemberInfo() = NamedRequest("/mini/user-membership-level", "") {
        // No inputs. The answer is a MemberInfoBean.
        requestType<MemberInfoBean>(this) {
            url("/mini/user-membership-level")
        }
    }

    fun getMemberCharge(id: String?) = NamedRequest("/mini/membership-plan-buy/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/membership-plan-buy/{id}")
            // The plan id fills the path and no body is sent.
            placeholder {
                "id" to id
            }
        }
    }

    //获取支付列表
    fun getPayType() = NamedRequest("/mini/payment-methods", "") {
        // No inputs. The answer is a list of PayTypeBean.
        requestListType<PayTypeBean>(this) {
            url("/mini/payment-methods")
        }
    }

    val appUpdate get() = NamedRequest("/mini/account/app-upgrades", "") {
        // Getter property, so each read builds a fresh request for AppUpdateBean.
        requestType<AppUpdateBean>(this) {
            url("/mini/account/app-upgrades")
        }
    }

    fun getArticle(type: String) = NamedRequest("/mini/article", "type=$type") {
        // type is a non-null String here.
        requestListType<ArticleBean>(this) {
            url("/mini/article")
            body(
                map{
                    "type" to type
                }
            )
        }
    }

    /**
     * type defaults to "3".
     */
    fun getBanner(type: String? = "3") = NamedRequest("/mini/banner", "type=$type") {
        requestListType<BannerBean>(this) {
            url("/mini/banner")
            body(
                map{
                    "type" to type
                }
            )
        }
    }

    fun remoteShare() = NamedRequest("/mini/remote/share", "") {
        // No inputs. The answer is a RemoteShareBean.
        requestType<RemoteShareBean>(this) {
            url("/mini/remote/share")
        }
    }

    fun remoteVerify(code: String) = NamedRequest("/mini/remote/verify", "code=$code") {
        // The answer is the same RemoteShareBean that remoteShare returns.
        requestType<RemoteShareBean>(this) {
            url("/mini/remote/verify")
            body(
                map{
                    "code" to code
                }
            )
        }
    }

    fun getArticleDetail(id: String) = NamedRequest("/mini/article/{id}", "id=$id") {
        requestType<ArticleBean>(this) {
            url("/mini/article/{id}")
            // The article id fills the path.
            placeholder {
                "id" to id
            }
        }
    }

    /**
     * Sends the createRobot map with PUT, minus the advanced key, and puts id in the path.
     * templateId is a Long here but a String in createRobot. The seven character keys read from
     * other are null when absent.
     */
    fun updateRobot(
        id: String?,
        name: String?,
        sex: String?,
        avatar: String?,
        templateId: Long?,
        voiceId: Long?,
        relation: String?,
        isOpen: String?,
        prologue: String?,
        intro: String?,
        desc: String?,
        tags: List<String>?,
        personaTags: List<String>?,
        score: String?,
        other: Map<String, String>? = null,
        scorePromptWords: List<Map<String, String>>? = null
    ) = NamedRequest("/mini/digital/people-person/{id}", "id=$id, name=$name, sex=$sex") {
        // The answer is typed Any, unlike createRobot's AiRobotBean.
        requestType<Any>(this) {
            url("/mini/digital/people-person/{id}")
            httpMethod(Method.PUT)
            placeholder {
                "id" to id
            }
            body(
                map {
                    "name" to name
                    "sex" to sex
                    "avatar" to avatar
                    "templateId" to templateId
                    "voiceId" to voiceId
                    "tags" to tags
                    "personaTags" to personaTags
                    "personalityRelationship" to relation
                    "isOpen" to isOpen
                    "firstExchange" to prologue
                    "desc" to desc
                    "intro" to intro
                    "character" to other?.get("character")
                    "characterReplyMode" to other?.get("characterReplyMode")
                    "characterMode" to other?.get("characterMode")
                    "characterTemplateType" to other?.get("characterTemplateType")
                    "characterSimple" to other?.get("characterSimple")
                    "characterJudge" to other?.get("characterJudge")
                    "characterAdvanced" to other?.get("characterAdvanced")
                    "scorePrompt" to score
                    "scorePromptWords" to scorePromptWords
                }
            )
        }
    }

    fun dailyChatCounts(id: Int, data: String, encrypted: String) = NamedRequest("/mini/daily_chat_counts", "id=$id, data=$data, encrypted=$encrypted") {
        requestType<DailyChatCountsBean>(this) {
            url("/mini/daily_chat_counts")
            httpMethod(Method.POST)
            // The body is the encrypted string sent as is with the application/json type, and POST
            // is set explicitly.
            body(encrypted,"application/json")
        }
    }

    fun getDailyChatCounts() = NamedRequest("/mini/daily_chat_counts", "") {
        // Same path and bean as dailyChatCounts, but with no body and no method set.
        requestType<DailyChatCountsBean>(this) {
            url("/mini/daily_chat_counts")
        }
    }

    //删除账号
    fun deleteAccount() = NamedRequest("/mini/account/cancel", "") {
        // No body. The answer is typed Any.
        requestType<Any>(this) {
            url("/mini/account/cancel")
        }
    }

    fun feedback(content: String?, name: String?, email: String?, version: String?, type: String?, system: String?) = NamedRequest("/mini/feedback", "content=$content, name=$name, email=$email, version=$version") {
        requestType<Any>(this) {
            // type and system are sent but left out of the argument text.
            url("/mini/feedback")
            body(
                map {
                    "content" to content
                    "name" to name
                    "email" to email
                    "version" to version
                    "type" to type
                    "system" to system
                }
            )
        }
    }

    fun reportSensitiveWords(keyType: String,keyWord: String,content: String,fromType: String?=null,digitalId: String?=null) = NamedRequest("/mini/account/report-sensitive-words", "keyType=$keyType, keyWord=$keyWord, content=$content, fromType=$fromType, digitalId=$digitalId") {
        requestType<Any>(this) {
            url("/mini/account/report-sensitive-words")
            // digitalId is sent as digitalPeopleId. fromType and digitalId default to null.
            body(
                map {
                    "keyType" to keyType
                    "keyWord" to keyWord
                    "content" to content
                    "fromType" to fromType
                    "digitalPeopleId" to digitalId
                }
            )
        }
    }

    fun reportSensitiveImages(imageUrl: String,content: String, fromType: String = "2") = NamedRequest("/mini/account/report-sensitive-images", "imageUrl=$imageUrl, content=$content, fromType=$fromType") {
        requestType<Any>(this) {
            url("/mini/account/report-sensitive-images")
            // fromType defaults to "2".
            body(
                map {
                    "imageUrl" to imageUrl
                    "content" to content
                    "fromType" to fromType
                }
            )
        }
    }

    //敏感词
    val sensitiveWords get() = NamedRequest("/mini/account/sensitive-words", "") {
        requestType<SensitiveWordsBean>(this) {
            // Getter property, so each read builds a fresh request for SensitiveWordsBean.
            url("/mini/account/sensitive-words")
        }
    }

    fun jpushCid(cid: String) = NamedRequest("/mini/account/push-cid", "cid=$cid") {
        requestType<Any>(this) {
            url("/mini/account/push-cid")
            // The push id goes in the body as cid.
            body(
                map{
                    "cid" to cid
                }
            )
        }
    }

    val dailyDialog get() = NamedRequest("/mini/notifications-pop", "") {
        // Getter property that builds a fresh list request for DialogMessageBean on each read.
        requestListType<DialogMessageBean>(this) {
            url("/mini/notifications-pop")
        }
    }

    fun promptDaily(onlyQuery: Int?) = NamedRequest("/mini/prompts/daily", "onlyQuery=$onlyQuery") {
        requestType<PromptDailyBean>(this) {
            // onlyQuery is an Int? passed as is.
            url("/mini/prompts/daily")
            body(
                map{
                    "onlyQuery" to onlyQuery
                }
            )
        }
    }

    fun liveTime() = NamedRequest("/mini/account/add-live-time", "") {
        // No body or argument text.
        requestType<Any>(this) {
            url("/mini/account/add-live-time")
        }
    }

    fun checkChat() = NamedRequest("/mini/digital-check-can-use", "") {
        // No inputs. The answer is typed Any.
        requestType<Any>(this) {
            url("/mini/digital-check-can-use")
        }
    }

    fun getQiniuToken() = NamedRequest("/mini/qiniu-token", "") {
        // No inputs. The answer is a QiniuTokenBean.
        requestType<QiniuTokenBean>(this) {
            url("/mini/qiniu-token")
        }
    }

    /**
     * The answer is one ChatSessionLogResponse for the digitalId.
     */
    fun getAiChat(digitalId: String) = NamedRequest("/mini/digital-session-log", "digitalId=$digitalId") {
        requestType<ChatSessionLogResponse>(this) {
            url("/mini/digital-session-log")
            body(
                map {
                    "digitalId" to digitalId
                }
            )
        }
    }

    fun deleteAiChat(id: String) = NamedRequest("/mini/digital-session-log/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/digital-session-log/{id}")
            // DELETE on the session-log {id} path.
            httpMethod(Method.DELETE)
            placeholder {
                "id" to id
            }
        }
    }

    fun editAiChat(id: String,name:String) = NamedRequest("/mini/digital-session-log/{id}", "id=$id, name=$name") {
        requestType<Any>(this) {
            url("/mini/digital-session-log/{id}")
            httpMethod(Method.PUT)
            placeholder {
                "id" to id
            }
            body {
                // name is sent as the summary key of a one-entry map, passed through handleObj as
                // a JSON body. id fills the path and PUT is set.
                body(handleObj(mapOf<String, String>("summary" to name)),"application/json")
            }
        }
    }

    fun reportAiChat(chatNum: String,userSettingTitle:String,digitalId: String,summary: String,chatContent: String,chatContentUrl:String,score:Int) = NamedRequest("/mini/digital-session-log", "chatNum=$chatNum, userSettingTitle=$userSettingTitle, digitalId=$digitalId, summary=$summary, score=$score") {
        requestType<Any>(this) {
            url("/mini/digital-session-log")
            // POST to the same path that getAiChat reads, with the log fields in the map.
            httpMethod(Method.POST)
            body(
                map {
                    "out_same_gen_num" to chatNum
                    "showEvaluate" to userSettingTitle
                    "digitalPeopleId" to digitalId
                    "content" to summary
                    "sessionNumbers" to chatContent
                    "genre" to chatContentUrl
                    "score" to score
                }
            )
        }
    }

    fun chatToken() = NamedRequest("/mini/digital-ai-token", "") {
        // No inputs. The answer is typed String.
        requestType<String>(this) {
            url("/mini/digital-ai-token")
        }
    }

    fun chargeChatVideo(sessionId: String?) = NamedRequest("/mini/charging-video-session/{id}", "sessionId=$sessionId") {
        requestType<VideoSessionBean>(this) {
            url("/mini/charging-video-session/{id}")
            // sessionId fills the {id} token. The answer is a VideoSessionBean.
            placeholder {
                "id" to sessionId
            }
        }
    }

    fun closeChatVideo(sessionId: String?) = NamedRequest("/mini/video-session-close/{id}", "sessionId=$sessionId") {
        requestType<Any>(this) {
            url("/mini/video-session-close/{id}")
            // sessionId fills the {id} token of the close path.
            placeholder {
                "id" to sessionId
            }
        }
    }

    /**
     * id is sent as digitalId. The answer is the same VideoSessionBean that chargeChatVideo
     * returns.
     */
    fun chatVideo(id: String?) = NamedRequest("/mini/video-session", "id=$id") {
        requestType<VideoSessionBean>(this) {
            url("/mini/video-session")
            body(
                map {
                    "digitalId" to id
                }
            )
        }
    }

    fun uploadErrorLog(errMsg: String) = NamedRequest("/mini/app/upload-error-log", errMsg) {
        requestType<Any>(this) {
            url("/mini/app/upload-error-log")
            // errMsg is both the argument text and the whole body, sent as is with the
            // application/json type.
            body(errMsg,"application/json")
        }
    }

    fun setSessionDigitalPrompt(digitalId:String, digitalPromptId:String) = NamedRequest("/mini/set-session-digital-prompt", "digitalId=$digitalId, digitalPromptId=$digitalPromptId") {
        requestType<Any>(this) {
            url("/mini/set-session-digital-prompt")
            // Builds a two-entry map and sends it through handleObj as JSON, instead of using the
            // map DSL.
            body(
                handleObj(mapOf<String, Any>("digitalId" to digitalId,"digitalPromptId" to digitalPromptId)),"application/json"
            )
        }
    }

    //设置全部提示词
    fun setAllDigitalPrompt(isAll:Int, digitalPromptId:String) = NamedRequest("/mini/set-all-digital-prompt", "isAll=$isAll, digitalPromptId=$digitalPromptId") {
        requestType<Any>(this) {
            url("/mini/set-all-digital-prompt")
            // Same handleObj form as setSessionDigitalPrompt. isAll stays an Int in the map.
            body(
                handleObj(mapOf<String, Any>("isAll" to isAll,"digitalPromptId" to digitalPromptId)),"application/json"
            )
        }
    }

    fun getAllDigitalPrompt(id:String) = NamedRequest("/mini/get-all-digital-prompt/{digitalId}", "id=$id") {
        requestType<AllDigitalPromptBean>(this) {
            url("/mini/get-all-digital-prompt/{digitalId}")
            // id fills the {digitalId} token.
            placeholder {
                "digitalId" to id
            }
        }
    }

    fun unlockStory(id:String?) = NamedRequest("/mini/digital/story-unlock/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/digital/story-unlock/{id}")
            // The story id fills the path.
            placeholder {
                "id" to id
            }
        }
    }

    fun authIDCard(name:String,number: String) = NamedRequest("/mini/authentication-new", "name=$name, number=$number") {
        requestType<IDCardInfoBean>(this) {
            url("/mini/authentication-new")
            // name is sent as cardName and number as cardNumber.
            body(
                map {
                    "cardName" to name
                    "cardNumber" to number
                }
            )
        }
    }

    fun ocrIDCardInfo() = NamedRequest("/mini/authentication/info", "") {
        // No inputs. The answer is an IDCardInfoBean.
        requestType<IDCardInfoBean>(this) {
            url("/mini/authentication/info")
        }
    }

    fun ocrIDCard(url: String) = NamedRequest("/mini/authentication/ocr", "url=$url") {
        requestType<IDCardInfoBean>(this) {
            url("/mini/authentication/ocr")
            // url is sent as cardImage. The answer is the same IDCardInfoBean as authIDCard.
            body(
                map {
                    "cardImage" to url
                }
            )
        }
    }

    fun durationTime() = NamedRequest("/mini/digital/user-video-remaining-time", "") {
        // No inputs. The answer is a DurationBean.
        requestType<DurationBean>(this) {
            url("/mini/digital/user-video-remaining-time")
        }
    }

    fun durationPackages() = NamedRequest("/mini/call-duration-packages", "") {
        // No inputs. The answer is a list of DurationPackBean.
        requestListType<DurationPackBean>(this) {
            url("/mini/call-duration-packages")
        }
    }

    fun getActivityPop(popUp: String? = "1") = NamedRequest("/mini/activity-pop", "popUp=$popUp") {
        requestListType<ActivityPopBean>(this) {
            url("/mini/activity-pop")
            // popUp defaults to "1".
            body(
                map {
                    "popUp" to popUp
                }
            )
        }
    }

    fun getActivity() = NamedRequest("/mini/activity", "") {
        // No inputs. The answer is a list of ActivityBean.
        requestListType<ActivityBean>(this) {
            url("/mini/activity")
        }
    }

    fun getActivityDetail(id: String?) = NamedRequest("/mini/activity/{id}", "id=$id") {
        requestType<ActivityBean>(this) {
            url("/mini/activity/{id}")
            // The activity id fills the path.
            placeholder {
                "id" to id
            }
        }
    }

    /**
     * paymentType is sent as is_gen_video and defaults to 2. pageSize defaults to 8, unlike the
     * usual 10.
     */
    fun getRobotGif(paymentType: Int=2, page: Int = 1, pageSize: Int = 8) = NamedRequest("/mini/digital-people-gif", "paymentType=$paymentType, page=$page, pageSize=$pageSize") {
        requestListType<RobotGifBean>(this) {
            url("/mini/digital-people-gif")
            body(
                map {
                    "is_gen_video" to paymentType
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    /**
     * Multipart upload of the file alone. The argument text is the file name, or "" when file is
     * null.
     */
    fun chatDBSession(file: File?) = NamedRequest("/mini/chat/records", file?.name?:"") {
        requestType<Any>(this) {
            url("/mini/chat/records")
            body {
                file(file)
            }
        }
    }

    fun getUnlockList(page: Int = 1, pageSize:Int = 10, type: Int?) = NamedRequest("/mini/digital/user-unlock-status", "page=$page, pageSize=$pageSize, type=$type") {
        // type has no default. page and pageSize default to 1 and 10.
        requestListType<UnlockStatus>(this) {
            url("/mini/digital/user-unlock-status")
            body(
                map {
                    "type" to type
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    /**
     * id is put into the path with a string template, not a placeholder: id "42" gives
     * /mini/digital-people-plot/42, and a null id gives the text null. The name and the url use
     * the same template.
     */
    fun getPlotDetail(id: String?, plotTypeId: String?) = NamedRequest("/mini/digital-people-plot/$id", "plotTypeId=$plotTypeId") {
        requestListType<PlotDetailBean>(this) {
            url("/mini/digital-people-plot/$id")
            body(
                map {
                    "plotTypeId" to plotTypeId
                }
            )
        }
    }

    val plotExperience get() = NamedRequest("/mini/experience-wallet", "") {
        // Getter property, so each read builds a fresh request for PlotExperienceBean.
        requestType<PlotExperienceBean>(this) {
            url("/mini/experience-wallet")
        }
    }

    /**
     * Sends page and plotTypeId but no pageSize. plotTypeId has no default.
     */
    fun getPlotList(page: Int = 1, plotTypeId: String?) = NamedRequest("/mini/digital-people-plot", "page=$page, plotTypeId=$plotTypeId") {
        requestListType<PlotBean>(this) {
            url("/mini/digital-people-plot")
            body(
                map {
                    "plotTypeId" to plotTypeId
                    "page" to page
                }
            )
        }
    }

    fun getPlotType() = NamedRequest("/mini/digital-people-plot-type", "") {
        // No inputs. The answer is a list of PlotTypeBean.
        requestListType<PlotTypeBean>(this) {
            url("/mini/digital-people-plot-type")
        }
    }

    val randomPlotDetail get() = NamedRequest("/mini/digital-people-plot-random", "") {
        // Getter property returning a list of PlotDetailBean, the same element type as
        // getPlotDetail.
        requestListType<PlotDetailBean>(this) {
            url("/mini/digital-people-plot-random")
        }
    }

    fun modelFreeTime() = NamedRequest("/mini/models-free-times", "") {
        // No inputs. The answer is a ModelFreeTimeBean.
        requestType<ModelFreeTimeBean>(this) {
            url("/mini/models-free-times")
        }
    }

    //任务中心
    fun tasks() = NamedRequest("/mini/tasks", "") {
        // No inputs. The answer is a list of TaskBean.
        requestListType<TaskBean>(this) {
            url("/mini/tasks")
        }
    }

    //完成任务
    fun completeTasks(id: String) = NamedRequest("/mini/tasks-complete/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/tasks-complete/{id}")
            // The task id fills the path.
            placeholder {
                "id" to id
            }
        }
    }

    //领取奖励
    fun receiveTasks(id: String) = NamedRequest("/mini/tasks-receive-rewards/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/tasks-receive-rewards/{id}")
            // The task id fills the path of the rewards call.
            placeholder {
                "id" to id
            }
        }
    }

    //更新邮箱
    fun updateMailbox(verificationCode: String, email: String, scene: String) = NamedRequest("/mini/account/mailbox", "email=$email, scene=$scene") {
        requestType<Any>(this) {
            url("/mini/account/mailbox")
            // PUT with verificationCode sent as verification_code. The code is left out of the
            // argument text.
            httpMethod(Method.PUT)
            body(
                map {
                    "verification_code" to verificationCode
                    "email" to email
                    "scene" to scene
                }
            )
        }
    }

    /**
     * 换绑手机号。The answer's data is true once the account is changed.
     */
    fun changeAccount(account: String?, code: String?) = NamedRequest("/mini/account/change-account", "account=$account, code=$code") {
        requestType<Boolean>(this) {
            url("/mini/account/change-account")
            // PUT with account and code in the body.
            httpMethod(Method.PUT)
            body(
                map {
                    "account" to account
                    "code" to code
                }
            )
        }
    }

    //国家/地区手机区号
    fun getCountryCodes() = NamedRequest("/mini/account/country-codes", "") {
        requestListType<CountryCodeBean>(this) {
            // No inputs. The answer is a list of CountryCodeBean.
            url("/mini/account/country-codes")
        }
    }

    //紧急联系人
    fun getEmergencyContact() = NamedRequest("/mini/account/emergency-contact", "") {
        requestType<EmergencyContactBean>(this) {
            // No inputs. The answer is an EmergencyContactBean.
            url("/mini/account/emergency-contact")
        }
    }

    /**
     * 设置紧急联系人。The phone number goes as contact, the field that EmergencyContactBean reads
     * back.
     */
    fun postEmergencyContact(name: String?, relationship: String?, phone: String?) = NamedRequest("/mini/account/emergency-contact", "name=$name, relationship=$relationship, phone=$phone") {
        requestType<Any>(this) {
            url("/mini/account/emergency-contact")
            // POST to the same path that getEmergencyContact reads; only the method differs.
            httpMethod(Method.POST)
            body(
                map {
                    "name" to name
                    "relationship" to relationship
                    "contact" to phone
                }
            )
        }
    }

    //能量商品列表
    fun tokenProducts() = NamedRequest("/mini/token-products", "") {
        requestListType<TokenProductBean>(this) {
            // No inputs. The answer is a list of TokenProductBean.
            url("/mini/token-products")
        }
    }

    //购买能量商品，用金币或钻石支付
    fun buyTokenProducts(id: String?) = NamedRequest("/mini/buy-token-products/{id}", "id=$id") {
        requestType<BuyTokenProductBean>(this) {
            url("/mini/buy-token-products/{id}")
            // POST with the id in the path and no body. The answer is a BuyTokenProductBean.
            httpMethod(Method.POST)
            placeholder {
                "id" to id
            }
        }
    }

    //账户金币与钻石余额
    fun accountInfo() = NamedRequest("/mini/account-info", "") {
        requestType<AccountInfoBean>(this) {
            // No inputs. The answer is an AccountInfoBean.
            url("/mini/account-info")
        }
    }

    //能量余额
    fun userBalance() = NamedRequest("/mini/user-balance", "") {
        requestType<UserBalanceBean>(this) {
            // No inputs. The answer is a UserBalanceBean.
            url("/mini/user-balance")
        }
    }

    //能量明细
    fun tokenDetails(page: Int = 1, pageSize: Int = 10) = NamedRequest("/mini/token-details", "page=$page, pageSize=$pageSize") {
        // Pages TokenDetailBean with page and pageSize.
        requestListType<TokenDetailBean>(this) {
            url("/mini/token-details")
            body(
                map {
                    "page" to page
                    "pageSize" to pageSize
                }
            )
        }
    }

    /**
     * 聊天插件列表。typeId "0" asks for every type.
     */
    fun getChatPlug(typeId: String?, aiPromptType: String?) = NamedRequest("/mini/chat-plug", "typeId=$typeId, aiPromptType=$aiPromptType") {
        requestListType<ChatPluginBean>(this) {
            url("/mini/chat-plug")
            // typeId and aiPromptType both go in the body under their own names.
            body(
                map {
                    "typeId" to typeId
                    "aiPromptType" to aiPromptType
                }
            )
        }
    }

    //聊天插件分类
    fun getChatPlugType() = NamedRequest("/mini/chat-plug-type", "") {
        requestListType<ChatPluginTypeBean>(this) {
            // No inputs. The answer is a list of ChatPluginTypeBean.
            url("/mini/chat-plug-type")
        }
    }

    //快捷选择的插件组合
    fun getDigitalQuickSelectPlug(aiPromptType: String?) = NamedRequest("/mini/digital-quick-select-plug", "aiPromptType=$aiPromptType") {
        requestListType<DigitalQuickSelectPlugBean>(this) {
            url("/mini/digital-quick-select-plug")
            // aiPromptType is the same filter key that getChatPlug sends.
            body(
                map {
                    "aiPromptType" to aiPromptType
                }
            )
        }
    }

    //音色平台列表
    fun getVoicePlatformList() = NamedRequest("/mini/digital/voice-platform", "") {
        requestListType<VoicePlatformBean>(this) {
            // No inputs. The answer is a list of VoicePlatformBean.
            url("/mini/digital/voice-platform")
        }
    }

    /**
     * 保存选用的音色。The body is a SaveVoiceHistoryParam, so its keys are voice_id and
     * platform_type.
     */
    fun saveVoiceHistory(voiceId: Long?, platformType: Int?) = NamedRequest("/mini/digital/voice-history", "voiceId=$voiceId, platformType=$platformType") {
        requestType<Any>(this) {
            url("/mini/digital/voice-history")
            httpMethod(Method.POST)
            // voiceId is turned into a String before the bean is built, and a null voiceId stays
            // null.
            body(handleObj(SaveVoiceHistoryParam(voiceId?.toString(), platformType)),"application/json")
        }
    }

    //站内信列表
    fun getSiteInboxList() = NamedRequest("/mini/site-inbox", "") {
        requestListType<SiteInboxBean>(this) {
            // No inputs. The answer is a list of SiteInboxBean.
            url("/mini/site-inbox")
        }
    }

    //站内信详情，同时标记已读
    fun getSiteInboxDetail(id: Long?) = NamedRequest("/mini/site-inbox/{id}", "id=$id") {
        requestType<SiteInboxBean>(this) {
            url("/mini/site-inbox/{id}")
            // id is a Long? that fills the path.
            placeholder {
                "id" to id
            }
        }
    }

    //站内信全部已读
    fun siteInboxReadAll() = NamedRequest("/mini/site-inbox-read-all", "") {
        requestType<Any>(this) {
            url("/mini/site-inbox-read-all")
            // POST with no body or argument text.
            httpMethod(Method.POST)
        }
    }

    //站内信全部领取
    fun siteInboxReceiveAll() = NamedRequest("/mini/site-inbox-receive-all", "") {
        requestType<Any>(this) {
            url("/mini/site-inbox-receive-all")
            // POST with no body, like siteInboxReadAll.
            httpMethod(Method.POST)
        }
    }

    //领取一封站内信的奖励，返回领到的奖励
    fun siteInboxReceiveReward(id: Long?) = NamedRequest("/mini/site-inbox-receive-reward/{id}", "id=$id") {
        requestListType<SiteInboxReceiveRewardBean>(this) {
            url("/mini/site-inbox-receive-reward/{id}")
            // POST with the id in the path. The answer is a list of SiteInboxReceiveRewardBean.
            httpMethod(Method.POST)
            placeholder {
                "id" to id
            }
        }
    }

    //兑换码领取活动奖励
    fun promotionClaim(code: String?) = NamedRequest("/mini/promotion-claim", "code=$code") {
        requestType<PromotionClaimBean>(this) {
            url("/mini/promotion-claim")
            // POST with the code in the body. The answer is a PromotionClaimBean.
            httpMethod(Method.POST)
            body(
                map {
                    "code" to code
                }
            )
        }
    }

    //亲密空间连接记录
    fun getIntimateConnectList(page: Int = 1, size: Int = 10) = NamedRequest("/mini/intimate/connect-records", "page=$page, size=$size") {
        requestListType<IntimateConnectRecord>(this) {
            url("/mini/intimate/connect-records")
            // size is sent under the key pageSize, while the argument text says size.
            body(
                map {
                    "page" to page
                    "pageSize" to size
                }
            )
        }
    }

    //亲密空间详情，没有伴侣时 id 为空
    fun getIntimateDetail() = NamedRequest("/mini/intimate/detail", "") {
        requestType<IntimateDetailBean>(this) {
            // No inputs. The answer is an IntimateDetailBean.
            url("/mini/intimate/detail")
        }
    }

    //生成亲密空间邀请码
    fun getIntimateInvite() = NamedRequest("/mini/intimate/invite", "") {
        requestType<IntimateInviteBean>(this) {
            url("/mini/intimate/invite")
            // POST with no body. The answer is an IntimateInviteBean.
            httpMethod(Method.POST)
        }
    }

    //对方的亲密空间与遥控状态
    fun getRemoteStatus(userId: String?) = NamedRequest("/mini/remote/status", "userId=$userId") {
        requestType<RemoteStatusBean>(this) {
            url("/mini/remote/status")
            // userId goes in the body. The answer is a RemoteStatusBean.
            body(
                map {
                    "userId" to userId
                }
            )
        }
    }

    //我的全部设备（玩具与戒指）
    fun myAllDevice() = NamedRequest("/mini/my-all-device", "") {
        requestListType<MyAllDeviceBean>(this) {
            // No inputs. The answer is a list of MyAllDeviceBean.
            url("/mini/my-all-device")
        }
    }

    //更新设备最近连接时间
    fun updateDeviceConnectTime(id: Long?, deviceType: String?) = NamedRequest("/mini/device-connect-time", "id=$id, deviceType=$deviceType") {
        requestType<Any>(this) {
            url("/mini/device-connect-time")
            // POST with a Long? id and deviceType in the body.
            httpMethod(Method.POST)
            body(
                map {
                    "id" to id
                    "deviceType" to deviceType
                }
            )
        }
    }

    //上报戒指连接
    fun connectRingDevice(bluetoothName: String?, mac: String?) = NamedRequest("/mini/ring/connect", "bluetoothName=$bluetoothName, mac=$mac") {
        requestType<Any>(this) {
            url("/mini/ring/connect")
            httpMethod(Method.POST)
            // mac is sent as macAddr, unlike connectDevice, which uses mac.
            body(
                map {
                    "bluetoothName" to bluetoothName
                    "macAddr" to mac
                }
            )
        }
    }

    //当前用户绑定的戒指
    fun getUserRingDevice(bluetoothName: String?) = NamedRequest("/mini/ring/user-device", "bluetoothName=$bluetoothName") {
        requestType<UserRingDeviceBean>(this) {
            url("/mini/ring/user-device")
            // bluetoothName goes in the body. The answer is a UserRingDeviceBean.
            body(
                map {
                    "bluetoothName" to bluetoothName
                }
            )
        }
    }

    /**
     * 戒指绑定陪伴角色。digitalId 0 unbinds the ring from any character.
     */
    fun ringBindDigital(bluetoothName: String?, digitalId: Long?) = NamedRequest("/mini/ring/bind-digital", "bluetoothName=$bluetoothName, digitalId=$digitalId") {
        requestType<Any>(this) {
            url("/mini/ring/bind-digital")
            // POST with bluetoothName and digitalId in the body.
            httpMethod(Method.POST)
            body(
                map {
                    "bluetoothName" to bluetoothName
                    "digitalId" to digitalId
                }
            )
        }
    }

    //服务端最新一条健康记录
    fun getLatestHealthRecord(ringDeviceId: String?) = NamedRequest("/mini/ring/latest-health-record", "ringDeviceId=$ringDeviceId") {
        requestType<RingHealthRecordBean>(this) {
            url("/mini/ring/latest-health-record")
            // ringDeviceId goes in the body. The answer is a RingHealthRecordBean.
            body(
                map {
                    "ringDeviceId" to ringDeviceId
                }
            )
        }
    }

    //服务端最新一条睡眠记录
    fun getLatestSleepRecord(ringDeviceId: String?) = NamedRequest("/mini/ring/latest-sleep-record", "ringDeviceId=$ringDeviceId") {
        requestType<RingSleepRecordBean>(this) {
            url("/mini/ring/latest-sleep-record")
            // ringDeviceId goes in the body. The answer is a RingSleepRecordBean.
            body(
                map {
                    "ringDeviceId" to ringDeviceId
                }
            )
        }
    }

    /**
     * 上传一条健康记录。The map's keys go out as they are (ring_device_id, heart_rate, ...).
     */
    fun uploadRingHealthRecord(record: Map<String, Any?>) = NamedRequest("/mini/ring/health-record", record.toJsonString() ?: "") {
        requestType<Any>(this) {
            url("/mini/ring/health-record")
            httpMethod(Method.POST)
            // The map is handed to body directly, not through map { }. The argument text is its
            // toJsonString text, or "" when that text is null.
            body(record)
        }
    }

    /**
     * 上传一条睡眠记录。The map's keys go out as they are (ring_device_id, start_time, detail, ...).
     */
    fun uploadRingSleepRecord(record: Map<String, Any?>) = NamedRequest("/mini/ring/sleep-record", record.toJsonString() ?: "") {
        requestType<Any>(this) {
            url("/mini/ring/sleep-record")
            httpMethod(Method.POST)
            // Same direct-map body as uploadRingHealthRecord, on the sleep-record path.
            body(record)
        }
    }

    //批量上传健康记录，放在 records 下
    fun uploadHealthRecords(records: List<Map<String, Any?>>) = NamedRequest("/mini/ring/health-records", "count=${records.size}") {
        // The argument text holds only the record count, so three records give count=3.
        requestType<Any>(this) {
            url("/mini/ring/health-records")
            httpMethod(Method.POST)
            body(
                map {
                    "records" to records
                }
            )
        }
    }

    //批量上传睡眠记录，放在 records 下
    fun uploadSleepRecords(records: List<Map<String, Any?>>) = NamedRequest("/mini/ring/sleep-records", "count=${records.size}") {
        // Same count-only argument text and records key as uploadHealthRecords.
        requestType<Any>(this) {
            url("/mini/ring/sleep-records")
            httpMethod(Method.POST)
            body(
                map {
                    "records" to records
                }
            )
        }
    }

    //剧情场景对应的涟漪
    fun getPlotRipple(sceneId: String?, mode: String?) = NamedRequest("/mini/plot-ripple", "sceneId=$sceneId, mode=$mode") {
        requestListType<PlotRippleBean>(this) {
            url("/mini/plot-ripple")
            // sceneId and mode go in the body. The answer is a list of PlotRippleBean.
            body(
                map {
                    "sceneId" to sceneId
                    "mode" to mode
                }
            )
        }
    }

    //寸止挑战列表
    val inchChallengeList get() = NamedRequest("/mini/inch-challenge", "") {
        // Getter property that builds a fresh list request for InchChallengeBean on each read.
        requestListType<InchChallengeBean>(this) {
            url("/mini/inch-challenge")
        }
    }

    //寸止挑战剩余次数，与体验钱包同结构
    val inchChallengeWallet get() = NamedRequest("/mini/inch-challenge-wallet", "") {
        requestType<PlotExperienceBean>(this) {
            url("/mini/inch-challenge-wallet")
        }
    }

    //开始寸止挑战，消耗一次
    fun startInchChallenge(id: String?) = NamedRequest("/mini/start-inch-challenge/{id}", "id=$id") {
        requestType<Any>(this) {
            url("/mini/start-inch-challenge/{id}")
            // POST with the challenge id in the path and no body.
            httpMethod(Method.POST)
            placeholder {
                "id" to id
            }
        }
    }

    //开始剧情体验，消耗一次
    fun startPlotExperience(id: String?, digitalPeoplePlotId: String?) = NamedRequest("/mini/start-plot-experience/{id}", "id=$id, digitalPeoplePlotId=$digitalPeoplePlotId") {
        // id fills the path and digitalPeoplePlotId goes in the body. The answer is a
        // PlotStartBean.
        requestType<PlotStartBean>(this) {
            url("/mini/start-plot-experience/{id}")
            httpMethod(Method.POST)
            placeholder {
                "id" to id
            }
            body(
                map {
                    "digitalPeoplePlotId" to digitalPeoplePlotId
                }
            )
        }
    }

    /**
     * 涟漪详情，供圈子里只带 relation_id 的动态使用。The same call as getRipple.
     */
    fun getRippleInfo(id: Long?) = NamedRequest("/mini/ripple/{id}", "id=$id") {
        // id is a Long? here, while getRipple takes String?.
        requestType<RippleData>(this) {
            url("/mini/ripple/{id}")
            placeholder {
                "id" to id
            }
        }
    }

    //涟漪背景视频
    fun getRippleVideoList() = NamedRequest("/mini/ripple-video", "") {
        requestListType<RippleVideoBean>(this) {
            // No inputs. The answer is a list of RippleVideoBean.
            url("/mini/ripple-video")
        }
    }

    //激励广告位，type 为广告场景
    fun getAdPlacement(type: String?) = NamedRequest("/mini/ad-placement", "type=$type") {
        requestType<AdInfoBean>(this) {
            url("/mini/ad-placement")
            // type goes in the body. The answer is an AdInfoBean.
            body(
                map {
                    "type" to type
                }
            )
        }
    }

    //GET请求
    inline fun <reified T : Any> getRequest(url: String, queryMap: HashMap<String, Any>? = null): NamedRequest<T> {
        // The argument text is queryMap's toJsonString text, or "" when the map or that text is
        // null.
        val requestJsonBody = queryMap?.toJsonString()?:""
        return NamedRequest(url, requestJsonBody) {
            // inline and reified let requestType<T> see the caller's T at each call site, so one
            // helper serves any response type.
            requestType<T>(this) {
                // The parameter url is passed to the builder's url function; the call resolves to
                // the function and the argument to the parameter.
                url(url)
                // The whole map is handed to body only when it is not null. With no map, the
                // request carries just the url and the default method.
                queryMap?.run {
                    body(this)
                }
            }
        }
    }

    //POST请求
    inline fun <reified T : Any> postRequest(url: String, bodyMap: HashMap<String, Any>? = null): NamedRequest<T> {
        val requestJsonBody = bodyMap?.toJsonString()?:""
        return NamedRequest(url, requestJsonBody) {
            requestType<T>(this) {
                url(url)
                // POST is set explicitly. Apart from that, the only difference from getRequest is
                // how the map is added.
                httpMethod(Method.POST)
                bodyMap?.run {
                    // Entries are added one at a time with body(key, value), not as a whole map,
                    // and a null map adds nothing. A HashMap has no fixed iteration order, so
                    // entries are added in whatever order it yields.
                    forEach { (key, value) ->
                        body(key, value)
                    }
                }
            }
        }
    }
}
