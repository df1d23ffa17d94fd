/*
 * Holds one dog walk as a parcelable record that the Firestore mapper reads and writes. Each
 * nested step carries its own duration, distance, activity points and mode, and
 * summarizeWalkingSession sums the steps into the session totals. Session status and step mode are
 * stored as Int codes, and the enum properties convert between code and enum, so the Int fields
 * are the only stored state. mergeFields names the properties written on merge. equals, hashCode
 * and toString are written by hand and also include the two document ids.
 */
package com.miralix.godog.data.entity.subcollection

import android.content.Context
import android.os.Parcelable
import com.miralix.godog.R
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import com.miralix.godog.data.entity.User
import com.miralix.godog.services.WalkingService
import java.time.Instant
import kotlinx.parcelize.Parcelize
import unnamed.ActivityPointsCalculator
import com.google.firebase.firestore.Exclude
import unnamed.SubCollection

@Parcelize
data class WalkingSession(

  // Parcelizable helping fields \\
  override var parentDocumentId: String = "",
  override var documentId: String = "",
  // Parcelizable helping fields \\

  var activityPoints: Long = 0,
  var distance: Double = 0.0,
  var dogId: String = "",
  var duration: Long = 0,
  var id: String = "",
  var name: String = "",
  var sessionDogsIds: MutableList<String> = mutableListOf(),
  var startTime: Double = Instant.now().epochSecond.toDouble(),
  var status: Int = Status.IN_PROGRESS.code,
  var walker: User = User(),
  var walkingSteps: MutableList<WalkingStep> = mutableListOf(),

  var pee: Boolean = false,
  var poo: Boolean = false,
  var hasDefaultName: Boolean = false,

  var wasCreatedInRealTimeTypeCode: Int = 0
) : BaseSubCollectionManagedEntity(parentDocumentId, documentId), Parcelable {

  /**
   * Each code is what the status field stores, so the numbers must stay stable once sessions
   * exist.
   */
  enum class Status (val code: Int) {
    NOT_STARTED(0),
    PAUSED(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    /** A walk entered by hand whose duration was typed rather than timed. */
    WITHOUT_EXACT_TIME(4);

    companion object {
      /**
       * Scans the values in order; a code that matches none, such as 9, yields NOT_STARTED rather
       * than throwing.
       */
      fun getByCode(code: Int): Status {
        WalkingSession.Status.values().forEach {
          if (it.code == code) return it
        }
        return NOT_STARTED
      }
    }

    fun toLocalizedCharSequence(context: Context): String {
      return when(this) {
        NOT_STARTED -> context.getString(R.string.not_started)
        PAUSED -> context.getString(R.string.paused)
        IN_PROGRESS -> context.getString(R.string.walking)
        COMPLETED -> context.getString(R.string.completed)
        // A walk entered without exact timing shows the same label as a completed one.
        WITHOUT_EXACT_TIME -> context.getString(R.string.completed)
      }
    }
  }

  /**
   * The getter never reads the backing field, so status alone decides the result: with status = 3
   * this returns COMPLETED whatever was last assigned here. Exclude keeps it out of the mapped
   * document.
   */
  @Exclude
  var statusEnum = Status.NOT_STARTED
    set(value) {
      field = value
      status = value.code
    }
    get() { return Status.getByCode(status) }

  /**
   * startTime holds epoch seconds as a Double, and toLong drops any fraction, so 1.9 becomes
   * second 1.
   */
  @get:Exclude
  val startTimeInJavaTime: Instant
    get() = Instant.ofEpochSecond(startTime.toLong())

  override fun subCollectionType(): SubCollection {
    return SubCollection.WALKING_SESSIONS
  }

  /**
   * Lists only the plain stored properties, leaving out the document ids and the excluded derived
   * ones.
   */
  override fun mergeFields(): List<String> {
    return listOf("activityPoints", "distance", "dogId", "duration", "id", "name", "sessionDogsIds",
      "startTime", "status", "walker", "walkingSteps", "hasDefaultName",
      "pee", "poo", "wasCreatedInRealTimeTypeCode")
  }

  /**
   * One timed segment of a walk, with start and end in epoch seconds and its mode stored as an Int
   * code.
   */
  @Parcelize
  data class WalkingStep(
    var activityPoints: Long = 0,
    var distance: Double = 0.0,
    var duration: Long = 0,
    var startTime: Double = Instant.now().epochSecond.toDouble(),
    var endTime: Double = 0.0,
    var id: String = "",
    var type: Int = 0
  ) : Parcelable {

    enum class Type (val code: Int) {
      WALKING(0),
      RUNNING(1),
      CYCLING(2);

      companion object {
        fun getByCode(code: Int): Type {
          values().forEach {
            if (it.code == code) return it
          }
          // Unknown codes fall back to WALKING.
          return WALKING
        }
      }

      fun toLocalizedCharSequence(context: Context): CharSequence {
        return when(this) {
          WALKING -> context.getString(R.string.mode_walking)
          RUNNING -> context.getString(R.string.mode_running)
          CYCLING -> context.getString(R.string.mode_cycling)
        }
      }
    }

    /**
     * Excluding the field, getter and setter hides the property from the Firestore mapper in both
     * directions.
     */
    @Exclude
    @get:Exclude
    @set:Exclude
    var typeEnum: Type = Type.WALKING
      set(value) {
        field = value
        type = value.code

        WalkingService.isRunning
        // type is assigned first, so the step passed to the calculator already carries the new
        // code, and changing the mode replaces this step's points.
        activityPoints = ActivityPointsCalculator.calculate(this)
      }
      get() { return Type.getByCode(type) }

  }

  /**
   * Overwrites the three totals from the current steps. Call it after steps change. With no steps
   * all three become zero. Steps of 300 s / 0.5 and 600 s / 1.2 give duration 900 and distance
   * 1.7.
   */
  fun summarizeWalkingSession() {
    duration = walkingSteps.sumOf { it.duration }
    distance = walkingSteps.sumOf { it.distance }
    activityPoints = walkingSteps.sumOf { it.activityPoints }
  }

  /**
   * Hashes the same fields that equals compares. Every field is mutable, so changing one while the
   * session sits in a hash set or map key strands it.
   */
  override fun hashCode(): Int {
    var result = parentDocumentId.hashCode()
    result = 31 * result + documentId.hashCode()
    result = 31 * result + activityPoints.hashCode()
    result = 31 * result + distance.hashCode()
    result = 31 * result + dogId.hashCode()
    result = 31 * result + duration.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + sessionDogsIds.hashCode()
    result = 31 * result + startTime.hashCode()
    result = 31 * result + status
    result = 31 * result + walker.hashCode()
    result = 31 * result + walkingSteps.hashCode()
    result = 31 * result + pee.hashCode()
    result = 31 * result + poo.hashCode()
    result = 31 * result + hasDefaultName.hashCode()
    result = 31 * result + wasCreatedInRealTimeTypeCode
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WalkingSession) return false

    if (parentDocumentId != other.parentDocumentId) return false
    if (documentId != other.documentId) return false
    if (activityPoints != other.activityPoints) return false
    // compareTo counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches how
    // Double.hashCode behaves.
    if (distance.compareTo(other.distance) != 0) return false
    if (dogId != other.dogId) return false
    if (duration != other.duration) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (sessionDogsIds != other.sessionDogsIds) return false
    if (startTime.compareTo(other.startTime) != 0) return false
    if (status != other.status) return false
    if (walker != other.walker) return false
    if (walkingSteps != other.walkingSteps) return false
    if (pee != other.pee) return false
    if (poo != other.poo) return false
    if (hasDefaultName != other.hasDefaultName) return false
    return wasCreatedInRealTimeTypeCode == other.wasCreatedInRealTimeTypeCode
  }

  /**
   * Prints the walker and each step through their own toString.
   */
  override fun toString(): String {
    return "WalkingSession(parentDocumentId=$parentDocumentId, documentId=$documentId, " +
            "activityPoints=$activityPoints, distance=$distance, dogId=$dogId, duration=" +
            "$duration, id=$id, name=$name, sessionDogsIds=$sessionDogsIds, startTime=" +
            "$startTime, status=$status, walker=$walker, walkingSteps=$walkingSteps, pee=$pee, " +
            "poo=$poo, hasDefaultName=$hasDefaultName, wasCreatedInRealTimeTypeCode=" +
            "$wasCreatedInRealTimeTypeCode)"
  }


}
