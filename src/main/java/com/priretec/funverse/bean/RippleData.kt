/*
 * Holds one ripple record from the server, with its counters, owner, device and play
 * configuration, and lets it travel between Android components as a Parcelable. writeToParcel
 * emits the constructor properties in a fixed order, wrapping most nullable ones in a presence
 * flag. CREATOR.createFromParcel reads them back in that same order to rebuild the object. Nested
 * beans and list elements are written with their own writeToParcel and read with their own
 * creators, so both sides of every field must stay in step.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RippleData(var id:Long? = null,
                      var name:String?=null,
                      @JvmField var is_public:Int?=0,
                      @JvmField var is_loop:Int?=0,
                      var collect_num:Int?=0,
                      var like_num:Int?=0,
                      var duration:Long?=0,
                      var user_id:Long? = null,
                      var device_id:Long? = null,
                      var img_url:String? = null,
                      var config: RippleListBean? = null,
                      var config_key_arr: List<String>?=null,
                      var user_ripple_collect_count:Long? = null,
                      var user_ripple_like_count:Long? = null,
                      var user_ripple_collect:List<UserRippleBean>? = null,
                      var user_ripple_like:List<UserRippleBean>? = null,
                      var device: DeviceBean? = null,
                      var wx_user: UserInfo? = null):Parcelable{
    /**
     * The channels this ripple drives, comma-separated (e.g. "vibrateList,suckList"); null means all
     * three. Read from the server's JSON only; like speak it is not written to the Parcel.
     */
    var config_key: String? = null

    /** 播放时按秒播报的台词（边缘挑战的波纹带有）。 */
    var speak: List<SpeakBean>? = null

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written even for values that equal their defaults: an is_public of 0 writes
        // 1 then 0, so it reads back as 0 and not null.
        if (id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        // Strings carry no separate flag because Parcel.writeString records null itself.
        dest.writeString(name)
        if (is_public == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(is_public!!)
        }
        if (is_loop == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(is_loop!!)
        }
        if (collect_num == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(collect_num!!)
        }
        if (like_num == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(like_num!!)
        }
        if (duration == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(duration!!)
        }
        if (user_id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(user_id!!)
        }
        if (device_id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(device_id!!)
        }
        dest.writeString(img_url)
        // config is written inline through its own writeToParcel with no class name, so the reader
        // must know the concrete type and calls RippleListBean.CREATOR.
        if (config == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            config!!.writeToParcel(dest,flags)
        }
        // writeStringList stores its own null marker and count, which createStringArrayList
        // matches on the read side.
        dest.writeStringList(config_key_arr)
        if (user_ripple_collect_count == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(user_ripple_collect_count!!)
        }
        if (user_ripple_like_count == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(user_ripple_like_count!!)
        }
        if (user_ripple_collect == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Lists are laid out as flag, size, then each element inline; two collected entries
            // give 1, 2, entry, entry. An empty list writes 1, 0 and comes back as an empty list,
            // not null.
            dest.writeInt(user_ripple_collect!!.size)
            for ( item in user_ripple_collect!!){
                item.writeToParcel(dest,flags)
            }
        }
        if (user_ripple_like == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(user_ripple_like!!.size)
            for ( item in user_ripple_like!!){
                item.writeToParcel(dest,flags)
            }
        }
        if (device == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            device!!.writeToParcel(dest,flags)
        }
        if (wx_user == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            wx_user!!.writeToParcel(dest,flags)
        }
    }
    /**
     * The companion is named CREATOR, the static field Android looks up to rebuild Parcelable
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<RippleData> {
        /**
         * Every read must come in exactly the order writeToParcel wrote, since a Parcel has no
         * field names; adding, removing or reordering a field on one side shifts all later reads.
         */
        override fun createFromParcel(parcel: Parcel): RippleData {
            // A zero flag leaves the value null, so the constructor defaults of 0 are not applied
            // here.
            var id:Long? = null
            if (parcel.readInt() != 0) id = parcel.readLong()
            val name = parcel.readString()
            var is_public: Int? = null
            if (parcel.readInt() != 0) is_public = parcel.readInt()
            var is_loop: Int? = null
            if (parcel.readInt() != 0) is_loop = parcel.readInt()
            var collect_num: Int? = null
            if (parcel.readInt() != 0) collect_num = parcel.readInt()
            var like_num: Int? = null
            if (parcel.readInt() != 0) like_num = parcel.readInt()
            var duration: Long? = null
            if (parcel.readInt() != 0) duration = parcel.readLong()
            var user_id: Long? = null
            if (parcel.readInt() != 0) user_id = parcel.readLong()
            var device_id: Long? = null
            if (parcel.readInt() != 0) device_id = parcel.readLong()
            val img_url = parcel.readString()
            var config: RippleListBean? = null
            if (parcel.readInt() != 0) config = RippleListBean.CREATOR.createFromParcel(parcel)
            // Returns null when the writer recorded a null list.
            val list: List<String>? = parcel.createStringArrayList()
            var user_ripple_collect_count: Long? = null
            if (parcel.readInt() != 0) user_ripple_collect_count = parcel.readLong()
            var user_ripple_like_count: Long? = null
            if (parcel.readInt() != 0) user_ripple_like_count = parcel.readLong()
            var user_ripple_collect: ArrayList<UserRippleBean>? = null
            if (parcel.readInt() != 0){
                val size = parcel.readInt()
                // The size read just before sets both the initial capacity and the loop count;
                // each element consumes its own bytes through UserRippleBean.CREATOR.
                val list1 = ArrayList<UserRippleBean>(size)
                for (i in 0 until size) {
                    list1.add(UserRippleBean.CREATOR.createFromParcel(parcel))
                }
                user_ripple_collect = list1
            }
            var user_ripple_like: ArrayList<UserRippleBean>? = null
            if (parcel.readInt() != 0){
                val size = parcel.readInt()
                val list1 = ArrayList<UserRippleBean>(size)
                for (i in 0 until size) {
                    list1.add(UserRippleBean.CREATOR.createFromParcel(parcel))
                }
                user_ripple_like = list1
            }
            var device: DeviceBean? = null
            if (parcel.readInt() != 0){
                // parcelableCreator finds DeviceBean's creator from its type, doing the job that
                // the explicit CREATOR calls do for the other nested beans.
                device = parcelableCreator<DeviceBean>().createFromParcel(parcel)
            }
            var wx_user: UserInfo? = null
            if (parcel.readInt() != 0){
                wx_user = UserInfo.CREATOR.createFromParcel(parcel)
            }
            // Arguments are passed by position and must match the constructor order. config_key
            // and speak keep their null initial values, and the two user ripple lists come back as
            // ArrayList.
            return RippleData( id, name, is_public, is_loop, collect_num, like_num, duration, user_id, device_id, img_url,config,
                list, user_ripple_collect_count,user_ripple_like_count , user_ripple_collect , user_ripple_like, device , wx_user)
        }

        /**
         * Supplies a null-filled array for Parcelable array reads.
         */
        override fun newArray(size: Int): Array<RippleData?> {
            return arrayOfNulls(size)
        }
    }

}
