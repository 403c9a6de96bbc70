/*
 * Adds nothing to MBBaseViewModel; EnergyBalanceActivity passes it to its requests.
 */
package com.priretec.funverse.ui.chat

import android.app.Application
import com.priretec.funverse.base.MBBaseViewModel

class EnergyBalanceViewModel(application: Application) : MBBaseViewModel(application)
