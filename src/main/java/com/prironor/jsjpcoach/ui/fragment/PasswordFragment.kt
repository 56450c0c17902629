package com.prironor.jsjpcoach.ui.fragment

import android.os.Bundle
import android.view.animation.Animation
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.ui.base.fragment.BaseFragment
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Use the [PasswordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PasswordFragment : BaseFragment<BaseViewModel>() {

    private var text: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // text stays null when no arguments were set or ARG_PARAM1 is absent.
            text = it.getString(ARG_PARAM1)
        }
    }


    /**
     * Returning null supplies no custom Animation for this fragment's enter or exit transitions.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.frg_password_layout

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @param text Text stored in the arguments.
         * @param param2 Not stored.
         * @return A new instance of fragment PasswordFragment.
         */
        @JvmStatic
        fun newInstance(text: String, param2: String) =
            PasswordFragment().apply {
                 // Only text goes into the bundle, so after recreation onCreate restores it from
                 // ARG_PARAM1.
                 arguments = Bundle().apply {
                     putString(ARG_PARAM1, text)
                 }
            }
    }
}
