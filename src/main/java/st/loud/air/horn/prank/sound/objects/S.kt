/*
 * Holds the app's shared constants in nested objects: integer prank codes, numeric setting values,
 * preference key strings and tags. SettingsApp reads SETTINGS_THEME and maps the Val theme numbers
 * to styles. InAppReview reads and writes the review keys, and JSONHelper stores favorites under
 * JSON_FAVORITES.
 */
package st.loud.air.horn.prank.sound.objects

object S {

    /**
     * Codes run from 1 through 72, one per constant, and no two are equal. JSONHelper saves prank
     * codes as integers and later matches them back by equality, so a code that is already in
     * saved data must keep its number.
     */
    object Code {
        const val PRANK_001 = 1
        const val PRANK_002 = 2
        const val PRANK_003 = 3
        const val PRANK_004 = 4
        const val PRANK_005 = 5
        const val PRANK_006 = 6
        const val PRANK_007 = 7
        const val PRANK_008 = 8
        const val PRANK_009 = 9
        const val PRANK_010 = 10
        const val PRANK_011 = 11
        const val PRANK_012 = 12
        const val PRANK_013 = 13
        const val PRANK_014 = 14
        const val PRANK_015 = 15
        const val PRANK_016 = 16
        const val PRANK_017 = 17
        const val PRANK_018 = 18
        const val PRANK_019 = 19
        const val PRANK_020 = 20
        const val PRANK_021 = 21
        const val PRANK_022 = 22
        const val PRANK_023 = 23
        const val PRANK_024 = 24
        const val PRANK_025 = 25
        const val PRANK_026 = 26
        const val PRANK_027 = 27
        const val PRANK_028 = 28
        const val PRANK_029 = 29
        const val PRANK_030 = 30
        const val PRANK_031 = 31
        const val PRANK_032 = 32
        const val PRANK_033 = 33
        const val PRANK_034 = 34
        const val PRANK_035 = 35
        const val PRANK_036 = 36
        const val PRANK_037 = 37
        const val PRANK_038 = 38
        const val PRANK_039 = 39
        const val PRANK_040 = 40
        const val PRANK_041 = 41
        const val PRANK_042 = 42
        const val PRANK_043 = 43
        const val PRANK_044 = 44
        const val PRANK_045 = 45
        const val PRANK_046 = 46
        const val PRANK_047 = 47
        const val PRANK_048 = 48
        const val PRANK_049 = 49
        const val PRANK_050 = 50
        const val PRANK_051 = 51
        const val PRANK_052 = 52
        const val PRANK_053 = 53
        const val PRANK_054 = 54
        const val PRANK_055 = 55
        const val PRANK_056 = 56
        const val PRANK_057 = 57
        const val PRANK_058 = 58
        const val PRANK_059 = 59
        const val PRANK_060 = 60
        const val PRANK_061 = 61
        const val PRANK_062 = 62
        const val PRANK_063 = 63
        const val PRANK_064 = 64
        const val PRANK_065 = 65
        const val PRANK_066 = 66
        const val PRANK_067 = 67
        const val PRANK_068 = 68
        const val PRANK_069 = 69
        const val PRANK_070 = 70
        const val PRANK_071 = 71
        const val PRANK_072 = 72

    }

    /**
     * Theme numbers 0 to 7 are the values SettingsApp.load reads from SETTINGS_THEME. setMainTheme
     * maps each one to a style, and BLUE (4) and any unrecognized number both give the blue style.
     * CLEAR_SOUND, at 1000, lies outside that range.
     */
    object Val {
        const val CLEAR_SOUND = 1000
        const val SETTINGS_THEME_COLOR_RED = 0
        const val SETTINGS_THEME_COLOR_PINK = 1
        const val SETTINGS_THEME_COLOR_PURPLE = 2
        const val SETTINGS_THEME_COLOR_INDIGO = 3
        const val SETTINGS_THEME_COLOR_BLUE = 4
        const val SETTINGS_THEME_COLOR_TEAL = 5
        const val SETTINGS_THEME_COLOR_GREEN = 6
        const val SETTINGS_THEME_COLOR_BLUE_GRAY = 7

    }

    /**
     * These are preference keys; renaming one leaves values saved under the old name unread, so
     * reads fall back to their defaults.
     */
    object Key {
        const val POSITION = "KEY_POSITION"
        const val FAVORITES_PRESSED = "KEY_FAVORITES_PRESSED"
        const val REVIEW = "KEY_REVIEW"
        const val SETTINGS_IN_APP_REVIEW = "KEY_SETTINGS_IN_APP_REVIEW"
        /**
         * Holds a millisecond timestamp. InAppReview stores the current time here when the value
         * is 0 or a review attempt fails, and offers a review once 604800000 ms have passed since
         * it.
         */
        const val SETTINGS_IN_APP_REVIEW_TIME = "KEY_SETTINGS_IN_APP_REVIEW_TIME"
        const val SETTINGS_THEME = "KEY_SETTINGS_THEME"
        /**
         * Holds the JSON array of favorite codes written by JSONHelper.saveFavorites.
         */
        const val JSON_FAVORITES = "KEY_JSON_FAVORITES"
        const val TIMER_SOUND_DIALOG = "KEY_TIMER_SOUND_DIALOG"
        const val POSITION_TIMER_SOUND = "KEY_POSITION_TIMER_SOUND"
    }

    object Tag {
        const val LOG = "TAG_LOG"

        const val ACTIVITY_EMPTY = "TAG_ACTIVITY_EMPTY"
        const val ACTIVITY_MAIN = "TAG_ACTIVITY_MAIN"

        /**
         * Integer tags 1 and 2 are distinct, so they can tell the two lists apart.
         */
        const val LIST_MAIN = 1
        const val LIST_FAVORITES = 2

    }

}
