/*
 * Has no members of its own; all behaviour comes from MBBaseViewModel.
 */
package com.priretec.funverse.ui.notice

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

class NoticeViewModel(application: Application) : MBBaseViewModel(application) {
}
