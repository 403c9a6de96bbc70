package com.priretec.funverse.ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The dialog's arguments bundle, created empty on first use, so a setter called before show()
 * can store its value where initView reads it.
 */
fun DialogFragment.getDialogArgument(): Bundle = arguments ?: Bundle().also { arguments = it }
