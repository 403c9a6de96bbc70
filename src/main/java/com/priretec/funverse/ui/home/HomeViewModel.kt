/*
 * Extends the tab view model with one observable flag, isHome, which starts true.
 */
package com.priretec.funverse.ui.home

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.priretec.funverse.ui.main.tab.TabViewModel

class HomeViewModel(application: Application) : TabViewModel(application) {
    var isHome = ObservableBoolean(true)
}
