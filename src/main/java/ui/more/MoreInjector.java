/*
 * Injection entry point that InjectableFragment casts its generated component to.
 */
package ui.more;

import com.dalratra.cpuz.view.main.more.MoreFragment;

public interface MoreInjector
{
    void inject(MoreFragment fragment);
}
