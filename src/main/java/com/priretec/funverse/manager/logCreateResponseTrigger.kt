/*
 * Shows a fixed info toast noting that service.createResponse was triggered.
 */
package com.priretec.funverse.manager

import unnamed.ToastHelper

private suspend fun logCreateResponseTrigger() {
    ToastHelper.i("触发service.createResponse")
}
