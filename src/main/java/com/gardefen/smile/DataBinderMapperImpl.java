/*
 * Maps Android layout resource ids and root-view tags to the binding class for each of 27 layouts,
 * and translates bindable property ids into names. getDataBinder turns the resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one
 * string accepted for that layout, and constructs the matching binding. getLayoutId goes the other
 * way, from a tag string to the resource id. convertBrIdToString turns a BR id back into its name.
 * The local numbers, both lookup tables and the switch cases must agree for a layout to bind.
 */
package com.gardefen.smile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.gardefen.smile.databinding.CellCategoryBindingImpl;
import com.gardefen.smile.databinding.CellMotionlogBindingImpl;
import com.gardefen.smile.databinding.CellSafezoneBindingImpl;
import com.gardefen.smile.databinding.CellSensitivityBindingImpl;
import com.gardefen.smile.databinding.CellSettingsButtonBindingImpl;
import com.gardefen.smile.databinding.CellSettingsRightAccessoryBindingImpl;
import com.gardefen.smile.databinding.CellSettingsSwitchBindingImpl;
import com.gardefen.smile.databinding.CellSettingsTimepickerBindingImpl;
import com.gardefen.smile.databinding.CellSmileBindingImpl;
import com.gardefen.smile.databinding.MvvmContentHostBindingImpl;
import com.gardefen.smile.databinding.MvvmTabbedHostBindingImpl;
import com.gardefen.smile.databinding.PageEntityDetailBindingImpl;
import com.gardefen.smile.databinding.PageEntityListBindingImpl;
import com.gardefen.smile.databinding.PageFaqBindingImpl;
import com.gardefen.smile.databinding.PageLoginBindingImpl;
import com.gardefen.smile.databinding.PageSelfieBindingImpl;
import com.gardefen.smile.databinding.PageSettingsBindingImpl;
import com.gardefen.smile.databinding.PageSmileAddExistingBindingImpl;
import com.gardefen.smile.databinding.PageSmileAddNewBindingImpl;
import com.gardefen.smile.databinding.PageSmileDetailInfoBindingImpl;
import com.gardefen.smile.databinding.PageSmileDetailMapBindingImpl;
import com.gardefen.smile.databinding.PageSmileDetailSettingsBindingImpl;
import com.gardefen.smile.databinding.PageSmilesListBindingImpl;
import com.gardefen.smile.databinding.PageSmilesMapBindingImpl;
import com.gardefen.smile.databinding.PageSmilesMotionlogBindingImpl;
import com.gardefen.smile.databinding.PageTutorialBindingImpl;
import com.gardefen.smile.databinding.PageWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs four matching pieces here: a LAYOUT_ constant, an entry in each lookup table,
 * and a case in getDataBinder. If any piece is missing, that layout resolves to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That leaves 0
   * to mean a layout this mapper does not know.
   */
  private static final int LAYOUT_CELLCATEGORY = 1;

  private static final int LAYOUT_CELLMOTIONLOG = 2;

  private static final int LAYOUT_CELLSAFEZONE = 3;

  private static final int LAYOUT_CELLSENSITIVITY = 4;

  private static final int LAYOUT_CELLSETTINGSBUTTON = 5;

  private static final int LAYOUT_CELLSETTINGSRIGHTACCESSORY = 6;

  private static final int LAYOUT_CELLSETTINGSSWITCH = 7;

  private static final int LAYOUT_CELLSETTINGSTIMEPICKER = 8;

  private static final int LAYOUT_CELLSMILE = 9;

  private static final int LAYOUT_MVVMCONTENTHOST = 10;

  private static final int LAYOUT_MVVMTABBEDHOST = 11;

  private static final int LAYOUT_PAGEENTITYDETAIL = 12;

  private static final int LAYOUT_PAGEENTITYLIST = 13;

  private static final int LAYOUT_PAGEFAQ = 14;

  private static final int LAYOUT_PAGELOGIN = 15;

  private static final int LAYOUT_PAGESELFIE = 16;

  private static final int LAYOUT_PAGESETTINGS = 17;

  private static final int LAYOUT_PAGESMILEADDEXISTING = 18;

  private static final int LAYOUT_PAGESMILEADDNEW = 19;

  private static final int LAYOUT_PAGESMILEDETAILINFO = 20;

  private static final int LAYOUT_PAGESMILEDETAILMAP = 21;

  private static final int LAYOUT_PAGESMILEDETAILSETTINGS = 22;

  private static final int LAYOUT_PAGESMILESLIST = 23;

  private static final int LAYOUT_PAGESMILESMAP = 24;

  private static final int LAYOUT_PAGESMILESMOTIONLOG = 25;

  private static final int LAYOUT_PAGETUTORIAL = 26;

  private static final int LAYOUT_PAGEWEBVIEW = 27;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants. It is sized for the 27 layouts put
   * below, and SparseIntArray grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. The
    // order of puts does not matter because entries are found by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_category, LAYOUT_CELLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_motionlog, LAYOUT_CELLMOTIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_safezone, LAYOUT_CELLSAFEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_sensitivity, LAYOUT_CELLSENSITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settings_button, LAYOUT_CELLSETTINGSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settings_right_accessory, LAYOUT_CELLSETTINGSRIGHTACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settings_switch, LAYOUT_CELLSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settings_timepicker, LAYOUT_CELLSETTINGSTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_smile, LAYOUT_CELLSMILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_content_host, LAYOUT_MVVMCONTENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_tabbed_host, LAYOUT_MVVMTABBEDHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_entity_detail, LAYOUT_PAGEENTITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_entity_list, LAYOUT_PAGEENTITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_faq, LAYOUT_PAGEFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_login, LAYOUT_PAGELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_selfie, LAYOUT_PAGESELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_settings, LAYOUT_PAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smile_add_existing, LAYOUT_PAGESMILEADDEXISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smile_add_new, LAYOUT_PAGESMILEADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smile_detail_info, LAYOUT_PAGESMILEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smile_detail_map, LAYOUT_PAGESMILEDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smile_detail_settings, LAYOUT_PAGESMILEDETAILSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smiles_list, LAYOUT_PAGESMILESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smiles_map, LAYOUT_PAGESMILESMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_smiles_motionlog, LAYOUT_PAGESMILESMOTIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_tutorial, LAYOUT_PAGETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_webview, LAYOUT_PAGEWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.page_faq gives 14 (LAYOUT_PAGEFAQ), while a resource id not put above
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and fall through to return null, so an untagged view of
    // an unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that was inflated. Every tag accepted below has the
      // form layout/<name>_0.
      final Object tag = view.getTag();
      // A known layout inflated without its tag cannot be matched to a binding class, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case labels are the LAYOUT_ constants. A local number with no case leaves the switch and
      // reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_CELLCATEGORY: {
          // The literal is on the left, so a tag that is not a String, or has another suffix,
          // compares false and reaches the throw below.
          if ("layout/cell_category_0".equals(tag)) {
            return new CellCategoryBindingImpl(component, view);
          }
          // A tag naming another layout or variant is rejected here. For example,
          // R.layout.cell_category with tag layout/cell_category_1 ends in this exception.
          throw new IllegalArgumentException("The tag for cell_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMOTIONLOG: {
          if ("layout/cell_motionlog_0".equals(tag)) {
            return new CellMotionlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_motionlog is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSAFEZONE: {
          if ("layout/cell_safezone_0".equals(tag)) {
            return new CellSafezoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_safezone is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSENSITIVITY: {
          if ("layout/cell_sensitivity_0".equals(tag)) {
            return new CellSensitivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_sensitivity is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSETTINGSBUTTON: {
          if ("layout/cell_settings_button_0".equals(tag)) {
            // Each case pairs exactly one accepted tag with one binding class. The constructor
            // receives the caller's component and the tagged root view as passed in.
            return new CellSettingsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_settings_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSETTINGSRIGHTACCESSORY: {
          if ("layout/cell_settings_right_accessory_0".equals(tag)) {
            return new CellSettingsRightAccessoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_settings_right_accessory is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSETTINGSSWITCH: {
          if ("layout/cell_settings_switch_0".equals(tag)) {
            return new CellSettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSETTINGSTIMEPICKER: {
          if ("layout/cell_settings_timepicker_0".equals(tag)) {
            return new CellSettingsTimepickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_settings_timepicker is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSMILE: {
          if ("layout/cell_smile_0".equals(tag)) {
            return new CellSmileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_smile is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMCONTENTHOST: {
          if ("layout/mvvm_content_host_0".equals(tag)) {
            return new MvvmContentHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_content_host is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMTABBEDHOST: {
          if ("layout/mvvm_tabbed_host_0".equals(tag)) {
            return new MvvmTabbedHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_tabbed_host is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEENTITYDETAIL: {
          if ("layout/page_entity_detail_0".equals(tag)) {
            return new PageEntityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_entity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEENTITYLIST: {
          if ("layout/page_entity_list_0".equals(tag)) {
            return new PageEntityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_entity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEFAQ: {
          if ("layout/page_faq_0".equals(tag)) {
            // Traced: getDataBinder(c, v, R.layout.page_faq) with v tagged layout/page_faq_0 maps
            // to 14, matches this tag and returns a new PageFaqBindingImpl over c and v.
            return new PageFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELOGIN: {
          if ("layout/page_login_0".equals(tag)) {
            return new PageLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_login is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESELFIE: {
          if ("layout/page_selfie_0".equals(tag)) {
            return new PageSelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESETTINGS: {
          if ("layout/page_settings_0".equals(tag)) {
            return new PageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILEADDEXISTING: {
          if ("layout/page_smile_add_existing_0".equals(tag)) {
            return new PageSmileAddExistingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smile_add_existing is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILEADDNEW: {
          if ("layout/page_smile_add_new_0".equals(tag)) {
            // Every accepted tag here ends in _0, so no case has to choose between several
            // variants of one layout.
            return new PageSmileAddNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smile_add_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILEDETAILINFO: {
          if ("layout/page_smile_detail_info_0".equals(tag)) {
            return new PageSmileDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smile_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILEDETAILMAP: {
          if ("layout/page_smile_detail_map_0".equals(tag)) {
            return new PageSmileDetailMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smile_detail_map is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILEDETAILSETTINGS: {
          if ("layout/page_smile_detail_settings_0".equals(tag)) {
            return new PageSmileDetailSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smile_detail_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILESLIST: {
          if ("layout/page_smiles_list_0".equals(tag)) {
            return new PageSmilesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smiles_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILESMAP: {
          if ("layout/page_smiles_map_0".equals(tag)) {
            return new PageSmilesMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smiles_map is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESMILESMOTIONLOG: {
          if ("layout/page_smiles_motionlog_0".equals(tag)) {
            return new PageSmilesMotionlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_smiles_motionlog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETUTORIAL: {
          if ("layout/page_tutorial_0".equals(tag)) {
            return new PageTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEWEBVIEW: {
          if ("layout/page_webview_0".equals(tag)) {
            // This is the last case. A layout added after page_webview needs a case here as well
            // as its constant and both table entries.
            return new PageWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP or its local number has no
    // case. The caller then gets null, not an exception.
    return null;
  }

  /**
   * Form used by the data binding library for layouts with more than one root view. No case here
   * builds such a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. Even a known layout with a tagged first view
    // yields null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as layout/page_faq_0 maps to
   * R.layout.page_faq, and anything unmatched maps to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer, so the tag table is built
    // on the first getLayoutId call. The Integer is tested for null before unboxing, because
    // unboxing a missing entry would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its name, for example 7 into smile. Ids outside 0 to 17 return null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the library's base adapters mapper as the only dependency, so anything that merges
   * mappers can consult it alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is built only when convertBrIdToString first touches it, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Entries must mirror BR: each key is the value of the BR field with the same name, from _all
     * at 0 to disclosureVisibility at 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Key 0 mirrors BR._all, the id the data binding library uses for a change to all properties
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonText");
      sKeys.put(2, "identifier");
      sKeys.put(3, "safezone");
      sKeys.put(4, "listener");
      sKeys.put(5, "switchDisabled");
      sKeys.put(6, "title");
      sKeys.put(7, "smile");
      sKeys.put(8, "motionLogItem");
      sKeys.put(9, "onButtonClick");
      sKeys.put(10, "subtitle");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "switchValue");
      sKeys.put(13, "onLayoutClick");
      sKeys.put(14, "sensitivity");
      sKeys.put(15, "time");
      sKeys.put(16, "category");
      sKeys.put(17, "disclosureVisibility");
    }
  }

  /**
   * Tag-to-resource table behind getLayoutId. Each key is the same string getDataBinder accepts
   * for that layout, so the two stay consistent only if they are edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 27 entries, one per layout, matching INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Values are resource ids, not the LAYOUT_ constants, and getLayoutId returns them
      // unchanged.
      sKeys.put("layout/cell_category_0", R.layout.cell_category);
      sKeys.put("layout/cell_motionlog_0", R.layout.cell_motionlog);
      sKeys.put("layout/cell_safezone_0", R.layout.cell_safezone);
      sKeys.put("layout/cell_sensitivity_0", R.layout.cell_sensitivity);
      sKeys.put("layout/cell_settings_button_0", R.layout.cell_settings_button);
      sKeys.put("layout/cell_settings_right_accessory_0", R.layout.cell_settings_right_accessory);
      sKeys.put("layout/cell_settings_switch_0", R.layout.cell_settings_switch);
      sKeys.put("layout/cell_settings_timepicker_0", R.layout.cell_settings_timepicker);
      sKeys.put("layout/cell_smile_0", R.layout.cell_smile);
      sKeys.put("layout/mvvm_content_host_0", R.layout.mvvm_content_host);
      sKeys.put("layout/mvvm_tabbed_host_0", R.layout.mvvm_tabbed_host);
      sKeys.put("layout/page_entity_detail_0", R.layout.page_entity_detail);
      sKeys.put("layout/page_entity_list_0", R.layout.page_entity_list);
      sKeys.put("layout/page_faq_0", R.layout.page_faq);
      sKeys.put("layout/page_login_0", R.layout.page_login);
      sKeys.put("layout/page_selfie_0", R.layout.page_selfie);
      sKeys.put("layout/page_settings_0", R.layout.page_settings);
      sKeys.put("layout/page_smile_add_existing_0", R.layout.page_smile_add_existing);
      sKeys.put("layout/page_smile_add_new_0", R.layout.page_smile_add_new);
      sKeys.put("layout/page_smile_detail_info_0", R.layout.page_smile_detail_info);
      sKeys.put("layout/page_smile_detail_map_0", R.layout.page_smile_detail_map);
      sKeys.put("layout/page_smile_detail_settings_0", R.layout.page_smile_detail_settings);
      sKeys.put("layout/page_smiles_list_0", R.layout.page_smiles_list);
      sKeys.put("layout/page_smiles_map_0", R.layout.page_smiles_map);
      sKeys.put("layout/page_smiles_motionlog_0", R.layout.page_smiles_motionlog);
      sKeys.put("layout/page_tutorial_0", R.layout.page_tutorial);
      // A tag missing from this table makes getLayoutId return 0 even if getDataBinder would
      // accept it.
      sKeys.put("layout/page_webview_0", R.layout.page_webview);
    }
  }
}
