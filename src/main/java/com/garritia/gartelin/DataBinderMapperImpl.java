/*
 * Resolves Android layout resource ids and binding-variable ids to this module's binding objects
 * and names. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a
 * local number from 1 to 33. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding class. getLayoutId
 * goes the other way, from that same tag string to the layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are static, filled once in static
 * initializers and only read afterwards.
 */
package com.garritia.gartelin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.databinding.ActivityAlbumBindingImpl;
import com.garritia.gartelin.databinding.ActivityAuthorBindingImpl;
import com.garritia.gartelin.databinding.ActivityBuyListBindingImpl;
import com.garritia.gartelin.databinding.ActivityEditBioBindingImpl;
import com.garritia.gartelin.databinding.ActivityEditInfoBindingImpl;
import com.garritia.gartelin.databinding.ActivityEditNicknameBindingImpl;
import com.garritia.gartelin.databinding.ActivityFeedbackBindingImpl;
import com.garritia.gartelin.databinding.ActivityLoginBindingImpl;
import com.garritia.gartelin.databinding.ActivityMainBindingImpl;
import com.garritia.gartelin.databinding.ActivityMemberBindingImpl;
import com.garritia.gartelin.databinding.ActivityMessageBindingImpl;
import com.garritia.gartelin.databinding.ActivityPictureStarBindingImpl;
import com.garritia.gartelin.databinding.ActivityReportBindingImpl;
import com.garritia.gartelin.databinding.ActivitySearchStarBindingImpl;
import com.garritia.gartelin.databinding.ActivitySettingBindingImpl;
import com.garritia.gartelin.databinding.ActivitySplashBindingImpl;
import com.garritia.gartelin.databinding.ActivityStarPersonalBindingImpl;
import com.garritia.gartelin.databinding.ActivitySubscribeBindingImpl;
import com.garritia.gartelin.databinding.ActivityWebBindingImpl;
import com.garritia.gartelin.databinding.FragmentHomeBindingImpl;
import com.garritia.gartelin.databinding.FragmentHomeChildLayoutBindingImpl;
import com.garritia.gartelin.databinding.FragmentMemberBindingImpl;
import com.garritia.gartelin.databinding.FragmentMine1BindingImpl;
import com.garritia.gartelin.databinding.FragmentMineBindingImpl;
import com.garritia.gartelin.databinding.FragmentSearchBindingImpl;
import com.garritia.gartelin.databinding.ItemAlbumBindingImpl;
import com.garritia.gartelin.databinding.ItemAlbumSpecialBindingImpl;
import com.garritia.gartelin.databinding.ItemAuthorBindingImpl;
import com.garritia.gartelin.databinding.ItemHorizonAuthorBindingImpl;
import com.garritia.gartelin.databinding.ItemPhotoBindingImpl;
import com.garritia.gartelin.databinding.ItemStarBindingImpl;
import com.garritia.gartelin.databinding.ListItemStarBindingImpl;
import com.garritia.gartelin.databinding.WidgetRefreshRecyclerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 33 layouts appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an InnerLayoutIdLookup
 * entry. If one of them is dropped or mistyped, that layout resolves to null, to 0, or to an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 has to mean "not a layout of this module" for the > 0 checks in both getDataBinder
   * methods.
   */
  private static final int LAYOUT_ACTIVITYALBUM = 1;

  private static final int LAYOUT_ACTIVITYAUTHOR = 2;

  private static final int LAYOUT_ACTIVITYBUYLIST = 3;

  private static final int LAYOUT_ACTIVITYEDITBIO = 4;

  private static final int LAYOUT_ACTIVITYEDITINFO = 5;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMEMBER = 10;

  private static final int LAYOUT_ACTIVITYMESSAGE = 11;

  private static final int LAYOUT_ACTIVITYPICTURESTAR = 12;

  private static final int LAYOUT_ACTIVITYREPORT = 13;

  private static final int LAYOUT_ACTIVITYSEARCHSTAR = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYSTARPERSONAL = 17;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTHOMECHILDLAYOUT = 21;

  private static final int LAYOUT_FRAGMENTMEMBER = 22;

  private static final int LAYOUT_FRAGMENTMINE = 23;

  private static final int LAYOUT_FRAGMENTMINE1 = 24;

  private static final int LAYOUT_FRAGMENTSEARCH = 25;

  private static final int LAYOUT_ITEMALBUM = 26;

  private static final int LAYOUT_ITEMALBUMSPECIAL = 27;

  private static final int LAYOUT_ITEMAUTHOR = 28;

  private static final int LAYOUT_ITEMHORIZONAUTHOR = 29;

  private static final int LAYOUT_ITEMPHOTO = 30;

  private static final int LAYOUT_ITEMSTAR = 31;

  private static final int LAYOUT_LISTITEMSTAR = 32;

  private static final int LAYOUT_WIDGETREFRESHRECYCLERLAYOUT = 33;

  /**
   * The capacity of 33 is the count of local numbers. SparseIntArray grows past it if more entries
   * are put, so the figure only avoids resizing while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Keys are the R.layout resource ids and values are the local numbers above. The order of the
    // puts does not affect lookups, because SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author, LAYOUT_ACTIVITYAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_list, LAYOUT_ACTIVITYBUYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_bio, LAYOUT_ACTIVITYEDITBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_star, LAYOUT_ACTIVITYPICTURESTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_star, LAYOUT_ACTIVITYSEARCHSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_personal, LAYOUT_ACTIVITYSTARPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_child_layout, LAYOUT_FRAGMENTHOMECHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    // fragment_mine and fragment_mine1 are separate keys with separate numbers, 23 and 24, and
    // each has its own case and tag below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine1, LAYOUT_FRAGMENTMINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_special, LAYOUT_ITEMALBUMSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author, LAYOUT_ITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizon_author, LAYOUT_ITEMHORIZONAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star, LAYOUT_ITEMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_star, LAYOUT_LISTITEMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_refresh_recycler_layout, LAYOUT_WIDGETREFRESHRECYCLERLAYOUT);
  }

  /**
   * The mappers of the modules this one depends on: the base adapters, com.chad.library and
   * com.gartelin.library_base. Their layouts and BR ids are resolved by them, not by the tables in
   * this class. The list capacity of 3 matches the three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call, and nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.gartelin.library_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads the name from InnerBrLookup. For example, id 0 gives "_all" and id 26 gives "viewModel",
   * while any id outside 0 to 26 gets null from SparseArray.get.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is absent from the table, get yields 0, the tag is never read and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for layouts this module knows. For such a layout, a root view
      // without a tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: the tag must equal the exact string "layout/<layout
      // name>_0", otherwise an IllegalArgumentException naming the layout and the received tag is
      // thrown. A known layout therefore never reaches the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUM: {
          // Because equals is called on the literal, a tag that is not a String, or is a String
          // for another layout, just fails the match and reaches the throw below. Example:
          // R.layout.activity_album maps to 1, and a root tagged "layout/activity_album_0" yields
          // an ActivityAlbumBindingImpl.
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          // A root tagged "layout/activity_author_0" under this layout id lands here, so no
          // binding is built for a view whose tag names a different layout.
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHOR: {
          if ("layout/activity_author_0".equals(tag)) {
            return new ActivityAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYLIST: {
          if ("layout/activity_buy_list_0".equals(tag)) {
            return new ActivityBuyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITBIO: {
          if ("layout/activity_edit_bio_0".equals(tag)) {
            return new ActivityEditBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new ActivityEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESTAR: {
          if ("layout/activity_picture_star_0".equals(tag)) {
            return new ActivityPictureStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTAR: {
          if ("layout/activity_search_star_0".equals(tag)) {
            return new ActivitySearchStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARPERSONAL: {
          if ("layout/activity_star_personal_0".equals(tag)) {
            return new ActivityStarPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_star_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBE: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new ActivitySubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Matching uses the whole string, so "layout/fragment_home_0" does not satisfy this case
        // even though the two names share a prefix.
        case  LAYOUT_FRAGMENTHOMECHILDLAYOUT: {
          if ("layout/fragment_home_child_layout_0".equals(tag)) {
            return new FragmentHomeChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // The tag "layout/fragment_mine_0" fails here and throws, since only the fragment_mine1
        // tag matches this case.
        case  LAYOUT_FRAGMENTMINE1: {
          if ("layout/fragment_mine1_0".equals(tag)) {
            return new FragmentMine1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMSPECIAL: {
          if ("layout/item_album_special_0".equals(tag)) {
            return new ItemAlbumSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHOR: {
          if ("layout/item_author_0".equals(tag)) {
            return new ItemAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONAUTHOR: {
          if ("layout/item_horizon_author_0".equals(tag)) {
            return new ItemHorizonAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizon_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAR: {
          if ("layout/item_star_0".equals(tag)) {
            return new ItemStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_star is invalid. Received: " + tag);
        }
        // list_item_star and item_star are distinct layouts with distinct numbers, 32 and 31, so
        // their tags are not interchangeable.
        case  LAYOUT_LISTITEMSTAR: {
          if ("layout/list_item_star_0".equals(tag)) {
            return new ListItemStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_star is invalid. Received: " + tag);
        }
        // Number 33 is the highest local number, and it matches the table capacities used above.
        case  LAYOUT_WIDGETREFRESHRECYCLERLAYOUT: {
          if ("layout/widget_refresh_recycler_layout_0".equals(tag)) {
            return new WidgetRefreshRecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_refresh_recycler_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // layout either returns or throws inside the switch.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, going from a root view tag to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 without touching the map. 0 is also the answer for a tag found in no
    // entry, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for a tag with no entry,
    // such as "layout/other_0", would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before the lookup so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown layout id gives 0 and leads
    // straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts, where a missing tag
      // still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is bound from several root views.
      switch(localizedLayoutId) {
      }
    }
    // With the switch empty, a known layout whose first view has a tag also ends here. This method
    // therefore returns null or throws, and never builds a binding.
    return null;
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are the R.layout
   * ids. The two sets of strings must stay identical, or getLayoutId and getDataBinder will
   * disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for its 33 entries, one per tag string. A second put with the same tag would replace
     * the earlier layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Example: getLayoutId("layout/activity_album_0") reads R.layout.activity_album here. Given
      // that id and a view with this tag, getDataBinder builds an ActivityAlbumBindingImpl.
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_author_0", R.layout.activity_author);
      sKeys.put("layout/activity_buy_list_0", R.layout.activity_buy_list);
      sKeys.put("layout/activity_edit_bio_0", R.layout.activity_edit_bio);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_edit_nickname_0", R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_picture_star_0", R.layout.activity_picture_star);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_star_0", R.layout.activity_search_star);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_star_personal_0", R.layout.activity_star_personal);
      sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_child_layout_0", R.layout.fragment_home_child_layout);
      sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine1_0", R.layout.fragment_mine1);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_album_special_0", R.layout.item_album_special);
      sKeys.put("layout/item_author_0", R.layout.item_author);
      sKeys.put("layout/item_horizon_author_0", R.layout.item_horizon_author);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_star_0", R.layout.item_star);
      sKeys.put("layout/list_item_star_0", R.layout.list_item_star);
      sKeys.put("layout/widget_refresh_recycler_layout_0", R.layout.widget_refresh_recycler_layout);
    }

    /**
     * The private constructor keeps this holder of a static table from being instantiated.
     */
    private InnerLayoutIdLookup() { }
  }

  /**
   * Maps binding-variable ids 0 to 26 to their names for convertBrIdToString. The ids are
   * contiguous, and 27 is both the capacity and the entry count.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is "_all", and the remaining names follow from 1 sorted by name.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "article");
      sKeys.put(3, "background");
      sKeys.put(4, "buttonBackground");
      sKeys.put(5, "buttonDrawableOnly");
      sKeys.put(6, "buttonGravity");
      sKeys.put(7, "buttonText");
      sKeys.put(8, "buttonTextColor");
      sKeys.put(9, "duration");
      sKeys.put(10, "imageCountFormat");
      sKeys.put(11, "isAlbumOpened");
      sKeys.put(12, "isOpened");
      sKeys.put(13, "isSelected");
      sKeys.put(14, "items");
      sKeys.put(15, "media");
      sKeys.put(16, "mediaCountText");
      sKeys.put(17, "selectType");
      sKeys.put(18, "selectedAlbum");
      sKeys.put(19, "selectedNumber");
      sKeys.put(20, "showButton");
      sKeys.put(21, "showDuration");
      sKeys.put(22, "showZoom");
      sKeys.put(23, "text");
      sKeys.put(24, "textColor");
      sKeys.put(25, "uri");
      // 26 is the highest id, so convertBrIdToString returns null for any id above it.
      sKeys.put(26, "viewModel");
    }

    /**
     * Private constructor: only the static table is used, through the class itself.
     */
    private InnerBrLookup() { }
  }
}
