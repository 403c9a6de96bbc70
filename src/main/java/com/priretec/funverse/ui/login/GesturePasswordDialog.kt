/*
 * Asks for the saved gesture password in a dialog. When the drawn pattern matches, it closes the
 * dialog and then calls onSuccess. A wrong pattern shows an error and keeps the dialog open for
 * another try.
 */
package com.priretec.funverse.ui.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.xmxyxl.funverse.R
import com.priretec.funverse.databinding.DialogGesturePasswordBinding
import com.priretec.funverse.manager.DataStoreManager

class GesturePasswordDialog(context: Context, val onSuccess: () -> Unit) : Dialog(context, R.style.BaseCustomDialog) {

    private lateinit var binding: DialogGesturePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGesturePasswordBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.patternLockView.setOnPatternComplete { pattern ->
            val patternStr = pattern.joinToString(",")
            // Compares comma-joined text, so [0,3,6,7] must equal the stored "0,3,6,7". No minimum
            // length is checked here.
            if (patternStr == DataStoreManager.gesturePassword) {
                dismiss()
                onSuccess()
            } else {
                binding.patternLockView.showError()
                Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
