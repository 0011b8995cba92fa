/*
 * Gives typed access to the views of the fragment_my layout, so callers reach them through fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up thirty-three required children by id beneath a LinearLayout root and hands
 * them to the private constructor. Because bind is the only place an instance is created, every
 * public field is non-null once a binding exists. If any child is absent, bind throws a
 * NullPointerException that names the resource instead of returning a partial binding.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the incoming view to LinearLayout, so a layout with a
   * different top element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView isVipIcon;

  @NonNull
  public final ImageView ivMineHead;

  @NonNull
  public final ImageView llGotoVip;

  @NonNull
  public final RelativeLayout llHeaderHitForLogin;

  @NonNull
  public final TextView menuChangePwd;

  @NonNull
  public final TextView menuContactService;

  @NonNull
  public final TextView menuShareFriend;

  @NonNull
  public final TextView menuSuggestion;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * bind checks only that this RecyclerView exists. This class sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvMyList;

  @NonNull
  public final LinearLayout tvAbout;

  @NonNull
  public final LinearLayout tvContect;

  @NonNull
  public final LinearLayout tvGengxin;

  @NonNull
  public final TextView tvGotoVip;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final LinearLayout tvPersonal;

  @NonNull
  public final LinearLayout tvPravite;

  @NonNull
  public final LinearLayout tvSetting;

  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final LinearLayout tvSservice;

  @NonNull
  public final LinearLayout tvThird;

  @NonNull
  public final LinearLayout tvUpdata;

  @NonNull
  public final LinearLayout tvUser;

  @NonNull
  public final TextView tvUserVipState;

  @NonNull
  public final TextView tvVipHint3;

  @NonNull
  public final TextView tvVipHint4;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final RelativeLayout userItem;

  /**
   * Declared as a plain View, so any view class found under R.id.view_login_bg is accepted without
   * a narrowing cast.
   */
  @NonNull
  public final View viewLoginBg;

  /**
   * Only stores references that bind has already checked. Because the constructor is private,
   * every instance comes from bind, and so no argument here is null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPassword,
      @NonNull ImageView imageVip, @NonNull ImageView isVipIcon, @NonNull ImageView ivMineHead,
      @NonNull ImageView llGotoVip, @NonNull RelativeLayout llHeaderHitForLogin,
      @NonNull TextView menuChangePwd, @NonNull TextView menuContactService,
      @NonNull TextView menuShareFriend, @NonNull TextView menuSuggestion,
      @NonNull RelativeLayout rlVip, @NonNull RecyclerView rvMyList, @NonNull LinearLayout tvAbout,
      @NonNull LinearLayout tvContect, @NonNull LinearLayout tvGengxin, @NonNull TextView tvGotoVip,
      @NonNull TextView tvLoginName, @NonNull LinearLayout tvPersonal,
      @NonNull LinearLayout tvPravite, @NonNull LinearLayout tvSetting,
      @NonNull LinearLayout tvShare, @NonNull LinearLayout tvSservice,
      @NonNull LinearLayout tvThird, @NonNull LinearLayout tvUpdata, @NonNull LinearLayout tvUser,
      @NonNull TextView tvUserVipState, @NonNull TextView tvVipHint3,
      @NonNull TextView tvVipHint4, @NonNull TextView tvVipStatus, @NonNull TextView tvVipTitle,
      @NonNull TextView tvVipType, @NonNull RelativeLayout userItem, @NonNull View viewLoginBg) {
    this.rootView = rootView;
    this.cbPassword = cbPassword;
    this.imageVip = imageVip;
    this.isVipIcon = isVipIcon;
    this.ivMineHead = ivMineHead;
    this.llGotoVip = llGotoVip;
    this.llHeaderHitForLogin = llHeaderHitForLogin;
    this.menuChangePwd = menuChangePwd;
    this.menuContactService = menuContactService;
    this.menuShareFriend = menuShareFriend;
    this.menuSuggestion = menuSuggestion;
    this.rlVip = rlVip;
    this.rvMyList = rvMyList;
    this.tvAbout = tvAbout;
    this.tvContect = tvContect;
    this.tvGengxin = tvGengxin;
    this.tvGotoVip = tvGotoVip;
    this.tvLoginName = tvLoginName;
    this.tvPersonal = tvPersonal;
    this.tvPravite = tvPravite;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvSservice = tvSservice;
    this.tvThird = tvThird;
    this.tvUpdata = tvUpdata;
    this.tvUser = tvUser;
    this.tvUserVipState = tvUserVipState;
    this.tvVipHint3 = tvVipHint3;
    this.tvVipHint4 = tvVipHint4;
    this.tvVipStatus = tvVipStatus;
    this.tvVipTitle = tvVipTitle;
    this.tvVipType = tvVipType;
    this.userItem = userItem;
    this.viewLoginBg = viewLoginBg;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, by delegating to the three-argument overload with
   * null and false.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is what bind needs. A non-null parent still lets the inflater create
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent has to be non-null,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and returns a binding only when all of them are
   * present. The order decides which id gets reported: if both cb_password and image_vip are
   * missing, only cb_password appears in the exception.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_password;
      // findChildViewById searches only the views beneath rootView. Its generic result is assigned
      // straight to a typed local, so a view of the wrong class under this id throws
      // ClassCastException rather than being reported as missing.
      CheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.is_vip_icon;
      ImageView isVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (isVipIcon == null) {
        break missingId;
      }

      id = R.id.ivMineHead;
      ImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.llGotoVip;
      ImageView llGotoVip = ViewBindings.findChildViewById(rootView, id);
      if (llGotoVip == null) {
        break missingId;
      }

      id = R.id.ll_header_hit_for_login;
      RelativeLayout llHeaderHitForLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderHitForLogin == null) {
        break missingId;
      }

      id = R.id.menu_change_pwd;
      TextView menuChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (menuChangePwd == null) {
        break missingId;
      }

      id = R.id.menu_contact_service;
      TextView menuContactService = ViewBindings.findChildViewById(rootView, id);
      if (menuContactService == null) {
        break missingId;
      }

      id = R.id.menu_share_friend;
      TextView menuShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (menuShareFriend == null) {
        break missingId;
      }

      id = R.id.menu_suggestion;
      TextView menuSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (menuSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      // Looked up the same way as the plain views. A RecyclerView in the layout is required just
      // like the others.
      id = R.id.rvMyList;
      RecyclerView rvMyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyList == null) {
        break missingId;
      }

      id = R.id.tv_about;
      LinearLayout tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_contect;
      LinearLayout tvContect = ViewBindings.findChildViewById(rootView, id);
      if (tvContect == null) {
        break missingId;
      }

      id = R.id.tv_gengxin;
      LinearLayout tvGengxin = ViewBindings.findChildViewById(rootView, id);
      if (tvGengxin == null) {
        break missingId;
      }

      id = R.id.tvGotoVip;
      TextView tvGotoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoVip == null) {
        break missingId;
      }

      id = R.id.tvLoginName;
      TextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      LinearLayout tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_pravite;
      LinearLayout tvPravite = ViewBindings.findChildViewById(rootView, id);
      if (tvPravite == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      LinearLayout tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      LinearLayout tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sservice;
      LinearLayout tvSservice = ViewBindings.findChildViewById(rootView, id);
      if (tvSservice == null) {
        break missingId;
      }

      id = R.id.tv_third;
      LinearLayout tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_updata;
      LinearLayout tvUpdata = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdata == null) {
        break missingId;
      }

      id = R.id.tv_user;
      LinearLayout tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserVipState;
      TextView tvUserVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVipState == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint3;
      TextView tvVipHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint4;
      TextView tvVipHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      id = R.id.user_item;
      RelativeLayout userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means all thirty-three ids were found.
      id = R.id.view_login_bg;
      View viewLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginBg == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new FragmentMyBinding((LinearLayout) rootView, cbPassword, imageVip, isVipIcon,
          ivMineHead, llGotoVip, llHeaderHitForLogin, menuChangePwd, menuContactService,
          menuShareFriend, menuSuggestion, rlVip, rvMyList, tvAbout, tvContect, tvGengxin,
          tvGotoVip, tvLoginName, tvPersonal, tvPravite, tvSetting, tvShare, tvSservice, tvThird,
          tvUpdata, tvUser, tvUserVipState, tvVipHint3, tvVipHint4, tvVipStatus, tvVipTitle,
          tvVipType, userItem, viewLoginBg);
    }
    // Reached only through a break, so id still holds the first id that was not found.
    // getResourceName turns it into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with absent
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
