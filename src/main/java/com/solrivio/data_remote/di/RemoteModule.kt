/*
 * Wires the remote data layer into a Koin module: one Gson, an OkHttp interceptor that stamps auth
 * and device headers, a client using that interceptor, a Retrofit ServerApi, the data sources on
 * top, and a Socket.IO client for chat. The interceptor, ServerApi and Socket are singletons,
 * while Gson and OkHttpClient are factories, though the single ServerApi keeps only the first ones
 * it resolves. Retrofit and the socket pick the staging or production base URL from
 * SetupEnviroment.stagingEnv. SolriVioPref and SetupEnviroment are resolved with get() but not
 * declared here, so another loaded module must provide them.
 */
package com.solrivio.data_remote.di

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solrivio.data_remote.R
import com.solrivio.data_remote.api.ServerApi
import com.solrivio.data_remote.source.AuthDataSource
import com.solrivio.data_remote.source.ChatDataSource
import com.solrivio.data_remote.source.CheckinDataSource
import com.solrivio.data_remote.source.CryptoDataSource
import com.solrivio.data_remote.source.DetailDataSource
import com.solrivio.data_remote.source.MapsDataSource
import com.solrivio.data_remote.source.ProfileDataSource
import com.solrivio.data_remote.source.SettingsDataSource
import com.solrivio.data_remote.source_impl.AuthDataSourceImpl
import com.solrivio.data_remote.source_impl.ChatDataSourceImpl
import com.solrivio.data_remote.source_impl.CheckinDataSourceImpl
import com.solrivio.data_remote.source_impl.CryptoDataSourceImpl
import com.solrivio.data_remote.source_impl.DetailDataSourceImpl
import com.solrivio.data_remote.source_impl.MapsDataSourceImpl
import com.solrivio.data_remote.source_impl.ProfileDataSourceImpl
import com.solrivio.data_remote.source_impl.SettingsDataSourceImpl
import com.solrivio.data_remote.source_impl.WorldDataSource
import com.solrivio.data_remote.source_impl.WorldDataSourceImpl
import com.solrivio.domain.entity.SetupEnviroment
import com.solrivio.happypref.pref.SolriVioPref
import io.socket.client.IO
import io.socket.client.Socket
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val remoteDataSourceModule = module {

    factory<Gson> { providesGson() }

    single<Interceptor> {
        providesInterceptorAuth(
            get(),
            androidContext()
        )
    }

    factory<OkHttpClient> {
        providesOkHttpClient(
            get()
        )
    }

    // The reified T of createWebService is inferred as ServerApi from this declaration's type, and
    // the three get() calls resolve OkHttpClient, Gson and SetupEnviroment by parameter type.
    single<ServerApi> {
        createWebService(
            androidContext(),
            get(),
            get(),
            get()
        )
    }

    factory<AuthDataSource> { AuthDataSourceImpl(get()) }

    factory<CheckinDataSource> { CheckinDataSourceImpl(get(), get()) }

    factory<DetailDataSource> { DetailDataSourceImpl(get(), get()) }

    factory<MapsDataSource> { MapsDataSourceImpl(get(), get()) }

    factory<SettingsDataSource> { SettingsDataSourceImpl(get(), get()) }

    factory<CryptoDataSource> { CryptoDataSourceImpl(get(), get()) }

    factory<ProfileDataSource> { ProfileDataSourceImpl(get(), get()) }

    factory<WorldDataSource> { WorldDataSourceImpl(get(), get()) }

    // Chat
    single<Socket> {
        // The socket_url string is passed as the Socket.IO path, not as a host; the host comes
        // from the same base URL choice as Retrofit.
        provideSocket(
            androidContext(),
            androidContext().getString(R.string.socket_url),
            get()
        )
    }

    // Declared single so every consumer shares one chat source and, through it, the one Socket
    // above.
    single<ChatDataSource> { ChatDataSourceImpl(get(), get(), get(), get()) }

}

fun providesGson(): Gson {
    return GsonBuilder().create()
}

fun providesInterceptorAuth(
    solriVioPref: SolriVioPref,
    context: Context
): Interceptor {
    return Interceptor { chain: Interceptor.Chain ->
        val original = chain.request()
        val builder = original.newBuilder()

        // The token is read from preferences on every request, so a stored or cleared token takes
        // effect without rebuilding the client; it is sent as the raw header value with no prefix
        // added.
        val token =
            solriVioPref.getString("token", null)

        // Requests carrying a "No-Authentication" header are sent without the token
        if (original.header("No-Authentication") == null && token != null)
            builder.header("Authorization", token)

        // Package info is looked up on each request to fill the two app version headers below.
        val pInfo = context.packageManager.getPackageInfo(
            context.packageName,
            0
        )

        // addHeader appends rather than replaces, so a request that already carries any of these
        // names is sent with both values.
        builder.addHeader("x-os-type", "Android")
        builder.addHeader("x-os-version", Build.VERSION.SDK_INT.toString())
        builder.addHeader("x-device", Build.MODEL)
        builder.addHeader("x-app-version", pInfo.versionName)
        builder.addHeader("x-app-build", pInfo.versionCode.toString())
        builder.addHeader("x-os-locale", Locale.getDefault().language)

        chain.proceed(builder.build())
    }
}

fun providesOkHttpClient(interceptorAuth: Interceptor): OkHttpClient {
    val builder = OkHttpClient
        .Builder()
        .apply {
            addInterceptor(interceptorAuth)
            // Connect, read and write each get their own 30 second limit; a stalled call fails
            // with a timeout instead of hanging.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }

    return builder.build()
}

/**
 * Declared inline with a reified type so T::class.java is available at runtime and callers choose
 * the interface purely by the expected return type.
 */
inline fun <reified T> createWebService(
    context: Context,
    okHttpClient: OkHttpClient,
    gson: Gson,
    setupEnviroment: SetupEnviroment
): T {
    val baseUrl = if (setupEnviroment.stagingEnv) context.getString(R.string.base_url_staging) else context.getString(R.string.base_url)
    val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .build()

    return retrofit.create(T::class.java)
}

fun provideSocket(
    context: Context,
    path: String,
    setupEnviroment: SetupEnviroment
): Socket {
    val baseUrl = if (setupEnviroment.stagingEnv) context.getString(R.string.base_url_staging) else context.getString(R.string.base_url)
    val opts = IO.Options()
    opts.path = path
    // IO.socket only builds the client with these options; connecting is left to whoever holds the
    // Socket.
    return IO.socket(baseUrl, opts)
}
