package com.xmxyxl.funverse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.databinding.ActivityBindPhoneBindingImpl;
import com.priretec.funverse.databinding.ActivityBuyEnergyBindingImpl;
import com.priretec.funverse.databinding.ActivityChangeRippleBackgroundBindingImpl;
import com.priretec.funverse.databinding.ActivityChatMemoryBindingImpl;
import com.priretec.funverse.databinding.ActivityEnergyBalanceBindingImpl;
import com.priretec.funverse.databinding.ActivityIntimacyHomeBindingImpl;
import com.priretec.funverse.databinding.ActivityNfcControlBindingImpl;
import com.priretec.funverse.databinding.ActivityPulseOneBindingImpl;
import com.priretec.funverse.databinding.ActivityRingChallengePlayBindingImpl;
import com.priretec.funverse.databinding.ActivityRingDetailBindingImpl;
import com.priretec.funverse.databinding.DialogAirotbotChargeBindingImpl;
import com.priretec.funverse.databinding.DialogOperationCustomBindingImpl;
import com.priretec.funverse.databinding.DialogQuiteAppBindingImpl;
import com.priretec.funverse.databinding.DialogRingRawDataBindingImpl;
import com.priretec.funverse.databinding.DialogSelectRobotBindingImpl;
import com.priretec.funverse.databinding.DialogSignBindingImpl;
import com.priretec.funverse.databinding.DialogWebMessageBindingImpl;
import com.priretec.funverse.databinding.FragmentDreamRobotBindingImpl;
import com.priretec.funverse.databinding.FragmentMessageActivityBindingImpl;
import com.priretec.funverse.databinding.ItemBarrageBindingImpl;
import com.priretec.funverse.databinding.ItemChatAiNoticeBindingImpl;
import com.priretec.funverse.databinding.ItemChatPluginBindingImpl;
import com.priretec.funverse.databinding.ItemConnectionRecordBindingImpl;
import com.priretec.funverse.databinding.ItemNoiseImageBindingImpl;
import com.priretec.funverse.databinding.ItemOperationCountDownBindingImpl;
import com.priretec.funverse.databinding.ItemQuickSelectPlugBindingImpl;
import com.priretec.funverse.databinding.ItemRingChallengeLevelBindingImpl;
import com.priretec.funverse.databinding.ItemRippleBackgroundBindingImpl;
import com.priretec.funverse.databinding.ItemVoicePlatformPopBindingImpl;
import com.priretec.funverse.databinding.ItemWebMessageBindingImpl;
import com.priretec.funverse.databinding.ViewEmptyBindingImpl;
import com.priretec.funverse.databinding.ViewFloatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;
  private static final int LAYOUT_ACTIVITYBUYENERGY = 2;
  private static final int LAYOUT_ACTIVITYCHANGERIPPLEBACKGROUND = 3;
  private static final int LAYOUT_ACTIVITYCHATMEMORY = 4;
  private static final int LAYOUT_ACTIVITYENERGYBALANCE = 5;
  private static final int LAYOUT_ACTIVITYINTIMACYHOME = 6;
  private static final int LAYOUT_ACTIVITYNFCCONTROL = 7;
  private static final int LAYOUT_ACTIVITYPULSEONE = 8;
  private static final int LAYOUT_ACTIVITYRINGCHALLENGEPLAY = 9;
  private static final int LAYOUT_ACTIVITYRINGDETAIL = 10;
  private static final int LAYOUT_DIALOGAIROTBOTCHARGE = 11;
  private static final int LAYOUT_DIALOGOPERATIONCUSTOM = 12;
  private static final int LAYOUT_DIALOGQUITEAPP = 13;
  private static final int LAYOUT_DIALOGRINGRAWDATA = 14;
  private static final int LAYOUT_DIALOGSELECTROBOT = 15;
  private static final int LAYOUT_DIALOGSIGN = 16;
  private static final int LAYOUT_DIALOGWEBMESSAGE = 17;
  private static final int LAYOUT_FRAGMENTDREAMROBOT = 18;
  private static final int LAYOUT_FRAGMENTMESSAGEACTIVITY = 19;
  private static final int LAYOUT_ITEMBARRAGE = 20;
  private static final int LAYOUT_ITEMCHATAINOTICE = 21;
  private static final int LAYOUT_ITEMCHATPLUGIN = 22;
  private static final int LAYOUT_ITEMCONNECTIONRECORD = 23;
  private static final int LAYOUT_ITEMNOISEIMAGE = 24;
  private static final int LAYOUT_ITEMOPERATIONCOUNTDOWN = 25;
  private static final int LAYOUT_ITEMQUICKSELECTPLUG = 26;
  private static final int LAYOUT_ITEMRINGCHALLENGELEVEL = 27;
  private static final int LAYOUT_ITEMRIPPLEBACKGROUND = 28;
  private static final int LAYOUT_ITEMVOICEPLATFORMPOP = 29;
  private static final int LAYOUT_ITEMWEBMESSAGE = 30;
  private static final int LAYOUT_VIEWEMPTY = 31;
  private static final int LAYOUT_VIEWFLOAT = 32;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_buy_energy, LAYOUT_ACTIVITYBUYENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_change_ripple_background, LAYOUT_ACTIVITYCHANGERIPPLEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_memory, LAYOUT_ACTIVITYCHATMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_energy_balance, LAYOUT_ACTIVITYENERGYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_intimacy_home, LAYOUT_ACTIVITYINTIMACYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_nfc_control, LAYOUT_ACTIVITYNFCCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_pulse_one, LAYOUT_ACTIVITYPULSEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ring_challenge_play, LAYOUT_ACTIVITYRINGCHALLENGEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ring_detail, LAYOUT_ACTIVITYRINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_airotbot_charge, LAYOUT_DIALOGAIROTBOTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_operation_custom, LAYOUT_DIALOGOPERATIONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_quite_app, LAYOUT_DIALOGQUITEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_ring_raw_data, LAYOUT_DIALOGRINGRAWDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_robot, LAYOUT_DIALOGSELECTROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_web_message, LAYOUT_DIALOGWEBMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_dream_robot, LAYOUT_FRAGMENTDREAMROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_message_activity, LAYOUT_FRAGMENTMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_barrage, LAYOUT_ITEMBARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_ai_notice, LAYOUT_ITEMCHATAINOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_plugin, LAYOUT_ITEMCHATPLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_connection_record, LAYOUT_ITEMCONNECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_noise_image, LAYOUT_ITEMNOISEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_operation_count_down, LAYOUT_ITEMOPERATIONCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_quick_select_plug, LAYOUT_ITEMQUICKSELECTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ring_challenge_level, LAYOUT_ITEMRINGCHALLENGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ripple_background, LAYOUT_ITEMRIPPLEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_voice_platform_pop, LAYOUT_ITEMVOICEPLATFORMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_web_message, LAYOUT_ITEMWEBMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_float, LAYOUT_VIEWFLOAT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYENERGY: {
          if ("layout/activity_buy_energy_0".equals(tag)) {
            return new ActivityBuyEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGERIPPLEBACKGROUND: {
          if ("layout/activity_change_ripple_background_0".equals(tag)) {
            return new ActivityChangeRippleBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_ripple_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMEMORY: {
          if ("layout/activity_chat_memory_0".equals(tag)) {
            return new ActivityChatMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENERGYBALANCE: {
          if ("layout/activity_energy_balance_0".equals(tag)) {
            return new ActivityEnergyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_energy_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTIMACYHOME: {
          if ("layout/activity_intimacy_home_0".equals(tag)) {
            return new ActivityIntimacyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intimacy_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNFCCONTROL: {
          if ("layout/activity_nfc_control_0".equals(tag)) {
            return new ActivityNfcControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPULSEONE: {
          if ("layout/activity_pulse_one_0".equals(tag)) {
            return new ActivityPulseOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pulse_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGCHALLENGEPLAY: {
          if ("layout/activity_ring_challenge_play_0".equals(tag)) {
            return new ActivityRingChallengePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_challenge_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGDETAIL: {
          if ("layout/activity_ring_detail_0".equals(tag)) {
            return new ActivityRingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAIROTBOTCHARGE: {
          if ("layout/dialog_airotbot_charge_0".equals(tag)) {
            return new DialogAirotbotChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_airotbot_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATIONCUSTOM: {
          if ("layout/dialog_operation_custom_0".equals(tag)) {
            return new DialogOperationCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUITEAPP: {
          if ("layout/dialog_quite_app_0".equals(tag)) {
            return new DialogQuiteAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quite_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRINGRAWDATA: {
          if ("layout/dialog_ring_raw_data_0".equals(tag)) {
            return new DialogRingRawDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ring_raw_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTROBOT: {
          if ("layout/dialog_select_robot_0".equals(tag)) {
            return new DialogSelectRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGN: {
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBMESSAGE: {
          if ("layout/dialog_web_message_0".equals(tag)) {
            return new DialogWebMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAMROBOT: {
          if ("layout/fragment_dream_robot_0".equals(tag)) {
            return new FragmentDreamRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEACTIVITY: {
          if ("layout/fragment_message_activity_0".equals(tag)) {
            return new FragmentMessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBARRAGE: {
          if ("layout/item_barrage_0".equals(tag)) {
            return new ItemBarrageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_barrage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATAINOTICE: {
          if ("layout/item_chat_ai_notice_0".equals(tag)) {
            return new ItemChatAiNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_ai_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPLUGIN: {
          if ("layout/item_chat_plugin_0".equals(tag)) {
            return new ItemChatPluginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_plugin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTIONRECORD: {
          if ("layout/item_connection_record_0".equals(tag)) {
            return new ItemConnectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connection_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOISEIMAGE: {
          if ("layout/item_noise_image_0".equals(tag)) {
            return new ItemNoiseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_noise_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONCOUNTDOWN: {
          if ("layout/item_operation_count_down_0".equals(tag)) {
            return new ItemOperationCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKSELECTPLUG: {
          if ("layout/item_quick_select_plug_0".equals(tag)) {
            return new ItemQuickSelectPlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_select_plug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGCHALLENGELEVEL: {
          if ("layout/item_ring_challenge_level_0".equals(tag)) {
            return new ItemRingChallengeLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ring_challenge_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIPPLEBACKGROUND: {
          if ("layout/item_ripple_background_0".equals(tag)) {
            return new ItemRippleBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ripple_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEPLATFORMPOP: {
          if ("layout/item_voice_platform_pop_0".equals(tag)) {
            return new ItemVoicePlatformPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_platform_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBMESSAGE: {
          if ("layout/item_web_message_0".equals(tag)) {
            return new ItemWebMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOAT: {
          if ("layout/view_float_0".equals(tag)) {
            return new ViewFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_float is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(4, "record");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_bind_phone_0", com.xmxyxl.funverse.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_buy_energy_0", com.xmxyxl.funverse.R.layout.activity_buy_energy);
      sKeys.put("layout/activity_change_ripple_background_0", com.xmxyxl.funverse.R.layout.activity_change_ripple_background);
      sKeys.put("layout/activity_chat_memory_0", com.xmxyxl.funverse.R.layout.activity_chat_memory);
      sKeys.put("layout/activity_energy_balance_0", com.xmxyxl.funverse.R.layout.activity_energy_balance);
      sKeys.put("layout/activity_intimacy_home_0", com.xmxyxl.funverse.R.layout.activity_intimacy_home);
      sKeys.put("layout/activity_nfc_control_0", com.xmxyxl.funverse.R.layout.activity_nfc_control);
      sKeys.put("layout/activity_pulse_one_0", com.xmxyxl.funverse.R.layout.activity_pulse_one);
      sKeys.put("layout/activity_ring_challenge_play_0", com.xmxyxl.funverse.R.layout.activity_ring_challenge_play);
      sKeys.put("layout/activity_ring_detail_0", com.xmxyxl.funverse.R.layout.activity_ring_detail);
      sKeys.put("layout/dialog_airotbot_charge_0", com.xmxyxl.funverse.R.layout.dialog_airotbot_charge);
      sKeys.put("layout/dialog_operation_custom_0", com.xmxyxl.funverse.R.layout.dialog_operation_custom);
      sKeys.put("layout/dialog_quite_app_0", com.xmxyxl.funverse.R.layout.dialog_quite_app);
      sKeys.put("layout/dialog_ring_raw_data_0", com.xmxyxl.funverse.R.layout.dialog_ring_raw_data);
      sKeys.put("layout/dialog_select_robot_0", com.xmxyxl.funverse.R.layout.dialog_select_robot);
      sKeys.put("layout/dialog_sign_0", com.xmxyxl.funverse.R.layout.dialog_sign);
      sKeys.put("layout/dialog_web_message_0", com.xmxyxl.funverse.R.layout.dialog_web_message);
      sKeys.put("layout/fragment_dream_robot_0", com.xmxyxl.funverse.R.layout.fragment_dream_robot);
      sKeys.put("layout/fragment_message_activity_0", com.xmxyxl.funverse.R.layout.fragment_message_activity);
      sKeys.put("layout/item_barrage_0", com.xmxyxl.funverse.R.layout.item_barrage);
      sKeys.put("layout/item_chat_ai_notice_0", com.xmxyxl.funverse.R.layout.item_chat_ai_notice);
      sKeys.put("layout/item_chat_plugin_0", com.xmxyxl.funverse.R.layout.item_chat_plugin);
      sKeys.put("layout/item_connection_record_0", com.xmxyxl.funverse.R.layout.item_connection_record);
      sKeys.put("layout/item_noise_image_0", com.xmxyxl.funverse.R.layout.item_noise_image);
      sKeys.put("layout/item_operation_count_down_0", com.xmxyxl.funverse.R.layout.item_operation_count_down);
      sKeys.put("layout/item_quick_select_plug_0", com.xmxyxl.funverse.R.layout.item_quick_select_plug);
      sKeys.put("layout/item_ring_challenge_level_0", com.xmxyxl.funverse.R.layout.item_ring_challenge_level);
      sKeys.put("layout/item_ripple_background_0", com.xmxyxl.funverse.R.layout.item_ripple_background);
      sKeys.put("layout/item_voice_platform_pop_0", com.xmxyxl.funverse.R.layout.item_voice_platform_pop);
      sKeys.put("layout/item_web_message_0", com.xmxyxl.funverse.R.layout.item_web_message);
      sKeys.put("layout/view_empty_0", com.xmxyxl.funverse.R.layout.view_empty);
      sKeys.put("layout/view_float_0", com.xmxyxl.funverse.R.layout.view_float);
    }
  }
}
