/*
 * Builds the state for the language picker. The constructor creates a fixed list of languages,
 * each with a display name, a locale code and a flag image. It rebuilds that list so that only the
 * entry whose code matches AppCompat's current application locale is flagged selected. It then
 * publishes the list through languagesState and seeds selectedLanguage with the flagged entry.
 * Observers read the list through the read-only languages flow, while selectedLanguage stays
 * mutable for the screen to change.
 */
package pion.tech.hotspot2.framework.presentation.language;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import app.language.Language;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;

public final class LanguageViewModel extends BaseViewModel {

    /**
     * Starts as an empty list and holds the marked list once the constructor finishes; code that
     * writes uses this field, code that reads uses languages.
     */
    public final MutableStateFlow<List<Language>> languagesState = StateFlowKt.MutableStateFlow(CollectionsKt.<Language>emptyList());

    /**
     * Read-only view of languagesState, so observers cannot replace the list.
     */
    public final StateFlow<List<Language>> languages = FlowKt.asStateFlow(languagesState);

    /**
     * Null at first, and it stays null when the current language code matches no entry, for
     * example "sw".
     */
    public final MutableStateFlow<Language> selectedLanguage = StateFlowKt.MutableStateFlow(null);

    public LanguageViewModel() {
        // Every entry starts unselected; the loop below decides the selection from the active
        // locale.
        List<Language> initialLanguages = CollectionsKt.listOf(new Language[]{
                new Language("\u0639\u0631\u0628\u064a", "ar", false, "https://flagcdn.com/w320/sa.png"),
                new Language("中國人", "zh", false, "https://flagcdn.com/w320/cn.png"),
                new Language("Français", "fr", false, "https://flagcdn.com/w320/fr.png"),
                new Language("Deutsch", "de", false, "https://flagcdn.com/w320/de.png"),
                new Language("हिंदी", "hi", false, "https://flagcdn.com/w320/in.png"),
                new Language("日本人", "ja", false, "https://flagcdn.com/w320/jp.png"),
                new Language("한국인", "ko", false, "https://flagcdn.com/w320/kr.png"),
                new Language("Português", "pt", false, "https://flagcdn.com/w320/pt.png"),
                new Language("P\u0443\u0441\u0441\u043a\u0438\u0439", "ru", false, "https://flagcdn.com/w320/ru.png"),
                new Language("English", "en", false, "https://flagcdn.com/w320/us.png"),
                new Language("Español", "es", false, "https://flagcdn.com/w320/es.png"),
                new Language("ไทย", "th", false, "https://flagcdn.com/w320/th.png"),
                new Language("Türkçe", "tr", false, "https://flagcdn.com/w320/tr.png"),
                new Language("O'zbek", "uz", false, "https://flagcdn.com/w320/uz.png"),
                new Language("Việt Nam", "vi", false, "https://flagcdn.com/w320/vn.png"),
                new Language("Italiano", "it", false, "https://flagcdn.com/w320/it.png"),
                new Language("Polski", "pl", false, "https://flagcdn.com/w320/pl.png"),
                new Language("\u0641\u0627\u0631\u0633\u06cc", "fa", false, "https://flagcdn.com/w320/ir.png"),
                new Language("Română", "ro", false, "https://flagcdn.com/w320/ro.png"),
                new Language("Bahasa Indonesia", "in", false, "https://flagcdn.com/w320/id.png"),
                new Language("Nederlands", "nl", false, "https://flagcdn.com/w320/nl.png"),
                new Language("Magyar", "hu", false, "https://flagcdn.com/w320/hu.png"),
                new Language("Български", "bg", false, "https://flagcdn.com/w320/bg.png")
        });
        // The app's current language (AppCompat's per-app locale, English when none was chosen) starts selected, so
        // OK without a pick keeps it.
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        // Only the language part of the first locale is compared, so a locale list starting with
        // pt-BR gives "pt" and selects Português.
        String currentCode = appLocales.isEmpty() ? "en" : appLocales.get(0).getLanguage();
        // Entries are rebuilt rather than changed in place; the name, code and flag are copied
        // unchanged and only the selected flag is recomputed.
        List<Language> marked = new java.util.ArrayList<>();
        for (Language language : initialLanguages) {
            marked.add(new Language(language.getNameCountry(), language.getLocaleCode(), language.getLocaleCode().equals(currentCode), language.getFlag()));
        }
        initialLanguages = marked;
        languagesState.setValue(initialLanguages);

        // The first language flagged as selected, or null if none is.
        Language current = null;
        // All 23 locale codes in the list are distinct, so at most one entry can be flagged, and
        // the break returns that one.
        for (Language obj : initialLanguages) {
            if (obj.isSelected()) {
                current = obj;
                break;
            }
        }
        selectedLanguage.setValue(current);
    }
}
