/*
 * Supplies the three pages of a ViewPager2: home, history and settings, in that order.
 */
package app.callhistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.settings.SettingsFragment

class HistoryPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> HistoryFragment()
            2 -> SettingsFragment()

            else -> {
                notifyDataSetChanged()
                HomeFragment()
            }
        }
    }
}
