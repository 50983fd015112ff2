/*
 * Shows one trial_pager_item page per title, setting the title into its text view, for a
 * ViewPager.
 */
package com.dorlerel.drivemods.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dorlerel.drivemods.R

/**
 * One trial_pager_item page per title.
 */
class TrialPagerAdapter(private val context: Context, private val titles: List<String>) :
    PagerAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so a match is an identity
        // check.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.trial_pager_item, container, false)
        page.findViewById<TextView>(R.id.text_view).text = titles[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the page view, so it can be removed directly without a lookup.
        container.removeView(obj as View)
    }
}
