/*
 * Shows one page per string in images, loading each into a center-cropped image view with rounded
 * corners through Glide. instantiateItem inflates a page, adds its root to the container and
 * returns that root as the page key. Because of that, isViewFromObject compares by identity and
 * destroyItem removes the same view.
 */
package com.dorlerel.drivemods.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.dorlerel.drivemods.databinding.PreviewPagerItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class PreviewPagerAdapter(private val context: Context, private val images: List<String>?) :
    PagerAdapter() {

    override fun getCount(): Int {
        // images must not be null; the !! throws otherwise.
        return images!!.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getItemPosition(obj: Any): Int {
        // The inherited PagerAdapter result is POSITION_UNCHANGED, so data changes do not recreate
        // pages that already exist.
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val binding = PreviewPagerItemBinding.inflate(LayoutInflater.from(context), container, false)

        Glide.with(binding.imageViewScreen.context)
            .load(images!![position])
            .centerCrop()
            .transform(CenterCrop(), GranularRoundedCorners(15f, 15f, 15f, 15f))
            .into(binding.imageViewScreen)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast requires the root of the page layout to be a LinearLayout.
        container.removeView(obj as LinearLayout)
    }
}
