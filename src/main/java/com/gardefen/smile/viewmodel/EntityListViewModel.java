package com.gardefen.smile.viewmodel;

import android.databinding.ObservableArrayList;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.gardefen.smile.R;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.Action;
import mvvm.ViewModelBase;

/**
 * Template for list pages: subclasses supply the cell binding, the data and the detail view model.
 * The list is filled from doCreateDataSource when the page appears and when reloadData is called,
 * for example by a detail page after a save or delete. Tapping a row opens a detail page for that
 * entity by default. The add menu action opens the same detail page with a null entity, which
 * subclasses treat as a new entry.
 */
public abstract class EntityListViewModel<T> extends ViewModelBase {
    public final ObservableArrayList<T> dataSource = new ObservableArrayList();
    /**
     * This field initializer calls the abstract method during construction, before any subclass
     * field initializer or constructor body has run.
     */
    public final ItemBinding<T> itemBinding = this.doGetListViewCellItemView();

    protected abstract ItemBinding<T> doGetListViewCellItemView();

    protected abstract List<T> doCreateDataSource();

    protected abstract EntityDetailViewModel<T> doCreateEntityDetailViewModel();

    public EntityListViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
    }

    protected void onEntitySelected(T entity) {
        this.openEntityDetail(entity);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes dataSource directly, so the list shown must stay in step with
        // dataSource.
        this.onEntitySelected(this.dataSource.get(position));
    }

    public void onAppearing() {
        super.onAppearing();
        this.loadDataSource();
    }

    public void reloadData() {
        super.reloadData();
        this.loadDataSource();
    }

    protected void openEntityDetail(T entity) {
        this.getPresenter().push(this.createEntityDetailViewModel(entity));
    }

    private EntityDetailViewModel<T> createEntityDetailViewModel(T entity) {
        // The entity is set before setViews so that doSetViews can tell editing (non-null) from
        // creating (null).
        EntityDetailViewModel entityDetailViewModel = this.doCreateEntityDetailViewModel();
        entityDetailViewModel.entity.set(entity);
        entityDetailViewModel.setViews();
        return entityDetailViewModel;
    }

    private void loadDataSource() {
        List entities = this.doCreateDataSource();
        // A null result leaves the current rows unchanged; an empty list clears them.
        if(entities != null) {
            this.dataSource.clear();
            this.dataSource.addAll(entities);
        }

    }

    public void createMenuActions(ArrayList<Action> actionItems) {
        super.createMenuActions(actionItems);
        // Adds a single icon-only action (null title) whose handler opens a blank detail page for
        // creating an entry.
        actionItems.add(new Action(R.drawable.ic_add, null, new Action.ActionHandler() {
            public void invoke(Action action) {
                EntityListViewModel.this.getPresenter().push(EntityListViewModel.this.createEntityDetailViewModel(null));
            }
        }));
    }
}
