/*
 * Bottom sheet that shows one map user's photo, name, feeling and strain. Which buttons appear
 * depends on whether the user's id matches the "id" preference. The constructor provides the user
 * and the listener. showUser fills the layout, and each button passes its action to a
 * PreDetailDialogListener callback.
 */
package com.solrivio.android.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrivio.android.R
import com.solrivio.android.feature.checkin.FeelingApp
import com.solrivio.android.feature.map.PreDetailDialogListener
import com.solrivio.android.util.CropCircleTransformation
import com.solrivio.domain.entity.UserMap
import com.solrivio.happypref.pref.SolriVioPref

import kotlinx.android.synthetic.main.view_user_bottom_sheet_dialog.view.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserPreDetailBottomSheetDialog(
    val userMap: UserMap,
    val listener: PreDetailDialogListener
) : BottomSheetDialogFragment(), KoinComponent {

    /**
     * Koin resolves this lazily, on the first checkIsMyUser call.
     */
    private val pref: SolriVioPref by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_user_bottom_sheet_dialog, container, false)
    }

    /**
     * This runs after onCreateView has returned the layout, so requireView() succeeds here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showUser()
    }

    private fun showUser() {
        // Shows the test_user drawable while the photo loads and when loading fails.
        Glide.with(requireContext()).load(userMap.photo)
            .error(R.drawable.test_user).placeholder(R.drawable.test_user)
            .bitmapTransform(CropCircleTransformation(requireContext(), 4))
            .into(requireView().imgUser)
        requireView().txtHeader.text = userMap.name
        requireView().imgFeeling.setImageResource(
            FeelingApp.FeelingtType.getFeelingImg(userMap.jointType))

        // Uses INVISIBLE so the strain icon keeps its space when the strain type is empty.
        requireView().imgStrain.visibility = if (userMap.strainngType.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        requireView().txtFeeling.text = userMap.jointType.capitalize()
        requireView().txtStrain.text = userMap.strainngType.capitalize()

        // The owner sees delete, check-in and txtCheckin, and everyone else sees chat. Each of
        // these lines reads the preference again.
        requireView().btnDeleteCheckIn.visibility = if (checkIsMyUser(userMap.id)) View.VISIBLE else View.GONE

        requireView().btnCheckIn.visibility = if (checkIsMyUser(userMap.id)) View.VISIBLE else View.GONE
        requireView().btnChat.visibility = if (!checkIsMyUser(userMap.id)) View.VISIBLE else View.GONE
        requireView().txtCheckin.visibility = if (!checkIsMyUser(userMap.id)) View.GONE else View.VISIBLE

            requireView().btnDeleteCheckIn.setOnClickListener {
            listener.deleteCheckIn(userMap.pinId)
        }

        requireView().btnChat.setOnClickListener {
            listener.startChat(userMap)
        }

        requireView().btnCheckIn.setOnClickListener {
            listener.startCheckIn(true)
        }

        // Dismisses the sheet first, then passes the user to the listener.
        requireView().imgUser.setOnClickListener{
            dismiss()
            listener.openUserProfile(userMap)
        }
    }

    /**
     * A missing "id" key makes the stored value fall back to the empty default.
     */
    private fun checkIsMyUser(userId: String): Boolean {
        return pref.getString("id", "") == userId
    }
}
