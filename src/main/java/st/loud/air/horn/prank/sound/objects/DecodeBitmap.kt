/*
 * Decodes drawable resources into bitmaps downsampled by a power-of-two factor, chosen from a
 * square requested size and the image's known real size. Both public overloads get the factor from
 * calculateInSampleSize. The first overload can also skip downsampling and decode into an existing
 * bitmap's memory.
 */
package st.loud.air.horn.prank.sound.objects

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object DecodeBitmap {

    @Suppress("DEPRECATION")
    fun decodeSampledBitmapFromResource(
        oldBitmap: Bitmap? = null,
        res: Resources,
        resId: Int,
        reqSize: Int,
        realSize: Int,
        calculateSize: Int
    ): Bitmap {

        val options = BitmapFactory.Options()
        // When reqSize exceeds calculateSize, the image is decoded at full resolution; for
        // example, reqSize 600 and calculateSize 500 give inSampleSize 1.
        options.inSampleSize =  if (reqSize > calculateSize) 1
                                 else calculateInSampleSize(reqSize, reqSize, realSize)
        options.inMutable = true
        if (oldBitmap != null){
            // Reusing memory through inBitmap needs a mutable decode, which is why inMutable is
            // set above.
            options.inBitmap = oldBitmap
        }
        return BitmapFactory.decodeResource(res, resId, options)
    }

    fun decodeSampledBitmapFromResource(
        res: Resources,
        resId: Int,
        reqSize: Int,
        realSize: Int
    ): Bitmap {

        val options = BitmapFactory.Options()
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(reqSize, reqSize, realSize)
        return BitmapFactory.decodeResource(res, resId, options)
    }

//--------------------------------------------------------------------------------------------------

    // Calculate size bitmap
    private fun calculateInSampleSize(
        reqWidth: Int,
        reqHeight: Int,
        realSize: Int
    ): Int {

        var stepSize = 1

        if (realSize > reqHeight || realSize > reqWidth) { //image size > request size

            // Example with realSize 1000 and a request of 200: halfSize is 500; 500/1 >= 200 gives
            // 2, 500/2 = 250 >= 200 gives 4, and 500/4 = 125 stops the loop, so the result is 4
            // and the decode is about 250 px.
            val halfSize = realSize / 2

            while (halfSize / stepSize >= reqHeight &&
                halfSize / stepSize >= reqWidth) {

                stepSize *= 2
            }
        }
        return stepSize
    }
}
