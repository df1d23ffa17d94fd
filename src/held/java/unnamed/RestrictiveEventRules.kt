/*
 * Keeps restrictive-parameter rules built from the app settings JSON and looks up the rule type
 * for an event and parameter pair. loadRules fetches the settings, parses eventRulesJson as an
 * object keyed by event name, then clears and refills both rules and processEventNames.
 * getMatchedRuleType reads rules afterwards, so lookups return null until a load has succeeded.
 * Both methods skip their work while CrashGuard reports this object as crashing, and hand any
 * Throwable to CrashGuard.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveEventRules {

    var initialized = false
    val rules = ArrayList<RestrictiveRule>()
    val processEventNames = CopyOnWriteArraySet<String>()

    /**
     * Returns the first match in rule order. For example, with rules parsed from
     * {"purchase":{"restrictive_param":{"email":"A"}}}, the call ("purchase", "email") returns
     * "A", while ("purchase", "phone") returns null.
     */
    fun getMatchedRuleType(eventName: String?, param: String?): String? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        try {
            try {
                // Iterates a copy, so loadRules clearing or adding rules does not disturb this
                // loop.
                for (rule in ArrayList(rules)) {
                    if (eventName != rule.eventName) {
                        continue
                    }
                    for (key in rule.restrictiveParams.keys) {
                        if (param == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("rw0", "getMatchedRuleType failed", e)
            }
            return null
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, this)
            return null
        }
    }

    fun loadRules() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val settings =
                SettingsManager.fetchAppSettings(AppContext.context(), false) ?: return
            val eventRulesJson = settings.eventRulesJson
            // A missing or empty rules string leaves the previously loaded rules in place.
            if (eventRulesJson == null || eventRulesJson.isEmpty()) {
                return
            }
            // Clearing happens only after this parse succeeds, so an unparseable string keeps the
            // old rules.
            val jsonObject = JSONObject(eventRulesJson)
            rules.clear()
            processEventNames.clear()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val eventJson = jsonObject.getJSONObject(key)
                if (eventJson != null) {
                    val restrictiveParamJson = eventJson.optJSONObject("restrictive_param")
                    val rule = RestrictiveRule(key, HashMap())
                    // An event without restrictive_param gets no rule, but it can still be added
                    // to processEventNames below.
                    if (restrictiveParamJson != null) {
                        rule.restrictiveParams = StringUtils.jsonToMap(restrictiveParamJson)
                        rules.add(rule)
                    }
                    if (eventJson.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed rules are ignored.
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, this)
        }
    }
}
