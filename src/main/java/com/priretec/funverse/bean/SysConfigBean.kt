/*
 * Holds app-wide settings: AI prompt texts, a keyword blacklist, link addresses, chat limits and
 * diamond costs. Each starts from a built-in default that later assignment can replace. Parceling
 * carries only a marker int, so an instance read back from a parcel holds the defaults rather than
 * the values assigned before writing.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class SysConfigBean() : Parcelable {
    var ai_chat_v3:AiChatBean? = null
    var ai_chat:AiChatBean? = null

    var ai_prompt:String? = null//文生文提示词
    /**
     * Null means no list was supplied, which is distinct from an empty list.
     */
    var chat_words_blacklist:List<String>? = null//需要过滤的关键词

    var extra_ai_prompt:String? = null
    var show_gray_theme:Int? = 0 //是否开启灰色主题

    var ai_detection_image_server:AiImageBean? = null
    /**
     * Link fields default to fixed addresses, so a screen has a target before any configuration is
     * assigned.
     */
    var safety_tips_huawei:String? = "https://app.example/app-config/25"  //华为安全提示
    var privacy_policy_huawei:String? = "https://app.example/app-config/22"  //华为隐私
    var user_agreement_huawei:String? = "https://app.example/app-config/23"  //华为用户协议
    var ai_prompt_picture:String?=null  //文生图提示词
    var ai_prompt_picture_real_people:String?=null  // 文生图真人模型添加的提示词
    var ai_prompt_nc:String?=null  //文生图负面提示词
    var ai_prompt_young:String?=null
    var ai_prompt_pictureDetect:String?=null
    var ai_prompt_pictureDetectChat:String?=null
    var ai_prompt_intelligent:String?=null
    var fix_formate_prompt:String?=null
    var summary_prompt:String?=null
    var buy_agreement_huawei:String? = "https://app.example/app-config/24"
    var creative_guide:String? = "http://cdn.app.example/admin-upload-jpg/2026-02-05/59pcVvyATGTsYnN67iENZj2ZYNCXT57bltLI9T2Y.jpg"  //创作指南
    var creator_greement:String? = "https://app.example/app-config/31"  //创作者协议
    var coin_description:String? = "https://app.example/app-config/28"  //金币说明
    var diamond_description:String? = "https://app.example/app-config/27"  //钻石说明
    var model_description:String? = "https://app.example/app-config/35"  //模型说明
    var paycheck_description:String? = "https://app.example/app-config/33"  //报酬说明
    var creator_description:String? = "https://app.example/app-config/32"
    var pattern_description:String? = "https://app.example/app-config/34"

    //聊天历史记录
    var ai_history_counts:Int? = 20
    var chat_daily_hour:Int? = 5
    var chat_daily_give_counts:Int? = 200
    var ugc_create_max:Int? = 5
    var app_upload_err_status:Int? = 1
    //是否需要实名认证
    var id_auth_status:Int? = 0
    //自定义声音参考文本
    var tts_clone_read_text:String? = ""
    //自定义声音试听语音文本
    var tts_clone_play_text:String? = ""
    //复刻声音需消耗钻石
    var tts_clone_diamonds:String? = "90"

    //扣钻
    var ai_image_generation_diamonds:String? = "6"
    /**
     * Diamond costs and discounts are held as numeric text such as "0", so callers must parse them
     * before doing arithmetic.
     */
    var ugc_unlock_video_diamond:String? = "0"
    var ugc_photo_video_diamond:String? = "0"
    //折扣
    var ugc_unlock_video_discount:String? = "0"
    override fun describeContents() = 0
    /**
     * The only payload is a single int of 1, and createFromParcel reads exactly this one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SysConfigBean> = Creator()
    }

    class Creator : android.os.Parcelable.Creator<SysConfigBean> {
        override fun createFromParcel(source: Parcel): SysConfigBean {
            // Consumes the marker int so the parcel position matches what writeToParcel wrote,
            // then builds an instance with every field at its default.
            source.readInt()
            return SysConfigBean()
        }
        override fun newArray(size: Int): Array<SysConfigBean?> {
            return arrayOfNulls(size)
        }

    }
}
