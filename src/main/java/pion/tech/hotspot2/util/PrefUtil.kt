package pion.tech.hotspot2.util

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel

/** The app's saved settings and records, in the "CLEAN_PREFERENCES" preferences, with Gson for lists. */
class PrefUtil(val preferences: SharedPreferences, val jsonSerializer: Gson) {

    constructor(preferences: SharedPreferences, editor: SharedPreferences.Editor) : this(preferences, Gson())

    /** Remove-ads bought (the splash's purchase check saves it under "isPremium"). */
    fun isPurchased(): Boolean = preferences.getBoolean(KEY_PURCHASED, false)

    /** Generated passwords under "password_list", oldest first (each new one is appended). */
    fun getPasswordList(): List<PasswordGeneratedModel> {
        val json = preferences.getString(KEY_PASSWORD_LIST, null) ?: return emptyList()
        return runCatching {
            jsonSerializer.fromJson<List<PasswordGeneratedModel>>(
                json, object : TypeToken<List<PasswordGeneratedModel>>() {}.type
            )
        }.getOrNull().orEmpty()
    }

    /** The history is the stored list; the history screen shows it newest first. */
    fun getPasswordHistory(): List<PasswordGeneratedModel> = getPasswordList()

    /** Renames the entry whose id (its name) is oldName; other entries are kept as they are. */
    fun renamePassword(oldName: String, newName: String) {
        savePasswordList(getPasswordList().map { if (it.id == oldName) it.copy(id = newName) else it })
    }

    /** Router admin page; the "router_url" setting replaces the default LAN address. */
    fun getRouterUrl(): String = preferences.getString("router_url", null) ?: "http://192.168.1.1"

    fun deletePassword(id: String) {
        savePasswordList(getPasswordList().filter { it.id != id })
    }

    private fun savePasswordList(list: List<PasswordGeneratedModel>) {
        preferences.edit().putString(KEY_PASSWORD_LIST, jsonSerializer.toJson(list)).apply()
    }

    // Hotspot (one name set; ActionLambda's isHotspotOn/HotspotStartTime/StartTxBytes point here):
    // auto turn-off switch, time limit in minutes, data limit in MB (0 = no limit), and the current
    // session's start time and device Tx-byte baseline.
    var isConfigOn: Boolean
        get() = preferences.getBoolean("isConfigOn", false)
        set(value) = preferences.edit().putBoolean("isConfigOn", value).apply()

    var limitTime: Int
        get() = preferences.getInt("limitTime", 0)
        set(value) = preferences.edit().putInt("limitTime", value).apply()

    var limitUsage: Int
        get() = preferences.getInt("limitUsage", 0)
        set(value) = preferences.edit().putInt("limitUsage", value).apply()

    var isHotspotEnable: Boolean
        get() = preferences.getBoolean("isHotspotEnable", false)
        set(value) = preferences.edit().putBoolean("isHotspotEnable", value).apply()

    var timeStartHotspotSession: Long
        get() = preferences.getLong("timeStartHotspotSession", 0L)
        set(value) = preferences.edit().putLong("timeStartHotspotSession", value).apply()

    var dataStartHotspotSession: Long
        get() = preferences.getLong("dataStartHotspotSession", 0L)
        set(value) = preferences.edit().putLong("dataStartHotspotSession", value).apply()

    companion object {
        const val KEY_PURCHASED = "isPremium"
        const val KEY_PASSWORD_LIST = "password_list"
    }
}
