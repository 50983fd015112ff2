/*
 * An empty class with no members, fields or behaviour of its own.
 */
package com.dorlerel.drivemods.data.cars.source.utils

class /* synthetic */ PreviewConverterExternalSyntheticBackport0 {
}
