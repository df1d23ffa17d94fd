/*
 * Shows one health topic's entries in ahtRecycler. onBindingCreated finds the header title view
 * and attaches the adapter. It sends item clicks to ItemClickHandler and gives both add buttons
 * one shared TopicAction. It then subscribes to healthTopicsSource through observeResult with a
 * TopicLoadHandler that holds the activity and the binding. The fields marked internal can be read
 * and set by other code in the module.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.miralix.godog.R
import com.miralix.godog.data.entity.HealthTopic
import kotlin.properties.Delegates
import unnamed.ArgumentsHolder
import unnamed.BindingListActivity
import unnamed.ClickDispatcher5
import unnamed.DogDataManager
import unnamed.HealthTopicBinding
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.GenericItem
import unnamed.ActivityContract
import unnamed.ItemClickHandler
import unnamed.healthTopicsSource
import unnamed.TopicAction
import unnamed.TopicLoadHandler
import unnamed.attachAdapter
import unnamed.observeResult
import unnamed.registerResult

class HealthTopicActivity : BindingListActivity<HealthTopicBinding>(HealthTopicBinding::class), ArgumentsHolder {

    internal var titleView: TextView? = null
    private var title: String? = null
    internal var subtitle: CharSequence? = null
    /** The topic whose text [subtitle] holds. */
    internal var shownTopicId: String? = null
    /**
     * Created in a property initializer, so it is registered during construction, before onCreate.
     */
    internal val resultLauncher = registerResult(ActivityContract(CreateReminderActivity::class.java), this, TopicAction(this, 1))
    internal val topicItems = ItemAdapter<GenericItem>()
    private val adapter = topicItems.attachAdapter()
    /**
     * Reading this before it is assigned throws IllegalStateException; nothing in this class
     * assigns it.
     */
    var healthTopic: HealthTopic by Delegates.notNull()

    override suspend fun onBindingCreated(binding: HealthTopicBinding, savedInstanceState: Bundle?) {
        // Looked up in the activity's view hierarchy rather than the binding; findViewById gives
        // null when lht_title is absent, so titleView can stay null.
        titleView = findViewById(R.id.lht_title)
        binding.ahtRecycler.layoutManager = LinearLayoutManager(this)
        binding.ahtRecycler.adapter = adapter
        // Always returns true, so each item click counts as handled.
        adapter.onClickListener = { v, a, item, pos -> ItemClickHandler(this, 7).onItemClick(v, a, item, pos); true }
        val addAction = TopicAction(this, 0)
        binding.ahtAdd.setOnClickListener(ClickDispatcher5(2, addAction))
        // Both add buttons share addAction and differ only in the first argument, 2 or 3.
        binding.ahtInnerAdd.setOnClickListener(ClickDispatcher5(3, addAction))
        DogDataManager.healthTopicsSource.observeResult(this, TopicLoadHandler(this, binding))
    }

    companion object
}
