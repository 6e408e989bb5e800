/*
 * Runs the main screen: a grid of pranks, a favorites grid that slides in through a layout
 * transition on activityMain, a navigation drawer that opens dialogs, and the ad flow. Tapping a
 * prank starts PrankActivity through activityResult. Every return from a launched activity may
 * show an interstitial and refreshes the favorites list. Ads start from onCreate through gdpr(),
 * then initAds(), then Yandex.init, then loadAds(). The nullable interstitialYandex and the
 * hideFavoritesAfterShowAd flag are shared by the favorites toggle and the ad listeners, so
 * leaving favorites can wait until an interstitial appears.
 */
package st.loud.air.horn.prank.sound

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.navigation.NavigationView
import st.loud.air.horn.prank.sound.adapter.PrankRecyclerAdapter
import st.loud.air.horn.prank.sound.ads.AppOpenApplication
import st.loud.air.horn.prank.sound.ads.GDPR
import st.loud.air.horn.prank.sound.ads.Platform
import st.loud.air.horn.prank.sound.ads.Yandex
import st.loud.air.horn.prank.sound.ads.YandexBanner
import st.loud.air.horn.prank.sound.ads.YandexInterstitial
import st.loud.air.horn.prank.sound.content.Theme
import st.loud.air.horn.prank.sound.content.Timer
import st.loud.air.horn.prank.sound.databinding.ActivityMainBinding
import st.loud.air.horn.prank.sound.dialog.DialogAdsApp
import st.loud.air.horn.prank.sound.dialog.DialogFeedback
import st.loud.air.horn.prank.sound.dialog.DialogInformation
import st.loud.air.horn.prank.sound.dialog.DialogThemes
import st.loud.air.horn.prank.sound.interfaces.InformationListener
import st.loud.air.horn.prank.sound.interfaces.InterstitialShowListener
import st.loud.air.horn.prank.sound.interfaces.PrankListener
import st.loud.air.horn.prank.sound.interfaces.ThemeListener
import st.loud.air.horn.prank.sound.objects.Anim
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.InAppReview
import st.loud.air.horn.prank.sound.objects.S
import st.loud.air.horn.prank.sound.objects.SettingsApp
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler

/**
 * Dialogs, adapters and the consent helper call back into this activity through the implemented
 * interfaces: onClickPrank, onClickTheme, onClickInformation and onConsentResult.
 */
class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    View.OnClickListener,
    PrankListener,
    ThemeListener,
    InformationListener,
    GDPR.ConsentListener {


    private lateinit var binding: ActivityMainBinding

    /**
     * Null means no usable interstitial. It is reset to null after the ad is dismissed or fails to
     * load or show, and reLoadAds() uses that to decide whether to request a new one.
     */
    private var interstitialYandex: YandexInterstitial? = null

    /**
     * Set when leaving favorites starts an interstitial. The interstitial listener reads and
     * clears it, so the favorites view is hidden only after the ad appears, or after it fails to
     * show.
     */
    private var hideFavoritesAfterShowAd = false
    private lateinit var adapterPrank: PrankRecyclerAdapter
    private lateinit var adapterFavorites: PrankRecyclerAdapter

    /**
     * Created disabled, so back falls through to default handling unless the drawer is open or
     * favorites are visible. The drawer is closed first, and only then are favorites left.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
                binding.drawer.close()
            } else if (isFavoritesShow()) {
                // showFavorites() toggles, and favorites are visible here, so this takes its
                // closing path, which may show an interstitial first.
                showFavorites()
            }
        }
    }

    /**
     *  Результат после закрытия запущенных активностей
     */
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs whatever result code comes back, so each return from a prank, the privacy policy or
        // the licenses screen may show an interstitial when one is loaded and Platform allows it.
        showAdsInterstitial()
        // RESULT_OK is treated as a sign that favorites may have changed. The isInitialized check
        // skips the refresh when the favorites list has never been opened.
        if (it.resultCode == RESULT_OK && this::adapterFavorites.isInitialized) {
            // If the last favorite was removed while the favorites view was open, the view is
            // closed because nothing is left to show.
            if (isFavoritesShow() && Content.favorites.isEmpty()) {
                showFavorites()
            }
            adapterFavorites.notifyDataSetChanged()
        }
    }



    private val drawerListener = object: DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        override fun onDrawerOpened(drawerView: View) {
            // Only touches the back callback when favorites are hidden. While favorites are shown,
            // showFavorites() has already enabled it, and it must stay enabled after the drawer
            // closes.
            if (!isFavoritesShow()) callback.isEnabled = true
        }
        override fun onDrawerClosed(drawerView: View) {
            if (!isFavoritesShow()) callback.isEnabled = false
        }
        override fun onDrawerStateChanged(newState: Int) {}
    }

    /**
     *  Установка темы и настройка экрана
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation, content and theme are set before the layout is inflated so the views use
        // the chosen theme. Content.create must also come before initView(), because the adapters
        // read Content.pranks.
        GeneralFun.requestedOrientation(this)
        Content.create(this)
        setTheme(SettingsApp.theme)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as owner, so the callback follows the activity lifecycle.
        onBackPressedDispatcher.addCallback(this, callback)
        initView()
        InAppReview.create(this)
        // Consent is requested last, and ad loading starts only after the consent flow calls back.
        gdpr()
    }


    override fun onRestart() {
        super.onRestart()
        // On returning to the foreground, the app-open ad, and any consumed interstitial, are
        // reloaded when Platform.isReLoadAds() allows.
        if (Platform.isReLoadAds()) reLoadAds()
    }

    override fun onStop() {
        // Closing the drawer on stop means the content, not the drawer, is shown when the user
        // comes back.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) binding.drawer.close()
        super.onStop()
    }

    /**
     * Снятие отложенных задач обработчика звуков.
     */
    override fun onDestroy() {
        // Passing null clears every pending callback and message on the shared sound handler, so
        // no queued sound work runs after the screen is gone.
        SoundPoolHandler.handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    //// Заполнение контента и настройка Вью ////

    private fun initView() {
        binding.nav.setNavigationItemSelectedListener(this)
        binding.nav.itemIconTintList = null
        disableNavigationViewScrollbars()
        binding.drawer.addDrawerListener(drawerListener)
        binding.includeMainContent.apply {
            // The main list and the favorites list share one adapter class and differ by their
            // tagList.
            adapterPrank = PrankRecyclerAdapter(Content.pranks, tagList = S.Tag.LIST_MAIN, this@MainActivity, listener = this@MainActivity)
            (rvPrank.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rvPrank.setHasFixedSize(true)
            rvPrank.adapter = adapterPrank
            // The column count comes from GeneralFun.spanCount, and the favorites grid uses the
            // same value.
            rvPrank.layoutManager = GridLayoutManager(this@MainActivity, GeneralFun.spanCount(this@MainActivity))
            toolbarIcMenu.setOnClickListener(this@MainActivity)
            toolbarIcFavorites.setOnClickListener(this@MainActivity)
        }
    }

    /**
     * Built lazily the first time favorites open. Later calls do nothing because the adapter
     * already exists.
     */
    private fun initRVFavorites() {
        if (!this::adapterFavorites.isInitialized) {
            adapterFavorites = PrankRecyclerAdapter(Content.favorites, tagList = S.Tag.LIST_FAVORITES, this@MainActivity, listener = this@MainActivity)
            binding.includeMainContent.run {
                (rvPrankFavorites.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                rvPrankFavorites.adapter = adapterFavorites
                rvPrankFavorites.layoutManager = GridLayoutManager(this@MainActivity, GeneralFun.spanCount(this@MainActivity))
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun disableNavigationViewScrollbars() {
        // The first child of the NavigationView is its menu list. The safe call covers the case
        // where there is no child.
        val navigationMenuView = binding.nav.getChildAt(0)
        navigationMenuView?.isVerticalScrollBarEnabled = false
    }

    //// Функции интерфейсов ////

    /**
     *  Клик по элементам NavigationView
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each handled item returns true to consume the selection, and unknown ids return false.
        // For DialogAdsApp, the target package name string is passed as the fragment tag.
        when (item.itemId) {
            R.id.nav_themes -> {
                DialogThemes().show(supportFragmentManager, "")
            }
            R.id.nav_rate_app -> {
                GeneralFun.rateApp(this, "st.loud.air.horn.prank.sound")
            }
            R.id.nav_information -> {
                DialogInformation().show(supportFragmentManager, "")
            }
            R.id.nav_share_app -> {
                GeneralFun.shareApp(this)
            }
            R.id.nav_feedback -> {
                DialogFeedback().show(supportFragmentManager, "")
            }
            R.id.nav_ads_app_sirens -> {
                DialogAdsApp().show(supportFragmentManager, getString(R.string.ads_app_package_sirens))
            }
            R.id.nav_ads_app_fart -> {
                DialogAdsApp().show(supportFragmentManager, getString(R.string.ads_app_package_fart))
            }
            else -> return false
        }
        return true
    }

    /**
     * Обработка нажатий на элемент в тулбаре
     */
    override fun onClick(v: View?) {
        // isAssentClick() is false while the transition is between states, so taps during the
        // animation are ignored.
        if (isAssentClick())
            when (v?.id) {
                // While favorites are shown, the menu icon acts as a back button.
                R.id.toolbar_ic_menu -> if (isFavoritesShow()) showFavorites() else binding.drawer.open()
                // Favorites open only when the list is non-empty. Otherwise a snackbar anchored to
                // the ad container appears at the top.
                R.id.toolbar_ic_favorites -> if (Content.favorites.isNotEmpty()) showFavorites() else GeneralFun.snackBarShow(binding.includeAd.adViewContainer, getString(R.string.toast_favorites_list_is_empty), Gravity.TOP)
            }
    }

    /**
     * Нажатие на элемент меню в окне информации
     */
    override fun onClickInformation(position: Int) {
        // Position 0 opens the privacy policy and 1 the licenses, and other positions are ignored.
        // Both go through activityResult, so returning can show an interstitial.
        when (position) {
            0 -> activityResult.launch(Intent(this, PrivacyPolicyActivity::class.java))
            1 -> activityResult.launch(Intent(this, LicensesActivity::class.java))
        }
    }

    /**
     * Нажатие на приколы
     */
    override fun onClickPrank(position: Int) {
        if (isAssentClick()) {
            // Timer.duration is reset to 15000 before every prank launch, and the tapped position
            // travels as an extra under S.Key.POSITION.
            Timer.duration = 15000
            activityResult.launch(Intent(this, PrankActivity::class.java).apply { putExtra(S.Key.POSITION, position) })
        }
    }

    /**
     * Нажатие на Тему в диалоге Выбора Тем
     */
    override fun onClickTheme(theme: Theme) {
        // The theme id is stored in memory before recreate() so the new instance's onCreate
        // applies it through setTheme. The code after recreate() still runs, which persists
        // theme.code.
        SettingsApp.theme = theme.idTheme
        recreate()
        SettingsApp.getSharedPreferences(this)?.edit()?.putInt(S.Key.SETTINGS_THEME, theme.code)?.apply()
    }

    /**
     * Starts ad initialization when consent is reported through the listener interface, the same
     * action as the lambda passed in gdpr().
     */
    override fun onConsentResult() { initAds() }

    //// Функции Контента ////

    /**
     * Показ или скрытие выбранных приколов
     */
    private fun showFavorites() {
        binding.includeMainContent.apply {
            // The menu icon animates on both opening and closing.
            toolbarIcMenu.startAnimation(Anim.scaleButton)
            if (!isFavoritesShow()) {
                // Opening path: the list is created if needed and back is enabled so it can close
                // the view, then the toolbar icons and title switch before the transition runs to
                // its end state.
                initRVFavorites()
                callback.isEnabled = true
                toolbarIcFavorites.setImageResource(R.drawable.ic_toolbar_favorites_on)
                toolbarIcMenu.setImageResource(R.drawable.ic_toolbar_back_on)
                toolbarTitle.text = getString(R.string.tool_tip_favorites)
                activityMain.transitionToEnd()
            } else {
                // Closing path: with a loaded interstitial that Platform allows, the flag is set
                // and the ad is shown, and the listener later performs the hide. Otherwise the
                // view is hidden immediately with animation.
                if (interstitialYandex != null && interstitialYandex!!.isLoad() && Platform.isPauseAfterShowAd()) {
                    hideFavoritesAfterShowAd = true
                    interstitialYandex?.show()
                } else {
                    hideFavorites(animation = true)
                }
            }
        }
    }

    private fun hideFavorites(animation: Boolean) {
        binding.includeMainContent.apply {
            callback.isEnabled = false
            // Without animation, progress jumps straight to 0, the start state. This path is used
            // while an interstitial is on screen.
            if (animation) activityMain.transitionToStart() else activityMain.setProgress(0F)
            toolbarIcFavorites.setImageResource(R.drawable.ic_toolbar_favorites_off)
            toolbarIcMenu.setImageResource(R.drawable.ic_toolbar_nav_menu)
            toolbarTitle.text = getString(R.string.toolbar_title)
        }
    }

    /**
     * Favorites count as shown only when the transition rests at its end state. Mid-transition the
     * state is -1, so this is false.
     */
    private fun isFavoritesShow(): Boolean = binding.includeMainContent.activityMain.currentState == R.id.end

    /**
     * -1 is the state reported while a transition is in progress.
     */
    private fun isAssentClick(): Boolean = binding.includeMainContent.activityMain.currentState != -1

    //// Функции для рекламы ////

    private fun reLoadAds() {
        loadAdsAppOpen()
        // The app-open ad is always reloaded, but a new interstitial is requested only when the
        // previous one was consumed or failed.
        if (interstitialYandex == null) loadInterstitialYandex()
    }

    /**
     * GDPR: запрос согласия перед загрузкой рекламы
     */
    private fun gdpr() {
        GDPR(this, supportFragmentManager) { initAds() }.initConsent()
    }

    /**
     * Инициализации рекламы (Yandex Mobile Ads SDK)
     */
    private fun initAds() {
        // Ads are loaded only from the callback passed to Yandex.init.
        Yandex.init(this) { loadAds() }
    }

    /**
     * Загрузка рекламы
     */
    private fun loadAds() {
        loadAdsBanner()
        loadAdsAppOpen()
        loadAdsInterstitial()
    }

    private fun loadAdsBanner() {
        loadBannerYandex()
    }

    private fun loadBannerYandex() {
        // The banner is given the lifecycle and the container that the favorites snackbar also
        // uses as its anchor.
        YandexBanner(this, binding.includeAd.adViewContainer, lifecycle).show()
    }

    private fun loadAdsAppOpen() {
        loadAppOpenYandex()
    }

    private fun loadAppOpenYandex() {
        // If appOpenAdManagerYandex is null, nothing is loaded. The listener lets the app-open
        // manager check whether an interstitial is ready and ask this activity to show it.
        AppOpenApplication.appOpenAdManagerYandex?.loadAd(this, object: InterstitialShowListener {
            override fun onShow() {
                showAdsInterstitial()
            }

            override fun isLoad(): Boolean = interstitialYandex != null && interstitialYandex!!.isLoad()
        })
    }

    private fun loadAdsInterstitial() {
        loadInterstitialYandex()
    }

    private fun loadInterstitialYandex() {
        // Each call replaces the field with a new instance and starts loading right away.
        interstitialYandex = YandexInterstitial(this, object: YandexInterstitial.InterstitialYandexListener {
            override fun onShow() {
                // When the ad appears after leaving favorites, the view snaps back without
                // animation behind the ad and the flag is cleared.
                if (hideFavoritesAfterShowAd){
                    hideFavoritesAfterShowAd = false
                    hideFavorites(animation = false)
                }
            }
            // Dismissal clears the field and records the show time through
            // Platform.setTimeShowAds().
            override fun onDismiss() { interstitialYandex = null; Platform.setTimeShowAds() }
            override fun onAdFailedToLoad() { interstitialYandex = null }
            // If the ad cannot be shown, the pending exit from favorites still happens, with
            // animation.
            override fun onAdFailedToShow() {
                interstitialYandex = null
                if (hideFavoritesAfterShowAd) {
                    hideFavoritesAfterShowAd = false
                    hideFavorites(animation = true)
                }
            }
        }).apply { load() }
    }

    private fun showAdsInterstitial() {
        // Uses the same three checks as the closing path of showFavorites(): the interstitial
        // exists, is loaded, and Platform allows it.
        if (interstitialYandex != null && interstitialYandex!!.isLoad() && Platform.isPauseAfterShowAd()) interstitialYandex?.show()
    }
}
