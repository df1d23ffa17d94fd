/*
 * Builds launch intents, immediate results and parsed replies for several activity-result
 * requests, chosen by kind. Kinds 0 and 1 ask for runtime permissions by name. Kind 2 passes a
 * caller's intent through. Kinds 3 and 4 wrap an IntentSenderParcel. Other kinds in createIntent
 * and parseResult treat input as a Permission, and kind 5 checks one in getSynchronousResult. For
 * permission requests, getSynchronousResult answers at once when everything is already granted and
 * returns null otherwise, and parseResult turns the returned code and grant arrays into a map, a
 * Boolean or a PermissionEvent. The same kind is used in all three methods, and each branch casts
 * input to the type that kind expects.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Intent
import android.os.Build
import android.util.Log

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * kind selects one branch in each override, and an input of the wrong type for that kind fails
 * with ClassCastException at the cast.
 */
class DefaultResultContract(val kind: Int) : ResultContract<Any?, Any?>() {

    override fun createIntent(context: ComponentActivity, input: Any?): Intent {
        when (this.kind) {
            0 -> {
                // Kind 0 sends the given names as they are, while kind 1 below wraps its single
                // name in a one-element array, so both reach the same permission request action.
                return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input as Array<String>)
            }
            1 -> {
                val str = input as String
                return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(str))
            }
            2 -> {
                return input as Intent
            }
            3 -> {
                return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input as IntentSenderParcel)
            }
            4 -> {
                // request is a var because it may be replaced by a copy whose fill-in intent is
                // null once the options bundle has been moved out.
                var request = input as IntentSenderParcel
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                val fillIn = request.intent

                if (fillIn != null) {
                    // An options bundle found on the fill-in intent is copied onto the outer
                    // intent and then removed from the fill-in, so only the outer intent carries
                    // it.
                    val bundleExtra = fillIn.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra)
                        fillIn.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")

                        // This flag is read only when a bundle was found; when it is set, the
                        // request is rebuilt with the same sender, request code and flags but no
                        // fill-in intent.
                        val booleanExtra = fillIn.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)

                        if (booleanExtra) {
                            request = IntentSenderParcel(
                                request.intentSender,
                                null,
                                request.requestCode,
                                request.flags
                            )
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
                // Level 2 is Log.VERBOSE, so the built intent is logged only when verbose logging
                // is enabled for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                }
                return intent
            }
            else -> {
                // Any kind outside 0 to 4 expects a Permission and requests all of its
                // permissionNames in one intent.
                return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (input as Permission).permissionNames())
            }
        }
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Any?
    ): ResultHolder<Any?>? {
        // Kinds 2, 3, 4 and any kind other than 0, 1 and 5 defer to the superclass.
        when (this.kind) {
            0 -> {
                val arr = input as Array<String>
                // An empty array gives an empty map at once; a non-empty one gives a result only
                // if every name passes checkSelfPermission, where 0 is PERMISSION_GRANTED.
                if (arr.isNotEmpty()) {
                    var z = true
                    for (t in arr) {
                        if (ContextCompat.checkSelfPermission(context, t) != 0) {
                            z = false
                            break
                        }
                    }
                    if (z) {
                        // The capacity from MapUtils.capacityFor is raised to at least 16, and the
                        // map keeps the order of arr, with each name mapped to true.
                        var j = MapUtils.capacityFor(arr.size)
                        if (j < 16) {
                            j = 16
                        }
                        val linkedHashMap = LinkedHashMap<String, Boolean>(j)
                        for (t2 in arr) {
                            linkedHashMap[t2] = true
                        }
                        return ResultHolder(linkedHashMap)
                    }
                    // One name that is not granted makes the whole call return null, so no result
                    // is given synchronously.
                    return null
                }
                return ResultHolder(MapFactory.emptyMap())
            }
            1 -> {
                val str = input as String
                // Kind 1 gives TRUE only for an already granted name and null otherwise.
                if (ContextCompat.checkSelfPermission(context, str) == 0) {
                    return ResultHolder(java.lang.Boolean.TRUE)
                }
                return null
            }
            5 -> {
                val permission = input as Permission
                // Kind 5 gives a GRANTED event only when every name of the Permission is granted;
                // one refusal returns null.
                val strings = permission.permissionNames()
                var z = true
                for (str2 in strings) {
                    if (ContextCompat.checkSelfPermission(context, str2) != 0) {
                        z = false
                        break
                    }
                }
                if (z) {
                    return ResultHolder(PermissionEvent(permission, PermissionResult.GRANTED))
                }
                return null
            }
            else -> return super.getSynchronousResult(context, input)
        }
    }

    /**
     * i is the result code, where -1 is Activity.RESULT_OK. Kinds 2 to 4 hand back the code and
     * intent unchanged in a ResultData.
     */
    override fun parseResult(intent: Intent?, i: Int): Any? {
        when (this.kind) {
            0 -> {
                // A non-OK code or a missing intent gives an empty map rather than null.
                if (i != -1 || intent == null) {
                    return MapFactory.emptyMap()
                }

                val stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

                return if (intArrayExtra == null || stringArrayExtra == null) {
                    MapFactory.emptyMap()
                } else {
                    val arrayList = ArrayList<Boolean>(intArrayExtra.size)
                    for (result in intArrayExtra) {
                        // Each grant code becomes true only when it is 0.
                        arrayList.add(result == 0)
                    }
                    val names = ArrayUtils.toArrayList(stringArrayExtra)
                    val arrayList2 = ArrayList<Pair<Any?, Any?>>(
                        minOf(IterableUtils.sizeOrDefault(names), IterableUtils.sizeOrDefault(arrayList))
                    )

                    // Names and flags are paired in order and stop at the shorter list, so names
                    // [A, B, C] with codes [0, -1] give {A=true, B=false}.
                    val it = names.iterator()
                    val it2 = arrayList.iterator()
                    while (it.hasNext() && it2.hasNext()) {
                        arrayList2.add(Pair(it.next(), it2.next()))
                    }
                    MapFactory.fromPairs(arrayList2)
                }
            }
            1 -> {
                if (i != -1 || intent == null) {
                    return java.lang.Boolean.FALSE
                }

                val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                var z = false
                if (intArrayExtra != null) {
                    // Kind 1 returns true as soon as any grant code is 0, so one grant among
                    // several codes is enough; a null array gives false.
                    for (result in intArrayExtra) {
                        if (result == 0) {
                            z = true
                            break
                        }
                    }
                }
                return java.lang.Boolean.valueOf(z)
            }
            2 -> return ResultData(intent, i)
            3 -> return ResultData(intent, i)
            4 -> return ResultData(intent, i)
            else -> {
                // Only an OK code with an intent is parsed; any other reply returns null.
                if (i == -1 && intent != null) {
                    try {
                        // A missing names array throws at !!, and an empty one throws at first();
                        // the catch below logs either case, and the method ends in null.
                        val stringArrayExtra2 = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!
                        val intArrayExtra2 = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

                        val firstName = stringArrayExtra2.first()
                        // The event's permission is derived from the first requested name only.
                        val permission = CompositeHelper.permissionFromName(firstName)

                        if (intArrayExtra2 != null && intArrayExtra2.isNotEmpty()) {
                            var allGranted = true
                            val sdkInt = Build.VERSION.SDK_INT
                            // From API 31, if the requested names equal Permission.LOCATION's
                            // names exactly, one granted entry is enough for a GRANTED location
                            // event, checked before the all-granted rule.
                            if (sdkInt >= 31) {
                                val locationNames = Permission.LOCATION.permissionNames()
                                if (stringArrayExtra2.contentEquals(locationNames)) {
                                    var grantedIndex = -1
                                    val length = intArrayExtra2.size
                                    var index = 0
                                    while (true) {
                                        if (index >= length) break
                                        if (intArrayExtra2[index] == 0) {
                                            grantedIndex = index
                                            break
                                        }
                                        index++
                                    }
                                    if (grantedIndex >= 0) {
                                        return PermissionEvent(Permission.LOCATION, PermissionResult.GRANTED)
                                    }
                                }
                            }
                            // Otherwise every code must be 0 for GRANTED, and a single non-zero
                            // code gives DENIED.
                            for (result in intArrayExtra2) {
                                if (result != 0) {
                                    allGranted = false
                                    break
                                }
                            }
                            val permissionResult = if (allGranted) PermissionResult.GRANTED else PermissionResult.DENIED
                            return PermissionEvent(permission, permissionResult)
                        }
                        // A null or empty grant array counts as DENIED.
                        return PermissionEvent(permission, PermissionResult.DENIED)
                    } catch (e: Exception) {
                        LogTree.logError(*arrayOfNulls<Any>(0))
                    }
                }
                return null
            }
        }
    }
}
