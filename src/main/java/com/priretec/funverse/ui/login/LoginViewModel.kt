package com.priretec.funverse.ui.login

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

/**
 * Adds no behaviour and only passes the Application to MBBaseViewModel.
 */
class LoginViewModel(application: Application) : MBBaseViewModel(application)
