// Stand-in for androidx.webkit's internal WebViewProviderFactory (restricted, with many more members than the
// app's adapter implements): the three calls the adapter answers.
package webkit

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface WebViewFactoryAdapter {
    fun getWebViewFeatures(): Array<String>
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
}
