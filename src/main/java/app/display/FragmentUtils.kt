/*
 * Adds fragments and dialog fragments through a FragmentManager transaction that is committed at
 * once, optionally onto the back stack under the given tag. replaceFragment sets animations only
 * when one of them is non-zero, then passes the transaction to commitFragment. The FragmentUtils
 * object forwards to the top-level function for callers that call it as a member.
 */
package app.display

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * コンテナにフラグメントを配置してコミットするユーティリティ。
 */
fun replaceFragment(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    containerViewId: Int,
    tag: String?,
    addToBackStack: Boolean,
    enterAnim: Int,
    exitAnim: Int
) {
    val transaction = fragmentManager.beginTransaction()
    if (enterAnim != 0 || exitAnim != 0) {
        // enterAnim plays when the fragment is added and exitAnim when the back stack pops it; the
        // exit and pop-enter slots are 0, meaning no animation.
        transaction.setCustomAnimations(
            enterAnim,
            0,
            0,
            exitAnim
        )
    }
    // add leaves any fragment already in the container in place and layers the new one over it.
    transaction.add(containerViewId, fragment, tag)

    commitFragment(transaction, addToBackStack, tag)
}

private fun commitFragment(
    transaction: FragmentTransaction,
    addToBackStack: Boolean,
    tag: String?
) {
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    // commit is asynchronous; the fragment is attached when the manager runs its pending
    // transactions.
    transaction.commit()
}

/**
 * DialogFragment をシンプルに表示するための拡張関数。
 */
fun Fragment.showDialog(
    dialogFragment: DialogFragment,
    tag: String?,
    addToBackStack: Boolean = false
) {
    // Does nothing when this fragment is not attached to an activity.
    val fragmentManager = activity?.supportFragmentManager ?: return
    val transaction = fragmentManager.beginTransaction() ?: return
    transaction.add(dialogFragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}

/**
 * The functions above as members, for the callers that call them on FragmentUtils.
 */
object FragmentUtils {
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String?,
        addToBackStack: Boolean,
        enterAnim: Int,
        exitAnim: Int
    ) = app.display.replaceFragment(fragmentManager, fragment, containerViewId, tag, addToBackStack, enterAnim, exitAnim)
}
