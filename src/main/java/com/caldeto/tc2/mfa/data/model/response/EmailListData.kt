/*
 * Wraps a nullable list of EmailData as a response model that can be parceled. The parcel layout
 * is a presence flag (0 for a null list, 1 otherwise), then the size, then each element written
 * with writeParcelable. EmailListDataCreator reads that same layout back. For example, a null list
 * writes the single int 0, and a two-item list writes 1, 2 and then two parcelables. emailListData
 * is another accessor for the same field.
 */
package com.caldeto.tc2.mfa.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.caldeto.tc2.core.data.model.BaseResponseModel

data class EmailListData @JvmOverloads constructor(
    @JvmField var emailList: ArrayList<EmailData>? = ArrayList()
) : BaseResponseModel(1051), Parcelable {

    /** The same list as [emailList]. */
    var emailListData: ArrayList<EmailData>?
        get() = emailList
        set(value) {
            emailList = value
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.emailListData.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                for (parcelable in it) {
                    // writeParcelable also records each element's class name, which readParcelable
                    // then uses with the supplied class loader to find EmailData's CREATOR.
                    out.writeParcelable(parcelable, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailListData> = EmailListDataCreator()
    }

    class EmailListDataCreator : Parcelable.Creator<EmailListData> {

        override fun createFromParcel(parcel: Parcel): EmailListData {
            return EmailListData(
                arrayList@ if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized to the count just read, and the !! below throws if any
                    // element reads back as null.
                    val arrayList = ArrayList<EmailData>(size)

                    for (i in 0 until size) {
                        arrayList.add(parcel.readParcelable(EmailListData::class.java.classLoader)!!)
                    }

                    arrayList
                }
            )
        }

        override fun newArray(size: Int): Array<EmailListData?> {
            return arrayOfNulls(size)
        }
    }
}
