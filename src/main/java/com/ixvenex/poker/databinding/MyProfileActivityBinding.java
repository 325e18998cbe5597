/*
 * Abstract binding for the profile screen. It holds non-null references to the included toolbar
 * binding, a loading progress bar and a tab layout, each set once by the constructor. It also
 * keeps a view model slot whose setter subclasses implement.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.myprofile.MyProfileActivityViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class MyProfileActivityBinding extends ViewDataBinding {

    protected MyProfileActivityViewModel viewModel;
    @NonNull
    public final AbstractToolbarBinding toolbarBinding;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Subclasses pass in views already looked up from the inflated layout. _localFieldCount sizes
     * the base class's table of observed fields.
     */
    protected MyProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractToolbarBinding toolbarBinding
        , ContentLoadingProgressBar progressBar
        , TabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
    }
    public abstract void setViewModel(MyProfileActivityViewModel ViewModel);
}
