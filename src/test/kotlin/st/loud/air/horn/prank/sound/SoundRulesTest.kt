/*
 * Tests SpeedSound's text and delay rules, and DecodeBitmap's sampling on one of the app's own
 * picture resources.
 */
package st.loud.air.horn.prank.sound

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.loud.air.horn.prank.sound.objects.DecodeBitmap
import st.loud.air.horn.prank.sound.objects.SpeedSound

@RunWith(RobolectricTestRunner::class)
class SoundRulesTest {
    @After
    fun tearDown() {
        // currentSpeed is shared static state. Restoring normal speed keeps one test's speed from
        // leaking into the next.
        SpeedSound.currentSpeed = SpeedSound.SPEED_NORMAL
    }

    @Test
    fun speedTextKeepsOnlyTheDecimalsThatMatter() {
        // Trailing zeros are dropped: 1.5 stays "1.5x", 2 becomes "2x" and 0.75 keeps both
        // decimals.
        assertEquals("1.5x", SpeedSound.formatSpeedText(1.5f))
        assertEquals("2x", SpeedSound.formatSpeedText(2f))
        assertEquals("0.75x", SpeedSound.formatSpeedText(0.75f))
    }

    @Test
    fun loopDelayScalesInverselyWithSpeed() {
        // The delay is the loop length divided by speed: 340 at normal speed, 340 / 2 = 170 and
        // 340 / 0.5 = 680.
        assertEquals(340L, SpeedSound.calculateDelayMillis(340L))
        SpeedSound.currentSpeed = 2f
        assertEquals(170L, SpeedSound.calculateDelayMillis(340L))
        SpeedSound.currentSpeed = 0.5f
        assertEquals(680L, SpeedSound.calculateDelayMillis(340L))
    }

    @Test
    fun pictureIsDecodedAtThePowerOfTwoThatStillCoversTheRequest() {
        val resources = RuntimeEnvironment.getApplication().resources
        val picture = R.drawable.img_prank_horn_air // 600 px
        // For the 600 px picture, asking for 240 gives 300, since halving again to 150 would fall
        // under 240. Asking for 100 gives 150, since 75 would fall under it, and asking for 600
        // keeps 600.
        assertEquals(300, DecodeBitmap.decodeSampledBitmapFromResource(resources, picture, 240, 600).width)
        assertEquals(150, DecodeBitmap.decodeSampledBitmapFromResource(resources, picture, 100, 600).width)
        assertEquals(600, DecodeBitmap.decodeSampledBitmapFromResource(resources, picture, 600, 600).width)
    }
}
