/*
 * The injection entry point for the theme picker screen; the component that implements it fills in
 * that screen's dependencies.
 */
package di;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewChooseThemesActivity;

/**
 * ChooseThemesBaseActivity casts the activity component to this to inject the screen.
 */
public interface ChooseThemesActivityInjector {
    void injectChooseThemes(NTDViewChooseThemesActivity activity);
}
