/*
 * Adds nothing to TabViewModel and uses its behaviour unchanged.
 */
package com.priretec.funverse.ui.discover

import android.app.Application
import com.priretec.funverse.ui.main.tab.TabViewModel

class DiscoverViewModel(application: Application) : TabViewModel(application) {
}
