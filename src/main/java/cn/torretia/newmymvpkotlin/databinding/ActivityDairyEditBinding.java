/*
 * Exposes the child views of the activity_dairy_edit layout as typed, non-null fields. The inflate
 * methods inflate that layout and pass its root to bind. bind casts the root to
 * CusVerticalLinearLayout, looks up every other required child by ID in a fixed order, and builds
 * the binding only if all are found; otherwise it throws a NullPointerException naming the first
 * missing ID. The layout root is held twice, as the private rootView_ returned by getRoot and as
 * customLl. The public rootView field is a separate nested LinearLayout, and keeping these apart
 * is the main thing to watch when changing this class.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.view.CusVerticalLinearLayout;

import com.sendtion.xrichtext.RichTextEditor;

public final class ActivityDairyEditBinding implements ViewBinding {
  /**
   * Named with a trailing underscore because the public field rootView is already taken by the
   * child whose ID is root_view. This field is the layout root itself.
   */
  @NonNull
  private final CusVerticalLinearLayout rootView_;

  @NonNull
  public final LinearLayout cbAlignment;

  @NonNull
  public final TextView cbText;

  /**
   * Refers to the layout root, not to a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CusVerticalLinearLayout customLl;

  @NonNull
  public final EditText etDiaryTitle;

  @NonNull
  public final RichTextEditor etNewContent;

  @NonNull
  public final RadioButton ibKeyboard;

  @NonNull
  public final RadioButton ibLetterPager;

  @NonNull
  public final RadioButton ibPhoto;

  @NonNull
  public final RadioButton ibTextFont;

  @NonNull
  public final ImageView imgAlignment;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivMoodEdit;

  @NonNull
  public final LinearLayout llEditWeather;

  @NonNull
  public final LinearLayout rlRoot;

  /**
   * A descendant LinearLayout found by the ID root_view; it is not the layout root despite its
   * name.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed only as View, so callers need a cast for anything beyond plain View methods.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditLocation;

  @NonNull
  public final TextView tvEditWeather;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPagerEdit;

  private ActivityDairyEditBinding(@NonNull CusVerticalLinearLayout rootView_,
      @NonNull LinearLayout cbAlignment, @NonNull TextView cbText,
      @NonNull CusVerticalLinearLayout customLl, @NonNull EditText etDiaryTitle,
      @NonNull RichTextEditor etNewContent, @NonNull RadioButton ibKeyboard,
      @NonNull RadioButton ibLetterPager, @NonNull RadioButton ibPhoto,
      @NonNull RadioButton ibTextFont, @NonNull ImageView imgAlignment, @NonNull ImageView ivLetter,
      @NonNull ImageView ivMoodEdit, @NonNull LinearLayout llEditWeather,
      @NonNull LinearLayout rlRoot, @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull View titleLine, @NonNull TextView tvCancel, @NonNull TextView tvEditLocation,
      @NonNull TextView tvEditWeather, @NonNull TextView tvEnsure, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPagerEdit) {
    this.rootView_ = rootView_;
    this.cbAlignment = cbAlignment;
    this.cbText = cbText;
    this.customLl = customLl;
    this.etDiaryTitle = etDiaryTitle;
    this.etNewContent = etNewContent;
    this.ibKeyboard = ibKeyboard;
    this.ibLetterPager = ibLetterPager;
    this.ibPhoto = ibPhoto;
    this.ibTextFont = ibTextFont;
    this.imgAlignment = imgAlignment;
    this.ivLetter = ivLetter;
    this.ivMoodEdit = ivMoodEdit;
    this.llEditWeather = llEditWeather;
    this.rlRoot = rlRoot;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleLine = titleLine;
    this.tvCancel = tvCancel;
    this.tvEditLocation = tvEditLocation;
    this.tvEditWeather = tvEditWeather;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
    this.viewPagerEdit = viewPagerEdit;
  }

  @Override
  @NonNull
  public CusVerticalLinearLayout getRoot() {
    // Returns the layout root held in rootView_, not the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityDairyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDairyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-parameter creation, and attaching happens below. With
    // attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_dairy_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDairyEditBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once a lookup fails, it names the view that was not
    // found.
    int id;
    // Every failed check breaks out of this labeled block, and only the return at its end exits
    // normally. Falling out of the block therefore always means a required view is absent.
    missingId: {
      id = R.id.cb_alignment;
      LinearLayout cbAlignment = ViewBindings.findChildViewById(rootView, id);
      if (cbAlignment == null) {
        break missingId;
      }

      id = R.id.cb_text;
      TextView cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      // The root is not searched for by ID, because the child lookups look among the root's
      // descendants. It is cast directly instead, so a root of another type throws a
      // ClassCastException at this point, after cb_alignment and cb_text have already been
      // checked.
      CusVerticalLinearLayout customLl = (CusVerticalLinearLayout) rootView;

      id = R.id.et_diary_title;
      EditText etDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDiaryTitle == null) {
        break missingId;
      }

      id = R.id.et_new_content;
      RichTextEditor etNewContent = ViewBindings.findChildViewById(rootView, id);
      if (etNewContent == null) {
        break missingId;
      }

      id = R.id.ib_keyboard;
      RadioButton ibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibKeyboard == null) {
        break missingId;
      }

      id = R.id.ib_letter_pager;
      RadioButton ibLetterPager = ViewBindings.findChildViewById(rootView, id);
      if (ibLetterPager == null) {
        break missingId;
      }

      id = R.id.ib_photo;
      RadioButton ibPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibPhoto == null) {
        break missingId;
      }

      id = R.id.ib_text_font;
      RadioButton ibTextFont = ViewBindings.findChildViewById(rootView, id);
      if (ibTextFont == null) {
        break missingId;
      }

      id = R.id.img_alignment;
      ImageView imgAlignment = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignment == null) {
        break missingId;
      }

      id = R.id.iv_letter;
      ImageView ivLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivLetter == null) {
        break missingId;
      }

      id = R.id.iv_mood_edit;
      ImageView ivMoodEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit_weather;
      LinearLayout llEditWeather = ViewBindings.findChildViewById(rootView, id);
      if (llEditWeather == null) {
        break missingId;
      }

      id = R.id.rl_root;
      LinearLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local is the nested child with ID root_view and ends up in the public rootView field.
      // The constructor's rootView_ parameter receives the cast layout root instead, so the name
      // means different things in bind and in the constructor.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_location;
      TextView tvEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLocation == null) {
        break missingId;
      }

      id = R.id.tv_edit_weather;
      TextView tvEditWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvEditWeather == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_edit;
      ViewPager viewPagerEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerEdit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The first argument is the
      // cast root, stored in rootView_ and returned by getRoot. customLl is that same root again,
      // and the local rootView_ (the root_view child) becomes the public rootView field. Swapping
      // any two same-typed arguments, such as the many TextViews, would still compile but would
      // wire the wrong views.
      return new ActivityDairyEditBinding((CusVerticalLinearLayout) rootView, cbAlignment, cbText,
          customLl, etDiaryTitle, etNewContent, ibKeyboard, ibLetterPager, ibPhoto, ibTextFont,
          imgAlignment, ivLetter, ivMoodEdit, llEditWeather, rlRoot, rootView_, scrollView,
          titleLine, tvCancel, tvEditLocation, tvEditWeather, tvEnsure, tvTitle, viewPagerEdit);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // <package>:id/tv_ensure" when every earlier lookup succeeded but tv_ensure was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
