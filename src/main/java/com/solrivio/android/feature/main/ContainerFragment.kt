/*
 * Hosts one tab's navigation stack in the child fragment manager. The arguments carry a
 * FragmentType ordinal, and the matching root fragment is placed in R.id.container when the
 * activity is first created. Later screens go through openFragment, which pushes onto the child
 * back stack, while popFragment and cleanStack unwind it. currentFragment tracks what the
 * container shows and is updated both by openFragment and by a back-stack listener.
 */
package com.solrivio.android.feature.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.solrivio.android.R
import com.solrivio.android.feature.chat.list.ChatListFragment
import com.solrivio.android.feature.map.MapFragment
import com.solrivio.android.feature.profile.ProfileFragment
import com.solrivio.android.feature.profile.world.WorldProfileFragment

class ContainerFragment : BaseFragment() {

    /**
     * Maps each tab kind to a factory for its root fragment; NONE yields null, so no root is
     * opened.
     */
    enum class FragmentType {
        MAP {
            override fun getInstance(): Fragment? {
                return MapFragment.newInstance()
            }
        },

        CHAT {
            override fun getInstance(): Fragment? {
                return ChatListFragment.newInstance()
            }
        },

        WORLD {
            override fun getInstance(): Fragment? {
                return WorldProfileFragment.newInstance()
            }
        },

        PROFILE {
            override fun getInstance(): Fragment? {
                return ProfileFragment.newInstance(false)
            }
        },

        NONE {
            override fun getInstance(): Fragment? {
                return null
            }
        };

        abstract fun getInstance(): Fragment?
    }

    val fragmentStackSize: Int
        get() = childFragmentManager.backStackEntryCount

    /**
     * Read lazily, so requireArguments throws if the fragment has no arguments; the value is an
     * enum ordinal, and the default 0 means MAP.
     */
    private val fragmentType: Int by lazy { requireArguments().getInt(EXTRA_FRAGMENT_TYPE, 0) }

    var currentFragment: Fragment? = null
        private set

    private var fragmentContainer: View? = null

    companion object {
        private const val EXTRA_FRAGMENT_TYPE = "fragmentType"

        fun newInstance(fragmentType: FragmentType): ContainerFragment {
            val bundle = Bundle()
            bundle.putInt(EXTRA_FRAGMENT_TYPE, fragmentType.ordinal)

            val fragment = ContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentContainer = inflater.inflate(R.layout.fragment_container, container, false)
        // Pops change the visible child without going through openFragment, so this listener
        // re-reads the container to keep currentFragment correct.
        childFragmentManager.addOnBackStackChangedListener {
            currentFragment = childFragmentManager.findFragmentById(R.id.container)
        }

        return fragmentContainer
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentFragment = childFragmentManager.findFragmentById(R.id.container)

        // After recreation the child manager has already restored its fragments, so the root is
        // added only when the container is empty.
        if (currentFragment == null) {
            getFragmentByType(FragmentType.values()[fragmentType])?.let {
                openFragment(it)
            }
        }
    }

    fun openFragment(fragment: Fragment, addToStack: Boolean = true) {
        if (!isAdded) return

        // The first fragment opened is never added to the back stack, so popping cannot empty the
        // container; for example, a root followed by one push gives a stack size of 1.
        val alreadyOpenedFragment = currentFragment != null
        currentFragment = fragment

        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(R.id.container, fragment)
            if (alreadyOpenedFragment && addToStack) addToBackStack(null)
            commit()
        }
        // Runs the commit at once, so the new fragment is in place when this returns.
        childFragmentManager.executePendingTransactions()
    }

    private fun getFragmentByType(type: FragmentType, args: Bundle? = null): Fragment? {
        val fragment = type.getInstance()

        if (args != null && fragment != null) {
            fragment.arguments = args
        }

        return fragment
    }

    fun popFragment(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
            return true
        }

        return false
    }

    fun cleanStack() {
        // Pops one entry per pass until the count is 0, leaving only the root.
        while (popFragment()) { }
    }
}
