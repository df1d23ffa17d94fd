/*
 * Lets the user pick a dog breed from a searchable, single-selection list and returns the choice.
 * Breeds arrive from an observed source and fill a ModelAdapter that turns each DogBreed into a
 * list item. Typed text runs that adapter's filter, with BreedFilter as the predicate. Pressing
 * Done sends the first selected breed back through navigateBack, passing a breed whose documentId
 * is "none" as null; when nothing is selected, Done just closes the screen.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miralix.godog.R
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.view.PlaceholderView

import com.mikepenz.fastadapter.select.getSelectExtension
import me.zhanghai.android.fastscroll.FastScrollerBuilder

import unnamed.Analytics
import unnamed.AnalyticsAttribute
import unnamed.AnalyticsEvent
import unnamed.BackPressHandler
import unnamed.BreedFilter
import unnamed.BreedFilterHook
import unnamed.BreedItem2
import unnamed.BreedSelectedScreen
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import unnamed.BaseActivity
import com.mikepenz.fastadapter.adapters.ModelAdapter
import unnamed.AppStore
import unnamed.BreedListCallback
import unnamed.FunctionObserver
import unnamed.NavigationHost
import com.mikepenz.fastadapter.select.SelectExtension
import unnamed.applyStatusBarColor
import unnamed.navigateBack

class ChooseBreedActivity : BaseActivity(), BackPressHandler, NavigationHost{

    lateinit var recyclerView: RecyclerView
    lateinit var searchView: SearchView
    lateinit var loadingView: PlaceholderView

    lateinit var itemAdapter: ModelAdapter<DogBreed, BreedItem2>
    lateinit var fastItemAdapter: FastAdapter<BreedItem2>
    lateinit var selectExtension: SelectExtension<BreedItem2>

    /**
     * Returns true for every back press and does nothing else.
     */
    override fun onBackPressed2() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breed_choose)
        window.applyStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))

        setSupportActionBar(findViewById(R.id.toolbar))

        recyclerView = findViewById(R.id.abc_recycler)
        searchView = findViewById(R.id.abc_searchView)
        loadingView = findViewById(R.id.abc_loadingView)

        // setSupportActionBar must run first, or supportActionBar is null and !! throws.
        supportActionBar!!.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.dogs_breed)
        }

        // ModelAdapter wraps each DogBreed set on it in a BreedItem2.
        itemAdapter = ModelAdapter { dogBreed: DogBreed ->
            BreedItem2(dogBreed)
        }

        fastItemAdapter = FastAdapter.with(itemAdapter)
        recyclerView.adapter = fastItemAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // A fixed size lets the RecyclerView skip re-measuring itself when the list content
        // changes.
        recyclerView.setHasFixedSize(true)

        selectExtension = fastItemAdapter.getSelectExtension()
        // Done reads the selection later; without this, selections would stay empty and Done would
        // only close the screen.
        selectExtension.isSelectable = true

        fastItemAdapter.addEventHook(BreedFilterHook(itemAdapter.itemFilter))

        // The fast-scroll thumb stays visible instead of fading out when idle.
        FastScrollerBuilder(recyclerView)
            .apply { disableScrollbarAutoHide() }
            .build()

        // The observer is tied to this activity's lifecycle. Each emission of breeds replaces the
        // whole list.
        // The source reads the server or the cache, as Remote Config's breedsVersion decides.
        AppStore.getDogBreedsSource().observe(this,
                FunctionObserver(BreedListCallback(this, 1))
            )

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                // Both callbacks filter, so the list narrows on every keystroke as well as on
                // submit; returning false leaves SearchView's own handling in place.
                override fun onQueryTextSubmit(query: String): Boolean {
                    itemAdapter.itemFilter.filter(query)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    itemAdapter.itemFilter.filter(newText)
                    return false
                }
            })

            // Set inside onCreate, before any typed query can reach the filter.
            itemAdapter.itemFilter.filterPredicate = BreedFilter()

            Analytics.logEvent(AnalyticsEvent.dogBreedListScreenShown)
        }


        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            menuInflater.inflate(R.menu.simple_done_menu, menu)
            return true
        }


        override fun onOptionsItemSelected(item: MenuItem): Boolean {

            return when (item.itemId) {
                R.id.done -> {
                    // Logged on every Done press, with both attributes null, before the selection
                    // is checked.
                    Analytics.trackEvent(AnalyticsEvent.dogBreedListScreenBreedSelected) {
                        put(AnalyticsAttribute.breedState, null)
                        put(
                            AnalyticsAttribute.contentId, null
                        )
                    }

                    if (selectExtension.selections.isNotEmpty()) {

                        // Only the first selected item is used.
                        var dogBreed: DogBreed? = selectExtension.selectedItems.first().dogBreed

                        // "none" marks a no-breed entry: it skips the done-pressed event and is
                        // passed back as null.
                        if (dogBreed?.documentId != "none") {
                            Analytics.trackEvent(AnalyticsEvent.dogBreedListScreenDonePressed) {
                                put(
                                    AnalyticsAttribute.className,
                                    this@ChooseBreedActivity::class.java.simpleName
                                )
                                put(AnalyticsAttribute.log, dogBreed?.name)
                            }
                        } else {
                            dogBreed = null
                        }

                        val navigateBack =
                            BreedSelectedScreen(dogBreed)

                        navigateBack(this, navigateBack)

                    } else {
                        // With no selection the screen closes without navigating back with a
                        // result.
                        finish()
                    }
                    // Consumes the Done item; other items go to the default handling.
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

        }





}
