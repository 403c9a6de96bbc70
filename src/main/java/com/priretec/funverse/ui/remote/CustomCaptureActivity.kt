package com.priretec.funverse.ui.remote

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * 扫描邀请二维码（RemoteControlActivity 的“扫一扫”经 IntentIntegrator.setCaptureActivity 打开）。
 * The library's CaptureActivity does the scanning and returns the result; this subclass exists so
 * the scanner follows the orientation lock that the caller asks for instead of the library
 * activity's fixed landscape declaration.
 */
class CustomCaptureActivity : CaptureActivity()
