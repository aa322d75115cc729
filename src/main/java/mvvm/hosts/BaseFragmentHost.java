/*
 * Hosts a view model inside a dialog-capable support fragment by forwarding lifecycle events to it
 * and building its toolbar. Resume and pause pass straight through, while attach and detach become
 * onAppearing and onDisappearing. Subclasses inflate their own views and then call setupToolbar.
 * That method takes its visibility, back arrow, live title and menu items from the view model. The
 * view model must be set before the fragment is attached, because every lifecycle override uses it
 * without a null check.
 */
package mvvm.hosts;

import android.app.Activity;
import android.content.Context;
import android.databinding.Observable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gardefen.smile.R;

import java.util.ArrayList;

import mvvm.Action;
import mvvm.ViewModelBase;

public class BaseFragmentHost extends DialogFragment {

    /**
     * Shared with subclasses, which bind it into their layouts; set through setViewModelBase
     * before the fragment is attached.
     */
    protected ViewModelBase viewModelBase;
    /**
     * The one title listener this host has registered, kept so the next setupToolbar call can
     * unregister it before adding a new one.
     */
    private Observable.OnPropertyChangedCallback titleCallback;

    public ViewModelBase getViewModelBase() {
        return viewModelBase;
    }

    public void setViewModelBase(ViewModelBase viewModelBase) {
        this.viewModelBase = viewModelBase;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModelBase.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModelBase.onPause();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach and detach, not view creation, mark when the view model appears and disappears.
        viewModelBase.onAppearing();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        viewModelBase.onDisappearing();
    }

    protected void setupToolbar(final Toolbar toolbar) {

        if (toolbar == null)
            return;

        // Only visibility changes here; the title and menu items below are still set on a hidden
        // toolbar.
        if (!viewModelBase.hasToolbar())
            toolbar.setVisibility(View.GONE);

        // back arrow
        boolean isChild = getFragmentManager().getBackStackEntryCount() > 0;
        // The arrow shows only when the fragment manager's back stack holds at least one entry;
        // with zero entries the root screen gets no navigation icon.
        if (isChild) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view model may consume back navigation: when it returns true, the back
                    // stack is left as it is.
                    if (viewModelBase.onBackPressed())
                        return;
                    getFragmentManager().popBackStack();
                }
            });
        }

        // title
        toolbar.setTitle(viewModelBase.title.get());
        // Keeps the toolbar title in step with later changes to the view model's title. A view
        // made again replaces the callback that held the old toolbar.
        if (titleCallback != null)
            viewModelBase.title.removeOnPropertyChangedCallback(titleCallback);
        titleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toolbar.setTitle(viewModelBase.title.get());
            }
        };
        viewModelBase.title.addOnPropertyChangedCallback(titleCallback);

        // menu actions
        ArrayList<Action> menuActions = new ArrayList<>();
        viewModelBase.createMenuActions(menuActions);
        for (final Action action : menuActions) {
            // Items are appended in the order the view model added actions, each shown as an icon
            // when there is room.
            MenuItem item = toolbar.getMenu().add(action.getCaption());
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            item.setIcon(action.getImageId());
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // The handler receives the action that was clicked; returning true marks the
                    // click as handled so it goes no further.
                    action.getHandler().invoke(action);
                    return true;
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Only hides the keyboard; the flag is ignored.
    protected void showSoftwareKeyboard(boolean show) {
        Activity activity = getActivity();
        // Relies on getActivity, so this must run while the fragment is attached.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with nothing focused there is nothing
        // to hide and the call is skipped.
        if (activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
