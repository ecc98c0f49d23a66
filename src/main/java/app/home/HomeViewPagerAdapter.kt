/*
 * Supplies three home tabs to a ViewPager2: HomeFragment at 0, HistoryFragment at 1 and
 * SettingsFragment at 2, with a new instance built on each createFragment call.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.settings.SettingsFragment

class HomeViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> HistoryFragment()
        2 -> SettingsFragment()
        else -> {
            notifyDataSetChanged()
            HomeFragment()
        }
    }
}
