/*
 * Stores favorites in shared preferences as a JSON array of prank codes and rebuilds them from it.
 * saveFavorites writes the codes of Content.favorites. load decodes that array and, for each code,
 * marks the matching entry of Content.pranks as a favorite and appends it, so Content.pranks must
 * be filled before load runs.
 */
package st.loud.air.horn.prank.sound.objects

import android.content.Context
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import st.loud.air.horn.prank.sound.R

object JSONHelper {

    fun saveFavorites(context: Context) {
        val codeArrayList: MutableList<Int> = ArrayList()
        Content.favorites.forEach { item ->
            codeArrayList.add(item.code)
        }

        // Only the codes are stored, in favorites order; two favorites with codes 3 and 7 give the
        // text [3,7].
        val json:String = Json.encodeToString(codeArrayList)
        SettingsApp.getSharedPreferences(context)
            ?.edit()
            ?.putString(S.Key.JSON_FAVORITES, json)
            ?.apply()
    }

    fun load(context: Context) {
        val jsonEmpty = context.getString(R.string.json_empty)

        var readyToDecodeJson : String? = SettingsApp.getSharedPreferences(context)
            ?.getString(S.Key.JSON_FAVORITES, jsonEmpty)

        // When the preferences object itself is null, the fallback means decoding is skipped.
        readyToDecodeJson = readyToDecodeJson?: jsonEmpty

         var codeArrayList : ArrayList<Int> = ArrayList()

        if (readyToDecodeJson != jsonEmpty) {
            codeArrayList = Json.decodeFromString(readyToDecodeJson)
        }

        if (codeArrayList.isNotEmpty()) {
            // Codes with no matching prank are skipped, and break stops at the first match.
            // Content.favorites is appended to, never cleared.
            codeArrayList.forEach { intCode ->
                for (prank in Content.pranks) {
                    if (intCode == prank.code) {
                        prank.favorites = true
                        Content.favorites.add(prank)
                        break
                    }
                }
            }
        }
    }
}
