/*
 * One recharge package choice; isSelected is a var so the chosen entry can change in place.
 */
package com.priretec.funverse.ui.mine

data class RechargeItem (
     val packageId:Int,
     val count:Int,
     val price:String,
     var isSelected:Boolean,
)
