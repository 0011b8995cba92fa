/*
 * Gives typed access to the twelve required child views of the R.layout.fragment_diary layout
 * through one object with public final fields. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up each id in a fixed order and calls the private constructor only
 * after every lookup succeeds. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that id's resource.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.view.XBanner;

public final class FragmentDiaryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as the LinearLayout that bind cast
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgEditDiary;

  @NonNull
  public final ImageView imgPdfExport;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Holds a nested binding rather than a view: bind passes the view found under R.id.iv_content to
   * LayoutNoDiaryBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutNoDiaryBinding ivContent;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final TextView tvDiaryYear;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayMonthWeek;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private FragmentDiaryBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
      @NonNull ImageView imgBack, @NonNull ImageView imgCalendar, @NonNull ImageView imgEditDiary,
      @NonNull ImageView imgPdfExport, @NonNull ImageView imgSearch,
      @NonNull LayoutNoDiaryBinding ivContent, @NonNull LinearLayout llToday,
      @NonNull TextView tvDiaryYear, @NonNull TextView tvToday, @NonNull TextView tvTodayMonthWeek,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgBack = imgBack;
    this.imgCalendar = imgCalendar;
    this.imgEditDiary = imgEditDiary;
    this.imgPdfExport = imgPdfExport;
    this.imgSearch = imgSearch;
    this.ivContent = ivContent;
    this.llToday = llToday;
    this.tvDiaryYear = tvDiaryYear;
    this.tvToday = tvToday;
    this.tvTodayMonthWeek = tvTodayMonthWeek;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, which the next step does instead; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the constructor call to the message lookup, with id still holding the
    // id that failed. For example, if banner and img_back are found but img_calendar is not, id is
    // R.id.img_calendar when the block exits, and the exception names that id.
    missingId: {
      id = R.id.banner;
      // The result type is inferred from the assignment, so a view under this id that is not an
      // XBanner throws ClassCastException rather than yielding null.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.img_edit_diary;
      ImageView imgEditDiary = ViewBindings.findChildViewById(rootView, id);
      if (imgEditDiary == null) {
        break missingId;
      }

      id = R.id.img_pdf_export;
      ImageView imgPdfExport = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfExport == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_content;
      View ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }
      // The nested layout is bound here, before ll_today is looked up, so any checks done by that
      // call run partway through this sequence.
      LayoutNoDiaryBinding binding_ivContent = LayoutNoDiaryBinding.bind(ivContent);

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.tv_diary_year;
      TextView tvDiaryYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryYear == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_month_week;
      TextView tvTodayMonthWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMonthWeek == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // This cast is reached only after every lookup passes; a root that is not a LinearLayout
      // then fails with ClassCastException.
      return new FragmentDiaryBinding((LinearLayout) rootView, banner, imgBack, imgCalendar,
          imgEditDiary, imgPdfExport, imgSearch, binding_ivContent, llToday, tvDiaryYear, tvToday,
          tvTodayMonthWeek, tvWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
