/*
 * Inflates the view model's own layout and binds the view model to it as its viewModel variable,
 * with no toolbar or extra container. TabbedFragmentHost uses it as the page fragment for each
 * child view model.
 */
package mvvm.hosts;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardefen.smile.BR;

public class ViewFragmentHost extends BaseFragmentHost  {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewModelBase.getViewId(), container, false);
        binding.setVariable(BR.viewModel, viewModelBase);
        return binding.getRoot();
    }
}
