/*
 * A FrameLayout that switches between four tab fragments, each a ContainerFragment, in the host
 * FragmentActivity's support fragment manager. setCurrentFragment detaches the shown tab and then
 * attaches or creates the target. Each tab is tagged by view id and position, so its fragment and
 * inner stack survive switches. The selected position is stored in SavedState, restoring it
 * selects that tab again, and an optional listener receives each selected position.
 */
package com.solrivio.android.feature.main

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.customview.view.AbsSavedState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class ContainerHomeView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Lazy, so the context is cast only on the first switch; it must be a FragmentActivity or the
   * cast throws.
   */
  private val fragmentManager: FragmentManager by lazy { (context as FragmentActivity).supportFragmentManager }

  var currentFragment: ContainerFragment? = null
    private set

  var currentPosition: Int = 0
    private set

  private var listener: ((Int) -> Unit)? = null

  /**
   * Positions 0 to 3 map to MAP, CHAT, WORLD and PROFILE; any other position gives null, and
   * setCurrentFragment then adds nothing.
   */
  fun getItem(position: Int): Fragment? {
    return when (position) {
      0 -> ContainerFragment.newInstance(ContainerFragment.FragmentType.MAP)
      1 -> ContainerFragment.newInstance(ContainerFragment.FragmentType.CHAT)
      2 -> ContainerFragment.newInstance(ContainerFragment.FragmentType.WORLD)
      3 -> ContainerFragment.newInstance(ContainerFragment.FragmentType.PROFILE)
      else -> null
    }
  }

  fun setCurrentFragment(position: Int) {
    val fragmentTransaction = fragmentManager.beginTransaction()

    currentFragment?.let {
      fragmentTransaction.detach(it)
    }

    // The tag joins this view's id and the position; for example, id 5 and position 2 give
    // android:switcher:5:2, so the same tab is found again later.
    val name = makeFragmentName(id, position)
    var fragment: Fragment? = fragmentManager.findFragmentByTag(name)

    if (fragment != null) {
      fragmentTransaction.attach(fragment)
    } else {
      fragment = getItem(position)

      fragment?.let {
        fragmentTransaction.add(id, it, name)
      }
    }

    // If no fragment exists for the position, currentFragment becomes null and the next switch has
    // nothing to detach.
    currentFragment = fragment as? ContainerFragment
    currentPosition = position

    // Commits synchronously even if state was already saved, so the switch is applied before the
    // listener runs.
    fragmentTransaction.commitNowAllowingStateLoss()

    listener?.invoke(position)
  }

  fun setOnChangeListener(onChangeListener: ((position: Int) -> Unit)?) {
    this.listener = onChangeListener
  }

  override fun onSaveInstanceState(): Parcelable? {
    val superState = super.onSaveInstanceState()
    if (superState == null) {
      return superState
    }

    val savedState = SavedState(superState)
    savedState.position = currentPosition

    return savedState
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state !is SavedState) {
      super.onRestoreInstanceState(state)
      return
    }
    super.onRestoreInstanceState(state.superState)
    currentPosition = state.position
    // If the fragment manager restored the tagged fragment, it is reattached here rather than
    // created again.
    setCurrentFragment(currentPosition)
  }

  private fun makeFragmentName(viewId: Int, id: Int): String {
    return "android:switcher:$viewId:$id"
  }

  class SavedState : AbsSavedState {
    var position: Int = 0
    lateinit var loader: ClassLoader

    constructor(superState: Parcelable) : super(superState)

    constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
      // Falls back to this class's loader when none is passed; position is read after the super
      // state, in the same order writeToParcel writes it.
      val classLoader = loader ?: javaClass.classLoader
      position = parcel.readInt()
      if (classLoader != null) this.loader = classLoader
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeInt(position)
    }

    override fun toString(): String {
      return "ContainerHomeView.SavedState{${Integer.toHexString(System.identityHashCode(this))} position=$position}"
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<SavedState> =
        object : Parcelable.ClassLoaderCreator<SavedState> {
          override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
            return SavedState(parcel, loader)
          }

          override fun createFromParcel(parcel: Parcel): SavedState {
            return SavedState(parcel, null)
          }

          override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
