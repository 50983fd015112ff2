/*
 * Feeds a RecyclerView that uses a StaggeredGridLayoutManager from one mixed list of CarsData and
 * native ad objects, plus one trailing progress slot that getItemCount adds. getItemViewType maps
 * each entry's runtime type to a view-type constant. onCreateViewHolder builds a CarsViewHolder
 * for car entries and onBindViewHolder fills it. addData replaces the whole list, while
 * setVisibleProgress only toggles the trailing slot. Car images load through Glide, and taps go
 * back through ItemCarClickListener with the adapter index.
 */
package com.dorlerel.drivemods.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.databinding.ItemCarBinding
import com.dorlerel.drivemods.databinding.ItemProgressBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAd as YNativeAd

class CarsAdapter(private val listener: ItemCarClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds cars and ads in display order; the progress slot is not stored here but sits at index
     * objects.size.
     */
    private val objects: MutableList<Any>
    /**
     * Whether the trailing progress slot is shown; init sets it to true.
     */
    private var isProgressVisible: Boolean

    /**
     * Receives the tapped CarsData and its adapter index, which also counts any ads placed before
     * it.
     */
    interface ItemCarClickListener {
        fun onItemClick(item: CarsData, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder:RecyclerView.ViewHolder
        if (viewType == ITEM_CAR) {
            holder = CarsViewHolder(
                ItemCarBinding
                .inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            holder = ProgressViewHolder(ItemProgressBinding
                .inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other layout
        // manager throws ClassCastException here.
        val layoutParams: StaggeredGridLayoutManager.LayoutParams =
            holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val dataType = getItemViewType(position)

        // For a car, the next branch sets the flag back to false on this same LayoutParams object,
        // so position 0 keeps full span only when it is not a car, for example the progress slot
        // of an empty list.
        if (position == 0) {
            layoutParams.isFullSpan = true
            holder.itemView.layoutParams = layoutParams
        }
        if (dataType == ITEM_CAR) {
            layoutParams.isFullSpan = false
            (holder as CarsViewHolder).itemBind(getCarsData(position), listener, position)
        } else {
            (holder as ProgressViewHolder).bind(isProgressVisible)
        }
    }

    // One extra slot for the trailing progress item
    override fun getItemCount(): Int {
        // With 3 entries the count is 4, and index 3 is the progress slot.
        return objects.size +1
    }

    private fun getCarsData(position: Int): CarsData {
        // This is an unchecked cast, so call it only for positions whose view type is ITEM_CAR.
        return objects[position] as CarsData
    }


    private fun getNativeAd(position: Int): NativeAd {
        return objects[position] as NativeAd
    }

    private fun getNativeYanAd(position: Int): YNativeAd {
        return objects[position] as YNativeAd
    }

    fun getItemCarCount(): Int {
        // Counts only car entries, leaving out ads and the progress slot, and scans the whole list
        // on each call.
        return objects.filterIsInstance<CarsData>().count()
    }

    override fun getItemViewType(position: Int): Int {
        // position == objects.size is the slot added by getItemCount; with an empty list, position
        // 0 is that slot.
        if (objects.isEmpty() || objects.size == position) return ITEM_PROGRESS
        val obj : Any = objects[position]
        if (obj is CarsData) return ITEM_CAR
        if (obj is NativeAd) return ITEM_NATIVE
        if (obj is YNativeAd) return ITEM_YAN_NATIVE
        return ITEM_PROGRESS
    }

    fun addData(list: List<Any>?) {
        // A null list is ignored and nothing is notified; any other list, even an empty one,
        // replaces the content and rebinds every row.
        if (list == null) return
        objects.clear()
        objects.addAll(list)
        notifyDataSetChanged()
    }

    fun setVisibleProgress(visibleProgress: Boolean) {
        isProgressVisible = visibleProgress
        // itemCount - 1 equals objects.size, so only the progress slot rebinds.
        notifyItemChanged(itemCount - 1)
    }
    fun isShowProgress(): Boolean {
        // Returns false for an empty list even when the flag is true.
        return isProgressVisible && objects.size > 0
    }
    fun removeAds() {
        // Rebinding all rows is needed because removal shifts the positions of later entries.
        objects.removeAll { it is NativeAd }
        notifyDataSetChanged()
    }

    class CarsViewHolder( private val binding:ItemCarBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * item must not be null, because the !! below throws; after that call, item is treated as
         * non-null for the click handler and the texts. The spinner is shown first and hidden by
         * either Glide callback.
         */
        fun itemBind(item: CarsData?, listener: ItemCarClickListener, position: Int) {
            binding.progress.visibility = View.VISIBLE
            Glide.with(binding.itemImage.context)
                .load(item!!.preview)
                .centerCrop()
                .transform(CenterCrop(), GranularRoundedCorners(90f, 90f, 90f, 90f))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progress.visibility = View.GONE
                        // Returning false lets Glide set the drawable into itemImage itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its normal failure handling.
                        binding.progress.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.itemImage)
            // The position is captured at bind time; it stays current because addData and
            // removeAds rebind every row.
            binding.itemCar.setOnClickListener {
                listener.onItemClick(
                    item,
                    position
                )
            }
            binding.itemTitle.text = item.title
            binding.itemDescription.text = item.description
        }
    }

    class ProgressViewHolder(private val progressBinding:ItemProgressBinding) : RecyclerView.ViewHolder(progressBinding.root) {
        fun bind(isVisible: Boolean) {
            // GONE, not INVISIBLE, so a hidden slot takes no space in the grid.
            if (isVisible) progressBinding.root.visibility = View.VISIBLE
            else progressBinding.root.visibility = View.GONE
        }
    }
    companion object {
        /**
         * View-type ids returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val ITEM_CAR = 1
        private const val ITEM_NATIVE = 2
        private const val ITEM_YAN_NATIVE = 3
        private const val ITEM_PROGRESS = 4
    }

    init {
        // With an empty list the adapter still reports one item: a visible progress slot at
        // position 0.
        objects = ArrayList()
        isProgressVisible = true
    }
}
