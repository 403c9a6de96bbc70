package com.priretec.funverse.ui.club

import android.app.Application
import com.priretec.funverse.ui.main.tab.TabViewModel

/**
 * 俱乐部 ViewModel
 *
 * Shared by the club tab (ClubFragment) and the moment detail page (ClubDetailActivity); both pass
 * it to request, so its loading dialog and page events serve their requests. It adds nothing to
 * TabViewModel.
 */
class ClubViewModel(application: Application) : TabViewModel(application) {
}
