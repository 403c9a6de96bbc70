package com.priretec.funverse.ui.chat

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

/**
 * Adds no members. All behaviour comes from MBBaseViewModel.
 */
class ChatViewModel(application: Application) : MBBaseViewModel(application)
