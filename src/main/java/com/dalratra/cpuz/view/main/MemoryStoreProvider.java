/*
 * Produces the ViewModelStore that holds the memory view model, taken from whatever the owner
 * producer returns.
 */
package com.dalratra.cpuz.view.main;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryStoreProvider
  extends Lambda<ViewModelStore>
  implements Function0<ViewModelStore>
{
  public final Function0 ownerProducer;
  
  public MemoryStoreProvider(Function0 ownerProducer)
  {
    super(0);
    this.ownerProducer = ownerProducer;
  }
  
  @Override
  public final ViewModelStore invoke()
  {
    // The owner must implement ViewModelStoreOwner; anything else makes this cast throw
    // ClassCastException.
    ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
    return store;
  }
}
