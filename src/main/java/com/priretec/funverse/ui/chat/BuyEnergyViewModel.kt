/*
 * Adds nothing to MBBaseViewModel; the buy-energy activity passes it into its requests.
 */
package com.priretec.funverse.ui.chat

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

class BuyEnergyViewModel(application: Application) : MBBaseViewModel(application)
