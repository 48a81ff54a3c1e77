/*
 * Sets up process-wide services once, when the application process starts. It builds the Koin
 * dependency graph from the app, cache, domain and data modules, then installs a logger and a
 * default-font interceptor for inflated views, and starts push-notification handling. Order
 * matters because Koin builds objects lazily. The logger set after startKoin is still in place
 * before any component that reads it is first resolved.
 */
package com.solrivio.android

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.onesignal.OneSignal
import com.solrivio.android.di.appModule
import com.solrivio.android.feature.notications.WihNotificationOpenedHandler
import com.solrivio.android.util.LogcatLogger
import com.solrivio.data.di.dataModules
import com.solrivio.di.cacheModule
import com.solrivio.domain.di.domainModule
import com.solrivio.domain.util.DeveloperTool
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

public class SolriVioApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@SolriVioApplication)
            // dataModules is already a list, so it is appended as is while the single modules are
            // wrapped.
            modules(listOf(appModule) + listOf(cacheModule) + listOf(domainModule)+ dataModules)
        }

        MultiDex.install(this)

        // GetUserLocationUseCase reads this logger when Koin first builds it.
        DeveloperTool.setLogger(LogcatLogger())

        // Must run before any activity inflates views, because BaseActivity wraps its context with
        // ViewPump and needs this interceptor.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build())

        // Notifications that arrive while the app is in the foreground are shown as ordinary
        // system notifications. Taps on them go to the handler, which holds the application
        // context rather than an activity.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(WihNotificationOpenedHandler(applicationContext))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init()
    }
}
