/*
 * Acts as a callback whose kind selects what to do with the argument. Kinds 0 and 1 add the dog
 * flow to an analytics logger, plus the dog's age in months or its breed name. Any other kind
 * treats the argument as a reset result.
 */
package unnamed

import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.data.entity.User
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class CreateDogTracker(val activity: CreateDogActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val param = arg as AnalyticsLogger
                param.putString(EventParam.dogDataFlow, activity.dogFlow.analyticsValue.name)
                // Counts whole months from the birth date in the system zone to today. For
                // example, a dog born on 2023-01-15 is 13 months old on 2024-03-10.
                param.putLong(EventParam.dogAge, ChronoUnit.MONTHS.between(activity.dog.dobInJavaDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()))
            }
            1 -> {
                val param = arg as AnalyticsLogger
                param.putString(EventParam.dogDataFlow, activity.dogFlow.analyticsValue.name)
                // If the breed or its English name is missing, the notSet value is logged.
                param.putString(EventParam.breed, activity.dog.breed?.name?.en ?: AnalyticsPropertyValue.notSet.toString())
            }
            else -> {
                val result = arg as ResetResult
                // Success stores the returned user and an error shows a dialog. Any other result
                // does nothing.
                when (result) {
                    is ResetSuccess -> activity.user = result.data as User

                    is ErrorEvent ->
                        DialogHelper.showErrorWithDefaults(activity, message = result.errorMessage)
                }
            }
        }
    }
}
