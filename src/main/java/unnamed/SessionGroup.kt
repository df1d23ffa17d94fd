package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.miralix.godog.activity.walking.WalkingActivity
import com.miralix.godog.activity.walking.WalkingDetailsActivity
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.services.WalkingService
import java.time.LocalDate

/** The walks of one day, as grouped for one page of the walk list. */
data class SessionGroup(val date: LocalDate, val sessions: List<WalkingSession>)
