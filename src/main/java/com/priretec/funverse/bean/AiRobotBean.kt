/*
 * Holds one 数字人 record as a Kotlin data class and moves it between Android components through
 * hand-written Parcelable code. writeToParcel emits every property in declaration order, and the
 * private Parcel constructor reads them back in exactly that order, so the two form one wire
 * layout that must change together. Nullable numbers and nested objects are preceded by an int
 * flag, 0 for null and 1 for present, and lists add their size after the flag. Every construction
 * runs syncTagsFromPersona, which can replace tags with names taken from digital_persona_tags. The
 * CREATOR field is what Parcel uses to rebuild instances.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 数字人数据类
 */
data class AiRobotBean(
    var id: Long? = null,                       // 数字人ID
    val user_id: Long? = null,             // 作者ID
    var name: String? = null,                 // 名称
    val id_number: String? = null,         // 编号
    @JvmField var is_open: Int? = 0,             // 是否公开
    @JvmField val is_allow: Int? = 0,            // 是否可分享
    val is_advanced: Int? = 0,         // 是否高级
    val sex: Int? = null,                      // 性别
    val status: Int? = null,                   // 状态
    val task_status: Int? = null,              // 任务状态
    val video_create_status: Int? = null,      // 视频状态
    var voice_templates_id: Long? = null,      // 声音ID
    var digital_voice_templates: VoiceBean? = null, // 声音信息
    val prologue: String? = null,           // 自定义开场白
    val relation: String? = null, // 关系
    val prologue_voice_url: String? = null, // 开场白音频
    var mp3Url: String? = null,
    var isPlay: Boolean? = false,
    val ripple_id: Long? = null,               // 涟漪ID
    val ripple: RippleData? = null,         // 涟漪信息
    var avatar: String? = null,              // 数字形象图URL
    val avatar_preview: String? = null,     // 预览图URL
    val avatar_thumb: String? = null,       // 缩略图URL
    val reference_avatar: String? = null,     // 体态参考图
    val top_move_avatar: String? = null,       // 上半身动捕图
    val move_avatar: String? = null,           // 全身动捕图
    val speak_video_url: String? = null,      // 说话视频URL
    val sys_content: String? = null,   // 提示词（系统）
    val introduction: String? = null,       // 简介
    val description: String? = null,         // 详细介绍
    val chat_scene: String? = null,       // 聊天场景描述
    var tags: List<String>? = null,             // 标签列表
    val coin: Int? = null,                   // 金币价格
    val discount_coin: Int? = 0,      // 优惠价格
    val ignore_system_prompt: Int = 0 ,
    var collect_num: String? = "0",         // 收藏数
    var comment_num: String? = "0",         // 评论数
    var refuse_reason: String? = "",
    val video_count: Int? = 0,                 // 视频数
    val video_disable: Int? = 0,               // 视频禁用
    val unlock_num: Int? = 0,                  // 解锁数
    val user_unlock_status: UnlockStatus? = null, // 解锁状态
    val wx_user: WxUser? = null,               // 作者信息
    val other: Other? = null,                  // 分享信息
    var user_digital_people_collect: List<UserRobotBean>? = null, // 用户-角色关系
    val digital_icon: DigitalIconBean? = null, // 生成形象组件
    val digital_story: List<AiStoryBean>? = null,     // 生成故事
    val digital_persona_tags: List<DigitalPersonaBean>? = null, // 标签列表
    val score: Int? = 0,                       // 评分
    val score_prompt_words: List<ScorePromptWord>? = null, // 评分提示词
    val play_commands: List<PlayCommands>? = null, // 玩法列表
    val digital_prompt: List<DigitalPrompt>? = null, // 提示词列表
    val digital_chat_servers: List<AiChatBean>? = null // 聊天服务器
) : Parcelable {
    // Runs after the primary constructor has assigned every property. Each new instance therefore
    // gets tags derived from digital_persona_tags whenever persona tag names exist, whether it was
    // built from arguments, by copy() or from a Parcel through the secondary constructor.
    init {
        syncTagsFromPersona()
    }

    // Replaces tags with the persona tag names and drops entries whose persona_tags or name is
    // null. Example: persona entries named "A", null and "B" give tags ["A", "B"]. When
    // digital_persona_tags is null or empty, or yields no names at all, tags keeps its current
    // value. Only in that case does a tags list passed in directly survive construction.
    fun syncTagsFromPersona() {
        val personaTags = digital_persona_tags
            ?.mapNotNull { it.persona_tags?.name }
        if (!personaTags.isNullOrEmpty()) {
            tags = personaTags
        }
    }

    // Rebuilds an instance from a Parcel by passing each read straight into the primary
    // constructor. The argument order here must match both the property order and the write order
    // in writeToParcel, and one misplaced read shifts every later value. For flagged fields,
    // reading 0 yields null without consuming a value, which matches the writer, since it wrote
    // only the flag in that case.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readParcelable(AiRobotBean::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readParcelable(AiRobotBean::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else UnlockStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WxUser.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Other.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size follows the presence flag, as writeToParcel emits it. Items are read with
            // UserRobotBean.CREATOR directly because the writer called writeToParcel on each one
            // and recorded no class name.
            val size = parcel.readInt()
            ArrayList<UserRobotBean>(size).apply {
                for (i in 0 until size) {
                    this.add(UserRobotBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else DigitalIconBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<AiStoryBean>(size).apply {
                for (i in 0 until size) {
                    // Story items were written with writeParcelable, which records the class name,
                    // so they are read back with readParcelable and this class's loader rather
                    // than a CREATOR. If that read gives null, the !! throws a
                    // NullPointerException.
                    this.add(parcel.readParcelable(AiRobotBean::class.java.classLoader)!!)
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<DigitalPersonaBean>(size).apply {
                for (i in 0 until size) {
                    // Persona items pair with the direct writeToParcel calls in the writer, so
                    // they are read through DigitalPersonaBean.CREATOR with no class name in
                    // between.
                    this.add(DigitalPersonaBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The score prompt words, play commands and prompts that follow all use the same
            // layout: flag, then size, then one CREATOR read per item.
            val size = parcel.readInt()
            ArrayList<ScorePromptWord>(size).apply {
                for (i in 0 until size) {
                    this.add(ScorePromptWord.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<PlayCommands>(size).apply {
                for (i in 0 until size) {
                    this.add(PlayCommands.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<DigitalPrompt>(size).apply {
                for (i in 0 until size) {
                    this.add(DigitalPrompt.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<AiChatBean>(size).apply {
                for (i in 0 until size) {
                    // Chat server items mirror the story items: the writer used writeParcelable,
                    // so readParcelable with this class's loader reads them back here, and a null
                    // result throws via !!.
                    this.add(parcel.readParcelable(AiRobotBean::class.java.classLoader)!!)
                }
            }
        }
    ) {
    }

    // Returns 0, the Parcelable value that declares no special contents.
    override fun describeContents(): Int {
        return 0
    }

    // Writes properties in declaration order, and the private constructor reads them in that same
    // order, so adding, removing or reordering a property needs the same change on both sides.
    // Example: id = 42 writes int 1 and then long 42, while id = null writes only int 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // id is a var, so Kotlin cannot smart-cast it after the null check and needs !!. val
            // properties such as user_id are smart-cast, and the same reason applies to is_open,
            // voice_templates_id, isPlay and user_digital_people_collect.
            parcel.writeLong(id!!)
        }
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id)
        }
        // writeString handles null itself, so string properties need no presence flag, and the
        // reader's readString returns the null back.
        parcel.writeString(name)
        parcel.writeString(id_number)
        if (is_open == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_open!!)
        }
        if (is_allow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_allow)
        }
        if (is_advanced == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_advanced)
        }
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (task_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(task_status)
        }
        if (video_create_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(video_create_status)
        }
        if (voice_templates_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(voice_templates_id!!)
        }
        // writeParcelable stores the class name with the data and handles a null value itself, and
        // the matching readParcelable in the constructor relies on both.
        parcel.writeParcelable(digital_voice_templates, flags)
        parcel.writeString(prologue)
        parcel.writeString(relation)
        parcel.writeString(prologue_voice_url)
        parcel.writeString(mp3Url)
        if (isPlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isPlay is written as the flag, then 1 for true and 0 for false. The reader turns the
            // int back into a Boolean by comparing it with != 0.
            parcel.writeInt(if (isPlay!!) 1 else 0)
        }
        if (ripple_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ripple_id)
        }
        parcel.writeParcelable(ripple, flags)
        parcel.writeString(avatar)
        parcel.writeString(avatar_preview)
        parcel.writeString(avatar_thumb)
        parcel.writeString(reference_avatar)
        parcel.writeString(top_move_avatar)
        parcel.writeString(move_avatar)
        parcel.writeString(speak_video_url)
        parcel.writeString(sys_content)
        parcel.writeString(introduction)
        parcel.writeString(description)
        parcel.writeString(chat_scene)
        // writeStringList marks a null list itself, and createStringArrayList returns null for
        // that mark. On read, the tags written here are replaced by syncTagsFromPersona when
        // persona tag names exist.
        parcel.writeStringList(tags)
        if (coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coin)
        }
        if (discount_coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discount_coin)
        }

        // ignore_system_prompt is a non-null Int, so it is written bare with no flag. The plain
        // readInt at the matching position in the constructor must stay unflagged as well.
        parcel.writeInt(ignore_system_prompt)
        parcel.writeString(collect_num)
        parcel.writeString(comment_num)
        parcel.writeString(refuse_reason)
        if (video_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(video_count)
        }
        if (video_disable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(video_disable)
        }
        if (unlock_num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unlock_num)
        }
        if (user_unlock_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects written this way carry no class name, so the reader must call
            // UnlockStatus.CREATOR directly at the matching position. The same holds for wx_user,
            // other and digital_icon.
            user_unlock_status.writeToParcel(parcel, flags)
        }
        if (wx_user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wx_user.writeToParcel(parcel, flags)
        }
        if (other == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            other.writeToParcel(parcel, flags)
        }
        if (user_digital_people_collect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Lists are written as the flag, then the size, then each item, and the size tells the
            // reader how many items to loop over. An empty list writes flag 1 and size 0 and reads
            // back as an empty list, not null.
            parcel.writeInt(user_digital_people_collect!!.size)
            user_digital_people_collect!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (digital_icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digital_icon.writeToParcel(parcel, flags)
        }
        if (digital_story == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digital_story.size)
            digital_story.forEach {
                // Unlike the persona tags below, story items go through writeParcelable, so each
                // one carries its class name and the reader uses readParcelable for them.
                parcel.writeParcelable(it, flags)
            }
        }
        if (digital_persona_tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digital_persona_tags.size)
            digital_persona_tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        if (score_prompt_words == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score_prompt_words.size)
            score_prompt_words.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (play_commands == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(play_commands.size)
            play_commands.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (digital_prompt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digital_prompt.size)
            digital_prompt.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (digital_chat_servers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digital_chat_servers.size)
            digital_chat_servers.forEach {
                // Chat server items also go through writeParcelable, which matches the
                // readParcelable loop at the end of the private constructor.
                parcel.writeParcelable(it, flags)
            }
        }
    }

    // Builds instances through the private Parcel constructor. newArray returns an array of nulls
    // of the requested size, which Parcel fills when it reads typed arrays.
    class Creator : Parcelable.Creator<AiRobotBean> {
        override fun createFromParcel(parcel: Parcel): AiRobotBean {
            return AiRobotBean(parcel)
        }

        override fun newArray(size: Int): Array<AiRobotBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiRobotBean> = Creator()
    }
}
