/*
 * Keeps a stack of panel fragments inside one container of a FragmentActivity and turns push and
 * pop requests into fragment transactions. Each entry records its fragment, a transition id used
 * for fragment animations and a height value. Pushing either adds a new fragment or unwinds back
 * to one already on the stack, popping removes only the top, and popAll clears everything. Around
 * these changes, updateHeightInstantly asks PanelAnimator to resize the top panel and the panels
 * beneath it, while slideEntry can move a panel vertically. Every transaction is committed
 * allowing state loss, and exceptions during transactions are printed and swallowed.
 */
package com.bytedance.sdk.empay.proguard.panel

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.android.ttcjpaysdk.base.framework.BaseFragment
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.animation.AnimationHelper
import java.util.Stack

/**
 * 基于 BaseFragment 的面板导航器，管理栈切换、转场动画以及面板高度的自适应调整。
 */
internal class FragmentNavigator(private val activity: FragmentActivity, private val containerId: Int) {
    private val backStack: Stack<Entry>
    /**
     * Holds the most recent transaction; each operation begins a fresh one and replaces this
     * before using it.
     */
    private var transaction: FragmentTransaction? = null

    init {
        backStack = Stack()
    }

    /**
     * One stack slot; fragment is set to null once the entry is removed, which drops the
     * reference.
     */
    internal class Entry(var fragment: Fragment?, private val transitionId: Int, private var height: Int) {
        fun getTransitionId(): Int {
            return this.transitionId
        }

        fun getHeight(): Int {
            return this.height
        }

        fun setHeight(height: Int) {
            this.height = height
        }
    }

    // Height difference between the given entry and the current top entry, or -1 when there is none.
    private fun calcHeightDiff(entry: Entry, transited: Boolean, pending: Boolean): Int {
        // pending swaps direction: on removal the entry is the source and the current top is the
        // destination. Heights are 470 for a BaseFragment and -1 otherwise, so two BaseFragments
        // give 470 - 470 = 0, which becomes -1; only a strictly positive difference between two
        // positive heights is kept.
        var heightDiff = -1
        if (transited && entry.fragment != null) {
            if (backStack.isNotEmpty()) {
                val from: Fragment?
                val to: Fragment?
                if (pending) {
                    from = entry.fragment
                    to = backStack.peek().fragment
                } else {
                    from = backStack.peek().fragment
                    to = entry.fragment
                }
                val fromHeight = if (from is BaseFragment) 470 else -1
                val toHeight = if (to is BaseFragment) 470 else -1
                heightDiff = if (pending) fromHeight - toHeight else toHeight - fromHeight
                if (fromHeight <= 0 || toHeight <= 0 || heightDiff <= 0) {
                    heightDiff = -1
                }
            }
        }
        return heightDiff
    }

    /**
     * 将指定 Fragment 推入栈中。
     */
    fun push(fragmentParam: Fragment?, transitionAnim: Int, height: Int) {
        // A null fragment is ignored; indexOfFragment decides between adding a new entry and
        // unwinding to an existing one.
        val fragment = fragmentParam ?: return
        val index = indexOfFragment(fragment)
        if (index == -1) {
            val entry = Entry(fragment, transitionAnim, height)
            // The panel is resized before the entry is pushed, so peekEntry inside
            // updateHeightInstantly still sees the previous top; a non-BaseFragment gives -1,
            // which means no resize.
            updateHeightInstantly(if (activity != null && (entry.fragment is BaseFragment))
                470
            else
                -1, false, transitionAnim != 0)
            try {
                if (activity != null) {
                    transaction = activity.supportFragmentManager.beginTransaction()
                    val transId: Int
                    if (entry.fragment != null) {
                        // a fragment that is not a BaseFragment fails here and is never added
                        entry.fragment as BaseFragment
                        transId = entry.getTransitionId()
                        transId.let { transaction?.let { transaction -> AnimationHelper.applyFragmentAnimations(it, transaction) } }
                    } else {
                        transId = 0
                    }
                    // Measured against the old top, which is still on the stack at this point.
                    val heightDiff = calcHeightDiff(entry, transId != 0, false)
                    entry.fragment?.let {
                        transaction?.add(containerId, it)
                    }
                    transaction?.commitAllowingStateLoss()
                    slideEntry(entry, heightDiff, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The entry is pushed whether or not the transaction above succeeded.
            backStack.push(entry)
            return
        }
        // Unwinds to an existing fragment: i runs from 1 to index, popping index - 1 entries. With
        // index 3, i = 1 removes the old top with animation and resizes the panel from the bottom,
        // i = 2 removes the next entry silently, and i = 3 shows the fragment now on top. An index
        // of 1 means the fragment is already on top, so nothing happens.
        if (index > 1) {
            var i = 1
            while (true) {
                if (i < index) {
                    val removed = popEntry()
                    if (i == 1) {
                        val height = (if (removed?.fragment is BaseFragment) 470 else -1)
                        removeEntry(removed, true)
                        updateHeightInstantly(height, true, true)
                    } else {
                        removeEntry(removed, false)
                    }
                } else if (i == index) {
                    showEntry(peekEntry())
                }

                if (i == index) {
                    break
                }

                ++i
            }
        }
        return
    }

    /**
     * 将指定 Fragment 从栈中移除。
     */
    fun pop(fragment: Fragment, animate: Boolean) {
        // Only the top fragment (index 1) can be popped; any other fragment is left in place.
        if (indexOfFragment(fragment) == 1) {
            val entry = popEntry()
            val height = (if (entry?.fragment is BaseFragment) 470 else -1)
            if (entry != null && activity != null) {
                try {
                    transaction = activity.supportFragmentManager.beginTransaction()
                    var transId = 0
                    if (animate && entry.fragment != null) {
                        // An id of -1 on the fragment falls back to the value stored as the
                        // entry's height.
                        val id = (entry.fragment as BaseFragment).transitionId
                        transId = if (id != -1) id else entry.getHeight()
                        transId.let {
                            transaction?.let { transaction ->
                                AnimationHelper.applyFragmentAnimations(it, transaction)
                            }
                        }
                    }
                    val pending = calcHeightDiff(entry, transId != 0, true)
                    slideEntry(entry, pending, true)
                    entry.fragment?.let {
                        transaction?.remove(it)
                    }
                    // Committed synchronously, unlike removeEntry, so the fragment is gone before
                    // the new top is shown.
                    transaction?.commitNowAllowingStateLoss()
                    entry.fragment = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val topEntry = peekEntry()
            if (topEntry != null) {
                showEntry(topEntry)
            }
            // The resize uses the removed entry's height and the new top fragment, and runs from
            // the bottom.
            updateHeightInstantly(height, true, animate)
        }
    }

    private fun showEntry(entry: Entry?) {
        try {
            if (entry != null && activity != null) {
                transaction = activity.supportFragmentManager.beginTransaction()
                if (entry.fragment != null) {
                    // Throws ClassCastException for a non-BaseFragment; the exception is caught,
                    // so that entry is never shown.
                    entry.fragment as BaseFragment
                    entry.getTransitionId().let {
                        transaction?.let { transaction ->
                            AnimationHelper.applyFragmentAnimations(it, transaction)
                        }
                    }
                }
                entry.fragment?.let {
                    transaction?.show(it)
                }
                transaction?.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Slides only BaseFragment panels and only over a positive distance, which is what
     * calcHeightDiff yields whenever it does not return -1.
     */
    private fun slideEntry(entry: Entry?, translateBack: Int, open: Boolean) {
        if (
            entry != null && entry.fragment is BaseFragment && translateBack > 0 && this.activity != null
        ) {
            val activity = this.activity
            this.slideInOutFragment(activity, entry.fragment as BaseFragment, entry, translateBack, open)
        }
    }

    /**
     * Calls with fromBottom true (the removal paths) run immediately; others are posted to the
     * main looper and skipped if by then the activity is no longer valid or the fragment is null.
     */
    private fun slideInOutFragment(fromActivity: FragmentActivity?, fragment: BaseFragment?, entry: Entry, height: Int, fromBottom: Boolean) {
        if (fromBottom) {
            doSlideInOutFragment(fromActivity, fragment, entry, height, fromBottom)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (fromActivity != null && CJPayDialogFactory.isActivityValid(fromActivity) && fragment != null) {
                    doSlideInOutFragment(fromActivity, fragment, entry, height, fromBottom)
                }
            }
        }
    }

    /**
     * 对指定 Fragment 执行滑入/滑出动画。
     */
    private fun doSlideInOutFragment(fromActivity: FragmentActivity?, fragment: BaseFragment?, entry: Entry, height: Int, open: Boolean) {
        // Animates translationY over 300 ms: with open true the panel moves from 0 down by height
        // dp converted to px, otherwise it moves from that offset back to 0.
        AnimationHelper.animateViewProperty(
            fragment?.panelView,
            "translationY",
            true,
            if (open) 0f else CJPayDialogFactory.dpToPxFloat(height, fromActivity),
            if (open) CJPayDialogFactory.dpToPxFloat(height, fromActivity) else 0f,
            null,
            300L
        )
    }

    /**
     * Follows the same removal steps as pop but commits asynchronously; callers have already
     * popped the entry from the stack.
     */
    private fun removeEntry(entry: Entry?, animate: Boolean) {
        try {
            if (entry != null && activity != null) {
                transaction = activity.supportFragmentManager.beginTransaction()
                var transId = 0
                if (animate && entry.fragment != null) {
                    val id = (entry.fragment as BaseFragment).transitionId
                    transId = if (id != -1) id else entry.getHeight()
                    transId.let {
                        transaction?.let { transaction ->
                            AnimationHelper.applyFragmentAnimations(it, transaction)
                        }
                    }
                }
                val pending = calcHeightDiff(entry, transId != 0, true)
                slideEntry(entry, pending, true)
                entry.fragment?.let {
                    transaction?.remove(it)
                }
                transaction?.commitAllowingStateLoss()
                entry.fragment = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every entry from the top down; only the original top animates, and the panel is
     * resized once afterwards using that top's height. Because the stack is empty by then, the
     * resize receives a null top fragment.
     */
    fun popAll(animate: Boolean) {
        val top = peekEntry()
        if (top != null) {
            val height = (if (top.fragment is BaseFragment) 470 else -1)
            while (!backStack.isEmpty()) {
                val entry = popEntry()
                if (top == entry) {
                    removeEntry(entry, animate)
                } else {
                    removeEntry(entry, false)
                }
            }
            updateHeightInstantly(height, true, animate)
        }
    }

    private fun updateHeightInstantly(
        fragmentHeight: Int,
        fromBottom: Boolean,
        animate: Boolean,
    ): Boolean {
        // Non-positive heights, such as the -1 used for non-BaseFragment entries, skip the resize
        // and return false.
        if (fragmentHeight <= 0) return false
        val topFragment = peekEntry()?.fragment
        return PanelAnimator.animatePanel(activity, topFragment as? BaseFragment, fragmentHeight, fromBottom, animate, object : PanelAnimator.PanelCallback {
            override fun onDismiss() {}

            override fun onResize(fragmentHeight: Int, panelCurHeight: Int, panelTargetHeight: Int) {
                // Runs before any animation starts; PanelAnimator passes 470 as fragmentHeight, so
                // lower panels whose measured height equals 470 dp in pixels take the target pixel
                // height.
                val iterator = backStack.iterator()
                while (iterator.hasNext()) {
                    val backEntry = iterator.next()
                    if (backEntry.fragment is BaseFragment) {
                        val panelFragment = backEntry.fragment as BaseFragment?
                        val isTop = panelFragment == topFragment
                        val panelView: View? = panelFragment?.panelView
                        // resize other panels that still have the old height
                        if (panelView != null && !isTop && panelView.measuredHeight
                            == CJPayDialogFactory.dpToPx(fragmentHeight.toFloat(), activity)
                        ) {
                            val layoutParams = panelView.layoutParams
                            layoutParams.height = panelTargetHeight
                            panelView.requestLayout()
                        }
                    }
                }
            }

            override fun onShowStart(fragmentHeight: Int, panelCurHeight: Int, panelTargetHeight: Int) {}

            override fun onShowEnd(fragmentHeight: Int, panelCurHeight: Int, panelTargetHeight: Int) {}
        })
    }

    // Position counted from the top of the stack (top is 1), or -1 when absent.
    private fun indexOfFragment(fragment: Fragment): Int {
        // Stack iterates from bottom to top, so counting down from size gives the bottom the value
        // size and the top 1; for [A, B, C] with C on top, A is 3, B is 2 and C is 1.
        var index = backStack.size
        val iterator = backStack.iterator()
        while (iterator.hasNext()) {
            val backEntry = iterator.next()
            if (fragment == backEntry.fragment) {
                return index
            }
            --index
        }
        return -1
    }

    /**
     * Returns null instead of throwing EmptyStackException when the stack is empty.
     */
    private fun peekEntry(): Entry? {
        return if (backStack.empty()) null else backStack.peek()
    }

    private fun popEntry(): Entry? {
        return if (backStack.empty()) null else backStack.pop()
    }
}
