/*
 * Hosts the sign-in screen, turning the choices reported by SignViewModel into Google, Facebook or
 * email sign-in flows. onCreate binds the layout, subscribes to the view model's LiveData,
 * registers the Facebook button callback and builds the Google API client. A Google choice starts
 * the Google sign-in activity under RC_SIGN_IN, and onActivityResult hands the returned server
 * auth code to the view model. Every other request code goes to the Facebook CallbackManager,
 * whose success callback passes the access token on. The view model's completion flags then open
 * MainActivity or show a generic error toast.
 */
package com.solrivio.android.feature.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivitySignBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.base.ConstsPresentation
import com.solrivio.android.feature.main.MainActivity
import com.solrivio.android.feature.sign.email.SignEmailActivity
import com.solrivio.android.feature.terms.TermsActivity
import com.solrivio.android.share.RxBus

class SignActivity : BaseActivity<ActivitySignBinding>(), GoogleApiClient.OnConnectionFailedListener {
    companion object {
        /**
         * Starts this screen as the root of a fresh task: NEW_TASK plus CLEAR_TASK removes any
         * activities already in that task, so back does not return to them.
         */
        fun launchIntent(context: Context) = Intent(context, SignActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * Request code for the Google sign-in activity; onActivityResult treats only this code as
         * Google and forwards every other code to Facebook.
         */
        const val RC_SIGN_IN = 387
        private const val EMAIL = "email"
    }

    private val viewModel by viewModel<SignViewModel>()

    private var googleApiClient: GoogleApiClient? = null

    /**
     * Shared with the Facebook LoginButton and fed from onActivityResult; the Facebook callback
     * only fires once results are forwarded to it there.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private var loginManager: LoginManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setTransparentStatusBar()
        signViewModel()
        registerFbCallback()
        registerGoogle()
    }

    override fun onDestroy() {
        RxBus.unregister(this)
        super.onDestroy()
    }

    private fun signViewModel() {
        // Dispatches each sign-in choice: Google runs the Google flow, email opens the email
        // screen, Facebook performs a click on the LoginButton so the SDK runs its own login, and
        // any other value is shown as a toast.
        viewModel.typeSign.observe(this, Observer { typeSign: String ->
            when (typeSign) {
                ConstsPresentation.SIGN_GOOGLE -> {
                    // Login google
                    this.googleSign()
                }
                ConstsPresentation.SIGN_EMAIL -> {
                    // Login email
                    this.startActivity(SignEmailActivity.launchIntent(this))
                }
                ConstsPresentation.SIGN_FACEBOOK -> {
                    findViewById<LoginButton>(R.id.login_button).callOnClick()
                }
                else -> {
                    Toast.makeText(this, typeSign, Toast.LENGTH_SHORT).show()
                }
            }
        })

        // true means the backend sign-in finished and the main screen opens; false means the view
        // model's request failed.
        viewModel.onGoogleLoginMutableLiveData.observe(this, Observer { isCompleted: Boolean ->
            when (isCompleted) {
                true -> {
                    this.startActivity(MainActivity.launchIntent(this))
                }
                false -> {
                    Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.onFacebookLoginMutableLiveData.observe(this, Observer { isCompleted: Boolean ->
            when (isCompleted) {
                true -> {
                    this.startActivity(MainActivity.launchIntent(this))
                }
                false -> {
                    Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Mirrors the view model's loading flag onto the loading indicator.
        viewModel.loadData.observe(this, Observer { isLoading: Boolean ->
            when (isLoading) {
                true -> this.showLoading()
                false -> this.hideLoading()
            }
        })

        viewModel.openTermsService.observe(this, Observer {
            this.startActivity(TermsActivity.launchIntent(this, getString(R.string.terms_of_service)))
        })
    }

    /**
     * Register Facebook Callback
     */
    private fun registerFbCallback() {
        // Requests only the email read permission from Facebook before the callback is attached.
        findViewById<LoginButton>(R.id.login_button).setReadPermissions(listOf(EMAIL))

        findViewById<LoginButton>(R.id.login_button).registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Sends the Facebook access token string to the view model; the outcome returns
                // through onFacebookLoginMutableLiveData.
                viewModel.signFacebook(loginResult.accessToken.token)
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                this@SignActivity.showError()
            }
        })

        // Ends any earlier Facebook session, so the next tap runs the full login flow again.
        loginManager = LoginManager.getInstance()
        loginManager?.logOut()
    }

    private fun registerGoogle() {
        // Web client ID that the server auth code is issued for, so the backend can exchange that
        // code.
        val serverClientId = getString(R.string.default_web_client_id)

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(Scopes.EMAIL))
            .requestServerAuthCode(serverClientId)
            .build()

        // Build a GoogleApiClient with access to GoogleSignIn.API and the options above.
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
    }

    private fun googleSign() {
        googleApiClient?.let {
            // Signing out a connected client first makes the account picker appear again instead
            // of reusing the last chosen account.
            if (it.isConnected) {
                Auth.GoogleSignInApi.signOut(it)
            }
        }

        // Start the retrieval process for a server auth code.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), RC_SIGN_IN)
    }

    /**
     * The code is requested in registerGoogle via requestServerAuthCode; the !! throws if the
     * account carries none.
     */
    private fun getToken(acct: GoogleSignInAccount) {
        // Hand the server auth code to the view model to sign in
        viewModel.signLogin(acct.serverAuthCode!!)
    }

    private fun showError() {
        Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        showError()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google request code is handled here; anything else, including the Facebook
        // login result, goes to the CallbackManager.
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            // A null result and a failed status, such as the user leaving the picker, both end in
            // the same generic error toast.
            if (result != null && result.isSuccess) {
                // Signed in successfully, pass the account's auth code on.
                val acct = result.signInAccount
                this.getToken(acct!!)
            } else {
                // Sign-in failed, show an error.
                this.showError()
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }
}
