/*
 * Data-binding mapper for the app that maps nothing itself: every lookup returns null or 0, and
 * collectDependencies hands the binding framework the base adapters library mapper as the only
 * other mapper to consult.
 */
package com.priririo.englishessay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }

  // No layout of this app uses data binding, so no layout, tag or BR id is known here.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag maps to 0, and convertBrIdToString below gives null for every id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
