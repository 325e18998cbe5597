/*
 * Service-scoped component type; @ServiceScoped bindings are shared within one service component.
 */
package com.ixvenex.poker;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class HiltServiceComponent implements ServiceComponent, GeneratedComponent {
}
