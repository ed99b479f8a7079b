/*
 * Its one method, inject, fills the given MemoryFragment's fields in place and returns nothing.
 */
package ui.hilt;

import com.dalratra.cpuz.view.main.memory.MemoryFragment;

/**
 * Entry point the fragment component implements to inject MemoryFragment's fields.
 */
public interface MemoryFragmentInjector {
    void inject(MemoryFragment memoryFragment);
}
