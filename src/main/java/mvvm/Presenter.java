/*
 * Moves between view models by wrapping each in a fragment host and placing it in one container of
 * a FragmentManager. The most recently built Presenter becomes the static root that ViewModelBase
 * reads for its context and navigation, so one must exist before any view model. push stacks a
 * screen with a back-stack entry, pop removes the top one, and changeRoot clears the stack and
 * replaces the base screen. showDialog shows a host outside the container, and createView inflates
 * a view model's layout with data binding.
 */
package mvvm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.gardefen.smile.BR;

import mvvm.hosts.BaseFragmentHost;
import mvvm.hosts.ContentFragmentHost;
import mvvm.hosts.TabbedFragmentHost;

public class Presenter {

    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;


    /**
     * Each constructor call overwrites this; it stays null until the first Presenter is made.
     */
    private static Presenter rootPresenter;

    public static Presenter getRootPresenter() {
        return rootPresenter;
    }

    public Presenter(Context context, int containerId, FragmentManager fragmentManager) {
        rootPresenter = this;
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    public Presenter getPresenter() {
        return getRootPresenter();
    }

    public static BaseFragmentHost createFragment(ViewModelBase viewModel) {

        BaseFragmentHost baseFragmentHost;
        // Composite models get the tabbed host and all others the plain content host.
        if (viewModel instanceof CompositeViewModelBase) {
            baseFragmentHost = new TabbedFragmentHost();
        } else {
            baseFragmentHost = new ContentFragmentHost();
        }

        baseFragmentHost.setViewModelBase(viewModel);

        return baseFragmentHost;


    }
    public void push(ViewModelBase viewModel) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        BaseFragmentHost baseFragmentHost = createFragment(viewModel);

        transaction.add(containerId, baseFragmentHost);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The back-stack entry lets pop and the back button undo this add.
        transaction.addToBackStack(null);
        transaction.commit();

    }

    public void showDialog(ViewModelBase viewModel) {
        BaseFragmentHost baseFragmentHost = createFragment(viewModel);
        baseFragmentHost.show(fragmentManager, null);
    }

    public void changeRoot(ViewModelBase viewModel) {

        // Each pop runs at once, so the count drops before the next check and the loop ends.
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragmentHost baseFragmentHost = createFragment(viewModel);
        // The replace is not added to the back stack, so back cannot return past the new root.
        transaction.replace(containerId, baseFragmentHost);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.commit();
    }

    public View createView(ViewModelBase viewModel) {

        // Inflated with no parent and not attached, so the caller decides where the view goes.
        ViewDataBinding vdb = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), viewModel.getViewId(), null, false);
        vdb.setVariable(BR.viewModel, viewModel);
        // Applies the bindings now, so the returned view already shows the model's values.
        vdb.executePendingBindings();
        return vdb.getRoot();
    }

    public void pop() {
        fragmentManager.popBackStackImmediate();
    }

    public Context getContext() {
        return context;
    }

    /**
     * A null result means no view model was asked. Otherwise it is the top view model's answer,
     * false unless that model overrides it.
     */
    public Boolean onBackPressed() {

        // The view model is asked only when more than one fragment is present, and it is always
        // the top one, the last added.
        if (fragmentManager.getFragments().size() > 1) {
            Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
            if (fragment instanceof BaseFragmentHost) {
                return ((BaseFragmentHost) fragment).getViewModelBase().onBackPressed();
            }
        }

        return null;
    }
}
