/*
 * Holds one sign status bean for the status LiveData to publish.
 */
package com.priretec.funverse.ui.sign

import com.priretec.funverse.bean.SignStatusBean

class SignStatusWrapper(val data: SignStatusBean)
