/*
 * Wraps a native ad in a FrameLayout and tells the registered impression listener whenever the
 * container reaches the window while visible or later becomes visible.
 */
package com.zalrevan.dzpq

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.anythink.nativead.api.NativeAd

class ATNativeAdView(context: Context) : FrameLayout(context) {
    protected fun setAttachInWindow(attachInWindow: Boolean) {
    }

    var mAdView: View? = null
    var mImpressionEventListener: NativeAd.ImpressionEventListener? = null
    var mNativeAdId = 0
    /**
     * Does nothing until mImpressionEventListener is set; nothing limits it to once, so every
     * attach or return to visible reports another impression.
     */
    private fun fireImpression() {
        if (mImpressionEventListener != null) {
            mImpressionEventListener!!.onImpression()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) {
            fireImpression()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            fireImpression()
        }
    }
}
