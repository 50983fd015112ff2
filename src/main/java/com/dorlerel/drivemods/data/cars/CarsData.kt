/*
 * Describes one car mod, used three ways: as a Gson model for server JSON, as a Room row in the
 * cars_data table, and as a Parcelable passed between components. The title is also the primary
 * key, stored in the "key" column, so two entries with the same title map to one row. The class
 * also extends Single, but subscribeActual does nothing, so a subscriber gets no signal.
 */
package com.dorlerel.drivemods.data.cars

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

@Entity(tableName = "cars_data")
open class CarsData(
    @Expose
    @SerializedName("preview")
    var preview: String,

    @Expose
    @SerializedName("title")
    @PrimaryKey
    @ColumnInfo(name = "key")
    var title: String,

    @Expose
    @SerializedName("description")
    var description: String,

    @Expose
    @SerializedName("images")
    var images: MutableList<String>,

    @Expose
    @SerializedName("resource")
    var resource: String
    ) : Single<CarsData>(), Parcelable {

    var id = 0

    override fun subscribeActual(observer: SingleObserver<in CarsData>) {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (id, images, preview, title,
     * description, resource); changing either order scrambles the fields. A null string read back
     * becomes the text "null" through the string template.
     */
    protected constructor(parcel: Parcel) : this(
        "", "", "", mutableListOf<String>(), "") {
            id = parcel.readInt()
            images = parcel.createStringArrayList()!!
            preview = "${parcel.readString()}"
            title = "${parcel.readString()}"
            description = "${parcel.readString()}"
            resource = "${parcel.readString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeStringList(images)
        parcel.writeString(preview)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(resource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarsData> = object : Parcelable.Creator<CarsData> {
            override fun createFromParcel(parcel: Parcel): CarsData {
                return CarsData(parcel)
            }

            override fun newArray(size: Int): Array<CarsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
