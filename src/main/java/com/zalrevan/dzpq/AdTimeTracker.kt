/*
 * Process-wide timestamps of the last splash start and ad show, read by the resume check.
 */
package com.zalrevan.dzpq

import java.util.Date

object AdTimeTracker {
    var lastLoadAt: Date? = null;
    var lastShowAd: Date? = null;
}
