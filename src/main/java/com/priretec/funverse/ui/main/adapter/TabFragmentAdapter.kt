/*
 * Tab names that the fragment adapter matches against tabName, plus the argument key TAB_NAME.
 */
package com.priretec.funverse.ui.main.adapter

const val TAB_NAME = "tabName"
const val TAB_HOME = "home"

const val TAB_DEVICE = "device"

const val TAB_CLUB = "club"

const val TAB_MESSAGE = "message"

const val TAB_ME = "me"

const val TAB_WEB = "web"
