/*
 * View-scoped component type; @ViewScoped bindings share one instance per view component.
 */
package com.ixvenex.poker;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class HiltViewComponent implements ViewComponent, GeneratedComponent {
}
