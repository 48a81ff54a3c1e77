/*
 * Shows a splash layout, then after a 300 ms delay routes the user by the stored token. An empty
 * token opens the sign-in screen. Otherwise the stored id is set as the OneSignal external user id
 * and the main screen opens.
 */
package com.solrivio.android.feature.splash

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.onesignal.OneSignal
import com.solrivio.android.R
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.sign.SignActivity
import com.solrivio.happypref.pref.SolriVioPref
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {
    private val solriVioPref: SolriVioPref by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        checkHasUser()
    }

    private fun checkHasUser() {
        Handler().postDelayed({
            val accessToken = solriVioPref.getString("token", "")
            if (accessToken?.isEmpty() == true) {
                startActivity(SignActivity.launchIntent(this@SplashActivity))
            } else {
                OneSignal.setExternalUserId(solriVioPref.getString("id"))
                startActivity(MainActivity.launchIntent(this))
            }
            // Finishing in either branch drops the splash from the back stack, so pressing back
            // from the next screen does not return here.
            finish()
        }, 300)
    }
}
