/*
 * Shows a composite view model as swipeable tabs. Each child view model gets its own
 * ViewFragmentHost page in a ViewPager, and the tab strip takes its labels from the children's
 * titles. The toolbar is set up from the composite view model itself. Selecting any page hides the
 * keyboard. The view model must be a CompositeViewModelBase, or the cast used when building the
 * adapter throws.
 */
package mvvm.hosts;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

public class TabbedFragmentHost extends BaseFragmentHost {

    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    private int lastPageIndex = 0;

    public CompositeViewModelBase getCompositeViewModelBase() {
        // Throws ClassCastException when the assigned view model is not composite.
        return (CompositeViewModelBase)viewModelBase;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.mvvm_tabbed_host, container, false);
        binding.setVariable(BR.viewModel, viewModelBase);

        // view pager
        viewPager = (ViewPager)binding.getRoot().findViewById(android.R.id.tabhost);
        viewPager.setOffscreenPageLimit(0);
        // Pages are nested fragments, so they go through the child fragment manager instead of
        // this fragment's own manager.
        viewPager.setAdapter(new CustomPageAdapter(getChildFragmentManager(), getCompositeViewModelBase()));

        // tab
        viewPagerTab = (SmartTabLayout) binding.getRoot().findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);

        // Only page selection matters here; the scroll callbacks are left empty.
        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSoftwareKeyboard(false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupToolbar((Toolbar)binding.getRoot().findViewById(R.id.toolbar));
        return binding.getRoot();
    }

    class CustomPageAdapter extends FragmentStatePagerAdapter {
        /**
         * Built once in the constructor, one fragment per child in list order; getItem hands back
         * these same instances instead of creating new ones.
         */
        public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        private CompositeViewModelBase compositeViewModelBase;
        public CustomPageAdapter(FragmentManager fm, CompositeViewModelBase compositeViewModelBase) {
            super(fm);
            this.compositeViewModelBase = compositeViewModelBase;

            // The child list decides both tab order and page count; an empty list yields zero
            // pages.
            for (ViewModelBase childViewModel : compositeViewModelBase.childViewModels) {
                ViewFragmentHost fragmentHost = new ViewFragmentHost();
                fragmentHost.setViewModelBase(childViewModel);
                fragments.add(fragmentHost);
            }
        }
        @Override
        public Fragment getItem(int position) {
            return  fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read at the moment the tab strip asks, so it reflects the child's current title
            // value.
            return compositeViewModelBase.childViewModels.get(position).title.get();
        }
    }

}
