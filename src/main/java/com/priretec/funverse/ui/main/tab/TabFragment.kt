/*
 * Base for tab pages; its view model must extend TabViewModel.
 */
package com.priretec.funverse.ui.main.tab

import androidx.databinding.ViewDataBinding
import com.priretec.funverse.base.MBBaseFragment

abstract class TabFragment<T : ViewDataBinding, VM : TabViewModel> : MBBaseFragment<T, VM>() {

}
