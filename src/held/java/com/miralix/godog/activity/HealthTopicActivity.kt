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
import unnamed.ItemClickHandler
import unnamed.ResultContract
import unnamed.TopicAction
import unnamed.TopicLoadHandler
import unnamed.attachAdapter
import unnamed.observeResult
import unnamed.registerResult

class HealthTopicActivity : BindingListActivity<HealthTopicBinding>(HealthTopicBinding::class), ArgumentsHolder {

    private var titleView: TextView? = null
    private var title: String? = null
    private var subtitle: CharSequence? = null
    /**
     * Registered in a property initializer, before the activity starts, as the Activity Result API
     * requires.
     */
    private val resultLauncher = registerResult(ResultContract(), this, TopicAction(this, 1))
    private val topicItems = ItemAdapter()
    private val adapter = topicItems.attachAdapter()
    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var healthTopic: HealthTopic by Delegates.notNull()

    override suspend fun onBindingCreated(binding: HealthTopicBinding, savedInstanceState: Bundle?) {
        // Searched across the whole activity view, so it is null if the layout lacks lht_title.
        titleView = findViewById(R.id.lht_title)
        binding.ahtRecycler.layoutManager = LinearLayoutManager(this)
        binding.ahtRecycler.adapter = adapter
        adapter.clickListener = ItemClickHandler(this, 7)
        val addAction = TopicAction(this, 0)
        // Both add buttons share one TopicAction; the first ClickDispatcher5 argument tells them
        // apart.
        binding.ahtAdd.setOnClickListener(ClickDispatcher5(2, addAction))
        binding.ahtInnerAdd.setOnClickListener(ClickDispatcher5(3, addAction))
        // Results are observed with this activity as lifecycle owner.
        DogDataManager.remindersSource.observeResult(this, TopicLoadHandler(this))
    }

    companion object
}
