/*
 * Exercises editing the profile from settings. openEdit waits until the edit screen's view model
 * holds the user, and choosePhoto opens the photo dialog and picks camera or gallery. Results are
 * checked on the backend user record and on the profile fragment inside Main. Photo picks are
 * answered through the started-for-result intent, using a temp file whose unique text gives bytes
 * to compare with the uploaded file.
 */
package com.solrivio.android.settings

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrivio.AppRule
import com.solrivio.android.R
import com.solrivio.android.feature.editprofile.EditProfileActivity
import com.solrivio.android.feature.profile.ProfileFragment
import com.solrivio.userInfoOffline
import com.solrivio.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.UUID

/** J20: edit profile from settings, name and/or photo, shown on the profile. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @get:Rule
    val app = AppRule()

    /** Edit profile from [settings], once it shows the stored user. */
    private fun openEdit(settings: Activity): EditProfileActivity {
        click(settings, R.id.btnEditProfile)
        val edit = launch<EditProfileActivity>(next(settings))
        // The fields fill only after the user info arrives, so name checks made earlier would
        // race.
        waitUntil { edit.viewModel.userInfoLiveData.value != null }
        return edit
    }

    private fun name(edit: Activity) = edit.findViewById<EditText>(R.id.edtName).text.toString()

    /** Taps the photo and picks [which] (0 camera, 1 gallery) in the dialog. */
    private fun choosePhoto(edit: Activity, which: Int) {
        click(edit, R.id.imgUser)
        // The dialog appears asynchronously. Its item at position which is then clicked, passing
        // the same value as the id.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, which, which.toLong())
    }

    /**
     * Each temp file gets unique content, so the upload comparison can't match an older file.
     */
    private fun image() = File.createTempFile("pick", ".jpg").apply { writeText("image-${UUID.randomUUID()}") }

    /**
     * The profile fragment sits one level down, in the child managers of Main's fragments, and
     * single() requires exactly one.
     */
    private fun profile(s: Session) = s.main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<ProfileFragment>().single()

    @Test
    fun nameAndGalleryPhotoAreUploadedAndShownOnTheProfile() {
        val s = Session()
        val edit = openEdit(s.openSettings())
        assertEquals(s.name, name(edit))
        val confirm = edit.findViewById<View>(R.id.btnConfirm)
        type(edit, R.id.edtName, "Neo")
        // The name Neo disables confirm, and Neon Rider enables it again.
        waitUntil { !confirm.isEnabled }
        type(edit, R.id.edtName, "Neon Rider")
        waitUntil { confirm.isEnabled }

        choosePhoto(edit, 1)
        // Picking the gallery first asks for permissions. The test grants them in the shadow and
        // then calls the result callback itself, with every permission granted.
        val asked = shadowOf(edit).lastRequestedPermission
        shadowOf(edit.application).grantPermissions(*asked.requestedPermissions)
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val pick = shadowOf(edit).nextStartedActivityForResult
        // Once permission is granted a GET_CONTENT pick starts, and its answer carries a file URI
        // to the image.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = image()
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        click(edit, R.id.btnConfirm)
        waitUntil { edit.isFinishing }

        val user = s.serverUser()
        assertEquals("Neon Rider", user.getString("firstName"))
        // The photo URL stored on the server must serve the same bytes that were picked.
        assertArrayEquals(image.readBytes(), URL(user.getString("photo")).readBytes())
        waitUntil { s.main.findViewById<TextView>(R.id.txtUserName).text.toString() == "Neon Rider" }
        // The profile's view model holds the new photo URL.
        assertEquals(user.getString("photo"), profile(s).mainViewModel.profileInfoLiveData.value!!.photo)
    }

    @Test
    fun cameraPhotoIsUploadedWithTheNameKept() {
        val s = Session()
        val edit = openEdit(s.openSettings())
        // The permissions are granted beforehand, so choosing the camera starts the capture intent
        // at once.
        shadowOf(edit.application).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE)
        choosePhoto(edit, 0)
        val shot = shadowOf(edit).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val bytes = image().readBytes()
        // The camera is simulated by writing the bytes to the path named in EXTRA_OUTPUT. The
        // result carries no data, because the picture lives in that file.
        File(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(bytes)
        shadowOf(edit).receiveResult(shot.intent, Activity.RESULT_OK, null)
        click(edit, R.id.btnConfirm)
        waitUntil { edit.isFinishing }

        val user = s.serverUser()
        assertEquals(s.name, user.getString("firstName"))
        assertArrayEquals(bytes, URL(user.getString("photo")).readBytes())
    }

    @Test
    fun unchangedConfirmClosesAndANameOnlyEditKeepsThePhotoAndIsShownWhenReopened() {
        val s = Session()
        val photo = "http://127.0.0.1:8123/files-service/files/f-kept"
        // A photo is set on the server first, so the name-only edit can show that it is kept.
        http("PUT", "/auth-service/user/${s.id}", s.token, JSONObject().put("photo", photo).toString())
        val settings = s.openSettings()
        var edit = openEdit(settings)
        val updatedAt = s.serverUser().getString("updatedAt")
        click(edit, R.id.btnConfirm)
        waitUntil { edit.isFinishing }
        // An unchanged updatedAt shows that confirming an untouched form sent no update.
        assertEquals(updatedAt, s.serverUser().getString("updatedAt"))

        edit = openEdit(settings)
        type(edit, R.id.edtName, "Trinity")
        click(edit, R.id.btnConfirm)
        waitUntil { edit.isFinishing }
        waitUntil { s.main.findViewById<TextView>(R.id.txtUserName).text.toString() == "Trinity" }
        // The name-only edit left the stored photo URL in place.
        assertEquals(photo, profile(s).mainViewModel.profileInfoLiveData.value!!.photo)
        // Reopening shows the new name, so the screen reads the updated user.
        assertEquals("Trinity", name(openEdit(settings)))
    }

    @Test
    fun aUserInfoThatCannotBeFetchedSaysSoAndTheScreenStays() {
        val settings = Session().openSettings()
        // Called after settings opens and before the edit screen launches, so only the edit
        // screen's fetch fails.
        userInfoOffline()
        click(settings, R.id.btnEditProfile)
        val edit = launch<EditProfileActivity>(next(settings))
        // The generic error toast appears and the screen stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == edit.getString(R.string.error_generic) }
        assertFalse(edit.isFinishing)
    }
}
