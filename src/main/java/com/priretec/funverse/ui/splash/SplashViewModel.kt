/*
 * Empty view model that fills SplashActivity's base-class type parameter.
 */
package com.priretec.funverse.ui.splash

import android.app.Application

import com.priretec.funverse.base.MBBaseViewModel

class SplashViewModel(application: Application) : MBBaseViewModel(application)
