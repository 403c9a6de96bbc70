/*
 * Binds a list of voice rows: each row shows a selection mark, the voice name, a gender tag for
 * public voices, and its duration joined with a platform name. A tap on a row runs two steps in
 * order: it moves the selection if the row is not yet selected, refreshing the old and new rows
 * and calling the listener, then it starts or stops a preview through SoundUtil. Playback
 * callbacks set each item's isPlay flag and redraw that row. Call setPlatformList before rows
 * bind, or durations show without platform names.
 */
package com.priretec.funverse.ui.airobot.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.bean.VoicePlatformBean
import com.priretec.funverse.databinding.ItemSelectVoiceBinding
import com.priretec.funverse.util.SoundUtil

class SelectVoiceAdapter : BaseAdapter<VoiceBean, ItemSelectVoiceBinding>(
    R.layout.item_select_voice
) {

    /**
     * Rows bind by comparing this with item.id, so only the row with the matching id shows
     * imgType; onVoiceClick updates it on each new selection.
     */
    var selectId: Long? = null
    private var voiceBean: VoiceBean? = null

    /** 推荐音色（角色当前的音色），列表里排在第一位 */
    private var recommendVoiceId: String? = null

    /** 音色平台，用来在每行显示平台名 */
    private var platformList: List<VoicePlatformBean> = emptyList()

    private var onVoiceSelected: ((VoiceBean) -> Unit)? = null

    /** Takes the id as the route passes it, as text; text that is no number selects nothing. */
    fun setSelectId(id: String?) {
        selectId = id?.toLongOrNull()
    }

    fun setRecommendVoiceId(id: String?) {
        recommendVoiceId = id
    }

    fun getRecommendVoiceId(): String? = recommendVoiceId

    /** The selected voice, set when a row is tapped; null until then. */
    fun getVoiceBean(): VoiceBean? = voiceBean

    fun setOnVoiceSelected(listener: (VoiceBean) -> Unit) {
        onVoiceSelected = listener
    }

    fun setPlatformList(list: List<VoicePlatformBean>) {
        // Stores a copy, so the caller can later change its own list without changing the platform
        // names shown.
        platformList = list.toList()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectVoiceBinding>,
        item: VoiceBean
    ) {
        holder.dataBinding?.let {


            it.imgType.isVisible = selectId == item.id

            it.tvContent.text = item.name

            // The tag shows only when is_public is 1; the gender branch below picks its image, and
            // gender values other than 1, 2 or 3 leave the image as it was.
            it.ivVipFlag.isGone = item.is_public != 1

            when (item.gender) {
                1 -> {
                    it.ivVipFlag.setImageResource(R.drawable.ic_sex_tag1)
                }

                2 -> {
                    it.ivVipFlag.setImageResource(R.drawable.ic_sex_tag2)
                }

                3 -> {
                    it.ivVipFlag.setImageResource(R.drawable.ic_sex_tag3)
                }
            }

            // Uses the first platform whose platform_type equals item.platform; time 12 with
            // platform name "X" gives "12″ · X", while no match or an empty name gives "12″".
            val platformName = platformList.firstOrNull { p -> p.platform_type == item.platform }?.platform_name
            it.tvSusDesc.text = if (platformName.isNullOrEmpty()) "${item.time}″" else "${item.time}″ · $platformName"

            // The listener is set again on every bind, so the click always uses the current item
            // and holder.
            it.clItem.setSingleClick { view ->
                onVoiceClick(item, holder, view)
            }
        }
    }

    private fun onVoiceClick(
        voiceBean: VoiceBean,
        holder: BaseDataBindingHolder<*>,
        view: View
    ) {
        // Tapping the row that is already selected skips this block and only toggles playback.
        if (selectId != voiceBean.id) {
            val preSelectId = selectId
            selectId = voiceBean.id
            this.voiceBean = voiceBean
            onVoiceSelected?.invoke(voiceBean)

            // Redraws the previously selected row so its mark clears; the -1 check skips this when
            // the old id is no longer in data or nothing was selected.
            data.indexOfFirst {
                it.id == preSelectId
            }.takeIf { it != -1 }
                ?.let {
                    notifyItemChanged(it)
                }

            notifyItemChanged(holder.layoutPosition)
        }

        // A row that is not playing clears the isPlay flag of whichever row is playing, then
        // starts its own audio; isPlay becomes true only when the callback reports state 1.
        if (!voiceBean.isPlay) {
            val preIndex = data.indexOfFirst {
                it.isPlay == true
            }

            preIndex.takeIf { it != -1 && it < data.size }?.let {
                data[it].isPlay = false
                notifyItemChanged(it)
            }
            // Stops any running audio before the new one starts; a null url is passed as an empty
            // string.
            SoundUtil.stopMedia()
            SoundUtil.playMedia(voiceBean.voice_file_url ?: "") { onPlayStateChanged(voiceBean, it) }
        } else {
            // The row is already playing, so the tap acts as stop.
            voiceBean.isPlay = false
            SoundUtil.stopMedia()
            notifyItemChanged(holder.layoutPosition)
        }
    }

    private fun onPlayStateChanged(
        bean: VoiceBean,
        state: Int
    ) {
        // Looks the bean up again because the callback can arrive after data has changed; if the
        // bean is gone, nothing is updated.
        val index = data.indexOf(bean)
        if (index != -1) {
            // State 1 marks the row as playing; every other state clears the flag.
            if (state == 1) {
                bean.isPlay = true
                notifyItemChanged(index)
            } else {
                bean.isPlay = false
                notifyItemChanged(index)
            }
        }
    }
}
