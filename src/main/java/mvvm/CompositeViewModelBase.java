/*
 * A view model made of child view models and shown in the tabbed host layout;
 * Presenter.createFragment picks TabbedFragmentHost for it. Reloading it reloads itself, then each
 * child in list order. Since ViewModelBase.onAppearing calls reloadData, appearing reloads the
 * children too.
 */
package mvvm;

import android.support.annotation.Nullable;

import com.gardefen.smile.R;

import java.util.ArrayList;

public abstract class CompositeViewModelBase extends ViewModelBase {

    /**
     * Starts empty for subclasses to fill.
     */
    public ArrayList<ViewModelBase> childViewModels;

    public CompositeViewModelBase(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
        childViewModels = new ArrayList<>();
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
    }

    @Override
    public void reloadData() {
        super.reloadData();

        for (ViewModelBase viewModelBase : childViewModels) {
            viewModelBase.reloadData();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.mvvm_tabbed_host;
    }
}
