/*
 * Holds one score band (a level, its name, a start and end score and prompt text) and passes it
 * between Android components as a Parcelable, with CREATOR rebuilding it from a Parcel.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class ScorePromptWord(
    val level: Int? = 0,
    val level_name: String? = "",
    val start_score: Int? = 0,//分数区间-开始分数
    val end_score: Int? = 0,//分数区间-结束分数
    val prompt_words: String? = ""//提示文字
) :
    Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; each nullable Int is a flag (0
     * means null) followed by the value only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Int writes just the 0 flag, so the reader must skip the value read.
        if (level==null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(level)}
        parcel.writeString(level_name)
        if (start_score==null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(start_score)}
        if (end_score==null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(end_score)}
        parcel.writeString(prompt_words)
    }

    companion object CREATOR : Parcelable.Creator<ScorePromptWord> {
        override fun createFromParcel(parcel: Parcel): ScorePromptWord {
            return ScorePromptWord(parcel)
        }

        override fun newArray(size: Int): Array<ScorePromptWord?> {
            return arrayOfNulls(size)
        }
    }


}
