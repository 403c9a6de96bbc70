/*
 * The body is empty, so calling it returns at once with no effect.
 */
package com.priretec.funverse.manager

private suspend fun getMp3Step1() {



}
