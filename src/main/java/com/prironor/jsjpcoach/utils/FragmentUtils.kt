/*
 * Shows, hides, finds and removes fragments in a given FragmentManager, tagging them by class name
 * unless another tag is given. Transactions use commitAllowingStateLoss, so they still run after
 * the state has been saved, but the change can be lost if that state is restored.
 */
package com.prironor.jsjpcoach.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Fragment 的显示、隐藏、查找与移除
 */
class FragmentUtils(activity: FragmentActivity) {

    fun showHideFragment(manager: FragmentManager, showFragment: Fragment, hideFragment: Fragment?) {
        if (showFragment === hideFragment) return
        val transaction = manager.beginTransaction().show(showFragment)
        if (hideFragment != null) transaction.hide(hideFragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 按类名（或给定的 tag）查找已添加的 Fragment
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> findStackFragment(fragmentClass: Class<T>, toFragmentTag: String?, manager: FragmentManager): T? {
        return manager.findFragmentByTag(toFragmentTag ?: fragmentClass.name) as T?
    }

    fun removeFragment(manager: FragmentManager, fragmentClass: Class<out Fragment>) {
        val fragment = manager.findFragmentByTag(fragmentClass.name) ?: return
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
