/*
 * Holds up to four optional enum values, one per camera enum type, and carries them through
 * Android Parcels. hasModel tests one constant against all four fields, while getModelOrdinal
 * returns the ordinal of the first field that holds one of its listed constants. Each field is
 * parcelled as a nullable ordinal, and CameraModelCreator maps it back through values(), so both
 * sides depend on the enums keeping their constant order.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import camera.model.CoSensorType
import camera.model.CropMode
import camera.model.HardwareModel
import camera.model.TcTransport

class CameraModel(
    @JvmField
    val tcModel: TcTransport?,
    @JvmField
    val pelvoVikModel: CropMode?,
    @JvmField
    val garmetraModel: CoSensorType?,
    @JvmField
    val xaviModel: HardwareModel?
) : Parcelable {

    /**
     * Checks the argument for equality against each field in turn. A null field never matches, so
     * an all-null model returns false for any input.
     */
    fun <E: Enum<E>> hasModel(enumOrdinal: E): Boolean {
        when (enumOrdinal) {
            tcModel -> return true
            pelvoVikModel -> return true
            garmetraModel -> return true
            xaviModel -> return true
        }
        return false
    }

    fun getModelOrdinal(): Int {
        // Fields are checked in the order tcModel, pelvoVikModel, garmetraModel, xaviModel, and the
        // first listed constant wins. Returns -1 when none of the listed constants is set.
        val ordinal: Enum<*> = when (tcModel) {
            TcTransport.TC -> TcTransport.TC
            TcTransport.TCPT -> TcTransport.TCPT
            else -> {
                // Reached when tcModel is null or holds a constant that is not listed above, so
                // the choice passes to the next field.
                when (pelvoVikModel) {
                    CropMode.CLASSIC -> CropMode.CLASSIC
                    CropMode.TRIM -> CropMode.TRIM
                    CropMode.TRIMPLUS -> CropMode.TRIMPLUS
                    else -> when (garmetraModel) {
                        CoSensorType.CO -> CoSensorType.CO
                        CoSensorType.CO2 -> CoSensorType.CO2
                        CoSensorType.C1 -> CoSensorType.C1
                        CoSensorType.C2 -> CoSensorType.C2
                        else -> when (xaviModel) {
                            HardwareModel.TBD -> HardwareModel.TBD
                            HardwareModel.VX3 -> HardwareModel.VX3
                            HardwareModel.VX5 -> HardwareModel.VX5
                            else -> return -1
                        }
                    }
                }
            }
        }

        // The number is the position within whichever enum matched. For example, tcModel = null
        // with pelvoVikModel = CropMode.TRIM yields TRIM's position in CropMode, so the same value
        // can come from different fields.
        return ordinal.ordinal
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraModel) return false

        if (tcModel != other.tcModel) return false
        if (pelvoVikModel != other.pelvoVikModel) return false
        if (garmetraModel != other.garmetraModel) return false
        if (xaviModel != other.xaviModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tcModel?.hashCode() ?: 0
        result = 31 * result + (pelvoVikModel?.hashCode() ?: 0)
        result = 31 * result + (garmetraModel?.hashCode() ?: 0)
        result = 31 * result + (xaviModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CameraModel(tcModel=$tcModel, pelvoVikModel=$pelvoVikModel, garmetraModel=$garmetraModel, xaviModel=$xaviModel)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null distinct from a number, so an absent field reads back as null.
        // These four writes must stay in the order the creator reads them.
        parcel.writeValue(tcModel?.ordinal)
        parcel.writeValue(pelvoVikModel?.ordinal)
        parcel.writeValue(garmetraModel?.ordinal)
        parcel.writeValue(xaviModel?.ordinal)
    }

    class CameraModelCreator : Parcelable.Creator<CameraModel> {
        override fun createFromParcel(parcel: Parcel): CameraModel {
            // Each value is read back as a boxed Int or null. An ordinal outside the enum's range
            // makes values()[it] throw ArrayIndexOutOfBoundsException.
            val tcModelOrdinal = parcel.readValue(Int::class.java.classLoader) as Int?
            val pelvoVikModelOrdinal = parcel.readValue(Int::class.java.classLoader) as Int?
            val garmetraModelOrdinal = parcel.readValue(Int::class.java.classLoader) as Int?
            val xaviModelOrdinal = parcel.readValue(Int::class.java.classLoader) as Int?

            return CameraModel(
                tcModelOrdinal?.let { TcTransport.values()[it] },
                pelvoVikModelOrdinal?.let { CropMode.values()[it] },
                garmetraModelOrdinal?.let { CoSensorType.values()[it] },
                xaviModelOrdinal?.let { HardwareModel.values()[it] }
            )
        }

        override fun newArray(size: Int): Array<CameraModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = CameraModelCreator()
    }
}
