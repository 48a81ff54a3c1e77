/*
 * Turns a layout resource id plus a root view into the matching binding object, and resolves
 * layout tags and binding ids back to ids or names. getDataBinder first converts the R.layout id
 * to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that number and
 * builds the binding class only if the view's tag is that layout's expected string. getLayoutId
 * runs the other way, from tag string to R.layout id, through the InnerLayoutIdLookup map. All
 * lookup tables are static, filled once in static initializers and only read afterwards, so
 * instances carry no state of their own.
 */
package com.solrivio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrivio.android.databinding.ActivityChangeNameBindingImpl;
import com.solrivio.android.databinding.ActivityChangePasswordBindingImpl;
import com.solrivio.android.databinding.ActivityChatDetailBindingImpl;
import com.solrivio.android.databinding.ActivityCheckInBindingImpl;
import com.solrivio.android.databinding.ActivityCountriesBindingImpl;
import com.solrivio.android.databinding.ActivityEditProfileBindingImpl;
import com.solrivio.android.databinding.ActivityFeelingsBindingImpl;
import com.solrivio.android.databinding.ActivityForgotPasswordActvityBindingImpl;
import com.solrivio.android.databinding.ActivityMainBindingImpl;
import com.solrivio.android.databinding.ActivityPlaceAcitivityBindingImpl;
import com.solrivio.android.databinding.ActivityPlaceAcitivity2BindingImpl;
import com.solrivio.android.databinding.ActivityPlacesBindingImpl;
import com.solrivio.android.databinding.ActivitySignBindingImpl;
import com.solrivio.android.databinding.ActivitySignCodeBindingImpl;
import com.solrivio.android.databinding.ActivitySignEmailBindingImpl;
import com.solrivio.android.databinding.ActivitySignPasswordBindingImpl;
import com.solrivio.android.databinding.ActivitySignupActvityBindingImpl;
import com.solrivio.android.databinding.ActivityStrainsBindingImpl;
import com.solrivio.android.databinding.FragmentChatListBindingImpl;
import com.solrivio.android.databinding.FragmentProfileBindingImpl;
import com.solrivio.android.databinding.FragmentProfilePlacesBindingImpl;
import com.solrivio.android.databinding.FragmentProfileStrainsBindingImpl;
import com.solrivio.android.databinding.FragmentSettingsBindingImpl;
import com.solrivio.android.databinding.FragmentTabProfileHappiestBindingImpl;
import com.solrivio.android.databinding.FragmentTabWorldProfileHappiestBindingImpl;
import com.solrivio.android.databinding.FragmentWorldProfileBindingImpl;
import com.solrivio.android.databinding.FragmentWorldProfilePlacesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper callbacks; every method reads only the static tables below and
 * creates new objects, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 27 and are all positive, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats 0 as "layout not handled here"; a new constant must
   * be above 0 and must not reuse a number.
   */
  private static final int LAYOUT_ACTIVITYCHANGENAME = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCHATDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCHECKIN = 4;

  private static final int LAYOUT_ACTIVITYCOUNTRIES = 5;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 6;

  private static final int LAYOUT_ACTIVITYFEELINGS = 7;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDACTVITY = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPLACEACITIVITY = 10;

  private static final int LAYOUT_ACTIVITYPLACEACITIVITY2 = 11;

  private static final int LAYOUT_ACTIVITYPLACES = 12;

  private static final int LAYOUT_ACTIVITYSIGN = 13;

  private static final int LAYOUT_ACTIVITYSIGNCODE = 14;

  private static final int LAYOUT_ACTIVITYSIGNEMAIL = 15;

  private static final int LAYOUT_ACTIVITYSIGNPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYSIGNUPACTVITY = 17;

  private static final int LAYOUT_ACTIVITYSTRAINS = 18;

  private static final int LAYOUT_FRAGMENTCHATLIST = 19;

  private static final int LAYOUT_FRAGMENTPROFILE = 20;

  private static final int LAYOUT_FRAGMENTPROFILEPLACES = 21;

  private static final int LAYOUT_FRAGMENTPROFILESTRAINS = 22;

  private static final int LAYOUT_FRAGMENTSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTTABPROFILEHAPPIEST = 24;

  private static final int LAYOUT_FRAGMENTTABWORLDPROFILEHAPPIEST = 25;

  private static final int LAYOUT_FRAGMENTWORLDPROFILE = 26;

  private static final int LAYOUT_FRAGMENTWORLDPROFILEPLACES = 27;

  /**
   * Maps each R.layout id to its local constant; the initial capacity of 27 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each R.layout id must be added exactly once; putting the same key twice would silently keep
    // only the later local id, and a layout left out here makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_detail, LAYOUT_ACTIVITYCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countries, LAYOUT_ACTIVITYCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feelings, LAYOUT_ACTIVITYFEELINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_actvity, LAYOUT_ACTIVITYFORGOTPASSWORDACTVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_acitivity, LAYOUT_ACTIVITYPLACEACITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_acitivity2, LAYOUT_ACTIVITYPLACEACITIVITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_places, LAYOUT_ACTIVITYPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_code, LAYOUT_ACTIVITYSIGNCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_email, LAYOUT_ACTIVITYSIGNEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_password, LAYOUT_ACTIVITYSIGNPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_actvity, LAYOUT_ACTIVITYSIGNUPACTVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strains, LAYOUT_ACTIVITYSTRAINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_places, LAYOUT_FRAGMENTPROFILEPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_strains, LAYOUT_FRAGMENTPROFILESTRAINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_profile_happiest, LAYOUT_FRAGMENTTABPROFILEHAPPIEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_world_profile_happiest, LAYOUT_FRAGMENTTABWORLDPROFILEHAPPIEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_profile, LAYOUT_FRAGMENTWORLDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_profile_places, LAYOUT_FRAGMENTWORLDPROFILEPLACES);
  }

  /**
   * Example: layoutId R.layout.activity_main looks up local id 9, selects the LAYOUT_ACTIVITYMAIN
   * case, and with tag "layout/activity_main_0" returns a new ActivityMainBindingImpl built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and falls through to return
    // null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a missing tag is rejected before the switch,
      // so no case ever sees null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The 27 cases cover every value the lookup can return, so for a known layout this switch
      // always either returns a binding or throws; it never falls out to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGENAME: {
          // The literal is the receiver of equals, so a tag of any type, including a non-String
          // object, compares false and reaches the IllegalArgumentException instead of failing
          // with a cast or null error.
          if ("layout/activity_change_name_0".equals(tag)) {
            return new ActivityChangeNameBindingImpl(component, view);
          }
          // A wrong tag means the view does not belong to this layout, so the message names the
          // expected layout and echoes the received tag.
          throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATDETAIL: {
          if ("layout/activity_chat_detail_0".equals(tag)) {
            return new ActivityChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKIN: {
          if ("layout/activity_check_in_0".equals(tag)) {
            return new ActivityCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRIES: {
          if ("layout/activity_countries_0".equals(tag)) {
            return new ActivityCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEELINGS: {
          if ("layout/activity_feelings_0".equals(tag)) {
            return new ActivityFeelingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feelings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDACTVITY: {
          if ("layout/activity_forgot_password_actvity_0".equals(tag)) {
            return new ActivityForgotPasswordActvityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_actvity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEACITIVITY: {
          if ("layout/activity_place_acitivity_0".equals(tag)) {
            return new ActivityPlaceAcitivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_acitivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEACITIVITY2: {
          // This tag differs from the previous case only by the trailing "2", so each string must
          // stay paired with its own layout and binding class.
          if ("layout/activity_place_acitivity2_0".equals(tag)) {
            return new ActivityPlaceAcitivity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_acitivity2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACES: {
          if ("layout/activity_places_0".equals(tag)) {
            return new ActivityPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_places is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNCODE: {
          if ("layout/activity_sign_code_0".equals(tag)) {
            return new ActivitySignCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNEMAIL: {
          if ("layout/activity_sign_email_0".equals(tag)) {
            return new ActivitySignEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNPASSWORD: {
          if ("layout/activity_sign_password_0".equals(tag)) {
            return new ActivitySignPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPACTVITY: {
          if ("layout/activity_signup_actvity_0".equals(tag)) {
            return new ActivitySignupActvityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_actvity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRAINS: {
          if ("layout/activity_strains_0".equals(tag)) {
            return new ActivityStrainsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_strains is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new FragmentChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEPLACES: {
          if ("layout/fragment_profile_places_0".equals(tag)) {
            return new FragmentProfilePlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_places is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESTRAINS: {
          if ("layout/fragment_profile_strains_0".equals(tag)) {
            return new FragmentProfileStrainsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_strains is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPROFILEHAPPIEST: {
          if ("layout/fragment_tab_profile_happiest_0".equals(tag)) {
            return new FragmentTabProfileHappiestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_profile_happiest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWORLDPROFILEHAPPIEST: {
          if ("layout/fragment_tab_world_profile_happiest_0".equals(tag)) {
            return new FragmentTabWorldProfileHappiestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_world_profile_happiest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDPROFILE: {
          if ("layout/fragment_world_profile_0".equals(tag)) {
            return new FragmentWorldProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDPROFILEPLACES: {
          if ("layout/fragment_world_profile_places_0".equals(tag)) {
            return new FragmentWorldProfilePlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_profile_places is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-view form: returns null for a null or empty array; for a known layout it only checks
   * that the first view carries a tag, throwing if it does not, and otherwise also returns null,
   * so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-id step as the single-view form, with 0 meaning the layout is not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element of the array is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, returning 0 for a null tag or any tag not
   * in the table; for example "layout/fragment_settings_0" gives R.layout.fragment_settings.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map access so that a null tag returns 0 directly instead of being looked
    // up.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what causes Java to initialise that class, so its map
    // is built on the first call to this method and not before.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes first because unboxing a null Integer would throw a
    // NullPointerException; a missing key becomes 0, the same value used for "unknown layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding id to its name: 0 gives "_all", 1 gives "viewModel", and any other id gives
   * null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh mapper from the androidx base
   * adapters library, so callers may modify the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-id names; being a nested class, its table is filled only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below; ids must be unique or a later put replaces the
     * earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId; its keys are the same strings the
   * switch in getDataBinder accepts, and the two must stay in step, otherwise a tag could resolve
   * here yet be rejected as invalid when the binding is built.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with initial capacity 27 for the 27 tags put below; keys are exact, case-sensitive
     * strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Every key follows the form "layout/" plus the layout name plus "_0", and maps to the
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP also lists for that layout.
      sKeys.put("layout/activity_change_name_0", com.solrivio.android.R.layout.activity_change_name);
      sKeys.put("layout/activity_change_password_0", com.solrivio.android.R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_detail_0", com.solrivio.android.R.layout.activity_chat_detail);
      sKeys.put("layout/activity_check_in_0", com.solrivio.android.R.layout.activity_check_in);
      sKeys.put("layout/activity_countries_0", com.solrivio.android.R.layout.activity_countries);
      sKeys.put("layout/activity_edit_profile_0", com.solrivio.android.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_feelings_0", com.solrivio.android.R.layout.activity_feelings);
      sKeys.put("layout/activity_forgot_password_actvity_0", com.solrivio.android.R.layout.activity_forgot_password_actvity);
      sKeys.put("layout/activity_main_0", com.solrivio.android.R.layout.activity_main);
      sKeys.put("layout/activity_place_acitivity_0", com.solrivio.android.R.layout.activity_place_acitivity);
      sKeys.put("layout/activity_place_acitivity2_0", com.solrivio.android.R.layout.activity_place_acitivity2);
      sKeys.put("layout/activity_places_0", com.solrivio.android.R.layout.activity_places);
      sKeys.put("layout/activity_sign_0", com.solrivio.android.R.layout.activity_sign);
      sKeys.put("layout/activity_sign_code_0", com.solrivio.android.R.layout.activity_sign_code);
      sKeys.put("layout/activity_sign_email_0", com.solrivio.android.R.layout.activity_sign_email);
      sKeys.put("layout/activity_sign_password_0", com.solrivio.android.R.layout.activity_sign_password);
      sKeys.put("layout/activity_signup_actvity_0", com.solrivio.android.R.layout.activity_signup_actvity);
      sKeys.put("layout/activity_strains_0", com.solrivio.android.R.layout.activity_strains);
      sKeys.put("layout/fragment_chat_list_0", com.solrivio.android.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_profile_0", com.solrivio.android.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_places_0", com.solrivio.android.R.layout.fragment_profile_places);
      sKeys.put("layout/fragment_profile_strains_0", com.solrivio.android.R.layout.fragment_profile_strains);
      sKeys.put("layout/fragment_settings_0", com.solrivio.android.R.layout.fragment_settings);
      sKeys.put("layout/fragment_tab_profile_happiest_0", com.solrivio.android.R.layout.fragment_tab_profile_happiest);
      sKeys.put("layout/fragment_tab_world_profile_happiest_0", com.solrivio.android.R.layout.fragment_tab_world_profile_happiest);
      sKeys.put("layout/fragment_world_profile_0", com.solrivio.android.R.layout.fragment_world_profile);
      // Last of the 27 entries; adding a layout means one new key here, one new put in
      // INTERNAL_LAYOUT_ID_LOOKUP, one constant and one switch case.
      sKeys.put("layout/fragment_world_profile_places_0", com.solrivio.android.R.layout.fragment_world_profile_places);
    }
  }
}
