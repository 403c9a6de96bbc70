/*
 * Gives the shop screen a view model that adds nothing to TabViewModel.
 */
package com.priretec.funverse.ui.shop

import android.app.Application
import com.priretec.funverse.ui.main.tab.TabViewModel

class ShopViewModel(application: Application) : TabViewModel(application)
