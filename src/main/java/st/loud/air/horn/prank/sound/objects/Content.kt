/*
 * Holds the app's catalogue of pranks and a favorites list as process-wide state, and runs the
 * start-up sequence that fills that state. create takes a Context and acts only while
 * SettingsApp.theme reads 0. In that case it loads settings, builds the fixed prank list, loads
 * JSON data, then sets up the sound pool and the animations, in that order. Each Prank bundles a
 * code constant, a string, two drawables, two colours and three Sound entries, all given as
 * compile-time resource ids. Callers must run create before reading pranks, because that property
 * has no value until initPranks assigns it.
 */
package st.loud.air.horn.prank.sound.objects

import android.content.Context
import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.content.Prank
import st.loud.air.horn.prank.sound.content.Sound

/**
 * As a Kotlin object there is one instance per process, created on first access, so pranks and
 * favorites are the same lists wherever they are read. Nothing here ties their lifetime to an
 * Activity, so they live until the process ends. The Context passed to create is only handed on to
 * SettingsApp.load and JSONHelper.load; it is not stored in a field of this object.
 */
object Content {

    /**
     * Declared lateinit with no initializer, so reading it before initPranks has run throws
     * UninitializedPropertyAccessException rather than returning an empty list. It is assigned a
     * read-only List, so callers cannot add or remove entries through it. The only way to change
     * the catalogue is to assign a new list, which initPranks does each time it runs. After
     * assignment it holds 72 entries.
     */
    lateinit var pranks: List<Prank>

    /**
     * Starts as an empty MutableList when the object is first accessed, and create neither resets
     * nor fills it. Because it is a var, other code can change its contents in place or replace
     * the whole list. Anyone still holding a reference to the old list after a replacement would
     * keep seeing that old list's contents.
     */
    var favorites: MutableList<Prank> = mutableListOf()

    /**
     * Runs the start-up sequence only when SettingsApp.theme equals 0, which the code treats as
     * not yet initialized; with any other value the call does nothing. Settings are loaded first,
     * and pranks is assigned before JSONHelper.load runs. SoundPoolHandler and Anim are set up
     * last, so any of those steps that read pranks find it already assigned. If theme still reads
     * 0 after SettingsApp.load, a later call repeats every step: pranks is reassigned with new
     * Prank objects, and the sound pool and animations are created again.
     */
    fun create(context: Context) {
        // check if it is initialized yet
        if (SettingsApp.theme == 0) {
            // load setting app
            SettingsApp.load(context)

            // init pranks
            initPranks()

            // load data from JSON
            JSONHelper.load(context)

            // setup sound pool
            SoundPoolHandler.create()

            // create animations
            Anim.create()
        }
    }

    /**
     * Builds the catalogue as one listOf expression and assigns it to pranks in a single step, so
     * the property never holds a half-built list. Each Prank is given, in order, an S.Code
     * constant, a string resource, an image drawable, a second drawable whose name ends in _rv, a
     * colour and its matching _dark colour, and a list of exactly three Sound objects. Each Sound
     * pairs a raw audio resource with an integer. Those integers range from 1_500 (third klaxon
     * clip) to 19_500 (second siren head clip). Every argument is a resource id or constant fixed
     * at build time, so no Context is needed here.
     */
    private fun initPranks() {
        // Entries are grouped by the commented categories (horns, sirens, alarms, body, ringing,
        // scary, sundry, tools, annoyance, animals, guns, machines) rather than by code number.
        // List position and code therefore differ: PRANK_057 sits at index 6, directly after
        // PRANK_006 at index 5, and PRANK_071 follows PRANK_024 in the body group. Every code from
        // PRANK_001 to PRANK_072 appears exactly once across the 72 entries. An entry's place in
        // this list, not its code, decides where it falls in iteration order. Colours repeat
        // across pranks; for example, red is used for the air horn, air raid and police entries.
        pranks = listOf(
            // ______HORN.
            // Air Horn
            Prank(S.Code.PRANK_001,
                R.string.prank_horn_air,
                R.drawable.img_prank_horn_air,
                R.drawable.img_prank_horn_air_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.horn_air_1, 6_200),
                    Sound(R.raw.horn_air_2, 3_100),
                    Sound(R.raw.horn_air_3, 4_600)
                )
            ),

            // Air Horn-DJ
            Prank(S.Code.PRANK_002,
                R.string.prank_horn_air_dj,
                R.drawable.img_prank_horn_air_dj,
                R.drawable.img_prank_horn_air_dj_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.horn_air_dj_1, 4_000),
                    Sound(R.raw.horn_air_dj_2, 6_200),
                    Sound(R.raw.horn_air_dj_3, 7_300)
                )
            ),

            // Ship Horn
            Prank(S.Code.PRANK_003,
                R.string.prank_horn_ship,
                R.drawable.img_prank_horn_ship,
                R.drawable.img_prank_horn_ship_rv,
                R.color.color_rv_blue_light,
                R.color.color_rv_blue_light_dark,
                listOf(
                    Sound(R.raw.horn_ship_1, 6_200),
                    Sound(R.raw.horn_ship_2, 8_600),
                    Sound(R.raw.horn_ship_3, 3_500)
                )
            ),

            // Car Horn
            Prank(S.Code.PRANK_004,
                R.string.prank_horn_car,
                R.drawable.img_prank_horn_car,
                R.drawable.img_prank_horn_car_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.horn_car_1, 2_500),
                    Sound(R.raw.horn_car_2, 2_200),
                    Sound(R.raw.horn_car_3, 3_500)
                )
            ),

            // Truck Horn
            Prank(S.Code.PRANK_005,
                R.string.prank_horn_truck,
                R.drawable.img_prank_horn_truck,
                R.drawable.img_prank_horn_truck_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.horn_truck_1, 4_000),
                    Sound(R.raw.horn_truck_2, 4_300),
                    Sound(R.raw.horn_truck_3, 4_600)
                )
            ),

            // Train Horn
            Prank(S.Code.PRANK_006,
                R.string.prank_horn_train,
                R.drawable.img_prank_horn_train,
                R.drawable.img_prank_horn_train_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.horn_train_1, 11_000),
                    Sound(R.raw.horn_train_2, 3_500),
                    Sound(R.raw.horn_train_3, 3_000)
                )
            ),

            // Viking Horn
            Prank(S.Code.PRANK_057,
                R.string.prank_horn_viking,
                R.drawable.img_prank_horn_viking,
                R.drawable.img_prank_horn_viking_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.horn_viking_1, 5_000),
                    Sound(R.raw.horn_viking_2, 9_000),
                    Sound(R.raw.horn_viking_3, 9_700)
                )
            ),

            // Vuvuzela
            Prank(S.Code.PRANK_058,
                R.string.prank_horn_vuvuzela,
                R.drawable.img_prank_horn_vuvuzela,
                R.drawable.img_prank_horn_vuvuzela_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.horn_vuvuzela_1, 5_000),
                    Sound(R.raw.horn_vuvuzela_2, 5_000),
                    Sound(R.raw.horn_vuvuzela_3, 4_100)
                )
            ),

            // Harmonica
            Prank(S.Code.PRANK_007,
                R.string.prank_horn_harmonica,
                R.drawable.img_prank_horn_harmonica,
                R.drawable.img_prank_horn_harmonica_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.horn_harmonica_1, 7_000),
                    Sound(R.raw.horn_harmonica_2, 4_500),
                    Sound(R.raw.horn_harmonica_3, 3_000)
                )
            ),

            // Klaxon
            Prank(S.Code.PRANK_008,
                R.string.prank_horn_klaxon,
                R.drawable.img_prank_horn_klaxon,
                R.drawable.img_prank_horn_klaxon_rv,
                R.color.color_rv_orange_deep,
                R.color.color_rv_orange_deep_dark,
                listOf(
                    Sound(R.raw.horn_klaxon_1, 2_000),
                    Sound(R.raw.horn_klaxon_2, 2_000),
                    Sound(R.raw.horn_klaxon_3, 1_500)
                )
            ),

            // Party
            Prank(S.Code.PRANK_009,
                R.string.prank_horn_party,
                R.drawable.img_prank_horn_party,
                R.drawable.img_prank_horn_party_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.horn_party_1, 2_800),
                    Sound(R.raw.horn_party_2, 2_500),
                    Sound(R.raw.horn_party_3, 3_000)
                )
            ),

            // Whoopee Cushion
            Prank(S.Code.PRANK_010,
                R.string.prank_horn_whoopee_cushion,
                R.drawable.img_prank_horn_whoopee_cushion,
                R.drawable.img_prank_horn_whoopee_cushion_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.horn_whoopee_cushion_1, 2_000),
                    Sound(R.raw.horn_whoopee_cushion_2, 4_000),
                    Sound(R.raw.horn_whoopee_cushion_3, 5_000)
                )
            ),

            // ______SIRENS.
            // Air Raid
            Prank(S.Code.PRANK_011,
                R.string.prank_siren_air_raid,
                R.drawable.img_prank_siren_air_raid,
                R.drawable.img_prank_siren_air_raid_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.siren_air_raid_1, 17_000),
                    Sound(R.raw.siren_air_raid_2, 11_500),
                    Sound(R.raw.siren_air_raid_3, 9_200)
                )
            ),

            // Head
            Prank(S.Code.PRANK_012,
                R.string.prank_siren_head,
                R.drawable.img_prank_siren_head,
                R.drawable.img_prank_siren_head_rv,
                R.color.color_rv_purple_deep,
                R.color.color_rv_purple_deep_dark,
                listOf(
                    Sound(R.raw.siren_head_1, 15_300),
                    Sound(R.raw.siren_head_2, 19_500),
                    Sound(R.raw.siren_head_3, 9_064)
                )
            ),

            // Police
            Prank(S.Code.PRANK_013,
                R.string.prank_siren_police,
                R.drawable.img_prank_siren_police,
                R.drawable.img_prank_siren_police_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.siren_police_1, 9_180),
                    Sound(R.raw.siren_police_2, 8_000),
                    Sound(R.raw.siren_police_3, 9_750)
                )
            ),

            // Ambulance
            Prank(S.Code.PRANK_014,
                R.string.prank_siren_ambulance,
                R.drawable.img_prank_siren_ambulance,
                R.drawable.img_prank_siren_ambulance_rv,
                R.color.color_rv_blue_light,
                R.color.color_rv_blue_light_dark,
                listOf(
                    Sound(R.raw.siren_ambulance_1, 3_980),
                    Sound(R.raw.siren_ambulance_2, 6_144),
                    Sound(R.raw.siren_ambulance_3, 13_400)
                )
            ),

            // Fire Truck
            Prank(S.Code.PRANK_015,
                R.string.prank_siren_fire_truck,
                R.drawable.img_prank_siren_fire_truck,
                R.drawable.img_prank_siren_fire_truck_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.siren_fire_truck_1, 12_400),
                    Sound(R.raw.siren_fire_truck_2, 8_630),
                    Sound(R.raw.siren_fire_truck_3, 3_400)
                )
            ),

            // ______ALARMS.
            // Car
            Prank(S.Code.PRANK_016,
                R.string.prank_alarm_car,
                R.drawable.img_prank_alarm_car,
                R.drawable.img_prank_alarm_car_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.alarm_car_1, 7_920),
                    Sound(R.raw.alarm_car_2, 19_365),
                    Sound(R.raw.alarm_car_3, 2_000)
                )
            ),

            // Alarm
            Prank(S.Code.PRANK_017,
                R.string.prank_alarm,
                R.drawable.img_prank_alarm,
                R.drawable.img_prank_alarm_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.alarm_1, 7_892),
                    Sound(R.raw.alarm_2, 8_200),
                    Sound(R.raw.alarm_3, 4_250)
                )
            ),

            // Ship
            Prank(S.Code.PRANK_018,
                R.string.prank_alarm_ship,
                R.drawable.img_prank_alarm_ship,
                R.drawable.img_prank_alarm_ship_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.alarm_ship_1, 5_033),
                    Sound(R.raw.alarm_ship_2, 8_580),
                    Sound(R.raw.alarm_ship_3, 7_800)
                )
            ),

            // Emergency
            Prank(S.Code.PRANK_063,
                R.string.prank_alarm_emergency,
                R.drawable.img_prank_alarm_emergency,
                R.drawable.img_prank_alarm_emergency_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.alarm_emergency_1, 4_000),
                    Sound(R.raw.alarm_emergency_2, 3_200),
                    Sound(R.raw.alarm_emergency_3, 2_300)
                )
            ),

            // Alarm Clock
            Prank(S.Code.PRANK_064,
                R.string.prank_alarm_clock,
                R.drawable.img_prank_alarm_clock,
                R.drawable.img_prank_alarm_clock_rv,
                R.color.color_rv_blue_light,
                R.color.color_rv_blue_light_dark,
                listOf(
                    Sound(R.raw.alarm_clock_1, 3_000),
                    Sound(R.raw.alarm_clock_2, 4_012),
                    Sound(R.raw.alarm_clock_3, 2_150)
                )
            ),

            // ______BODY.
            // Fart
            Prank(S.Code.PRANK_019,
                R.string.prank_people_fart,
                R.drawable.img_prank_people_fart,
                R.drawable.img_prank_people_fart_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.people_fart_1, 2_300),
                    Sound(R.raw.people_fart_2, 2_800),
                    Sound(R.raw.people_fart_3, 7_000)
                )
            ),

            // Burp
            Prank(S.Code.PRANK_020,
                R.string.prank_people_burp,
                R.drawable.img_prank_people_burp,
                R.drawable.img_prank_people_burp_rv,
                R.color.color_rv_green_light,
                R.color.color_rv_green_light_dark,
                listOf(
                    Sound(R.raw.people_burp_1, 1_700),
                    Sound(R.raw.people_burp_2, 2_200),
                    Sound(R.raw.people_burp_3, 4_200)
                )
            ),

            // Laughter
            Prank(S.Code.PRANK_021,
                R.string.prank_people_laughter,
                R.drawable.img_prank_people_laughter,
                R.drawable.img_prank_people_laughter_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.people_laughter_1, 7_000),
                    Sound(R.raw.people_laughter_2, 4_600),
                    Sound(R.raw.people_laughter_3, 7_000)
                )
            ),

            // Cry
            Prank(S.Code.PRANK_022,
                R.string.prank_people_cry,
                R.drawable.img_prank_people_cry,
                R.drawable.img_prank_people_cry_rv,
                R.color.color_rv_blue_light,
                R.color.color_rv_blue_light_dark,
                listOf(
                    Sound(R.raw.people_cry_1, 6_800),
                    Sound(R.raw.people_cry_2, 6_300),
                    Sound(R.raw.people_cry_3, 9_300)
                )
            ),

            // Scream
            Prank(S.Code.PRANK_023,
                R.string.prank_people_scream,
                R.drawable.img_prank_people_scream,
                R.drawable.img_prank_people_scream_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.people_scream_1, 3_800),
                    Sound(R.raw.people_scream_2, 2_600),
                    Sound(R.raw.people_scream_3, 3_000)
                )
            ),

            // Snoring
            Prank(S.Code.PRANK_024,
                R.string.prank_people_snoring,
                R.drawable.img_prank_people_snoring,
                R.drawable.img_prank_people_snoring_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.people_snoring_1, 5_500),
                    Sound(R.raw.people_snoring_2, 5_000),
                    Sound(R.raw.people_snoring_3, 6_300)
                )
            ),

            // Sneeze
            Prank(S.Code.PRANK_071,
                R.string.prank_people_sneeze,
                R.drawable.img_prank_people_sneeze,
                R.drawable.img_prank_people_sneeze_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.people_sneeze_1, 2_800),
                    Sound(R.raw.people_sneeze_2, 2_300),
                    Sound(R.raw.people_sneeze_3, 2_500)
                )
            ),

            // Yawn
            Prank(S.Code.PRANK_072,
                R.string.prank_people_yawn,
                R.drawable.img_prank_people_yawn,
                R.drawable.img_prank_people_yawn_rv,
                R.color.color_rv_orange_deep,
                R.color.color_rv_orange_deep_dark,
                listOf(
                    Sound(R.raw.people_yawn_1, 3_400),
                    Sound(R.raw.people_yawn_2, 3_200),
                    Sound(R.raw.people_yawn_3, 5_000)
                )
            ),

            // Drinking Straw
            Prank(S.Code.PRANK_055,
                R.string.prank_people_drinking_straw,
                R.drawable.img_prank_people_drinking_straw,
                R.drawable.img_prank_people_drinking_straw_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.people_drinking_straw_1, 2_600),
                    Sound(R.raw.people_drinking_straw_2, 7_200),
                    Sound(R.raw.people_drinking_straw_3, 5_000)
                )
            ),

            // Chips
            Prank(S.Code.PRANK_056,
                R.string.prank_people_chips,
                R.drawable.img_prank_people_chips,
                R.drawable.img_prank_people_chips_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.people_chips_1, 2_500),
                    Sound(R.raw.people_chips_2, 8_045),
                    Sound(R.raw.people_chips_3, 5_800)
                )
            ),

            // Chewing
            Prank(S.Code.PRANK_053,
                R.string.prank_people_chewing,
                R.drawable.img_prank_people_chewing,
                R.drawable.img_prank_people_chewing_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.people_chewing_1, 7_800),
                    Sound(R.raw.people_chewing_2, 3_800),
                    Sound(R.raw.people_chewing_3, 10_396)
                )
            ),

            // Whistling
            Prank(S.Code.PRANK_054,
                R.string.prank_people_whistling,
                R.drawable.img_prank_people_whistling,
                R.drawable.img_prank_people_whistling_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.people_whistling_1, 2_200),
                    Sound(R.raw.people_whistling_2, 2_500),
                    Sound(R.raw.people_whistling_3, 4_200)
                )
            ),

            // ______RINGING.
            // Whistle
            Prank(S.Code.PRANK_025,
                R.string.prank_ring_whistle,
                R.drawable.img_prank_ring_whistle,
                R.drawable.img_prank_ring_whistle_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.ring_whistle_1, 4_500),
                    Sound(R.raw.ring_whistle_2, 3_000),
                    Sound(R.raw.ring_whistle_3, 3_800)
                )
            ),

            // Door Bell
            Prank(S.Code.PRANK_026,
                R.string.prank_ring_door_bell,
                R.drawable.img_prank_ring_door_bell,
                R.drawable.img_prank_ring_door_bell_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.ring_door_bell_1, 4_600),
                    Sound(R.raw.ring_door_bell_2, 6_600),
                    Sound(R.raw.ring_door_bell_3, 3_000)
                )
            ),

            // Service Bell
            Prank(S.Code.PRANK_027,
                R.string.prank_ring_service_bell,
                R.drawable.img_prank_ring_service_bell,
                R.drawable.img_prank_ring_service_bell_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.ring_service_bell_1, 4_800),
                    Sound(R.raw.ring_service_bell_2, 4_400),
                    Sound(R.raw.ring_service_bell_3, 6_000)
                )
            ),

            // Railroad Crossing
            Prank(S.Code.PRANK_028,
                R.string.prank_ring_railroad_crossing,
                R.drawable.img_prank_ring_railroad_crossing,
                R.drawable.img_prank_ring_railroad_crossing_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.ring_railroad_crossing_1, 4_450),
                    Sound(R.raw.ring_railroad_crossing_2, 5_000),
                    Sound(R.raw.ring_railroad_crossing_3, 5_800)
                )
            ),

            // School Bell
            Prank(S.Code.PRANK_029,
                R.string.prank_ring_school_bell,
                R.drawable.img_prank_ring_school_bell,
                R.drawable.img_prank_ring_school_bell_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.ring_school_bell_1, 4_000),
                    Sound(R.raw.ring_school_bell_2, 4_000),
                    Sound(R.raw.ring_school_bell_3, 9_795)
                )
            ),

            // Jackpot
            Prank(S.Code.PRANK_030,
                R.string.prank_ring_jackpot,
                R.drawable.img_prank_ring_jackpot,
                R.drawable.img_prank_ring_jackpot_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.ring_jackpot_1, 3_100),
                    Sound(R.raw.ring_jackpot_2, 11_500),
                    Sound(R.raw.ring_jackpot_3, 3_200)
                )
            ),

            // ______SCARY.
            // Broken Glass
            Prank(S.Code.PRANK_031,
                R.string.prank_scary_broken_glass,
                R.drawable.img_prank_scary_broken_glass,
                R.drawable.img_prank_scary_broken_glass_rv,
                R.color.color_rv_teal,
                R.color.color_rv_teal_dark,
                listOf(
                    Sound(R.raw.scary_broken_glass_1, 3_200),
                    Sound(R.raw.scary_broken_glass_2, 3_000),
                    Sound(R.raw.scary_broken_glass_3, 5_000)
                )
            ),

            // Broken Dishes
            Prank(S.Code.PRANK_032,
                R.string.prank_scary_broken_dishes,
                R.drawable.img_prank_scary_broken_dishes,
                R.drawable.img_prank_scary_broken_dishes_rv,
                R.color.color_rv_orange_deep,
                R.color.color_rv_orange_deep_dark,
                listOf(
                    Sound(R.raw.scary_broken_dishes_1, 3_600),
                    Sound(R.raw.scary_broken_dishes_2, 3_000),
                    Sound(R.raw.scary_broken_dishes_3, 3_800)
                )
            ),

            // Whisper
            Prank(S.Code.PRANK_067,
                    R.string.prank_scary_eerie_whisper,
                    R.drawable.img_prank_scary_eerie_whisper,
                    R.drawable.img_prank_scary_eerie_whisper_rv,
                    R.color.color_rv_blue_grey,
                    R.color.color_rv_blue_grey_dark,
                    listOf(
                            Sound(R.raw.scary_eerie_whisper_1, 11_000),
                            Sound(R.raw.scary_eerie_whisper_2, 9_500),
                            Sound(R.raw.scary_eerie_whisper_3, 8_500)
                    )
            ),

            // Monster
            Prank(S.Code.PRANK_068,
                    R.string.prank_scary_monster,
                    R.drawable.img_prank_scary_monster,
                    R.drawable.img_prank_scary_monster_rv,
                    R.color.color_rv_red,
                    R.color.color_rv_red_dark,
                    listOf(
                            Sound(R.raw.scary_monster_1, 5_500),
                            Sound(R.raw.scary_monster_2, 5_000),
                            Sound(R.raw.scary_monster_3, 6_000)
                    )
            ),

            // ______SUNDRY.
            // Hair Clipper
            Prank(S.Code.PRANK_033,
                R.string.prank_sundry_hair_clipper,
                R.drawable.img_prank_sundry_hair_clipper,
                R.drawable.img_prank_sundry_hair_clipper_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.sundry_hair_clipper_1, 11_500),
                    Sound(R.raw.sundry_hair_clipper_2, 8_700),
                    Sound(R.raw.sundry_hair_clipper_3, 8_700)
                )
            ),

            // Hair Dryer
            Prank(S.Code.PRANK_034,
                R.string.prank_sundry_hair_dryer,
                R.drawable.img_prank_sundry_hair_dryer,
                R.drawable.img_prank_sundry_hair_dryer_rv,
                R.color.color_rv_pink,
                R.color.color_rv_pink_dark,
                listOf(
                    Sound(R.raw.sundry_hair_dryer_1, 8_500),
                    Sound(R.raw.sundry_hair_dryer_2, 6_000),
                    Sound(R.raw.sundry_hair_dryer_3, 11_500)
                )
            ),

            // ______TOOLS.
            // Chainsaw
            Prank(S.Code.PRANK_035,
                R.string.prank_tools_chainsaw,
                R.drawable.img_prank_tools_chainsaw,
                R.drawable.img_prank_tools_chainsaw_rv,
                R.color.color_rv_orange_deep,
                R.color.color_rv_orange_deep_dark,
                listOf(
                    Sound(R.raw.tools_chainsaw_1, 9_000),
                    Sound(R.raw.tools_chainsaw_2, 13_000),
                    Sound(R.raw.tools_chainsaw_3, 5_000)
                )
            ),

            // Hammer
            Prank(S.Code.PRANK_036,
                R.string.prank_tools_hammer,
                R.drawable.img_prank_tools_hammer,
                R.drawable.img_prank_tools_hammer_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.tools_hammer_1, 2_000),
                    Sound(R.raw.tools_hammer_2, 2_400),
                    Sound(R.raw.tools_hammer_3, 4_000)
                )
            ),

            // Stapler
            Prank(S.Code.PRANK_037,
                R.string.prank_tools_stapler,
                R.drawable.img_prank_tools_stapler,
                R.drawable.img_prank_tools_stapler_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.tools_stapler_1, 3_000),
                    Sound(R.raw.tools_stapler_2, 2_800),
                    Sound(R.raw.tools_stapler_3, 1_800)
                )
            ),

            // Power Drill
            Prank(S.Code.PRANK_038,
                R.string.prank_tools_drill,
                R.drawable.img_prank_tools_drill,
                R.drawable.img_prank_tools_drill_rv,
                R.color.color_rv_teal,
                R.color.color_rv_teal_dark,
                listOf(
                    Sound(R.raw.tools_drill_1, 7_000),
                    Sound(R.raw.tools_drill_2, 5_000),
                    Sound(R.raw.tools_drill_3, 7_200)
                )
            ),

            // ______ANNOYANCE.
            // Dentist Drill
            Prank(S.Code.PRANK_039,
                R.string.prank_annoyance_dentist,
                R.drawable.img_prank_annoyance_dentist,
                R.drawable.img_prank_annoyance_dentist_rv,
                R.color.color_rv_purple,
                R.color.color_rv_purple_dark,
                listOf(
                    Sound(R.raw.annoyance_dentist_1, 10_000),
                    Sound(R.raw.annoyance_dentist_2, 10_000),
                    Sound(R.raw.annoyance_dentist_3, 8_500)
                )
            ),

            // Knife Sharpener
            Prank(S.Code.PRANK_040,
                R.string.prank_annoyance_knife,
                R.drawable.img_prank_annoyance_knife,
                R.drawable.img_prank_annoyance_knife_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.annoyance_knife_1, 2_800),
                    Sound(R.raw.annoyance_knife_2, 4_101),
                    Sound(R.raw.annoyance_knife_3, 1_800)
                )
            ),

            // Balloon
            Prank(S.Code.PRANK_065,
                R.string.prank_annoyance_balloon,
                R.drawable.img_prank_annoyance_balloon,
                R.drawable.img_prank_annoyance_balloon_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.annoyance_balloon_1, 5_000),
                    Sound(R.raw.annoyance_balloon_2, 4_200),
                    Sound(R.raw.annoyance_balloon_3, 7_000)
                )
            ),

            // Squeak Toy
            Prank(S.Code.PRANK_066,
                R.string.prank_annoyance_squeak_toy,
                R.drawable.img_prank_annoyance_squeak_toy,
                R.drawable.img_prank_annoyance_squeak_toy_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.annoyance_squeak_toy_1, 1_800),
                    Sound(R.raw.annoyance_squeak_toy_2, 2_700),
                    Sound(R.raw.annoyance_squeak_toy_3, 2_400)
                )
            ),

            // Mosquito
            Prank(S.Code.PRANK_041,
                R.string.prank_annoyance_mosquito,
                R.drawable.img_prank_annoyance_mosquito,
                R.drawable.img_prank_annoyance_mosquito_rv,
                R.color.color_rv_brown,
                R.color.color_rv_brown_dark,
                listOf(
                    Sound(R.raw.annoyance_mosquito_1, 6_600),
                    Sound(R.raw.annoyance_mosquito_2, 9_200),
                    Sound(R.raw.annoyance_mosquito_3, 8_050)
                )
            ),

            // Fly
            Prank(S.Code.PRANK_042,
                R.string.prank_annoyance_fly,
                R.drawable.img_prank_annoyance_fly,
                R.drawable.img_prank_annoyance_fly_rv,
                R.color.color_rv_teal,
                R.color.color_rv_teal_dark,
                listOf(
                    Sound(R.raw.annoyance_fly_1, 8_800),
                    Sound(R.raw.annoyance_fly_2, 5_350),
                    Sound(R.raw.annoyance_fly_3, 6_000)
                )
            ),

            // ______ANIMALS.
            // Donkey
            Prank(S.Code.PRANK_043,
                R.string.prank_animal_donkey,
                R.drawable.img_prank_animal_donkey,
                R.drawable.img_prank_animal_donkey_rv,
                R.color.color_rv_orange_deep,
                R.color.color_rv_orange_deep_dark,
                listOf(
                    Sound(R.raw.animal_donkey_1, 3_500),
                    Sound(R.raw.animal_donkey_2, 7_993),
                    Sound(R.raw.animal_donkey_3, 4_000)
                )
            ),

            // Sheep
            Prank(S.Code.PRANK_044,
                R.string.prank_animal_sheep,
                R.drawable.img_prank_animal_sheep,
                R.drawable.img_prank_animal_sheep_rv,
                R.color.color_rv_green_light,
                R.color.color_rv_green_light_dark,
                listOf(
                    Sound(R.raw.animal_sheep_1, 2_500),
                    Sound(R.raw.animal_sheep_2, 3_000),
                    Sound(R.raw.animal_sheep_3, 7_000)
                )
            ),

            // Cow
            Prank(S.Code.PRANK_045,
                R.string.prank_animal_cow,
                R.drawable.img_prank_animal_cow,
                R.drawable.img_prank_animal_cow_rv,
                R.color.color_rv_brown,
                R.color.color_rv_brown_dark,
                listOf(
                    Sound(R.raw.animal_cow_1, 3_700),
                    Sound(R.raw.animal_cow_2, 3_000),
                    Sound(R.raw.animal_cow_3, 3_500)
                )
            ),

            // Frog
            Prank(S.Code.PRANK_046,
                R.string.prank_animal_frog,
                R.drawable.img_prank_animal_frog,
                R.drawable.img_prank_animal_frog_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.animal_frog_1, 2_800),
                    Sound(R.raw.animal_frog_2, 2_000),
                    Sound(R.raw.animal_frog_3, 8_000)
                )
            ),

            // Cat
            Prank(S.Code.PRANK_059,
                R.string.prank_animal_cat,
                R.drawable.img_prank_animal_cat,
                R.drawable.img_prank_animal_cat_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.animal_cat_1, 2_500),
                    Sound(R.raw.animal_cat_2, 2_800),
                    Sound(R.raw.animal_cat_3, 7_300)
                )
            ),

            // Dog
            Prank(S.Code.PRANK_060,
                R.string.prank_animal_dog,
                R.drawable.img_prank_animal_dog,
                R.drawable.img_prank_animal_dog_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.animal_dog_1, 2_500),
                    Sound(R.raw.animal_dog_2, 2_600),
                    Sound(R.raw.animal_dog_3, 4_400)
                )
            ),

            // Clucking
            Prank(S.Code.PRANK_047,
                R.string.prank_animal_clucking,
                R.drawable.img_prank_animal_clucking,
                R.drawable.img_prank_animal_clucking_rv,
                R.color.color_rv_orange_deep,
                R.color.color_rv_orange_deep_dark,
                listOf(
                    Sound(R.raw.animal_clucking_1, 3_200),
                    Sound(R.raw.animal_clucking_2, 2_800),
                    Sound(R.raw.animal_clucking_3, 3_000)
                )
            ),

            // Duck
            Prank(S.Code.PRANK_048,
                R.string.prank_animal_duck,
                R.drawable.img_prank_animal_duck,
                R.drawable.img_prank_animal_duck_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.animal_duck_1, 2_200),
                    Sound(R.raw.animal_duck_2, 4_200),
                    Sound(R.raw.animal_duck_3, 8_200)
                )
            ),

            // ______GUNS.
            // Revolver
            Prank(S.Code.PRANK_049,
                R.string.prank_gun_revolver,
                R.drawable.img_prank_gun_revolver,
                R.drawable.img_prank_gun_revolver_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.gun_revolver_1, 2_000),
                    Sound(R.raw.gun_revolver_2, 2_500),
                    Sound(R.raw.gun_revolver_3, 2_300)
                )
            ),

            // Pistol
            Prank(S.Code.PRANK_050,
                R.string.prank_gun_pistol,
                R.drawable.img_prank_gun_pistol,
                R.drawable.img_prank_gun_pistol_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.gun_pistol_1, 2_500),
                    Sound(R.raw.gun_pistol_2, 2_000),
                    Sound(R.raw.gun_pistol_3, 1_700)
                )
            ),

            // Automatic Rifle
            Prank(S.Code.PRANK_051,
                R.string.prank_gun_automatic_rifle,
                R.drawable.img_prank_gun_automatic_rifle,
                R.drawable.img_prank_gun_automatic_rifle_rv,
                R.color.color_rv_blue_grey,
                R.color.color_rv_blue_grey_dark,
                listOf(
                    Sound(R.raw.gun_automatic_rifle_1, 4_755),
                    Sound(R.raw.gun_automatic_rifle_2, 4_500),
                    Sound(R.raw.gun_automatic_rifle_3, 7_500)
                )
            ),

            // Shotgun
            Prank(S.Code.PRANK_052,
                R.string.prank_gun_shotgun,
                R.drawable.img_prank_gun_shotgun,
                R.drawable.img_prank_gun_shotgun_rv,
                R.color.color_rv_indigo,
                R.color.color_rv_indigo_dark,
                listOf(
                    Sound(R.raw.gun_shotgun_1, 3_000),
                    Sound(R.raw.gun_shotgun_2, 4_400),
                    Sound(R.raw.gun_shotgun_3, 2_100)
                )
            ),

            // Machines
            // Car
            Prank(S.Code.PRANK_061,
                R.string.prank_machine_car,
                R.drawable.img_prank_machine_car,
                R.drawable.img_prank_machine_car_rv,
                R.color.color_rv_red,
                R.color.color_rv_red_dark,
                listOf(
                    Sound(R.raw.machine_car_1, 9_500),
                    Sound(R.raw.machine_car_2, 4_200),
                    Sound(R.raw.machine_car_3, 4_500)
                )
            ),

            // Motorbike
            Prank(S.Code.PRANK_062,
                R.string.prank_machine_motorbike,
                R.drawable.img_prank_machine_motorbike,
                R.drawable.img_prank_machine_motorbike_rv,
                R.color.color_rv_green,
                R.color.color_rv_green_dark,
                listOf(
                    Sound(R.raw.machine_motorbike_1, 7_296),
                    Sound(R.raw.machine_motorbike_2, 9_500),
                    Sound(R.raw.machine_motorbike_3, 8_004)
                )
            ),

            // Drift car
            Prank(S.Code.PRANK_069,
                R.string.prank_machine_drift,
                R.drawable.img_prank_machine_drift,
                R.drawable.img_prank_machine_drift_rv,
                R.color.color_rv_orange,
                R.color.color_rv_orange_dark,
                listOf(
                    Sound(R.raw.machine_drift_1, 6_500),
                    Sound(R.raw.machine_drift_2, 7_500),
                    Sound(R.raw.machine_drift_3, 10_000)
                )
            ),

            // Drone
            Prank(S.Code.PRANK_070,
                R.string.prank_machine_drone,
                R.drawable.img_prank_machine_drone,
                R.drawable.img_prank_machine_drone_rv,
                R.color.color_rv_blue,
                R.color.color_rv_blue_dark,
                listOf(
                    Sound(R.raw.machine_drone_1, 13_000),
                    Sound(R.raw.machine_drone_2, 8_500),
                    Sound(R.raw.machine_drone_3, 11_976)
                )
            )
        )
    }

}
