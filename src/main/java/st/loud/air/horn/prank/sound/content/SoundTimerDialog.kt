/*
 * Carries a prank position and a sound position through a Parcel so they can travel inside Bundles
 * and Intents.
 */
package st.loud.air.horn.prank.sound.content

import android.os.Parcel
import android.os.Parcelable

class SoundTimerDialog (var positionPrank: Int, var positionPrankSound: Int): Parcelable {
    /**
     * Reads the two ints in the same order writeToParcel writes them, positionPrank first;
     * changing the order on only one side would swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(positionPrank)
        parcel.writeInt(positionPrankSound)
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the field name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SoundTimerDialog> {
        override fun createFromParcel(parcel: Parcel): SoundTimerDialog {
            return SoundTimerDialog(parcel)
        }

        override fun newArray(size: Int): Array<SoundTimerDialog?> {
            return arrayOfNulls(size)
        }
    }
}
