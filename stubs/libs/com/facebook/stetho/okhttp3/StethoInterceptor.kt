// Stand-in for com.facebook.stetho:stetho-okhttp3 (StethoInterceptor): with no DevTools to report
// to, the network interceptor only passes each request on down the chain.
package com.facebook.stetho.okhttp3

import okhttp3.Interceptor
import okhttp3.Response

class StethoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
