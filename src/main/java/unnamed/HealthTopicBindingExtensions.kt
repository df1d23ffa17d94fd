package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.miralix.godog.R

/** The topic's description under the header. */
val HealthTopicBinding.ahtText: TextView get() = root.findViewById(R.id.aht_text)

/** The "ask a doctor" views of a topic, shown together. */
val HealthTopicBinding.ahtDoctorViewsGroup: Group get() = root.findViewById(R.id.aht_doctor_views_group)
