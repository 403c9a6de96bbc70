/*
 * Holds one unlock record and flattens it into an Android Parcel. writeToParcel and
 * Creator.createFromParcel must stay in lockstep. Each nullable number and the nested robot object
 * is preceded by an int flag, 0 for null and 1 for present. The two strings and the story object
 * rely on Parcel's own null handling. Adding or reordering a field means changing both sides at
 * the same position, or every later read shifts.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class UnlockStatus(
    val id: Long? = null,
    val user_id: Long? = null,
    val relation_id: Long? = null,
    val relation_type: Int? = null,
    val use_coin:String? = null,
    val created_at: String? = null,
    val digital_people: AiRobotBean? = null,
    val digital_story: AiStoryBean? = null,
    var score: Int? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockStatus> = Creator()
    }

    /**
     * For id = 7 the parcel gets 1 then 7L; for a null id it gets only 0 and no long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id)
        }
        if (relation_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(relation_id)
        }
        if (relation_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relation_type)
        }
        parcel.writeString(use_coin)
        parcel.writeString(created_at)
        if (digital_people == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the robot's fields inline rather than through writeParcelable, so no class
            // name is stored and the reader must call AiRobotBean.CREATOR itself.
            digital_people.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(digital_story, flags)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // score is a var, so Kotlin cannot smart-cast it after the null check; !! yields the
            // Int.
            parcel.writeInt(score!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnlockStatus> {
        override fun createFromParcel(parcel: Parcel): UnlockStatus {
            return UnlockStatus(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AiRobotBean.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(UnlockStatus::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UnlockStatus?> {
            return arrayOfNulls(size)
        }
    }
}
