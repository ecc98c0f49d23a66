/*
 * Gives Gson the full generic type for a stored ArrayList of HistoryFragment.History entries.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall

import com.google.gson.reflect.TypeToken
import app.callhistory.HistoryFragment

class HistoryTypeToken : TypeToken<java.util.ArrayList<HistoryFragment.History>>()
