/*
 * Declares no members of its own and only forwards the Application to MBBaseViewModel.
 */
package com.priretec.funverse.ui.chat

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

class ChatMemoryViewModel(application: Application) : MBBaseViewModel(application)
