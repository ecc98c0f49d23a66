package app.di;

import components.ViewModelMarker;
import generated.GeneratedComponent;
import viewmodel.ViewModelFactory;

/**
 * Supplies the view model provider map through ViewModelFactory.MapEntryPoint.
 */
public abstract class ViewModelComponent implements ViewModelMarker,
    ViewModelFactory.MapEntryPoint, GeneratedComponent {}
