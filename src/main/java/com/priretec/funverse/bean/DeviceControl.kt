/*
 * Holds a control action with its proportion strings, sort order, icon, names and a nested list of
 * DeviceControlLevel entries, and lets it travel through a Parcel. writeToParcel flattens the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order. Each
 * nested level is written by its own writeToParcel and read back by DeviceControlLevel.CREATOR, so
 * the layouts of both classes must stay in step.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceControl(
    val shake_proportion: String? = null,
    val voice_proportion: String? = null,
    val video_proportion: String? = null,
    val designation_proportion: String? = null,
    val sort: Int? = null,
    val icon: String? = null,
    val act_name: String? = null,
    val act_key: String? = null,
    val levels: List<DeviceControlLevel>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(shake_proportion)
        writeString(voice_proportion)
        writeString(video_proportion)
        writeString(designation_proportion)
        // A 0 or 1 presence flag comes before the nullable Int, because a Parcel int cannot hold
        // null. For example, sort = 3 writes 1 then 3, while sort = null writes only 0.
        if (sort == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sort)
        }
        writeString(icon)
        writeString(act_name)
        writeString(act_key)
        // The levels list is written as a flag, then its size, then each element inline. An empty
        // list writes 1 then 0 and reads back as an empty list, not as null.
        if (levels == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(levels.size)
            for (level in levels) {
                level.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<DeviceControl> {
        override fun createFromParcel(source: Parcel): DeviceControl {
            val shakeProportion = source.readString()
            val voiceProportion = source.readString()
            val videoProportion = source.readString()
            val designationProportion = source.readString()
            // Nullable values are preceded by a presence flag (0 = null)
            val sort = if (source.readInt() == 0) null else source.readInt()
            val icon = source.readString()
            val actName = source.readString()
            val actKey = source.readString()
            var levels: ArrayList<DeviceControlLevel>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                levels = ArrayList(size)
                var i = 0
                while (i != size) {
                    levels.add(DeviceControlLevel.CREATOR.createFromParcel(source))
                    i++
                }
            }
            return DeviceControl(
                shakeProportion,
                voiceProportion,
                videoProportion,
                designationProportion,
                sort,
                icon,
                actName,
                actKey,
                levels
            )
        }

        override fun newArray(size: Int): Array<DeviceControl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceControl> = Creator()
    }
}
