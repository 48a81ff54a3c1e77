package com.solrivio.android.map

import android.view.View
import android.widget.TextView
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.place.PlaceActivity
import com.solrivio.waitUntil
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaceJobTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun explore() {
        signUp()
        for (id in listOf("p1", "p4")) {
            val p = Robolectric.buildActivity(PlaceActivity::class.java, PlaceActivity.launchIntent(org.robolectric.RuntimeEnvironment.getApplication(), id)).setup().get()
            waitUntil { p.findViewById<TextView>(R.id.txtName).text.isNotEmpty() }
            waitUntil { true }
            for (r in listOf(R.id.txtName, R.id.txtCountCheckin, R.id.txtAddress, R.id.txtTime, R.id.txtPhone, R.id.txtSite, R.id.txtEmail, R.id.btnChat)) {
                val v = p.findViewById<TextView>(r)
                println("$id ${p.resources.getResourceEntryName(r)} '${v.text}' vis=${(v.parent as View).visibility} self=${v.visibility}")
            }
            for (r in listOf(R.id.layoutPhone, R.id.layoutSite, R.id.layoutEmail, R.id.btnChat)) {
                p.findViewById<View>(r).performClick()
                println("click ${p.resources.getResourceEntryName(r)} -> ${shadowOf(p).nextStartedActivity}")
            }
        }
    }
}
