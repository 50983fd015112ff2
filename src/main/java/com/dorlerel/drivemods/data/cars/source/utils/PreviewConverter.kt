/*
 * Room type converter that stores a list of strings as one comma-joined column and splits it back,
 * dropping trailing empty entries.
 */
package com.dorlerel.drivemods.data.cars.source.utils

import androidx.room.TypeConverter

class PreviewConverter {

    @TypeConverter
    fun fromPreview(images: List<String>?): String {
        return java.lang.String.join(",", images)
    }

    @TypeConverter
    fun toImages(image: String): List<String> {
        return listOf(*image.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
    }

}
