/*
 * Picks the data-binding class for a layout id and an inflated view, and only one layout is
 * registered in the static lookup table. getDataBinder turns the resource id into a local id and
 * requires the view to carry a tag. It builds DialogSelectStepActivateBinding only when that tag
 * matches exactly, and unregistered ids return null. The view-array overload never builds a
 * binding. collectDependencies adds the base-adapters mapper as a dependency.
 */
package com.calmezo.fake.call.prank.fakechat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.DialogSelectStepActivateBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local id, and a key that was never put reads back as 0.
   */
  private static final SparseIntArray sparseLayoutIds;

  static {
    sparseLayoutIds = new SparseIntArray(1);
    sparseLayoutIds.put(R.layout.dialog_select_step_activate, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // A result of 0 means the layout is not registered, so null is returned without looking at the
    // tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this string exactly, so a tag such as
          // "layout/dialog_select_step_activate_1" throws here instead of returning null.
          if ("layout/dialog_select_step_activate_0".equals(tag)) {
            return new DialogSelectStepActivateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_step_activate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a registered id whose first view has a tag falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

}
