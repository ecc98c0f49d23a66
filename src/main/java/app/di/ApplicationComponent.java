package app.di;

import generated.GeneratedComponent;

/**
 * Root component type. DaggerAppComponent.Builder.build returns its implementation.
 */
public abstract class ApplicationComponent implements ApplicationInjector,
    dagger.hilt.android.internal.managers.b_2.b_3, GeneratedComponent {}
