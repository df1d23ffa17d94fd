/*
 * Acts as one callback for an EditWalkingFragment, where callbackType picks which edit the
 * incoming value makes to the owner's walking session. Each branch casts the value to the type it
 * expects, so a value of the wrong type throws ClassCastException. Start times are kept as epoch
 * seconds in a Double and converted through the system time zone in both directions.
 */
package unnamed

import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import unnamed.SharedUtils.Companion.toLocalDateTime

class WalkingSessionCallback(
    val owner:EditWalkingFragment,
    val callbackType:Int
    ): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(callbackType) {
            0 -> {
                val pee = p1 as Boolean
                owner.walkingSession?.pee = pee
            }
            1 -> {
                val selectedLocalDate = p1 as LocalDate
                // isSaving is set before the session is checked, so it becomes true even when
                // there is no session.
                owner.isSaving = true
                owner.walkingSession?.let { session ->
                    val oldSelectedDate = Instant.ofEpochSecond(session.startTime.toLong()).toLocalDateTime()
                    // Keeps the old time of day and moves it to the picked date; withDayOfYear
                    // sets month and day together. For example, 2023-03-10 18:30 with 2024-07-04
                    // picked gives 2024-07-04 18:30.
                    val newLocalDate = oldSelectedDate
                        .withYear(selectedLocalDate.year)
                        .withMonth(selectedLocalDate.monthValue)
                        .withDayOfYear(selectedLocalDate.dayOfYear)
                    session.startTime = newLocalDate.atZone(ZoneId.systemDefault()).toInstant().epochSecond.toDouble()

                    // Only an auto-named session is renamed from the new time, so a name the user
                    // chose is kept.
                    if (session.hasDefaultName) {
                        val name = DurationFormatter.timeOfDay(newLocalDate).format(owner.requireContext())
                        owner.bind.walkingName.setText(name)
                    }
                }
            }
            2 -> {
                val tag = p1 as String
                // A chosen tag becomes the name and marks it user-set, so later date or time
                // changes no longer rename it.
                owner.walkingSession?.name = tag
                owner.walkingSession?.hasDefaultName = false
            }
            3 -> {
                val dog = p1 as Dog
                // Picking a dog builds a fresh completed session for it rather than editing the
                // current one.
                owner.dog = dog
                val newWalkingSession = WalkingSession()
                val newSessionId = FirestoreRepository.generateId(true)
                // Defaults to now; if walkingSessionIdLong is set, it is read as epoch seconds for
                // the day, with the current hour and minute applied.
                var date = LocalDateTime.now()
                owner.walkingSessionIdLong?.let {
                    date = Instant.ofEpochSecond(it).toLocalDateTime()
                        .withHour(date.hour)
                        .withMinute(date.minute)
                }

                newWalkingSession.apply {
                    dogId = dog.documentId
                    parentDocumentId = dog.documentId
                    // The same generated id serves as both id and documentId.
                    id = newSessionId
                    startTime = date.atZone(ZoneId.systemDefault()).toInstant().epochSecond.toDouble()
                    documentId = newSessionId
                    status = WalkingSession.Status.COMPLETED.code
                    sessionDogsIds = mutableListOf(dog.documentId)

                    hasDefaultName = true
                    wasCreatedInRealTimeTypeCode = 2
                }

                owner.bindWalkingSession(newWalkingSession)
            }
            4 -> {
                val walkingSessionStartTime = p1 as LocalDateTime
                owner.walkingSession?.let { walkingSession ->
                    val oldStartTime = Instant.ofEpochSecond(walkingSession.startTime.toLong()).toLocalDateTime()
                    // Only hour and minute change, while date and seconds stay. For example,
                    // 2024-07-04 18:30:15 with 07:05 picked becomes 2024-07-04 07:05:15.
                    val newStartTime = oldStartTime
                        .withHour(walkingSessionStartTime.hour)
                        .withMinute(walkingSessionStartTime.minute)
                    walkingSession.startTime = newStartTime.atZone(ZoneId.systemDefault()).toInstant().epochSecond.toDouble()

                    if (walkingSession.hasDefaultName) {
                        // The name is built from the picked value, not from newStartTime.
                        val name = DurationFormatter.timeOfDay(walkingSessionStartTime).format(owner.requireContext())
                        owner.bind.walkingName.setText(name)
                    }
                }
            }
            5 -> {
                val duration = p1 as Long
                owner.walkingSession?.duration = duration
            }
            else -> {
                // Any callbackType other than 0 to 5 lands here and sets poo.
                val poo = p1 as Boolean
                owner.walkingSession?.poo = poo
            }
        }
    }
}
