package com.priretec.funverse.ui.mine

import android.app.Application
import com.priretec.funverse.ui.main.tab.TabViewModel

/**
 * 我的页面 ViewModel
 */
class MineViewModel(application: Application) : TabViewModel(application) {

}
