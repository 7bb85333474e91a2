package com.jallenia.webbrowse.swipebackfragment

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Holds an activity's content. With the gesture on, dragging the content from the left edge past a
 * third of the width (or flinging it right) slides it out and finishes the activity.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {
    private var enableGesture = true
    private var activity: Activity? = null
    private var contentView: View? = null

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = false

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            contentView?.let { dragHelper.captureChildView(it, pointerId) }
        }

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = left.coerceIn(0, width)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val out = releasedChild.left > width / 3 || xvel > dragHelper.minVelocity * 10
            dragHelper.settleCapturedViewAt(if (out) width else 0, 0)
            invalidate()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (left >= width) activity?.finish()
        }
    })

    init {
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
    }

    fun setEnableGesture(enable: Boolean) {
        enableGesture = enable
    }

    /** Moves the activity's content view into this layout. */
    fun attachToActivity(activity: Activity) {
        this.activity = activity
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val child = content.getChildAt(0)
        content.removeView(child)
        addView(child)
        contentView = child
        content.addView(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableGesture) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
