/*
 * Wraps the single type string sent as a request's thinking setting.
 */
package com.priretec.funverse.manager

data class VolcThinkingConfig(val type: String)
