/*
 * Formats nullable numbers and numeric strings with DecimalFormat patterns, and returns "0"
 * whenever the input is null, blank or not a number. Every format2F uses "#.##", which keeps at
 * most two decimals and drops trailing zeros, so 3.456 becomes "3.46" and 2.0 becomes "2".
 */
package com.xy.xframework.extensions

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 保留2位小数
 */
fun Float?.format2F():String{
    if (this == null){
        return "0"
    }
    return this.format("#.##")
}

/**
 * 保留2位小数
 */
fun Double?.format2F():String{
    if (this == null){
        return "0"
    }
    return this.format("#.##")
}
/**
 * 保留2位小数
 */
fun BigDecimal?.format2F():String{
    if (this == null){
        return "0"
    }
    return this.format("#.##")
}

/**
 * 格式化数量
 */
fun BigDecimal?.format(pattern:String):String{
    if (this == null){
        return "0"
    }
    return DecimalFormat(pattern).format(this)
}

/**
 * 格式化数量
 */
fun Double?.format(pattern:String):String{
    if (this == null){
        return "0"
    }
    return DecimalFormat(pattern).format(this)
}

fun Float?.format(pattern:String):String{
    if (this == null){
        return "0"
    }
    return DecimalFormat(pattern).format(this)
}


fun  String?.floor():String{
    if (this.isNullOrEmpty() || this.isBlank()){
        return "0"
    }
    // Cuts the text at the first dot without parsing it, so "12.9" gives "12".
    return this.split(".")[0]
}

/**
 * 字符串金额分割
 */
fun  String?.format(pattern:String?="#.##",floor:Boolean?=false):String{
    if (this.isNullOrEmpty() || this.isBlank()){
        return "0"
    }
    // Spaces and grouping commas are removed first, so "1,234.5" is read as 1234.5 and formats to
    // "1234.5".
    val result=this.replace(" ","").replace(",","")

    if (floor == true){
        return result.floor()
    }

    if (pattern.isNullOrEmpty()){
       return this
    }

    var df = DecimalFormat(pattern) //格式化小数
    // Text that is not a valid BigDecimal gives null here and the result ends as "0".
    val amount=result.toBigDecimalOrNull()
    return amount?.let {
        try {
            df.format(it)
        } catch (e:Exception){
            e.printStackTrace()
            "0"
        }
    }?:"0"
}

/**
 * 字符串金额分割
 */
fun  String?.format2F():String{
    if (this.isNullOrEmpty()){
        return "0"
    }
    return this.format("#.##")
}
