/*
 * The base for view models. Each one has a random tag, a title and icon, an optional parent, and
 * flags for being shown and being active. Appearing marks the model as shown and then calls
 * reloadData, the hook that subclasses override. Context, navigation and localized strings all
 * come from Presenter's root instance.
 */
package mvvm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ViewModelBase extends BaseObservable {

    private Logger logger;
    /**
     * Random for each instance, so two models of the same class still get different tags.
     */
    private String tag = UUID.randomUUID().toString();
    private boolean isShown;
    private boolean isActive;

    protected Context context;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> iconId = new ObservableField<>();
    ViewModelBase parentViewModel;
    public String getTag() { return tag; }
    public ViewModelBase getParentViewModel() { return parentViewModel; }
    public boolean isShown() { return isShown; }
    public boolean isActive() { return isActive; }

    public ViewModelBase(@Nullable ViewModelBase parentViewModel) {
        // The root presenter is read here, so building a view model before any Presenter exists
        // throws.
        context = Presenter.getRootPresenter().getContext();
        isShown = false;
        isActive = false;
        setLogger(LoggerFactory.getLogger(getClass()));
        this.parentViewModel = parentViewModel;
    }

    public abstract int getViewId();

    public String localize(int resource) {

        return Presenter.getRootPresenter().getContext().getString(resource);
    }

    public Presenter getPresenter() {
        return Presenter.getRootPresenter();
    }

    public void onAppearing() {
        // Set before reloadData so the reload already sees the model as shown.
        isShown = true;
        reloadData();
    }
    public void onDisappearing() {
        isShown = false;
    }
    public void onResume() {
        isActive = true;
    }
    public void onPause() {
        isActive = false;
    }

    public void reloadData() {
    }


    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void createMenuActions(ArrayList<Action> actions) {
    }

    public boolean hasToolbar() { return true; }

    /**
     * Presenter.onBackPressed passes this value on for the top screen.
     */
    public boolean onBackPressed() { return false; }
}
