/*
 * Provides a three-tab bottom navigation bar inflated from layout_bottom_menu. Tapping a tab
 * highlights it, passes the matching MenuAction to the registered listener and shakes that tab's
 * icon. Views are looked up once during construction and kept in nullable fields, so any missing
 * id makes the calls on that view do nothing instead of failing. The host sets the listener
 * through initWithListener or onMenuClick, and must call selectTab itself for the first highlight,
 * since no tab is selected on creation.
 */
package com.calmezo.fake.call.prank.fakechat.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calmezo.fake.call.prank.fakechat.R
import app.util.AppUtils

/**
 * The (Context, AttributeSet) constructor is the one used when the view is declared in an XML
 * layout.
 */
class NTDOtherBottomMenu(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    enum class MenuTab {
        HOME, HISTORY, SETTING
    }

    /**
     * Each action maps one-to-one to a MenuTab, and the tab click handlers pass the matching pair.
     */
    enum class MenuAction {
        OPEN_HOME, OPEN_HISTORY, OPEN_SETTING
    }

    var onMenuClick: OnMenuClickListener? = null
    /**
     * Shadows the view's own context; initWithListener can replace it, and selectTab resolves
     * colors through whichever context is current.
     */
    private var context: Context = context

    private var homeIcon: ImageView? = null
    private var historyIcon: ImageView? = null
    private var settingIcon: ImageView? = null

    private var homeButton: LinearLayout? = null
    private var historyButton: LinearLayout? = null
    private var settingButton: LinearLayout? = null

    private var homeLabel: TextView? = null
    private var historyLabel: TextView? = null
    private var settingLabel: TextView? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this view as root attaches the layout's children here, which is why the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.layout_bottom_menu, this)
        homeIcon = findViewById(R.id.ivHome)
        historyIcon = findViewById(R.id.ivHistory)
        settingIcon = findViewById(R.id.ivSettings)

        homeButton = findViewById(R.id.btnHome)
        historyButton = findViewById(R.id.btnHistory)
        settingButton = findViewById(R.id.btnSetting)

        homeLabel = findViewById(R.id.tvHome)
        historyLabel = findViewById(R.id.tvHistory)
        settingLabel = findViewById(R.id.tvSetting)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        homeButton?.setOnClickListener { onHomeClick(it) }
        historyButton?.setOnClickListener { onHistoryClick(it) }
        settingButton?.setOnClickListener { onSettingClick(it) }
    }

    private fun onHomeClick(view: View) {
        // The highlight updates before the listener is called, so the bar reflects the tap even
        // when no listener is registered.
        selectTab(MenuTab.HOME)
        onMenuClick?.onMenuClick(MenuAction.OPEN_HOME)
        // All three tabs pass the same value, 300, to shakeImageView.
        AppUtils.shakeImageView(homeIcon, 300)
    }

    private fun onHistoryClick(view: View) {
        selectTab(MenuTab.HISTORY)
        onMenuClick?.onMenuClick(MenuAction.OPEN_HISTORY)
        AppUtils.shakeImageView(historyIcon, 300)
    }

    private fun onSettingClick(view: View) {
        selectTab(MenuTab.SETTING)
        onMenuClick?.onMenuClick(MenuAction.OPEN_SETTING)
        AppUtils.shakeImageView(settingIcon, 300)
    }

    fun initWithListener(context: Context, listener: OnMenuClickListener?) {
        // The context passed here is used only for color lookups in selectTab; the listener is
        // stored in the same field exposed as onMenuClick, so the last of the two assignments
        // wins.
        this.context = context
        this.onMenuClick = listener
    }

    // Highlight correct tab
    fun selectTab(tab: MenuTab?) {
        // Each branch sets all three icons and labels, so the result never depends on the previous
        // selection; a null tab leaves every view unchanged.
        when (tab) {
            MenuTab.HOME -> {
                homeIcon?.setImageResource(R.drawable.ic_home_selected)
                homeLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_071445))

                historyIcon?.setImageResource(R.drawable.ic_history_unselected)
                historyLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_898FA7))

                settingIcon?.setImageResource(R.drawable.ic_setting_unselected)
                settingLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_898FA7))
            }

            MenuTab.HISTORY -> {
                homeIcon?.setImageResource(R.drawable.ic_home_unselected)
                homeLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_898FA7))

                historyIcon?.setImageResource(R.drawable.ic_history_selected)
                historyLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_071445))

                settingIcon?.setImageResource(R.drawable.ic_setting_unselected)
                settingLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_898FA7))
            }

            MenuTab.SETTING -> {
                homeIcon?.setImageResource(R.drawable.ic_home_unselected)
                homeLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_898FA7))

                historyIcon?.setImageResource(R.drawable.ic_history_unselected)
                historyLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_898FA7))

                settingIcon?.setImageResource(R.drawable.ic_setting_selected)
                settingLabel?.setTextColor(ContextCompat.getColor(context, R.color.color_071445))
            }

            null -> {}
        }
    }

    interface OnMenuClickListener {
        /**
         * action is declared nullable, but the click handlers always pass a non-null value.
         */
        fun onMenuClick(action: MenuAction?)
    }
}
