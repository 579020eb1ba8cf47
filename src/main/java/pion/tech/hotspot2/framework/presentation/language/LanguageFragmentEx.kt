/*
 * Drives the language picker on LanguageFragment: it fills listLanguage and mapExample, shows the
 * chosen language's example text, wires the back and OK buttons, and picks which native or banner
 * ad to show from entries in MainActivity.listConfigAds. getCurrentLanguage reads the activity's
 * locale and falls back to "en" when no list entry matches it. bindListToRecyclerView pushes a
 * fresh copy of listLanguage to the adapter. onClickLanguage rebuilds the list with one selected
 * item and may first reload a "language2" ad behind a loading dialog. Whether the previous
 * back-stack entry is the settings destination changes back handling, the OK action and onboarding
 * ad preloading.
 */
package pion.tech.hotspot2.framework.presentation.language

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.safePreloadAds
import pion.tech.hotspot2.framework.presentation.common.show3NativeUsePriorityScript
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.framework.presentation.common.showNative
import pion.tech.hotspot2.framework.presentation.language.adapter.Language
import pion.tech.hotspot2.util.Constant
import pion.tech.hotspot2.util.MMKVUtils
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.hotspot2.util.show
import pion.tech.hotspot2.util.showDialogChangingLanguage
import pion.tech.hotspot2.util.showDialogUpdateUILanguage
import pion.datlt.libads.model.ConfigAds
import pion.tech.libads.model.ConfigNative
import pion.tech.libads.utils.AdsConstant

/**
 * Picks the ad from the "language" config entry unless MainActivity.isBlockNativeLanguage is set.
 * Type "native" shows a native ad and type "banner_collapsible" shows a bottom banner at ratio
 * 360:70. Any other type, or a missing entry, shows nothing. Unlike showNative, this neither
 * checks isOn() nor clears the block flag.
 */
fun LanguageFragment.showAdsNativeOrBannerCollapsible() {
    if(!MainActivity.isBlockNativeLanguage) {
        val adsLanguage = MainActivity.listConfigAds["language"]
        val network = adsLanguage?.type
        if (adsLanguage != null && network == "native") {
            // The inflated layout and the 360:94 ratio are only the default handed to
            // getConfigNative; its result supplies the ratio, view and adChoice used below.
            val view =
                LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
            val defaultConfigNative = ConfigNative("360:94", 0, view)
            var configNative = adsLanguage.getConfigNative(context, defaultConfigNative)
            // Network "mintergral" uses a single space name. Every other network goes through
            // show3NativeUsePriorityScript with three space names and
            // MainActivity.time_delay_native as the timeout.
            if (adsLanguage.network == "mintergral") {
                showNative("language",
                    spaceName = "Mintergral_Language_Native1",
                    ratioView = configNative.ratio,
                    layoutToAttachAds = binding.adViewGroup,
                    layoutContainAds = binding.layoutAds,
                    viewAdsInflateFromXml = configNative.viewAds,
                    adChoice = configNative.adChoice
                )
            } else {
                show3NativeUsePriorityScript("language",
                    spaceName1 = "AM_language_native_small4",
                    spaceName2 = "AM_language_native_small5",
                    spaceName3 = "AM_language_native_small6",
                    timeOut = MainActivity.time_delay_native,
                    adChoice = configNative.adChoice,
                    ratioView = configNative.ratio,
                    layoutToAttachAds = binding.adViewGroup,
                    layoutContainAds = binding.layoutAds,
                    viewAdsInflateFromXml = configNative.viewAds
                )
            }
        } else if (network == "banner_collapsible") {
            // Reached only when the type is exactly "banner_collapsible". A null entry gives a
            // null network, so it falls through and no ad is shown.
            showBanner("language",
                spaceName = "AM_language_collapsible",
                positionView = "bottom",
                ratioView = "360:70",
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.layoutAds
            )
        }
    }
}

/**
 * Three-way choice. When "language" is present and on, its type decides: "native" gets one native
 * space, and any other type gets the collapsible banner. When "language" is missing or off, a
 * present "language1" entry drives a three-space native load. If
 * MainActivity.isBlockNativeLanguage is set, nothing is shown.
 */
fun LanguageFragment.showNative() {
    if(!MainActivity.isBlockNativeLanguage){
        val adsLanguage = MainActivity.listConfigAds["language"]
        if (adsLanguage != null && adsLanguage.isOn()) {
            if (adsLanguage.type == "native") {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                val defaultConfigNative = ConfigNative("360:94", 0, view)
                var configNative = adsLanguage.getConfigNative(context, defaultConfigNative)
                showNative("language",
                    spaceName = "Mintergral_Language_Native1",
                    ratioView = configNative.ratio,
                    layoutToAttachAds = binding.adViewGroup,
                    layoutContainAds = binding.layoutAds,
                    viewAdsInflateFromXml = configNative.viewAds,
                    adChoice = configNative.adChoice
                )
            } else {
                showBanner("language",
                    spaceName = "AM_language_collapsible",
                    positionView = "bottom",
                    ratioView = "360:70",
                    layoutToAttachAds = binding.adViewGroup,
                    layoutContainAds = binding.layoutAds
                )
            }
        } else {
            // Fallback for a missing or switched-off "language" entry. The isOn() state of
            // "language1" itself is not checked, only its presence.
            var adsLanguage1 = MainActivity.listConfigAds["language1"]
            if (adsLanguage1 != null) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                val defaultConfigNative = ConfigNative("360:94", 0, view)
                var configNative = adsLanguage1?.getConfigNative(context, defaultConfigNative)
                if (configNative != null) {
                    show3NativeUsePriorityScript("language1",
                        spaceName1 = "AM_language1_native1",
                        spaceName2 = "AM_language1_native2",
                        spaceName3 = "AM_language1_native3",
                        timeOut = MainActivity.time_delay_native,
                        adChoice = configNative.adChoice,
                        ratioView = configNative.ratio,
                        layoutToAttachAds = binding.adViewGroup,
                        layoutContainAds = binding.layoutAds,
                        viewAdsInflateFromXml = configNative.viewAds
                    )
                }
            }
        }
    }
    else{
        // A blocked call consumes the flag, so only one call is skipped and the next call to
        // showNative can show an ad.
        MainActivity.isBlockNativeLanguage = false
    }
}

// backpress
internal fun LanguageFragment.backEvent() {
    // Settings origin is detected from the previous back-stack entry's destination id. With no
    // previous entry this is false.
    val isFromSetting = findNavController().previousBackStackEntry?.destination?.id == R.id.settingFragment
    if (isFromSetting) {
        binding.btnBack.setImageResource(R.drawable.ic_back)
        // The callback is tied to this fragment as lifecycle owner. From settings, both system
        // back and a btnBack tap pop one entry through onBackPressed.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            onBackPressed()
        }
        binding.btnBack.setPreventDoubleClickScaleView {
            onBackPressed()
        }
    } else {
        // Back presses are consumed when not opened from settings
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
        }
        // Off the settings path, btnBack only changes its icon and gets no click handler here.
        binding.btnBack.setImageResource(R.drawable.ic_language_toolbar)
    }
}

/**
 * Builds the list once to test whether the activity's locale is a supported code, then rebuilds it
 * so isSelected follows the final currentLanguage. Example: a locale "sw" matches no entry, so
 * currentLanguage and inputLanguage both become "en" and the English row is selected.
 * inputLanguage keeps that starting value for okEvent to compare against.
 */
internal fun LanguageFragment.getCurrentLanguage() {
    // This first build only serves the localeCode check below; its isSelected flags still reflect
    // the old currentLanguage.
    createListLanguage()
    currentLanguage = (activity as MainActivity).currentLanguage()
    inputLanguage = currentLanguage
    val isLanguageDefault = listLanguage.any{it.localeCode == currentLanguage}
    if(!isLanguageDefault){
        currentLanguage = "en"
        inputLanguage = "en"
    }
    createListLanguage()
    // If mapExample has not been filled yet, both texts become empty. Unlike showExample, this
    // path does not fill the map.
    binding.txvTittle.text = mapExample.get(currentLanguage)?.first ?: ""
    binding.txvExample.text = mapExample.get(currentLanguage)?.second ?: ""
}

/**
 * Does nothing when opened from settings. After a language change made at splash, it goes to
 * onboarding. If preload_onboard_at_language is set, it first preloads ads behind a dialog for
 * MainActivity.time_show_dialog_change_language milliseconds. Otherwise it only preloads, and only
 * when that flag is set.
 */
internal fun LanguageFragment.preloadOnBoard() {
    val isFromSetting = findNavController().previousBackStackEntry?.destination?.id == R.id.settingFragment
    if(!isFromSetting) {
        if (MMKVUtils.isJustChangeLanguageFromSplash) {
            if (MainActivity.preload_onboard_at_language) {
                var dialogLoading: Dialog? = null
                // The dialog is created only while a context is attached; the delayed block
                // tolerates a null dialog.
                context?.let {
                    dialogLoading = it.showDialogChangingLanguage(lifecycle)
                }
                preloadOnBoardAds()
                // Handler() with no argument uses the calling thread's Looper, so this needs a
                // thread that has one, such as the main thread.
                Handler().postDelayed({
                    // The nullable cast and safe call mean navigation is skipped if the fragment
                    // has lost its activity by the time the delay ends.
                    dialogLoading?.dismiss()
                    (activity as MainActivity?)?.goToOnBoard()
                }, MainActivity.time_show_dialog_change_language)
            } else {
                (activity as MainActivity?)?.goToOnBoard()
            }
        } else {
            if (MainActivity.preload_onboard_at_language) {
                preloadOnBoardAds()
            }
        }
    }
}


/**
 * For each of onboarding1, onboarding2 and onboarding3 whose config is present and on, it requests
 * three native preloads with that config's adChoice. It then always requests three preloads for
 * the onboarding-full spaces with adChoice 0.
 */
fun LanguageFragment.preloadOnBoardAds() {
    var adsNativeOnboard1: ConfigAds? = MainActivity.listConfigAds["onboarding1"]
    var adsNativeOnboard2: ConfigAds? = MainActivity.listConfigAds["onboarding2"]
    var adsNativeOnboard3: ConfigAds? = MainActivity.listConfigAds["onboarding3"]
    if (adsNativeOnboard1 != null && adsNativeOnboard1.isOn()) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
        // Only adChoice from the resolved config is passed on; the inflated view exists just to
        // build the default for getConfigNative.
        val defaultConfigNative = ConfigNative("360:94", 0, view)
        var configNative = adsNativeOnboard1.getConfigNative(context, defaultConfigNative)

        safePreloadAds("onboarding1", "AM_Onboard3>1-native1", configNative.adChoice)
        safePreloadAds("onboarding1", "AM_Onboard3>1-native2", configNative.adChoice)
        safePreloadAds("onboarding1", "AM_Onboard3>1-native3", configNative.adChoice)

    }

    if (adsNativeOnboard2 != null && adsNativeOnboard2.isOn()) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
        val defaultConfigNative = ConfigNative("360:94", 0, view)
        var configNative = adsNativeOnboard2.getConfigNative(context, defaultConfigNative)

        safePreloadAds("onboarding1", "AM_Onboard2-native1", configNative.adChoice)
        safePreloadAds("onboarding1", "AM_Onboard2-native2", configNative.adChoice)
        safePreloadAds("onboarding1", "AM_Onboard2-native3", configNative.adChoice)

    }

    if (adsNativeOnboard3 != null && adsNativeOnboard3.isOn()) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_native_medium_logotop_ctabot, null)
        val defaultConfigNative = ConfigNative("360:94", 0, view)
        var configNative = adsNativeOnboard3.getConfigNative(context, defaultConfigNative)

        safePreloadAds("onboarding1", "AM_Onboard1>3-native1", configNative.adChoice)
        safePreloadAds("onboarding1", "AM_Onboard1>3-native2", configNative.adChoice)
        safePreloadAds("onboarding1", "AM_Onboard1>3-native3", configNative.adChoice)
    }

    // These three preloads run regardless of any config entry or isOn() state.
    safePreloadAds("onboarding-full", "AM_Onboarding-nativefull_small", 0)
    safePreloadAds("onboarding-full", "AM_Onboarding-nativefull_small2", 0)
    safePreloadAds("onboarding-full", "AM_Onboarding-nativefull_small3", 0)

}

/**
 * Pops a single back-stack entry. It is reached from both the system back callback and btnBack,
 * and only on the settings path.
 */
fun LanguageFragment.onBackPressed() {
    findNavController().popBackStack()
}

/**
 * Four outcomes. If the choice equals inputLanguage, the settings path sets
 * isJustChangeLanguageFromSetting and pops to splashFragment, keeping splash on the stack; a first
 * visit navigates to onboarding through safeNav. If the choice differs, setLocale applies
 * currentLanguage and the intent action records which path made the change.
 */
internal fun LanguageFragment.okEvent() {
    binding.btnOk.setPreventDoubleClickScaleView {
        // Evaluated at tap time rather than at setup, so it reflects the back stack when OK is
        // pressed.
        val isFromSetting = findNavController().previousBackStackEntry?.destination?.id == R.id.settingFragment
        if(currentLanguage == inputLanguage){
            if (isFromSetting) {
                MMKVUtils.isJustChangeLanguageFromSetting = true
                findNavController().popBackStack(R.id.splashFragment, false)
            } else {
                safeNav(R.id.languageFragment, LanguageFragmentDirections.actionLanguageFragmentToOnBoardNewFragment())
            }
        } else{
            (activity as MainActivity).setLocale(currentLanguage)
            if (isFromSetting) {
                activity?.intent?.action = "afterChangeLanguageFromSetting"
            } else {
                activity?.intent?.action = "afterChangeLanguageFromFirstOpen"
            }
        }
    }
}

/**
 * Two-column vertical grid using the fragment's adapter. The item animator is removed so redraws
 * after a selection change are not animated.
 */
fun LanguageFragment.initRecyclerView() {
    binding.rcvLanguage.apply {
        layoutManager = GridLayoutManager(
            this@initRecyclerView.context,
            2
        ).apply { orientation = RecyclerView.VERTICAL }
        adapter = this@initRecyclerView.adapter
        itemAnimator = null
    }
    bindListToRecyclerView()
}

fun LanguageFragment.bindListToRecyclerView() {
    // Submits a new ArrayList copy, so the adapter never holds the list that createListLanguage
    // and onClickLanguage clear and refill in place.
    adapter.submitList(ArrayList<Language>().apply { addAll(listLanguage) })
}

/**
 * Rebuilds listLanguage from scratch with 23 entries in a fixed order, each with a display name,
 * code and flag image address. Only the entry whose code equals currentLanguage is selected; an
 * unknown code selects none. Codes must match the keys in mapExample; Indonesian uses "in" in
 * both.
 */
fun LanguageFragment.createListLanguage() {
    listLanguage.clear()
    listLanguage.add(Language("عربي", "ar", currentLanguage == "ar", "https://flagcdn.com/w320/sa.png"))
    listLanguage.add(Language("中國人", "zh", currentLanguage == "zh", "https://flagcdn.com/w320/cn.png"))
    listLanguage.add(Language("Français", "fr", currentLanguage == "fr", "https://flagcdn.com/w320/fr.png"))
    listLanguage.add(Language("Deutsch", "de", currentLanguage == "de", "https://flagcdn.com/w320/de.png"))
    listLanguage.add(Language("हिंदी", "hi", currentLanguage == "hi", "https://flagcdn.com/w320/in.png"))
    listLanguage.add(Language("日本人", "ja", currentLanguage == "ja", "https://flagcdn.com/w320/jp.png"))
    listLanguage.add(Language("한국인", "ko", currentLanguage == "ko", "https://flagcdn.com/w320/kr.png"))
    listLanguage.add(Language("Português", "pt", currentLanguage == "pt", "https://flagcdn.com/w320/pt.png"))
    listLanguage.add(Language("P\u0443\u0441\u0441\u043a\u0438\u0439", "ru", currentLanguage == "ru", "https://flagcdn.com/w320/ru.png"))
    listLanguage.add(Language("English", "en", currentLanguage == "en", "https://flagcdn.com/w320/us.png"))
    listLanguage.add(Language("Español", "es", currentLanguage == "es", "https://flagcdn.com/w320/es.png"))
    listLanguage.add(Language("ไทย", "th", currentLanguage == "th", "https://flagcdn.com/w320/th.png"))
    listLanguage.add(Language("Türkçe", "tr", currentLanguage == "tr", "https://flagcdn.com/w320/tr.png"))
    listLanguage.add(Language("O'zbek", "uz", currentLanguage == "uz", "https://flagcdn.com/w320/uz.png"))
    listLanguage.add(Language("Việt Nam", "vi", currentLanguage == "vi", "https://flagcdn.com/w320/vn.png"))
    listLanguage.add(Language("Italiano", "it", currentLanguage == "it", "https://flagcdn.com/w320/it.png"))
    listLanguage.add(Language("Polski", "pl", currentLanguage == "pl", "https://flagcdn.com/w320/pl.png"))
    listLanguage.add(Language("فارسی", "fa", currentLanguage == "fa", "https://flagcdn.com/w320/ir.png"))
    listLanguage.add(Language("Română", "ro", currentLanguage == "ro", "https://flagcdn.com/w320/ro.png"))
    listLanguage.add(Language("Bahasa Indonesia", "in", currentLanguage == "in", "https://flagcdn.com/w320/id.png"))
    listLanguage.add(Language("Nederlands", "nl", currentLanguage == "nl", "https://flagcdn.com/w320/nl.png"))
    listLanguage.add(Language("Magyar", "hu", currentLanguage == "hu", "https://flagcdn.com/w320/hu.png"))
    listLanguage.add(Language("Български", "bg", currentLanguage == "bg", "https://flagcdn.com/w320/bg.png"))
}

/**
 * Maps each code from createListLanguage to a pair of title and example sentence in that language.
 * put overwrites existing keys, so repeated calls leave the same content. A code with no entry
 * here shows blank texts.
 */
fun LanguageFragment.createMapExample() {
    mapExample.put("ar",Pair("مثال","اختر لغتك المفضلة وشاهد كيف يتم عرضها"))
    mapExample.put("zh",Pair("例子","选择您的首选语言并查看其显示方式"))
    mapExample.put("fr",Pair("Exemple","Sélectionnez votre langue préférée et voyez comment elle est affichée"))
    mapExample.put("de",Pair("Beispiel","Wählen Sie Ihre bevorzugte Sprache aus und sehen Sie, wie sie angezeigt wird"))
    mapExample.put("hi",Pair("उदाहरण","अपनी पसंदीदा भाषा चुनें और देखें कि यह कैसे प्रदर्शित होती है"))
    mapExample.put("ja",Pair("例","ご希望の言語を選択して、どのように表示されるか確認してください"))
    mapExample.put("ko",Pair("예","원하는 언어를 선택하고 표시되는 방식을 확인하세요."))
    mapExample.put("pt",Pair("Exemplo","Selecione seu idioma preferido e veja como ele é exibido"))
    mapExample.put("ru",Pair("Пример","Выберите предпочитаемый язык и посмотрите, как он отображается."))
    mapExample.put("en",Pair("Example","Select your preferred language and see how its displayed"))
    mapExample.put("es",Pair("Ejemplo","Seleccione su idioma preferido y vea cómo se muestra"))
    mapExample.put("th",Pair("ตัวอย่าง","เลือกภาษาที่คุณต้องการและดูว่าภาษาดังกล่าวแสดงผลอย่างไร"))
    mapExample.put("tr",Pair("Örnek","Tercih ettiğiniz dili seçin ve nasıl görüntülendiğini görün"))
    mapExample.put("uz",Pair("Misol","O'zingiz yoqtirgan tilni tanlang va uning qanday ko'rsatilishini ko'ring"))
    mapExample.put("vi",Pair("Ví dụ","Chọn ngôn ngữ ưa thích của bạn và xem nó được hiển thị như thế nào"))
    mapExample.put("it",Pair("Esempio","Seleziona la tua lingua preferita e guarda come viene visualizzata"))
    mapExample.put("pl",Pair("Przykład","Wybierz preferowany język i zobacz, jak jest wyświetlany"))
    mapExample.put("fa",Pair("مثال","زبان مورد نظر خود را انتخاب کنید و ببینید چگونه نمایش داده می شود"))
    mapExample.put("ro",Pair("Exemplu","Selectați limba preferată și vedeți cum este afișată"))
    mapExample.put("in",Pair("Contoh","Pilih bahasa pilihan Anda dan lihat tampilannya"))
    mapExample.put("nl",Pair("Voorbeeld","Selecteer uw voorkeurstaal en kijk hoe deze wordt weergegeven"))
    mapExample.put("hu",Pair("Példa","Válassza ki a kívánt nyelvet, és nézze meg, hogyan jelenik meg"))
    mapExample.put("bg",Pair("Пример","Изберете предпочитаните от вас език и вижте как се показва"))
}

/** Shows mapExample's title and example for the language [code]; blank for a code that mapExample doesn't hold. */
fun LanguageFragment.showExample(code: String?) {
    // Fills mapExample lazily, the first time it is found empty.
    if (mapExample.isEmpty()) createMapExample()
    binding.txvTittle.text = mapExample[code]?.first ?: ""
    binding.txvExample.text = mapExample[code]?.second ?: ""
}

/**
 * Makes the tapped language current, rebuilds listLanguage with only that code selected, then
 * redraws. On the first tap while "language" is present but off, guarded by isReloadAds, it also
 * loads the "language2" native ad behind a loading dialog before redrawing. All other taps redraw
 * at once.
 */
fun LanguageFragment.onClickLanguage(language: Language) {
    currentLanguage = language.localeCode
    // New Language objects are built instead of changing the old ones, so the submitted items
    // carry the new isSelected values while earlier submitted items keep theirs.
    val newList = mutableListOf<Language>()
    listLanguage.forEach {
        if (language.localeCode == it.localeCode) {
            newList.add(
                Language(
                    nameCountry = it.nameCountry, localeCode = it.localeCode, isSelected = true, flag = it.flag
                )
            )
        } else {
            newList.add(
                Language(
                    nameCountry = it.nameCountry, localeCode = it.localeCode, isSelected = false, flag = it.flag
                )
            )
        }

    }
    listLanguage.clear()
    listLanguage.addAll(newList)

    // reload ads language2
    val adsLanguage = MainActivity.listConfigAds["language"]
    // Runs at most once while isReloadAds stays false, because the flag is set before loading and
    // later taps take the else branch. A null "language" entry also takes the else branch.
    if(!isReloadAds && (adsLanguage != null && !adsLanguage.isOn())) {
        isReloadAds = true
        var dialogLoading: Dialog? = null
        val adsLanguage21 = MainActivity.listConfigAds["language2"]
        var configNative: ConfigNative? = null
        if(adsLanguage21 != null) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
            val defaultConfigNative = ConfigNative("360:94", 0, view)
            configNative =
                adsLanguage21.getConfigNative(
                    context,
                    defaultConfigNative
                )
        }
        // With a config, the redraw waits for the ad. onAdsDone redraws and sets isReadyLoadAds. A
        // 4000 ms timer dismisses the dialog and redraws only if onAdsDone has not run. Example:
        // ad done at 1500 ms means the redraw happens then, and the timer only dismisses. Ad never
        // done means the redraw happens at 4000 ms.
        if (configNative != null) {
            var isReadyLoadAds = false
            context?.let {
                dialogLoading = it.showDialogUpdateUILanguage(lifecycle)
            }
            if (adsLanguage21 != null) {
                // The ad containers are made visible only when language2 is on and none of the
                // three premium flags is set.
                if (adsLanguage21.isOn() && !MMKVUtils.isPremium && !AdsConstant.isPremium && !Constant.isPremium) {
                    binding.adViewGroup.show()
                    binding.layoutAds.show()
                }
            }
            show3NativeUsePriorityScript("language2",
                spaceName1 = "AM_language2_native1",
                spaceName2 = "AM_language2_native2",
                spaceName3 = "AM_language2_native3",
                timeOut = MainActivity.time_delay_native,
                adChoice = configNative.adChoice,
                ratioView = configNative.ratio,
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.layoutAds,
                viewAdsInflateFromXml = configNative.viewAds,
                onAdsDone = {
                    isReadyLoadAds = true
                    dialogLoading?.dismiss()
                    bindListToRecyclerView()
                    binding.txvTittle.text = mapExample.get(currentLanguage)?.first ?: ""
                    binding.txvExample.text = mapExample.get(currentLanguage)?.second ?: ""
                }
            )
            // Bound explicitly to the main Looper, so the delayed UI work runs on the main thread
            // wherever this is posted from.
            Handler(Looper.getMainLooper()).postDelayed({
                dialogLoading?.dismiss()
                if (!isReadyLoadAds) {
                    bindListToRecyclerView()
                    binding.txvTittle.text = mapExample.get(currentLanguage)?.first ?: ""
                    binding.txvExample.text = mapExample.get(currentLanguage)?.second ?: ""
                }
            }, 4000L)
        } else {
            // Without a "language2" config, no dialog or ad is shown. showExample also fills
            // mapExample if it is still empty.
            bindListToRecyclerView()
            showExample(currentLanguage)
        }
    }
    else{
        // Immediate redraw. Unlike showExample, these lines leave an empty mapExample unfilled and
        // show blank texts.
        bindListToRecyclerView()
        binding.txvTittle.text = mapExample.get(currentLanguage)?.first ?: ""
        binding.txvExample.text = mapExample.get(currentLanguage)?.second ?: ""
    }
}
