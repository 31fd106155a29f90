/*
 * Creates the Retrofit instance every API service uses. It caches one instance and replaces it
 * only when a different base URL arrives. Each call assembles a fresh OkHttp builder with
 * 100-second timeouts and, on dev builds, Chucker and Stetho inspection plus body logging.
 */
package nozero.apps1.data.api

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor

import java.util.concurrent.TimeUnit

import nozero.apps1.utils.Helper

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Shared across calls and base URLs. Its client and logging setup are the ones from the call
     * that last built it.
     */
    private var retrofit: Retrofit? = null

    fun getClient(BaseUrl: String, context: Context): Retrofit? {
        val interceptor = HttpLoggingInterceptor()
        // full bodies (tokens, passwords) are only logged on dev builds
        interceptor.level = if (Helper.isDev()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
        client.readTimeout((100).toLong(), TimeUnit.SECONDS)
        client.connectTimeout((100).toLong(), TimeUnit.SECONDS)
        client.writeTimeout((100).toLong(), TimeUnit.SECONDS)

        if(Helper.isDev()){
            // The build() results here and below are discarded. The interceptors stay on the
            // builder, so the client.build() passed to Retrofit includes them.
            client
                .addInterceptor(
                    ChuckerInterceptor.Builder(context)
                        .collector(ChuckerCollector(context))
                        .maxContentLength(250_000L)
                        .redactHeaders(emptySet())
                        .alwaysReadResponseBody(false)
                        .build()
                )
                .build()

            client
                .addNetworkInterceptor(StethoInterceptor())
                .build()
        }
        // Added after Chucker, so requests pass through Chucker first. At level NONE it logs
        // nothing.
        client
            .addInterceptor(interceptor)
            .build()

        // The first call builds unconditionally. After this block retrofit is non-null, which the
        // !! in ApiUrl relies on.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BaseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        } else {
            // rebuild only when the base url changed
            if(BaseUrl != retrofit!!.baseUrl().toString()){
                retrofit = Retrofit.Builder()
                    .baseUrl(BaseUrl)
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
        }

        return retrofit
    }
}
