/*
 * Uses the base view model behaviour with nothing added.
 */
package com.priretec.funverse.ui.collect

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

class CollectViewModel(application: Application) : MBBaseViewModel(application)
