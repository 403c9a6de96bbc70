/*
 * Binds each VoiceCloneBean to a list row, choosing the title, description and tag icon from
 * generate_status. Status 2 shows a finished voice, 0, 1 and 3 show progress or failure text, and
 * 4 reuses the finished-voice fallbacks. Tapping the tag icon toggles playback through SoundUtil
 * for status 2 only, and the adapter's shared data list holds the isPlay flags. Tapping the row
 * opens the record screen for status 2, or the edit screen for 3 and 4.
 */
package com.priretec.funverse.ui.mine

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.databinding.ItemMineVoiceBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.util.SoundUtil

class VoiceAdapter(data: MutableList<VoiceCloneBean>) : BaseAdapter<VoiceCloneBean, ItemMineVoiceBinding>(R.layout.item_mine_voice, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemMineVoiceBinding>, item: VoiceCloneBean) {
        holder.dataBinding?.let { binding ->
            binding.setItem(item)
            // The private marker shows only when is_public is 0; every other value hides it.
            binding.privateTag.visibility = if (item.is_public == 0) View.VISIBLE else View.GONE
            // Flushes the item binding now, so the manual text and icon assignments below are
            // applied after it.
            binding.executePendingBindings()

            // 标题显示 & 标签、描述处理
            if (item.generate_status == 2) {
                // The fallback name uses the 1-based layout position, so the row at position 2
                // shows "我的语音3".
                binding.tvName.text = if (item.name.isNullOrBlank()) "我的语音${holder.layoutPosition + 1}" else item.name
                binding.tvDesc.text = if (item.description.isNullOrBlank()) "我的声音" else item.description
                binding.ivTag.setImageResource(R.drawable.ic_voice_mine_tag)
            } else {
                binding.tvName.text = when (item.generate_status) {
                    0 -> "待生成"
                    1 -> "生成中"
                    3 -> "生成失败"
                    // Status 4 takes the same name fallback as status 2, even though it is handled
                    // in this branch.
                    4 -> if (item.name.isNullOrBlank()) "我的语音${holder.layoutPosition + 1}" else item.name
                    else -> "未知状态"
                }
                // Status 4 falls back to the default description; other statuses show
                // refuse_reason, or a waiting message when it is null or empty.
                binding.tvDesc.text = when (item.generate_status) {
                    //因为保证item上的可读性，这里显示出的描述都不能为空
                    4 -> if (item.description.isNullOrBlank()) "我的声音" else item.description
                    else -> if (item.refuse_reason.isNullOrEmpty()) "请等待一段时间" else item.refuse_reason
                }

                // In this branch only status 4 gets the mine tag icon; all other statuses get the
                // upload icon.
                binding.ivTag.setImageResource(
                    when (item.generate_status) {
                        0 -> R.drawable.ic_voice_upload_tag
                        1 -> R.drawable.ic_voice_upload_tag
                        3 -> R.drawable.ic_voice_upload_tag
                        4 -> R.drawable.ic_voice_mine_tag
                        else -> R.drawable.ic_voice_upload_tag
                    }
                )
            }

            // 点击事件
            binding.ivTag.setSingleClick {
                // Taps on the icon are ignored unless generate_status is 2.
                if (item.generate_status == 2) {
                    if (!item.isPlay) {
                        // Stops any current playback and clears every row's flag before marking
                        // this row, so only this item is flagged as playing.
                        SoundUtil.stopMedia()
                        data.forEach { it.isPlay = false }
                        item.isPlay = true
                        // A null URL is passed as an empty string, and the flag is cleared on any
                        // reported state other than 1.
                        SoundUtil.playMedia(item.voice_file_url ?: "") { state: Int -> if (state != 1) item.isPlay = false }
                    } else {
                        item.isPlay = false
                        SoundUtil.stopMedia()
                    }
                }
            }

            // Row clicks do nothing for statuses 0 and 1; edit="1" tells the edit screen to show
            // its delete button.
            binding.clContent.setSingleClick {
                when (item.generate_status) {
                    2 -> "/app/VoiceRecordActivity"
                        .withParams("audioPath", item.voice_file_url)
                        .withParams("id", item.id.toString())
                        .navigation()
                    3, 4 -> "/app/VoiceEditActivity"
                        .withParams("id", item.id.toString())
                        .withParams("edit", "1")
                        .navigation()
                }
            }
        }
    }
}
