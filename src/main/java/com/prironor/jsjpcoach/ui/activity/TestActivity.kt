/*
 * Toggles two views with a click on the enter view. Each click flips isLeft. When isLeft is false,
 * the click animates both the enter view and the view back to translationX 0 over 400 ms and sets
 * isLeft to true.
 */
package com.prironor.jsjpcoach.ui.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.ui.fragment.PasswordFragment

class TestActivity : BaseVMActivity<BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.enter).setOnClickListener {
            // When isLeft is true, this branch only clears the flag; nothing moves.
            if (isLeft) {
                isLeft = false
            } else {
                // Both animators target 0 and run for the same 400 ms, so the two views return
                // together.
                val enterAnim =
                    ObjectAnimator.ofFloat(findViewById<AppCompatTextView>(R.id.enter), "translationX", 0f)
                enterAnim.duration = 400
                enterAnim.start()

                val viewAnim =
                    ObjectAnimator.ofFloat(findViewById<View>(R.id.view), "translationX", 0f)
                viewAnim.duration = 400
                viewAnim.start()
                isLeft = true
            }
        }

    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_test_layout
    }
    var fragment: PasswordFragment? = null
    /**
     * Starts as true, so the first click only sets it to false, and the second click runs the
     * animations.
     */
    var isLeft = true
}
