/*
 * Runs a check-in screen that takes a latitude and longitude from its launching intent, hands them
 * to CheckInViewModel and reacts to the view model's LiveData signals. When the view model asks
 * for a feeling, strain or place, the activity opens the matching picker for a result, passing the
 * current value when the signal is true. onActivityResult writes the returned value back into the
 * view model and into the bound text view. A true check-in result finishes the screen with
 * RESULT_OK, and a false one shows a generic error toast.
 */
package com.solrivio.android.feature.checkin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.solrivio.android.R
import com.solrivio.android.databinding.ActivityCheckInBinding
import com.solrivio.android.feature.BaseActivity
import com.solrivio.android.feature.checkin.feeling.FeelingActivity
import com.solrivio.android.feature.checkin.places.PlacesActivity
import com.solrivio.android.feature.checkin.strains.StrainsActivity
import com.solrivio.android.util.CropCircleTransformation
import com.solrivio.android.util.Util
import com.solrivio.domain.entity.Feeling
import com.solrivio.domain.entity.PlaceCheckin
import com.solrivio.domain.entity.Strain
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckInActivity : BaseActivity<ActivityCheckInBinding>() {

  private val viewModel: CheckInViewModel by viewModel()
  /**
   * If the extra is missing, the value falls back to 0.0. The read is deferred until first use, so
   * the intent is available by then.
   */
  private val lat by lazy { intent.getDoubleExtra(EXTRA_LAT, 0.0) }
  private val lng by lazy { intent.getDoubleExtra(EXTRA_LNG, 0.0) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before setUpViewModel runs, because several observers write to
    // binding views.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_check_in)
    binding.viewModel = viewModel
    // Setting the lifecycle owner lets layout expressions on binding.viewModel follow LiveData
    // changes.
    binding.lifecycleOwner = this
    setTransparentStatusBar()
    setUpViewModel()
  }

  private fun setUpViewModel() {
    viewModel.apply {
      // The coordinates reach the view model before getUserInfo is called, and they are later
      // reused for the place picker.
      this.latLiveData.value = lat
      this.lngLiveData.value = lng
      this.getUserInfo()
      // The result is compared with true and false explicitly, so a null value does nothing.
      this.checkInLiveData.observe(this@CheckInActivity, Observer { result ->
        if (result == true) {
          setResult(Activity.RESULT_OK)
          finish()
        } else if (result == false) {
          Toast.makeText(this@CheckInActivity, getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
        }
      })
      // True opens the picker with the current feeling, false opens an empty picker, and null is
      // ignored.
      this.requireFeelingLiveData.observe(this@CheckInActivity, Observer { result ->
        if (result == true) startRequireDataFeeling()
        else if (result == false) startRequireFeeling()
      })
      // Unlike the feeling signal, any value other than true, including null, opens an empty
      // strain picker; the place signal below behaves the same way.
      this.requireStrainsLiveData.observe(this@CheckInActivity, Observer { result ->
        if (result == true) startRequireDataStrains()
        else startRequireStrains()
      })
      this.requirePlacesLiveData.observe(this@CheckInActivity, Observer { result ->
        if (result == true) startRequireDataPlaces()
        else startRequirePlaces()
      })
      // Any value other than true hides the loading indicator.
      this.loadData.observe(this@CheckInActivity, Observer { result ->
        if (result == true) {
          showLoading()
        } else {
          hideLoading()
        }
      })
      this.closeScreenLiveData.observe(this@CheckInActivity, Observer { result ->
        if (result == true) finish()
      })
      // True shows the icon and pin and labels the switch public_, while false hides both and
      // labels it private_.
      this.privateLiveData.observe(this@CheckInActivity, Observer { result ->
        binding.imgIcon.visibility = if (result) View.VISIBLE else View.GONE
        binding.imgPin.visibility = if (result) View.VISIBLE else View.GONE
        binding.switchPublic.text = getString(if (result) R.string.public_ else R.string.private_)
      })
      this.imageLiveData.observe(this@CheckInActivity, Observer { result -> loadImage(result) })
    }
  }

  /**
   * The test_user drawable shows while the image loads and also when loading fails.
   */
  private fun loadImage(url: String) {
    Glide.with(this)
      .load(url)
      .error(R.drawable.test_user)
      .placeholder(R.drawable.test_user)
      .bitmapTransform(CropCircleTransformation(this, 6, resources.getColor(R.color.white)))
      .into(binding.imgIcon)
  }

  private fun startRequireDataFeeling() {
    // The `!!` throws if the view model signals true before it sets feelingLiveData, and the same
    // holds for the strain and place launchers.
    val feeling = viewModel.feelingLiveData.value!!
    startActivityForResult(FeelingActivity.launchIntent(this, feeling), FeelingActivity.RESULT_FEELING)
  }

  private fun startRequireDataStrains() {
    val strain = viewModel.strainLiveData.value!!
    startActivityForResult(StrainsActivity.launchIntent(this, strain), StrainsActivity.RESULT_STRAIN)
  }

  private fun startRequireDataPlaces() {
    val place = viewModel.placesLiveData.value!!
    // The place picker also receives the screen's coordinates, with or without a current place.
    startActivityForResult(PlacesActivity.launchIntent(this, place, lat, lng), PlacesActivity.RESULT_PLACES)
  }

  private fun startRequireFeeling() {
    startActivityForResult(FeelingActivity.launchIntent(this), FeelingActivity.RESULT_FEELING)
  }

  private fun startRequireStrains() {
    startActivityForResult(StrainsActivity.launchIntent(this), StrainsActivity.RESULT_STRAIN)
  }

  private fun startRequirePlaces() {
    startActivityForResult(PlacesActivity.launchIntent(this, lat, lng), PlacesActivity.RESULT_PLACES)
  }

  /**
   * Only RESULT_OK is handled, so a cancelled picker leaves the earlier selection untouched.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == FeelingActivity.RESULT_FEELING) {
        // The `as?` cast yields null when the extra is missing or has another type. The view model
        // then holds null, the text is cleared, but the colour still turns white.
        val feeling = data?.getSerializableExtra(FeelingActivity.EXTRA_FEELING) as? Feeling
        viewModel.feelingLiveData.value = feeling
        binding.txtFeeling.text = feeling?.text
        binding.txtFeeling.setTextColor(Color.WHITE)
      } else if (requestCode == StrainsActivity.RESULT_STRAIN) {
        Util.closeInput(binding.txtStrain, true)
        val strain = data?.getSerializableExtra(StrainsActivity.EXTRA_STRAIN) as? Strain
        viewModel.strainLiveData.value = strain
        binding.txtStrain.text = strain?.name
        binding.txtStrain.setTextColor(Color.WHITE)
      } else if (requestCode == PlacesActivity.RESULT_PLACES) {
        val place = data?.getSerializableExtra(PlacesActivity.EXTRA_PLACE) as? PlaceCheckin
        viewModel.placesLiveData.value = place
        binding.txtPlace.text = place?.text
        binding.txtPlace.setTextColor(Color.WHITE)
      }
    }
  }

  companion object {
    const val EXTRA_LAT = "lat"
    const val EXTRA_LNG = "lng"
    /**
     * This writes both coordinates under the same keys that the lazy lat and lng properties read
     * back.
     */
    fun launchIntent(context: Context, lat: Double, lng: Double): Intent {
      val intent = Intent(context, CheckInActivity::class.java)
      intent.putExtra(EXTRA_LAT, lat)
      intent.putExtra(EXTRA_LNG, lng)
      return intent
    }
  }
}
