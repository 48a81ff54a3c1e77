/*
 * Displays terms text passed in through an intent extra, with a back button that closes the
 * screen. Callers should build the intent with launchIntent so that the extra key matches what the
 * lazy property reads. The text is read once, on first access in onCreate, and a missing extra
 * leaves the text view empty.
 */
package com.solrivio.android.feature.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solrivio.android.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class TermsActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_TERMS = "terms"

        fun launchIntent(context: Context, terms: String): Intent {
            return Intent(context, TermsActivity::class.java)
                    .putExtra(EXTRA_TERMS, terms)
        }
    }

    private val terms: String? by lazy { intent.getStringExtra(EXTRA_TERMS) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tersm)
        findViewById<TextView>(R.id.txtTerms).text = terms
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
    }

    /**
     * Wrapping the base context lets ViewPump intercept view inflation for this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

}
