package com.dorlerel.drivemods.data.cars.source.utils

/**
 * Holds either a progress value or, once finished, the loaded data.
 */
class DownloadProgress<D>(
        val progress: Long
) {
       var data: D? = null
           private set

        /**
         * Finished state: progress is fixed at 100 and data is set.
         */
        constructor(data: D):this(100L){
            this.data = data
        }

        /**
         * Only the data-taking constructor sets data, so this is true only for that form.
         */
        val isDone: Boolean
            get() = data != null

}
