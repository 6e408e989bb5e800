/*
 * Blinks the back camera's torch on a Handler loop to make a strobe whose period follows the
 * selected sound speed. The constructor looks for a back-facing camera with a flash unit. It then
 * builds a Runnable that reschedules itself and flips the torch on each tick. switch(true) starts
 * that loop, and switch(false) cancels it and forces the torch off. If no such camera exists or a
 * torch call fails, the flashNotAvailable callback runs and a snackbar is shown in the activity's
 * prank container.
 */
package st.loud.air.horn.prank.sound.objects

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import st.loud.air.horn.prank.sound.R

class Flash(
    val context: Context,
    val handler: Handler?,
    private val flashNotAvailable: () -> Unit)
{
    private var delayMillis: Long = SpeedSound.DELAY_MILLIS_NORMAL

    // делаем обратный не включенным/выключенным
    private var enabled: Boolean = false

    /**
     * Assigned in init after the camera lookup; the lambda refers to this property to repost
     * itself.
     */
    private lateinit var runnableFlash: Runnable

    private var cameraId: String? = null

    private var cameraManager: CameraManager? = null
    init {
        delayMillis = SpeedSound.DELAY_MILLIS_NORMAL

        // The camera manager must be set before initCameraId runs, because that method reads it.
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        initCameraId()

        runnableFlash = Runnable {

            // Reposting before toggling keeps each toggle delayMillis apart, so one full on-off
            // cycle takes twice that delay.
            handler?.postDelayed(runnableFlash, delayMillis)

            enabled = !enabled // делаем обратный включенный/выключенный
            setTorchMode(enabled)
        }
    }
//--------------------------------------------------------------------------------------------------

    fun switch(enabled: Boolean){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            isFlashFound()
        ) {

            if (enabled) {

                // The speed is read only when blinking starts, so a speed change takes effect on
                // the next switch(true).
                initDelayMillis()

                handler?.post(runnableFlash)

            } else {
                // Pending ticks are removed before the torch is turned off, so no queued tick
                // turns it back on. Resetting enabled makes the next start begin by turning the
                // torch on.
                handler?.removeCallbacks(runnableFlash)
                setTorchMode(false)

                this.enabled = false

                delayMillis = SpeedSound.DELAY_MILLIS_NORMAL
            }
        }
    }

    private fun setTorchMode(enabled: Boolean){

        try {
            cameraManager?.setTorchMode(cameraId!!, enabled)
        }
        catch (e: CameraAccessException){
            exceptionSetTorchMode(e)
        }
        catch (e: IllegalArgumentException){
            exceptionSetTorchMode(e)
        }
        catch (e: SecurityException){
            exceptionSetTorchMode(e)
        }
    }

    private fun exceptionSetTorchMode(e: Exception){

        // Stops the blink loop so a failing torch call is not repeated on every tick.
        handler?.removeCallbacks(runnableFlash)
        flashNotAvailable.invoke()
        e.stackTrace
        GeneralFun.snackBarShow(
            getContainerPrank(),
            context.getString(R.string.toast_flash_not_accessing),
            Gravity.BOTTOM
        )
    }

//--------------------------------------------------------------------------------------------------

    fun isFlashFound() : Boolean { return cameraId != null }

    fun initCameraId() {

        // есть ли данные о наличии фонарика на устройстве
        if (cameraManager != null &&
            cameraManager!!.cameraIdList.isNotEmpty()
        ) {
            // The first back-facing camera that reports a flash unit is chosen; a lookup error for
            // one camera only skips that camera.
            for (id in cameraManager!!.cameraIdList) {

                try {
                    val cameraCharacteristics = cameraManager!!.getCameraCharacteristics(id)

                    if (cameraCharacteristics[CameraCharacteristics.LENS_FACING] != null &&
                        cameraCharacteristics[CameraCharacteristics.LENS_FACING] ==
                        CameraCharacteristics.LENS_FACING_BACK
                    ) {

                        if (cameraCharacteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true) {

                            cameraId = id
                            return
                        }
                    }

                } catch (e: CameraAccessException) { e.stackTrace }
                catch (e: IllegalArgumentException){ e.stackTrace }
            }
        }

        // если не нашли
        GeneralFun.snackBarShow(
            getContainerPrank(),
            context.getString(R.string.toast_flash_not_found),
            Gravity.BOTTOM
        )
        flashNotAvailable.invoke()
    }
//--------------------------------------------------------------------------------------------------


    private fun initDelayMillis(){

        if (!SpeedSound.isNormalSpeed()) {

            delayMillis = SpeedSound.calculateDelayMillis(SpeedSound.DELAY_MILLIS_NORMAL)
        }
    }

    private fun getContainerPrank(): ConstraintLayout {
        return (context as Activity).findViewById(R.id.container_prank)
    }
}
