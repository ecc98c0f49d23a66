package app.di;

import components.RetainedMarker;
import generated.GeneratedComponent;

/**
 * Type of the component built by ActivityRetainedComponentBuilder in DaggerAppComponent.
 */
public abstract class ActivityRetainedComponent implements RetainedMarker,
    dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2,
    GeneratedComponent {}
