// Stands in for the kotlin-android-extensions plugin's generated accessors of layout activity_main:
// only the ids the code uses, each looked up by findViewById (no view cache).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrivio.android.feature.main.ContainerHomeView
import com.solrivio.android.R

val Activity.containerView: ContainerHomeView get() = findViewById(R.id.containerView)!!
val Activity.nav_view: BottomNavigationView get() = findViewById(R.id.nav_view)!!
val Activity.btnCheckIn: ImageView get() = findViewById(R.id.btnCheckIn)!!
