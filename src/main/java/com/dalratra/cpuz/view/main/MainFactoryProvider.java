/*
 * Supplies the ViewModel factory for the main view model. It asks the owner producer for an owner
 * and uses that owner's default factory when the owner offers a non-null one. Otherwise it falls
 * back to the fragment's own default factory.
 */
package com.dalratra.cpuz.view.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFactoryProvider
  extends Lambda<ViewModelProvider.Factory>
  implements Function0<ViewModelProvider.Factory>
{
  public final Function0 ownerProducer;
  public final Fragment fragment;
  
  public MainFactoryProvider(Function0 ownerProducer, Fragment fragment)
  {
    // Arity zero, so invoke takes no arguments.
    super(0);
    this.ownerProducer = ownerProducer;
    this.fragment = fragment;
  }
  
  @Override
  public final ViewModelProvider.Factory invoke()
  {
    Object owner = ownerProducer.invoke();
    HasDefaultViewModelProviderFactory factoryOwner;
    if ((owner instanceof HasDefaultViewModelProviderFactory)) {
      factoryOwner = (HasDefaultViewModelProviderFactory)owner;
    } else {
      factoryOwner = null;
    }
    ViewModelProvider.Factory factory = null;
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
    }
    if (factory == null) {
      // This fallback also covers an owner that is not a HasDefaultViewModelProviderFactory at
      // all.
      factory = fragment.getDefaultViewModelProviderFactory();
    }
    return factory;
  }
}
