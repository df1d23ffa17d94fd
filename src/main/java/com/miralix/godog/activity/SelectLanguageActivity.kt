/*
 * Lists every Language value as a selectable row and stores the one the user picks. onCreate wraps
 * a model adapter in a FastAdapter, turns on its select extension and preselects the current
 * language. The current language comes from CommonUtils.cachedLanguage, else from the saved
 * preference, else English. On Done, the first selected row's language is written back to the
 * cache, the default Locale and AppPreferences.appLanguage, an event is logged and the screen
 * closes.
 */
package com.miralix.godog.activity

import com.mikepenz.fastadapter.select.getSelectExtension
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.R
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.CommonUtils
import unnamed.BaseActivity
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import unnamed.ItemClickHook
import com.mikepenz.fastadapter.GenericItem
import unnamed.setItems
import unnamed.Language
import unnamed.LanguageItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import unnamed.applyStatusBarColor
import unnamed.attachAdapter
import java.util.Locale

class SelectLanguageActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var languageItemAdapter: ModelAdapter<Language, LanguageItem>
    lateinit var adapter: FastAdapter<LanguageItem>
    lateinit var selectExtension: SelectExtension<LanguageItem>

    companion object {
        const val DEFAULT_INDEX = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)
        window.applyStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        recyclerView = findViewById(R.id.asl_recycler)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setTitle(R.string.language)
            setDisplayHomeAsUpEnabled(true)
        }

        // Each Language model is turned into a LanguageItem row; rows keep the order of
        // Language.values().
        languageItemAdapter = ModelAdapter<Language, LanguageItem> { LanguageItem(it) }
        languageItemAdapter.setItems(Language.values().toList())
        adapter = attachAdapter(languageItemAdapter)
        // The adapter is cast to its GenericItem form so the hook can be added; generics are
        // erased, so the cast itself cannot fail at runtime.
        @Suppress("UNCHECKED_CAST") (adapter as FastAdapter<GenericItem>).addEventHook(ItemClickHook(null))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The select extension tracks which row is ticked; selectedItems is read from it when Done
        // is pressed.
        selectExtension = adapter.getSelectExtension()
        selectExtension.isSelectable = true
        // Falls back to the saved app language, then to English
        val toSelect = CommonUtils.cachedLanguage ?: run {
            val savedLanguage = AppPreferences.appLanguage
            // The saved value is compared with each enum's locale language code; if nothing
            // matches, find returns null.
            val language = Language.values().find { it.locale.language == savedLanguage }
            // Called even with null, and then again with ENG in the fallback branch below, so the
            // app language ends up set either way.
            CommonUtils.setAppLanguage(language)
            if (language == null) {
                Language.ENG.also { CommonUtils.setAppLanguage(it) }
            } else {
                language
            }
        }
        // The ordinal works as the position because rows were set in Language.values() order;
        // getGlobalPosition adds the offset of any adapters placed before this one.
        selectExtension.select(languageItemAdapter.getGlobalPosition(toSelect.ordinal))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.simple_done_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done -> {
                // With no row selected nothing is cached, saved or logged, but the screen still
                // closes.
                selectExtension.selectedItems.firstOrNull()?.let {
                    val language = it.language
                    CommonUtils.cachedLanguage = language
                    // A null language still clears the cache above, but leaves the locale and
                    // preference untouched.
                    if (language != null) {
                        val current = Locale.getDefault()
                        val newLocale = language.locale
                        // The default Locale is replaced only when it differs from the chosen one.
                        if (newLocale != current) {
                            Locale.setDefault(newLocale)
                        }
                        // The preference is written only when the stored language code differs.
                        if (AppPreferences.appLanguage != newLocale.language) {
                            AppPreferences.appLanguage = newLocale.language
                        }
                    }
                    AnalyticsTracker.trackEvent(AnalyticsEvent.interfaceLanguaeSelected) {
                        language
                    }
                }
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
