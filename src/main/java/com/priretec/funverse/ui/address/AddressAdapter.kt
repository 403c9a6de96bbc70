/*
 * Binds each AddressBean to an address row, filling in region, street, name and phone. Its edit
 * button opens the detail page with the address serialized as JSON under "addressJson". A spacer
 * is shown only above the first row.
 */
package com.priretec.funverse.ui.address

import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.databinding.ItemAddressBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

class AddressAdapter : BaseAdapter<AddressBean, ItemAddressBinding>(R.layout.item_address), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemAddressBinding>, item: AddressBean) {
        val dataBinding = holder.dataBinding
        dataBinding?.let {
            // layoutPosition is checked on every bind, so a recycled view regains or loses the
            // spacer depending on the row it now shows.
            it.topSpace.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE

            // For example, province "A", city "B" and district "C" display as "A B C".
            it.areaText.text =
                item.province + " " + item.city + " " + item.district
            it.addressText.text = item.detail_addr
            it.nameText.text = item.name
            it.phoneText.text = item.phone
            // The JSON is produced when the button is tapped, so it carries the item bound to this
            // row at that moment.
            it.editButton.setSingleClick {
                "/app/AddressDetailActivity".withParams("addressJson", item.toJsonString()).navigation()
            }
        }
    }
}
