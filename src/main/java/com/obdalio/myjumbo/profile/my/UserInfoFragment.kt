/*
 * Base for screens that inflate a layout chosen by the subclass and, on first creation, fill it
 * with child fragments built from a UserProfile passed in the arguments. onViewCreated resets the
 * children tracker, reads EXTRA_USER_PROFILE, and hands the profile with one open transaction to
 * replaceChildrenFragments, committing afterwards.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.obdalio.base.core.leakprevention.ChildrenFragments
import com.obdalio.base.core.leakprevention.FragmentLifeCycleAwareChildrenList
import com.obdalio.services.account.user.UserProfile
import java.util.ArrayList

abstract class UserInfoFragment : Fragment() {

    protected var children: ChildrenFragments by FragmentLifeCycleAwareChildrenList()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(layoutId, container, false)

    abstract val layoutId: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recreated empty each time the view is created.
        children = ChildrenFragments(parentFragmentManager, ArrayList())

        // Children are added only when savedInstanceState is null; a missing profile argument adds
        // nothing.
        if (savedInstanceState == null) {
            val userProfile = arguments?.getParcelable<UserProfile>(EXTRA_USER_PROFILE)

            userProfile?.let {
                populateUserInfo(it)
            }
        }
    }

    private fun populateUserInfo(userProfile: UserProfile) {
        // Uses parentFragmentManager rather than childFragmentManager, so the added fragments sit
        // beside this one.
        parentFragmentManager.beginTransaction()
                .apply {
                    replaceChildrenFragments(userProfile, this)
                }
                .commit()
    }

    /**
     * Implementations add their operations to the given transaction without committing it;
     * populateUserInfo commits once afterwards.
     */
    abstract fun replaceChildrenFragments(userProfile: UserProfile, fragmentTransaction: FragmentTransaction)

    companion object {
        const val EXTRA_USER_PROFILE = "extra_user_profile"
    }
}
