package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of ActivityRetainedComponentImpl; gathers its required interfaces.
 */
public abstract class ServiceComponentBase implements ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3,
    GeneratedComponent {
}
