/*
 * A dialog base that fixes the view model to MBBaseViewModel, leaving only the binding type open.
 */
package com.priretec.funverse.base

import androidx.databinding.ViewDataBinding

abstract class MBBaseDialog<VB : ViewDataBinding> :
    MBBaseDialogFragment<VB, MBBaseViewModel>() {

}
