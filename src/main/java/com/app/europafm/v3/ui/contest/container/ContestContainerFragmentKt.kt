@file:JvmName("ContestContainerFragmentKt")

package com.app.europafm.v3.ui.contest.container

import com.app.europafm.R

/**
 * File-private copy of the id that ContestContainerFragment.getActionId returns.
 */
private const val ACTION_ID = R.id.navigation_contest_container
