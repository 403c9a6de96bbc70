/*
 * Closes the club detail screen by finishing the given activity.
 */
package com.priretec.funverse.ui.club

internal fun finishClubDetail(activity: ClubDetailActivity) {
    activity.finish()
}
