/*
 * Renders a chat row with an image, optional text and a selection checkbox. The two-argument
 * convert does the full bind: it sets the message, hides empty text, caps the image at a third of
 * the screen width, loads the image URL and wires the click handlers. The payload overload
 * refreshes only the checkbox when it gets "PAYLOAD_CHECK_STATUS". The public checkVisibility is
 * read on every bind, and its effect on ivCheck decides whether taps select the message or preview
 * the image.
 */
package com.priretec.funverse.ui.chat.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.databinding.ItemChatImgTextBinding

class ChatImgTextBinder : BaseBindingItemBinder<ChatImgMsgBean, ItemChatImgTextBinding>() {

    /**
     * Called with the message when the checkbox or text is tapped, but only while the checkbox is
     * shown.
     */
    var onItemSelected: ((ChatMsgBean) -> Unit)? = null
    /**
     * Called on an image tap in selection mode; otherwise onImagePreview gets the image URL, which
     * may be null.
     */
    var onImageClick: ((ChatMsgBean) -> Unit)? = null
    var onImagePreview: ((String?) -> Unit)? = null

    override fun getLayoutId() = R.layout.item_chat_img_text

    /**
     * Copied onto ivCheck on every full and payload bind; the resulting visibility is the
     * selection-mode test used by all three click handlers.
     */
    var checkVisibility: Int = View.GONE

    override fun convert(
        holder: BaseDataBindingHolder<ItemChatImgTextBinding>,
        data: ChatImgMsgBean,
        payloads: List<Any>
    ) {
        // Only a non-empty payload list takes the partial path; the full bind is in the
        // two-argument convert.
        if (payloads.isEmpty()) {
            super.convert(holder, data, payloads)
            return
        }
        // Only the first payload is checked, by its string form; any other key changes nothing.
        when (payloads[0].toString()) {
            "PAYLOAD_CHECK_STATUS" -> {
                holder.dataBinding?.let {
                    // Reassigning msg refreshes layout expressions that read isSelected before
                    // executePendingBindings flushes them.
                    it.msg = data.chatMsg
                    it.ivCheck.visibility = checkVisibility
                    it.ivCheck.isSelected = data.chatMsg.isSelected
                    it.executePendingBindings()
                }
            }
        }
    }
    override fun convert(holder: BaseDataBindingHolder<ItemChatImgTextBinding>, data: ChatImgMsgBean) {

        val chatMsg = data.chatMsg

        val binding = holder.dataBinding
        if (binding != null) {

            binding.msg = chatMsg

            // Null or empty content hides the text view, so the row shows only the image.
            binding.tvContent.visibility =
                if (chatMsg.content != null && chatMsg.content!!.isNotEmpty()) View.VISIBLE else View.GONE

            binding.ivCheck.visibility = checkVisibility
            binding.ivCheck.isSelected = chatMsg.isSelected

            // In normal mode a tap on the checkbox or text does nothing; it selects only while
            // ivCheck is visible.
            binding.ivCheck.setSingleClick {
                if (binding.ivCheck.visibility == View.VISIBLE) {
                    onItemSelected?.invoke(chatMsg)
                }
            }

            binding.tvContent.setSingleClick {
                if (binding.ivCheck.visibility == View.VISIBLE) {
                    onItemSelected?.invoke(chatMsg)
                }
            }

            // The width cap is a third of the screen, so a 1080 px wide screen limits the image to
            // 360 px; adjustViewBounds keeps the aspect ratio within that cap.
            val displayMetrics = binding.ivImage.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            binding.ivImage.maxWidth = screenWidth / 3
            binding.ivImage.adjustViewBounds = true
            // Width is forced to WRAP_CONTENT so maxWidth decides the size; setting the params
            // back makes the view lay out again.
            val layoutParams = binding.ivImage.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.ivImage.layoutParams = layoutParams

            binding.ivImage.loadImage(data.chatImageMsg?.imageUrl)

            // The same tap either reports the message for selection or opens the preview,
            // depending on the checkbox visibility at tap time.
            binding.ivImage.setSingleClick {
                if (binding.ivCheck.visibility == View.VISIBLE) {
                    onImageClick?.invoke(data.chatMsg)
                } else {
                    onImagePreview?.invoke(data.chatImageMsg?.imageUrl)
                }
            }

            // Flushes the bindings now so this pass shows the new message rather than a later
            // frame.
            binding.executePendingBindings()
        }
    }
}
