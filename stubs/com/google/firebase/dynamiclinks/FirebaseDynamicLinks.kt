// Stands for Firebase Dynamic Links' entry point (com.google.firebase:firebase-dynamic-links),
// whose link service is not here: short links are made and resolved on this machine, kept in
// <files dir>/dynamic_links.json (short path -> long link). Tasks complete at once.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.stubContext
import java.io.File
import org.json.JSONObject

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder(this)

    /**
     * The deep link of a short link made here that [intent] opens; a null result when the intent
     * carries no such link, as the service answers for an intent that is no dynamic link.
     */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        val long = links().optString(data.toString()).takeIf { it.isNotEmpty() } ?: return Tasks.forResult(null)
        return Tasks.forResult(PendingDynamicLinkData(Uri.parse(long).getQueryParameter("link")?.let(Uri::parse)))
    }

    /** The short link under [prefix] for [longLink]: the one made before for it, else a new path. */
    @Synchronized
    internal fun shorten(prefix: String, longLink: Uri, pathLength: Int): Uri {
        val links = links()
        links.keys().forEach { if (links.getString(it) == longLink.toString() && it.startsWith("$prefix/")) return Uri.parse(it) }
        var short: String
        do {
            short = "$prefix/" + (1..pathLength).map { PATH_CHARS.random() }.joinToString("")
        } while (links.has(short))
        file().writeText(links.put(short, longLink.toString()).toString())
        return Uri.parse(short)
    }

    private fun file() = File(stubContext().filesDir, "dynamic_links.json")

    private fun links() = file().takeIf { it.exists() }?.let { JSONObject(it.readText()) } ?: JSONObject()

    companion object {
        private const val PATH_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
