/*
 * Hosts an in-app browser that injects JavaScript bridges and offers save dialogs for media the
 * page reports. onCreate stores the activity in InstagramPrefs.context first, reads an optional
 * "url" extra and wires the buttons. It then calls loadScripts, which reads assets through that
 * context, and setupWebView, which configures and loads the page. Page scripts call processVideo
 * through the "FBDownloader" bridge, and that method asks the user to confirm. downloadMedia picks
 * a video or image folder and hands the work to DownloadRunnable.
 */
package com.evtara.allinonevideodownloader

import app.base.BaseActivity

import androidx.appcompat.app.AlertDialog

import all.free.video.downloader.video.downloader.R

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import app.webclient.DelayedPageTask

import app.binding.FacebookBrowseBinding

import app.core.ClearWebDataListener
import app.core.DialogClickListener
import app.core.DownloadRunnable
import app.core.PostJsInterface
import app.core.ScrollChangeListener
import app.core.WebChromeHandler

import app.webclient.DownloaderWebViewClient

import app.webview.handlers.DownloadStartListener

import app.instagram.InstagramPrefs

import com.evtara.allinonevideodownloader.activities.MainActivity

import java.io.File
import java.io.IOException
import java.util.Random

import util.AssetReader

class FacebookWebviewNew : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate; setupWebView, onClick and onBackPressed all read it, and they throw if
     * it is not yet set.
     */
    lateinit var binding: FacebookBrowseBinding

    /**
     * Set by processVideo from the src string the page script passes in.
     */
    @JvmField var videoUri: Uri? = null
    var DEAFAULT_MODE: Int = 0
    /**
     * Script text that runPendingScript evaluates as-is in the current page.
     */
    @JvmField var pendingScript = ""
    @JvmField var pendingFlag = 0

    /**
     * Start page: onCreate may replace it with the "url" extra, and both setupWebView and the home
     * button load it.
     */
    @JvmField var homeUrl = "https://m.facebook.com/"
    /**
     * Holds asset script contents keyed by the companion values PostDownload (2) and PostStore
     * (1).
     */
    var scripts = HashMap<Any, Any>()

    @Throws(IOException::class)
    fun loadScripts() {
        try {
            val activity = InstagramPrefs.context
            if (activity != null) {
                scripts.put(PostDownload, AssetReader(27).readAsset(activity, "FbDownloader.js"))
            }
            val activity2 = InstagramPrefs.context
            if (activity2 != null) {
                scripts.put(PostStore, AssetReader(27).readAsset(activity2, "InstaDownloader.js"))
            }
        } catch (e: Exception) {
            val activity3 = InstagramPrefs.context
            if (activity3 != null) {
                scripts.put(PostDownload, AssetReader(27).readAsset(activity3, "FbDownloader.js"))
            }
        }
    }

    /**
     * Settings are applied first, then the bridges, listeners and cookies, and the page loads
     * last, so the first page already sees every interface and client.
     */
    fun setupWebView() {
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        // 5242880 bytes is 5 × 1024 × 1024, a 5 MiB cache cap.
        binding.webView.settings.setAppCacheMaxSize(5242880)
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setAppCacheEnabled(true)
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        // A cached copy is used whenever one exists, even if it is stale, and the network is used
        // only on a cache miss.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.blockNetworkLoads = false
        binding.webView.settings.loadWithOverviewMode = true
        val random = Random()
        random.nextInt(2)
        // The agent string is built from this device's SDK level, brand and model.
        binding.webView.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.SDK_INT}; ${Build.BRAND} ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.85 Mobile Safari/537.36"
        binding.webView.addJavascriptInterface(PostJsInterface(this), "Android");
        // Exposes this activity's @JavascriptInterface methods, such as processVideo, to page
        // scripts under this name.
        binding.webView.addJavascriptInterface(this, "FBDownloader")
        binding.webView.setOnScrollChangeListener(
            ScrollChangeListener(this)
        )
        // DownloadMedia (2) and PostFollow (1) are the companion codes passed to these handlers.
        binding.webView.setDownloadListener(DownloadStartListener(this, DownloadMedia))
        binding.webView.webChromeClient = WebChromeHandler(this, PostFollow)
        binding.webView.webViewClient = DownloaderWebViewClient(this, 1)
        // Cookies are accepted and syncing is started so that a login survives later page loads.
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        CookieSyncManager.getInstance().startSync()
        binding.webView.loadUrl(homeUrl)
    }

    /**
     * Both folders sit under the public Downloads directory and are created on demand together
     * with their parents. The choice depends on ".mp4" appearing anywhere in videoUrl. For
     * example, with three entries in mediaUrls the file name is "<current millis>_3.mp4" and the
     * last argument is 0; otherwise the name ends in ".jpg" and the last argument is 1.
     */
    fun downloadMedia(mediaUrls: ArrayList<String>, videoUrl: String) {
        val videoFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "/InstaStory/videos/clone/"
        )
        if (!videoFolder.exists()) {
            videoFolder.mkdirs()
        }
        val imageFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "/InstaStory/images/clone/"
        )
        if (!imageFolder.exists()) {
            imageFolder.mkdirs()
        }
        if (videoUrl.contains(".mp4")) {
            val fileName = "${System.currentTimeMillis()}_${mediaUrls.size}.mp4"
            runOnUiThread(DownloadRunnable(videoUrl, videoFolder, fileName, this, mediaUrls, 0))
        } else {
            val fileName = "${System.currentTimeMillis()}_${mediaUrls.size}.jpg"
            runOnUiThread(DownloadRunnable(videoUrl, imageFolder, fileName, this, mediaUrls, 1))
        }
    }

    /**
     * Steps back through the web history first, and closes the activity only when no page is left
     * to go back to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()

            finish()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_MODE = 0
        /**
         * Internal mode codes handed to the download and chrome handlers in setupWebView.
         */
        internal const val DownloadMedia = 2
        internal const val PostFollow = 1
        /**
         * Private keys for the scripts map.
         */
        private val PostDownload = 2
        private val PostStore = 1
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {

        // Any exception from a button action is caught and discarded, so a failed action leaves
        // the screen unchanged.
        try {
            when (view.id) {
                R.id.btnlogoutfb -> {

                    AlertDialog.Builder(this).apply {
                        setTitle(R.string.logout)
                        setMessage(R.string.areyousure_logout)
                        setPositiveButton(R.string.yes, ClearWebDataListener(this@FacebookWebviewNew, 0))
                        setNegativeButton(R.string.negative_btn, null)
                        setIcon(R.drawable.ic_appicon)
                        show()
                    }
                }

                R.id.btnBackBrowse -> {
                    binding.webView.goBack()
                }

                R.id.btnNextBrowse -> {
                    binding.webView.goForward()
                }

                R.id.btnHomeBrowse -> {
                    binding.webView.loadUrl(homeUrl)
                }

                R.id.btnPasteUrl -> {
                    binding.clipboardCountText.visibility = View.GONE
                    val clipboriad = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                    val link = clipboriad!!.text.toString()
                    binding.linkText.setText(link)
                    binding.webView.loadUrl(link)
                }

                R.id.btnCloseBrowse -> {


                    try {
                        // Opens MainActivity and finishes this one, so the browser does not stay
                        // on the back stack.
                        val myIntent = Intent(this@FacebookWebviewNew, MainActivity::class.java)
                        startActivity(myIntent)
                        finish()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Set before everything else so that loadScripts can read assets through this context
        // later in onCreate.
        InstagramPrefs.context = this
        super.onCreate(savedInstanceState)
        // The window feature is requested here because it must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        try {

            binding = FacebookBrowseBinding.inflate(layoutInflater)
            setContentView(binding.root)

            try {

                val handler = Handler()
                // Runs DelayedPageTask in mode 4 once, 30000 ms (30 s) after creation.
                handler.postDelayed(DelayedPageTask(this, 4), 30000)

                if (intent != null && intent.getStringExtra("url") != null) {
                    homeUrl = intent.getStringExtra("url")!!
                    // URLs that begin with this prefix are replaced by the default home URL.
                    if (homeUrl.startsWith("https://www.facebook.com/")) {
                        homeUrl = "https://m.facebook.com/"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.backButton.setOnClickListener(this)
            binding.closeButton.setOnClickListener(this)
            binding.homeButton.setOnClickListener(this)
            binding.nextButton.setOnClickListener(this)
            binding.pasteButton.setOnClickListener(this)
            binding.logoutButton.setOnClickListener(this)

            // Must run after the context is set and before setupWebView loads the page.
            loadScripts()

            setupWebView()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun processVideo(src: String, videoId: String) {
        try {
            videoUri = Uri.parse(src)
            println("NAME_VIDEO=$videoId.mp4")
            println("URL_VIDEO=$src")

            runOnUiThread { AlertDialog.Builder(this@FacebookWebviewNew).apply {
                setTitle(getString(R.string.savedstt))
                setMessage(R.string.Areyousureyou_download)
                // DialogClickListener receives the page's videoId together with mode 0.
                setPositiveButton(R.string.yes, DialogClickListener(this@FacebookWebviewNew, videoId, 0))
                setNegativeButton(R.string.negative_btn, null)
                setIcon(R.drawable.ic_appicon)
                show()
            } }
        } catch (e: Exception) {

        }
    }

    fun runPendingScript() {
        // Evaluates pendingScript with no result callback, and any exception is discarded.
        try {
            binding?.webView?.evaluateJavascript(pendingScript, null)
        } catch (e: Exception) {
        }
    }
}
