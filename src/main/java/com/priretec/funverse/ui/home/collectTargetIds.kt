/*
 * Scrolls the fragment to each non-null id the view model's flow emits.
 */
package com.priretec.funverse.ui.home

suspend fun collectTargetIds(fragment: HomeMainFragment) {
    fragment.viewModel.targetIdNumber.collect { id ->
        id?.let { fragment.scrollToRobot(it) }
    }
}
