/*
 * Hosts one browser page. onViewCreated configures the WebView, sets up its client, download and
 * long-press listeners and the bottom controls, then either loads the "url" argument or restores a
 * saved state. Addresses opened through load or followed as links go to log, which inserts a
 * timestamped row into the browse database on the IO dispatcher. applySettings turns the indexes
 * stored by WebOptionDialog into zoom, image blocking, user agent and orientation. The system back
 * callback routes through WebController.
 */
package com.jallenia.webbrowse.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.download.library.DownloadTask
import com.jallenia.webbrowse.adapter.WebLongAdapter
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.dialog.WebDownloadDialog
import com.jallenia.webbrowse.dialog.WebOptionDialog
import com.jallenia.webbrowse.dialog.WebSetDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.uvllq.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BrowseDatabaseHolder
import unnamed.ClickDispatcher
import unnamed.ToastUtils
import unnamed.ViewClickDispatcher
import unnamed.ViewClickListener

/** One page in a WebView, with back, home, menu and downloads below it; every page opened is logged. */
class WebFragment : Fragment() {
    /**
     * Created in onViewCreated; the back callback reads it with a safe call.
     */
    var webController: WebController? = null
    /**
     * Assigned in onViewCreated and destroyed in onDestroyView, so it may be used only while the
     * view exists.
     */
    lateinit var webView: WebView

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.web_view)
        // JavaScript and DOM storage are switched on before applySettings and before any load, so
        // the first page already has them.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        applySettings()
        webView.webViewClient = object : WebViewClient() {
            // Logs each link the page follows and returns false so the WebView loads it itself;
            // loadUrl calls do not pass through here, which is why load logs separately.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                log(request.url.toString())
                return false
            }

            // The cast gives null when the host is not BrowseActivity, and then the title is left
            // alone.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                (activity as? BrowseActivity)?.mDataBinding?.searchTitle?.text = url
            }
        }
        webView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            showDownload(url, URLUtil.guessFileName(url, contentDisposition, mimeType))
        }
        // A true result from showLongMenu consumes the long press, and false lets the WebView's
        // default handling run.
        webView.setOnLongClickListener { showLongMenu() }
        webController = WebController(this)
        view.findViewById<View>(R.id.tv_web_back).setOnClickListener(ViewClickDispatcher(15, this))
        view.findViewById<View>(R.id.tv_web_home).setOnClickListener(ClickDispatcher(12, this))
        view.findViewById<View>(R.id.tv_web_download).setOnClickListener(ViewClickListener(10, this))
        view.findViewById<View>(R.id.tv_web_menu).setOnClickListener {
            WebSetDialog().show(childFragmentManager, "webSetDialog")
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view; while it is
        // registered, back presses go to handleClick instead of the activity's default back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { webController?.handleClick() }
        // On first creation the required "url" argument is loaded (the !! throws if it is absent,
        // which newInstance prevents); after recreation, restoreState brings back the page history
        // instead of loading again.
        if (savedInstanceState == null) {
            load(requireArguments().getString("url")!!)
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only while the view exists, since after onDestroyView the WebView has already been
        // destroyed.
        if (view != null) webView.saveState(outState)
    }

    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * loadUrl does not go through shouldOverrideUrlLoading, so this path logs the address on its
     * own.
     */
    fun load(url: String) {
        webView.loadUrl(url)
        log(url)
    }

    private fun log(url: String) {
        // The time is taken when the page opens, not when the insert runs; the fragment's
        // lifecycleScope is used, so the insert does not depend on the view's lifetime.
        val bean = BrowseLogBean(url, System.currentTimeMillis())
        lifecycleScope.launch(Dispatchers.IO) {
            BrowseDatabaseHolder.getInstance().database!!.browseLogDao().insert(bean)
        }
    }

    /** Applies the web settings chosen in the option dialogs. */
    fun applySettings() {
        val settings = webView.settings
        // The stored index picks a percentage, for example 2 gives a zoom of 125; an index outside
        // 0 to 3 throws.
        settings.textZoom = intArrayOf(75, 100, 125, 150)[WebOptionDialog.chosen(R.layout.dialog_web_size)]
        val connectivity = requireContext().getSystemService(ConnectivityManager::class.java)
        // With no active network the capabilities are null, so wifi is false.
        val wifi = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        val noImage = WebOptionDialog.chosen(R.layout.dialog_null_image)
        // 0 shows images, 1 always blocks them and 2 blocks them off Wi‑Fi; for example, 2 on
        // mobile data gives 2 == 2 && !false, so images are blocked.
        settings.blockNetworkImage = noImage == 1 || (noImage == 2 && !wifi)
        // Index 0 sets null, which returns the WebView to its default agent; 1 and 2 pick the
        // desktop or iPhone string.
        settings.userAgentString = arrayOf(null, DESKTOP_AGENT, IPHONE_AGENT)[WebOptionDialog.chosen(R.layout.dialog_browser_id)]
        // Applied to the host activity, so the whole screen rotates: 0 leaves it free, 1 forces
        // portrait and 2 forces landscape.
        requireActivity().requestedOrientation = intArrayOf(
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        )[WebOptionDialog.chosen(R.layout.dialog_rotate_screen)]
    }

    private fun showDownload(url: String, fileName: String) {
        val dialog = WebDownloadDialog()
        dialog.fileName.value = fileName
        // The download starts only when the user confirms in the dialog, and it is given the
        // application context so it does not hold on to the activity.
        dialog.clickCallback = {
            DownloadTask.download(requireContext().applicationContext, url, fileName)
            ToastUtils.show("开始下载")
        }
        dialog.show(childFragmentManager, "webDownloadDialog")
    }

    /** Long press on a link or an image: a menu of what can be done with its address. */
    private fun showLongMenu(): Boolean {
        val hit = webView.hitTestResult
        // extra carries the address for link and image hits; with none, false hands the press back
        // to the WebView.
        val url = hit.extra ?: return false
        // Only links and images get a menu; every other hit type returns false.
        val options = when (hit.type) {
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> listOf("打开链接", "复制链接")
            WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> listOf("下载图片", "复制链接")
            else -> return false
        }
        val menu = AppCompatDialog(requireContext())
        val adapter = WebLongAdapter(options)
        // The menu is dismissed first, and options are matched by the same strings built above, so
        // else is the image download entry, whose name is guessed from the address alone.
        adapter.onItemClick = { option ->
            menu.dismiss()
            when (option) {
                "打开链接" -> load(url)
                "复制链接" -> requireContext().getSystemService(ClipboardManager::class.java)
                    .setPrimaryClip(ClipData.newPlainText("url", url))
                else -> showDownload(url, URLUtil.guessFileName(url, null, null))
            }
        }
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        menu.setContentView(list)
        menu.show()
        return true
    }

    /** The back control: goes back in the page's history, or leaves the browser at its first page. */
    class WebController(private val fragment: WebFragment) {
        /**
         * Steps back through the page history while there is one; at the first page it closes the
         * host activity.
         */
        fun handleClick() {
            if (fragment.webView.canGoBack()) {
                fragment.webView.goBack()
            } else {
                fragment.requireActivity().finish()
            }
        }
    }

    companion object {
        /**
         * Indexes 1 and 2 of the user-agent choice in applySettings.
         */
        private const val DESKTOP_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
        private const val IPHONE_AGENT =
            "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1"

        fun newInstance(url: String): WebFragment {
            val fragment = WebFragment()
            // onViewCreated reads this argument on first creation, and arguments survive
            // recreation.
            fragment.arguments = bundleOf("url" to url)
            return fragment
        }
    }
}
