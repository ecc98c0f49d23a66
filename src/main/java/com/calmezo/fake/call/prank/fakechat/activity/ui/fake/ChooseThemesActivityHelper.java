/*
 * Rebuilds the themes screen by calling setupViews again on the given activity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake;

public final class ChooseThemesActivityHelper {
    public static void refreshThemes(NTDViewChooseThemesActivity NTDViewChooseThemesActivity) {
        NTDViewChooseThemesActivity.setupViews();
    }
}
