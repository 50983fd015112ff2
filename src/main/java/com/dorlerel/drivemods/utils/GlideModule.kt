/*
 * Registers the app-wide Glide module; it overrides nothing, so Glide's defaults apply.
 */
package com.dorlerel.drivemods.utils

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()
