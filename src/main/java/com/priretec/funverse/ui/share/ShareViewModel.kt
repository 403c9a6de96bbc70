/*
 * Both share activities use this view model, which adds nothing to MBBaseViewModel.
 */
package com.priretec.funverse.ui.share

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

class ShareViewModel(application: Application) : MBBaseViewModel(application)
