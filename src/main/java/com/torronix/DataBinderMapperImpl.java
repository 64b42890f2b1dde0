/*
 * Turns a layout resource id plus an inflated root view into the generated binding for that
 * layout, and answers the reverse lookups the data-binding runtime asks for.
 * INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a small index from 1 to 33. getDataBinder
 * switches on that index and builds the binding only if the root view's tag equals the expected
 * "layout/<name>_0" string. getLayoutId maps the same tag strings back to R.layout ids, and
 * convertBrIdToString maps variable ids to the names that BR declares. All three tables are filled
 * in static blocks and are only read afterwards.
 */
package com.torronix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torronix.databinding.ActivityMainBindingImpl;
import com.torronix.databinding.AllBookingsBindingImpl;
import com.torronix.databinding.ChatBindingImpl;
import com.torronix.databinding.ConfirmOrderBindingImpl;
import com.torronix.databinding.DigitalSignBindingImpl;
import com.torronix.databinding.HomeBindingImpl;
import com.torronix.databinding.ItemBookingBindingImpl;
import com.torronix.databinding.ItemChatBindingImpl;
import com.torronix.databinding.ItemCheckListBindingImpl;
import com.torronix.databinding.ItemCmsBindingImpl;
import com.torronix.databinding.ItemContentBindingImpl;
import com.torronix.databinding.ItemDocumentUploadBindingImpl;
import com.torronix.databinding.ItemDocumentVehicleBindingImpl;
import com.torronix.databinding.ItemEarningBindingImpl;
import com.torronix.databinding.ItemFileBindingImpl;
import com.torronix.databinding.ItemLanguageBindingImpl;
import com.torronix.databinding.ItemMyOrdersBindingImpl;
import com.torronix.databinding.ItemOptionCheckboxBindingImpl;
import com.torronix.databinding.ItemRouteBindingImpl;
import com.torronix.databinding.ItemSpinnerBindingImpl;
import com.torronix.databinding.ItemStatusBindingImpl;
import com.torronix.databinding.ItemSubscriptionBindingImpl;
import com.torronix.databinding.ItemTransactionBindingImpl;
import com.torronix.databinding.ItemVehicleBindingImpl;
import com.torronix.databinding.LayoutNoDataFoundBindingImpl;
import com.torronix.databinding.MyOrdersBindingImpl;
import com.torronix.databinding.NoDataBindingImpl;
import com.torronix.databinding.SettingsBindingImpl;
import com.torronix.databinding.SignUpBindingImpl;
import com.torronix.databinding.SubscriptionPlansBindingImpl;
import com.torronix.databinding.UploadDocumentsBindingImpl;
import com.torronix.databinding.VehicleInfoBindingImpl;
import com.torronix.databinding.WalletBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean the layout is not one of this mapper's. Each value must be unique and must match
   * exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITY_MAIN = 1;

  private static final int LAYOUT_ALL_BOOKINGS = 2;

  private static final int LAYOUT_CHAT = 3;

  private static final int LAYOUT_CONFIRM_ORDER = 4;

  private static final int LAYOUT_HOME = 5;

  private static final int LAYOUT_ITEM_BOOKING = 6;

  private static final int LAYOUT_ITEM_CHAT = 7;

  private static final int LAYOUT_ITEM_CHECK_LIST = 8;

  private static final int LAYOUT_ITEM_CMS = 9;

  private static final int LAYOUT_ITEM_CONTENT = 10;

  private static final int LAYOUT_ITEM_DOCUMENT_UPLOAD = 11;

  private static final int LAYOUT_ITEM_DOCUMENT_VEHICLE = 12;

  private static final int LAYOUT_ITEM_EARNING = 13;

  private static final int LAYOUT_ITEM_FILE = 14;

  private static final int LAYOUT_ITEM_LANGUAGE = 15;

  private static final int LAYOUT_ITEM_MY_ORDERS = 16;

  private static final int LAYOUT_ITEM_OPTION_CHECKBOX = 17;

  private static final int LAYOUT_ITEM_ROUTE = 18;

  private static final int LAYOUT_ITEM_SPINNER = 19;

  private static final int LAYOUT_ITEM_STATUS = 20;

  private static final int LAYOUT_ITEM_SUBSCRIPTION = 21;

  private static final int LAYOUT_ITEM_TRANSACTION = 22;

  private static final int LAYOUT_ITEM_VEHICLE = 23;

  /**
   * This constant is for the layout named layout_no_data_found; it and LAYOUT_NO_DATA (no_data)
   * are separate layouts with separate bindings.
   */
  private static final int LAYOUT_LAYOUT_NO_DATA_FOUND = 24;

  private static final int LAYOUT_MY_ORDERS = 25;

  private static final int LAYOUT_NO_DATA = 26;

  private static final int LAYOUT_SETTINGS = 27;

  private static final int LAYOUT_SIGN_UP = 28;

  private static final int LAYOUT_SUBSCRIPTION_PLANS = 29;

  private static final int LAYOUT_UPLOAD_DOCUMENTS = 30;

  private static final int LAYOUT_VEHICLE_INFO = 31;

  private static final int LAYOUT_WALLET = 32;

  /**
   * Digital sign takes the next free number, 33, after the alphabetical run; the numbers need only
   * be unique and positive, not sorted. Adding a layout means a new constant, an entry in the
   * static block below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_DIGITAL_SIGN = 33;

  /**
   * Keyed by R.layout id and valued by the indices above; 33 is only the initial capacity for the
   * 33 entries and does not cap the size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each layout is registered once; putting the same R.layout id twice would keep only the later
    // index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.all_bookings, LAYOUT_ALL_BOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.chat, LAYOUT_CHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.confirm_order, LAYOUT_CONFIRM_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.home, LAYOUT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_booking, LAYOUT_ITEM_BOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_chat, LAYOUT_ITEM_CHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_check_list, LAYOUT_ITEM_CHECK_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_cms, LAYOUT_ITEM_CMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_content, LAYOUT_ITEM_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_document_upload, LAYOUT_ITEM_DOCUMENT_UPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_document_vehicle, LAYOUT_ITEM_DOCUMENT_VEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_earning, LAYOUT_ITEM_EARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_file, LAYOUT_ITEM_FILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_language, LAYOUT_ITEM_LANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_my_orders, LAYOUT_ITEM_MY_ORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_option_checkbox, LAYOUT_ITEM_OPTION_CHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_route, LAYOUT_ITEM_ROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_spinner, LAYOUT_ITEM_SPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_status, LAYOUT_ITEM_STATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_subscription, LAYOUT_ITEM_SUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_transaction, LAYOUT_ITEM_TRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.item_vehicle, LAYOUT_ITEM_VEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.layout_no_data_found, LAYOUT_LAYOUT_NO_DATA_FOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.my_orders, LAYOUT_MY_ORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.no_data, LAYOUT_NO_DATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.sign_up, LAYOUT_SIGN_UP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.subscription_plans, LAYOUT_SUBSCRIPTION_PLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.upload_documents, LAYOUT_UPLOAD_DOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.vehicle_info, LAYOUT_VEHICLE_INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.wallet, LAYOUT_WALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.R.layout.digital_sign, LAYOUT_DIGITAL_SIGN);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.wallet the lookup gives 32,
   * case LAYOUT_WALLET checks that the view's tag is "layout/wallet_0" and returns a new
   * WalletBindingImpl built from component and view; any other tag throws IllegalArgumentException
   * naming wallet and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this mapper's layouts go on to the tag check; others skip it and get null, so getTag is
    // not called for a view from an unregistered layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag fails with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String never matches
      // and ends in that case's IllegalArgumentException. All 33 indices have a case, so for a
      // registered layout the switch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_MAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag received. For example, a root tagged
          // "layout/home_0" passed with the activity_main id yields "The tag for activity_main is
          // invalid. Received: layout/home_0".
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ALL_BOOKINGS: {
          if ("layout/all_bookings_0".equals(tag)) {
            return new AllBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAT: {
          if ("layout/chat_0".equals(tag)) {
            return new ChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRM_ORDER: {
          if ("layout/confirm_order_0".equals(tag)) {
            return new ConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_order is invalid. Received: " + tag);
        }
        // Example: R.layout.home maps to 5, and a root tagged "layout/home_0" yields
        // HomeBindingImpl. A root tagged "layout/settings_0" throws here even though settings is
        // also registered, because the case is chosen by layout id, not by tag.
        case  LAYOUT_HOME: {
          if ("layout/home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BOOKING: {
          if ("layout/item_booking_0".equals(tag)) {
            return new ItemBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHECK_LIST: {
          if ("layout/item_check_list_0".equals(tag)) {
            return new ItemCheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CMS: {
          if ("layout/item_cms_0".equals(tag)) {
            return new ItemCmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CONTENT: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DOCUMENT_UPLOAD: {
          if ("layout/item_document_upload_0".equals(tag)) {
            return new ItemDocumentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DOCUMENT_VEHICLE: {
          if ("layout/item_document_vehicle_0".equals(tag)) {
            return new ItemDocumentVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EARNING: {
          if ("layout/item_earning_0".equals(tag)) {
            return new ItemEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FILE: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MY_ORDERS: {
          if ("layout/item_my_orders_0".equals(tag)) {
            return new ItemMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_OPTION_CHECKBOX: {
          if ("layout/item_option_checkbox_0".equals(tag)) {
            return new ItemOptionCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ROUTE: {
          if ("layout/item_route_0".equals(tag)) {
            return new ItemRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SPINNER: {
          if ("layout/item_spinner_0".equals(tag)) {
            return new ItemSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_STATUS: {
          if ("layout/item_status_0".equals(tag)) {
            return new ItemStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
        }
        // item_subscription (21) and subscription_plans (29) are different layouts; each case
        // accepts only its own tag.
        case  LAYOUT_ITEM_SUBSCRIPTION: {
          if ("layout/item_subscription_0".equals(tag)) {
            return new ItemSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TRANSACTION: {
          if ("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_VEHICLE: {
          if ("layout/item_vehicle_0".equals(tag)) {
            return new ItemVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_NO_DATA_FOUND: {
          if ("layout/layout_no_data_found_0".equals(tag)) {
            return new LayoutNoDataFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data_found is invalid. Received: " + tag);
        }
        case  LAYOUT_MY_ORDERS: {
          if ("layout/my_orders_0".equals(tag)) {
            return new MyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_orders is invalid. Received: " + tag);
        }
        // no_data and layout_no_data_found each need their own exact tag; a no_data root carrying
        // "layout/layout_no_data_found_0" still throws here.
        case  LAYOUT_NO_DATA: {
          if ("layout/no_data_0".equals(tag)) {
            return new NoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGN_UP: {
          if ("layout/sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTION_PLANS: {
          if ("layout/subscription_plans_0".equals(tag)) {
            return new SubscriptionPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOAD_DOCUMENTS: {
          if ("layout/upload_documents_0".equals(tag)) {
            return new UploadDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLE_INFO: {
          if ("layout/vehicle_info_0".equals(tag)) {
            return new VehicleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLET: {
          if ("layout/wallet_0".equals(tag)) {
            return new WalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet is invalid. Received: " + tag);
        }
        // digital_sign is matched by its constant 33, not by its position in the switch, so the
        // order of cases does not change the result.
        case  LAYOUT_DIGITAL_SIGN: {
          if ("layout/digital_sign_0".equals(tag)) {
            return new DigitalSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_sign is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every registered index has a case that returns or
    // throws.
    return null;
  }

  /**
   * Variant for a layout whose bound views are passed as an array. The switch has no cases, so for
   * a registered layout this returns null once views[0] has a tag and throws when it has none;
   * unregistered layouts return null as in the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so indexing views[0] below cannot go
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, so the array form answers only for these 33
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check, mapping a root tag to its R.layout id. Example: "layout/wallet_0"
   * returns R.layout.wallet, while a null tag, an unknown tag, or the right name with another
   * suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup's map is built on the first use of that nested class, so the first call
    // here also pays for filling its 33 entries.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map, and that null is turned into 0 rather than unboxed
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name. Example: 3 returns "viewModel", the same name as BR.viewModel
   * = 3; any id outside 0 to 5 returns null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, the library's baseAdapters mapper, for the data-binding runtime to
   * consult alongside this one. A new list with capacity 1 is made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for the BR ids in a nested class, so they are only built when
   * convertBrIdToString is first called. Each key and name must match a BR constant; if BR gains
   * an id, it needs an entry here or its name comes back as null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids run from 0 to 5 without gaps, pairing each BR field's value with that field's name.
      sKeys.put(0, "_all");
      sKeys.put(1, "isVisible");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "isSavedSignature");
      sKeys.put(5, "signature");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId and is built on the first use of this nested
   * class. Its 33 keys are the same strings that the cases in getDataBinder compare against; a
   * layout added there but not here would bind but report 0 from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keys follow one pattern, "layout/" then the layout name then "_0". Each value is the same
      // R.layout id that the static block at the top registers.
      sKeys.put("layout/activity_main_0", com.torronix.R.layout.activity_main);
      sKeys.put("layout/all_bookings_0", com.torronix.R.layout.all_bookings);
      sKeys.put("layout/chat_0", com.torronix.R.layout.chat);
      sKeys.put("layout/confirm_order_0", com.torronix.R.layout.confirm_order);
      sKeys.put("layout/home_0", com.torronix.R.layout.home);
      sKeys.put("layout/item_booking_0", com.torronix.R.layout.item_booking);
      sKeys.put("layout/item_chat_0", com.torronix.R.layout.item_chat);
      sKeys.put("layout/item_check_list_0", com.torronix.R.layout.item_check_list);
      sKeys.put("layout/item_cms_0", com.torronix.R.layout.item_cms);
      sKeys.put("layout/item_content_0", com.torronix.R.layout.item_content);
      sKeys.put("layout/item_document_upload_0", com.torronix.R.layout.item_document_upload);
      sKeys.put("layout/item_document_vehicle_0", com.torronix.R.layout.item_document_vehicle);
      sKeys.put("layout/item_earning_0", com.torronix.R.layout.item_earning);
      sKeys.put("layout/item_file_0", com.torronix.R.layout.item_file);
      sKeys.put("layout/item_language_0", com.torronix.R.layout.item_language);
      sKeys.put("layout/item_my_orders_0", com.torronix.R.layout.item_my_orders);
      sKeys.put("layout/item_option_checkbox_0", com.torronix.R.layout.item_option_checkbox);
      sKeys.put("layout/item_route_0", com.torronix.R.layout.item_route);
      sKeys.put("layout/item_spinner_0", com.torronix.R.layout.item_spinner);
      sKeys.put("layout/item_status_0", com.torronix.R.layout.item_status);
      sKeys.put("layout/item_subscription_0", com.torronix.R.layout.item_subscription);
      sKeys.put("layout/item_transaction_0", com.torronix.R.layout.item_transaction);
      sKeys.put("layout/item_vehicle_0", com.torronix.R.layout.item_vehicle);
      sKeys.put("layout/layout_no_data_found_0", com.torronix.R.layout.layout_no_data_found);
      sKeys.put("layout/my_orders_0", com.torronix.R.layout.my_orders);
      sKeys.put("layout/no_data_0", com.torronix.R.layout.no_data);
      sKeys.put("layout/settings_0", com.torronix.R.layout.settings);
      sKeys.put("layout/sign_up_0", com.torronix.R.layout.sign_up);
      sKeys.put("layout/subscription_plans_0", com.torronix.R.layout.subscription_plans);
      sKeys.put("layout/upload_documents_0", com.torronix.R.layout.upload_documents);
      sKeys.put("layout/vehicle_info_0", com.torronix.R.layout.vehicle_info);
      sKeys.put("layout/wallet_0", com.torronix.R.layout.wallet);
      // digital_sign is last here as in the static block; HashMap order does not matter, only that
      // each tag appears once.
      sKeys.put("layout/digital_sign_0", com.torronix.R.layout.digital_sign);
    }
  }
}
