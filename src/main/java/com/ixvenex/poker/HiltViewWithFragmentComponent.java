/*
 * Component type for views inside fragments; @ViewScoped bindings are shared per component
 * instance.
 */
package com.ixvenex.poker;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class HiltViewWithFragmentComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
