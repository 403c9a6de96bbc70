/*
 * An open view model with no members of its own, used as the bound for TabFragment's VM.
 */
package com.priretec.funverse.ui.main.tab

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

open class TabViewModel(application: Application) : MBBaseViewModel(application) {
}
