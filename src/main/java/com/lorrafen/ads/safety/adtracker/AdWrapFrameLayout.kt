/*
 * Frame layout that publishes two streams: single taps in its touch input, and its size paired
 * with the display cutout's safe insets. Each touch event first goes to a gesture detector, whose
 * listener forwards only single-tap-up events to clickSubject, and then goes through normal
 * dispatch. Size comes from onSizeChanged. Insets come from a listener installed when the view is
 * attached.
 */
package com.lorrafen.ads.safety.adtracker

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class AdWrapFrameLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val clickSubject = PublishSubject.create<MotionEvent>()
    val clickObservable: Observable<MotionEvent> = clickSubject

    private val gestureDetector = GestureDetectorCompat(context, ClickGestureListener {
        clickSubject.onNext(it)
    })

    private val insetsSubject = BehaviorSubject.createDefault(Rect())
    /**
     * Has no initial value, so sizeObservable stays silent until the first onSizeChanged, while
     * insets start as an empty Rect.
     */
    private val sizeSubject = BehaviorSubject.create<Size>()

    /**
     * Each access builds a new combined observable, which emits again whenever either the size or
     * the insets change.
     */
    val sizeObservable: Observable<Pair<Size, Rect>>
        get() {
            return Observable.combineLatest(sizeSubject, insetsSubject) {
                size, insets -> size to insets
            }
        }

    /**
     * Returns true whatever the children return, so this view keeps receiving the rest of every
     * gesture. The detector sees each event before the children do.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Insets are pushed only when a cutout is present; otherwise the subject keeps its last
        // value. The insets are returned as received.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            insets.displayCutout?.let {
                insetsSubject.onNext(Rect(it.safeInsetLeft, it.safeInsetTop, it.safeInsetRight, it.safeInsetBottom))
            }

            insets
        }
    }

    override fun onSizeChanged(width: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, h, oldw, oldh)
        sizeSubject.onNext(Size(width, h))
    }

    private class ClickGestureListener(
        private val onClick: (MotionEvent) -> Unit
    ) : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent) = Unit

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick(e)
            return true
        }

        /**
         * The detector still reports the tap via onSingleTapUp, and dispatchTouchEvent ignores
         * these return values.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) = Unit
    }

}
