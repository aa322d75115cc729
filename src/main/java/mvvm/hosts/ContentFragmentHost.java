/*
 * Shows a view model inside a shared host layout that carries a toolbar. It inflates that layout,
 * then inflates the view model's own layout into the host's main container. The same view model is
 * bound to both, and the toolbar is set up from it. The keyboard is hidden whenever the fragment
 * is attached.
 */
package mvvm.hosts;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;

public class ContentFragmentHost extends BaseFragmentHost {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.mvvm_content_host, container, false);
        binding.setVariable(BR.viewModel, viewModelBase);

        ViewGroup contentContainer = (ViewGroup)binding.getRoot().findViewById(R.id.main);
        // With attachToRoot true the content view is added straight into the container, so only
        // the host root is returned below.
        ViewDataBinding childBinding = DataBindingUtil.inflate(inflater, viewModelBase.getViewId(), contentContainer, true);
        childBinding.setVariable(BR.viewModel, viewModelBase);

        setupToolbar((Toolbar)binding.getRoot().findViewById(R.id.toolbar));

        View v = binding.getRoot();
        // A clickable root consumes touches on its empty areas, so they do not reach views behind
        // this fragment.
        v.setClickable(true);
        v.requestFocus();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so getActivity already returns the host activity and the view
        // model has already received onAppearing.
        showSoftwareKeyboard(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
