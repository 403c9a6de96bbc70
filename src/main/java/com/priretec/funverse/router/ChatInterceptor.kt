/*
 * Runs a chat action only after real-name verification and a server chat-permission check pass.
 * The isChecking flag makes overlapping calls return early, and each completion or error path
 * calls release() so later calls can run. When the global config turns verification off, only the
 * permission check runs. Otherwise the stored ID-card status decides whether to go on, show the
 * verification dialog or stop. A submitted verification must also pass an age check before the
 * action runs.
 */
package com.priretec.funverse.router

import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.idcrad.RealNameAuthDialog
import com.priretec.funverse.ui.idcrad.UnRealAuthDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ChatInterceptor {

    /**
     * Shared by every caller because the object is a singleton; it is set before any request
     * starts and cleared only through release().
     */
    private var isChecking = false

    /**
     * 检查聊天权限
     * @param needCheckChat 是否需要检查聊天权限（默认true）
     * @param action 验证成功后要执行的操作
     */
    fun checkChat(
        needCheckChat: Boolean = true,
        action: () -> Unit
    ) {
        // A call made while another check is pending returns silently, and its action is dropped,
        // not queued.
        if (isChecking) return
        isChecking = true
        fun release() {
            isChecking = false
        }

        /** 全局配置 id_auth_status 不为 1 时跳过实名认证 */
        if (DataStoreManager.globalConfig.id_auth_status != 1) {
            //跳过实名认证，直接验证聊天权限
            if (needCheckChat) {
                Request.checkChat().request(onError = {
                    release()
                }) {
                    release()
                    action()
                }
            } else {
                release()
                action()
            }
            return
        }
        // 先查询身份证认证信息
        Request.ocrIDCardInfo().request(onError = {
            release()
        }) { bean ->
            when (bean?.idcard_status) {
                // When needCheckChat is false the action runs at once without asking the server.
                2 -> {
                    //如果实名认证通过了，则验证聊天权限
                    if (needCheckChat) {
                        Request.checkChat().request(onError = {
                            release()
                        }) {
                            release()
                            action()
                        }
                    } else {
                        release()
                        action()
                    }
                }

                // Status 0 or 3 shows the verification dialog, and the lock stays held until the
                // submitted verification finishes. A dialog that closes unsubmitted (its screen
                // destroyed or recreated) releases it.
                0, 3 -> {
                    //如果没有实名认证，则弹出实名认证弹窗
                    val dialog = RealNameAuthDialog.newInstance()
                    var submitted = false
                    dialog.dismissDialog = { if (!submitted) release() }
                    dialog.setSubmitBlock { authName, _, idCardNumber ->
                        submitted = true
                        Request.authIDCard(authName, idCardNumber).request(onError = {
                            release()
                        }) { idCardInfo ->
                            if (idCardInfo == null) {
                                // A null verification result ends the flow without running the
                                // action.
                                release()
                                return@request
                            }
                            if (idCardInfo.idcard_status == 2) {
                                // A verified user under 18 sees UnRealAuthDialog instead, and the
                                // action never runs.
                                if (!isAdult(idCardInfo.idcard_birth_date)) {
                                    release()
                                    UnRealAuthDialog.newInstance().show()
                                } else {
                                    if (needCheckChat) {
                                        Request.checkChat().request(onError = {
                                            release()
                                        }) {
                                            release()
                                            action()
                                        }
                                    } else {
                                        release()
                                        action()
                                    }
                                }
                            } else {
                                release()
                            }
                        }
                    }.show()
                }
                else -> {
                    // Any other status, including a null bean, only releases the lock.
                    release()
                }
            }
        }
    }

    /**
     * Adds 18 years to the parsed birth date and returns true unless that moment lies after now. A
     * birthday falling tomorrow gives false, while one that fell yesterday gives true. Null, empty
     * or unparsable strings give false.
     */
    private fun isAdult(birthDateString: String?): Boolean {
        if (birthDateString.isNullOrEmpty()) return false

        return try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead
            // of failing. Only an exception or a null parse result gives false.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val birthDate = sdf.parse(birthDateString) ?: return false

            val calendar = Calendar.getInstance().apply {
                time = birthDate
                add(Calendar.YEAR, 18) // 加上18年
            }

            // 如果 18 周岁生日在当前日期之前或等于今天，则已成年
            !calendar.time.after(Date())
        } catch (_: Exception) {
            false
        }
    }
}
