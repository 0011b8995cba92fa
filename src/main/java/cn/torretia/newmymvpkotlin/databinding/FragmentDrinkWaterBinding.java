/*
 * Gives typed access to the twelve required child views of the R.layout.fragment_drink_water
 * layout, among them a RecyclerView, an android SeekBar and a BendLineMonth. The inflate overloads
 * create the view tree and hand its root to bind. bind checks the ids one by one in a fixed order
 * and builds the object only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.view.BendLineMonth;

public final class FragmentDrinkWaterBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWater;

  @NonNull
  public final RecyclerView drinkList;

  @NonNull
  public final TextView drinkWater;

  @NonNull
  public final TextView drinkWaterProgress;

  @NonNull
  public final TextView getMoreWater;

  @NonNull
  public final TextView maxWeight;

  @NonNull
  public final TextView minWeight;

  /**
   * This is the platform android.widget.SeekBar, so the layout must declare that class or a
   * subclass of it under R.id.music_play_progress.
   */
  @NonNull
  public final SeekBar musicPlayProgress;

  @NonNull
  public final TextView needDrink;

  @NonNull
  public final TextView targetWater;

  @NonNull
  public final ImageView waterCup;

  @NonNull
  public final BendLineMonth weightLine;

  /**
   * Only bind calls this, and only after each of the twelve lookups has succeeded, so no field is
   * ever null.
   */
  private FragmentDrinkWaterBinding(@NonNull LinearLayout rootView, @NonNull TextView addWater,
      @NonNull RecyclerView drinkList, @NonNull TextView drinkWater,
      @NonNull TextView drinkWaterProgress, @NonNull TextView getMoreWater,
      @NonNull TextView maxWeight, @NonNull TextView minWeight,
      @NonNull SeekBar musicPlayProgress, @NonNull TextView needDrink,
      @NonNull TextView targetWater, @NonNull ImageView waterCup,
      @NonNull BendLineMonth weightLine) {
    this.rootView = rootView;
    this.addWater = addWater;
    this.drinkList = drinkList;
    this.drinkWater = drinkWater;
    this.drinkWaterProgress = drinkWaterProgress;
    this.getMoreWater = getMoreWater;
    this.maxWeight = maxWeight;
    this.minWeight = minWeight;
    this.musicPlayProgress = musicPlayProgress;
    this.needDrink = needDrink;
    this.targetWater = targetWater;
    this.waterCup = waterCup;
    this.weightLine = weightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; the view is attached separately
    // below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_drink_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrinkWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the id that just failed, which the code after the
    // block turns into a name. For example, if only get_more_water is absent, the first four
    // lookups succeed, id is R.id.get_more_water and the message names it.
    missingId: {
      id = R.id.add_water;
      TextView addWater = ViewBindings.findChildViewById(rootView, id);
      if (addWater == null) {
        break missingId;
      }

      id = R.id.drink_list;
      // The assignment fixes the expected type, so a view under this id that is not a RecyclerView
      // gives ClassCastException rather than null.
      RecyclerView drinkList = ViewBindings.findChildViewById(rootView, id);
      if (drinkList == null) {
        break missingId;
      }

      id = R.id.drink_water;
      TextView drinkWater = ViewBindings.findChildViewById(rootView, id);
      if (drinkWater == null) {
        break missingId;
      }

      id = R.id.drink_water_progress;
      TextView drinkWaterProgress = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterProgress == null) {
        break missingId;
      }

      id = R.id.get_more_water;
      TextView getMoreWater = ViewBindings.findChildViewById(rootView, id);
      if (getMoreWater == null) {
        break missingId;
      }

      id = R.id.max_weight;
      TextView maxWeight = ViewBindings.findChildViewById(rootView, id);
      if (maxWeight == null) {
        break missingId;
      }

      id = R.id.min_weight;
      TextView minWeight = ViewBindings.findChildViewById(rootView, id);
      if (minWeight == null) {
        break missingId;
      }

      id = R.id.music_play_progress;
      SeekBar musicPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayProgress == null) {
        break missingId;
      }

      id = R.id.need_drink;
      TextView needDrink = ViewBindings.findChildViewById(rootView, id);
      if (needDrink == null) {
        break missingId;
      }

      id = R.id.target_water;
      TextView targetWater = ViewBindings.findChildViewById(rootView, id);
      if (targetWater == null) {
        break missingId;
      }

      id = R.id.water_cup;
      ImageView waterCup = ViewBindings.findChildViewById(rootView, id);
      if (waterCup == null) {
        break missingId;
      }

      id = R.id.weight_line;
      // The layout must declare a BendLineMonth under this id. Any other view class makes this
      // assignment fail with ClassCastException.
      BendLineMonth weightLine = ViewBindings.findChildViewById(rootView, id);
      if (weightLine == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root of another class fails
      // with ClassCastException at this point.
      return new FragmentDrinkWaterBinding((LinearLayout) rootView, addWater, drinkList, drinkWater,
          drinkWaterProgress, getMoreWater, maxWeight, minWeight, musicPlayProgress, needDrink,
          targetWater, waterCup, weightLine);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message points at
    // the exact layout id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
