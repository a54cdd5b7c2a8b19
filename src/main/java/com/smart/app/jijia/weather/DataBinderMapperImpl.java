/*
 * Turns a layout id plus an inflated view into the matching view-binding object, and maps view tag
 * strings and small integer property ids back to names and layout ids. The static initializer
 * fills layoutIds, which turns each external layout id into a dense local number from 1 to 36.
 * getDataBinder switches on that local number and checks that the view's tag equals the one
 * expected string before it builds the binding class. getLayoutId runs the other way, from a tag
 * string through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. No shown method
 * writes to any of these static tables after it has been filled.
 */
package com.smart.app.jijia.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.databinding.ActivitySmartInfoDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.AirActivityAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.AirActivityAqiIntrodcutionBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAirDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAirQualityDashboardBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAqiIntroductionItemBindingImpl;
import com.smart.app.jijia.weather.databinding.CityActivityManageCitiesBindingImpl;
import com.smart.app.jijia.weather.databinding.CityActivitySelectTownshipBindingImpl;
import com.smart.app.jijia.weather.databinding.CityViewInterestedRegionListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.CommentDialogCommentBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogExitApplicationBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceActivityExperienceBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceDialogAskAgainForCompleteServiceBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceDialogExitExperienceModeBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenFragmentDayWeatherForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenFragmentFifteenDaysForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAllDayIndexBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewDatesTabItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewHourlyWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewLifeIndexBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherInterpretationBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyFragmentFortyDaysForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FortydaysViewTrendItemBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivityAboutUsBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivityFeedbackBindingImpl;
import com.smart.app.jijia.weather.databinding.MineDialogConfirmOpenQqBindingImpl;
import com.smart.app.jijia.weather.databinding.MineFragmentMineBindingImpl;
import com.smart.app.jijia.weather.databinding.NotificationActivityMessageBindingImpl;
import com.smart.app.jijia.weather.databinding.NotificationDialogStartNotificatinoSettingsBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceActivityVoiceBroadcastBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceDialogChooseTtsEngineBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceViewBroadcastItemButtonsBindingImpl;
import com.smart.app.jijia.weather.databinding.WidgetActivityPinWidgetGuidanceBindingImpl;
import com.smart.app.jijia.xin.MorningWeather.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static, so all instances share the same data; an instance holds no
 * state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps up to 36, because SparseIntArray.get returns 0 for a
   * missing key; getDataBinder relies on 0 meaning the layout id is not one of these entries, so
   * no constant may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYSMARTINFODETAIL = 1;

  private static final int LAYOUT_AIRACTIVITYAIRQUALITY = 2;

  private static final int LAYOUT_AIRACTIVITYAQIINTRODCUTION = 3;

  private static final int LAYOUT_AIRVIEWAIRDETAIL = 4;

  private static final int LAYOUT_AIRVIEWAIRQUALITYDASHBOARD = 5;

  private static final int LAYOUT_AIRVIEWAQIINTRODUCTIONITEM = 6;

  private static final int LAYOUT_CITYACTIVITYMANAGECITIES = 7;

  private static final int LAYOUT_CITYACTIVITYSELECTTOWNSHIP = 8;

  private static final int LAYOUT_CITYVIEWINTERESTEDREGIONLISTITEM = 9;

  private static final int LAYOUT_COMMENTDIALOGCOMMENT = 10;

  private static final int LAYOUT_DIALOGEXITAPPLICATION = 11;

  private static final int LAYOUT_EXPERIENCEACTIVITYEXPERIENCE = 12;

  private static final int LAYOUT_EXPERIENCEDIALOGASKAGAINFORCOMPLETESERVICE = 13;

  private static final int LAYOUT_EXPERIENCEDIALOGEXITEXPERIENCEMODE = 14;

  private static final int LAYOUT_FIFTEENFRAGMENTDAYWEATHERFORECAST = 15;

  private static final int LAYOUT_FIFTEENFRAGMENTFIFTEENDAYSFORECAST = 16;

  private static final int LAYOUT_FIFTEENVIEWAIRQUALITY = 17;

  private static final int LAYOUT_FIFTEENVIEWALLDAYINDEX = 18;

  private static final int LAYOUT_FIFTEENVIEWDATESTABITEM = 19;

  private static final int LAYOUT_FIFTEENVIEWHOURLYWEATHER = 20;

  private static final int LAYOUT_FIFTEENVIEWLIFEINDEX = 21;

  private static final int LAYOUT_FIFTEENVIEWWEATHER = 22;

  private static final int LAYOUT_FIFTEENVIEWWEATHERINTERPRETATION = 23;

  private static final int LAYOUT_FORTYFRAGMENTFORTYDAYSFORECAST = 24;

  private static final int LAYOUT_FORTYVIEWWEATHER = 25;

  private static final int LAYOUT_FORTYDAYSVIEWTRENDITEM = 26;

  private static final int LAYOUT_MINEACTIVITYABOUTUS = 27;

  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 28;

  private static final int LAYOUT_MINEDIALOGCONFIRMOPENQQ = 29;

  private static final int LAYOUT_MINEFRAGMENTMINE = 30;

  private static final int LAYOUT_NOTIFICATIONACTIVITYMESSAGE = 31;

  private static final int LAYOUT_NOTIFICATIONDIALOGSTARTNOTIFICATINOSETTINGS = 32;

  private static final int LAYOUT_VOICEACTIVITYVOICEBROADCAST = 33;

  private static final int LAYOUT_VOICEDIALOGCHOOSETTSENGINE = 34;

  private static final int LAYOUT_VOICEVIEWBROADCASTITEMBUTTONS = 35;

  /**
   * The highest local id; a new layout would take 37 and needs its own constant, a layoutIds
   * entry, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the
   * lookups will miss it.
   */
  private static final int LAYOUT_WIDGETACTIVITYPINWIDGETGUIDANCE = 36;

  /**
   * The 36 passed in is only an initial capacity equal to the number of entries put below; the
   * array still grows if more are added.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(36);

  static {
    // Keys are the ids under R.layout and values are the local constants above; the mapping has to
    // be one to one, or two layouts would share a switch case and one would get the wrong binding
    // class or a tag mismatch error.
    layoutIds.put(R.layout.activity_smart_info_detail, LAYOUT_ACTIVITYSMARTINFODETAIL);
    layoutIds.put(R.layout.air_activity_air_quality, LAYOUT_AIRACTIVITYAIRQUALITY);
    layoutIds.put(R.layout.air_activity_aqi_introdcution, LAYOUT_AIRACTIVITYAQIINTRODCUTION);
    layoutIds.put(R.layout.air_view_air_detail, LAYOUT_AIRVIEWAIRDETAIL);
    layoutIds.put(R.layout.air_view_air_quality_dashboard, LAYOUT_AIRVIEWAIRQUALITYDASHBOARD);
    layoutIds.put(R.layout.air_view_aqi_introduction_item, LAYOUT_AIRVIEWAQIINTRODUCTIONITEM);
    layoutIds.put(R.layout.city_activity_manage_cities, LAYOUT_CITYACTIVITYMANAGECITIES);
    layoutIds.put(R.layout.city_activity_select_township, LAYOUT_CITYACTIVITYSELECTTOWNSHIP);
    layoutIds.put(R.layout.city_view_interested_region_list_item, LAYOUT_CITYVIEWINTERESTEDREGIONLISTITEM);
    layoutIds.put(R.layout.comment_dialog_comment, LAYOUT_COMMENTDIALOGCOMMENT);
    layoutIds.put(R.layout.dialog_exit_application, LAYOUT_DIALOGEXITAPPLICATION);
    layoutIds.put(R.layout.experience_activity_experience, LAYOUT_EXPERIENCEACTIVITYEXPERIENCE);
    layoutIds.put(R.layout.experience_dialog_ask_again_for_complete_service, LAYOUT_EXPERIENCEDIALOGASKAGAINFORCOMPLETESERVICE);
    layoutIds.put(R.layout.experience_dialog_exit_experience_mode, LAYOUT_EXPERIENCEDIALOGEXITEXPERIENCEMODE);
    layoutIds.put(R.layout.fifteen_fragment_day_weather_forecast, LAYOUT_FIFTEENFRAGMENTDAYWEATHERFORECAST);
    layoutIds.put(R.layout.fifteen_fragment_fifteen_days_forecast, LAYOUT_FIFTEENFRAGMENTFIFTEENDAYSFORECAST);
    layoutIds.put(R.layout.fifteen_view_air_quality, LAYOUT_FIFTEENVIEWAIRQUALITY);
    layoutIds.put(R.layout.fifteen_view_all_day_index, LAYOUT_FIFTEENVIEWALLDAYINDEX);
    layoutIds.put(R.layout.fifteen_view_dates_tab_item, LAYOUT_FIFTEENVIEWDATESTABITEM);
    layoutIds.put(R.layout.fifteen_view_hourly_weather, LAYOUT_FIFTEENVIEWHOURLYWEATHER);
    layoutIds.put(R.layout.fifteen_view_life_index, LAYOUT_FIFTEENVIEWLIFEINDEX);
    layoutIds.put(R.layout.fifteen_view_weather, LAYOUT_FIFTEENVIEWWEATHER);
    layoutIds.put(R.layout.fifteen_view_weather_interpretation, LAYOUT_FIFTEENVIEWWEATHERINTERPRETATION);
    layoutIds.put(R.layout.forty_fragment_forty_days_forecast, LAYOUT_FORTYFRAGMENTFORTYDAYSFORECAST);
    layoutIds.put(R.layout.forty_view_weather, LAYOUT_FORTYVIEWWEATHER);
    layoutIds.put(R.layout.fortydays_view_trend_item, LAYOUT_FORTYDAYSVIEWTRENDITEM);
    layoutIds.put(R.layout.mine_activity_about_us, LAYOUT_MINEACTIVITYABOUTUS);
    layoutIds.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    layoutIds.put(R.layout.mine_dialog_confirm_open_qq, LAYOUT_MINEDIALOGCONFIRMOPENQQ);
    layoutIds.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    layoutIds.put(R.layout.notification_activity_message, LAYOUT_NOTIFICATIONACTIVITYMESSAGE);
    layoutIds.put(R.layout.notification_dialog_start_notificatino_settings, LAYOUT_NOTIFICATIONDIALOGSTARTNOTIFICATINOSETTINGS);
    layoutIds.put(R.layout.voice_activity_voice_broadcast, LAYOUT_VOICEACTIVITYVOICEBROADCAST);
    layoutIds.put(R.layout.voice_dialog_choose_tts_engine, LAYOUT_VOICEDIALOGCHOOSETTSENGINE);
    layoutIds.put(R.layout.voice_view_broadcast_item_buttons, LAYOUT_VOICEVIEWBROADCASTITEMBUTTONS);
    layoutIds.put(R.layout.widget_activity_pin_widget_guidance, LAYOUT_WIDGETACTIVITYPINWIDGETGUIDANCE);
  }

  /**
   * Returns a new list on every call, holding one fresh instance of the base adapters library's
   * mapper as the only dependency this mapper declares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because that class has the same simple name as this one,
    // so the two cannot both be imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives back the property name stored for a small integer id, or null when the id is not in the
   * table; for example 5 returns "clickListener", and 17 or -1 return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here is what first triggers its static initializer, so the name table
    // is built on the first call and not when this class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolves a layout id in two steps: layoutIds turns it into a local number, then the view's tag
   * must exactly match the tag string of that layout. For example, R.layout.forty_view_weather
   * maps to 25, and a view tagged "layout/forty_view_weather_0" yields a
   * FortyViewWeatherBindingImpl. A layout id that is not in the table returns null. A known id
   * with a null tag throws RuntimeException, and a known id with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, which the check below treats as "not
    // handled here".
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is only read after the id is known to be one of these layouts, so views from other
    // layouts are never touched and simply get null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked against the expected
      // string, so this fails at once instead of building a binding on a view that may not come
      // from that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 36 local values have a case and each case either returns or throws, so for any id that
      // passed the check above control never falls past this switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSMARTINFODETAIL: {
          // equals is called on the constant string, so the comparison works even when the tag is
          // not a String; any other tag value, such as a tag with a different suffix, falls
          // through to the exception.
          if ("layout/activity_smart_info_detail_0".equals(tag)) {
            return new ActivitySmartInfoDetailBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was received, so a view inflated from a different
          // layout file than the id claims can be told apart from a missing tag, which failed
          // earlier with RuntimeException.
          throw new IllegalArgumentException("The tag for activity_smart_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRACTIVITYAIRQUALITY: {
          if ("layout/air_activity_air_quality_0".equals(tag)) {
            return new AirActivityAirQualityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for air_activity_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRACTIVITYAQIINTRODCUTION: {
          if ("layout/air_activity_aqi_introdcution_0".equals(tag)) {
            return new AirActivityAqiIntrodcutionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for air_activity_aqi_introdcution is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRVIEWAIRDETAIL: {
          if ("layout/air_view_air_detail_0".equals(tag)) {
            return new AirViewAirDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for air_view_air_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRVIEWAIRQUALITYDASHBOARD: {
          if ("layout/air_view_air_quality_dashboard_0".equals(tag)) {
            return new AirViewAirQualityDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for air_view_air_quality_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRVIEWAQIINTRODUCTIONITEM: {
          if ("layout/air_view_aqi_introduction_item_0".equals(tag)) {
            return new AirViewAqiIntroductionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for air_view_aqi_introduction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYACTIVITYMANAGECITIES: {
          if ("layout/city_activity_manage_cities_0".equals(tag)) {
            return new CityActivityManageCitiesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for city_activity_manage_cities is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYACTIVITYSELECTTOWNSHIP: {
          if ("layout/city_activity_select_township_0".equals(tag)) {
            return new CityActivitySelectTownshipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for city_activity_select_township is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYVIEWINTERESTEDREGIONLISTITEM: {
          if ("layout/city_view_interested_region_list_item_0".equals(tag)) {
            return new CityViewInterestedRegionListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for city_view_interested_region_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDIALOGCOMMENT: {
          if ("layout/comment_dialog_comment_0".equals(tag)) {
            return new CommentDialogCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPPLICATION: {
          if ("layout/dialog_exit_application_0".equals(tag)) {
            return new DialogExitApplicationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_application is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERIENCEACTIVITYEXPERIENCE: {
          if ("layout/experience_activity_experience_0".equals(tag)) {
            return new ExperienceActivityExperienceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for experience_activity_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERIENCEDIALOGASKAGAINFORCOMPLETESERVICE: {
          if ("layout/experience_dialog_ask_again_for_complete_service_0".equals(tag)) {
            return new ExperienceDialogAskAgainForCompleteServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for experience_dialog_ask_again_for_complete_service is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERIENCEDIALOGEXITEXPERIENCEMODE: {
          if ("layout/experience_dialog_exit_experience_mode_0".equals(tag)) {
            return new ExperienceDialogExitExperienceModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for experience_dialog_exit_experience_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENFRAGMENTDAYWEATHERFORECAST: {
          if ("layout/fifteen_fragment_day_weather_forecast_0".equals(tag)) {
            return new FifteenFragmentDayWeatherForecastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_fragment_day_weather_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENFRAGMENTFIFTEENDAYSFORECAST: {
          if ("layout/fifteen_fragment_fifteen_days_forecast_0".equals(tag)) {
            return new FifteenFragmentFifteenDaysForecastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_fragment_fifteen_days_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENVIEWAIRQUALITY: {
          if ("layout/fifteen_view_air_quality_0".equals(tag)) {
            return new FifteenViewAirQualityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_view_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENVIEWALLDAYINDEX: {
          if ("layout/fifteen_view_all_day_index_0".equals(tag)) {
            return new FifteenViewAllDayIndexBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_view_all_day_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENVIEWDATESTABITEM: {
          if ("layout/fifteen_view_dates_tab_item_0".equals(tag)) {
            return new FifteenViewDatesTabItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_view_dates_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENVIEWHOURLYWEATHER: {
          if ("layout/fifteen_view_hourly_weather_0".equals(tag)) {
            return new FifteenViewHourlyWeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_view_hourly_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENVIEWLIFEINDEX: {
          if ("layout/fifteen_view_life_index_0".equals(tag)) {
            return new FifteenViewLifeIndexBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_view_life_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENVIEWWEATHER: {
          if ("layout/fifteen_view_weather_0".equals(tag)) {
            return new FifteenViewWeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_view_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FIFTEENVIEWWEATHERINTERPRETATION: {
          if ("layout/fifteen_view_weather_interpretation_0".equals(tag)) {
            return new FifteenViewWeatherInterpretationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fifteen_view_weather_interpretation is invalid. Received: " + tag);
        }
        case  LAYOUT_FORTYFRAGMENTFORTYDAYSFORECAST: {
          if ("layout/forty_fragment_forty_days_forecast_0".equals(tag)) {
            return new FortyFragmentFortyDaysForecastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forty_fragment_forty_days_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_FORTYVIEWWEATHER: {
          if ("layout/forty_view_weather_0".equals(tag)) {
            return new FortyViewWeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forty_view_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FORTYDAYSVIEWTRENDITEM: {
          if ("layout/fortydays_view_trend_item_0".equals(tag)) {
            return new FortydaysViewTrendItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fortydays_view_trend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYABOUTUS: {
          if ("layout/mine_activity_about_us_0".equals(tag)) {
            return new MineActivityAboutUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYFEEDBACK: {
          if ("layout/mine_activity_feedback_0".equals(tag)) {
            return new MineActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
        }
        // Same pattern as the other cases: exact tag match builds this layout's binding, and
        // anything else throws IllegalArgumentException naming the layout.
        case  LAYOUT_MINEDIALOGCONFIRMOPENQQ: {
          if ("layout/mine_dialog_confirm_open_qq_0".equals(tag)) {
            return new MineDialogConfirmOpenQqBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_confirm_open_qq is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONACTIVITYMESSAGE: {
          if ("layout/notification_activity_message_0".equals(tag)) {
            return new NotificationActivityMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDIALOGSTARTNOTIFICATINOSETTINGS: {
          if ("layout/notification_dialog_start_notificatino_settings_0".equals(tag)) {
            return new NotificationDialogStartNotificatinoSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_dialog_start_notificatino_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICEACTIVITYVOICEBROADCAST: {
          if ("layout/voice_activity_voice_broadcast_0".equals(tag)) {
            return new VoiceActivityVoiceBroadcastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voice_activity_voice_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICEDIALOGCHOOSETTSENGINE: {
          if ("layout/voice_dialog_choose_tts_engine_0".equals(tag)) {
            return new VoiceDialogChooseTtsEngineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voice_dialog_choose_tts_engine is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICEVIEWBROADCASTITEMBUTTONS: {
          if ("layout/voice_view_broadcast_item_buttons_0".equals(tag)) {
            return new VoiceViewBroadcastItemButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voice_view_broadcast_item_buttons is invalid. Received: " + tag);
        }
        // Last case, local id 36; the tag checked here must stay identical to its key in
        // InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree about the same
        // view.
        case  LAYOUT_WIDGETACTIVITYPINWIDGETGUIDANCE: {
          if ("layout/widget_activity_pin_widget_guidance_0".equals(tag)) {
            return new WidgetActivityPinWidgetGuidanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_activity_pin_widget_guidance is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry for layoutId, since every known id is handled by a
    // case that returns or throws.
    return null;
  }

  /**
   * Gives the layout id for a tag string, using 0 as the "unknown" result for both a null tag and
   * a tag that is not in the table. For example, "layout/mine_fragment_mine_0" returns
   * R.layout.mine_fragment_mine, which layoutIds in turn maps to 30.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null check is made first; returning 0 here also means a null tag never reaches
    // InnerLayoutIdLookup, so that table is not built by such a call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed before the Integer is unboxed to int; unboxing a null from a missed
    // lookup would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings whose layout has several root views; only the first view's tag is read. A
   * null or empty array returns null before any lookup. A known layout id whose first view has a
   * null tag throws RuntimeException, and every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array gives null rather than
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so no layout here gets a binding from this overload; a known id
      // with a tagged first view still ends at return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder class for the property-id-to-name table; its static initializer runs only when sKeys is
   * first read, from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 matches the ids 0 to 16 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 holds "_all" and the remaining names follow in alphabetical order with consecutive
      // ids, so adding a name in the middle of that order shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "air");
      sKeys.put(2, "airQuality");
      sKeys.put(3, "appName");
      sKeys.put(4, "btnText");
      sKeys.put(5, "clickListener");
      sKeys.put(6, "currentVersion");
      sKeys.put(7, "date");
      sKeys.put(8, "dayWeather");
      sKeys.put(9, "index");
      sKeys.put(10, "introduction");
      sKeys.put(11, "listener");
      sKeys.put(12, "qqGroup");
      sKeys.put(13, "region");
      sKeys.put(14, "shouldHideFeedbackEntrance");
      sKeys.put(15, "title");
      sKeys.put(16, "version");
    }
  }

  /**
   * Holder class for the tag-to-layout-id table used by getLayoutId; like InnerBrLookup it is
   * filled on first access, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 36 is an initial capacity matching the number of tags below; the map still grows if more
     * entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is the same string that the matching switch case in getDataBinder compares
      // against, and each value is a key of layoutIds. A tag that getLayoutId resolves can
      // therefore be passed, together with its id, to getDataBinder without a tag mismatch.
      sKeys.put("layout/activity_smart_info_detail_0", R.layout.activity_smart_info_detail);
      sKeys.put("layout/air_activity_air_quality_0", R.layout.air_activity_air_quality);
      sKeys.put("layout/air_activity_aqi_introdcution_0", R.layout.air_activity_aqi_introdcution);
      sKeys.put("layout/air_view_air_detail_0", R.layout.air_view_air_detail);
      sKeys.put("layout/air_view_air_quality_dashboard_0", R.layout.air_view_air_quality_dashboard);
      sKeys.put("layout/air_view_aqi_introduction_item_0", R.layout.air_view_aqi_introduction_item);
      sKeys.put("layout/city_activity_manage_cities_0", R.layout.city_activity_manage_cities);
      sKeys.put("layout/city_activity_select_township_0", R.layout.city_activity_select_township);
      sKeys.put("layout/city_view_interested_region_list_item_0", R.layout.city_view_interested_region_list_item);
      sKeys.put("layout/comment_dialog_comment_0", R.layout.comment_dialog_comment);
      sKeys.put("layout/dialog_exit_application_0", R.layout.dialog_exit_application);
      sKeys.put("layout/experience_activity_experience_0", R.layout.experience_activity_experience);
      sKeys.put("layout/experience_dialog_ask_again_for_complete_service_0", R.layout.experience_dialog_ask_again_for_complete_service);
      sKeys.put("layout/experience_dialog_exit_experience_mode_0", R.layout.experience_dialog_exit_experience_mode);
      sKeys.put("layout/fifteen_fragment_day_weather_forecast_0", R.layout.fifteen_fragment_day_weather_forecast);
      sKeys.put("layout/fifteen_fragment_fifteen_days_forecast_0", R.layout.fifteen_fragment_fifteen_days_forecast);
      sKeys.put("layout/fifteen_view_air_quality_0", R.layout.fifteen_view_air_quality);
      sKeys.put("layout/fifteen_view_all_day_index_0", R.layout.fifteen_view_all_day_index);
      sKeys.put("layout/fifteen_view_dates_tab_item_0", R.layout.fifteen_view_dates_tab_item);
      sKeys.put("layout/fifteen_view_hourly_weather_0", R.layout.fifteen_view_hourly_weather);
      sKeys.put("layout/fifteen_view_life_index_0", R.layout.fifteen_view_life_index);
      sKeys.put("layout/fifteen_view_weather_0", R.layout.fifteen_view_weather);
      sKeys.put("layout/fifteen_view_weather_interpretation_0", R.layout.fifteen_view_weather_interpretation);
      sKeys.put("layout/forty_fragment_forty_days_forecast_0", R.layout.forty_fragment_forty_days_forecast);
      sKeys.put("layout/forty_view_weather_0", R.layout.forty_view_weather);
      sKeys.put("layout/fortydays_view_trend_item_0", R.layout.fortydays_view_trend_item);
      sKeys.put("layout/mine_activity_about_us_0", R.layout.mine_activity_about_us);
      sKeys.put("layout/mine_activity_feedback_0", R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_dialog_confirm_open_qq_0", R.layout.mine_dialog_confirm_open_qq);
      sKeys.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
      sKeys.put("layout/notification_activity_message_0", R.layout.notification_activity_message);
      sKeys.put("layout/notification_dialog_start_notificatino_settings_0", R.layout.notification_dialog_start_notificatino_settings);
      sKeys.put("layout/voice_activity_voice_broadcast_0", R.layout.voice_activity_voice_broadcast);
      sKeys.put("layout/voice_dialog_choose_tts_engine_0", R.layout.voice_dialog_choose_tts_engine);
      sKeys.put("layout/voice_view_broadcast_item_buttons_0", R.layout.voice_view_broadcast_item_buttons);
      // Last of the 36 tags, one for each layoutIds entry; a tag missing from this table makes
      // getLayoutId return 0 even though getDataBinder would still accept it.
      sKeys.put("layout/widget_activity_pin_widget_guidance_0", R.layout.widget_activity_pin_widget_guidance);
    }
  }
}
