/*
 * Zero-argument function that returns the fragment it was built with; it serves as the owner for
 * the memory view model's store and factory providers.
 */
package com.dalratra.cpuz.view.main;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryOwnerProvider
  extends Lambda<Fragment>
  implements Function0<Fragment>
{
  public final Fragment owner;
  
  public MemoryOwnerProvider(Fragment owner)
  {
    super(0);
    this.owner = owner;
  }
  
  @Override
  public final Fragment invoke()
  {
    return owner;
  }
}
